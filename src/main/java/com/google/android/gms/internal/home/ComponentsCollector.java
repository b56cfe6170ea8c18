/*
 * Flow collector that maps each emitted collection of components to a type set for one entity and
 * forwards it. It first keeps the components of the provider's entity, then hands them with the
 * provider's resolver to DecommissionMapper. ComponentsFlow creates one of these per collection.
 */
package com.google.android.gms.internal.home;

import java.util.Collection;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.FlowCollector;

public final class ComponentsCollector implements FlowCollector {
    final FlowCollector collector;
    final EntityPartsProvider provider;

    public ComponentsCollector(FlowCollector flowCollector, EntityPartsProvider entityPartsProvider) {
        this.collector = flowCollector;
        this.provider = entityPartsProvider;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        EntityPartsProvider entityPartsProvider = this.provider;
        // Filtering runs before mapping, so the snapshot only sees this entity's components. An
        // emission with no matches is still forwarded, carrying whatever the mapper builds from an
        // empty list.
        Set computeTypesSnapshot = DecommissionMapper.computeTypesSnapshot(ComponentFilters.filterByEntityId(entityPartsProvider.getEntityId(), (Collection) obj), entityPartsProvider.getResolver());
        Object emit = this.collector.emit(computeTypesSnapshot, continuation);
        // Passes the suspension marker back unchanged so the coroutine can resume later; otherwise
        // it reports completion with Unit.
        return emit == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? emit : Unit.INSTANCE;
    }
}
