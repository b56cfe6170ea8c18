/*
 * Rebuilds TimerTrait attributes from a map of values keyed by Timer.Attribute entries. The tag
 * map is built once for each descriptor instance. The four timer values are cast as nullable, so
 * absent ones become null. The remaining casts are non-null and throw when their value is missing.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

class TimerAttributeStructDescriptor : StructDescriptor {

  private val descriptorMap = Timer.Attribute.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = descriptorMap

  @HomeExperimentalApi
  override fun toStruct(
    fields: Map<Field, Any?>,
  ): ClusterStruct {
    val maxTimerLimitSeconds = fields[Timer.Attribute.maxTimerLimitSeconds] as Int?
    val commandOnlyTimer = fields[Timer.Attribute.commandOnlyTimer] as Boolean?
    val timerPaused = fields[Timer.Attribute.timerPaused] as Boolean?
    val timerRemainingSeconds = fields[Timer.Attribute.timerRemainingSeconds] as Int?
    val generatedCommandList = fields[Timer.Attribute.generatedCommandList] as List<UInt>
    val acceptedCommandList = fields[Timer.Attribute.acceptedCommandList] as List<UInt>
    val attributeList = fields[Timer.Attribute.attributeList] as List<UInt>
    // featureMap and clusterRevision are required; a map without them fails here rather than
    // yielding a partial AttributesImpl.
    val featureMap = fields[Timer.Attribute.featureMap] as TimerTrait.Feature
    val clusterRevision = fields[Timer.Attribute.clusterRevision] as UShort

    return TimerTrait.AttributesImpl(
      maxTimerLimitSeconds = maxTimerLimitSeconds,
      commandOnlyTimer = commandOnlyTimer,
      timerPaused = timerPaused,
      timerRemainingSeconds = timerRemainingSeconds,
      generatedCommandList = generatedCommandList,
      acceptedCommandList = acceptedCommandList,
      attributeList = attributeList,
      featureMap = featureMap,
      clusterRevision = clusterRevision,
    )
  }
}
