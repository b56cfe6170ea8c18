/*
 * Rebuilds a ContentAppMessageCommand request from a field-keyed map. `fields` exposes the
 * request's field descriptors keyed by tag, and `toStruct` casts each looked-up value back into a
 * Request.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.serialization.OptionalValue
import com.google.home.matter.standard.ContentAppObserverTrait.ContentAppMessageCommand
import com.google.home.toDescriptorMap

/** Internal implementation of the [StructDescriptor] interface for the request of the [ContentAppMessageCommand] command. */
@Suppress("ClassName", "EnumEntryName", "RemoveRedundantQualifierName", "UNUSED_PARAMETER", "UNCHECKED_CAST")
internal class ContentAppMessageRequestStructDescriptor : StructDescriptor {
  /**
   * Built once per descriptor instance from the request's CommandFields entries, so `fields`
   * returns this same map on each read.
   */
  private val fieldMap = ContentAppMessageCommand.Request.CommandFields.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
      get() = fieldMap

  /**
   * `data` must arrive as an OptionalValue wrapper, not a bare string. `encodingHint` is cast to a
   * non-null String, so a missing entry fails the cast.
   */
  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
      ContentAppMessageCommand.Request(
data = (fields[ContentAppMessageCommand.Request.CommandFields.data]) as OptionalValue<kotlin.String>,
encodingHint = (fields[ContentAppMessageCommand.Request.CommandFields.encodingHint]) as kotlin.String)
}
