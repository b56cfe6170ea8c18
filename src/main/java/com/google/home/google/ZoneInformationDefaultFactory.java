/*
 * Supplies a fresh ZoneInformationStruct on every invoke through a single instance built by the
 * static initializer, so callers share the factory, never the returned struct.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final
class ZoneInformationDefaultFactory implements Function0<ZoneManagementTrait.ZoneInformationStruct> {

  static final ZoneInformationDefaultFactory instance;

  static {
    instance = new ZoneInformationDefaultFactory();
  }

  private ZoneInformationDefaultFactory() {}

  @Override
  public final ZoneManagementTrait.ZoneInformationStruct invoke() {
    // Every field takes its declared default.
    return new ZoneManagementTrait.ZoneInformationStruct();
  }
}
