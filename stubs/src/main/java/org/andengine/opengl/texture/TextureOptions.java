// Stand-in for AndEngine's TextureOptions: the two options the project names.
package org.andengine.opengl.texture;

public enum TextureOptions {
	DEFAULT, BILINEAR_PREMULTIPLYALPHA
}
