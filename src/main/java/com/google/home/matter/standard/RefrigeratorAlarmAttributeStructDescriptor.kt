/*
 * Rebuilds the refrigerator alarm cluster's attribute struct from a generic map keyed by Field,
 * using a descriptor map derived once from the attribute entries.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

object RefrigeratorAlarmAttributeStructDescriptor : StructDescriptor {
  /**
   * Keyed by each attribute's UInt id and shared by every read of fields.
   */
  private val fieldDescriptors: Map<UInt, Field> =
    RefrigeratorAlarm.Attribute.entries.toDescriptorMap()

  @HomeExperimentalApi
  override val fields: Map<UInt, Field>
    get() = fieldDescriptors

  /**
   * mask, state and supported are cast as nullable AlarmBitmap values, so an absent key gives null
   * for each. The two command lists, attributeList, featureMap and clusterRevision are non-null
   * casts, so all five keys must be present or the cast of null throws. A value of another class
   * throws ClassCastException.
   */
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    RefrigeratorAlarmTrait.AttributesImpl(
      mask =
        fields[
          RefrigeratorAlarm.Attribute.mask as Field]
          as RefrigeratorAlarmTrait.AlarmBitmap?,
      state =
        fields[
          RefrigeratorAlarm.Attribute.state as Field]
          as RefrigeratorAlarmTrait.AlarmBitmap?,
      supported =
        fields[
          RefrigeratorAlarm.Attribute.supported as Field]
          as RefrigeratorAlarmTrait.AlarmBitmap?,
      generatedCommandList =
        fields[
          RefrigeratorAlarm.Attribute.generatedCommandList as Field]
          as List<UInt>,
      acceptedCommandList =
        fields[
          RefrigeratorAlarm.Attribute.acceptedCommandList as Field]
          as List<UInt>,
      attributeList =
        fields[
          RefrigeratorAlarm.Attribute.attributeList as Field]
          as List<UInt>,
      featureMap =
        fields[
          RefrigeratorAlarm.Attribute.featureMap as Field]
          as RefrigeratorAlarmTrait.Feature,
      clusterRevision =
        fields[
          RefrigeratorAlarm.Attribute.clusterRevision as Field]
          as UShort,
    )
}
