/*
 * Appends six labelled values, t5 down to t, to the caller's builder and ends with ")".
 */
package com.google.home.matter.standard;

public class ObjectSextFormatter {
    /**
     * Here suffix comes first: suffix-t5, marker-t4, prefix-t3, midfix0-t2, midfix1-t1 and
     * midfix2-t. The label names do not reflect position, so arguments must be matched by this
     * pairing.
     */
    public static String format(Object t, Object t1, StringBuilder stringBuilder, Object t2, Object t3, Object t4, Object t5, String marker, String prefix, String suffix, String midfix0, String midfix1, String midfix2) {
        stringBuilder.append(suffix);
        stringBuilder.append(t5);
        stringBuilder.append(marker);
        stringBuilder.append(t4);
        stringBuilder.append(prefix);
        stringBuilder.append(t3);
        stringBuilder.append(midfix0);
        stringBuilder.append(t2);
        stringBuilder.append(midfix1);
        stringBuilder.append(t1);
        stringBuilder.append(midfix2);
        stringBuilder.append(t);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
