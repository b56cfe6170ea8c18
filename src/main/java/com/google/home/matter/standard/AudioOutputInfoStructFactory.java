/*
 * Singleton Function0 that reads AudioOutputTrait's Adapter initMarker, then returns a new
 * OutputInfoStruct with a zero byte index and null for the next two arguments on each call.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class AudioOutputInfoStructFactory implements Function0 {
   static final AudioOutputInfoStructFactory INSTANCE = new AudioOutputInfoStructFactory();

   private AudioOutputInfoStructFactory() {
   }

   @Override
   public final Object invoke() {
      // Touches the Adapter class before creating the struct.
      int initMarker = AudioOutputTrait.Attributes.Adapter.initMarker;
      AudioOutputTrait.OutputInfoStruct outputInfoStruct = new AudioOutputTrait.OutputInfoStruct((byte)0, null, null, 7, null);
      return outputInfoStruct;
   }
}
