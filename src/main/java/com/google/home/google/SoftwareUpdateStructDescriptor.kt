/*
 * Rebuilds software update trait attributes from a map of field values, using a field table
 * derived from the trait's attribute enum entries.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

/** A struct descriptor for [SoftwareUpdateTrait.Attributes] */
class SoftwareUpdateStructDescriptor : StructDescriptor {
  /**
   * Computed once at construction, and the fields getter hands out this same instance.
   */
  private val descriptorMap = SoftwareUpdate.Attribute.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = descriptorMap

  /**
   * The last update time and the automatic update flag may be missing and then become null. The
   * two command lists, attribute list, feature map and cluster revision must be present with
   * matching types, or the cast throws.
   */
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    SoftwareUpdateTrait.AttributesImpl(
      lastSoftwareUpdateTimeSeconds =
        fields[SoftwareUpdate.Attribute.lastSoftwareUpdateTimeSeconds] as Long?,
      automaticUpdatesEnabled =
        fields[SoftwareUpdate.Attribute.automaticUpdatesEnabled] as Boolean?,
      generatedCommandList =
        fields[SoftwareUpdate.Attribute.generatedCommandList] as List<@JvmSuppressWildcards UInt>,
      acceptedCommandList =
        fields[SoftwareUpdate.Attribute.acceptedCommandList] as List<@JvmSuppressWildcards UInt>,
      attributeList =
        fields[SoftwareUpdate.Attribute.attributeList] as List<@JvmSuppressWildcards UInt>,
      featureMap = fields[SoftwareUpdate.Attribute.featureMap] as SoftwareUpdateTrait.Feature,
      clusterRevision = fields[SoftwareUpdate.Attribute.clusterRevision] as UShort,
    )
}
