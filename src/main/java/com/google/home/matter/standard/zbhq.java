/*
 * Bitmap flags with one distinct bit each, so any set ORs into a single long: DigitalPTZ with
 * MechanicalZoom gives 0x1 | 0x8 = 0x9.
 */
package com.google.home.matter.standard;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum zbhq implements ClusterBitmapFlag {
  DigitalPTZ(0x1L),
  MechanicalPan(0x2L),
  MechanicalTilt(0x4L),
  MechanicalZoom(0x8L),
  MechanicalPresets(0x10L),
  ;

  @NotNull
  public static EnumEntries<zbhq> zba() {
    return zbh;
  }

  /**
   * Built once after the constants exist; zba returns this list in declaration order.
   */
  private static final EnumEntries<zbhq> zbh = EnumEntriesKt.enumEntries(values());
  private final long zbf;

  zbhq(long value) {
    this.zbf = value;
  }

  @Override
  public final long getValue_s_VKNKU() {
    return zbf;
  }
}
