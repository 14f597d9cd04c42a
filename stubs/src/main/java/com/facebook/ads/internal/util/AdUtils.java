// Stand-in for the Facebook Audience Network SDK's helpers: the request config for an ad size, and opening a link.
package com.facebook.ads.internal.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.facebook.ads.AdSize;
import com.facebook.ads.internal.AdRequestConfig;

public class AdUtils {
  public static AdRequestConfig createRequestConfig(AdSize size) {
    return new AdRequestConfig(size);
  }

  // opens the link in a browser
  public static void openLink(Context context, Uri uri, String placementId) {
    Log.d("FBAds", "open " + uri + " for " + placementId);
    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }
}
