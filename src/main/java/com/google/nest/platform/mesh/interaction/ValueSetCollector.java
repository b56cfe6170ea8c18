/*
 * Turns each DeviceState into the set of its non-null map values and forwards that set downstream.
 */
package com.google.nest.platform.mesh.interaction;

import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.FlowCollector;

public final class ValueSetCollector implements FlowCollector {
  final FlowCollector delegate;

  @Override
  public Object emit(Object value, Continuation continuation) {
     DeviceState it = (DeviceState) value;
      // Null values are dropped and duplicates collapse, so a state whose values map is empty or
      // holds only nulls emits an empty set.
      Set values = CollectionsKt.toSet(CollectionsKt.filterNotNull((Iterable) it.getValues().values()));
      Object result = this.delegate.emit(values, continuation);
      return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
  }

  public ValueSetCollector(FlowCollector collector) {
     this.delegate = collector;
  }
}
