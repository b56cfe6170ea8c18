/*
 * Rebuilds a VersionApplied event struct from a generic field map keyed by the event's EventFields
 * entries, reading softwareVersion and productId through a descriptor map built once from those
 * entries.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.matter.standard.OtaSoftwareUpdateRequestorTrait.VersionAppliedImpl
import com.google.home.toDescriptorMap

/**
 * Struct descriptor for the fields of the VersionApplied event.
 */
public object VersionAppliedEventStructDescriptor : StructDescriptor {
  private val descriptorMap: Map<UInt, Field> =
      OtaSoftwareUpdateRequestor.VersionAppliedEvent.EventFields.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
      get() = descriptorMap

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Both casts are nullable: a missing field becomes null, while a wrongly typed value throws.
    return VersionAppliedImpl(
        softwareVersion = fields
            [OtaSoftwareUpdateRequestor.VersionAppliedEvent.EventFields.softwareVersion] as UInt?,
        productId = fields
            [OtaSoftwareUpdateRequestor.VersionAppliedEvent.EventFields.productId] as UShort?,
    )
  }
}
