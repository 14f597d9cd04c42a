// Stand-in for the Facebook Audience Network SDK's ad controller listener.
package com.facebook.ads.internal;

import android.view.View;

public interface c_2 {
  // clicked
  void a();

  // ad view made
  void a(View view);

  // loaded
  void a(com.facebook.ads.internal.b.a_2 ad);

  // failed
  void a(d_2 error);

  // impression logged
  void b();

  // displayed
  void c();

  // dismissed
  void d();
}
