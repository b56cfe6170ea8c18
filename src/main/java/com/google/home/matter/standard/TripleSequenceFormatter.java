/*
 * Appends t2, t1 and t after marker, prefix and suffix respectively to the caller's builder, ends
 * with ")", and returns the builder's full text, including anything it held before.
 */
package com.google.home.matter.standard;

public class TripleSequenceFormatter {
    public static String format(StringBuilder stringBuilder, Object t, Object t1, Object t2, String marker, String prefix, String suffix) {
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
