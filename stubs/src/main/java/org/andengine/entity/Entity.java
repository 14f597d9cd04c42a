// Stand-in for AndEngine's Entity: keeps what is set on it (position, size, scale, rotation, alpha,
// children, modifiers); nothing is drawn or animated.
package org.andengine.entity;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.modifier.IEntityModifier;

public class Entity implements IEntity {
	private float mX;
	private float mY;
	private final float mWidth;
	private final float mHeight;
	private float mScaleX = 1;
	private float mScaleY = 1;
	private float mRotation;
	private float mAlpha = 1;
	private final List<IEntity> mChildren = new ArrayList<IEntity>();
	private final List<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();

	public Entity() {
		this(0, 0, 0, 0);
	}

	public Entity(float pX, float pY, float pWidth, float pHeight) {
		mX = pX;
		mY = pY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public void setPosition(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public void setScale(float pScale) {
		mScaleX = pScale;
		mScaleY = pScale;
	}

	public float getScaleX() {
		return mScaleX;
	}

	public float getScaleY() {
		return mScaleY;
	}

	public void setRotation(float pRotation) {
		mRotation = pRotation;
	}

	public float getRotation() {
		return mRotation;
	}

	public void setAlpha(float pAlpha) {
		mAlpha = pAlpha;
	}

	public float getAlpha() {
		return mAlpha;
	}

	public void attachChild(IEntity pEntity) {
		// Takes an entity that already has a parent, even twice; AndEngine throws
		// IllegalStateException then.
		mChildren.add(pEntity);
	}

	public boolean detachChild(IEntity pEntity) {
		return mChildren.remove(pEntity);
	}

	public int getChildCount() {
		return mChildren.size();
	}

	public IEntity getChildByIndex(int pIndex) {
		return mChildren.get(pIndex);
	}

	public void registerEntityModifier(IEntityModifier pEntityModifier) {
		mEntityModifiers.add(pEntityModifier);
	}

	public List<IEntityModifier> getEntityModifiers() {
		return mEntityModifiers;
	}
}
