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
    // Mask 3 (binary 11) makes both float arguments take their declared defaults, so the 0.0F
    // values passed are ignored.
    return new RotationTrait.RotationDegreesRange();
  }
}
