package com.google.home.google

import com.google.home.matter.serialization.ClusterBitmapFlag

/** The feature flags of the Mount trait, one bit each (as MountStateFeature.java gives them). */
internal enum class ATTRIBUTE_LIST(override val value: ULong) : ClusterBitmapFlag {
  MountStateChangeEventSupported(1uL),
  DeviceMovedEventSupported(2uL),
}
