// Stand-in for AndEngine's ScaleModifier: keeps its duration and scale span; nothing animates.
package org.andengine.entity.modifier;

public class ScaleModifier implements IEntityModifier {
	private final float mDuration;
	private final float mFromScale;
	private final float mToScale;

	public ScaleModifier(float pDuration, float pFromScale, float pToScale) {
		mDuration = pDuration;
		mFromScale = pFromScale;
		mToScale = pToScale;
	}

	public float getDuration() {
		return mDuration;
	}

	public float getFromScale() {
		return mFromScale;
	}

	public float getToScale() {
		return mToScale;
	}
}
