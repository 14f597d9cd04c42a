// Stand-in for AndEngine's AlphaParticleModifier: keeps its time span and alpha span; nothing is applied.
package org.andengine.entity.particle.modifier;

public class AlphaParticleModifier<T> implements IParticleModifier<T> {
	private final float mFromTime;
	private final float mToTime;
	private final float mFromAlpha;
	private final float mToAlpha;

	public AlphaParticleModifier(float pFromTime, float pToTime, float pFromAlpha, float pToAlpha) {
		mFromTime = pFromTime;
		mToTime = pToTime;
		mFromAlpha = pFromAlpha;
		mToAlpha = pToAlpha;
	}

	public float getFromTime() {
		return mFromTime;
	}

	public float getToTime() {
		return mToTime;
	}

	public float getFromAlpha() {
		return mFromAlpha;
	}

	public float getToAlpha() {
		return mToAlpha;
	}
}
