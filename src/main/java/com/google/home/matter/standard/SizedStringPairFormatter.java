/*
 * Builds midfix0, t1, delimiter, t and ")" in a new builder sized b + len(t1) + len(t) + 1.
 */
package com.google.home.matter.standard;

public class SizedStringPairFormatter {
    public static String format(String t, String t1, byte b, String midfix0, String delimiter) {
        // A negative total capacity, possible when b is a negative byte such as -128, makes the
        // StringBuilder constructor throw NegativeArraySizeException.
        return new StringBuilder(b + String.valueOf(t1).length() + String.valueOf(t).length() + 1).append(midfix0).append(t1).append(delimiter).append(t).append(')').toString();
    }
}
