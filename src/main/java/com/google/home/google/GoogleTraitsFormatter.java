/*
 * Appends five caller labels, each followed by a value in reverse parameter order from obj4 down
 * to obj, then ",)", and returns the builder's entire text.
 */
package com.google.home.google;

public class GoogleTraitsFormatter {

  public static String format(
      StringBuilder sb,
      Object obj,
      Object obj1,
      Object obj2,
      Object obj3,
      Object obj4,
      String str,
      String str2,
      String str3,
      String str4,
      String str5) {
    sb.append(str);
    sb.append(obj4);
    sb.append(str2);
    sb.append(obj3);
    sb.append(str3);
    sb.append(obj2);
    sb.append(str4);
    sb.append(obj1);
    sb.append(str5);
    sb.append(obj);
    sb.append(",)");
    return sb.toString();
  }
}
