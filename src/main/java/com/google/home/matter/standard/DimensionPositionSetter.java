/*
 * Writes the UShort argument into the caller's map under the SetTarget position field, so the map
 * collects request fields as each setter runs.
 */
package com.google.home.matter.standard;

import java.util.Map;

import kotlin.UShort;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class DimensionPositionSetter implements Function1 {
  private final Map valueMap;

  public DimensionPositionSetter(Map valueMap) {
    this.valueMap = valueMap;
  }

  public final Unit invoke(Object o) {
    // A non-UShort argument throws ClassCastException here, before the map changes.
    UShort position = (UShort) o;
    Map map = valueMap;
    ClosureDimensionTrait.SetTargetCommand.Request.CommandFields commandFields =
        ClosureDimensionTrait.SetTargetCommand.Request.CommandFields.position;
    map.put(commandFields, position);
    return Unit.INSTANCE;
  }
}
