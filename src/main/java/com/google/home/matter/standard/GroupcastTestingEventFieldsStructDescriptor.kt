/*
 * Rebuilds a GroupcastTesting event payload from a map of decoded fields: the descriptor keys each
 * event field entry by numeric id, and toStruct casts each looked-up value and passes the nine
 * results into GroupcastTrait.GroupcastTestingImpl.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap
import kotlin.UByte
import kotlin.UInt
import kotlin.UShort

internal class GroupcastTestingEventFieldsStructDescriptor : StructDescriptor {
  override val fields: Map<UInt, Field> =
    Groupcast.GroupcastTestingEvent.EventFields.entries.toDescriptorMap()

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Every cast is nullable, so an absent or null field becomes null rather than throwing;
    // arguments are positional and must follow the constructor's parameter order.
    return GroupcastTrait.GroupcastTestingImpl(
      fields[Groupcast.GroupcastTestingEvent.EventFields.sourceIpAddress] as ByteArray?,
      fields[Groupcast.GroupcastTestingEvent.EventFields.destinationIpAddress] as ByteArray?,
      fields[Groupcast.GroupcastTestingEvent.EventFields.groupId] as UShort?,
      fields[Groupcast.GroupcastTestingEvent.EventFields.endpointId] as UShort?,
      fields[Groupcast.GroupcastTestingEvent.EventFields.clusterId] as UInt?,
      fields[Groupcast.GroupcastTestingEvent.EventFields.elementId] as UInt?,
      fields[Groupcast.GroupcastTestingEvent.EventFields.accessAllowed] as Boolean?,
      fields[Groupcast.GroupcastTestingEvent.EventFields.groupcastTestResult]
        as GroupcastTrait.GroupcastTestResultEnum?,
      fields[Groupcast.GroupcastTestingEvent.EventFields.fabricIndex] as UByte?,
    )
  }
}
