// Stand-in for AndEngine's BaseLiveWallpaperService: a WallpaperService whose engine, when created, runs
// the game's setup steps in order and passes on visibility, taps, drops and touches; nothing is drawn.
package org.andengine.extension.ui.livewallpaper;

import android.app.WallpaperManager;
import android.os.Bundle;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.view.IRendererListener;

public abstract class BaseLiveWallpaperService extends WallpaperService implements IRendererListener {
	protected org.andengine.engine.Engine mEngine;
	protected EngineOptions mEngineOptions;

	public abstract EngineOptions onCreateEngineOptions();

	public abstract void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback)
			throws Exception;

	public abstract void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) throws Exception;

	public abstract void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback)
			throws Exception;

	public TextureManager getTextureManager() {
		return mEngine.getTextureManager();
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mEngine.getVertexBufferObjectManager();
	}

	/** Called when the wallpaper becomes visible. */
	protected void onResume() {
		onResumeGame();
	}

	public void onResumeGame() {
		mEngine.start();
	}

	public void onPauseGame() {
		mEngine.stop();
	}

	protected void onTap(int pX, int pY) {
	}

	protected void onDrop(int pX, int pY) {
	}

	public interface OnCreateResourcesCallback {
		void onCreateResourcesFinished();
	}

	public interface OnCreateSceneCallback {
		void onCreateSceneFinished(Scene pScene);
	}

	public interface OnPopulateSceneCallback {
		void onPopulateSceneFinished();
	}

	private interface Step {
		void run() throws Exception;
	}

	private static void run(Step pStep) {
		try {
			pStep.run();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public class BaseWallpaperGLEngine extends Engine {

		public BaseWallpaperGLEngine(IRendererListener pRendererListener) {
		}

		/** Makes the engine, then resources, scene, population and resume, each from the previous step's callback. */
		@Override
		public void onCreate(SurfaceHolder pSurfaceHolder) {
			super.onCreate(pSurfaceHolder);
			mEngineOptions = onCreateEngineOptions();
			mEngine = new org.andengine.engine.Engine(mEngineOptions);
			run(() -> onCreateResources(() -> run(() -> onCreateScene(this::onSceneCreated))));
		}

		private void onSceneCreated(Scene pScene) {
			mEngine.setScene(pScene);
			run(() -> onPopulateScene(pScene, BaseLiveWallpaperService.this::onResumeGame));
		}

		@Override
		public void onVisibilityChanged(boolean pVisible) {
			super.onVisibilityChanged(pVisible);
			if (pVisible) {
				onResume();
			} else {
				onPauseGame();
			}
		}

		@Override
		public Bundle onCommand(String pAction, int pX, int pY, int pZ, Bundle pExtras,
				boolean pResultRequested) {
			if (WallpaperManager.COMMAND_TAP.equals(pAction)) {
				onTap(pX, pY);
			} else if (WallpaperManager.COMMAND_DROP.equals(pAction)) {
				onDrop(pX, pY);
			}
			return super.onCommand(pAction, pX, pY, pZ, pExtras, pResultRequested);
		}

		@Override
		public void onTouchEvent(MotionEvent pEvent) {
			super.onTouchEvent(pEvent);
			mEngine.onTouchEvent(new TouchEvent(pEvent.getX(), pEvent.getY(), pEvent.getAction()));
		}
	}
}
