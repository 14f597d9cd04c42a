package com.smart.catfacecamera.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.smart.catfacecamera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
public class LayoutButtonsTest {

    /** Every screen's layout inflates, and its android:onClick buttons are exactly the screen's OnClick… methods. */
    @Test
    public void everyOnClickMethodHasItsButton() throws Exception {
        // A plain activity is enough as the context to inflate the layouts with.
        Activity context = Robolectric.buildActivity(Activity.class).setup().get();
        // Map.of throws on duplicate keys, so each layout can appear only once.
        Map<Integer, Class<?>> screens = Map.of(
                R.layout.activity_main, MainActivity.class,
                R.layout.activity_finish, FinishActivity.class,
                R.layout.activity_edit_photo, EditPhotoActivity.class,
                R.layout.activity_edit_photo_with_frame, EditPhotoWithFrameActivity.class,
                R.layout.activity_border, BorderActivity.class,
                R.layout.activity_text, TextEditActivity.class);
        for (Map.Entry<Integer, Class<?>> screen : screens.entrySet()) {
            TreeSet<String> methods = new TreeSet<>();
            // getMethods returns public methods, including inherited ones. Non-public OnClick
            // methods are not counted.
            for (java.lang.reflect.Method method : screen.getValue().getMethods()) {
                if (method.getName().startsWith("OnClick")) methods.add(method.getName());
            }
            TreeSet<String> buttons = new TreeSet<>();
            // Inflating with a null parent is enough to read the listeners.
            collectOnClicks(LayoutInflater.from(context).inflate(screen.getKey(), null), buttons);
            // Comparing sets means a method used by two buttons counts once, and the failure
            // message lists both sides sorted.
            assertEquals(screen.getValue().getSimpleName(), methods, buttons);
        }
    }

    private static void collectOnClicks(View view, TreeSet<String> names) throws Exception {
        // mListenerInfo is null until a view gets a listener, hence the check below.
        Field info = View.class.getDeclaredField("mListenerInfo");
        info.setAccessible(true);
        Object listeners = info.get(view);
        if (listeners != null) {
            Field click = listeners.getClass().getDeclaredField("mOnClickListener");
            click.setAccessible(true);
            Object listener = click.get(listeners);
            // Only listeners made from android:onClick are of this class. Listeners set in code
            // are ignored.
            if (listener != null && listener.getClass().getSimpleName().equals("DeclaredOnClickListener")) {
                Field name = listener.getClass().getDeclaredField("mMethodName");
                name.setAccessible(true);
                names.add((String) name.get(listener));
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectOnClicks(((ViewGroup) view).getChildAt(i), names);
            }
        }
    }
}
