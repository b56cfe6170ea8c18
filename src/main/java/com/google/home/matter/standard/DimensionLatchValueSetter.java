/*
 * Records a latch choice for a ClosureDimension SetTarget request by writing the boolean argument
 * into the caller's map under the latch field, changing that map in place.
 */
package com.google.home.matter.standard;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class DimensionLatchValueSetter implements Function1 {
  private final Map valueMap;

  public DimensionLatchValueSetter(Map valueMap) {
    this.valueMap = valueMap;
  }

  public final Unit invoke(Object o) {
    // Unboxing means a null argument throws NullPointerException and a non-Boolean one throws
    // ClassCastException, both before the map is touched.
    boolean latchValue = (Boolean) o;
    Map map = valueMap;
    ClosureDimensionTrait.SetTargetCommand.Request.CommandFields commandFields =
        ClosureDimensionTrait.SetTargetCommand.Request.CommandFields.latch;
    Boolean valueOf = Boolean.valueOf(latchValue);
    map.put(commandFields, valueOf);
    return Unit.INSTANCE;
  }
}
