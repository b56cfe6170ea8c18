/*
 * Supplies a default FillTrait.Level through the shared INSTANCE, and each invoke returns a new
 * object.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class FillLevelDefaultFactory implements Function0 {
  static final FillLevelDefaultFactory INSTANCE = new FillLevelDefaultFactory();

  private FillLevelDefaultFactory() {}

  @Override public final Object invoke() {
    return new FillTrait.Level();
  }
}
