package com.dorvinix.printerlib.util;

import java.util.regex.Pattern;

public class StringUtils {
    /** Splits at every occurrence of separator, taken literally. */
    public static String[] split(String text, String separator) {
        return text.split(Pattern.quote(separator));
    }
}
