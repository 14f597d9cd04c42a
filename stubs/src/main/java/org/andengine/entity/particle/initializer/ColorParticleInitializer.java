// Stand-in for AndEngine's ColorParticleInitializer: made with red, green and blue ranges; nothing is applied, so it keeps none.
package org.andengine.entity.particle.initializer;

public class ColorParticleInitializer<T> implements IParticleInitializer<T> {

	public ColorParticleInitializer(float pMinRed, float pMaxRed, float pMinGreen, float pMaxGreen,
			float pMinBlue, float pMaxBlue) {
	}
}
