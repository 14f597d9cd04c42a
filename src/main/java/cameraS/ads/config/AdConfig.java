package cameraS.ads.config;

/**
 * Mutable static settings shared by the ads code. enabled starts as false.
 */
public class AdConfig {

	public static String key = "YOUR_16_BYTE_KEY";
	public static String iv = "YOUR_16_BYTE_IV_";

	/*
	 * key lop bao mat code secure
	 */

	/*
	 * Flag co hien thi ad hay khong
	 */
	public static boolean enabled = false;
}
