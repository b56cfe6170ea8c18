/*
 * One shared instance whose invoke returns a newly built ErrorStateStruct, passing a zero byte,
 * three nulls and the fixed value 7.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class ErrorStateFactoryAlt5 implements Function0 {
   static final ErrorStateFactoryAlt5 INSTANCE = new ErrorStateFactoryAlt5();

   private ErrorStateFactoryAlt5() {}

   @Override
   public final Object invoke() {
      return new OperationalStateTrait.ErrorStateStruct((byte) 0, null, null, 7, null);
   }
}
