// Stand-in for AndEngine's ScaleModifier: made with a duration and scale span; nothing animates, so it keeps none.
package org.andengine.entity.modifier;

public class ScaleModifier implements IEntityModifier {

	public ScaleModifier(float pDuration, float pFromScale, float pToScale) {
	}
}
