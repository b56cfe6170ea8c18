/*
 * Exposes the field descriptors of the FabricRestrictionReviewUpdate event. It turns decoded
 * values into a FabricRestrictionReviewUpdateImpl.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

internal class AccessControlFabricRestrictionReviewUpdateEventStructDescriptor : StructDescriptor {
  @HomeExperimentalApi
  override val fields: Map<UInt, Field> =
    AccessControl.FabricRestrictionReviewUpdateEvent.EventFields.entries.toDescriptorMap()

  /**
   * All four casts are nullable, so any absent field becomes null. The casts read token as ULong,
   * instruction and arlRequestFlowUrl as String, and fabricIndex as UByte. A value of another type
   * throws ClassCastException.
   */
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    AccessControlTrait.FabricRestrictionReviewUpdateImpl(
      fields[AccessControl.FabricRestrictionReviewUpdateEvent.EventFields.token] as ULong?,
      fields[AccessControl.FabricRestrictionReviewUpdateEvent.EventFields.instruction] as String?,
      fields[AccessControl.FabricRestrictionReviewUpdateEvent.EventFields.arlRequestFlowUrl]
        as String?,
      fields[AccessControl.FabricRestrictionReviewUpdateEvent.EventFields.fabricIndex] as UByte?,
    )
}
