/*
 * Rebuilds the extended operational state attributes from a map of decoded values keyed by Field.
 * The descriptor map pairs each attribute id with its Field for lookup through fields, and
 * toStruct reads each Field back out of the caller's map, casts it and passes it to
 * ExtendedOperationalStateTrait.AttributesImpl. Values that may be absent are cast to nullable
 * types, while the command lists, attribute list, feature map and revision are cast to non-null
 * types.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap
import kotlin.UInt
import kotlin.UShort

internal class ExtendedOperationalStateAttributeStructDescriptor : StructDescriptor {
  /**
   * Built once per instance from the Attribute entries; the fields getter hands back this same map
   * on every read.
   */
  private val descriptorMap: Map<UInt, Field> =
    ExtendedOperationalState.Attribute.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = descriptorMap

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // An absent key and a stored null both yield null here, and that null is passed on unchanged.
    val operationZones =
      (fields[ExtendedOperationalState.Attribute.operationZones] as List<String>?)
    val activeOperationZones =
      (fields[ExtendedOperationalState.Attribute.activeOperationZones] as List<String>?)
    val currentPhaseCountdownTimeSeconds =
      (fields[ExtendedOperationalState.Attribute.currentPhaseCountdownTimeSeconds] as UInt?)
    val minOperationDurationSeconds =
      (fields[ExtendedOperationalState.Attribute.minOperationDurationSeconds] as UInt?)
    val maxOperationDurationSeconds =
      (fields[ExtendedOperationalState.Attribute.maxOperationDurationSeconds] as UInt?)
    val operationCompletionTimestamp =
      (fields[ExtendedOperationalState.Attribute.operationCompletionTimestamp] as Long?)
    // From here on the casts are non-null, so a missing or null entry for any of these five fields
    // makes toStruct throw instead of returning a struct.
    val generatedCommandList =
      (fields[ExtendedOperationalState.Attribute.generatedCommandList] as List<UInt>)
    val acceptedCommandList =
      (fields[ExtendedOperationalState.Attribute.acceptedCommandList] as List<UInt>)
    val attributeList = (fields[ExtendedOperationalState.Attribute.attributeList] as List<UInt>)
    val featureMap =
      (fields[ExtendedOperationalState.Attribute.featureMap] as ExtendedOperationalStateTrait.Feature)
    val clusterRevision =
      (fields[ExtendedOperationalState.Attribute.clusterRevision] as UShort)
    // Arguments are positional, so their order must match the AttributesImpl constructor's
    // parameter order.
    return ExtendedOperationalStateTrait.AttributesImpl(
      operationZones,
      activeOperationZones,
      currentPhaseCountdownTimeSeconds,
      minOperationDurationSeconds,
      maxOperationDurationSeconds,
      operationCompletionTimestamp,
      generatedCommandList,
      acceptedCommandList,
      attributeList,
      featureMap,
      clusterRevision,
    )
  }
}
