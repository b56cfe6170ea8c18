/*
 * Produces a new ThreadNetworkDiagnosticsTrait.SecurityPolicy with both short arguments at zero
 * each time invoke runs. The private constructor leaves INSTANCE as the only way to reach it.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class ThreadSecurityPolicyFactory implements Function0 {
   static final ThreadSecurityPolicyFactory INSTANCE = new ThreadSecurityPolicyFactory();

   private ThreadSecurityPolicyFactory() {
   }

   @Override
   public final Object invoke() {
      // Unused read of the adapter's static field.
      int id = ThreadNetworkDiagnosticsTrait.Attributes.Adapter.ADAPTER_ID;
      return new ThreadNetworkDiagnosticsTrait.SecurityPolicy((short)0, (short)0, 3, null);
   }
}
