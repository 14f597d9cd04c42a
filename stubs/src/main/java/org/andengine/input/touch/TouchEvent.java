// Stand-in for AndEngine's TouchEvent: a touch's position (an empty one is at 0, 0); the MotionEvent action
// it is made with is not kept.
package org.andengine.input.touch;

public class TouchEvent {
	private final float mX;
	private final float mY;

	public TouchEvent() {
		this(0, 0, 0);
	}

	public TouchEvent(float pX, float pY, int pAction) {
		mX = pX;
		mY = pY;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}
}
