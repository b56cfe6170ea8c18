/*
 * Appends three strings t2, t1 and t, labelled by marker, prefix and suffix, to the caller's
 * builder and closes with ")".
 */
package com.google.home.matter.standard;

public class StringSixFormatter {
    /**
     * Null strings appear as "null", and the builder keeps any earlier text at the front.
     */
    public static String format(StringBuilder stringBuilder, String t, String t1, String t2, String marker, String prefix, String suffix) {
        stringBuilder.append(marker);
        stringBuilder.append(t2);
        stringBuilder.append(prefix);
        stringBuilder.append(t1);
        stringBuilder.append(suffix);
        stringBuilder.append(t);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
