/*
 * Turns a map of ContentAppMessageCommand response fields back into a Response struct, and exposes
 * those fields' descriptors keyed by tag.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.standard.ContentAppObserverTrait.ContentAppMessageCommand
import com.google.home.matter.standard.ContentAppObserverTrait.StatusEnum
import com.google.home.toDescriptorMap

/** Internal implementation of the [StructDescriptor] interface for the response of the [ContentAppMessageCommand] command. */
@Suppress("ClassName", "EnumEntryName", "RemoveRedundantQualifierName", "UNUSED_PARAMETER")
internal class ContentAppMessageResponseStructDescriptor : StructDescriptor {
  /**
   * Computed once from the response's CommandFields entries and returned by every read of
   * `fields`.
   */
  private val fieldMap = ContentAppMessageCommand.Response.CommandFields.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
      get() = fieldMap

  /**
   * Only `status` is non-null, so a missing `status` entry fails the cast, while absent `data` or
   * `encodingHint` become null. Unlike the request, `data` here is a plain nullable String rather
   * than an OptionalValue.
   */
  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
      ContentAppMessageCommand.Response(
status = (fields[ContentAppMessageCommand.Response.CommandFields.status]) as StatusEnum,
data = (fields[ContentAppMessageCommand.Response.CommandFields.data]) as kotlin.String?,
encodingHint = (fields[ContentAppMessageCommand.Response.CommandFields.encodingHint]) as kotlin.String?)
}
