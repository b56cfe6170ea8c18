/*
 * Writes a two-value cluster description into the caller's builder. It appends prefix, first,
 * secondLabel and second, then the generated command, accepted command and attribute lists,
 * featureMap and clusterRevision, each after its own label, and closes with ')'. The parameters
 * arrive in a different order from the one in which they are written, so callers match them by
 * name. No capacity is set here: the text is appended after whatever the builder already holds.
 */
package com.google.home.google;

import com.google.home.matter.serialization.ClusterBitmap;

import java.util.List;

public class zbagi {
   public static String zba(String clusterRevision, ClusterBitmap featureMap, StringBuilder builder, List attributeList, List acceptedCommandList, List generatedCommandList, Object second, Object first, String prefix, String secondLabel) {
      builder.append(prefix);
      builder.append(first);
      builder.append(secondLabel);
      builder.append(second);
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
