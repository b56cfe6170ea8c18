/*
 * Collector that maps each emitted list of trait ids through
 * DefaultSpacesProvider.toDefaultSpaces, using the stored provider, and forwards the results
 * downstream as a set.
 */
package com.google.android.gms.internal.home;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.FlowCollector;

public final class DefaultSpacesCollector implements FlowCollector {
    final FlowCollector collector;
    final DefaultSpacesProvider provider;

    public DefaultSpacesCollector(FlowCollector flowCollector, DefaultSpacesProvider defaultSpacesProvider) {
        this.collector = flowCollector;
        this.provider = defaultSpacesProvider;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        Iterable iterable = (List) obj;
        // Because the input is a List, the capacity is its size; the default of 10 applies only to
        // iterables that are not collections.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator iterator = iterable.iterator();
        while (iterator.hasNext()) {
            // Each element must be a TraitId; the provider is passed explicitly to the static
            // mapping helper on every call.
            arrayList.add(DefaultSpacesProvider.toDefaultSpaces(this.provider, (TraitId) iterator.next()));
        }
        // toSet drops equal results, so two ids that map to equal values give one entry. For
        // example, three ids mapping to A, B, A emit the set {A, B}, kept in first-seen order.
        Object emit = this.collector.emit(CollectionsKt.toSet(arrayList), continuation);
        return emit == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? emit : Unit.INSTANCE;
    }
}
