/*
 * Writes the given UShort into the caller's command-field map under the
 * SetVidVerificationStatement vendorId key, changing that shared map in place.
 */
package com.google.home.matter.standard;

import java.util.Map;

import kotlin.UShort;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Function to set the vendor id for the SetVidVerificationStatement command. */
final class SetVidVerificationVendorIdSetter implements Function1 {
   private final Map commandFieldsMap;

   public SetVidVerificationVendorIdSetter(Map commandFieldsMap) {
      this.commandFieldsMap = commandFieldsMap;
   }

   @Override
   public final Object invoke(Object o) {
      UShort vendorId = (UShort) o;
      // Replaces any earlier vendor id, so the last call wins.
      this.commandFieldsMap.put(OperationalCredentialsTrait.SetVidVerificationStatementCommand.Request.CommandFields.vendorId, vendorId);
      return Unit.INSTANCE;
   }
}
