/*
 * Shared stateless factory returning a new zero-filled ViewportStruct on each call, so callers
 * never share one instance.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class zbhp implements Function0 {
  static final zbhp zba = new zbhp();

  private zbhp() {
  }

  @Override
  public final Object invoke() {
    return new CameraAvSettingsUserLevelManagementTrait.ViewportStruct((short) 0, (short) 0, (short) 0, (short) 0, 15, null);
  }
}
