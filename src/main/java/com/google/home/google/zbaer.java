/*
 * Each invoke asks the stored TraitProvider for the LockUnlock.Companion trait and returns it, so
 * the lookup waits until the call.
 */
package com.google.home.google;

import com.google.home.TraitProvider;

import kotlin.jvm.functions.Function0;

final class zbaer implements Function0<Object> {
   public zbaer(TraitProvider traitProvider) {
      this.zba = traitProvider;
   }

   @Override
   public final Object invoke() {
      LockUnlock.Companion companion = LockUnlock.Companion;
      return this.zba.trait(companion);
   }

   private final TraitProvider zba;
}
