/*
 * Callback that records a zoomDelta byte into the request field map given to its constructor,
 * which it keeps by reference rather than copying.
 */
package com.google.home.matter.standard;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class zbgx implements Function1 {
  private final Map<CameraAvSettingsUserLevelManagementTrait.MptzRelativeMoveCommand.Request.CommandFields, Object> zba;

  public zbgx(Map<CameraAvSettingsUserLevelManagementTrait.MptzRelativeMoveCommand.Request.CommandFields, Object> values) {
    this.zba = values;
  }

  @Override
  public final Object invoke(Object obj) {
    // A null or non-Byte argument throws before the map changes.
    byte zoomDelta = ((Byte) obj).byteValue();
    zba.put(CameraAvSettingsUserLevelManagementTrait.MptzRelativeMoveCommand.Request.CommandFields.zoomDelta, zoomDelta);
    return Unit.INSTANCE;
  }
}
