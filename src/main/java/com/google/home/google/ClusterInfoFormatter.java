/*
 * Writes a cluster description into a caller-supplied builder: four caller labels each followed by
 * a value, then the generated and accepted command lists, the attribute list, the feature map and
 * the revision, ending with ')'.
 */
package com.google.home.google;

import com.google.home.matter.serialization.ClusterBitmap;

import java.util.List;

public class ClusterInfoFormatter {

  public static String format(
      String str,
      ClusterBitmap clusterBitmap,
      List list,
      List list1,
      List list2,
      Object obj,
      Object obj1,
      StringBuilder sb,
      Object obj2,
      Object obj3,
      String str1,
      String str2,
      String str3,
      String str4) {
    // Values go out in reverse of parameter order, obj3 first, and any text already in sb stays at
    // the front of the returned string.
    sb.append(str1);
    sb.append(obj3);
    sb.append(str2);
    sb.append(obj2);
    sb.append(str3);
    sb.append(obj1);
    sb.append(str4);
    sb.append(obj);
    sb.append(", generatedCommandList=");
    sb.append(list2);
    sb.append(", acceptedCommandList=");
    sb.append(list1);
    sb.append(", attributeList=");
    sb.append(list);
    sb.append(", featureMap=");
    sb.append(clusterBitmap);
    sb.append(", clusterRevision=");
    sb.append(str);
    sb.append(')');
    return sb.toString();
  }
}
