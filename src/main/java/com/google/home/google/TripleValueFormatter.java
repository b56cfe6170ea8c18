/*
 * Appends four caller labels, each followed by a value from obj3 down to obj, then ",)", and
 * returns everything the caller's builder now holds.
 */
package com.google.home.google;

public class TripleValueFormatter {

  public static String format(Object obj, StringBuilder sb, Object obj1, Object obj2, Object obj3, String str, String str2, String str3, String str4) {
    sb.append(str);
    sb.append(obj3);
    sb.append(str2);
    sb.append(obj2);
    sb.append(str3);
    sb.append(obj1);
    sb.append(str4);
    sb.append(obj);
    sb.append(",)");
    return sb.toString();
  }
}
