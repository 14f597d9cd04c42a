// Stand-in for AndEngine's ExpireParticleInitializer: made with a lifetime range (seconds); nothing is applied, so it keeps none.
package org.andengine.entity.particle.modifier;

import org.andengine.entity.particle.initializer.IParticleInitializer;

public class ExpireParticleInitializer<T> implements IParticleInitializer<T> {

	public ExpireParticleInitializer(float pMinLifeTime, float pMaxLifeTime) {
	}
}
