/*
 * Returns prefix, t and ")" built in a builder with capacity b plus t's length. A null t prints,
 * and counts, as "null".
 */
package com.google.home.matter.standard;

public class SizedStringFormatter {
    public static String format(String t, String prefix, byte b) {
        return new StringBuilder(b + String.valueOf(t).length()).append(prefix).append(t).append(')').toString();
    }
}
