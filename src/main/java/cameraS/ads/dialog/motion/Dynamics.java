package cameraS.ads.dialog.motion;

/**
 * Base for one-dimensional motion with soft bounds. By default the bounds are unlimited, so
 * getBoundsOffset is 0 until setMin/MaxPosition are called.
 */
public abstract class Dynamics {
		
	protected float maxPosition = Float.MAX_VALUE;
	protected float minPosition = -Float.MAX_VALUE;
	
	protected float position;
	protected float velocity;
	
	protected long lastTime = 0;
	
	public void reset(float position, float velocity, long now) {
		this.velocity = velocity;
		this.position = position;
        this.lastTime = now;
	}
	
	public float getPosition() {
		return position;
	}
	
	public float getVelocity() {
		return velocity;
	}
		
	public boolean isAtRest(float velocityEpsilon, float positionEpsilon) {
		boolean atVelocityRest = Math.abs(velocity) < velocityEpsilon;
		// Counts as at rest only when speed is below velocityEpsilon and the position is within
		// positionEpsilon of the [min, max] range.
		boolean atPositionRest =	(position - positionEpsilon) < maxPosition &&
									(position + positionEpsilon) > minPosition;
		return atVelocityRest && atPositionRest;	
	}
	
	public void setMaxPosition(float maxPosition) {
		this.maxPosition = maxPosition;
	}
	
	public void setMinPosition(float minPosition) {
		this.minPosition = minPosition;
	}
	
	public void update(long now) {

		// Steps are capped at 50 ms, so a long gap since lastTime cannot cause a jump. For
		// example, a 200 ms pause advances the motion as if only 50 ms had passed.
		int dt = (int) (now - lastTime);
		if (dt > 50) {
			dt = 50;
		}
		
		step(dt);
        this.lastTime = now;
		
	}
	
	protected float getBoundsOffset() {
		float offset = 0;
		
		if (position > maxPosition) {
			// The offset is negative above max, positive below min, and 0 inside the range.
			offset = maxPosition - position;	
		} else if (position < minPosition) {
			offset = minPosition - position;
		}
		
		return offset;
	}
	
	protected abstract void step(int dt);

}
