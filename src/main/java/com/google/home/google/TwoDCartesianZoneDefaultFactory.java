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
    // Mask 15 sets a bit for each of the four arguments, so all take defaults.
    return new ZoneManagementTrait.TwoDCartesianZoneStruct();
  }
}
