// Stand-in for AndEngine's AlphaModifier: keeps its duration and alpha span; nothing animates.
package org.andengine.entity.modifier;

public class AlphaModifier implements IEntityModifier {
	private final float mDuration;
	private final float mFromAlpha;
	private final float mToAlpha;

	public AlphaModifier(float pDuration, float pFromAlpha, float pToAlpha) {
		mDuration = pDuration;
		mFromAlpha = pFromAlpha;
		mToAlpha = pToAlpha;
	}

	public float getDuration() {
		return mDuration;
	}

	public float getFromAlpha() {
		return mFromAlpha;
	}

	public float getToAlpha() {
		return mToAlpha;
	}
}
