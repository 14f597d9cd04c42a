// Stand-in for AndEngine's AlphaParticleModifier: made with a time span and alpha span; nothing is applied, so it keeps none.
package org.andengine.entity.particle.modifier;

public class AlphaParticleModifier<T> implements IParticleModifier<T> {

	public AlphaParticleModifier(float pFromTime, float pToTime, float pFromAlpha, float pToAlpha) {
	}
}
