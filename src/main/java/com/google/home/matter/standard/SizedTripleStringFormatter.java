/*
 * Builds prefix, t1, midfix, t and ")" in a builder presized to b + len(t1) + len(t) + 1, e.g. 5 +
 * 2 + 3 + 1 = 11.
 */
package com.google.home.matter.standard;

public class SizedTripleStringFormatter {
    public static String format(Object t, String t1, byte b, String prefix, String midfix) {
        return new StringBuilder(b + String.valueOf(t1).length() + String.valueOf(t).length() + 1).append(prefix).append(t1).append(midfix).append(t).append(')').toString();
    }
}
