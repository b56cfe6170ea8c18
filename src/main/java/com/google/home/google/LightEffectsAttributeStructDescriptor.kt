/*
 * Converts a map of LightEffects attribute values, keyed by Field, into a
 * LightEffectsTrait.AttributesImpl. The descriptor publishes its field table through fields, and
 * toStruct looks up each attribute by its LightEffects.Attribute entry, casts the value to its
 * Kotlin type and passes it to the constructor by name.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

internal class LightEffectsAttributeStructDescriptor : StructDescriptor {

  /**
   * Built once per descriptor instance from every LightEffects.Attribute entry and keyed by UInt.
   */
  override val fields: Map<UInt, Field> = LightEffects.Attribute.entries.toDescriptorMap()

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // The six effect attributes use nullable casts, so a key that is missing or mapped to null
    // yields null in the struct instead of failing.
    val defaultSleepDurationSeconds = fields[LightEffects.Attribute.defaultSleepDurationSeconds] as UInt?
    val defaultWakeDurationSeconds = fields[LightEffects.Attribute.defaultWakeDurationSeconds] as UInt?
    val effectEndTimestampSeconds = fields[LightEffects.Attribute.effectEndTimestampSeconds] as Long?
    val pulseEffectSet = fields[LightEffects.Attribute.pulseEffectSet] as Boolean?
    val sleepEffectSet = fields[LightEffects.Attribute.sleepEffectSet] as Boolean?
    val wakeEffectSet = fields[LightEffects.Attribute.wakeEffectSet] as Boolean?
    val generatedCommandList = fields[LightEffects.Attribute.generatedCommandList] as List<UInt>
    // These casts, and generatedCommandList's just above, are to non-null types, so a missing or
    // null value for any of them makes toStruct throw rather than build a partial struct.
    val acceptedCommandList = fields[LightEffects.Attribute.acceptedCommandList] as List<UInt>
    val attributeList = fields[LightEffects.Attribute.attributeList] as List<UInt>
    val featureMap = fields[LightEffects.Attribute.featureMap] as LightEffectsTrait.LightEffectsFeature
    val clusterRevision = fields[LightEffects.Attribute.clusterRevision] as UShort

    return LightEffectsTrait.AttributesImpl(
      defaultSleepDurationSeconds = defaultSleepDurationSeconds,
      defaultWakeDurationSeconds = defaultWakeDurationSeconds,
      effectEndTimestampSeconds = effectEndTimestampSeconds,
      pulseEffectSet = pulseEffectSet,
      sleepEffectSet = sleepEffectSet,
      wakeEffectSet = wakeEffectSet,
      generatedCommandList = generatedCommandList,
      acceptedCommandList = acceptedCommandList,
      attributeList = attributeList,
      featureMap = featureMap,
      clusterRevision = clusterRevision
    )
  }
}
