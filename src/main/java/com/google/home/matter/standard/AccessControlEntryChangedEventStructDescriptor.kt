/*
 * Describes the fields of the AccessControlEntryChanged event. It rebuilds an
 * AccessControlEntryChangedImpl from a map of decoded field values.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

internal class AccessControlEntryChangedEventStructDescriptor : StructDescriptor {
  /**
   * Built from the EventFields enum entries, so the descriptor's field set follows that enum.
   */
  @HomeExperimentalApi
  override val fields: Map<UInt, Field> =
    AccessControl.AccessControlEntryChangedEvent.EventFields.entries.toDescriptorMap()

  /**
   * Every value is cast to a nullable type, so an absent key becomes null. The arguments are
   * positional: admin node, passcode, change type, latest entry, then fabric index.
   */
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    AccessControlTrait.AccessControlEntryChangedImpl(
      fields[AccessControl.AccessControlEntryChangedEvent.EventFields.adminNodeId] as ULong?,
      fields[AccessControl.AccessControlEntryChangedEvent.EventFields.adminPasscodeId] as UShort?,
      fields[AccessControl.AccessControlEntryChangedEvent.EventFields.changeType]
        as AccessControlTrait.ChangeTypeEnum?,
      fields[AccessControl.AccessControlEntryChangedEvent.EventFields.latestValue]
        as AccessControlTrait.AccessControlEntryStruct?,
      fields[AccessControl.AccessControlEntryChangedEvent.EventFields.fabricIndex] as UByte?,
    )
}
