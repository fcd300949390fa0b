/*
 * Hashes a string with SHA-256 and returns the digest as Base64 text. It returns an empty string
 * only when no SHA-256 implementation is found.
 */
package com.galrator.utils;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public abstract class HashUtils {

    public static String sha256Base64(String input) {
        MessageDigest messageDigest;
        MessageDigest messageDigest2 = null;
        try {
            messageDigest = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            messageDigest = null;
        }
        if (messageDigest != null) {
            try {
                // ISO-8859-1 maps each character to exactly one byte, so input.length() equals the
                // byte count.
                messageDigest.update(input.getBytes("iso-8859-1"), 0, input.length());
            } catch (UnsupportedEncodingException e) {
            }
        }
        if (messageDigest != null) {
            messageDigest2 = messageDigest;
        }
        String s = "";
        if (messageDigest2 != null) {
            // A SHA-256 digest is 32 bytes, which Base64 renders as 44 characters plus the
            // trailing newline.
            byte[] digest = messageDigest2.digest();
            String base64 = Base64.encodeToString(digest, Base64.DEFAULT);
            // Drop the trailing line break added by Base64.DEFAULT
            s = base64.substring(0, base64.length() - 1);
        }
        return s;
    }
}
