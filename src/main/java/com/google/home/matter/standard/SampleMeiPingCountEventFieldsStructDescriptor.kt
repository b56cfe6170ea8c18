/*
 * Indexes the ping count event's fields by numeric id and rebuilds a ping count event struct from
 * a map of field to decoded value.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

class SampleMeiPingCountEventFieldsStructDescriptor : StructDescriptor {
  override val fields: Map<UInt, Field> =
    SampleMei.PingCountEventEvent.EventFields.entries.toDescriptorMap()

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Both casts are nullable, so an absent count or fabricIndex becomes null rather than
    // throwing. A value of the wrong type still throws ClassCastException.
    return SampleMeiTrait.PingCountEventImpl(
      count = fields[SampleMei.PingCountEventEvent.EventFields.count] as UInt?,
      fabricIndex = fields[SampleMei.PingCountEventEvent.EventFields.fabricIndex] as UByte?,
    )
  }
}
