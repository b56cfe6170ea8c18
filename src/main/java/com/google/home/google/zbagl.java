/*
 * Returns prefix + value + ')' using a builder sized to value's length plus literalLength; a null
 * String counts as four characters.
 */
package com.google.home.google;

public class zbagl {
   public static String zba(String value, String prefix, byte literalLength) {
      int capacity = String.valueOf(value).length() + literalLength;
      StringBuilder builder = new StringBuilder(capacity);
      builder.append(prefix);
      builder.append(value);
      builder.append(')');
      return builder.toString();
   }
}
