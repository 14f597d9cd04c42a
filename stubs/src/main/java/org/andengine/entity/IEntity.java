// Stand-in for AndEngine's IEntity: what can be set on and read from an entity.
package org.andengine.entity;

import java.util.List;

import org.andengine.entity.modifier.IEntityModifier;

public interface IEntity {
	void setPosition(float pX, float pY);

	float getX();

	float getY();

	float getWidth();

	float getHeight();

	void setScale(float pScale);

	float getScaleX();

	float getScaleY();

	void setRotation(float pRotation);

	float getRotation();

	void setAlpha(float pAlpha);

	float getAlpha();

	void attachChild(IEntity pEntity);

	boolean detachChild(IEntity pEntity);

	int getChildCount();

	IEntity getChildByIndex(int pIndex);

	void registerEntityModifier(IEntityModifier pEntityModifier);

	List<IEntityModifier> getEntityModifiers();
}
