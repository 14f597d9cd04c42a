// Stand-in for AndEngine's ColorParticleInitializer: keeps its red, green and blue ranges; nothing is applied.
package org.andengine.entity.particle.initializer;

public class ColorParticleInitializer<T> implements IParticleInitializer<T> {
	private final float mMinRed;
	private final float mMaxRed;
	private final float mMinGreen;
	private final float mMaxGreen;
	private final float mMinBlue;
	private final float mMaxBlue;

	public ColorParticleInitializer(float pMinRed, float pMaxRed, float pMinGreen, float pMaxGreen,
			float pMinBlue, float pMaxBlue) {
		mMinRed = pMinRed;
		mMaxRed = pMaxRed;
		mMinGreen = pMinGreen;
		mMaxGreen = pMaxGreen;
		mMinBlue = pMinBlue;
		mMaxBlue = pMaxBlue;
	}

	public float getMinRed() {
		return mMinRed;
	}

	public float getMaxRed() {
		return mMaxRed;
	}

	public float getMinGreen() {
		return mMinGreen;
	}

	public float getMaxGreen() {
		return mMaxGreen;
	}

	public float getMinBlue() {
		return mMinBlue;
	}

	public float getMaxBlue() {
		return mMaxBlue;
	}
}
