/*
 * Writes prefix, marker and suffix back to back, then t2, t1 and t separated by midfix0 and
 * midfix1, then ")", into the caller's builder.
 */
package com.google.home.matter.standard;

public class ObjectTripleFormatter {
    /**
     * Three strings precede t2 with no value between them, so together they form its label.
     */
    public static String format(Object t, Object t1, Object t2, StringBuilder stringBuilder, String marker, String prefix, String suffix, String midfix0, String midfix1) {
        stringBuilder.append(prefix);
        stringBuilder.append(marker);
        stringBuilder.append(suffix);
        stringBuilder.append(t2);
        stringBuilder.append(midfix0);
        stringBuilder.append(t1);
        stringBuilder.append(midfix1);
        stringBuilder.append(t);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
