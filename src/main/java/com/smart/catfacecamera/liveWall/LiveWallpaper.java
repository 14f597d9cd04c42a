/*
 * Runs an AndEngine live wallpaper that shows a chosen image as the background, a stream of tinted
 * bubble particles from the bottom edge, and bursts of star sprites where the screen is touched.
 * The background path is read from the "PATH_WALL" preferences under "PATH" when resources are
 * created and again on each resume once the scene exists. The screen size measured in
 * onCreateEngineOptions feeds the camera, the particle emitter and the background scaling, so it
 * must be set before resources and the scene are built. Stars come from a fixed pool created with
 * the scene, and touches reach spawnStar both from the wallpaper engine's touch handler and from
 * the scene touch listener.
 */
package com.smart.catfacecamera.liveWall;

import android.content.Context;
import android.content.SharedPreferences;
import android.opengl.GLES20;
import android.service.wallpaper.WallpaperService;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.smart.catfacecamera.util.AppUtils;

import java.io.File;
import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.JumpModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.particle.BatchedPseudoSpriteParticleSystem;
import org.andengine.entity.particle.emitter.RectangleParticleEmitter;
import org.andengine.entity.particle.initializer.AccelerationParticleInitializer;
import org.andengine.entity.particle.initializer.ColorParticleInitializer;
import org.andengine.entity.particle.initializer.RotationParticleInitializer;
import org.andengine.entity.particle.initializer.ScaleParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.AlphaParticleModifier;
import org.andengine.entity.particle.modifier.ExpireParticleInitializer;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.ui.livewallpaper.BaseLiveWallpaperService;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.source.FileBitmapTextureAtlasSource;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.view.IRendererListener;

