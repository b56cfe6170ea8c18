/*
 * Returns str, then z, then ')'; b only pads the builder's starting capacity.
 */
package com.google.home.google;

public class BooleanValueFormatter {

  public static String format(boolean z, String str, byte b) {
    StringBuilder sb = new StringBuilder(String.valueOf(z).length() + b);
    sb.append(str);
    sb.append(z);
    sb.append(')');
    return sb.toString();
  }
}
