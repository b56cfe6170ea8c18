/*
 * Extends the caller's builder with metadata, a googleTraits section and a standardTraits section,
 * then returns the builder's whole text; googleTraits is printed six times and standardTraits
 * four, each followed by a caller label.
 */
package com.google.home.google;

import com.google.home.DeviceType;

public class DeviceMetadataTraitsFormatter {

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
      String str6,
      String str7,
      String str8,
      String str9,
      String str10,
      String str11) {
    // Labels are read out of parameter order (str2, str, str9, str10, str4, str3, then str5 to
    // str8 and str11), so callers must fill the slots in that layout.
    sb.append(str2);
    sb.append(metadata);
    sb.append(",googleTraits=");
    sb.append(googleTraits);
    sb.append(str);
    sb.append(googleTraits);
    sb.append(str9);
    sb.append(googleTraits);
    sb.append(str10);
    sb.append(googleTraits);
    sb.append(str4);
    sb.append(googleTraits);
    sb.append(str3);
    sb.append(googleTraits);
    sb.append(str5);
    sb.append(standardTraits);
    sb.append(str6);
    sb.append(standardTraits);
    sb.append(str7);
    sb.append(standardTraits);
    sb.append(str8);
    sb.append(standardTraits);
    sb.append(str11);
    return sb.toString();
  }
}
