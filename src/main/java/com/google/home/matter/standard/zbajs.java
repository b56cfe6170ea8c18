package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

/** Factory for MicrowaveOvenModeTrait ModeOptionStruct. */
final class zbajs implements Function0 {
  /**
   * One shared stateless instance; the private constructor prevents others.
   */
  static final zbajs zba = new zbajs();

  private zbajs() {}

  @Override
  public final Object invoke() {
    // Reads the adapter field; the value itself is not used
    int adapterValue = MicrowaveOvenModeTrait.Attributes.Adapter.zbb;
    // Every invoke returns a new struct, so callers never share an instance.
    return new MicrowaveOvenModeTrait.ModeOptionStruct(null, (byte) 0, null, 7, null);
  }
}
