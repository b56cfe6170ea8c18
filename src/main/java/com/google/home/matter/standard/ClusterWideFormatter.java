/*
 * Appends six caller-labelled values, t6 down to t1, to the caller's builder. It then adds the
 * fixed cluster tail naming generatedCommandList, acceptedCommandList, attributeList, featureMap
 * and clusterRevision, and ends with ")".
 */
package com.google.home.matter.standard;

import com.google.home.matter.serialization.ClusterBitmap;

import java.util.List;

public class ClusterWideFormatter {
    /**
     * The pairing is marker-t6, delimiter-t5, prefix-t4, midfix-t3, suffix-t2 and midfix0-t1. Null
     * values print as "null". The builder is neither cleared nor copied, so reusing it across
     * calls joins the outputs.
     */
    public static String format(String t, ClusterBitmap clusterBitmap, List list, List list1, List list2, Object t1, StringBuilder stringBuilder, Object t2, Object t3, Object t4, Object t5, Object t6, String marker, String delimiter, String prefix, String midfix, String suffix, String midfix0) {
        stringBuilder.append(marker);
        stringBuilder.append(t6);
        stringBuilder.append(delimiter);
        stringBuilder.append(t5);
        stringBuilder.append(prefix);
        stringBuilder.append(t4);
        stringBuilder.append(midfix);
        stringBuilder.append(t3);
        stringBuilder.append(suffix);
        stringBuilder.append(t2);
        stringBuilder.append(midfix0);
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
