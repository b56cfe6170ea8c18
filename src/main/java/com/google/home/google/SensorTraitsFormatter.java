/*
 * Continues a device description in the caller's builder: standardTraits is printed seven times
 * and googleTraits fourteen times, each followed by a field label taken from caller strings or
 * fixed text such as ".smokeCoAlarm", and the builder's whole text is returned.
 */
package com.google.home.google;

public class SensorTraitsFormatter {

  public static String format(
      Object googleTraits,
      StringBuilder sb,
      Object standardTraits,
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
      String str11,
      String str12,
      String str13,
      String str14) {
    // Output starts with standardTraits itself, so any opening label must already be in sb; the
    // labels after it are str7, str, str2, str8, str4, str5, then str3.
    sb.append(standardTraits);
    sb.append(str7);
    sb.append(standardTraits);
    sb.append(str);
    sb.append(standardTraits);
    sb.append(str2);
    sb.append(standardTraits);
    sb.append(str8);
    sb.append(standardTraits);
    sb.append(str4);
    sb.append(standardTraits);
    sb.append(str5);
    sb.append(standardTraits);
    sb.append(str3);
    sb.append(googleTraits);
    sb.append(str6);
    sb.append(googleTraits);
    // Literal labels cover smokeCoAlarm through carbonDioxideConcentrationMeasurement; the
    // remaining googleTraits labels come from str9 to str14, and str14 ends the text.
    sb.append(".smokeCoAlarm,carbonMonoxideConcentrationMeasurement=");
    sb.append(googleTraits);
    sb.append(".carbonMonoxideConcentrationMeasurement,airQuality=");
    sb.append(googleTraits);
    sb.append(".airQuality,hepaFilterMonitoring=");
    sb.append(googleTraits);
    sb.append(".hepaFilterMonitoring,pressureMeasurement=");
    sb.append(googleTraits);
    sb.append(".pressureMeasurement,flowMeasurement=");
    sb.append(googleTraits);
    sb.append(".flowMeasurement,illuminanceMeasurement=");
    sb.append(googleTraits);
    sb.append(".illuminanceMeasurement,carbonDioxideConcentrationMeasurement=");
    sb.append(googleTraits);
    sb.append(str9);
    sb.append(googleTraits);
    sb.append(str10);
    sb.append(googleTraits);
    sb.append(str11);
    sb.append(googleTraits);
    sb.append(str12);
    sb.append(googleTraits);
    sb.append(str13);
    sb.append(googleTraits);
    sb.append(str14);
    return sb.toString();
  }
}
