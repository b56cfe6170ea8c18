/*
 * Appends five booleans to the caller's builder, each preceded by its label, and ends with ")".
 * The order runs from b4 down to b, so prefix labels b4 and suffix labels b.
 */
package com.google.home.matter.standard;

public class BooleanSequenceFormatter {
    /**
     * Existing builder contents stay at the front, and the same builder holds the full text
     * afterwards. For example, prefix "X(a=" with b4 true starts the output as "X(a=true".
     */
    public static String format(boolean b, boolean b1, boolean b2, StringBuilder stringBuilder, boolean b3, boolean b4, String prefix, String midfix, String barrier, String marker, String suffix) {
        stringBuilder.append(prefix);
        stringBuilder.append(b4);
        stringBuilder.append(midfix);
        stringBuilder.append(b3);
        stringBuilder.append(barrier);
        stringBuilder.append(b2);
        stringBuilder.append(marker);
        stringBuilder.append(b1);
        stringBuilder.append(suffix);
        stringBuilder.append(b);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
