// Stand-in for the Facebook Audience Network SDK's ad listener.
package com.facebook.ads;

public interface e {
  // loaded
  void a(b_2 ad);

  // failed
  void a(b_2 ad, d error);

  // clicked
  void b(b_2 ad);

  // impression logged
  void e(b_2 ad);
}
