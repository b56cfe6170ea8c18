/*
 * Callback that stores osdEnabled in the SnapshotStreamAllocateCommand request field map kept by
 * reference from its constructor, returning Unit.
 */
package com.google.home.matter.standard;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class zbia implements Function1 {
  private final Map<CameraAvStreamManagementTrait.SnapshotStreamAllocateCommand.Request.CommandFields, Object> zba;

  public zbia(Map<CameraAvStreamManagementTrait.SnapshotStreamAllocateCommand.Request.CommandFields, Object> values) {
    this.zba = values;
  }

  @Override
  public final Object invoke(Object obj) {
    // Null or non-Boolean input throws before the put; later calls overwrite the value under this
    // key.
    boolean osdEnabled = ((Boolean) obj).booleanValue();
    zba.put(CameraAvStreamManagementTrait.SnapshotStreamAllocateCommand.Request.CommandFields.osdEnabled, Boolean.valueOf(osdEnabled));
    return Unit.INSTANCE;
  }
}
