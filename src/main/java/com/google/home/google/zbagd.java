/*
 * Finishes a cluster's text form in a builder the caller supplies, so any text already in it stays
 * at the front. It appends prefix, then generatedCommandList, then the accepted command,
 * attribute, featureMap and clusterRevision values after their labels, closes with ')' and returns
 * the whole builder.
 */
package com.google.home.google;

import com.google.home.matter.serialization.ClusterBitmap;

import java.util.List;

public class zbagd {
   public static String zba(String clusterRevision, ClusterBitmap featureMap, List attributeList, StringBuilder builder, List acceptedCommandList, List generatedCommandList, String prefix) {
      builder.append(prefix);
      // No label is added here, so the text naming generatedCommandList has to come from prefix or
      // from the builder's earlier contents.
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
