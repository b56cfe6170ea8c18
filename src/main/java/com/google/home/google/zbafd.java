/*
 * Returns a new HubFeaturesTrait.Properties on each invoke; the single shared instance in zba is
 * created by the static initializer.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class zbafd implements Function0 {
   static final zbafd zba;

   private zbafd() {
   }

   @Override
   public final Object invoke() {
      return new HubFeaturesTrait.Properties();
   }

   static {
      zbafd instance = new zbafd();
      zba = instance;
   }
}
