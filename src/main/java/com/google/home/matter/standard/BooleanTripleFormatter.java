/*
 * Appends three booleans to the caller's builder in the order b2, b1, b, labelled by marker,
 * prefix and suffix respectively, and ends with ")".
 */
package com.google.home.matter.standard;

public class BooleanTripleFormatter {
    /**
     * The builder is mutated and not cleared, so its earlier text leads the result.
     */
    public static String format(StringBuilder stringBuilder, boolean b, boolean b1, boolean b2, String marker, String prefix, String suffix) {
        stringBuilder.append(marker);
        stringBuilder.append(b2);
        stringBuilder.append(prefix);
        stringBuilder.append(b1);
        stringBuilder.append(suffix);
        stringBuilder.append(b);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
