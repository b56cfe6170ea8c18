/*
 * Writes the given UInt into the caller's command-field map under the EnableActionWithDuration
 * invokeId key, changing that shared map in place.
 */
package com.google.home.matter.standard;

import java.util.Map;

import kotlin.UInt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Function to set the invoke id for the EnableActionWithDuration command. */
final class EnableActionInvokeIdSetter implements Function1 {
   private final Map commandFieldsMap;

   public EnableActionInvokeIdSetter(Map commandFieldsMap) {
      this.commandFieldsMap = commandFieldsMap;
   }

   @Override
   public final Object invoke(Object o) {
      UInt invokeId = (UInt) o;
      // Repeated calls overwrite this key, so only the last invoke id stays.
      this.commandFieldsMap.put(ActionsTrait.EnableActionWithDurationCommand.Request.CommandFields.invokeId, invokeId);
      return Unit.INSTANCE;
   }
}
