package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

/**
 * Stateless singleton: the private constructor keeps INSTANCE the only one, and each invoke builds
 * a new PresetStruct.
 */
final class PresetStructFactory implements Function0 {
  static final PresetStructFactory INSTANCE = new PresetStructFactory();

  private PresetStructFactory() {}

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    // Reading the field makes sure the adapter class is initialized.
    int initMarker = ThermostatTrait.Attributes.Adapter.initMarker;
    return new ThermostatTrait.PresetStruct(null, null, null, null, null, null, 63, null);
  }
}
