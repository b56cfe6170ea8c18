package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

/** Factory for mode select option struct. */
final class zbajy implements Function0 {
  /**
   * One shared stateless instance; the private constructor prevents others.
   */
  static final zbajy zba = new zbajy();

  private zbajy() {}

  @Override
  public final Object invoke() {
    // Reads the adapter field; the value itself is not used
    int adapterValue = ModeSelectTrait.Attributes.Adapter.zbb;
    // Each invoke creates a fresh struct.
    return new ModeSelectTrait.ModeOptionStruct(null, (byte) 0, null, 7, null);
  }
}
