/*
 * Writes a duration into the caller's map under the requestedDurationSeconds field, so the map
 * collects the request's arguments; a second call replaces the first value.
 */
package com.google.home.google;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final
class ActivateEpskcDurationWriter implements Function1<Short, Unit> {

  private final Map map;

  public ActivateEpskcDurationWriter(Map map) {
    this.map = map;
  }

  @Override
  public final Unit invoke(Short duration) {
    // Unboxing a null Short throws here, before the map is touched.
    duration.shortValue();
    this.map.put(ThreadNetworkManagementTrait.ActivateEpskcModeCommand.Request.CommandFields.requestedDurationSeconds, duration);
    return Unit.INSTANCE;
  }
}
