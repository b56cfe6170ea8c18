/*
 * Supplies a default GeofenceTrait.IosInfo through the shared INSTANCE, and each invoke returns a
 * new object.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class IosInfoDefaultFactory implements Function0 {
  static final IosInfoDefaultFactory INSTANCE = new IosInfoDefaultFactory();

  private IosInfoDefaultFactory() {}

  @Override public final Object invoke() {
    return new GeofenceTrait.IosInfo();
  }
}
