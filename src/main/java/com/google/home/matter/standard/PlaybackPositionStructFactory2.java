/*
 * Singleton factory whose invoke creates a new MediaPlaybackTrait.PlaybackPositionStruct with 0L
 * as its first argument each time it runs.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class PlaybackPositionStructFactory2 implements Function0 {
  static final PlaybackPositionStructFactory2 INSTANCE = new PlaybackPositionStructFactory2();

  private PlaybackPositionStructFactory2() {}

  @Override
  public final Object invoke() {
    return new MediaPlaybackTrait.PlaybackPositionStruct(0L, null, 3, null);
  }
}
