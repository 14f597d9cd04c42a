// Stand-in for AndEngine's JumpModifier: made with a duration, path and jump height; nothing animates, so
// it keeps none, and onModifierFinished is only there to be overridden.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class JumpModifier implements IEntityModifier {

	public JumpModifier(float pDuration, float pFromX, float pToX, float pFromY, float pToY,
			float pJumpHeight) {
	}

	/**
	 * Never called in this stub; AndEngine calls it when the modifier ends.
	 */
	protected void onModifierFinished(IEntity pItem) {
	}
}
