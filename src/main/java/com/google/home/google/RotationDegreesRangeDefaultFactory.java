/*
 * Supplies a fresh RotationDegreesRange on every invoke through a single instance built by the
 * static initializer, so callers share the factory but never the returned object.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final
class RotationDegreesRangeDefaultFactory implements Function0<RotationTrait.RotationDegreesRange> {

  static final RotationDegreesRangeDefaultFactory instance;

  static {
    instance = new RotationDegreesRangeDefaultFactory();
  }

  private RotationDegreesRangeDefaultFactory() {}

  @Override
  public final RotationTrait.RotationDegreesRange invoke() {
    // Every field takes its declared default.
    return new RotationTrait.RotationDegreesRange();
  }
}
