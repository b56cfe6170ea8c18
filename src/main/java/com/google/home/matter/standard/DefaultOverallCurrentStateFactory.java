/*
 * A shared singleton whose invoke returns a new OverallCurrentStateStruct from the no-argument
 * constructor.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class DefaultOverallCurrentStateFactory implements Function0 {
  /**
   * The only instance, since the constructor is private.
   */
  static final DefaultOverallCurrentStateFactory instance = new DefaultOverallCurrentStateFactory();

  private DefaultOverallCurrentStateFactory() {
  }

  public final ClosureControlTrait.OverallCurrentStateStruct invoke() {
    // Every field takes its declared default.
    return new ClosureControlTrait.OverallCurrentStateStruct();
  }
}
