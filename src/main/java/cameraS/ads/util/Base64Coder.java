package cameraS.ads.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * standard base64 of utf-8 text
 */
public class Base64Coder {
    public String encode(String input) {
        // NO_WRAP keeps the output on one line with no line breaks.
        return Base64.encodeToString(input.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public String decode(String input) {
        return new String(Base64.decode(input, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }
}
