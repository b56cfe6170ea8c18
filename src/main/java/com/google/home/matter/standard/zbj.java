/*
 * Stateless shared factory; each invoke returns a new AccessRestrictionStruct built from null
 * arguments.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class zbj implements Function0 {
  static final zbj zba = new zbj();

  private zbj() {
  }

  @Override
  public final Object invoke() {
    return new AccessControlTrait.AccessRestrictionStruct(null, null, 3, null);
  }
}
