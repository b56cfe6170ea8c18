/*
 * Returns the OtaSoftwareUpdateRequestor trait from the captured trait provider every time it is
 * invoked, with no caching between calls.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class OtaRequestorTraitProvider implements Function0 {
   private final TraitProvider traitProvider;

   public OtaRequestorTraitProvider(TraitProvider traitProvider) {
      this.traitProvider = traitProvider;
   }

   @Override
   public final Object invoke() {
      return (OtaSoftwareUpdateRequestor)this.traitProvider.trait(OtaSoftwareUpdateRequestor.Companion);
   }
}
