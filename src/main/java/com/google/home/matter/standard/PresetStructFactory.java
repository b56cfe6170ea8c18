/*
 * Supplies a fresh ThermostatTrait.PresetStruct, built with no arguments, on every call through
 * its single shared INSTANCE.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class PresetStructFactory implements Function0 {
  static final PresetStructFactory INSTANCE = new PresetStructFactory();

  private PresetStructFactory() {}

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    return new ThermostatTrait.PresetStruct();
  }
}
