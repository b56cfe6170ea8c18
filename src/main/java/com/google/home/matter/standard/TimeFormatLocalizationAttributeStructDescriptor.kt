/*
 * Describes the TimeFormatLocalization attributes as a struct. fields maps the UInt keys built
 * from the Attribute entries to their Field descriptors. toStruct reads a map of field values back
 * into an AttributesImpl, with the arguments in the same order as the casts.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.matter.standard.TimeFormatLocalizationTrait.AttributesImpl
import com.google.home.matter.standard.TimeFormatLocalizationTrait.CalendarTypeEnum
import com.google.home.matter.standard.TimeFormatLocalizationTrait.Feature
import com.google.home.matter.standard.TimeFormatLocalizationTrait.HourFormatEnum
import com.google.home.toDescriptorMap

/** Struct descriptor for TimeFormatLocalization attributes. */
@Suppress("DEPRECATION")
internal class TimeFormatLocalizationAttributeStructDescriptor : StructDescriptor {

  /**
   * The map is built once for each descriptor instance, so every read of fields returns the same
   * map.
   */
  private val descriptorMap = TimeFormatLocalization.Attribute.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = descriptorMap

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, *>): ClusterStruct {
    // hourFormat, activeCalendarType and supportedCalendarTypes are cast to nullable types, so a
    // missing entry becomes null. These casts do not check list element types at runtime.
    val hourFormat = fields[TimeFormatLocalization.Attribute.hourFormat] as HourFormatEnum?
    val activeCalendarType = fields[TimeFormatLocalization.Attribute.activeCalendarType] as CalendarTypeEnum?
    val supportedCalendarTypes = fields[TimeFormatLocalization.Attribute.supportedCalendarTypes] as List<CalendarTypeEnum>?
    val generatedCommandList = fields[TimeFormatLocalization.Attribute.generatedCommandList] as List<UInt>
    val acceptedCommandList = fields[TimeFormatLocalization.Attribute.acceptedCommandList] as List<UInt>
    val attributeList = fields[TimeFormatLocalization.Attribute.attributeList] as List<UInt>
    val featureMap = fields[TimeFormatLocalization.Attribute.featureMap] as Feature
    val clusterRevision = fields[TimeFormatLocalization.Attribute.clusterRevision] as UShort

    return AttributesImpl(
      hourFormat,
      activeCalendarType,
      supportedCalendarTypes,
      generatedCommandList,
      acceptedCommandList,
      attributeList,
      featureMap,
      clusterRevision
    )
  }
}
