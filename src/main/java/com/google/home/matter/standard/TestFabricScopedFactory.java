/*
 * Supplies a new UnitTestingTrait.TestFabricScoped from one shared instance on each invoke. It
 * first reads the adapter marker, then passes a zero byte, six nulls, another zero byte, 255 and
 * null.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class TestFabricScopedFactory implements Function0 {
  static final TestFabricScopedFactory instance = new TestFabricScopedFactory();

  private TestFabricScopedFactory() {
  }

  @Override
  public final Object invoke() {
    // Read only so that the adapter class gets initialized.
    int i = UnitTestingTrait.Attributes.Adapter.initMarker;
    return new UnitTestingTrait.TestFabricScoped((byte) 0, null, null, null, null, null, null, (byte) 0, 255, null);
  }
}
