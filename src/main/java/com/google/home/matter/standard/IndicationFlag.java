/*
 * Bitmap flags for indications, each holding one distinct bit, so Visual and Audible combine by OR
 * to 3. getValue_s_VKNKU returns the raw bit, and getEntries keeps declaration order.
 */
package com.google.home.matter.standard;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum IndicationFlag implements ClusterBitmapFlag {
   Visual(1L),
   Audible(2L);

   private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
   private final long value;

   IndicationFlag(long value) {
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
