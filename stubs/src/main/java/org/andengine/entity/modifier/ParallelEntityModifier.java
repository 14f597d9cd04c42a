// Stand-in for AndEngine's ParallelEntityModifier: made with the modifiers it groups; nothing animates, so it keeps none.
package org.andengine.entity.modifier;

public class ParallelEntityModifier implements IEntityModifier {

	public ParallelEntityModifier(IEntityModifier... pEntityModifiers) {
	}
}
