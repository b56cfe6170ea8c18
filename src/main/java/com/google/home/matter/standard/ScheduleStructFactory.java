/*
 * Supplies a fresh ThermostatTrait.ScheduleStruct, built with no arguments, each time its single
 * shared INSTANCE is invoked.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class ScheduleStructFactory implements Function0 {
  static final ScheduleStructFactory INSTANCE = new ScheduleStructFactory();

  /**
   * The private constructor leaves INSTANCE as the only object of this class.
   */
  private ScheduleStructFactory() {}

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    return new ThermostatTrait.ScheduleStruct();
  }
}
