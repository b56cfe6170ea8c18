/*
 * Converts a TargetUpdated event payload, given as a map of Fields, into
 * TargetNavigatorTrait.TargetUpdatedImpl. The fields getter returns the descriptor map built once
 * from the event's field entries.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap
import kotlin.UByte
import kotlin.UInt

/** This class defines the conversion between a map of [Field]s to the data class. */
@OptIn(ExperimentalUnsignedTypes::class)
public class TargetNavigatorTargetUpdatedEventStructDescriptor() : StructDescriptor {
  private val descriptorMap: Map<UInt, Field> =
    TargetNavigator.TargetUpdatedEvent.EventFields.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = descriptorMap

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // All three casts are nullable, so absent entries become null. The targetList element type is
    // not checked at runtime, while data must be a ByteArray or the cast throws.
    return TargetNavigatorTrait.TargetUpdatedImpl(
      fields[TargetNavigator.TargetUpdatedEvent.EventFields.targetList] as List<TargetNavigatorTrait.TargetInfoStruct>?,
      fields[TargetNavigator.TargetUpdatedEvent.EventFields.currentTarget] as UByte?,
      fields[TargetNavigator.TargetUpdatedEvent.EventFields.data] as ByteArray?,
    )
  }
}
