// Stand-in for AndEngine's RectangleParticleEmitter: made with a centre and size; nothing is emitted, so it keeps none.
package org.andengine.entity.particle.emitter;

public class RectangleParticleEmitter {

	public RectangleParticleEmitter(float pCenterX, float pCenterY, float pWidth, float pHeight) {
	}
}
