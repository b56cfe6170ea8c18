/*
 * Stores a UInt duration unchanged in the caller's map under the durationSeconds command field;
 * repeated calls overwrite that key, keeping only the latest value.
 */
package com.google.home.google;

import java.util.Map;

import kotlin.UInt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final
class StartSirenDurationWriter implements Function1<UInt, Unit> {

  private final Map map;

  public StartSirenDurationWriter(Map map) {
    this.map = map;
  }

  @Override
  public final Unit invoke(UInt durationSeconds) {
    this.map.put(SirenTrait.StartSirenCommand.Request.CommandFields.durationSeconds, durationSeconds);
    return Unit.INSTANCE;
  }
}
