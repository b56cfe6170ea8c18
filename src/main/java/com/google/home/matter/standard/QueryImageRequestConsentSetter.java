/*
 * Writes the given Boolean into the caller's command-field map under the QueryImage
 * requestorCanConsent key, changing that shared map in place.
 */
package com.google.home.matter.standard;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Function to set the requestorCanConsent flag for the QueryImage command. */
final class QueryImageRequestConsentSetter implements Function1 {
   /**
    * Kept by reference, so every write shows up in the map the caller passed in.
    */
   private final Map commandFieldsMap;

   public QueryImageRequestConsentSetter(Map commandFieldsMap) {
      this.commandFieldsMap = commandFieldsMap;
   }

   @Override
   public final Object invoke(Object o) {
      Boolean requestorCanConsent = (Boolean) o;
      this.commandFieldsMap.put(OtaSoftwareUpdateProviderTrait.QueryImageCommand.Request.CommandFields.requestorCanConsent, requestorCanConsent);
      return Unit.INSTANCE;
   }
}
