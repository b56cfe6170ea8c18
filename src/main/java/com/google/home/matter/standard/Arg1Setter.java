/*
 * Acts as a one-argument callback that casts its argument to UByte and stores it in the caller's
 * map under the arg1 field key, returning Unit.
 */
package com.google.home.matter.standard;

import java.util.Map;

import kotlin.UByte;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class Arg1Setter implements Function1 {
  private final Map map;

  public Arg1Setter(Map map) {
    this.map = map;
  }

  @Override
  public final Object invoke(Object p) {
    UByte value = (UByte) p;
    this.map.put(UnitTestingTrait.TestNullableOptionalRequestCommand.Request.CommandFields.arg1, value);
    return Unit.INSTANCE;
  }
}
