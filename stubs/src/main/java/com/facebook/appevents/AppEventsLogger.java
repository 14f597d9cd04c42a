// Stand-in for the Facebook SDK's app events logger: writes each event to the log. Needs the SDK initialized.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.facebook.FacebookSdk;

public class AppEventsLogger {
  private final String a;

  private AppEventsLogger(Context context) {
    this.a = context.getPackageName();
  }

  public static AppEventsLogger newLogger(Context context) {
    if (!FacebookSdk.isInitialized()) {
      throw new IllegalStateException("The SDK has not been initialized");
    }
    return new AppEventsLogger(context);
  }

  public void logEvent(String eventName, Bundle parameters) {
    Log.i("AppEvents", a + ": " + eventName + " " + parameters);
  }
}
