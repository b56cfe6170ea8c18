/*
 * Appends three labelled values to the caller's builder (t2, t1 and t, after marker, prefix and
 * suffix), and ends with ",)" instead of ")".
 */
package com.google.home.matter.standard;

public class ObjectTripleTrailingFormatter {
    public static String format(Object t, Object t1, StringBuilder stringBuilder, Object t2, String marker, String prefix, String suffix) {
        stringBuilder.append(marker);
        stringBuilder.append(t2);
        stringBuilder.append(prefix);
        stringBuilder.append(t1);
        stringBuilder.append(suffix);
        stringBuilder.append(t);
        stringBuilder.append(",)");
        return stringBuilder.toString();
    }
}
