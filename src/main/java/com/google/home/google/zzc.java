package com.google.home.google;

public class zzc {
   public static String zza(Object value, String prefix, byte literalLength) {
      // literalLength is the prefix's length plus one; with the value's length it sizes the buffer,
      // and the extra 1 reserves room for ')'.
      StringBuilder builder = new StringBuilder(literalLength + String.valueOf(value).length() + 1);
      builder.append(prefix);
      builder.append(value);
      builder.append(')');
      return builder.toString();
   }
}
