/*
 * Singleton factory behind INSTANCE whose invoke builds a new MediaPlaybackTrait.TrackStruct from
 * fixed constant arguments each time.
 */
package com.google.home.matter.standard;

import kotlin.jvm.functions.Function0;

final class TrackStructFactory4 implements Function0 {
  static final TrackStructFactory4 INSTANCE = new TrackStructFactory4();

  private TrackStructFactory4() {}

  @Override
  public final Object invoke() {
    return new MediaPlaybackTrait.TrackStruct(null, null, 3, null);
  }
}
