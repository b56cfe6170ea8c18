/*
 * Describes the UserLabel attributes as a struct, exposing field descriptors built once from every
 * UserLabel.Attribute entry and rebuilding a UserLabelTrait.AttributesImpl from a map of field
 * values.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

/** Struct descriptor for the [UserLabel] attributes. */
object UserLabelAttributeStructDescriptor : StructDescriptor {
  private val fieldMap = UserLabel.Attribute.entries.toDescriptorMap()

  override val fields: Map<UInt, Field> = fieldMap

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Each value is cast to its attribute type; labelList turns a missing or null entry into null,
    // but a missing or null value for any other field fails at its cast, and list element types
    // are not checked.
    return UserLabelTrait.AttributesImpl(
      labelList = fields[UserLabel.Attribute.labelList] as List<UserLabelTrait.LabelStruct>?,
      generatedCommandList = fields[UserLabel.Attribute.generatedCommandList] as List<UInt>,
      acceptedCommandList = fields[UserLabel.Attribute.acceptedCommandList] as List<UInt>,
      attributeList = fields[UserLabel.Attribute.attributeList] as List<UInt>,
      featureMap = fields[UserLabel.Attribute.featureMap] as UserLabelTrait.Feature,
      clusterRevision = fields[UserLabel.Attribute.clusterRevision] as UShort,
    )
  }
}
