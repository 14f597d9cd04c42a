package cameraS.ads.listener;

/**
 * InterstitialManager calls one of these directly for the custom and none types. Network types
 * report through their SDK callbacks.
 */
public interface AdEventListener {
	public void onAdLoaded();

	public void onAdFailed();
}
