/*
 * Records its ULong argument as the breadcrumb field of SetActiveDatasetRequestCommand in the
 * constructor's map, overwriting any earlier breadcrumb, and returns Unit. A non-ULong argument
 * throws ClassCastException.
 */
package com.google.home.matter.standard;

import java.util.Map;

import kotlin.ULong;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class ThreadBreadcrumbWriter implements Function1 {
   private final Map map;

   public ThreadBreadcrumbWriter(Map map) {
      this.map = map;
   }

   @Override
   public final Object invoke(Object arg) {
      ULong value = (ULong)arg;
      this.map.put(ThreadBorderRouterManagementTrait.SetActiveDatasetRequestCommand.Request.CommandFields.breadcrumb, value);
      return Unit.INSTANCE;
   }
}
