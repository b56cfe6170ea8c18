/*
 * Appends five labelled values, t4 down to t, to the caller's builder, then ")".
 */
package com.google.home.matter.standard;

public class NineFieldStringFormatter {
    /**
     * The pairing is prefix0-t4, delimiter1-t3, delimiter2-t2, delimiter3-t1 and suffix-t. The
     * builder is mutated in place, so earlier text leads the result.
     */
    public static String format(String t, Object t1, Object t2, StringBuilder stringBuilder, Object t3, Object t4, String prefix0, String delimiter1, String delimiter2, String delimiter3, String suffix) {
        stringBuilder.append(prefix0);
        stringBuilder.append(t4);
        stringBuilder.append(delimiter1);
        stringBuilder.append(t3);
        stringBuilder.append(delimiter2);
        stringBuilder.append(t2);
        stringBuilder.append(delimiter3);
        stringBuilder.append(t1);
        stringBuilder.append(suffix);
        stringBuilder.append(t);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
