/*
 * Defines four encoder support flags whose values are distinct powers of two, so any set of them
 * combines into one number by bitwise OR and is tested back by AND.
 */
package com.google.home.matter.standard;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/** Encoder support flags, each a single bit of the bitmap value. */
enum EncoderSupportFlag implements ClusterBitmapFlag {
  HasSyntheticEvents(1L),
  HasEncoderRelativeSupport(2L),
  HasEncoderOngoingSupport(4L),
  /**
   * Example: HasSyntheticEvents together with this flag gives 1 | 8 = 9.
   */
  HasEncoderCompleteSupport(8L);

  /**
   * Built once from values(), so the entries keep declaration order, from 1 up to 8.
   */
  private static final EnumEntries<EncoderSupportFlag> entries =
      EnumEntriesKt.enumEntries(values());
  private final long value;

  @NotNull
  public static EnumEntries<EncoderSupportFlag> getEntries() {
    return entries;
  }

  EncoderSupportFlag(long value) {
    this.value = value;
  }

  @Override
  public final long getValue_s_VKNKU() {
    return value;
  }
}
