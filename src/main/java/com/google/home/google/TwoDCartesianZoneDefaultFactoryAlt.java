/*
 * Returns a new TwoDCartesianZoneStruct on each invoke from one shared instance made at class
 * initialization, passing null for all four of its leading object arguments.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final
class TwoDCartesianZoneDefaultFactoryAlt implements Function0<ZoneManagementTrait.TwoDCartesianZoneStruct> {

  static final TwoDCartesianZoneDefaultFactoryAlt instance;

  static {
    instance = new TwoDCartesianZoneDefaultFactoryAlt();
  }

  private TwoDCartesianZoneDefaultFactoryAlt() {}

  @Override
  public final ZoneManagementTrait.TwoDCartesianZoneStruct invoke() {
    return new ZoneManagementTrait.TwoDCartesianZoneStruct(null, null, null, null, 15, null);
  }
}
