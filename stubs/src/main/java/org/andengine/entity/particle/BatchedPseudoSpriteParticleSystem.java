// Stand-in for AndEngine's BatchedPseudoSpriteParticleSystem: an entity that takes an emitter, rates,
// region, blend function, initializers and modifiers but keeps none; no particles are made or drawn.
package org.andengine.entity.particle;

import org.andengine.entity.Entity;
import org.andengine.entity.particle.emitter.RectangleParticleEmitter;
import org.andengine.entity.particle.initializer.IParticleInitializer;
import org.andengine.entity.particle.modifier.IParticleModifier;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class BatchedPseudoSpriteParticleSystem extends Entity {

	public BatchedPseudoSpriteParticleSystem(RectangleParticleEmitter pParticleEmitter,
			float pRateMinimum, float pRateMaximum, int pParticlesMaximum,
			TextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
	}

	public void setBlendFunction(int pBlendFunctionSource, int pBlendFunctionDestination) {
	}

	public void addParticleInitializer(IParticleInitializer<Entity> pParticleInitializer) {
	}

	public void addParticleModifier(IParticleModifier<Entity> pParticleModifier) {
	}
}
