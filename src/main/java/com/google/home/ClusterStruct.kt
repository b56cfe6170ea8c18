package com.google.home

import com.google.home.annotation.HomeExperimentalGenericApi

/**
 * Represents an abstraction for accessing cluster struct data. Allows retrieval of the struct's
 * descriptor and its individual field values by field ID.
 */
@HomeExperimentalGenericApi
interface ClusterStruct {

  /** Returns the [StructDescriptor] associated with this struct. */
  val descriptor: StructDescriptor

  /** Returns the value of the field with the given [tagId], or null. */
  fun getFieldValueById(tagId: UInt): Any?
}
