/*
 * Stores its argument, cast to String, in the constructor's map under the nullableOptionalString
 * field, replacing any earlier value, and returns Unit. A non-String argument throws
 * ClassCastException.
 */
package com.google.home.matter.standard;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class NullableOptionalStringSetter implements Function1 {
   private final Map map;

   public NullableOptionalStringSetter(Map map) {
      this.map = map;
   }

   @Override
   public final Object invoke(Object arg) {
      String value = (String)arg;
      this.map.put(UnitTestingTrait.TestComplexNullableOptionalRequestCommand.Request.CommandFields.nullableOptionalString, value);
      return Unit.INSTANCE;
   }
}
