// Stand-in for AndEngine's RotationParticleInitializer: keeps its rotation range; nothing is applied.
package org.andengine.entity.particle.initializer;

public class RotationParticleInitializer<T> implements IParticleInitializer<T> {
	private final float mMinRotation;
	private final float mMaxRotation;

	public RotationParticleInitializer(float pMinRotation, float pMaxRotation) {
		mMinRotation = pMinRotation;
		mMaxRotation = pMaxRotation;
	}

	public float getMinRotation() {
		return mMinRotation;
	}

	public float getMaxRotation() {
		return mMaxRotation;
	}
}
