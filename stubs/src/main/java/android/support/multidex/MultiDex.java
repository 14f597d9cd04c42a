// Stand-in for the Android support library's MultiDex. On the Android versions this app runs on
// (5.0 and later, ART) every dex file of the APK is already loaded when the app starts, so there is
// nothing for install to do.
package android.support.multidex;

import android.content.Context;

public final class MultiDex {

    private MultiDex() {
    }

    public static void install(Context context) {
    }
}
