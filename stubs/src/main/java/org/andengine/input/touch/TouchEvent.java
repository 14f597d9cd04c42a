// Stand-in for AndEngine's TouchEvent: a touch's position and MotionEvent action (an empty one is 0, 0, ACTION_DOWN).
package org.andengine.input.touch;

public class TouchEvent {
	private final float mX;
	private final float mY;
	private final int mAction;

	public TouchEvent() {
		this(0, 0, 0);
	}

	public TouchEvent(float pX, float pY, int pAction) {
		mX = pX;
		mY = pY;
		mAction = pAction;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public int getAction() {
		return mAction;
	}
}
