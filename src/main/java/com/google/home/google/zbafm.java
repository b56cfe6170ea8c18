/*
 * Defines three bitmap flags with single-bit values 1, 2 and 4, so they combine by OR:
 * IsSilenceable with ReportsLocation gives 5. getValue_s_VKNKU returns a flag's bit, and zba()
 * returns the cached entry list.
 */
package com.google.home.google;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum zbafm implements ClusterBitmapFlag {
   IsSilenceable(1L),
   IsRingable(2L),
   ReportsLocation(4L);

   @NotNull
   private static final EnumEntries zbf = EnumEntriesKt.enumEntries(values());
   private final long zbd;

   private zbafm(long value) {
      this.zbd = value;
   }

   @NotNull
   public static EnumEntries zba() {
      return zbf;
   }

   @Override
   public long getValue_s_VKNKU() {
      return this.zbd;
   }
}
