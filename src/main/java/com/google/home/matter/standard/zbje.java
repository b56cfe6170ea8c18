/*
 * Stateless shared factory returning a distinct zero-filled VideoResolutionStruct on each invoke,
 * so callers never share one.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class zbje implements Function0 {
  static final zbje zba = new zbje();

  private zbje() {
  }

  @Override
  public final Object invoke() {
    return new CameraAvStreamManagementTrait.VideoResolutionStruct((short) 0, (short) 0, 3, null);
  }
}
