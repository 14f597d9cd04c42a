// Stand-in for AndEngine's Camera: made with a rectangle; nothing is drawn, so it keeps none.
package org.andengine.engine.camera;

public class Camera {

	public Camera(float pX, float pY, float pWidth, float pHeight) {
	}
}
