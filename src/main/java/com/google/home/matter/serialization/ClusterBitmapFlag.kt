package com.google.home.matter.serialization

import com.google.home.annotation.HomeExperimentalGenericApi

/** An interface for classes that represent flags within a cluster bitmap. */
@HomeExperimentalGenericApi
public interface ClusterBitmapFlag {
  /** The value of the flag. */
  public val value: ULong
}
