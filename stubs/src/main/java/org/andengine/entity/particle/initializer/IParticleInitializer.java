// Stand-in for AndEngine's IParticleInitializer: the common type of the initializers a particle system keeps.
package org.andengine.entity.particle.initializer;

public interface IParticleInitializer<T> {
}
