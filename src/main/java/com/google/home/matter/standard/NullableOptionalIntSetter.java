/*
 * Stores its argument, cast to UShort, in the constructor's map under the nullableOptionalInt
 * field, replacing any earlier value, and returns Unit. A non-UShort argument throws
 * ClassCastException.
 */
package com.google.home.matter.standard;

import java.util.Map;

import kotlin.UShort;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class NullableOptionalIntSetter implements Function1 {
   private final Map map;

   public NullableOptionalIntSetter(Map map) {
      this.map = map;
   }

   @Override
   public final Object invoke(Object arg) {
      UShort value = (UShort)arg;
      this.map.put(UnitTestingTrait.TestComplexNullableOptionalRequestCommand.Request.CommandFields.nullableOptionalInt, value);
      return Unit.INSTANCE;
   }
}
