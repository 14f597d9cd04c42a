package cameraS.ads.listener;

/**
 * Reports success or failure together with an error string.
 */
public interface ResultCallback {
	public void onResult(boolean isSuccess, String error);
}
