package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class ApplicationLauncherEpStructFactory implements Function0 {
   static final ApplicationLauncherEpStructFactory INSTANCE = new ApplicationLauncherEpStructFactory();

   private ApplicationLauncherEpStructFactory() {
   }

   @Override
   public final Object invoke() {
      // With mask 3 both constructor arguments take their declared defaults, so the two nulls
      // passed here are ignored.
      ApplicationLauncherTrait.ApplicationEpStruct applicationEpStruct = new ApplicationLauncherTrait.ApplicationEpStruct();
      return applicationEpStruct;
   }
}
