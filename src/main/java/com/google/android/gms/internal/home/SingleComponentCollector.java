/*
 * Collector that narrows each emitted set of parts with the provider's filterParts, using the
 * stored DeviceTypeFactory and tag array. It then emits the only remaining part, or null.
 */
package com.google.android.gms.internal.home;

import com.google.home.DeviceTypeFactory;
import com.google.home.Tag;

import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.FlowCollector;

public final class SingleComponentCollector implements FlowCollector {
    final FlowCollector collector;
    final Tag[] tags;
    final DeviceTypeFactory factory;
    final EntityPartsProvider provider;

    public SingleComponentCollector(FlowCollector flowCollector, EntityPartsProvider entityPartsProvider, DeviceTypeFactory deviceTypeFactory, Tag[] tagArr) {
        this.collector = flowCollector;
        this.provider = entityPartsProvider;
        this.factory = deviceTypeFactory;
        this.tags = tagArr;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        // Each upstream value must be a Set. The same factory and tags are applied to every
        // emission.
        Iterable filterParts = this.provider.filterParts((Set) obj, this.factory, this.tags);
        // singleOrNull yields null both when nothing matches and when several parts match. For
        // example, two matching parts emit null rather than either one, so downstream cannot tell
        // an empty result from an ambiguous one.
        Object emit = this.collector.emit(CollectionsKt.singleOrNull(filterParts), continuation);
        return emit == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? emit : Unit.INSTANCE;
    }
}
