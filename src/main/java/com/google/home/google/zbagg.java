/*
 * Formats prefix + first + secondLabel + second + ')', sizing the builder from first's text,
 * literalLength, and 4 or 5 for "true" or "false", plus one for ')'.
 */
package com.google.home.google;

public class zbagg {
   public static String zba(boolean second, Object first, byte literalLength, String prefix, String secondLabel) {
      int capacity = String.valueOf(first).length() + literalLength + String.valueOf(second).length();
      StringBuilder builder = new StringBuilder(capacity + 1);
      builder.append(prefix);
      builder.append(first);
      builder.append(secondLabel);
      builder.append(second);
      builder.append(')');
      return builder.toString();
   }
}
