/*
 * Deferred lookup of the BridgedDeviceBasicInformation trait through the stored TraitProvider,
 * keyed by its companion; each invoke queries again, and a wrongly typed answer throws
 * ClassCastException.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class BridgedDeviceBasicInformationLookup implements Function0 {
   public BridgedDeviceBasicInformationLookup(TraitProvider traitProvider) {
      this.traitProvider = traitProvider;
   }

   private final TraitProvider traitProvider;

   @Override
   public final Object invoke() {
      BridgedDeviceBasicInformation.Companion companion = BridgedDeviceBasicInformation.Companion;
      return (BridgedDeviceBasicInformation) this.traitProvider.trait(companion);
   }
}
