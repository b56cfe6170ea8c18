/*
 * Returns a fresh ErrorStateStruct on every call from one shared instance; the private constructor
 * keeps INSTANCE the only one.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class ErrorStateFactoryAlt2 implements Function0 {
   static final ErrorStateFactoryAlt2 INSTANCE = new ErrorStateFactoryAlt2();

   private ErrorStateFactoryAlt2() {}

   @Override
   public final Object invoke() {
      return new OperationalStateTrait.ErrorStateStruct((byte) 0, null, null, 7, null);
   }
}
