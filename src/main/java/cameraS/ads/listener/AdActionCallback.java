package cameraS.ads.listener;

/**
 * Single callback with no arguments and no result.
 */
public interface AdActionCallback {
	public void onAction();
}
