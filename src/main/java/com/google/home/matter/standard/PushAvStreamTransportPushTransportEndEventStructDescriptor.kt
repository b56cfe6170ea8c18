/*
 * Builds a PushTransportEndImpl from a PushTransportEnd event's decoded fields, which hold a
 * connection id, a container type and a CMAF session number but no trigger type or activation
 * reason.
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

/** Struct descriptor for PushAvStreamTransport.PushTransportEnd event. */
internal class PushAvStreamTransportPushTransportEndEventStructDescriptor : StructDescriptor {
  private val fieldDescriptors =
    PushAvStreamTransport.PushTransportEndEvent.EventFields.entries.toDescriptorMap()

  override val fields: Map<UInt, Field> = fieldDescriptors

  /**
   * All three casts are nullable, so absent fields read as null; a value of another type throws
   * ClassCastException.
   */
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    PushAvStreamTransportTrait.PushTransportEndImpl(
      connectionId =
        fields[PushAvStreamTransport.PushTransportEndEvent.EventFields.connectionId] as UShort?,
      containerType =
        fields[PushAvStreamTransport.PushTransportEndEvent.EventFields.containerType]
          as PushAvStreamTransportTrait.ContainerFormatEnum?,
      cmafSessionNumber =
        fields[PushAvStreamTransport.PushTransportEndEvent.EventFields.cmafSessionNumber]
          as ULong?,
    )
}
