/*
 * Builds request payloads: a map is turned into JSON, and strings are AES-encrypted in ECB mode
 * with PKCS5 padding under one fixed key. The ciphertext is returned as single-line Base64.
 */
package com.learn.sxzjpx.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesUtil {

    public static final String KEY = "sxzjpx2017device";

    public static String valueJson(Map<String, Object> map) {
        return GsonUtils.gson().toJson(map);
    }

    public static String encrypt(String content) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // The key string is 16 ASCII bytes, so this is AES-128.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            // NO_WRAP keeps line breaks out of the Base64 text.
            return Base64.encodeToString(cipher.doFinal(content.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            // Checked crypto errors become unchecked, so callers need no try block.
            throw new IllegalStateException(e);
        }
    }
}
