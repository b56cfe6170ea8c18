/*
 * Singleton factory whose invoke creates a new MediaPlaybackTrait.PlaybackPositionStruct from
 * fixed arguments, starting from a 0L first value, on every call.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class PlaybackPositionStructFactory implements Function0 {
  static final PlaybackPositionStructFactory INSTANCE = new PlaybackPositionStructFactory();

  private PlaybackPositionStructFactory() {}

  @Override
  public final Object invoke() {
    return new MediaPlaybackTrait.PlaybackPositionStruct(0L, null, 3, null);
  }
}
