/*
 * Lists the five object-detection feature flags, each a single bit from 1 to 16, so a feature map
 * can combine them; getValue_s_VKNKU returns the bit.
 */
package com.google.home.google;

import com.google.home.matter.serialization.ClusterBitmapFlag;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

enum ObjectDetectionFeature implements ClusterBitmapFlag {
  /**
   * Bits combine by OR, e.g. FaceDetection with VehicleDetection gives 1|16=17.
   */
  FaceDetection(1L),
  PersonDetection(2L),
  PackageDetection(4L),
  AnimalDetection(8L),
  VehicleDetection(16L);

  private static final EnumEntries<ObjectDetectionFeature> entries = EnumEntriesKt.enumEntries(values());
  private final long value;

  ObjectDetectionFeature(long j) {
    this.value = j;
  }

  @NotNull
  public static EnumEntries<ObjectDetectionFeature> getEntries() {
    return entries;
  }

  @Override
  public final long getValue_s_VKNKU() {
    return this.value;
  }

}
