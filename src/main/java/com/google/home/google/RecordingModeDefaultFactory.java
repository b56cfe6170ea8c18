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
    // Reads the adapter field so that its class is initialized first.
    int adapterInit = RecordingModeTrait.Attributes.Adapter.zbb;
    // Mask 7 (binary 111) gives all three arguments their declared defaults, so the null and zeros
    // passed are unused.
    return new RecordingModeTrait.RecordingModeStruct(
        null, 0, 0, 7, null);
  }
}
