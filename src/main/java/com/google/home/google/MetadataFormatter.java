/*
 * Appends a label, the metadata, then obj twice between caller labels to the given builder,
 * returning all text the builder now holds.
 */
package com.google.home.google;

import com.google.home.DeviceType;

public class MetadataFormatter {

  public static String format(Object obj, StringBuilder sb, DeviceType.Metadata metadata, String str, String str2, String str3, String str4) {
    sb.append(str);
    sb.append(metadata);
    sb.append(str2);
    sb.append(obj);
    sb.append(str3);
    sb.append(obj);
    sb.append(str4);
    return sb.toString();
  }
}
