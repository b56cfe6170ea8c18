/*
 * Returns a new CameraAudioPlayerTrait.RawAudioStruct on each invoke; the one shared instance
 * lives in zba, set by the static initializer.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class zbae implements Function0 {
   static final zbae zba;

   private zbae() {
   }

   @Override
   public final Object invoke() {
      return new CameraAudioPlayerTrait.RawAudioStruct();
   }

   static {
      zbae instance = new zbae();
      zba = instance;
   }
}
