/*
 * Appends six booleans, b5 down to b, to the caller's builder, each after one label string, then
 * closes with ")". Labels pair as prefix-b5, barrier-b4, delimiter-b3, midfix-b2, marker-b1 and
 * suffix-b.
 */
package com.google.home.matter.standard;

public class BooleanSevenFormatter {
    /**
     * The builder keeps any earlier text and is not reset after its string is returned, so reusing
     * it across calls concatenates results.
     */
    public static String format(boolean b, boolean b1, StringBuilder stringBuilder, boolean b2, boolean b3, boolean b4, boolean b5, String barrier, String delimiter, String prefix, String midfix, String marker, String suffix) {
        stringBuilder.append(prefix);
        stringBuilder.append(b5);
        stringBuilder.append(barrier);
        stringBuilder.append(b4);
        stringBuilder.append(delimiter);
        stringBuilder.append(b3);
        stringBuilder.append(midfix);
        stringBuilder.append(b2);
        stringBuilder.append(marker);
        stringBuilder.append(b1);
        stringBuilder.append(suffix);
        stringBuilder.append(b);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
