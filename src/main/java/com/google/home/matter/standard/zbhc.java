/*
 * Callback that writes a pan value into the MptzSetPositionCommand request field map kept by
 * reference from its constructor, then returns Unit.
 */
package com.google.home.matter.standard;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class zbhc implements Function1 {
  private final Map<CameraAvSettingsUserLevelManagementTrait.MptzSetPositionCommand.Request.CommandFields, Object> zba;

  public zbhc(Map<CameraAvSettingsUserLevelManagementTrait.MptzSetPositionCommand.Request.CommandFields, Object> values) {
    this.zba = values;
  }

  @Override
  public final Object invoke(Object obj) {
    // A null or non-Short argument fails this cast or unboxing, so no put happens.
    short pan = ((Short) obj).shortValue();
    zba.put(CameraAvSettingsUserLevelManagementTrait.MptzSetPositionCommand.Request.CommandFields.pan, pan);
    return Unit.INSTANCE;
  }
}
