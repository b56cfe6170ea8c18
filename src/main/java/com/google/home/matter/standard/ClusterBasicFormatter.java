/*
 * Writes a cluster-style summary into the caller's builder. Two caller-labelled values come first,
 * then four fixed labels for the command lists, attribute list, feature map and revision, then
 * ")".
 */
package com.google.home.matter.standard;

import com.google.home.matter.serialization.ClusterBitmap;

import java.util.List;

public class ClusterBasicFormatter {
    /**
     * The leading values go t2 then t1, after prefix and midfix. After them, list2 is shown as
     * generatedCommandList, list1 as acceptedCommandList, list as attributeList and t as
     * clusterRevision. Each goes through StringBuilder.append, so a null list prints "null" and a
     * list prints through its toString, e.g. "[0, 1]".
     */
    public static String format(String t, ClusterBitmap clusterBitmap, StringBuilder stringBuilder, List list, List list1, List list2, Object t1, Object t2, String prefix, String midfix) {
        stringBuilder.append(prefix);
        stringBuilder.append(t2);
        stringBuilder.append(midfix);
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
