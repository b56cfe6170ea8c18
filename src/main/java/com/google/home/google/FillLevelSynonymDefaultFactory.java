/*
 * Supplies a default FillTrait.LevelSynonym through the shared INSTANCE, and each invoke returns a
 * new object, so callers never share one.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final class FillLevelSynonymDefaultFactory implements Function0 {
  static final FillLevelSynonymDefaultFactory INSTANCE = new FillLevelSynonymDefaultFactory();

  private FillLevelSynonymDefaultFactory() {}

  @Override public final Object invoke() {
    return new FillTrait.LevelSynonym();
  }
}
