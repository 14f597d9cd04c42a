// Stand-in for AndEngine's AccelerationParticleInitializer: made with an acceleration; nothing is applied, so it keeps none.
package org.andengine.entity.particle.initializer;

public class AccelerationParticleInitializer<T> implements IParticleInitializer<T> {

	public AccelerationParticleInitializer(float pAccelerationX, float pAccelerationY) {
	}
}
