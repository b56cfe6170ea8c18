/*
 * Singleton function that returns a fresh ErrorStateStruct per call, built from a zero byte, three
 * nulls and the fixed argument 7.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class ErrorStateFactoryAlt implements Function0 {
   static final ErrorStateFactoryAlt INSTANCE = new ErrorStateFactoryAlt();

   private ErrorStateFactoryAlt() {}

   @Override
   public final Object invoke() {
      return new OperationalStateTrait.ErrorStateStruct((byte) 0, null, null, 7, null);
   }
}
