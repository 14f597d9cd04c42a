// Stand-in for AndEngine's VelocityParticleInitializer: made with velocity ranges; nothing is applied, so it keeps none.
package org.andengine.entity.particle.initializer;

public class VelocityParticleInitializer<T> implements IParticleInitializer<T> {

	public VelocityParticleInitializer(float pMinVelocityX, float pMaxVelocityX,
			float pMinVelocityY, float pMaxVelocityY) {
	}
}
