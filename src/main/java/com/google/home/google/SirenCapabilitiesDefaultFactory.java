/*
 * Supplies a fresh SirenCapabilitiesStruct on every invoke through a single instance built by the
 * static initializer, so callers share the factory, never the returned object.
 */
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
    // Every field takes its declared default.
    return new SirenTrait.SirenCapabilitiesStruct();
  }
}
