/*
 * Singleton Function0 that builds an ApplicationLauncherTrait.ApplicationEpStruct from its
 * no-argument constructor on every invoke, so no two callers receive the same instance.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class ApplicationLauncherEpStructFactory implements Function0 {
   static final ApplicationLauncherEpStructFactory INSTANCE = new ApplicationLauncherEpStructFactory();

   private ApplicationLauncherEpStructFactory() {
   }

   @Override
   public final Object invoke() {
      // Every field takes its declared default.
      ApplicationLauncherTrait.ApplicationEpStruct applicationEpStruct = new ApplicationLauncherTrait.ApplicationEpStruct();
      return applicationEpStruct;
   }
}
