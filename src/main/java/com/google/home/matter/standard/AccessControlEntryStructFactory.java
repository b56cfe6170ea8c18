/*
 * Shared singleton Function0 that builds a new AccessControlTrait.AccessControlEntryStruct on each
 * invoke, passing null for the five leading fields and zero for the byte field.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class AccessControlEntryStructFactory implements Function0 {
   static final AccessControlEntryStructFactory INSTANCE = new AccessControlEntryStructFactory();

   private AccessControlEntryStructFactory() {
   }

   @Override
   public final Object invoke() {
      AccessControlTrait.AccessControlEntryStruct accessControlEntryStruct = new AccessControlTrait.AccessControlEntryStruct(null, null, null, null, null, (byte)0, 63, null);
      return accessControlEntryStruct;
   }
}
