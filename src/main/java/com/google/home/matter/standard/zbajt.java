/*
 * Each invoke builds a new MicrowaveOvenModeTrait.ModeTagStruct with its no-argument constructor,
 * and callers share the one instance held in zba.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

/** Factory for mode tag struct. */
final class zbajt implements Function0 {
  static final zbajt zba = new zbajt();

  private zbajt() {}

  @Override
  public final Object invoke() {
    return new MicrowaveOvenModeTrait.ModeTagStruct();
  }
}
