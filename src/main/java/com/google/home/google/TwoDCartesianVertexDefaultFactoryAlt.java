/*
 * Returns a new TwoDCartesianVertexStruct on each invoke from one shared instance made at class
 * initialization, with both of its short coordinates set to zero.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final
class TwoDCartesianVertexDefaultFactoryAlt implements Function0<ZoneManagementTrait.TwoDCartesianVertexStruct> {

  static final TwoDCartesianVertexDefaultFactoryAlt instance;

  static {
    instance = new TwoDCartesianVertexDefaultFactoryAlt();
  }

  private TwoDCartesianVertexDefaultFactoryAlt() {}

  @Override
  public final ZoneManagementTrait.TwoDCartesianVertexStruct invoke() {
    return new ZoneManagementTrait.TwoDCartesianVertexStruct(
        (short) 0, (short) 0, 3, null);
  }
}
