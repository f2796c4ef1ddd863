/*
 * Turns a string into ciphertext under one fixed key: its UTF-8 bytes go through the cipher, and
 * the result is Base64-encoded so it can travel as text.
 */
package com.cyverel.bus.passenger.util;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

/**
 * 3DES加密（DESede/ECB/PKCS5Padding，UTF-8，结果Base64不换行）
 */
public class DESUtil {

    public static final String KEY = "k7Bq2xW9mLp4Rt8Vz3Nc6Hd1";

    public static String encryptThreeDESECB(String src) throws Exception {
        // DESedeKeySpec uses the first 24 bytes of the key and throws if there are fewer.
        DESedeKeySpec spec = new DESedeKeySpec(KEY.getBytes("UTF-8"));
        SecretKey key = SecretKeyFactory.getInstance("DESede").generateSecret(spec);
        Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        byte[] bytes = cipher.doFinal(src.getBytes("UTF-8"));
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
