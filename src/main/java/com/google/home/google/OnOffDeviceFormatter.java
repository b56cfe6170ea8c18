/*
 * Writes a device description into the caller's builder: caller labels around metadata and
 * googleTraits, which is printed four times, then fixed text for the standardTraits fields onOff
 * and operationalState.
 */
package com.google.home.google;

import com.google.home.DeviceType;

public class OnOffDeviceFormatter {

  public static String format(
      Object standardTraits,
      StringBuilder sb,
      Object googleTraits,
      DeviceType.Metadata metadata,
      String str,
      String str2,
      String str3,
      String str4,
      String str5) {
    sb.append(str5);
    sb.append(metadata);
    sb.append(",googleTraits=");
    sb.append(googleTraits);
    sb.append(str2);
    sb.append(googleTraits);
    sb.append(str);
    sb.append(googleTraits);
    sb.append(str3);
    sb.append(googleTraits);
    sb.append(str4);
    sb.append(standardTraits);
    // The fixed text ends with ",),)", closing the standardTraits group and the whole description.
    sb.append("(onOff=");
    sb.append(standardTraits);
    sb.append(".onOff,operationalState=");
    sb.append(standardTraits);
    sb.append(".operationalState,),)");
    return sb.toString();
  }
}
