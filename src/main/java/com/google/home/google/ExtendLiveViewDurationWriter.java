/*
 * Stores a UShort unchanged in the caller's map under the extendedDurationSeconds field; repeated
 * calls overwrite that key, so only the latest value remains in the map.
 */
package com.google.home.google;

import java.util.Map;

import kotlin.UShort;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final
class ExtendLiveViewDurationWriter implements Function1<UShort, Unit> {

  private final Map map;

  public ExtendLiveViewDurationWriter(Map map) {
    this.map = map;
  }

  @Override
  public final Unit invoke(UShort extendedDuration) {
    this.map.put(WebRtcLiveViewTrait.ExtendLiveViewCommand.Request.CommandFields.extendedDurationSeconds, extendedDuration);
    return Unit.INSTANCE;
  }
}