public class LiveWallpaper extends BaseLiveWallpaperService implements
		IOnSceneTouchListener {
	BitmapTextureAtlas backgroundAtlas;
	Sprite backgroundSprite;
	Scene scene;
	private TextureRegion bubbleRegion;
	private Camera camera;
	private BitmapTextureAtlas starAtlas;
	private TextureRegion starRegion;
	ArrayList<Sprite> stars;
	/**
	 * Size of the star pool; spawnStar wraps starIndex back to zero at this value.
	 */
	int starCount = 500;
	int starIndex = 0;
	/**
	 * These defaults apply only until onCreateEngineOptions replaces them with the display's pixel
	 * size. Because they are static, every instance shares them.
	 */
	private static int screenWidth = 720;
	private static int screenHeight = 480;

	@Override
	protected void onResume() {
		// Before onCreateScene has run there is no scene to update; the background is then loaded
		// by onCreateResources instead.
		if (scene != null) {
			SharedPreferences prefs = getSharedPreferences("PATH_WALL",
					MODE_PRIVATE);
			String path = prefs.getString("PATH", "");
			loadBackground(path);
			if (backgroundSprite != null) {

				scene.setBackground(new SpriteBackground(backgroundSprite));
			} else {
				scene.setBackground(new Background(0, 0,  0));
			}
		}
		super.onResume();
	}

	@Override
	public void onPauseGame() {
		super.onPauseGame();
	}

	@Override
	public EngineOptions onCreateEngineOptions() {
		Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		DisplayMetrics metrics = new DisplayMetrics();
		display.getMetrics(metrics);
		screenHeight = metrics.heightPixels;
		screenWidth = metrics.widthPixels;

		// The camera spans the full pixel size, so scene coordinates match screen pixels one to
		// one.
		camera = new Camera(0, 0, screenWidth, screenHeight);
		mEngineOptions = new EngineOptions(true,
				ScreenOrientation.PORTRAIT_FIXED, new RatioResolutionPolicy(
				screenWidth, screenHeight), camera);

		mEngineOptions.getRenderOptions().setDithering(true);
		mEngineOptions.getRenderOptions().setMultiSampling(true);
		return mEngineOptions;
	}

	@Override
	public void onCreateResources(
			OnCreateResourcesCallback pOnCreateResourcesCallback)
			throws Exception {
		// Each atlas is 64 by 64 with its image at 0,0, so each asset must fit within 64 pixels
		// square.
		starAtlas = new BitmapTextureAtlas(getTextureManager(), 64, 64,
				TextureOptions.DEFAULT);
		starRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				starAtlas, this, "gfx/star1.png", 0, 0);

		BitmapTextureAtlas bubbleAtlas = new BitmapTextureAtlas(
				getTextureManager(), 64, 64, TextureOptions.DEFAULT);
		bubbleRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				bubbleAtlas, this, "gfx/buble.png", 0, 0);
		mEngine.getTextureManager().loadTexture(starAtlas);
		mEngine.getTextureManager().loadTexture(bubbleAtlas);
		SharedPreferences prefs = getSharedPreferences("PATH_WALL",
				MODE_PRIVATE);
		String path = prefs.getString("PATH", "");

		loadBackground(path);
		// AndEngine continues to onCreateScene only after this callback.
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback)
			throws Exception {

		scene = new Scene();
		// The emitter is a strip one unit tall and as wide as the screen, centered at x =
		// screenWidth / 2, y = screenHeight, so bubbles start along that edge.
		RectangleParticleEmitter particleEmitter = new RectangleParticleEmitter(
				screenWidth / 2, screenHeight, screenWidth, 1.0f);
		// Emits between 0 and 1 particles per second, with at most 20 alive at once.
		BatchedPseudoSpriteParticleSystem particleSystem = new BatchedPseudoSpriteParticleSystem(
				particleEmitter, 0, 1, 20, bubbleRegion,
				getVertexBufferObjectManager());
		// Additive blending (source alpha, one) makes overlapping bubbles brighter instead of
		// covering each other.
		particleSystem.setBlendFunction(GLES20.GL_SRC_ALPHA,
				GLES20.GL_ONE);

		// Horizontal speed is -50 to 50 and vertical speed -screenHeight/12 to -screenHeight/10.
		// For a 1280-pixel-high screen that is about -107 to -128 per second, so a bubble crosses
		// in roughly 10 to 12 seconds before the small acceleration below.
		particleSystem
				.addParticleInitializer(new VelocityParticleInitializer<>(
						-50, 50,
						-screenHeight / 12,
						-screenHeight / 10));

		particleSystem
				.addParticleInitializer(new AccelerationParticleInitializer<>(
						1, 2));

		particleSystem
				.addParticleInitializer(new RotationParticleInitializer<>(
						0.0f, 360.0f));

		// Red 0.25 to 1, green 0 to 1 and blue 0.25 to 1 are picked per particle.
		particleSystem
				.addParticleInitializer(new ColorParticleInitializer<>(
						0.25f, 1.0f, 0.0f, 1.0f, 0.25f, 1.0f));

		// Each bubble lives 15 to 20 seconds.
		particleSystem
				.addParticleInitializer(new ExpireParticleInitializer<>(
						15, 20));

		particleSystem
				.addParticleInitializer(new ScaleParticleInitializer<>(
						0.7f, 1.75f));

		particleSystem
				.addParticleModifier(new AlphaParticleModifier<>(
						20, 10, 1.0f, 0.0f));

		if (backgroundSprite != null) {

			scene.setBackground(new SpriteBackground(backgroundSprite));
		} else {
			scene.setBackground(new Background(0, 0,  0));
		}

		// Attached before the stars, so the stars draw over the bubbles.
		scene.attachChild(particleSystem);
		attachStars(scene, starRegion);
		scene.setOnSceneTouchListener(this);
		mEngine.onTouchEvent(new TouchEvent());
		pOnCreateSceneCallback.onCreateSceneFinished(scene);

	}

	@Override
	public void onPopulateScene(Scene pScene,
			OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception {
		pOnPopulateSceneCallback.onPopulateSceneFinished();

	}

	@Override
	public void onResumeGame() {

		super.onResumeGame();
	}

	@Override
	public WallpaperService.Engine onCreateEngine() {
		// Returning this subclass routes raw wallpaper touches through its onTouchEvent.
		return new WallpaperEngine(this);
	}
	protected class WallpaperEngine extends
			BaseLiveWallpaperService.BaseWallpaperGLEngine {

		public WallpaperEngine(IRendererListener rendererListener) {
			super(rendererListener);
		}

		@Override
		public void onTouchEvent(final MotionEvent pEvent) {
			super.onTouchEvent(pEvent);
			// Each raw touch event, not only the first press, spawns a star.
			spawnStar(pEvent.getX(), pEvent.getY());
		}
	}
	@Override
	protected void onTap(int pX, int pY) {
	}

	@Override
	protected void onDrop(int pX, int pY) {

		super.onDrop(pX, pY);
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		spawnStar(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
		// Returning false leaves the event marked as unhandled.
		return false;
	}

	/**
	 * Unloads the previous background texture and drops the old sprite before loading the new
	 * file. When backgroundSprite is already set, scene must not be null, because detachChild is
	 * called on it.
	 */
	private void loadBackground(String path) {
		if (backgroundAtlas != null) {
			mEngine.getTextureManager().unloadTexture(backgroundAtlas);
		}

		if (backgroundSprite != null) {
			scene.detachChild(backgroundSprite);
			backgroundSprite = null;
		}

		File file = new File(path);
		// When the file is missing, backgroundSprite stays null and callers show black.
		if (file.exists()) {
			// The image must fit inside this 2048 by 2048 atlas at 0,0.
			backgroundAtlas = new BitmapTextureAtlas(getTextureManager(), 2048,
					2048, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			FileBitmapTextureAtlasSource textureSource = FileBitmapTextureAtlasSource
					.create(file);

			mEngine.getTextureManager().loadTexture(backgroundAtlas);
			TextureRegion region = BitmapTextureAtlasTextureRegionFactory
					.createFromSource(backgroundAtlas, textureSource, 0, 0);

			backgroundSprite = new Sprite(0, 0, region,
					getVertexBufferObjectManager());

			// scale so the image covers the whole screen, then center it
			float bgScale = Math.min(backgroundSprite.getWidth() / screenWidth, backgroundSprite.getHeight() / screenHeight);
			bgScale = 1.0f / bgScale;
			backgroundSprite.setScale(bgScale);
			backgroundSprite.setPosition((screenWidth - backgroundSprite.getWidth()) / 2,
					(screenHeight - backgroundSprite.getHeight()) / 2);
		}
	}

	/**
	 * Builds a fresh pool and attaches every star to the scene once. Later spawns only move and
	 * animate these sprites.
	 */
	public void attachStars(Scene scene, TextureRegion region) {
		stars = new ArrayList<Sprite>();
		createStars(region);
		for (int i = 0; i < stars.size(); i++) {
			scene.attachChild(stars.get(i));
		}

	}

	public void createStars(TextureRegion region) {
		for (int i = 0; i < starCount; i++) {

			// Stars start parked off-screen and are drawn 58 by 54 whatever the region's size.
			Sprite star = new Sprite(-1000, -1000, 58, 54, region,
					getVertexBufferObjectManager());
			star.setRotation(AppUtils.randomInt(-350, 350));
			stars.add(star);

		}

	}

	public void animateStar(final Sprite star, final float startX,
			final float startY) {
		// All 15 modifiers are registered on the same star in one call and run at the same time.
		// Each has its own random target and duration, and each one's finish parks the star again.
		for (int i = 0; i < 15; i++) {
			// For example, 500 / 900 gives about 0.56 seconds and 1000 / 900 about 1.11 seconds.
			float duration = AppUtils.randomInt(500, 1000) / 900.0f;
			float offsetX = AppUtils.randomInt(-350, 350);
			float offsetY = AppUtils.randomInt(-350, 350);
			int jumpHeight = AppUtils.randomInt(50, 300);
			star.setPosition(startX, startY);
			JumpModifier jumpMod = new JumpModifier(duration, startX, startX
					+ offsetX, startY, startY + offsetY, jumpHeight) {
				@Override
				protected void onModifierFinished(IEntity pItem) {
					// Routed through resetStar so the base finish logic runs before the star is
					// parked and restored.
					resetStar(pItem);
				}

				protected void resetStar(IEntity s) {
					super.onModifierFinished(s);
					// park the star off-screen so it can be reused
					star.setPosition(-1000, -1000);
					star.setAlpha(1.0f);
					star.setScale(1);
				}
			};

			// Over the same duration the star shrinks from half size to zero and fades from opaque
			// to clear while it jumps.
			ScaleModifier scaler = new ScaleModifier(duration,
					0.5f, 0.0f);
			AlphaModifier fader = new AlphaModifier(duration, 1.0f,
					0.0f);
			ParallelEntityModifier modifier = new ParallelEntityModifier(
					jumpMod, scaler, fader);
			star.registerEntityModifier(modifier);

		}

	}

	public void spawnStar(float x, float y) {
		// Touches before the scene exists have no stars to send.
		if (stars == null) return;
		// Centers the star on the touch point using half of starRegion's size, not half of the 58
		// by 54 sprite size.
		animateStar(stars.get(starIndex),
				x - starRegion.getWidth() / 2, y - starRegion.getHeight() / 2);
		// Cycles through the pool of starCount stars; after 500 spawns the oldest star is
		// reused even if still animating.
		starIndex++;
		if (starIndex >= starCount)
			starIndex = 0;
	}

}
