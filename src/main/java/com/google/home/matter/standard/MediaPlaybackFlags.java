/*
 * Lists the media playback feature flags, each constant one distinct bit of a long mask, with the
 * constant list cached once in entries.
 */
package com.google.home.matter.standard;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum MediaPlaybackFlags implements ClusterBitmapFlag {
  AdvancedSeek(1 << 0),
  VariableSpeed(1 << 1),
  TextTracks(1 << 2),
  AudioTracks(1 << 3),
  /**
   * AudioAdvance is bit 4, value 16. Setting AdvancedSeek and AudioAdvance together gives 1 | 16 =
   * 17.
   */
  AudioAdvance(1 << 4);

  private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
  private final long value;

  MediaPlaybackFlags(long value) {
    this.value = value;
  }

  @NotNull
  public static EnumEntries getEntries() {
    return entries;
  }

  @Override
  public final long getValue_s_VKNKU() {
    return value;
  }
}
