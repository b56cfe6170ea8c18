/*
 * Appends six labelled values to the caller's builder in the order t3, t2, list1, list, t1, t, and
 * closes with ")".
 */
package com.google.home.matter.standard;

import java.util.List;

public class ListArgsFormatter {
    /**
     * The pairing is marker-t3, prefix-t2, midfix-list1, prefix1-list, midfix1-t1 and suffix-t.
     * Lists print through their toString, e.g. "[1, 2]", and null values print as "null".
     */
    public static String format(String t, Object t1, StringBuilder stringBuilder, List list, List list1, Object t2, Object t3, String prefix, String midfix, String marker, String prefix1, String midfix1, String suffix) {
        stringBuilder.append(marker);
        stringBuilder.append(t3);
        stringBuilder.append(prefix);
        stringBuilder.append(t2);
        stringBuilder.append(midfix);
        stringBuilder.append(list1);
        stringBuilder.append(prefix1);
        stringBuilder.append(list);
        stringBuilder.append(midfix1);
        stringBuilder.append(t1);
        stringBuilder.append(suffix);
        stringBuilder.append(t);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
