/*
 * Writes a device description into the caller's builder: caller labels around metadata and
 * googleTraits, then fixed text naming extendedOperationalState and the standardTraits fields
 * onOff and operationalState.
 */
package com.google.home.google;

import com.google.home.DeviceType;

public class ExtendedOperationalStateFormatter {

  public static String format(
      Object standardTraits,
      Object googleTraits,
      StringBuilder sb,
      DeviceType.Metadata metadata,
      String str,
      String str2,
      String str3) {
    sb.append(str3);
    sb.append(metadata);
    sb.append(",googleTraits=");
    sb.append(googleTraits);
    sb.append(str);
    sb.append(googleTraits);
    sb.append(str2);
    sb.append(googleTraits);
    // Each trait field is shown as the object's text plus a literal suffix, e.g. googleTraits
    // printing as G yields "G.extendedOperationalState".
    sb.append(".extendedOperationalState,),");
    sb.append("standardTraits=");
    sb.append(standardTraits);
    sb.append("(");
    sb.append("onOff=");
    sb.append(standardTraits);
    sb.append(".onOff,");
    sb.append("operationalState=");
    sb.append(standardTraits);
    sb.append(".operationalState,");
    sb.append("),");
    sb.append(")");
    return sb.toString();
  }
}
