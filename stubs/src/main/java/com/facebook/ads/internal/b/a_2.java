// Stand-in for the Facebook Audience Network SDK's loaded ad (adapter): the blank ad, which shows its AdChoices view.
package com.facebook.ads.internal.b;

public class a_2 {
  // show the AdChoices view?
  public boolean i() {
    return true;
  }
}
