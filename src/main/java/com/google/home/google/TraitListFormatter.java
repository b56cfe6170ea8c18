/*
 * Appends three caller labels, each followed by a value from obj2 down to obj, then ",)",
 * returning the builder's full text.
 */
package com.google.home.google;

public class TraitListFormatter {

  public static String format(Object obj, Object obj1, StringBuilder sb, Object obj2, String str, String str2, String str3) {
    sb.append(str);
    sb.append(obj2);
    sb.append(str2);
    sb.append(obj1);
    sb.append(str3);
    sb.append(obj);
    sb.append(",)");
    return sb.toString();
  }
}
