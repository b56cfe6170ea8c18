/*
 * Describes the MediaActivityState attribute set as a struct. It maps attribute tags to Field
 * entries and turns a Field-keyed value map back into an attributes object.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap
import kotlin.UInt
import kotlin.UShort

/** [StructDescriptor] for [MediaActivityState.Attribute]. */
public class MediaActivityStateAttributeStructDescriptor : StructDescriptor {
  /**
   * Computed once for each descriptor from all Attribute entries and shared by every fields read.
   */
  private val fieldMap: Map<UInt, Field> = MediaActivityState.Attribute.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = fieldMap

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Only activityState may be missing or null. The five standard cluster fields are cast to
    // non-null types, so an absent key for any of them makes the cast throw.
    return MediaActivityStateTrait.AttributesImpl(
      activityState =
        fields[MediaActivityState.Attribute.activityState]
          as MediaActivityStateTrait.ActivityState?,
      generatedCommandList = fields[MediaActivityState.Attribute.generatedCommandList] as List<UInt>,
      acceptedCommandList = fields[MediaActivityState.Attribute.acceptedCommandList] as List<UInt>,
      attributeList = fields[MediaActivityState.Attribute.attributeList] as List<UInt>,
      featureMap = fields[MediaActivityState.Attribute.featureMap] as MediaActivityStateTrait.Feature,
      clusterRevision = fields[MediaActivityState.Attribute.clusterRevision] as UShort,
    )
  }
}
