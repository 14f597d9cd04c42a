// Stand-in for the Facebook SDK's app events activation: logs that the app was activated. Needs the SDK initialized.
package com.facebook.appevents;

import android.app.Application;

public class g {
  public static void a(Application application) {
    AppEventsLogger.newLogger(application).logEvent("app_activated", null);
  }
}
