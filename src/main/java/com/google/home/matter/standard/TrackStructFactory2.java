/*
 * Singleton factory, reached only through INSTANCE. Each invoke returns a new
 * MediaPlaybackTrait.TrackStruct built from fixed arguments.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class TrackStructFactory2 implements Function0 {
  static final TrackStructFactory2 INSTANCE = new TrackStructFactory2();

  private TrackStructFactory2() {}

  @Override
  public final Object invoke() {
    return new MediaPlaybackTrait.TrackStruct(null, null, 3, null);
  }
}
