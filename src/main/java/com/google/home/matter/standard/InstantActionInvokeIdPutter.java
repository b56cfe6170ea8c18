/*
 * Stores an invoke id into a command-field map under the InstantActionCommand invokeId key, as a
 * Kotlin Function1 bound to the map given at construction.
 */
package com.google.home.matter.standard;

import java.util.Map;

import kotlin.UInt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class InstantActionInvokeIdPutter implements Function1 {
  /**
   * Kept by reference, not copied, so writes show up in the caller's map.
   */
  private final Map $commandFields;

  public InstantActionInvokeIdPutter(Map map) {
    this.$commandFields = map;
  }

  @Override // kotlin.jvm.functions.Function1
  public final Object invoke(Object obj) {
    // Anything but a UInt fails with ClassCastException; a null passes the cast.
    UInt uint = (UInt) obj;
    Map map = this.$commandFields;
    ActionsTrait.InstantActionCommand.Request.CommandFields commandField =
        ActionsTrait.InstantActionCommand.Request.CommandFields.invokeId;
    // Map.put keeps one value per key, so a later call overwrites an earlier invoke id.
    map.put(commandField, uint);
    return Unit.INSTANCE;
  }
}
