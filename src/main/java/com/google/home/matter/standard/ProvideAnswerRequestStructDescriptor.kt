/*
 * Describes the ProvideAnswer request's fields and rebuilds a typed request from a map of field
 * values.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.toDescriptorMap

class ProvideAnswerRequestStructDescriptor : StructDescriptor {

  /**
   * Built once per instance from the command's field enum entries, keyed by UInt.
   */
  private val descriptorMap: Map<UInt, Field> =
    WebRtcTransportProviderTrait.ProvideAnswerCommand.Request.CommandFields.entries
      .toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = descriptorMap

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Both casts are to non-null types, so a missing or null entry fails with an exception instead
    // of yielding a default.
    return WebRtcTransportProviderTrait.ProvideAnswerCommand.Request(
      fields[WebRtcTransportProviderTrait.ProvideAnswerCommand.Request.CommandFields.webRtcSessionId]
        as UShort,
      fields[WebRtcTransportProviderTrait.ProvideAnswerCommand.Request.CommandFields.sdp]
        as String,
    )
  }
}
