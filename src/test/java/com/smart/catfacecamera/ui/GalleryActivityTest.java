package com.smart.catfacecamera.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.GridView;

import com.smart.catfacecamera.R;
import com.smart.catfacecamera.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryActivityTest {

    /** The device's media store: a table of images answering queries with their sort order. */
    public static class Media extends ContentProvider {
        /**
         * create(null) opens an in-memory database, so each provider instance starts empty.
         */
        SQLiteDatabase db;
        /**
         * This field is written on the querying thread and read on the test thread, hence
         * volatile.
         */
        static volatile Thread queried;

        @Override public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            // Only _id and _data exist, so any projection the activity asks for must stay within
            // them.
            db.execSQL("create table images (_id integer primary key, _data text)");
            return true;
        }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            queried = Thread.currentThread();
            // The sort order is passed straight to SQLite, so the activity's ORDER BY decides the
            // order of the list.
            return db.query("images", projection, selection, args, null, null, sort);
        }
        @Override public Uri insert(Uri uri, ContentValues values) {
            // SQLiteDatabase.insert returns the new row id, or -1 on failure.
            return ContentUris.withAppendedId(uri, db.insert("images", null, values));
        }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public String getType(Uri uri) { return null; }
    }

    private static GridView gallery(Activity activity) throws Exception {
        GridView grid = (GridView) activity.findViewById(R.id.gridGallery);
        // The adapter fills asynchronously. 2 is the number of rows inserted below.
        TestSupport.until(() -> grid.getAdapter().getCount() == 2);
        return grid;
    }

    @Test
    public void picksADeviceImageNewestFirst() throws Exception {
        // The authority "media" is MediaStore.AUTHORITY, so EXTERNAL_CONTENT_URI resolves to this
        // provider.
        Robolectric.setupContentProvider(Media.class, "media");
        String older = EditPhotoActivityTest.photo("older.png");
        String newer = EditPhotoActivityTest.photo("newer.png");
        // inserted out of order: the list follows the ids, not the insertion
        for (Object[] row : new Object[][]{{2L, newer}, {1L, older}}) {
            ContentValues values = new ContentValues();
            // The ids are given explicitly so that newer gets id 2 and older gets id 1.
            values.put(MediaStore.Images.Media._ID, (Long) row[0]);
            values.put(MediaStore.Images.Media.DATA, (String) row[1]);
            RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }

        // from the main screen a tap opens the editor on that image
        Intent fromMain = new Intent(RuntimeEnvironment.getApplication(), GalleryActivity.class).putExtra("fromMain", 1);
        GalleryActivity main = Robolectric.buildActivity(GalleryActivity.class, fromMain).setup().get();
        GridView grid = gallery(main);
        // the query ran off the UI thread, on a thread that has ended
        assertNotSame(Looper.getMainLooper().getThread(), Media.queried);
        // Joining for up to 5 s lets a thread that is still finishing end before the check.
        Media.queried.join(5000);
        assertFalse(Media.queried.isAlive());
        // With the newest first, position 1 is the older image.
        grid.performItemClick(null, 1, 1);
        Intent edit = shadowOf(main).getNextStartedActivity();
        assertEquals(EditPhotoActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(older, edit.getStringExtra("path"));

        // otherwise the tap returns the path
        GalleryActivity picker = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        gallery(picker).performItemClick(null, 0, 0);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(newer, shadowOf(picker).getResultIntent().getStringExtra("idRes"));
    }
}
