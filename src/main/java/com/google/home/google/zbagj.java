/*
 * Returns prefix + value + ')' from a builder presized to value's text length plus literalLength,
 * with no extra slot reserved for ')'.
 */
package com.google.home.google;

public class zbagj {
   public static String zba(Object value, String prefix, byte literalLength) {
      int capacity = String.valueOf(value).length() + literalLength;
      StringBuilder builder = new StringBuilder(capacity);
      builder.append(prefix);
      builder.append(value);
      builder.append(')');
      return builder.toString();
   }
}
