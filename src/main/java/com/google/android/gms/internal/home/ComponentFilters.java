/*
 * Selects the components whose schema names the given entity as parent and returns them as a new
 * list ordered by ComponentImpl's comparator. The public method only forwards to the private
 * filter-and-sort routine.
 */
package com.google.android.gms.internal.home;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ComponentFilters {
    public static final List filterByEntityId(String entityId, Collection components) {
        return filterAndSort(entityId, components);
    }

    // Keeps the components belonging to the given entity, sorted by the component order
    private static final List filterAndSort(String entityId, Collection components) {
        Iterable iterable = (Iterable) components;
        Collection matching = new ArrayList<>();
        for (Object component : iterable) {
            // Every element must be a ComponentImpl, because any other element makes this cast
            // throw.
            String componentEntityId = ((ComponentImpl) component).getSchema().getParentEntityId();
            // A null parent id never matches, even when entityId is null, so components without a
            // parent are always dropped.
            if (componentEntityId == null ? false : componentEntityId.equals(entityId)) {
                matching.add(component);
            }
        }
        return CollectionsKt.sortedWith(matching, ComponentImpl.getComparator());
    }
}
