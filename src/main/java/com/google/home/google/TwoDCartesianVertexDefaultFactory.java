package com.google.home.google;

import kotlin.jvm.functions.Function0;

final
class TwoDCartesianVertexDefaultFactory implements Function0<ZoneManagementTrait.TwoDCartesianVertexStruct> {

  static final TwoDCartesianVertexDefaultFactory instance;

  static {
    instance = new TwoDCartesianVertexDefaultFactory();
  }

  private TwoDCartesianVertexDefaultFactory() {}

  @Override
  public final ZoneManagementTrait.TwoDCartesianVertexStruct invoke() {
    // Mask 3 (binary 11) defaults both short arguments, so the struct holds the declared defaults,
    // not these zeros.
    return new ZoneManagementTrait.TwoDCartesianVertexStruct();
  }
}
