/*
 * Bitmap flags for air quality levels, each holding one distinct bit (1, 2, 4, 8) so several
 * combine by OR; Fair with VeryPoor gives 1 | 4 = 5. getValue_s_VKNKU returns the raw bit, and
 * getEntries lists flags in declaration order.
 */
package com.google.home.matter.standard;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum AirQualityLevel implements ClusterBitmapFlag {
   Fair(1L),
   Moderate(2L),
   VeryPoor(4L),
   ExtremelyPoor(8L);

   private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
   private final long value;

   AirQualityLevel(long value) {
      this.value = value;
   }

   @Override
   public final long getValue_s_VKNKU() {
      return this.value;
   }

   @NotNull
   public static EnumEntries getEntries() {
      return entries;
   }
}
