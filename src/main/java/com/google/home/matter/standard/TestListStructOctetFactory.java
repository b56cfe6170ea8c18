/*
 * Supplies a new UnitTestingTrait.TestListStructOctet from one shared instance on each invoke. It
 * reads the adapter marker first, then passes 0L as the long argument, null, 3 and null.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class TestListStructOctetFactory implements Function0 {
  static final TestListStructOctetFactory instance = new TestListStructOctetFactory();

  private TestListStructOctetFactory() {
  }

  @Override
  public final Object invoke() {
    // Read only so that the adapter class gets initialized.
    int i = UnitTestingTrait.Attributes.Adapter.initMarker;
    return new UnitTestingTrait.TestListStructOctet(0L, null, 3, null);
  }
}
