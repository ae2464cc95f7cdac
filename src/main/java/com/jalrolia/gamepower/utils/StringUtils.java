package com.jalrolia.gamepower.utils;

/**
 * Text clean-up for user input.
 */
public class StringUtils {

    public static String trimWhitespace(String s) {
        return FormatUtils.trimWhitespace(s);
    }

    /**
     * Input with the surrounding blanks (including full-width spaces) removed.
     */
    public static String normalize(String s) {
        return trimWhitespace(s);
    }
}
