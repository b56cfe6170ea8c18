/*
 * Describes the fields of the AccessControlExtensionChanged event. It rebuilds an
 * AccessControlExtensionChangedImpl from decoded values in the same way as the entry-changed
 * descriptor.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

internal class AccessControlExtensionChangedEventStructDescriptor : StructDescriptor {
  @HomeExperimentalApi
  override val fields: Map<UInt, Field> =
    AccessControl.AccessControlExtensionChangedEvent.EventFields.entries.toDescriptorMap()

  /**
   * All casts are nullable, so missing fields become null. The arguments are positional and must
   * stay in the constructor's order. Here latestValue is read as an AccessControlExtensionStruct
   * rather than an entry struct.
   */
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    AccessControlTrait.AccessControlExtensionChangedImpl(
      fields[AccessControl.AccessControlExtensionChangedEvent.EventFields.adminNodeId] as ULong?,
      fields[AccessControl.AccessControlExtensionChangedEvent.EventFields.adminPasscodeId]
        as UShort?,
      fields[AccessControl.AccessControlExtensionChangedEvent.EventFields.changeType]
        as AccessControlTrait.ChangeTypeEnum?,
      fields[AccessControl.AccessControlExtensionChangedEvent.EventFields.latestValue]
        as AccessControlTrait.AccessControlExtensionStruct?,
      fields[AccessControl.AccessControlExtensionChangedEvent.EventFields.fabricIndex] as UByte?,
    )
}
