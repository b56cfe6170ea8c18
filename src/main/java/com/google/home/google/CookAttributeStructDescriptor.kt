/*
 * Turns a map of Cook attribute fields into a CookTrait.AttributesImpl. The same fields are
 * exposed keyed by UInt, so callers can look up each Field before building the map that toStruct
 * reads.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

public class CookAttributeStructDescriptor : StructDescriptor {

  /**
   * Built once per descriptor instance; the getter below returns this same map every time.
   */
  private val descriptorMap: Map<UInt, Field> = Cook.Attribute.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = descriptorMap

  @Suppress("UNCHECKED_CAST")
  @HomeExperimentalApi override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // The six optional attributes use nullable casts, so a missing key gives null. The List casts
    // check only that the value is a List, not the type of its elements.
    val supportedCookingModes = fields[Cook.Attribute.supportedCookingModes] as List<CookTrait.CookingMode>?
    val foodPresets = fields[Cook.Attribute.foodPresets] as List<CookTrait.FoodPreset>?
    val currentCookingMode = fields[Cook.Attribute.currentCookingMode] as CookTrait.CookingMode?
    val currentFoodPreset = fields[Cook.Attribute.currentFoodPreset] as String?
    val currentFoodQuantity = fields[Cook.Attribute.currentFoodQuantity] as Float?
    val currentFoodUnit = fields[Cook.Attribute.currentFoodUnit] as CookTrait.Unit?
    val generatedCommandList = fields[Cook.Attribute.generatedCommandList] as List<UInt>
    // These casts, and the generatedCommandList one above, are to non-null types, so a missing or
    // null entry throws.
    val acceptedCommandList = fields[Cook.Attribute.acceptedCommandList] as List<UInt>
    val attributeList = fields[Cook.Attribute.attributeList] as List<UInt>
    val featureMap = fields[Cook.Attribute.featureMap] as CookTrait.Feature
    val clusterRevision = fields[Cook.Attribute.clusterRevision] as UShort

    // Arguments are positional, so their order must match the AttributesImpl constructor's
    // parameters.
    return CookTrait.AttributesImpl(
      supportedCookingModes,
      foodPresets,
      currentCookingMode,
      currentFoodPreset,
      currentFoodQuantity,
      currentFoodUnit,
      generatedCommandList,
      acceptedCommandList,
      attributeList,
      featureMap,
      clusterRevision,
    )
  }
}
