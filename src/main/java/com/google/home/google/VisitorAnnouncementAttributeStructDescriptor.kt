/*
 * Describes the VisitorAnnouncement attribute fields and rebuilds a
 * VisitorAnnouncementTrait.AttributesImpl from a map of values keyed by those fields. The field
 * map is built once for each instance from the Attribute entries.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

/** Implementation of [StructDescriptor] for [Attributes]. */
public class VisitorAnnouncementAttributeStructDescriptor : StructDescriptor {
  /**
   * Built at construction, so fields returns the same map on every read.
   */
  private val descriptorMap: Map<UInt, Field> =
    VisitorAnnouncement.Attribute.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = descriptorMap

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Only visitorAnnouncementsEnabled is cast as nullable. A missing value for any of the other
    // five attributes throws at its cast, and the element types of the lists are not checked here.
    return VisitorAnnouncementTrait.AttributesImpl(
      visitorAnnouncementsEnabled =
        fields[VisitorAnnouncement.Attribute.visitorAnnouncementsEnabled] as Boolean?,
      generatedCommandList =
        fields[VisitorAnnouncement.Attribute.generatedCommandList] as List<@JvmWildcard UInt>,
      acceptedCommandList =
        fields[VisitorAnnouncement.Attribute.acceptedCommandList] as List<@JvmWildcard UInt>,
      attributeList =
        fields[VisitorAnnouncement.Attribute.attributeList] as List<@JvmWildcard UInt>,
      featureMap =
        fields[VisitorAnnouncement.Attribute.featureMap] as VisitorAnnouncementTrait.Feature,
      clusterRevision = fields[VisitorAnnouncement.Attribute.clusterRevision] as UShort,
    )
  }
}
