// Stand-in for the Facebook Audience Network SDK's helpers: the request config for an ad size, and opening a link.
package com.facebook.ads.internal.m;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.facebook.ads.g;
import com.facebook.ads.internal.g_2;

public class s {
  public static g_2 a(g size) {
    return new g_2(size);
  }

  // opens the link in a browser
  public static void a(Context context, Uri uri, String placementId) {
    Log.d("FBAds", "open " + uri + " for " + placementId);
    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }
}
