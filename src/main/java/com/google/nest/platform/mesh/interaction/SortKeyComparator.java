/*
 * Orders GraphNode objects by getSortKey using compareValues, which ranks a null key before any
 * non-null key.
 */
package com.google.nest.platform.mesh.interaction;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class SortKeyComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((GraphNode) first).getSortKey(), ((GraphNode) second).getSortKey());
    }
}
