/*
 * Singleton factory; each invoke builds a new ErrorStateStruct from a zero byte, three nulls and
 * 7, so callers never share a struct.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class ErrorStateFactoryAlt3 implements Function0 {
   static final ErrorStateFactoryAlt3 INSTANCE = new ErrorStateFactoryAlt3();

   private ErrorStateFactoryAlt3() {}

   @Override
   public final Object invoke() {
      return new OperationalStateTrait.ErrorStateStruct((byte) 0, null, null, 7, null);
   }
}
