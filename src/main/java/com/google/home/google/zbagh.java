/*
 * Formats prefix + first + secondLabel + second + ')', with capacity from both texts plus
 * literalLength plus one; a null value counts as "null", four characters.
 */
package com.google.home.google;

public class zbagh {
   public static String zba(String second, Object first, byte literalLength, String prefix, String secondLabel) {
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
