/*
 * Appends five caller-labelled values, t5 down to t1, to the caller's builder. It then adds the
 * fixed cluster tail naming generatedCommandList, acceptedCommandList, attributeList, featureMap
 * and clusterRevision, and a final ")".
 */
package com.google.home.matter.standard;

import com.google.home.matter.serialization.ClusterBitmap;

import java.util.List;

public class ClusterMediumFormatter {
    /**
     * The pairing is marker-t5, midfix0-t4, delimiter-t3, midfix1-t2 and midfix2-t1. The builder
     * parameter sits between list1 and list2 in the signature, so positional arguments must follow
     * it exactly. Earlier builder text is kept.
     */
    public static String format(String t, ClusterBitmap clusterBitmap, List list, List list1, StringBuilder stringBuilder, List list2, Object t1, Object t2, Object t3, Object t4, Object t5, String marker, String midfix0, String delimiter, String midfix1, String midfix2) {
        stringBuilder.append(marker);
        stringBuilder.append(t5);
        stringBuilder.append(midfix0);
        stringBuilder.append(t4);
        stringBuilder.append(delimiter);
        stringBuilder.append(t3);
        stringBuilder.append(midfix1);
        stringBuilder.append(t2);
        stringBuilder.append(midfix2);
        stringBuilder.append(t1);
        stringBuilder.append(", generatedCommandList=");
        stringBuilder.append(list2);
        stringBuilder.append(", acceptedCommandList=");
        stringBuilder.append(list1);
        stringBuilder.append(", attributeList=");
        stringBuilder.append(list);
        stringBuilder.append(", featureMap=");
        stringBuilder.append(clusterBitmap);
        stringBuilder.append(", clusterRevision=");
        stringBuilder.append(t);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
