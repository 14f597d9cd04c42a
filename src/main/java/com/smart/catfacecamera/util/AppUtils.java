package com.smart.catfacecamera.util;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewTreeObserver;

import com.smart.catfacecamera.Object.AppConfig;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Random;

/**
 * File, bitmap and intent helpers shared by the screens. All folders live under ROOT_DIR on
 * external storage.
 */
public class AppUtils {

    /**
     * This is computed once, when the class loads.
     */
    public static final String ROOT_DIR = Environment.getExternalStorageDirectory() + File.separator + "CatFaceCamera";
    /** Saved photos, listed by MyPhotoActivity. */
    public static final String photoDirectory = ROOT_DIR + File.separator + "photo";
    /** Downloaded stickers and frames. */
    public static final String downloadPath = ROOT_DIR + File.separator + "download";
    public static final String DATA_DIR = ROOT_DIR + File.separator + "data";
    /** Work folder for main.png and save.png. */
    public static final String tempPath = ROOT_DIR + File.separator + "work";

    private static final Random random = new Random();

    public static void createDirectory(String path) {
        // The mkdirs result is ignored; a failure shows up when the file is written.
        new File(path).mkdirs();
    }

    /**
     * Writes a finished photo into photoDirectory.
     */
    public static boolean saveToStorage(Context context, byte[] data, String name) {
        return writeFile(photoDirectory, data, name);
    }

    /**
     * Writes a work image (main.png, save.png) into tempPath.
     */
    public static boolean saveTempImage(Context context, byte[] data, String name) {
        return writeFile(tempPath, data, name);
    }

    private static boolean writeFile(String dir, byte[] data, String name) {
        createDirectory(dir);
        FileOutputStream out = null;
        try {
            // A file of the same name is overwritten.
            out = new FileOutputStream(new File(dir, name));
            out.write(data);
            // True is returned before close runs in finally. A failure to close is swallowed and
            // still reports success.
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                if (out != null) out.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * The part of s after its last '/'.
     */
    public static String getFileName(String s) {
        // With no '/', lastIndexOf gives -1 and the whole string is returned. Example:
        // "img/cat.png?v=2" gives "cat.png?v=2"; the query is kept.
        return s.substring(s.lastIndexOf('/') + 1);
    }

    /**
     * Local name of a downloaded address; DownloadTask saves toFileName(url) + ".xa".
     */
    public static String toFileName(String url) {
        return getFileName(url);
    }

    public static Bitmap decodeBitmap(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /**
     * Draws the view as it is now into a new bitmap of its size.
     */
    public static Bitmap getBitmapFromView(View view) {
        // The view must be laid out; createBitmap throws for a width or height of 0.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    public static void shareImage(Context context, String path) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/png");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
        context.startActivity(Intent.createChooser(intent, "Share image"));
    }

    /**
     * Opens the system's live wallpaper chooser on the given wallpaper service.
     */
    public static void openLiveWallpaperChooser(Context context, Class<?> cls) {
        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(context, cls));
        context.startActivity(intent);
    }

    /**
     * Lowercase hex SHA-256 of packageName|listKey|API_KEY, checked by the content server.
     */
    public static String createSignature(String packageName, String listKey) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // The order and the "|" separators must match what the server hashes. Example: package
            // "a.b" and key "frames" hash "a.b|frames|" followed by the key.
            byte[] hash = digest.digest((packageName + "|" + listKey + "|" + AppConfig.API_KEY)
                    .getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : hash) {
                // %02x formats a negative byte as its unsigned value, so -1 gives "ff". The
                // 32-byte hash gives 64 characters.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }

    /**
     * The encoded "data" field of the content server's reply.
     */
    public static String extractData(String json) throws JSONException {
        // Throws JSONException when json is not an object or has no "data" field.
        return new JSONObject(json).getString("data");
    }

    /**
     * A random int from min to max, both included.
     */
    public static int randomInt(int min, int max) {
        // max must be at least min. Example: randomInt(1, 3) gives 1, 2 or 3.
        return min + random.nextInt(max - min + 1);
    }

    public static void removeGlobalLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        view.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
    }

    public static Drawable getDrawable(Context context, int resId) {
        return context.getDrawable(resId);
    }

    public static int getDrawHeight(Activity activity) {
        return ScreenUtils.getDisplayMetrics(activity).heightPixels;
    }
}
