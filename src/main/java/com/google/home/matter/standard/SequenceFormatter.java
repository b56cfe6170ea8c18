/*
 * Appends delimiter, midfix0, marker, prefix and suffix in that order, then the single value t and
 * ")", to the caller's builder.
 */
package com.google.home.matter.standard;

public class SequenceFormatter {
    public static String format(StringBuilder stringBuilder, Object t, String prefix, String midfix0, String delimiter, String marker, String suffix) {
        return stringBuilder.append(delimiter).append(midfix0).append(marker).append(prefix).append(suffix).append(t).append(')').toString();
    }
}
