/*
 * Stores a target temperature level into a command-field map under the SetTemperatureCommand
 * targetTemperatureLevel key, as a Kotlin Function1 bound to that map.
 */
package com.google.home.matter.standard;

import java.util.Map;

import kotlin.UByte;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class TargetTemperatureLevelPutter implements Function1 {
  /**
   * Kept by reference, so each put lands in the caller's map.
   */
  private final Map $commandFields;

  public TargetTemperatureLevelPutter(Map map) {
    this.$commandFields = map;
  }

  @Override // kotlin.jvm.functions.Function1
  public final Object invoke(Object obj) {
    // Anything but a UByte fails with ClassCastException; a null passes the cast.
    UByte ubyte = (UByte) obj;
    Map map = this.$commandFields;
    TemperatureControlTrait.SetTemperatureCommand.Request.CommandFields commandField =
        TemperatureControlTrait.SetTemperatureCommand.Request.CommandFields
            .targetTemperatureLevel;
    // Map.put keeps one value per key, so a later call replaces the earlier level.
    map.put(commandField, ubyte);
    return Unit.INSTANCE;
  }
}
