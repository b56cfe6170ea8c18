/*
 * Appends four booleans to a caller-supplied builder, each after its own label string, and closes
 * with ")". Values go out in reverse parameter order, b3 first and b last, so marker labels b3 and
 * midfix0 labels b.
 */
package com.google.home.matter.standard;

public class BooleanQuadFormatter {
    /**
     * The builder is not cleared, so any text already in it starts the result, and a null label
     * appends "null".
     */
    public static String format(boolean b, boolean b1, boolean b2, StringBuilder stringBuilder, boolean b3, String marker, String prefix, String suffix, String midfix0) {
        stringBuilder.append(marker);
        stringBuilder.append(b3);
        stringBuilder.append(prefix);
        stringBuilder.append(b2);
        stringBuilder.append(suffix);
        stringBuilder.append(b1);
        stringBuilder.append(midfix0);
        stringBuilder.append(b);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
