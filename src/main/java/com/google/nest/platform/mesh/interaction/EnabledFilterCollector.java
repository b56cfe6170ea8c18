/*
 * Filters device states on their way to a downstream collector: each value is cast to DeviceState
 * and forwarded only when isEnabled() is true, while disabled states are dropped and the emit
 * finishes as Unit.
 */
package com.google.nest.platform.mesh.interaction;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.FlowCollector;

public final class EnabledFilterCollector implements FlowCollector {
    final FlowCollector delegate;

    @Override
    public Object emit(Object value, Continuation continuation) {
     DeviceState it = (DeviceState) value;
     Object result;
     if (it.isEnabled()) {
        result = this.delegate.emit(value, continuation);
        // The suspension marker must go back up so the caller resumes later instead of treating
        // emit as done.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
     }
        result = Unit.INSTANCE;
      return Unit.INSTANCE;
   }

     public EnabledFilterCollector(FlowCollector collector) {
        this.delegate = collector;
     }
}
