/*
 * Callback that stores a presetId into the MptzSavePresetCommand request field map passed to its
 * constructor, then returns Unit.
 */
package com.google.home.matter.standard;

import java.util.Map;

import kotlin.UByte;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class zbgz implements Function1 {
  private final Map<CameraAvSettingsUserLevelManagementTrait.MptzSavePresetCommand.Request.CommandFields, Object> zba;

  public zbgz(Map<CameraAvSettingsUserLevelManagementTrait.MptzSavePresetCommand.Request.CommandFields, Object> values) {
    this.zba = values;
  }

  @Override
  public final Object invoke(Object obj) {
    // No unboxing happens here, so a null argument passes the cast and is handed to put unchanged.
    UByte presetId = (UByte) obj;
    zba.put(CameraAvSettingsUserLevelManagementTrait.MptzSavePresetCommand.Request.CommandFields.presetId, presetId);
    return Unit.INSTANCE;
  }
}
