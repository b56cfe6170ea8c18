/*
 * Adapts a flow of ItemBatch values into a flow of object-data lists by collecting the source
 * through a ListMappingCollector wrapped around the caller's collector.
 */
package com.google.nest.platform.mesh.interaction;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class ListMappingFlow implements Flow {
    final Flow delegate;

     @Override
     public Object collect(FlowCollector collector, Continuation completion) {
        ListMappingCollector mappingCollector = new ListMappingCollector(collector);
        Object result = this.delegate.collect((FlowCollector) mappingCollector, completion);
        // The suspension marker is returned as-is so the coroutine can resume; a finished collect
        // yields Unit.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
     }

     public ListMappingFlow(Flow flow) {
        this.delegate = flow;
     }
}
