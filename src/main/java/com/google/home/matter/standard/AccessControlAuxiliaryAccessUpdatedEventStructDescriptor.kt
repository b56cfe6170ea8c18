/*
 * Rebuilds an AuxiliaryAccessUpdated event from decoded field values. fields describes the event's
 * field set, taken from its EventFields enum entries.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

internal class AccessControlAuxiliaryAccessUpdatedEventStructDescriptor : StructDescriptor {
  @HomeExperimentalApi
  override val fields: Map<UInt, Field> =
    AccessControl.AuxiliaryAccessUpdatedEvent.EventFields.entries.toDescriptorMap()

  /**
   * Both casts are nullable, so a missing adminNodeId or fabricIndex yields null rather than an
   * exception. A value of the wrong type throws ClassCastException.
   */
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    AccessControlTrait.AuxiliaryAccessUpdatedImpl(
      fields[AccessControl.AuxiliaryAccessUpdatedEvent.EventFields.adminNodeId] as ULong?,
      fields[AccessControl.AuxiliaryAccessUpdatedEvent.EventFields.fabricIndex] as UByte?,
    )
}
