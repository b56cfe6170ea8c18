/*
 * Singleton factory with no state; each call constructs a new VideoResolutionStruct with both
 * shorts set to zero.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class zbjf implements Function0 {
  static final zbjf zba = new zbjf();

  private zbjf() {
  }

  @Override
  public final Object invoke() {
    return new CameraAvStreamManagementTrait.VideoResolutionStruct((short) 0, (short) 0, 3, null);
  }
}
