/*
 * Returns a new TwoDCartesianZoneStruct on each invoke from one shared instance made at class
 * initialization, passing null for all four of its leading object arguments.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final
class TwoDCartesianZoneDefaultFactoryTwo implements Function0<ZoneManagementTrait.TwoDCartesianZoneStruct> {

  static final TwoDCartesianZoneDefaultFactoryTwo instance;

  static {
    instance = new TwoDCartesianZoneDefaultFactoryTwo();
  }

  private TwoDCartesianZoneDefaultFactoryTwo() {}

  @Override
  public final ZoneManagementTrait.TwoDCartesianZoneStruct invoke() {
    return new ZoneManagementTrait.TwoDCartesianZoneStruct(null, null, null, null, 15, null);
  }
}
