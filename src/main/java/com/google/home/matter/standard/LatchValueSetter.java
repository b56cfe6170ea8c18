/*
 * Records a latch choice for a ClosureControl MoveTo request by putting the boolean argument into
 * the caller's map under the latch field.
 */
package com.google.home.matter.standard;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class LatchValueSetter implements Function1 {
  private final Map valueMap;

  public LatchValueSetter(Map valueMap) {
    this.valueMap = valueMap;
  }

  public final Unit invoke(Object o) {
    // A null argument throws NullPointerException on unboxing, before the map changes.
    boolean latchValue = (Boolean) o;
    Map map = valueMap;
    ClosureControlTrait.MoveToCommand.Request.CommandFields commandFields =
        ClosureControlTrait.MoveToCommand.Request.CommandFields.latch;
    Boolean valueOf = Boolean.valueOf(latchValue);
    map.put(commandFields, valueOf);
    return Unit.INSTANCE;
  }
}
