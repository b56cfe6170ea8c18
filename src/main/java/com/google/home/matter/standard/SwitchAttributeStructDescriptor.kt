/*
 * Rebuilds the Switch cluster's attribute set from a map of decoded fields. The descriptor map,
 * built once from the Switch.Attribute entries, is exposed through fields and keyed by UInt.
 * toStruct looks up each attribute by its Field, casts it, and passes the results to
 * SwitchTrait.AttributesImpl in constructor order.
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
public class SwitchAttributeStructDescriptor() : StructDescriptor {
  /**
   * Built once for each descriptor instance, and the fields getter returns this same map on every
   * read.
   */
  private val descriptorMap: Map<UInt, Field> = Switch.Attribute.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = descriptorMap

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // These are nullable casts, so an absent key gives null and passes through, while a value of
    // another type throws ClassCastException.
    val numberOfPositions = fields[Switch.Attribute.numberOfPositions] as UByte?
    val currentPosition = fields[Switch.Attribute.currentPosition] as UByte?
    val multiPressMax = fields[Switch.Attribute.multiPressMax] as UByte?
    val generatedCommandList = fields[Switch.Attribute.generatedCommandList] as List<UInt>
    // Like generatedCommandList above, this cast and the casts through clusterRevision are
    // non-null, so a missing or null entry throws here. The List<UInt> element type is not checked
    // at runtime.
    val acceptedCommandList = fields[Switch.Attribute.acceptedCommandList] as List<UInt>
    val attributeList = fields[Switch.Attribute.attributeList] as List<UInt>
    val featureMap = fields[Switch.Attribute.featureMap] as SwitchTrait.Feature
    val clusterRevision = fields[Switch.Attribute.clusterRevision] as UShort
    // The last three casts are nullable again, so these attributes may be absent.
    val googleSyntheticFeatures =
      fields[Switch.Attribute.googleSyntheticFeatures] as SwitchTrait.GoogleSyntheticFeatures?
    val pulsesPerRevolution = fields[Switch.Attribute.pulsesPerRevolution] as UShort?
    val maxPulsesPerSequence = fields[Switch.Attribute.maxPulsesPerSequence] as UShort?
    return SwitchTrait.AttributesImpl(
      numberOfPositions,
      currentPosition,
      multiPressMax,
      generatedCommandList,
      acceptedCommandList,
      attributeList,
      featureMap,
      clusterRevision,
      googleSyntheticFeatures,
      pulsesPerRevolution,
      maxPulsesPerSequence,
    )
  }
}
