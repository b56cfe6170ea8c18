package com.google.home.matter.standard;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Puts the given value into the command's field map under its field key.
final class RewindAudioAdvanceUnmutedPutter implements Function1 {
  private final Map map;

  public RewindAudioAdvanceUnmutedPutter(Map map) {
    this.map = map;
  }

  @Override
  public final Object invoke(Object obj) {
    // A non-Boolean throws ClassCastException here, before the map is touched.
    Boolean value = (Boolean) obj;
    // Writes into the caller's own map, replacing any earlier value under this key.
    map.put(MediaPlaybackTrait.RewindCommand.Request.CommandFields.audioAdvanceUnmuted, value);
    return Unit.INSTANCE;
  }
}
