package com.google.home.uddm.types;

import com.google.android.gms.internal.home.zzbrb;

public final class UddmDeviceTypesProto {
  private UddmDeviceTypesProto() {}

  /**
   * Adds nothing to the given registry; calling it has no effect.
   */
  public static void registerAllExtensions(zzbrb registry) {}
}
