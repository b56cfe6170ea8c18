/*
 * Supplies a new ThermostatTrait.ThermostatSuggestionStruct built from fixed arguments each time
 * its single shared INSTANCE is invoked.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class ThermostatSuggestionStructFactory2 implements Function0 {
  static final ThermostatSuggestionStructFactory2 INSTANCE =
      new ThermostatSuggestionStructFactory2();

  private ThermostatSuggestionStructFactory2() {}

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    // Reading the field makes sure the adapter class is initialized.
    int initMarker = ThermostatTrait.Attributes.Adapter.initMarker;
    // The marker read above always runs before this constructor, and its value itself is never
    // used.
    return new ThermostatTrait.ThermostatSuggestionStruct((byte) 0, null, 0, 0, 15, null);
  }
}
