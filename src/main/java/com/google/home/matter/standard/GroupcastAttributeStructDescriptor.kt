/*
 * Rebuilds Groupcast attribute values from a map of decoded fields: the descriptor keys each
 * Groupcast.Attribute entry by numeric id, and toStruct casts each looked-up value and passes all
 * ten into GroupcastTrait.AttributesImpl.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap
import kotlin.UByte
import kotlin.UInt
import kotlin.UShort

internal class GroupcastAttributeStructDescriptor : StructDescriptor {
  override val fields: Map<UInt, Field> = Groupcast.Attribute.entries.toDescriptorMap()

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // These are nullable casts, so a missing key or null value gives null. List casts check only
    // the list, not its elements.
    val membership = fields[Groupcast.Attribute.membership] as List<GroupcastTrait.MembershipStruct>?
    val maxMembershipCount = fields[Groupcast.Attribute.maxMembershipCount] as UShort?
    val maxMcastAddrCount = fields[Groupcast.Attribute.maxMcastAddrCount] as UShort?
    val usedMcastAddrCount = fields[Groupcast.Attribute.usedMcastAddrCount] as UShort?
    val fabricUnderTest = fields[Groupcast.Attribute.fabricUnderTest] as UByte?
    val generatedCommandList = fields[Groupcast.Attribute.generatedCommandList] as List<UInt>
    // These casts, and the generatedCommandList cast above, are to non-null types, so an absent or
    // null entry throws.
    val acceptedCommandList = fields[Groupcast.Attribute.acceptedCommandList] as List<UInt>
    val attributeList = fields[Groupcast.Attribute.attributeList] as List<UInt>
    val featureMap = fields[Groupcast.Attribute.featureMap] as GroupcastTrait.Feature
    val clusterRevision = fields[Groupcast.Attribute.clusterRevision] as UShort
    // Arguments are positional and must follow the constructor's parameter order.
    return GroupcastTrait.AttributesImpl(
      membership,
      maxMembershipCount,
      maxMcastAddrCount,
      usedMcastAddrCount,
      fabricUnderTest,
      generatedCommandList,
      acceptedCommandList,
      attributeList,
      featureMap,
      clusterRevision,
    )
  }
}
