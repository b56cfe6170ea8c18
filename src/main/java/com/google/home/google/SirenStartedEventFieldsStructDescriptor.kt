/*
 * Maps the fields of a siren-started event to descriptors and rebuilds a
 * SirenTrait.SirenStartedEventImpl from decoded values keyed by those descriptors. The lookup
 * table is built once per instance from every EventFields entry. Each of the three values is cast
 * as nullable, so a missing field becomes null.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

class SirenStartedEventFieldsStructDescriptor : StructDescriptor {
  private val descriptorMap: Map<UInt, Field> =
    Siren.SirenStartedEventEvent.EventFields.entries.toDescriptorMap()

  @HomeExperimentalApi
  override val fields: Map<UInt, Field>
    get() = descriptorMap

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    SirenTrait.SirenStartedEventImpl(
      sirenMode = fields[Siren.SirenStartedEventEvent.EventFields.sirenMode] as SirenTrait.SirenModeEnum?,
      sirenStartTimestampSeconds =
        fields[Siren.SirenStartedEventEvent.EventFields.sirenStartTimestampSeconds] as UInt?,
      sirenDurationSeconds =
        fields[Siren.SirenStartedEventEvent.EventFields.sirenDurationSeconds] as UInt?,
    )
}
