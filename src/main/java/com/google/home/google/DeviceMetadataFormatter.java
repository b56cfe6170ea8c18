/*
 * Appends a label, the metadata and a googleTraits section to the caller's builder and returns all
 * of its text; googleTraits is printed three times and standardTraits twice, each followed by a
 * caller label.
 */
package com.google.home.google;

import com.google.home.DeviceType;

public class DeviceMetadataFormatter {

  public static String format(
      Object standardTraits,
      Object googleTraits,
      StringBuilder sb,
      DeviceType.Metadata metadata,
      String str,
      String str2,
      String str3,
      String str4,
      String str5,
      String str6) {
    sb.append(str);
    sb.append(metadata);
    sb.append(",googleTraits=");
    sb.append(googleTraits);
    sb.append(str2);
    sb.append(googleTraits);
    sb.append(str3);
    sb.append(googleTraits);
    sb.append(str4);
    sb.append(standardTraits);
    sb.append(str5);
    sb.append(standardTraits);
    sb.append(str6);
    return sb.toString();
  }
}
