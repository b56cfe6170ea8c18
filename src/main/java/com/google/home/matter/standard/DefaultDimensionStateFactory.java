/*
 * A shared singleton whose invoke returns a new DimensionStateStruct built from null arguments, so
 * no two calls share an object.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class DefaultDimensionStateFactory implements Function0 {
  static final DefaultDimensionStateFactory instance = new DefaultDimensionStateFactory();

  private DefaultDimensionStateFactory() {
  }

  public final ClosureDimensionTrait.DimensionStateStruct invoke() {
    int i = ClosureDimensionTrait.Attributes.Adapter.initMarker;
    return new ClosureDimensionTrait.DimensionStateStruct(null, null, null, 7, null);
  }
}
