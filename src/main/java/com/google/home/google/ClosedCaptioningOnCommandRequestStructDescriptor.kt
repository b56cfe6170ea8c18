/*
 * Describes the closed-captioning-on request struct: the field table comes from the request's
 * CommandFields entries, and toStruct reads the two language strings from a field-to-value map to
 * build the request.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.toDescriptorMap

/** A [StructDescriptor] for [ExtendedMediaPlaybackTrait.ClosedCaptioningOnCommand.Request]. */
internal class ClosedCaptioningOnCommandRequestStructDescriptor : StructDescriptor {
  /**
   * Built once per descriptor instance, so every read of fields returns this same map.
   */
  private val descriptorMap: Map<UInt, Field> =
    ExtendedMediaPlaybackTrait.ClosedCaptioningOnCommand.Request.CommandFields.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = descriptorMap

  /**
   * Arguments are positional, with the user query language first; a missing or non-String value
   * makes its cast throw.
   */
  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    ExtendedMediaPlaybackTrait.ClosedCaptioningOnCommand.Request(
      fields[
        ExtendedMediaPlaybackTrait.ClosedCaptioningOnCommand.Request.CommandFields.userQueryLanguage]
        as String,
      fields[
        ExtendedMediaPlaybackTrait.ClosedCaptioningOnCommand.Request.CommandFields
          .closedCaptioningLanguage]
        as String,
    )
}
