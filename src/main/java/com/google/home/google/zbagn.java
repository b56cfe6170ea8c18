/*
 * Joins two strings as prefix + first + secondLabel + second + ')', presizing the builder to both
 * lengths plus literalLength plus one for ')'.
 */
package com.google.home.google;

public class zbagn {
   public static String zba(String second, String first, byte literalLength, String prefix, String secondLabel) {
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
