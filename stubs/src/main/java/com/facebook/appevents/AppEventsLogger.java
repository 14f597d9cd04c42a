// Stand-in for the Facebook SDK's app events logger: writes each event, and the app's activation, to the log. Needs the
// SDK initialized.
package com.facebook.appevents;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.facebook.FacebookSdk;

public class AppEventsLogger {
  private final String packageName;

  private AppEventsLogger(Context context) {
    this.packageName = context.getPackageName();
  }

  public static AppEventsLogger newLogger(Context context) {
    if (!FacebookSdk.isInitialized()) {
      throw new IllegalStateException("The SDK has not been initialized");
    }
    return new AppEventsLogger(context);
  }

  public void logEvent(String eventName, Bundle parameters) {
    Log.i("AppEvents", packageName + ": " + eventName + " " + parameters);
  }

  public static void activateApp(Application application) {
    newLogger(application).logEvent("app_activated", null);
  }
}
