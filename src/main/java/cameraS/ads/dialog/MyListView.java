package cameraS.ads.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.animation.AnimationUtils;
import android.widget.ListView;

import cameraS.ads.dialog.motion.Dynamics;

/**
 * a ListView whose fling is moved by a Dynamics until it is at rest
 */
public class MyListView extends ListView {

	/**
	 * Set from outside. While it is null the list scrolls and flings as a plain ListView.
	 */
	private Dynamics dynamics;
	private VelocityTracker velocityTracker;

	/**
	 * Each frame moves the Dynamics to the current animation time and scrolls the list by the
	 * rounded change in position. It then reposts itself every 16 ms until isAtRest(10f, 0.5f)
	 * holds.
	 */
	private final Runnable flingRunnable = new Runnable() {
		@Override
		public void run() {
			int last = Math.round(dynamics.getPosition());
			dynamics.update(AnimationUtils.currentAnimationTimeMillis());
			scrollListBy(last - Math.round(dynamics.getPosition()));
			if (!dynamics.isAtRest(10f, 0.5f)) {
				postDelayed(this, 16);
			}
		}
	};

	public MyListView(Context context) {
		super(context);
	}

	public MyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setDynamics(Dynamics dynamics) {
		this.dynamics = dynamics;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (dynamics == null) {
			return super.onTouchEvent(event);
		}
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(event);
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// A new touch stops a running fling so the finger takes over.
			removeCallbacks(flingRunnable);
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			// Units of 1000 give the velocity in pixels per second.
			velocityTracker.computeCurrentVelocity(1000);
			dynamics.reset(0, velocityTracker.getYVelocity(), AnimationUtils.currentAnimationTimeMillis());
			velocityTracker.recycle();
			velocityTracker = null;
			// end the list's own drag without its fling, the Dynamics moves the list from here
			MotionEvent cancel = MotionEvent.obtain(event);
			cancel.setAction(MotionEvent.ACTION_CANCEL);
			super.onTouchEvent(cancel);
			cancel.recycle();
			postDelayed(flingRunnable, 16);
			return true;
		}
		return super.onTouchEvent(event);
	}
}
