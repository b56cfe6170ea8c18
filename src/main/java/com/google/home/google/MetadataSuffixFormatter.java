/*
 * Appends a label and the metadata, then obj three times, each followed by a caller label, to the
 * given builder and returns the builder's complete text.
 */
package com.google.home.google;

import com.google.home.DeviceType;

public class MetadataSuffixFormatter {

  public static String format(Object obj, StringBuilder sb, DeviceType.Metadata metadata, String str, String str2, String str3, String str4, String str5) {
    sb.append(str);
    sb.append(metadata);
    sb.append(str2);
    sb.append(obj);
    sb.append(str3);
    sb.append(obj);
    sb.append(str4);
    sb.append(obj);
    sb.append(str5);
    return sb.toString();
  }
}
