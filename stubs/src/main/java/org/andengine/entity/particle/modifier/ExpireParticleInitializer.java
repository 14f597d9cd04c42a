// Stand-in for AndEngine's ExpireParticleInitializer: keeps its lifetime range (seconds); nothing is applied.
package org.andengine.entity.particle.modifier;

import org.andengine.entity.particle.initializer.IParticleInitializer;

public class ExpireParticleInitializer<T> implements IParticleInitializer<T> {
	private final float mMinLifeTime;
	private final float mMaxLifeTime;

	public ExpireParticleInitializer(float pMinLifeTime, float pMaxLifeTime) {
		mMinLifeTime = pMinLifeTime;
		mMaxLifeTime = pMaxLifeTime;
	}

	public float getMinLifeTime() {
		return mMinLifeTime;
	}

	public float getMaxLifeTime() {
		return mMaxLifeTime;
	}
}
