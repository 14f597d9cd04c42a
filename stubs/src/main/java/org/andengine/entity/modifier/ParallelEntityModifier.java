// Stand-in for AndEngine's ParallelEntityModifier: keeps the modifiers it groups; nothing animates.
package org.andengine.entity.modifier;

public class ParallelEntityModifier implements IEntityModifier {
	private final IEntityModifier[] mEntityModifiers;

	public ParallelEntityModifier(IEntityModifier... pEntityModifiers) {
		mEntityModifiers = pEntityModifiers;
	}

	public IEntityModifier[] getEntityModifiers() {
		return mEntityModifiers;
	}
}
