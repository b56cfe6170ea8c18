/*
 * Wraps a DeviceState flow so that collectors receive sets of non-null values, by running the
 * source through a ValueSetCollector.
 */
package com.google.nest.platform.mesh.interaction;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class ValueSetFlow implements Flow {
  final Flow delegate;

  @Override
  public Object collect(FlowCollector collector, Continuation completion) {
     ValueSetCollector setCollector = new ValueSetCollector(collector);
      Object result = this.delegate.collect((FlowCollector) setCollector, completion);
      // Hands back the suspension marker unchanged; otherwise completion is Unit.
      return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
  }

  public ValueSetFlow(Flow flow) {
     this.delegate = flow;
  }
}
