/*
 * Deferred Channel lookup that queries the stored TraitProvider by the Channel companion on every
 * invoke and casts the answer to Channel.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class ChannelLookup implements Function0 {
   public ChannelLookup(TraitProvider traitProvider) {
      this.traitProvider = traitProvider;
   }

   private final TraitProvider traitProvider;

   @Override
   public final Object invoke() {
      Channel.Companion companion = Channel.Companion;
      return (Channel) this.traitProvider.trait(companion);
   }
}
