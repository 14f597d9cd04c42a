// Stand-in for AndEngine's BatchedPseudoSpriteParticleSystem: an entity that keeps its emitter, rates,
// region, blend function, initializers and modifiers; no particles are made or drawn.
package org.andengine.entity.particle;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.particle.emitter.RectangleParticleEmitter;
import org.andengine.entity.particle.initializer.IParticleInitializer;
import org.andengine.entity.particle.modifier.IParticleModifier;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class BatchedPseudoSpriteParticleSystem extends Entity {
	private final RectangleParticleEmitter mParticleEmitter;
	private final float mRateMinimum;
	private final float mRateMaximum;
	private final int mParticlesMaximum;
	private final TextureRegion mTextureRegion;
	private int mBlendFunctionSource;
	private int mBlendFunctionDestination;
	private final List<IParticleInitializer<Entity>> mParticleInitializers = new ArrayList<IParticleInitializer<Entity>>();
	private final List<IParticleModifier<Entity>> mParticleModifiers = new ArrayList<IParticleModifier<Entity>>();

	public BatchedPseudoSpriteParticleSystem(RectangleParticleEmitter pParticleEmitter,
			float pRateMinimum, float pRateMaximum, int pParticlesMaximum,
			TextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		mParticleEmitter = pParticleEmitter;
		mRateMinimum = pRateMinimum;
		mRateMaximum = pRateMaximum;
		mParticlesMaximum = pParticlesMaximum;
		mTextureRegion = pTextureRegion;
	}

	public void setBlendFunction(int pBlendFunctionSource, int pBlendFunctionDestination) {
		mBlendFunctionSource = pBlendFunctionSource;
		mBlendFunctionDestination = pBlendFunctionDestination;
	}

	public void addParticleInitializer(IParticleInitializer<Entity> pParticleInitializer) {
		mParticleInitializers.add(pParticleInitializer);
	}

	public void addParticleModifier(IParticleModifier<Entity> pParticleModifier) {
		mParticleModifiers.add(pParticleModifier);
	}

	public RectangleParticleEmitter getParticleEmitter() {
		return mParticleEmitter;
	}

	public float getRateMinimum() {
		return mRateMinimum;
	}

	public float getRateMaximum() {
		return mRateMaximum;
	}

	public int getParticlesMaximum() {
		return mParticlesMaximum;
	}

	public TextureRegion getTextureRegion() {
		return mTextureRegion;
	}

	public int getBlendFunctionSource() {
		return mBlendFunctionSource;
	}

	public int getBlendFunctionDestination() {
		return mBlendFunctionDestination;
	}

	public List<IParticleInitializer<Entity>> getParticleInitializers() {
		return mParticleInitializers;
	}

	public List<IParticleModifier<Entity>> getParticleModifiers() {
		return mParticleModifiers;
	}
}
