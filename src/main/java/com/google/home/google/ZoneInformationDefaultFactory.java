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
    // Reads the adapter field so that its class is initialized first.
    int adapterInit = ZoneManagementTrait.Attributes.Adapter.zbb;
    // Mask 15 (binary 1111) makes all four arguments, the short and three nulls, take their
    // declared defaults.
    return new ZoneManagementTrait.ZoneInformationStruct(
        (short) 0, null, null, null, 15, null);
  }
}
