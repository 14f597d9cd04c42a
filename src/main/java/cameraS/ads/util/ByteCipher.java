/*
 * Stand-in for the ads module's string cipher (AdsApp's hidden addresses): it decodes nothing,
 * it only hands the text through as it is given.
 */
package cameraS.ads.util;

public class ByteCipher {
    public static byte[] toBytes(String text) {
        // The platform default charset is used in both directions.
        return text.getBytes();
    }

    public static String decodeString(byte[] bytes) {
        return new String(bytes);
    }
}
