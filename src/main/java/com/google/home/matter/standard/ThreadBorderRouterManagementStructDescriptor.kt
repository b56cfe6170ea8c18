/*
 * Builds a ThreadBorderRouterManagementTrait.AttributesImpl from a map of field descriptors to raw
 * values. The fields table comes from the Attribute entries, and toStruct looks up each attribute
 * by key, casts it and forwards it to the constructor. The name, agent ID, version, interface flag
 * and both dataset timestamps may be absent. The command lists, feature map and cluster revision
 * must be present.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap
import kotlin.UInt
import kotlin.ULong
import kotlin.UShort

internal class ThreadBorderRouterManagementStructDescriptor :
  StructDescriptor {
  /**
   * Descriptor table keyed by UInt, derived from ThreadBorderRouterManagement.Attribute.entries.
   */
  override val fields: Map<UInt, Field> = ThreadBorderRouterManagement.Attribute.entries.toDescriptorMap()

  // **************************
  // Conversion Methods
  // **************************
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // These six casts are nullable, so an absent key or a null value yields null for that
    // attribute.
    val borderRouterName: String? = fields[ThreadBorderRouterManagement.Attribute.borderRouterName]
      as String?
    val borderAgentId: ByteArray? = fields[ThreadBorderRouterManagement.Attribute.borderAgentId]
      as ByteArray?
    val threadVersion: UShort? = fields[ThreadBorderRouterManagement.Attribute.threadVersion]
      as UShort?
    val interfaceEnabled: Boolean? = fields[ThreadBorderRouterManagement.Attribute.interfaceEnabled]
      as Boolean?
    val activeDatasetTimestamp: ULong?= fields[ThreadBorderRouterManagement.Attribute.activeDatasetTimestamp]
      as ULong?
    val pendingDatasetTimestamp: ULong?= fields[ThreadBorderRouterManagement.Attribute.pendingDatasetTimestamp]
      as ULong?
    val generatedCommands: List<UInt> = fields[ThreadBorderRouterManagement.Attribute.generatedCommandList]
      as List<UInt>
    // A required value: if the key is missing, casting null to the non-null List type throws, and
    // element types go unchecked.
    val acceptedCommands: List<UInt> = fields[ThreadBorderRouterManagement.Attribute.acceptedCommandList]
      as List<UInt>
    val attributes: List<UInt> = fields[ThreadBorderRouterManagement.Attribute.attributeList]
      as List<UInt>
    // The feature map must be present and must already be a
    // ThreadBorderRouterManagementTrait.Feature, otherwise the cast throws.
    val feature: ThreadBorderRouterManagementTrait.Feature = fields[ThreadBorderRouterManagement.Attribute.featureMap]
      as ThreadBorderRouterManagementTrait.Feature
    // The cluster revision must be a UShort; an Int or other numeric type also fails the cast.
    val clusterRevision: UShort = fields[ThreadBorderRouterManagement.Attribute.clusterRevision]
      as UShort

    // Local names such as generatedCommands and feature are passed to the List and Map-suffixed
    // constructor parameters.
    return ThreadBorderRouterManagementTrait.AttributesImpl(
      borderRouterName = borderRouterName,
      borderAgentId = borderAgentId,
      threadVersion = threadVersion,
      interfaceEnabled = interfaceEnabled,
      activeDatasetTimestamp = activeDatasetTimestamp,
      pendingDatasetTimestamp = pendingDatasetTimestamp,
      generatedCommandList = generatedCommands,
      acceptedCommandList = acceptedCommands,
      attributeList = attributes,
      featureMap = feature,
      clusterRevision = clusterRevision,
    )
  }
}
