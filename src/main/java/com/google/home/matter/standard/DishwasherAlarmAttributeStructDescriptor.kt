/*
 * Turns a field map for the dishwasher alarm attributes into an AttributesImpl struct. The
 * descriptor's fields map, keyed by UInt, is built from the Attribute entries, and toStruct reads
 * each value back by its Field key, casting it to the type it is expected to have.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.matter.standard.DishwasherAlarm.Attribute
import com.google.home.matter.standard.DishwasherAlarmTrait.AlarmBitmap
import com.google.home.matter.standard.DishwasherAlarmTrait.AttributesImpl
import com.google.home.matter.standard.DishwasherAlarmTrait.Feature
import com.google.home.toDescriptorMap
import kotlin.UInt
import kotlin.UShort

public class DishwasherAlarmAttributeStructDescriptor : StructDescriptor {
  private val descriptorMap: Map<UInt, Field> = Attribute.entries.toDescriptorMap()

  @HomeExperimentalApi
  public override val fields: Map<UInt, Field>
    get() = descriptorMap

  @HomeExperimentalApi
  public override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // The four alarm bitmaps use nullable casts, so an absent key yields null; the other five
    // casts are non-null and throw when their key is missing or holds null.
    val mask = fields[Attribute.mask] as AlarmBitmap?
    val latch = fields[Attribute.latch] as AlarmBitmap?
    val state = fields[Attribute.state] as AlarmBitmap?
    val supported = fields[Attribute.supported] as AlarmBitmap?
    val generatedCommandList = fields[Attribute.generatedCommandList] as List<UInt>
    val acceptedCommandList = fields[Attribute.acceptedCommandList] as List<UInt>
    val attributeList = fields[Attribute.attributeList] as List<UInt>
    val featureMap = fields[Attribute.featureMap] as Feature
    val clusterRevision = fields[Attribute.clusterRevision] as UShort

    // Arguments are positional, so their order must follow the AttributesImpl constructor.
    return AttributesImpl(
      mask,
      latch,
      state,
      supported,
      generatedCommandList,
      acceptedCommandList,
      attributeList,
      featureMap,
      clusterRevision,
    )
  }
}
