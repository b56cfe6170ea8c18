/*
 * Looks up the WiFiNetworkManagement trait through the stored trait provider whenever invoked and
 * casts it; nothing is cached between calls.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class WiFiNetworkManagementProvider implements Function0 {
   private final TraitProvider traitProvider;

   public WiFiNetworkManagementProvider(TraitProvider traitProvider) {
      this.traitProvider = traitProvider;
   }

   @Override
   public final Object invoke() {
      return (WiFiNetworkManagement)this.traitProvider.trait(WiFiNetworkManagement.Companion);
   }
}
