/*
 * A shared singleton whose invoke returns a new OverallTargetStateStruct from the no-argument
 * constructor.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class DefaultOverallTargetStateFactory implements Function0 {
  /**
   * The only instance, since the constructor is private.
   */
  static final DefaultOverallTargetStateFactory instance = new DefaultOverallTargetStateFactory();

  private DefaultOverallTargetStateFactory() {
  }

  public final ClosureControlTrait.OverallTargetStateStruct invoke() {
    // Every field takes its declared default.
    return new ClosureControlTrait.OverallTargetStateStruct();
  }
}
