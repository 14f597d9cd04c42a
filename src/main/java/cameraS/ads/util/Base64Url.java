package cameraS.ads.util;

import java.io.UnsupportedEncodingException;

/**
 * url-safe base64 encode and decode
 */
public class Base64Url {
    public static String encode(String input) throws Exception, UnsupportedEncodingException {
        Base64Coder encoder = new Base64Coder();
        String encodedStr =  encoder.encode(input);
        // Only '+' and '/' are remapped; any '=' padding is left as is. decode reverses exactly
        // these two characters.
        return encodedStr.replace('+', '-').replace('/', '_');
    }

    public static String decode(String input) throws Exception {
        Base64Coder encoder = new Base64Coder();
        input = input.replace('-', '+').replace('_', '/');
        return encoder.decode(input);
    }
}
