/*
 * Callback that records a tiltDelta value into a request field map, which the constructor keeps by
 * reference rather than copying, then returns Unit.
 */
package com.google.home.matter.standard;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class zbgw implements Function1 {
  private final Map<CameraAvSettingsUserLevelManagementTrait.MptzRelativeMoveCommand.Request.CommandFields, Object> zba;

  public zbgw(Map<CameraAvSettingsUserLevelManagementTrait.MptzRelativeMoveCommand.Request.CommandFields, Object> values) {
    this.zba = values;
  }

  @Override
  public final Object invoke(Object obj) {
    // Null or non-Short input throws here, before the map is touched.
    short tiltDelta = ((Short) obj).shortValue();
    zba.put(CameraAvSettingsUserLevelManagementTrait.MptzRelativeMoveCommand.Request.CommandFields.tiltDelta, tiltDelta);
    return Unit.INSTANCE;
  }
}
