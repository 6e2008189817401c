/*
 * Hashes a string into a lowercase hex MD5 digest, turning each digest byte into two hex digits by
 * hand.
 */
package com.dravania.xycp.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Signs request keys.
 */
public class SignUtils {

    /**
     * The MD5 of the text's UTF-8 bytes as 32 lowercase hex digits, e.g. "abc" gives
     * "900150983cd24fb0d6963f7d28e17f72".
     */
    public static String sign(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // The mask undoes sign extension: byte 0x90 is -112, >> 4 gives -7, and & 0xf
                // gives 9, so this byte prints as 9 then 0.
                sb.append(Character.forDigit((b >> 4) & 0xf, 16));
                sb.append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform has MD5.
            throw new IllegalStateException(e);
        }
    }
}
