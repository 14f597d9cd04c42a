// Stand-in for AndEngine's ScaleParticleInitializer: made with a scale range; nothing is applied, so it keeps none.
package org.andengine.entity.particle.initializer;

public class ScaleParticleInitializer<T> implements IParticleInitializer<T> {

	public ScaleParticleInitializer(float pMinScale, float pMaxScale) {
	}
}
