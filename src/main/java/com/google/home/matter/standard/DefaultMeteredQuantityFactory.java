/*
 * A shared singleton whose invoke returns a new MeteredQuantityStruct from the no-argument
 * constructor.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class DefaultMeteredQuantityFactory implements Function0 {
  /**
   * The only instance, since the constructor is private.
   */
  static final DefaultMeteredQuantityFactory instance = new DefaultMeteredQuantityFactory();

  private DefaultMeteredQuantityFactory() {
  }

  public final CommodityMeteringTrait.MeteredQuantityStruct invoke() {
    // Every field takes its declared default.
    return new CommodityMeteringTrait.MeteredQuantityStruct();
  }
}
