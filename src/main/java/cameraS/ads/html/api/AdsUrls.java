package cameraS.ads.html.api;

/**
 * addresses of the ads module
 */
public class AdsUrls {

	/*
	 * ads server, set with -Dads.server
	 */
	public static String serverUrl = System.getProperty("ads.server", "http://127.0.0.1:8765/ads");
	public static String adItemPath = "item?format=json";
	/**
	 * These two are built once, when the class loads, so a later change to serverUrl doesn't reach
	 * them.
	 */
	public static String adsHtmlUrl = serverUrl + "/html?index=0";
	public static String adsHtmlUrlAlt = serverUrl + "/html?index=1";

	/*
	 * values set by AdsApp
	 */
	public static String a, b, c, d, e, f, g, h, i, j, k, l, m, n, p, q, r, s, t, u, v, w, x, y, z;
}
