/*
 * Returns prefix, t and ")" from a new builder sized b plus the length of t's text, e.g. 8 + 3 =
 * 11 for "abc".
 */
package com.google.home.matter.standard;

public class SizedSingleStringFormatter {
    public static String format(Object t, String prefix, byte b) {
        return new StringBuilder(b + String.valueOf(t).length()).append(prefix).append(t).append(')').toString();
    }
}
