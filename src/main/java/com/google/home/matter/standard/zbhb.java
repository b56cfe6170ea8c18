/*
 * Callback that writes a deltaX value into the DptzRelativeMoveCommand request field map held by
 * reference from its constructor, returning Unit.
 */
package com.google.home.matter.standard;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class zbhb implements Function1 {
  private final Map<CameraAvSettingsUserLevelManagementTrait.DptzRelativeMoveCommand.Request.CommandFields, Object> zba;

  public zbhb(Map<CameraAvSettingsUserLevelManagementTrait.DptzRelativeMoveCommand.Request.CommandFields, Object> values) {
    this.zba = values;
  }

  @Override
  public final Object invoke(Object obj) {
    // Null or non-Short input throws here, leaving the map unchanged.
    short deltaX = ((Short) obj).shortValue();
    zba.put(CameraAvSettingsUserLevelManagementTrait.DptzRelativeMoveCommand.Request.CommandFields.deltaX, deltaX);
    return Unit.INSTANCE;
  }
}
