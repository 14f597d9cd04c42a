// Stand-in for the Facebook Audience Network SDK's ad error: a message; e is the error for showing an ad that is not loaded.
package com.facebook.ads;

public class d {
  public static final d e = new d("Ad was not loaded");

  private final String a;

  public d(String message) {
    this.a = message;
  }

  public String b() {
    return a;
  }
}
