/*
 * Acts as a one-argument callback that casts its argument to UnitTestingTrait.SimpleStruct and
 * stores it in the caller's map under the nullableOptionalStruct field key. Since it uses Map.put,
 * a repeat call overwrites the previous struct.
 */
package com.google.home.matter.standard;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class NullableOptionalStructSetter implements Function1 {
  private final Map map;

  public NullableOptionalStructSetter(Map map) {
    this.map = map;
  }

  @Override
  public final Object invoke(Object p) {
    UnitTestingTrait.SimpleStruct simpleStruct = (UnitTestingTrait.SimpleStruct) p;
    this.map.put(UnitTestingTrait.TestComplexNullableOptionalRequestCommand.Request.CommandFields.nullableOptionalStruct, simpleStruct);
    return Unit.INSTANCE;
  }
}
