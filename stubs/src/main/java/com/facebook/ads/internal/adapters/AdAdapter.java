// Stand-in for the Facebook Audience Network SDK's loaded ad (adapter): the blank ad, which shows its AdChoices view.
package com.facebook.ads.internal.adapters;

public class AdAdapter {
  public boolean shouldShowAdChoices() {
    return true;
  }
}
