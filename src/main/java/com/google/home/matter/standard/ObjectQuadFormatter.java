/*
 * Appends four labelled values, t3 down to t, to the caller's builder, and closes with ")".
 */
package com.google.home.matter.standard;

public class ObjectQuadFormatter {
    /**
     * The pairing is marker-t3, prefix-t2, suffix-t1 and midfix0-t. Null values print as "null",
     * and earlier builder text is kept.
     */
    public static String format(Object t, Object t1, Object t2, StringBuilder stringBuilder, Object t3, String marker, String prefix, String suffix, String midfix0) {
        stringBuilder.append(marker);
        stringBuilder.append(t3);
        stringBuilder.append(prefix);
        stringBuilder.append(t2);
        stringBuilder.append(suffix);
        stringBuilder.append(t1);
        stringBuilder.append(midfix0);
        stringBuilder.append(t);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
