// Stand-in for the Facebook Audience Network SDK's ad error: a message; SHOW_CALLED_BEFORE_LOAD_ERROR is the error for
// showing an ad that is not loaded.
package com.facebook.ads;

public class AdError {
  public static final AdError SHOW_CALLED_BEFORE_LOAD_ERROR = new AdError("Ad was not loaded");

  private final String errorMessage;

  public AdError(String message) {
    this.errorMessage = message;
  }

  public String getErrorMessage() {
    return errorMessage;
  }
}
