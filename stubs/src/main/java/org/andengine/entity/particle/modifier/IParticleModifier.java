// Stand-in for AndEngine's IParticleModifier: the common type of the modifiers a particle system keeps.
package org.andengine.entity.particle.modifier;

public interface IParticleModifier<T> {
}
