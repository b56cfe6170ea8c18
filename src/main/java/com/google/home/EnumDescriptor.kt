package com.google.home

import com.google.home.annotation.HomeExperimentalGenericApi

/**
 * Descriptor for an enum.
 *
 * Describes the [EnumEntry] objects that belong to the enum.
 */
@HomeExperimentalGenericApi
interface EnumDescriptor : Descriptor {
  /** The name of the enum. */
  val name: String

  /** The enum values and the entries associated with them. */
  val values: Map<ULong, EnumEntry>
}
