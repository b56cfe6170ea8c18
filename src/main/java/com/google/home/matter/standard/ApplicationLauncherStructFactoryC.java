/*
 * Singleton Function0 giving a fresh ApplicationLauncherTrait.ApplicationStruct per invoke, built
 * with a zero short and a null second argument, exactly like ApplicationLauncherStructFactory.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class ApplicationLauncherStructFactoryC implements Function0 {
   static final ApplicationLauncherStructFactoryC INSTANCE = new ApplicationLauncherStructFactoryC();

   private ApplicationLauncherStructFactoryC() {
   }

   @Override
   public final Object invoke() {
      ApplicationLauncherTrait.ApplicationStruct applicationStruct = new ApplicationLauncherTrait.ApplicationStruct((short)0, null, 3, null);
      return applicationStruct;
   }
}
