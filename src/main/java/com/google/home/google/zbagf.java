/*
 * Formats prefix + first + secondLabel + second + ')' in a builder presized to the text lengths of
 * both values plus literalLength, with one more slot for ')'. For first "ab", second 7 and
 * literalLength 10, the capacity is 2 + 10 + 1 + 1 = 14.
 */
package com.google.home.google;

public class zbagf {
   public static String zba(Object second, Object first, byte literalLength, String prefix, String secondLabel) {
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
