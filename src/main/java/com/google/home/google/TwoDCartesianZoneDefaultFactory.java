/*
 * Supplies a fresh TwoDCartesianZoneStruct on every invoke through a single instance built by the
 * static initializer, so callers share the factory, never the returned zone.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final
class TwoDCartesianZoneDefaultFactory implements Function0<ZoneManagementTrait.TwoDCartesianZoneStruct> {

  static final TwoDCartesianZoneDefaultFactory instance;

  static {
    instance = new TwoDCartesianZoneDefaultFactory();
  }

  private TwoDCartesianZoneDefaultFactory() {}

  @Override
  public final ZoneManagementTrait.TwoDCartesianZoneStruct invoke() {
    // Every field takes its declared default.
    return new ZoneManagementTrait.TwoDCartesianZoneStruct();
  }
}
