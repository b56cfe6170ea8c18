/*
 * Writes the given UInt into the caller's command-field map under the DisableAction invokeId key,
 * changing that shared map in place.
 */
package com.google.home.matter.standard;

import java.util.Map;

import kotlin.UInt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Function to set the invoke id for the DisableAction command. */
final class DisableActionInvokeIdSetter implements Function1 {
   private final Map commandFieldsMap;

   public DisableActionInvokeIdSetter(Map commandFieldsMap) {
      this.commandFieldsMap = commandFieldsMap;
   }

   @Override
   public final Object invoke(Object o) {
      // Any argument that is not a UInt throws ClassCastException here.
      UInt invokeId = (UInt) o;
      this.commandFieldsMap.put(ActionsTrait.DisableActionCommand.Request.CommandFields.invokeId, invokeId);
      return Unit.INSTANCE;
   }
}
