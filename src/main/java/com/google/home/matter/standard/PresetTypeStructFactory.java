package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

/**
 * Only INSTANCE exists because the constructor is private, and each invoke yields a fresh
 * PresetTypeStruct.
 */
final class PresetTypeStructFactory implements Function0 {
  static final PresetTypeStructFactory INSTANCE = new PresetTypeStructFactory();

  private PresetTypeStructFactory() {}

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    // Reading the field makes sure the adapter class is initialized.
    int initMarker = ThermostatTrait.Attributes.Adapter.initMarker;
    return new ThermostatTrait.PresetTypeStruct(null, (byte) 0, null, 7, null);
  }
}
