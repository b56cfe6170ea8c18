/*
 * Writes the given UShort into the caller's command-field map under the QueryImage hardwareVersion
 * key, changing that shared map in place.
 */
package com.google.home.matter.standard;

import java.util.Map;

import kotlin.UShort;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Function to set the hardware version for the QueryImage command. */
final class QueryImageHardwareVersionSetter implements Function1 {
   private final Map commandFieldsMap;

   public QueryImageHardwareVersionSetter(Map commandFieldsMap) {
      this.commandFieldsMap = commandFieldsMap;
   }

   @Override
   public final Object invoke(Object o) {
      // A non-UShort argument throws ClassCastException; repeated calls overwrite the key, keeping
      // the last value.
      UShort hardwareVersion = (UShort) o;
      this.commandFieldsMap.put(OtaSoftwareUpdateProviderTrait.QueryImageCommand.Request.CommandFields.hardwareVersion, hardwareVersion);
      return Unit.INSTANCE;
   }
}
