// Stand-in for AndEngine's ScaleParticleInitializer: keeps its scale range; nothing is applied.
package org.andengine.entity.particle.initializer;

public class ScaleParticleInitializer<T> implements IParticleInitializer<T> {
	private final float mMinScale;
	private final float mMaxScale;

	public ScaleParticleInitializer(float pMinScale, float pMaxScale) {
		mMinScale = pMinScale;
		mMaxScale = pMaxScale;
	}

	public float getMinScale() {
		return mMinScale;
	}

	public float getMaxScale() {
		return mMaxScale;
	}
}
