package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class DefaultOverallCurrentStateFactory implements Function0 {
  static final DefaultOverallCurrentStateFactory instance = new DefaultOverallCurrentStateFactory();

  private DefaultOverallCurrentStateFactory() {
  }

  public final ClosureControlTrait.OverallCurrentStateStruct invoke() {
    // Mask 15, binary 1111, leaves all four fields at their declared defaults.
    return new ClosureControlTrait.OverallCurrentStateStruct();
  }
}
