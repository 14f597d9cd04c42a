// Stand-in for AndEngine's AlphaModifier: made with a duration and alpha span; nothing animates, so it keeps none.
package org.andengine.entity.modifier;

public class AlphaModifier implements IEntityModifier {

	public AlphaModifier(float pDuration, float pFromAlpha, float pToAlpha) {
	}
}
