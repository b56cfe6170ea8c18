/*
 * Wraps a flow of ItemBatch values so that collecting it passes on only batches with nothing
 * remaining, through a ZeroFilterCollector around the caller's collector.
 */
package com.google.nest.platform.mesh.interaction;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class ZeroFilterFlow implements Flow {
  final Flow delegate;

  @Override
  public Object collect(FlowCollector collector, Continuation completion) {
     ZeroFilterCollector filterCollector = new ZeroFilterCollector(collector);
      Object result = this.delegate.collect((FlowCollector) filterCollector, completion);
      // The suspension marker goes back as-is; a completed collect yields Unit.
      return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
  }

  public ZeroFilterFlow(Flow flow) {
     this.delegate = flow;
  }
}
