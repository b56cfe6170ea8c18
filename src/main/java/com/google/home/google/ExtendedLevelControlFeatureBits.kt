package com.google.home.google

import com.google.home.matter.serialization.ClusterBitmapFlag

/**
 * The feature bits of ExtendedLevelControl. The trait has no public specification: the bit is
 * numbered in this file.
 */
enum class ExtendedLevelControlFeatureBits(override val value: ULong) : ClusterBitmapFlag {
  AutoLevelSupported(0x1uL);

  companion object {
    fun all() = entries
  }
}
