/*
 * Collector that replaces each emitted list with the value CoreMetadataFactory.create builds from
 * it and forwards that value downstream. It returns the suspension marker when the downstream emit
 * suspends and Unit otherwise.
 */
package com.google.android.gms.internal.home;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.FlowCollector;

public final class CoreMetadataCollector implements FlowCollector {
    final FlowCollector collector;

    public CoreMetadataCollector(FlowCollector flowCollector) {
        this.collector = flowCollector;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        // Each upstream value must be a List, because any other value makes the cast throw before
        // anything is emitted.
        Object emit = this.collector.emit(CoreMetadataFactory.create((List) obj), continuation);
        return emit == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? emit : Unit.INSTANCE;
    }
}
