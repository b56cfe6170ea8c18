/*
 * Appends three caller label/value pairs, then the generated and accepted command lists, the
 * attribute list, the feature map and the revision, to the caller's builder and returns all of its
 * contents.
 */
package com.google.home.google;

import com.google.home.matter.serialization.ClusterBitmap;

import java.util.List;

public class ClusterInfoShortFormatter {

  public static String format(
      String str4,
      ClusterBitmap clusterBitmap,
      List list,
      List list1,
      List list2,
      Object obj,
      Object obj1,
      StringBuilder sb,
      Object obj2,
      String str,
      String str2,
      String str3) {
    sb.append(str);
    sb.append(obj2);
    sb.append(str2);
    sb.append(obj1);
    sb.append(str3);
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
    // The revision arrives as text and is appended as given; a null prints as "null".
    sb.append(str4);
    sb.append(')');
    return sb.toString();
  }
}
