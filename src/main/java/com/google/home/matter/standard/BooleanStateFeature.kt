/*
 * Declares the bits of BooleanState's feature map as ClusterBitmapFlag values; ChangeEvent is the
 * lowest bit, 1.
 */
package com.google.home.matter.standard

import com.google.home.matter.serialization.ClusterBitmapFlag
import kotlin.enums.EnumEntries

/** Bits of BooleanState's feature map. */
enum class BooleanStateFeature(override val value: ULong) : ClusterBitmapFlag {
  ChangeEvent(1uL shl 0);

  companion object {
    fun fields(): EnumEntries<BooleanStateFeature> = entries
  }
}
