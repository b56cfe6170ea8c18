/*
 * Supplies a new ThermostatTrait.AtomicAttributeStatusStruct on each call, through one shared
 * instance exposed as a Kotlin Function0.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class AtomicAttributeStatusStructFactory implements Function0 {
  static final AtomicAttributeStatusStructFactory INSTANCE =
      new AtomicAttributeStatusStructFactory();

  private AtomicAttributeStatusStructFactory() {}

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    // The arguments are fixed, so every call builds a separate object from the same values.
    return new ThermostatTrait.AtomicAttributeStatusStruct(0,
        (byte) 0, 3, null);
  }
}
