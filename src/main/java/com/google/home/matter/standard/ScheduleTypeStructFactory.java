package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

/**
 * Singleton factory with a private constructor, so INSTANCE is the only instance ever created.
 */
final class ScheduleTypeStructFactory implements Function0 {
  static final ScheduleTypeStructFactory INSTANCE = new ScheduleTypeStructFactory();

  private ScheduleTypeStructFactory() {}

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    // Reading the field makes sure the adapter class is initialized.
    int initMarker = ThermostatTrait.Attributes.Adapter.initMarker;
    // A new struct is built on every call, so no instance is shared between callers.
    return new ThermostatTrait.ScheduleTypeStruct(null, (byte) 0, null, 7, null);
  }
}
