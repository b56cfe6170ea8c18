/*
 * Returns a new RecordingModeStruct from its no-argument constructor on each invoke, via one
 * shared instance that the static initializer builds.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final
class RecordingModeDefaultFactory implements Function0<RecordingModeTrait.RecordingModeStruct> {

  static final RecordingModeDefaultFactory instance;

  static {
    instance = new RecordingModeDefaultFactory();
  }

  private RecordingModeDefaultFactory() {}

  @Override
  public final RecordingModeTrait.RecordingModeStruct invoke() {
    return new RecordingModeTrait.RecordingModeStruct();
  }
}
