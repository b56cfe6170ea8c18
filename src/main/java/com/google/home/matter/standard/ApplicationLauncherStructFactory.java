/*
 * Singleton Function0 returning a new ApplicationLauncherTrait.ApplicationStruct per invoke, with
 * zero for the short field and null for the next argument; no Adapter field is read first.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class ApplicationLauncherStructFactory implements Function0 {
   static final ApplicationLauncherStructFactory INSTANCE = new ApplicationLauncherStructFactory();

   private ApplicationLauncherStructFactory() {
   }

   @Override
   public final Object invoke() {
      ApplicationLauncherTrait.ApplicationStruct applicationStruct = new ApplicationLauncherTrait.ApplicationStruct((short)0, null, 3, null);
      return applicationStruct;
   }
}
