package com.smart.catfacecamera.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.smart.catfacecamera.R;
import com.smart.catfacecamera.util.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyPhotoActivityTest {

    static File writePng(String name, int width, int height) throws Exception {
        // mkdirs lets the write succeed when the folder does not exist yet.
        new File(AppUtils.photoDirectory).mkdirs();
        File file = new File(AppUtils.photoDirectory, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The list as shown: file name → date text of each row of the RecyclerView. */
    private static Map<String, String> shownRows(ViewGroup list) {
        // Idling first runs posted adapter updates, so the rows reflect the latest data.
        shadowOf(Looper.getMainLooper()).idle();
        // Only rows attached as children are read, so the test data must fit in 480x800.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        // Rows are keyed by file name, so two rows with the same name would collapse into one.
        Map<String, String> rows = new HashMap<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.put(((TextView) row.findViewById(R.id.title)).getText().toString(),
                    ((TextView) row.findViewById(R.id.createDate)).getText().toString());
        }
        return rows;
    }

    private static View rowOf(ViewGroup list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.title)).getText().toString())) return row;
        }
        throw new AssertionError("no row for " + name);
    }

    @Test
    public void listsSavedPhotosOpensOneAndReloadsAfterDelete() throws Exception {
        File[] earlier = new File(AppUtils.photoDirectory).listFiles(); // the folder outlives earlier tests
        if (earlier != null) for (File file : earlier) file.delete();
        // Months are zero-based, so 2 is March. Noon keeps the date plus a day on the next
        // calendar day even across a one-hour clock change.
        long march4 = new GregorianCalendar(2021, 2, 4, 12, 0).getTimeInMillis();
        writePng("cat_1.png", 40, 30).setLastModified(march4);
        // 86400000 ms is 24 h. The upper-case ".PNG" must still be listed.
        writePng("cat_2.PNG", 40, 30).setLastModified(march4 + 86400000L);
        // A non-image file must not appear in the list.
        new FileOutputStream(new File(AppUtils.photoDirectory, "notes.txt")).close();

        MyPhotoActivity activity = Robolectric.buildActivity(MyPhotoActivity.class).setup().get();
        ViewGroup list = activity.findViewById(R.id.recyclerView);
        Map<String, String> rows = shownRows(list);
        assertEquals(2, rows.size());
        // The date text is in day/month/year order.
        assertEquals("04/03/2021", rows.get("cat_1.png"));
        assertEquals("05/03/2021", rows.get("cat_2.PNG"));

        // a tap opens FinishActivity for result 435 with the file's name
        rowOf(list, "cat_1.png").performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(FinishActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(435, started.requestCode);
        assertEquals("cat_1.png", started.intent.getStringExtra("saveName"));

        // FinishActivity deleted the file and answered RESULT_OK: the list is read again
        new File(AppUtils.photoDirectory, "cat_1.png").delete();
        // RESULT_OK makes the activity read the folder again.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null);
        rows = shownRows(list);
        assertEquals(1, rows.size());
        assertNull(rows.get("cat_1.png"));
        assertEquals("05/03/2021", rows.get("cat_2.PNG"));
    }
}
