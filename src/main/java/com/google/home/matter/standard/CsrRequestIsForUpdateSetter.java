/*
 * Writes the given Boolean into the caller's command-field map under the CsrRequest isForUpdateNoc
 * key, changing that shared map in place.
 */
package com.google.home.matter.standard;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Function to set the isForUpdateNoc flag for the CsrRequest command. */
final class CsrRequestIsForUpdateSetter implements Function1 {
   private final Map commandFieldsMap;

   public CsrRequestIsForUpdateSetter(Map commandFieldsMap) {
      this.commandFieldsMap = commandFieldsMap;
   }

   @Override
   public final Object invoke(Object o) {
      Boolean isForUpdateNoc = (Boolean) o;
      // Repeated calls overwrite this key, so the last value wins.
      this.commandFieldsMap.put(OperationalCredentialsTrait.CsrRequestCommand.Request.CommandFields.isForUpdateNoc, isForUpdateNoc);
      return Unit.INSTANCE;
   }
}
