// Stand-in for the Facebook Audience Network SDK's native ad view: a view of the template's height holding the
// AdChoices view and the ad's text.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class NativeAdView {
  public static View render(Context context, NativeAd ad, Type type) {
    float density = context.getResources().getDisplayMetrics().density;
    LinearLayout view = new LinearLayout(context);
    view.setOrientation(LinearLayout.VERTICAL);
    view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.round(type.height * density)));
    view.addView(new AdChoicesView(context, ad, true));
    TextView text = new TextView(context);
    text.setText(ad.getAdBody());
    view.addView(text);
    return view;
  }

  // templates, by height in dp
  public enum Type {
    HEIGHT_100(100),
    HEIGHT_120(120),
    HEIGHT_300(300),
    HEIGHT_400(400);

    private final int height;

    Type(int height) {
      this.height = height;
    }
  }
}
