/*
 * Forwards an ItemBatch downstream only when getRemaining() is zero or less. Batches that still
 * report remaining items are dropped, and the emit returns Unit without suspending.
 */
package com.google.nest.platform.mesh.interaction;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.FlowCollector;

public final class ZeroFilterCollector implements FlowCollector {
    final FlowCollector delegate;

    @Override
    public Object emit(Object value, Continuation continuation) {
        ItemBatch batch = (ItemBatch) value;
        Object result;
        // For example, a batch with remaining 3 is skipped, and one with 0 or -1 is passed on.
        if (batch.getRemaining() <= 0) {
            result = this.delegate.emit(value, continuation);
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
        }

        result = Unit.INSTANCE;
        return Unit.INSTANCE;
    }

    public ZeroFilterCollector(FlowCollector collector) {
        this.delegate = collector;
    }
}
