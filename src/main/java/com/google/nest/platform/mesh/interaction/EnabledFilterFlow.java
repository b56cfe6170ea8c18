/*
 * Wraps a source flow so that collecting it sends every value through an EnabledFilterCollector
 * around the caller's collector, so the caller sees only enabled device states.
 */
package com.google.nest.platform.mesh.interaction;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class EnabledFilterFlow implements Flow {
  final Flow delegate;

  @Override
  public Object collect(FlowCollector collector, Continuation completion) {
      EnabledFilterCollector filterCollector = new EnabledFilterCollector(collector);
      Object result = this.delegate.collect((FlowCollector) filterCollector, completion);
      // A suspended collect hands the marker back unchanged; any other outcome completes as Unit.
      return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
  }


  public EnabledFilterFlow(Flow flow) {
     this.delegate = flow;
  }
}
