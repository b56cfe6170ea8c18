/*
 * Stores its Boolean argument under the arg1 field of TestSimpleOptionalArgumentRequestCommand in
 * the constructor's map and returns Unit. A later call replaces the earlier value, and a
 * non-Boolean argument throws ClassCastException.
 */
package com.google.home.matter.standard;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class UnitTestingArg1Setter implements Function1 {
   private final Map map;

   public UnitTestingArg1Setter(Map map) {
      this.map = map;
   }

   @Override
   public final Object invoke(Object arg) {
      Boolean value = (Boolean)arg;
      UnitTestingTrait.TestSimpleOptionalArgumentRequestCommand.Request.CommandFields field = UnitTestingTrait.TestSimpleOptionalArgumentRequestCommand.Request.CommandFields.arg1;
      this.map.put(field, value);
      return Unit.INSTANCE;
   }
}
