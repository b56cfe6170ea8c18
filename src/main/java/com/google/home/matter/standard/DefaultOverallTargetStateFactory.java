package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class DefaultOverallTargetStateFactory implements Function0 {
  static final DefaultOverallTargetStateFactory instance = new DefaultOverallTargetStateFactory();

  private DefaultOverallTargetStateFactory() {
  }

  public final ClosureControlTrait.OverallTargetStateStruct invoke() {
    // Mask 7, binary 111, leaves all three fields at their declared defaults.
    return new ClosureControlTrait.OverallTargetStateStruct();
  }
}
