package cameraS.ads.html;

/**
 * ConfigTask calls one of these on the main thread after a type 0 request.
 */
public interface AdsStateListener {
	public void onReady();

	public void onSkip();
}
