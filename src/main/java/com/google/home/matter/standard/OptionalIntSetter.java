/*
 * Puts its UShort argument into the constructor's map keyed by the optionalInt field, so repeated
 * calls keep only the last value. The map given to the constructor, not a copy, receives each
 * write.
 */
package com.google.home.matter.standard;

import java.util.Map;

import kotlin.UShort;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class OptionalIntSetter implements Function1 {
   private final Map map;

   public OptionalIntSetter(Map map) {
      this.map = map;
   }

   @Override
   public final Object invoke(Object arg) {
      UShort value = (UShort)arg;
      this.map.put(UnitTestingTrait.TestComplexNullableOptionalRequestCommand.Request.CommandFields.optionalInt, value);
      return Unit.INSTANCE;
   }
}
