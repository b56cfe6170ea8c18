/*
 * Stores a target temperature into a command-field map under the SetTemperatureCommand
 * targetTemperature key, as a Kotlin Function1 bound to that map.
 */
package com.google.home.matter.standard;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class TargetTemperaturePutter implements Function1 {
  private final Map $commandFields;

  public TargetTemperaturePutter(Map map) {
    this.$commandFields = map;
  }

  @Override // kotlin.jvm.functions.Function1
  public final Object invoke(Object obj) {
    // A non-Short argument fails here with ClassCastException.
    Short shortValue = (Short) obj;
    // The result is discarded, but unboxing a null throws NullPointerException, so a null argument
    // stops before the map is touched.
    shortValue.shortValue();
    Map map = this.$commandFields;
    TemperatureControlTrait.SetTemperatureCommand.Request.CommandFields commandField =
        TemperatureControlTrait.SetTemperatureCommand.Request.CommandFields.targetTemperature;
    // A repeated call overwrites the earlier temperature, since the map keeps one value per key.
    map.put(commandField, shortValue);
    return Unit.INSTANCE;
  }
}
