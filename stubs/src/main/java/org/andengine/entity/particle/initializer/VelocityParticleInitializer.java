// Stand-in for AndEngine's VelocityParticleInitializer: keeps its velocity ranges; nothing is applied.
package org.andengine.entity.particle.initializer;

public class VelocityParticleInitializer<T> implements IParticleInitializer<T> {
	private final float mMinVelocityX;
	private final float mMaxVelocityX;
	private final float mMinVelocityY;
	private final float mMaxVelocityY;

	public VelocityParticleInitializer(float pMinVelocityX, float pMaxVelocityX,
			float pMinVelocityY, float pMaxVelocityY) {
		mMinVelocityX = pMinVelocityX;
		mMaxVelocityX = pMaxVelocityX;
		mMinVelocityY = pMinVelocityY;
		mMaxVelocityY = pMaxVelocityY;
	}

	public float getMinVelocityX() {
		return mMinVelocityX;
	}

	public float getMaxVelocityX() {
		return mMaxVelocityX;
	}

	public float getMinVelocityY() {
		return mMinVelocityY;
	}

	public float getMaxVelocityY() {
		return mMaxVelocityY;
	}
}
