/*
 * Renders two booleans between caller text pieces, ending with ')'.
 */
package com.google.home.google;

public class BooleanPairFormatter {

  public static String format(boolean z, boolean z2, byte b, String str, String str2) {
    // Sets only the starting size, e.g. false, true, b=10 gives 5+10+4+1=20.
    StringBuilder sb =
        new StringBuilder(String.valueOf(z2).length() + b + String.valueOf(z).length() + 1);
    sb.append(str);
    sb.append(z2);
    sb.append(str2);
    sb.append(z);
    sb.append(')');
    return sb.toString();
  }
}
