/*
 * Stateless singleton factory whose invoke returns a new MptzStruct made from null arguments on
 * every call.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class zbhr implements Function0 {
  static final zbhr zba = new zbhr();

  private zbhr() {
  }

  @Override
  public final Object invoke() {
    return new CameraAvSettingsUserLevelManagementTrait.MptzStruct(null, null, null, 7, null);
  }
}
