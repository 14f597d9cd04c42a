package com.smart.catfacecamera.liveWall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.WindowManager;

import org.andengine.entity.particle.BatchedPseudoSpriteParticleSystem;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LiveWallpaperTest {

    private static void storePhoto(int width, int height) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        File file = new File(app.getCacheDir(), "wall.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        app.getSharedPreferences("PATH_WALL", Context.MODE_PRIVATE).edit()
                .putString("PATH", file.getAbsolutePath()).commit();
    }

    /** The stored photo covers the screen, bubbles and 500 stars are on the scene, a touch sends a star. */
    @Test
    public void showsStoredPhotoBubblesAndStarsWhereTouched() throws Exception {
        storePhoto(200, 100);
        LiveWallpaper service = Robolectric.setupService(LiveWallpaper.class);
        WallpaperService.Engine engine = service.onCreateEngine();
        engine.onCreate(null);
        engine.onVisibilityChanged(true);

        DisplayMetrics screen = new DisplayMetrics();
        ((WindowManager) service.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(screen);
        Sprite photo = ((SpriteBackground) service.scene.getBackground()).getSprite();
        assertSame(service.backgroundSprite, photo);
        assertEquals(200, photo.getWidth(), 0);
        float cover = Math.max(screen.widthPixels / 200f, screen.heightPixels / 100f);
        assertEquals(cover, photo.getScaleX(), 1e-4);
        assertEquals(cover, photo.getScaleY(), 1e-4);
        assertEquals((screen.widthPixels - 200) / 2f, photo.getX(), 0);
        assertEquals((screen.heightPixels - 100) / 2f, photo.getY(), 0);

        assertEquals(501, service.scene.getChildCount());
        assertTrue(service.scene.getChildByIndex(0) instanceof BatchedPseudoSpriteParticleSystem);
        assertEquals(500, service.stars.size());
        assertSame(service.stars.get(499), service.scene.getChildByIndex(500));

        long now = SystemClock.uptimeMillis();
        engine.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 150, 260, 0));
        Sprite star = service.stars.get(0);
        // star1.png is 32x32: the star is centred on the touch
        assertEquals(150 - 16, star.getX(), 0);
        assertEquals(260 - 16, star.getY(), 0);
        assertFalse(star.getEntityModifiers().isEmpty());
    }

    /** A touch before the scene is built sends no star. */
    @Test
    public void touchBeforeTheSceneSendsNothing() {
        LiveWallpaper service = Robolectric.setupService(LiveWallpaper.class);
        service.spawnStar(150, 260);
        assertNull(service.stars);
    }

    /** Without a stored photo the background is black; a photo stored later shows on the next resume. */
    @Test
    public void blackWithoutPhotoAndPhotoAfterResume() throws Exception {
        LiveWallpaper service = Robolectric.setupService(LiveWallpaper.class);
        WallpaperService.Engine engine = service.onCreateEngine();
        engine.onCreate(null);
        engine.onVisibilityChanged(true);
        assertNull(service.backgroundSprite);
        assertFalse(service.scene.getBackground() instanceof SpriteBackground);
        Background black = service.scene.getBackground();
        assertEquals(0, black.getRed() + black.getGreen() + black.getBlue(), 0);

        storePhoto(100, 300);
        engine.onVisibilityChanged(false);
        engine.onVisibilityChanged(true);
        assertSame(service.backgroundSprite, ((SpriteBackground) service.scene.getBackground()).getSprite());
        assertEquals(300, service.backgroundSprite.getHeight(), 0);
    }
}
