/*
 * Formats prefix + first + secondLabel + second + ')' with capacity from first's and second's text
 * plus literalLength and one slot for ')', so "abc" with 42 and literalLength 9 gives 15.
 */
package com.google.home.google;

public class zbagm {
   public static String zba(Object second, String first, byte literalLength, String prefix, String secondLabel) {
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
