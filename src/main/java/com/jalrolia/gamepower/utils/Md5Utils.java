/*
 * Hashes a string's UTF-8 bytes with MD5 and returns the 16-byte digest as 32 lowercase hex
 * characters.
 */
package com.jalrolia.gamepower.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class Md5Utils {

    public static String md5(String string) {
        MessageDigest digest = null;
        try {
            digest = MessageDigest.getInstance("MD5");
            digest.update(string.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e .printStackTrace();
        }
        byte[] bytes = digest.digest();

        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) {
            int d = b;
            // Java bytes are signed, so -1 becomes 255 here, and values below 16 get a leading
            // zero: byte 5 prints as "05" and byte -1 as "ff".
            if (d < 0) {
                d += 256;
            }
            if (d < 16) {
                builder.append("0");
            }
            builder.append(Integer.toHexString(d));
        }

        return builder.toString();
    }
}
