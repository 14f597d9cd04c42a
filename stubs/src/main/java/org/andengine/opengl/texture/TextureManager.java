// Stand-in for AndEngine's TextureManager: nothing goes to the GPU, so loading and unloading do nothing.
package org.andengine.opengl.texture;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TextureManager {

	public void loadTexture(BitmapTextureAtlas pTexture) {
	}

	public void unloadTexture(BitmapTextureAtlas pTexture) {
	}
}
