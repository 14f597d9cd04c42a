// Stand-in for AndEngine's IEntity: the common type of entities (an entity's children, what a modifier
// finishes on); every call goes to Entity, so it declares nothing.
package org.andengine.entity;

public interface IEntity {
}
