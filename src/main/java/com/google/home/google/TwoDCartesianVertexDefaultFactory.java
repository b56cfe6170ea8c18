/*
 * Supplies a fresh TwoDCartesianVertexStruct on every invoke through a single instance built by
 * the static initializer, so callers share the factory but never the returned vertex.
 */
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
    // Every field takes its declared default.
    return new ZoneManagementTrait.TwoDCartesianVertexStruct();
  }
}
