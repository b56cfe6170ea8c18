package com.google.home.google;

import kotlin.jvm.functions.Function0;

final
class SirenCapabilitiesDefaultFactory implements Function0<SirenTrait.SirenCapabilitiesStruct> {

  static final SirenCapabilitiesDefaultFactory instance;

  static {
    instance = new SirenCapabilitiesDefaultFactory();
  }

  private SirenCapabilitiesDefaultFactory() {}

  @Override
  public final SirenTrait.SirenCapabilitiesStruct invoke() {
    // Mask 7 (binary 111) gives all three arguments their declared defaults, so the zeros and null
    // passed are unused.
    return new SirenTrait.SirenCapabilitiesStruct();
  }
}
