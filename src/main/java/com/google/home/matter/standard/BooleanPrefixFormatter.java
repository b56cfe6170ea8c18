/*
 * Renders prefix, then the boolean as "true" or "false", then ")" into a new builder whose
 * capacity is b1 plus the boolean's text length, so b1 = 10 with true sizes it to 14.
 */
package com.google.home.matter.standard;

public class BooleanPrefixFormatter {
    public static String format(boolean b, String prefix, byte b1) {
        return new StringBuilder(b1 + String.valueOf(b).length()).append(prefix).append(b).append(')').toString();
    }
}
