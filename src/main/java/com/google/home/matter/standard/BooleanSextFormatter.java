/*
 * Appends seven booleans, b6 down to b, each after its label, to the caller's builder and closes
 * with ")". The pairing is prefix-b6, marker-b5, barrier-b4, delimiter-b3, midfix-b2, suffix-b1
 * and suffix1-b.
 */
package com.google.home.matter.standard;

public class BooleanSextFormatter {
    /**
     * Prior builder contents are kept in front. A null label string appears as "null", so callers
     * must supply every label, including separators such as ", x=".
     */
    public static String format(boolean b, boolean b1, StringBuilder stringBuilder, boolean b2, boolean b3, boolean b4, boolean b5, boolean b6, String barrier, String delimiter, String prefix, String marker, String midfix, String suffix, String suffix1) {
        stringBuilder.append(prefix);
        stringBuilder.append(b6);
        stringBuilder.append(marker);
        stringBuilder.append(b5);
        stringBuilder.append(barrier);
        stringBuilder.append(b4);
        stringBuilder.append(delimiter);
        stringBuilder.append(b3);
        stringBuilder.append(midfix);
        stringBuilder.append(b2);
        stringBuilder.append(suffix);
        stringBuilder.append(b1);
        stringBuilder.append(suffix1);
        stringBuilder.append(b);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
