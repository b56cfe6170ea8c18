/*
 * Deferred Messages lookup that queries the stored TraitProvider by the Messages companion on each
 * invoke and casts the answer.
 */
package com.google.home.matter.standard;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class MessagesLookup implements Function0 {
   public MessagesLookup(TraitProvider traitProvider) {
      this.traitProvider = traitProvider;
   }

   private final TraitProvider traitProvider;

   @Override
   public final Object invoke() {
      Messages.Companion companion = Messages.Companion;
      return (Messages) this.traitProvider.trait(companion);
   }
}
