/*
 * Bitmap flags with one distinct bit each, from 0x1 up to 0x400, so any mix ORs into one long:
 * Audio, Video and Snapshot together give 0x7.
 */
package com.google.home.matter.standard;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum zbja implements ClusterBitmapFlag {
  Audio(0x1L),
  Video(0x2L),
  Snapshot(0x4L),
  Privacy(0x8L),
  Speaker(0x10L),
  ImageControl(0x20L),
  Watermark(0x40L),
  OnScreenDisplay(0x80L),
  LocalStorage(0x100L),
  HighDynamicRange(0x200L),
  NightVision(0x400L),
  ;

  @NotNull
  public static EnumEntries<zbja> zba() {
    return zbn;
  }

  /**
   * Built once after all eleven constants exist; zba hands out this same list, in declaration
   * order, on every call.
   */
  private static final EnumEntries<zbja> zbn = EnumEntriesKt.enumEntries(values());
  private final long zbl;

  zbja(long value) {
    this.zbl = value;
  }

  @Override
  public final long getValue_s_VKNKU() {
    return zbl;
  }
}
