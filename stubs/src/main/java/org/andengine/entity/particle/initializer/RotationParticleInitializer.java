// Stand-in for AndEngine's RotationParticleInitializer: made with a rotation range; nothing is applied, so it keeps none.
package org.andengine.entity.particle.initializer;

public class RotationParticleInitializer<T> implements IParticleInitializer<T> {

	public RotationParticleInitializer(float pMinRotation, float pMaxRotation) {
	}
}
