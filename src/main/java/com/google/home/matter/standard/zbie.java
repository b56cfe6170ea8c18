/*
 * Callback that records watermarkEnabled into a VideoStreamAllocateCommand request field map kept
 * by reference from its constructor, then returns Unit.
 */
package com.google.home.matter.standard;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class zbie implements Function1 {
  private final Map<CameraAvStreamManagementTrait.VideoStreamAllocateCommand.Request.CommandFields, Object> zba;

  public zbie(Map<CameraAvStreamManagementTrait.VideoStreamAllocateCommand.Request.CommandFields, Object> values) {
    this.zba = values;
  }

  @Override
  public final Object invoke(Object obj) {
    // Null or non-Boolean input throws here; otherwise the put replaces any earlier value for this
    // key.
    boolean watermarkEnabled = ((Boolean) obj).booleanValue();
    zba.put(CameraAvStreamManagementTrait.VideoStreamAllocateCommand.Request.CommandFields.watermarkEnabled, Boolean.valueOf(watermarkEnabled));
    return Unit.INSTANCE;
  }
}
