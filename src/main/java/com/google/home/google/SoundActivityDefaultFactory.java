/*
 * Supplies a fresh SoundActivity on every invoke through a single instance built by the static
 * initializer, so callers share the factory, never the result.
 */
package com.google.home.google;

import kotlin.jvm.functions.Function0;

final
class SoundActivityDefaultFactory implements Function0<SoundSensingTrait.SoundActivity> {

  static final SoundActivityDefaultFactory instance;

  static {
    instance = new SoundActivityDefaultFactory();
  }

  private SoundActivityDefaultFactory() {}

  @Override
  public final SoundSensingTrait.SoundActivity invoke() {
    // Every field takes its declared default.
    return new SoundSensingTrait.SoundActivity();
  }
}
