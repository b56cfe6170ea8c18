/*
 * Writes a five-value cluster description into the caller's builder: prefix, then first through
 * fifth, each after its label, then the generated command, accepted command and attribute lists,
 * featureMap and clusterRevision, each after a fixed label, and a final ')'. Arguments are listed
 * from fifth down to first, the reverse of output order, so swapping two of them changes the text
 * silently. Anything already in the builder stays at the front of the returned string.
 */
package com.google.home.google;

import com.google.home.matter.serialization.ClusterBitmap;

import java.util.List;

public class zbagp {
   public static String zba(String clusterRevision, ClusterBitmap featureMap, List attributeList, List acceptedCommandList, StringBuilder builder, List generatedCommandList, Object fifth, Object fourth, Object third, Object second, Object first, String prefix, String secondLabel, String thirdLabel, String fourthLabel, String fifthLabel) {
      builder.append(prefix);
      builder.append(first);
      builder.append(secondLabel);
      builder.append(second);
      builder.append(thirdLabel);
      builder.append(third);
      builder.append(fourthLabel);
      builder.append(fourth);
      builder.append(fifthLabel);
      builder.append(fifth);
      // The fixed labels start with ", ", so fifth runs straight into them and needs no separator
      // of its own.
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
