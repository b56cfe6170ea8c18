/*
 * Stateless shared factory; each invoke returns a new AccessControlExtensionStruct from a null and
 * a zero byte.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class zbi implements Function0 {
  static final zbi zba = new zbi();

  private zbi() {
  }

  @Override
  public final Object invoke() {
    return new AccessControlTrait.AccessControlExtensionStruct(null, (byte) 0, 3, null);
  }
}
