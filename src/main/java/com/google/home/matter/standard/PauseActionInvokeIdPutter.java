package com.google.home.matter.standard;

import java.util.Map;

import kotlin.UInt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Puts the given value into the command's field map under its field key.
final class PauseActionInvokeIdPutter implements Function1 {
  private final Map map;

  public PauseActionInvokeIdPutter(Map map) {
    this.map = map;
  }

  @Override
  public final Object invoke(Object obj) {
    // A value of another type throws ClassCastException here, before the map is touched.
    UInt id = (UInt) obj;
    // Writes into the caller's own map, replacing any earlier value under this key.
    map.put(ActionsTrait.PauseActionWithDurationCommand.Request.CommandFields.invokeId, id);
    return Unit.INSTANCE;
  }
}
