/*
 * Maps the AccessControl cluster's attributes to a typed struct. The fields property exposes the
 * descriptor map built from the AccessControl.Attribute entries. toStruct turns a decoded
 * field-to-value map back into an AccessControlTrait.AttributesImpl.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

internal class AccessControlAttributeStructDescriptor : StructDescriptor {
  @HomeExperimentalApi
  override val fields: Map<UInt, Field> = AccessControl.Attribute.entries.toDescriptorMap()

  /**
   * The arguments are passed by position, so their order must match the AttributesImpl
   * constructor. The eight cluster-specific attributes use nullable casts and become null when
   * absent. The five global ones use non-null casts and throw if missing or null:
   * generatedCommandList, acceptedCommandList, attributeList, featureMap and clusterRevision. List
   * casts check only that the value is a List, not its element type.
   */
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    AccessControlTrait.AttributesImpl(
      fields[AccessControl.Attribute.acl] as List<AccessControlTrait.AccessControlEntryStruct>?,
      fields[AccessControl.Attribute.extension]
        as List<AccessControlTrait.AccessControlExtensionStruct>?,
      fields[AccessControl.Attribute.subjectsPerAccessControlEntry] as UShort?,
      fields[AccessControl.Attribute.targetsPerAccessControlEntry] as UShort?,
      fields[AccessControl.Attribute.accessControlEntriesPerFabric] as UShort?,
      fields[AccessControl.Attribute.commissioningArl]
        as List<AccessControlTrait.CommissioningAccessRestrictionEntryStruct>?,
      fields[AccessControl.Attribute.arl]
        as List<AccessControlTrait.AccessRestrictionEntryStruct>?,
      fields[AccessControl.Attribute.auxiliaryAcl]
        as List<AccessControlTrait.AuxiliaryAccessStruct>?,
      fields[AccessControl.Attribute.generatedCommandList] as List<UInt>,
      fields[AccessControl.Attribute.acceptedCommandList] as List<UInt>,
      fields[AccessControl.Attribute.attributeList] as List<UInt>,
      fields[AccessControl.Attribute.featureMap] as AccessControlTrait.Feature,
      fields[AccessControl.Attribute.clusterRevision] as UShort,
    )
}
