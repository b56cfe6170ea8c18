/*
 * Appends five labelled values, t4 down to t, to the caller's builder, and ends with the two
 * characters ",)" rather than ")".
 */
package com.google.home.matter.standard;

public class ObjectQuintTrailingFormatter {
    /**
     * The pairing is marker-t4, prefix-t3, suffix-t2, midfix0-t1 and midfix1-t. So a last value of
     * 5 yields an ending of "5,)".
     */
    public static String format(StringBuilder stringBuilder, Object t, Object t1, Object t2, Object t3, Object t4, String marker, String prefix, String suffix, String midfix0, String midfix1) {
        stringBuilder.append(marker);
        stringBuilder.append(t4);
        stringBuilder.append(prefix);
        stringBuilder.append(t3);
        stringBuilder.append(suffix);
        stringBuilder.append(t2);
        stringBuilder.append(midfix0);
        stringBuilder.append(t1);
        stringBuilder.append(midfix1);
        stringBuilder.append(t);
        stringBuilder.append(",)");
        return stringBuilder.toString();
    }
}
