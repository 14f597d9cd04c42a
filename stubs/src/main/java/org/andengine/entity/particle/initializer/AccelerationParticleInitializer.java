// Stand-in for AndEngine's AccelerationParticleInitializer: keeps the acceleration it is given; nothing is applied.
package org.andengine.entity.particle.initializer;

public class AccelerationParticleInitializer<T> implements IParticleInitializer<T> {
	private final float mAccelerationX;
	private final float mAccelerationY;

	public AccelerationParticleInitializer(float pAccelerationX, float pAccelerationY) {
		mAccelerationX = pAccelerationX;
		mAccelerationY = pAccelerationY;
	}

	public float getAccelerationX() {
		return mAccelerationX;
	}

	public float getAccelerationY() {
		return mAccelerationY;
	}
}
