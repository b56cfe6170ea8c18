/*
 * Smoke alarm feature bits, each flag holding one distinct power of two from 1 to 16, so any set
 * combines by OR; Visual with FaultEvents gives 1 | 16 = 17. getValue_s_VKNKU returns the raw bit.
 */
package com.google.home.matter.standard;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum SmokeAlarmFeatureFlag implements ClusterBitmapFlag {
   Visual(1L),
   Audible(2L),
   AlarmSuppress(4L),
   SensitivityLevel(8L),
   FaultEvents(16L);

   private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
   private final long value;

   SmokeAlarmFeatureFlag(long value) {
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
