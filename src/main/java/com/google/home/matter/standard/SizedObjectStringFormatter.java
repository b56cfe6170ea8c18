/*
 * Builds prefix, t1, midfix, t and ")" in a fresh builder presized to b plus both values' text
 * lengths plus 1.
 */
package com.google.home.matter.standard;

public class SizedObjectStringFormatter {
    public static String format(String t, Object t1, byte b, String prefix, String midfix) {
        // A null t or t1 prints as "null" and counts as 4 characters in the capacity.
        return new StringBuilder(b + String.valueOf(t1).length() + String.valueOf(t).length() + 1).append(prefix).append(t1).append(midfix).append(t).append(')').toString();
    }
}
