/*
 * Writes prefix, t1, midfix, t and ")" into a new builder sized b + len(t1) + len(t) + 1. The
 * capacity is only a starting size and grows if exceeded.
 */
package com.google.home.matter.standard;

public class SizedPairStringFormatter {
    public static String format(Object t, Object t1, byte b, String prefix, String midfix) {
        return new StringBuilder(b + String.valueOf(t1).length() + String.valueOf(t).length() + 1).append(prefix).append(t1).append(midfix).append(t).append(')').toString();
    }
}
