// Stand-in for the Facebook Audience Network SDK's ad: what the ad listeners are told about.
package com.facebook.ads;

public interface Ad {
}
