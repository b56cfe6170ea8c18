/*
 * Builds a PushTransportBeginImpl from the decoded fields of a PushTransportBegin event, and
 * publishes the event's field entries as its descriptor map keyed by UInt.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap
import kotlin.UInt
import kotlin.ULong
import kotlin.UShort

/** Struct descriptor for PushAvStreamTransport.PushTransportBegin event. */
internal class PushAvStreamTransportPushTransportBeginEventStructDescriptor : StructDescriptor {
  private val fieldDescriptors =
    PushAvStreamTransport.PushTransportBeginEvent.EventFields.entries.toDescriptorMap()

  override val fields: Map<UInt, Field> = fieldDescriptors

  /**
   * Every field is cast as nullable, so a key missing from the map becomes null, not an error; a
   * value of the wrong type still throws ClassCastException. The same entries serve as the Field
   * keys read here.
   */
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    PushAvStreamTransportTrait.PushTransportBeginImpl(
      connectionId =
        fields[PushAvStreamTransport.PushTransportBeginEvent.EventFields.connectionId] as UShort?,
      triggerType =
        fields[PushAvStreamTransport.PushTransportBeginEvent.EventFields.triggerType]
          as PushAvStreamTransportTrait.TransportTriggerTypeEnum?,
      activationReason =
        fields[PushAvStreamTransport.PushTransportBeginEvent.EventFields.activationReason]
          as PushAvStreamTransportTrait.TriggerActivationReasonEnum?,
      containerType =
        fields[PushAvStreamTransport.PushTransportBeginEvent.EventFields.containerType]
          as PushAvStreamTransportTrait.ContainerFormatEnum?,
      cmafSessionNumber =
        fields[PushAvStreamTransport.PushTransportBeginEvent.EventFields.cmafSessionNumber]
          as ULong?,
    )
}
