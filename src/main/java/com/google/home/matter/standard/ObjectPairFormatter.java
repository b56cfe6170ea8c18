/*
 * Chains three label strings (prefix, marker, suffix), then t1, midfix0, t and ")" onto the
 * caller's builder, and returns the whole text.
 */
package com.google.home.matter.standard;

public class ObjectPairFormatter {
    public static String format(StringBuilder stringBuilder, Object t, Object t1, String marker, String prefix, String suffix, String midfix0) {
        return stringBuilder.append(prefix).append(marker).append(suffix).append(t1).append(midfix0).append(t).append(')').toString();
    }
}
