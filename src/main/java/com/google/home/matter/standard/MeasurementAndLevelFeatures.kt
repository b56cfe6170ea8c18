package com.google.home.matter.standard

import com.google.home.matter.serialization.ClusterBitmapFlag

/** Bits of the feature map that the concentration measurement clusters share. */
enum class MeasurementAndLevelFeatures(override val value: ULong) : ClusterBitmapFlag {
  NumericMeasurement(1uL shl 0),
  LevelIndication(1uL shl 1),
  MediumLevel(1uL shl 2),
  CriticalLevel(1uL shl 3),
  PeakMeasurement(1uL shl 4),
  AverageMeasurement(1uL shl 5),
}
