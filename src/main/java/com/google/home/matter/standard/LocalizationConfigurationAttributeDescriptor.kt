/*
 * Rebuilds a LocalizationConfiguration AttributesImpl struct from a map of decoded field values.
 * Each value is looked up by its Attribute key and cast to that attribute's Kotlin type.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.matter.standard.LocalizationConfiguration.Attribute
import com.google.home.matter.standard.LocalizationConfigurationTrait.AttributesImpl
import com.google.home.matter.standard.LocalizationConfigurationTrait.Feature
import com.google.home.toDescriptorMap

/** Struct Descriptor Implementation for LocalizationConfiguration */
internal class LocalizationConfigurationAttributeDescriptor : StructDescriptor {
  /**
   * Keyed by UInt and built from every Attribute entry by toDescriptorMap.
   */
  override val fields: Map<UInt, Field> = Attribute.entries.toDescriptorMap()

  /**
   * Only activeLocale and supportedLocales accept a missing key as null; for the other five, a
   * missing value fails its non-null cast. The generic List casts are unchecked, so element types
   * are not verified here.
   */
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    AttributesImpl(
      activeLocale = fields[Attribute.activeLocale] as kotlin.String?,
      supportedLocales = fields[Attribute.supportedLocales] as kotlin.collections.List<kotlin.String>?,
      generatedCommandList = fields[Attribute.generatedCommandList] as kotlin.collections.List<kotlin.UInt>,
      acceptedCommandList = fields[Attribute.acceptedCommandList] as kotlin.collections.List<kotlin.UInt>,
      attributeList = fields[Attribute.attributeList] as kotlin.collections.List<kotlin.UInt>,
      featureMap = fields[Attribute.featureMap] as Feature,
      clusterRevision = fields[Attribute.clusterRevision] as kotlin.UShort
    )
}
