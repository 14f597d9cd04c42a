package com.smart.catfacecamera.util;

import android.util.Base64;

import cameraS.ads.config.AdConfig;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Decodes the content server's "data" field: Base64 of AES/CBC/PKCS5Padding with AdConfig's key
 * and IV.
 */
public class ResponseCrypto {

    public static String decrypt(String data) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // The key and IV are the UTF-8 bytes of the strings. AES needs a 16-, 24- or 32-byte key
        // and a 16-byte IV, or init throws.
        cipher.init(Cipher.DECRYPT_MODE,
                new SecretKeySpec(AdConfig.key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(AdConfig.iv.getBytes(StandardCharsets.UTF_8)));
        // A wrong key or damaged data usually fails here with a padding error rather than giving
        // wrong text.
        byte[] plain = cipher.doFinal(Base64.decode(data, Base64.DEFAULT));
        return new String(plain, StandardCharsets.UTF_8);
    }
}
