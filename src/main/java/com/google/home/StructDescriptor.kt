package com.google.home

import com.google.home.annotation.HomeExperimentalGenericApi

/** [StructDescriptor] contains properties of a matter Struct that defines its shape. */
@HomeExperimentalGenericApi
public interface StructDescriptor : Descriptor {

  /** A map of [UInt] IDs to their corresponding [Field]s. */
  public val fields: Map<UInt, Field>

  /**
   * Converts a map of [Field]s to their values into a [ClusterStruct].
   *
   * @param fields The map of [Field]s to their values.
   * @return The corresponding ClusterStruct.
   */
  public fun toStruct(fields: Map<Field, Any?>): ClusterStruct
}
