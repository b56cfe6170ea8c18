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
    // Mask 7 (binary 111) gives all three arguments their declared defaults, so the null and zeros
    // passed are unused.
    return new RecordingModeTrait.RecordingModeStruct();
  }
}
