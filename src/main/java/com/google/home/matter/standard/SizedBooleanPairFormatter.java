/*
 * Builds midfix0, b1, delimiter, b and ")" in a new builder.
 */
package com.google.home.matter.standard;

public class SizedBooleanPairFormatter {
    public static String format(boolean b, boolean b1, byte b2, String midfix0, String delimiter) {
        // The capacity is b2 + len(b1) + len(b) + 1. For b2 = 20, true and false, that is 20 + 4 +
        // 5 + 1 = 30.
        return new StringBuilder(b2 + String.valueOf(b1).length() + String.valueOf(b).length() + 1).append(midfix0).append(b1).append(delimiter).append(b).append(')').toString();
    }
}
