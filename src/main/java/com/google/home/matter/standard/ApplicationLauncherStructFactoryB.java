/*
 * Singleton Function0 that builds the same ApplicationLauncherTrait.ApplicationStruct, with
 * identical arguments, as ApplicationLauncherStructFactory; each invoke yields a separate,
 * unshared object.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class ApplicationLauncherStructFactoryB implements Function0 {
   static final ApplicationLauncherStructFactoryB INSTANCE = new ApplicationLauncherStructFactoryB();

   private ApplicationLauncherStructFactoryB() {
   }

   @Override
   public final Object invoke() {
      ApplicationLauncherTrait.ApplicationStruct applicationStruct = new ApplicationLauncherTrait.ApplicationStruct((short)0, null, 3, null);
      return applicationStruct;
   }
}
