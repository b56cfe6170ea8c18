/*
 * Returns a new ClipData from its no-argument constructor on each invoke, via one shared instance
 * the static initializer builds.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final
class SoundClipDataDefaultFactory implements Function0<SoundSensingTrait.ClipData> {

  static final SoundClipDataDefaultFactory instance;

  static {
    instance = new SoundClipDataDefaultFactory();
  }

  private SoundClipDataDefaultFactory() {}

  @Override
  public final SoundSensingTrait.ClipData invoke() {
    return new SoundSensingTrait.ClipData();
  }
}
