/*
 * Builds the same fixed cluster tail as the other cluster formatters, preceded by four
 * caller-labelled values t4, t3, t2 and t1. The fixed part reads generatedCommandList,
 * acceptedCommandList, attributeList, featureMap and clusterRevision in that order, then ")".
 */
package com.google.home.matter.standard;

import com.google.home.matter.serialization.ClusterBitmap;

import java.util.List;

public class ClusterCompactFormatter {
    /**
     * The labels pair as marker-t4, delimiter-t3, midfix-t2 and midfix1-t1. clusterBitmap is
     * rendered through its own toString, and text already in the builder stays at the front.
     */
    public static String format(String t, ClusterBitmap clusterBitmap, List list, List list1, List list2, Object t1, Object t2, StringBuilder stringBuilder, Object t3, Object t4, String marker, String delimiter, String midfix, String midfix1) {
        stringBuilder.append(marker);
        stringBuilder.append(t4);
        stringBuilder.append(delimiter);
        stringBuilder.append(t3);
        stringBuilder.append(midfix);
        stringBuilder.append(t2);
        stringBuilder.append(midfix1);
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
