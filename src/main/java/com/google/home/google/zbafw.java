/*
 * Defines two bitmap flags, Warning as bit 1 and Condition as bit 2, so a mask of 3 holds both.
 * getValue_s_VKNKU returns each flag's bit, and zba() returns the entry list built once from
 * values().
 */
package com.google.home.google;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum zbafw implements ClusterBitmapFlag {
   Warning(1L),
   Condition(2L);

   @NotNull
   private static final EnumEntries zbe = EnumEntriesKt.enumEntries(values());
   private final long zbc;

   private zbafw(long value) {
      this.zbc = value;
   }

   @NotNull
   public static EnumEntries zba() {
      return zbe;
   }

   @Override
   public long getValue_s_VKNKU() {
      return this.zbc;
   }
}
