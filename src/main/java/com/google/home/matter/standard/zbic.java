/*
 * Callback that sets watermarkEnabled in a SnapshotStreamModifyCommand request field map given to
 * its constructor, then returns Unit.
 */
package com.google.home.matter.standard;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class zbic implements Function1 {
  private final Map<CameraAvStreamManagementTrait.SnapshotStreamModifyCommand.Request.CommandFields, Object> zba;

  public zbic(Map<CameraAvStreamManagementTrait.SnapshotStreamModifyCommand.Request.CommandFields, Object> values) {
    this.zba = values;
  }

  @Override
  public final Object invoke(Object obj) {
    // Unboxing throws on null or non-Boolean input, so the map only changes when a real Boolean
    // arrives.
    boolean watermarkEnabled = ((Boolean) obj).booleanValue();
    zba.put(CameraAvStreamManagementTrait.SnapshotStreamModifyCommand.Request.CommandFields.watermarkEnabled, Boolean.valueOf(watermarkEnabled));
    return Unit.INSTANCE;
  }
}
