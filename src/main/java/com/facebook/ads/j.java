package com.facebook.ads;

public interface j extends e {
  void c(b_2 ad);

  void d(b_2 ad);
}
