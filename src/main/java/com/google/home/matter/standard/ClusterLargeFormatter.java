/*
 * Appends eleven caller-labelled values, t11 down to t1, to the caller's builder. It then adds the
 * fixed cluster tail of generatedCommandList, acceptedCommandList, attributeList, featureMap and
 * clusterRevision, then ")". Each label string goes right before its value, so the labels decide
 * the field names and separators of the output.
 */
package com.google.home.matter.standard;

import com.google.home.matter.serialization.ClusterBitmap;

import java.util.List;

public class ClusterLargeFormatter {
    /**
     * The labels do not follow parameter order. midfix precedes t11, delimiter1 t10, delimiter2
     * t9, delimiter5 t8, delimiter3 t7, barrier t6 and delimiter4 t5, then delimiter6 to
     * delimiter9 precede t4 to t1. Swapping two label arguments therefore puts names on the wrong
     * values.
     */
    public static String format(String t, StringBuilder stringBuilder, ClusterBitmap clusterBitmap, List list, List list1, List list2, Object t1, Object t2, Object t3, Object t4, Object t5, Object t6, Object t7, Object t8, Object t9, Object t10, Object t11, String barrier, String delimiter1, String delimiter2, String delimiter3, String delimiter4, String delimiter5, String midfix, String delimiter6, String delimiter7, String delimiter8, String delimiter9) {
        stringBuilder.append(midfix);
        stringBuilder.append(t11);
        stringBuilder.append(delimiter1);
        stringBuilder.append(t10);
        stringBuilder.append(delimiter2);
        stringBuilder.append(t9);
        stringBuilder.append(delimiter5);
        stringBuilder.append(t8);
        stringBuilder.append(delimiter3);
        stringBuilder.append(t7);
        stringBuilder.append(barrier);
        stringBuilder.append(t6);
        stringBuilder.append(delimiter4);
        stringBuilder.append(t5);
        stringBuilder.append(delimiter6);
        stringBuilder.append(t4);
        stringBuilder.append(delimiter7);
        stringBuilder.append(t3);
        stringBuilder.append(delimiter8);
        stringBuilder.append(t2);
        stringBuilder.append(delimiter9);
        stringBuilder.append(t1);
        // From here on the labels are literal. list2, list1 and list are printed as generated
        // commands, accepted commands and attributes in that order, and t comes last as the
        // revision.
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
