/*
 * Acts as a one-argument callback that casts its argument to List and puts it into the caller's
 * map under the nullableOptionalList field key. A later call replaces the earlier entry, and the
 * callback returns Unit.
 */
package com.google.home.matter.standard;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class NullableOptionalListSetter implements Function1 {
  private final Map map;

  public NullableOptionalListSetter(Map map) {
    this.map = map;
  }

  @Override
  public final Object invoke(Object p) {
    List list = (List) p;
    this.map.put(UnitTestingTrait.TestComplexNullableOptionalRequestCommand.Request.CommandFields.nullableOptionalList, list);
    return Unit.INSTANCE;
  }
}
