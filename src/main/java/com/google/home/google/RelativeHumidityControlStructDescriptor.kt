/*
 * Turns a map of decoded field values, keyed by Field, into a RelativeHumidityControlTrait
 * attribute set. fields holds one descriptor per RelativeHumidityControl.Attribute entry. toStruct
 * looks up each of those attributes in its argument, casts the value to its declared type and
 * builds AttributesImpl from the results.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap
import kotlin.UInt
import kotlin.UShort

/** SDK Struct Descriptor for [RelativeHumidityControlTrait.Attributes]. */
internal class RelativeHumidityControlStructDescriptor : StructDescriptor {
  override val fields: Map<UInt, Field> = RelativeHumidityControl.Attribute.entries.toDescriptorMap()

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Min, max and setpoint use nullable casts, so an absent key gives null; nothing here checks
    // that the setpoint lies between min and max.
    val minRelativeHumidity = fields[RelativeHumidityControl.Attribute.minRelativeHumidity] as UInt?
    val maxRelativeHumidity = fields[RelativeHumidityControl.Attribute.maxRelativeHumidity] as UInt?
    val relativeHumiditySetpoint =
      fields[RelativeHumidityControl.Attribute.relativeHumiditySetpoint] as UInt?
    val generatedCommandList =
      fields[RelativeHumidityControl.Attribute.generatedCommandList] as List<UInt>
    // Like generatedCommandList above, this cast and the non-null casts below throw if a key is
    // absent or maps to null; list element types are not checked here.
    val acceptedCommandList =
      fields[RelativeHumidityControl.Attribute.acceptedCommandList] as List<UInt>
    val attributeList = fields[RelativeHumidityControl.Attribute.attributeList] as List<UInt>
    val featureMap =
      fields[RelativeHumidityControl.Attribute.featureMap] as RelativeHumidityControlTrait.Feature
    val clusterRevision = fields[RelativeHumidityControl.Attribute.clusterRevision] as UShort

    return RelativeHumidityControlTrait.AttributesImpl(
      minRelativeHumidity = minRelativeHumidity,
      maxRelativeHumidity = maxRelativeHumidity,
      relativeHumiditySetpoint = relativeHumiditySetpoint,
      generatedCommandList = generatedCommandList,
      acceptedCommandList = acceptedCommandList,
      attributeList = attributeList,
      featureMap = featureMap,
      clusterRevision = clusterRevision,
    )
  }
}
