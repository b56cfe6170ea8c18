package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

/**
 * Helper class for decoding event fields. Only used internally during decoding.
 *
 * <p>This class builds a map of the supported fields and their associated decoder
 */
internal class MountStateChangeEventStructDescriptor : StructDescriptor {
  /**
   * Covers only the event's own fields.
   */
  private val descriptorMap: Map<UInt, Field> =
    Mount.MountStateChangeEventEvent.EventFields.entries.toDescriptorMap()

  override val fields = descriptorMap

  /**
   * Every event field is cast as nullable, so an absent one becomes null instead of throwing. A
   * value of another type still throws ClassCastException. Argument order must match
   * MountStateChangeEventImpl.
   */
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    MountTrait.MountStateChangeEventImpl(
      fields[Mount.MountStateChangeEventEvent.EventFields.mountState]
        as MountTrait.MountStateEnum?,
      fields[Mount.MountStateChangeEventEvent.EventFields.mountDetectionType]
        as MountTrait.MountDetectionTypeEnum?,
      fields[Mount.MountStateChangeEventEvent.EventFields.mountTypeName] as String?,
    )
}
