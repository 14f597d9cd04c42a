// Stand-in for AndEngine's TextureManager: keeps the set of loaded textures; nothing goes to the GPU.
package org.andengine.opengl.texture;

import java.util.HashSet;
import java.util.Set;

import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TextureManager {
	private final Set<BitmapTextureAtlas> mLoadedTextures = new HashSet<BitmapTextureAtlas>();

	public boolean loadTexture(BitmapTextureAtlas pTexture) {
		return mLoadedTextures.add(pTexture);
	}

	public boolean unloadTexture(BitmapTextureAtlas pTexture) {
		return mLoadedTextures.remove(pTexture);
	}

	public boolean isTextureLoaded(BitmapTextureAtlas pTexture) {
		return mLoadedTextures.contains(pTexture);
	}
}
