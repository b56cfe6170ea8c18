package com.google.home.google;

public class StructToString {

  /** Writes [str], the value and ')'; b is the extra capacity reserved for the prefix. */
  public static String format(Object obj, String str, byte b) {
    StringBuilder sb = new StringBuilder(String.valueOf(obj).length() + b);
    sb.append(str);
    sb.append(obj);
    sb.append(')');
    return sb.toString();
  }
}
