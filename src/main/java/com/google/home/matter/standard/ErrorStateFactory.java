/*
 * Singleton function that returns a new ErrorStateStruct, built with the no-argument constructor,
 * on every invocation.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class ErrorStateFactory implements Function0 {
   static final ErrorStateFactory INSTANCE = new ErrorStateFactory();

   private ErrorStateFactory() {}

   @Override
   public final Object invoke() {
      return new OperationalStateTrait.ErrorStateStruct();
   }
}
