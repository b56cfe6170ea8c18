/*
 * Converts a generic field map into a typed ManuallyTriggerTransport request and back to a field
 * table. The field table is built from the command's CommandFields entries, and toStruct reads
 * each value back by those same field keys.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.serialization.OptionalValue
import com.google.home.matter.standard.PushAvStreamTransportTrait.ManuallyTriggerTransportCommand.Request as ManuallyTriggerTransportRequest
import com.google.home.matter.standard.PushAvStreamTransportTrait.TransportMotionTriggerTimeControlStruct
import com.google.home.matter.standard.PushAvStreamTransportTrait.TriggerActivationReasonEnum
import com.google.home.toDescriptorMap
import kotlin.UInt
import kotlin.UShort

private class ManuallyTriggerTransportRequestStructDescriptor : StructDescriptor {
  /**
   * Built once per descriptor from every CommandFields entry, so fields always returns this same
   * map.
   */
  private val descriptorMap = ManuallyTriggerTransportRequest.CommandFields.entries.toDescriptorMap()
  @HomeExperimentalGenericApi
  override val fields: Map<UInt, Field>
    get() = descriptorMap
  /**
   * Each value is cast to its declared type. A missing key yields null, so the non-null casts for
   * connectionId and activationReason throw. The two OptionalValue casts do not check their type
   * argument.
   */
  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    ManuallyTriggerTransportRequest(
      connectionId = fields[ManuallyTriggerTransportRequest.CommandFields.connectionId] as UShort,
      activationReason = fields[ManuallyTriggerTransportRequest.CommandFields.activationReason] as TriggerActivationReasonEnum,
      timeControl = fields[ManuallyTriggerTransportRequest.CommandFields.timeControl] as OptionalValue<TransportMotionTriggerTimeControlStruct>,
      userDefined = fields[ManuallyTriggerTransportRequest.CommandFields.userDefined] as OptionalValue<ByteArray>,
    )
}
