/*
 * Rebuilds the TargetNavigator cluster's attribute set from a map of decoded fields. The
 * descriptor map, built once from the TargetNavigator.Attribute entries, is exposed through
 * fields. toStruct casts each looked-up value and passes the results to
 * TargetNavigatorTrait.AttributesImpl in constructor order.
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

/** This class defines the conversion between a map of [Field]s to the data class. */
@OptIn(ExperimentalUnsignedTypes::class)
public class TargetNavigatorAttributeStructDescriptor() : StructDescriptor {
  private val descriptorMap: Map<UInt, Field> = TargetNavigator.Attribute.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = descriptorMap

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // This is a nullable cast with an unchecked element type, so a missing list becomes null and
    // its TargetInfoStruct elements are not verified until they are read.
    val targetList = fields[TargetNavigator.Attribute.targetList] as List<TargetNavigatorTrait.TargetInfoStruct>?
    val currentTarget = fields[TargetNavigator.Attribute.currentTarget] as UByte?
    val generatedCommandList = fields[TargetNavigator.Attribute.generatedCommandList] as List<UInt>
    // This cast and the list, featureMap and clusterRevision casts that follow are non-null, as is
    // generatedCommandList above. A missing or null entry therefore throws here instead of
    // reaching the constructor.
    val acceptedCommandList = fields[TargetNavigator.Attribute.acceptedCommandList] as List<UInt>
    val attributeList = fields[TargetNavigator.Attribute.attributeList] as List<UInt>
    val featureMap = fields[TargetNavigator.Attribute.featureMap] as TargetNavigatorTrait.Feature
    val clusterRevision = fields[TargetNavigator.Attribute.clusterRevision] as UShort
    return TargetNavigatorTrait.AttributesImpl(
      targetList,
      currentTarget,
      generatedCommandList,
      acceptedCommandList,
      attributeList,
      featureMap,
      clusterRevision,
    )
  }
}
