/*
 * Converts each ItemBatch into the list that SubscriptionFlowKt.toObjectDataList builds from its
 * objects, and forwards that list downstream, one emission per batch.
 */
package com.google.nest.platform.mesh.interaction;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.FlowCollector;

public final class ListMappingCollector implements FlowCollector {
  final FlowCollector delegate;

  @Override
  public Object emit(Object value, Continuation continuation) {
     ItemBatch it = (ItemBatch) value;
     Object result = this.delegate.emit(SubscriptionFlowKt.toObjectDataList(it.getObjects()), continuation);
     // Passes suspension up; otherwise reports Unit.
     return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
  }

  public ListMappingCollector(FlowCollector collector) {
     this.delegate = collector;
  }
}
