package com.dalsalor.common.utils;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA encryption with a server public key given as Base64 X.509 text.
 */
public class Rsa {

    private static final String TAG = "Rsa";

    /**
     * Encrypts data with RSA/ECB/PKCS1Padding and returns the result as Base64 without line breaks.
     * The callers send the result on without checking it, so when the key cannot be read or the
     * encryption fails the data is returned as it came in (and the failure is logged).
     */
    public static String encrypt(String data, String publicKey) {
        if (data == null || publicKey == null) {
            return data;
        }
        try {
            // DEFAULT decoding also accepts a key text with line breaks.
            byte[] keyBytes = Base64.decode(publicKey, Base64.DEFAULT);
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
            // PKCS1 padding takes 11 bytes, so a 2048-bit key takes at most 245 bytes of UTF-8
            // data. Longer data throws and is returned unencrypted.
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] encrypted = cipher.doFinal(data.getBytes("UTF-8"));
            // NO_WRAP keeps the result on one line.
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            LogUtils.e(TAG, "encrypt failed: " + e);
            return data;
        }
    }
}
