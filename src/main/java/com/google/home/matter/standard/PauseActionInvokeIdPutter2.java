/*
 * Stores an invoke id into a command-field map under the PauseActionCommand invokeId key, as a
 * Kotlin Function1 bound to the map given at construction.
 */
package com.google.home.matter.standard;

import java.util.Map;

import kotlin.UInt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class PauseActionInvokeIdPutter2 implements Function1 {
  /**
   * Kept by reference, so each put changes the caller's map directly.
   */
  private final Map $commandFields;

  public PauseActionInvokeIdPutter2(Map map) {
    this.$commandFields = map;
  }

  @Override // kotlin.jvm.functions.Function1
  public final Object invoke(Object obj) {
    // Anything but a UInt fails with ClassCastException; a null passes the cast.
    UInt uint = (UInt) obj;
    Map map = this.$commandFields;
    ActionsTrait.PauseActionCommand.Request.CommandFields commandField =
        ActionsTrait.PauseActionCommand.Request.CommandFields.invokeId;
    // Map.put keeps one value per key, so calling again replaces the earlier invoke id.
    map.put(commandField, uint);
    return Unit.INSTANCE;
  }
}
