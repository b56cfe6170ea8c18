/*
 * Stateless singleton factory; every invoke builds a fresh ViewportStruct whose four short fields
 * start at zero.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class zbho implements Function0 {
  static final zbho zba = new zbho();

  private zbho() {
  }

  @Override
  public final Object invoke() {
    return new CameraAvSettingsUserLevelManagementTrait.ViewportStruct((short) 0, (short) 0, (short) 0, (short) 0, 15, null);
  }
}
