/*
 * Stateless shared factory; each invoke returns a new AccessControlTargetStruct built from null
 * arguments.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class zbh implements Function0 {
  static final zbh zba = new zbh();

  private zbh() {
  }

  @Override
  public final Object invoke() {
    return new AccessControlTrait.AccessControlTargetStruct(null, null, null, 7, null);
  }
}
