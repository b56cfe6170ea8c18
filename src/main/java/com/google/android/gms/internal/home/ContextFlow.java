package com.google.android.gms.internal.home;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Flow wrapper: each collect puts a StructureRoomsCollector, bound to the downstream collector and
 * the given StructureImpl, between the source flow and the caller. Values therefore reach the
 * caller only through that collector, and a new collector is built for every collection.
 */
public final class ContextFlow implements Flow {
    final Flow source;
    final StructureImpl context;

    public ContextFlow(Flow flow, StructureImpl structureImpl) {
        this.source = flow;
        this.context = structureImpl;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        StructureImpl structureImpl = this.context;
        StructureRoomsCollector collector = new StructureRoomsCollector(flowCollector, structureImpl);
        Object collect = this.source.collect(collector, continuation);
        // Passes COROUTINE_SUSPENDED up so the caller suspends. Any other result means the source
        // has finished, which is reported as Unit.
        return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }
}
