/*
 * Callback that puts osdEnabled into the VideoStreamModifyCommand request field map given to its
 * constructor and returns Unit.
 */
package com.google.home.matter.standard;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class zbhx implements Function1 {
  private final Map<CameraAvStreamManagementTrait.VideoStreamModifyCommand.Request.CommandFields, Object> zba;

  public zbhx(Map<CameraAvStreamManagementTrait.VideoStreamModifyCommand.Request.CommandFields, Object> values) {
    this.zba = values;
  }

  @Override
  public final Object invoke(Object obj) {
    // Null or non-Boolean input throws here; a repeated call overwrites the earlier value under
    // the same key.
    boolean osdEnabled = ((Boolean) obj).booleanValue();
    zba.put(CameraAvStreamManagementTrait.VideoStreamModifyCommand.Request.CommandFields.osdEnabled, Boolean.valueOf(osdEnabled));
    return Unit.INSTANCE;
  }
}
