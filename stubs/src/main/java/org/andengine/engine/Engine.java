// Stand-in for AndEngine's Engine: holds the managers and current scene, and hands touches to the scene's
// listener; nothing runs, so starting and stopping do nothing.
package org.andengine.engine;

import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine {
	private final TextureManager mTextureManager = new TextureManager();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private Scene mScene;

	public Engine(EngineOptions pEngineOptions) {
	}

	public TextureManager getTextureManager() {
		return mTextureManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mVertexBufferObjectManager;
	}

	public void setScene(Scene pScene) {
		mScene = pScene;
	}

	public void start() {
	}

	public void stop() {
	}

	/** Without a scene or a scene touch listener the touch is ignored. */
	public boolean onTouchEvent(TouchEvent pTouchEvent) {
		if (mScene == null || mScene.getOnSceneTouchListener() == null) {
			return false;
		}
		return mScene.getOnSceneTouchListener().onSceneTouchEvent(mScene, pTouchEvent);
	}
}
