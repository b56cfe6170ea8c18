/*
 * Supplies a fresh ThermostatTrait.ThermostatSuggestionStruct from fixed arguments on each call
 * through one shared INSTANCE, touching the adapter class first.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class ThermostatSuggestionStructFactory implements Function0 {
  static final ThermostatSuggestionStructFactory INSTANCE =
      new ThermostatSuggestionStructFactory();

  private ThermostatSuggestionStructFactory() {}

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    // Reading the field makes sure the adapter class is initialized.
    int initMarker = ThermostatTrait.Attributes.Adapter.initMarker;
    // The local marker value is never used; only the fact that it is read before this constructor
    // runs matters.
    return new ThermostatTrait.ThermostatSuggestionStruct((byte) 0, null, 0, 0, 15, null);
  }
}
