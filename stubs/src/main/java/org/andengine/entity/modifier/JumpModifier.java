// Stand-in for AndEngine's JumpModifier: keeps its duration, path and jump height; nothing animates,
// so onModifierFinished is only there to be overridden.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class JumpModifier implements IEntityModifier {
	private final float mDuration;
	private final float mFromX;
	private final float mToX;
	private final float mFromY;
	private final float mToY;
	private final float mJumpHeight;

	public JumpModifier(float pDuration, float pFromX, float pToX, float pFromY, float pToY,
			float pJumpHeight) {
		mDuration = pDuration;
		mFromX = pFromX;
		mToX = pToX;
		mFromY = pFromY;
		mToY = pToY;
		mJumpHeight = pJumpHeight;
	}

	protected void onModifierFinished(IEntity pItem) {
	}

	public float getDuration() {
		return mDuration;
	}

	public float getFromX() {
		return mFromX;
	}

	public float getToX() {
		return mToX;
	}

	public float getFromY() {
		return mFromY;
	}

	public float getToY() {
		return mToY;
	}

	public float getJumpHeight() {
		return mJumpHeight;
	}
}
