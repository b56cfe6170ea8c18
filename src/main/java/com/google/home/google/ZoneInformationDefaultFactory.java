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
    // Mask 15 (binary 1111) makes all four arguments, the short and three nulls, take their
    // declared defaults.
    return new ZoneManagementTrait.ZoneInformationStruct();
  }
}
