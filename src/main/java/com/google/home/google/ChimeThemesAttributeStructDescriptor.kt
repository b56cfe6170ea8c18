/*
 * Rebuilds a ChimeThemes attribute set from a map of decoded field values keyed by Field. The
 * field table comes from the ChimeThemes.Attribute entries, and toStruct reads each value back out
 * with a cast before packing them into an AttributesImpl.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap
import kotlin.UInt
import kotlin.UShort

/** Descriptor for [ChimeThemes.Attribute]. */
internal class ChimeThemesAttributeStructDescriptor : StructDescriptor {
  override val fields: Map<UInt, Field> = ChimeThemes.Attribute.entries.toDescriptorMap()

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Only this value is cast to a nullable type, so it alone may be absent; a missing list,
    // featureMap or clusterRevision makes its cast throw.
    val selectedTimeboxedThemeName =
      fields[ChimeThemes.Attribute.selectedTimeboxedThemeName] as String?
    val generatedCommandList =
      fields[ChimeThemes.Attribute.generatedCommandList] as List<UInt>
    // Casts to List<UInt> cannot check element types at run time, so a list holding other element
    // types passes here.
    val acceptedCommandList =
      fields[ChimeThemes.Attribute.acceptedCommandList] as List<UInt>
    val attributeList = fields[ChimeThemes.Attribute.attributeList] as List<UInt>
    val featureMap = fields[ChimeThemes.Attribute.featureMap] as ChimeThemesTrait.Feature
    val clusterRevision =
      fields[ChimeThemes.Attribute.clusterRevision] as UShort
    return ChimeThemesTrait.AttributesImpl(
      selectedTimeboxedThemeName = selectedTimeboxedThemeName,
      generatedCommandList = generatedCommandList,
      acceptedCommandList = acceptedCommandList,
      attributeList = attributeList,
      featureMap = featureMap,
      clusterRevision = clusterRevision,
    )
  }
}
