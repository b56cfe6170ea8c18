/*
 * Appends three caller-labelled values, t3, t2 and t1, to the caller's builder, then the fixed
 * cluster tail from generatedCommandList through clusterRevision, and closes with ")".
 */
package com.google.home.matter.standard;

import com.google.home.matter.serialization.ClusterBitmap;

import java.util.List;

public class ClusterSmallFormatter {
    /**
     * The pairing is marker-t3, prefix-t2 and suffix-t1. For example, marker "C(a=", prefix ", b="
     * and suffix ", c=" with t3=1, t2=2, t1=3 start the text as "C(a=1, b=2, c=3,
     * generatedCommandList=".
     */
    public static String format(String t, ClusterBitmap clusterBitmap, List list, List list1, List list2, Object t1, Object t2, StringBuilder stringBuilder, Object t3, String marker, String prefix, String suffix) {
        stringBuilder.append(marker);
        stringBuilder.append(t3);
        stringBuilder.append(prefix);
        stringBuilder.append(t2);
        stringBuilder.append(suffix);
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
