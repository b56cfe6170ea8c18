/*
 * Stores a timeout value into a command-field map under the AtomicRequestCommand timeout key, as a
 * Kotlin Function1 bound to that map when constructed.
 */
package com.google.home.matter.standard;

import java.util.Map;

import kotlin.UShort;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class AtomicTimeoutPutter implements Function1 {
  /**
   * Kept by reference, not copied, so each put lands in the caller's own map.
   */
  private final Map $commandFields;

  public AtomicTimeoutPutter(Map map) {
    this.$commandFields = map;
  }

  @Override // kotlin.jvm.functions.Function1
  public final Object invoke(Object obj) {
    // Any argument other than a UShort fails here with ClassCastException; a null passes the cast.
    UShort ushort = (UShort) obj;
    Map map = this.$commandFields;
    ThermostatTrait.AtomicRequestCommand.Request.CommandFields commandField =
        ThermostatTrait.AtomicRequestCommand.Request.CommandFields.timeout;
    // Map.put keeps one value per key, so a later call replaces an earlier timeout.
    map.put(commandField, ushort);
    return Unit.INSTANCE;
  }
}
