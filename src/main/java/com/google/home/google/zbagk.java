/*
 * Writes a one-value cluster description into the caller's builder: prefix and value, then the
 * generated command, accepted command and attribute lists, featureMap and clusterRevision after
 * their labels, and a closing ')'. Existing builder text stays in front, and the parameter order
 * differs from the order of output.
 */
package com.google.home.google;

import com.google.home.matter.serialization.ClusterBitmap;

import java.util.List;

public class zbagk {
   public static String zba(String clusterRevision, ClusterBitmap featureMap, StringBuilder builder, List attributeList, List acceptedCommandList, List generatedCommandList, Object value, String prefix) {
      builder.append(prefix);
      builder.append(value);
      builder.append(", generatedCommandList=");
      builder.append(generatedCommandList);
      builder.append(", acceptedCommandList=");
      builder.append(acceptedCommandList);
      builder.append(", attributeList=");
      builder.append(attributeList);
      builder.append(", featureMap=");
      builder.append(featureMap);
      builder.append(", clusterRevision=");
      builder.append(clusterRevision);
      builder.append(')');
      String result = builder.toString();
      return result;
   }
}
