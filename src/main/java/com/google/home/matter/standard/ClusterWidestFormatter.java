/*
 * Appends sixteen caller-labelled values, t16 down to t1, to the caller's builder, then the fixed
 * cluster tail from generatedCommandList to clusterRevision. Unlike the other cluster formatters,
 * the last character is not a literal ")" but comes from the byte argument b.
 */
package com.google.home.matter.standard;

import com.google.home.matter.serialization.ClusterBitmap;

import java.util.List;

public class ClusterWidestFormatter {
    /**
     * The labels pair as marker-t16, delimiter2-t15, midfix-t14, prefix-t13, delimiter3-t12,
     * delimiter5-t11, suffix-t10, midfix0-t9, delimiter4-t8, midfix1-t7, delimiter-t6 and
     * delimiter1-t5. Then delimiter6 to delimiter9 precede t4 to t1. A mismatched label argument
     * silently names the wrong value.
     */
    public static String format(byte b, String t, ClusterBitmap clusterBitmap, List list, List list1, List list2, Object t1, Object t2, Object t3, Object t4, Object t5, Object t6, Object t7, Object t8, Object t9, Object t10, Object t11, Object t12, Object t13, Object t14, Object t15, StringBuilder stringBuilder, Object t16, String marker, String delimiter, String prefix, String midfix, String suffix, String midfix0, String midfix1, String delimiter1, String delimiter2, String delimiter3, String delimiter4, String delimiter5, String delimiter6, String delimiter7, String delimiter8, String delimiter9) {
        stringBuilder.append(marker);
        stringBuilder.append(t16);
        stringBuilder.append(delimiter2);
        stringBuilder.append(t15);
        stringBuilder.append(midfix);
        stringBuilder.append(t14);
        stringBuilder.append(prefix);
        stringBuilder.append(t13);
        stringBuilder.append(delimiter3);
        stringBuilder.append(t12);
        stringBuilder.append(delimiter5);
        stringBuilder.append(t11);
        stringBuilder.append(suffix);
        stringBuilder.append(t10);
        stringBuilder.append(midfix0);
        stringBuilder.append(t9);
        stringBuilder.append(delimiter4);
        stringBuilder.append(t8);
        stringBuilder.append(midfix1);
        stringBuilder.append(t7);
        stringBuilder.append(delimiter);
        stringBuilder.append(t6);
        stringBuilder.append(delimiter1);
        stringBuilder.append(t5);
        stringBuilder.append(delimiter6);
        stringBuilder.append(t4);
        stringBuilder.append(delimiter7);
        stringBuilder.append(t3);
        stringBuilder.append(delimiter8);
        stringBuilder.append(t2);
        stringBuilder.append(delimiter9);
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
        stringBuilder.append((char)b);
        return stringBuilder.toString();
    }
}
