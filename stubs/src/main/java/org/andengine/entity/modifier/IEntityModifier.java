// Stand-in for AndEngine's IEntityModifier: the common type of the modifiers an entity keeps.
package org.andengine.entity.modifier;

public interface IEntityModifier {
}
