/*
 * Singleton factory whose invoke returns a new MediaPlaybackTrait.TrackStruct built with its
 * no-argument constructor.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class TrackStructFactory implements Function0 {
  static final TrackStructFactory INSTANCE = new TrackStructFactory();

  private TrackStructFactory() {}

  @Override
  public final Object invoke() {
    return new MediaPlaybackTrait.TrackStruct();
  }
}
