/*
 * Base64 with NO_WRAP, so the output has no line breaks; a null text throws NullPointerException.
 */
package com.dravania.xycp.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Encodes the account and password the account screen sends, as Base64 of their UTF-8 text.
 */
public class CryptoUtils {

    public static String encrypt(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
