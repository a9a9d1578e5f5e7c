package com.business.sjds.uitl.fresco;

import android.text.Html;
import android.text.Spanned;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class StringUtils {

    /**
     * The lowercase hex MD5 of the text's UTF-8 bytes; passwords are sent so.
     */
    public static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                // %02x keeps each byte's leading zero, so the 16-byte digest always gives 32
                // characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }

    /**
     * The text followed by the value in the given colour (hex without #).
     */
    public static Spanned setHtml(String text, String color, String value) {
        // text and value go in as HTML, so any tags in them take effect.
        return Html.fromHtml(String.format("%s<font color=\"#%s\">%s</font>", text, color, value));
    }
}
