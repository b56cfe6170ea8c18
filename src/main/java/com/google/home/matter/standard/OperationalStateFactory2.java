/*
 * Singleton function that returns a new OperationalStateStruct from its no-argument constructor on
 * each call; only INSTANCE exists.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class OperationalStateFactory2 implements Function0 {
   static final OperationalStateFactory2 INSTANCE = new OperationalStateFactory2();

   private OperationalStateFactory2() {}

   @Override
   public final Object invoke() {
      return new OperationalStateTrait.OperationalStateStruct();
   }
}
