/*
 * Defines three bitmap flags whose values 1, 2 and 4 are separate bits, so they can be ORed into a
 * mask: 5 means Pulse and Wake. zba() returns the entry list built once from values().
 */
package com.google.home.google;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum zbafj implements ClusterBitmapFlag {
   Pulse(1L),
   Sleep(2L),
   Wake(4L);

   @NotNull
   private static final EnumEntries zbf = EnumEntriesKt.enumEntries(values());
   private final long zbd;

   private zbafj(long value) {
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
