/*
 * Converts a MultiPressOngoing event payload, given as a map of Fields, into
 * SwitchTrait.MultiPressOngoingImpl. The fields getter returns the descriptor map built once from
 * the event's field entries.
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
public class SwitchMultiPressOngoingEventStructDescriptor() : StructDescriptor {
  private val descriptorMap: Map<UInt, Field> =
    Switch.MultiPressOngoingEvent.EventFields.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = descriptorMap

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Arguments are passed by position with newPosition first, a missing entry becomes null, and a
    // value of the wrong type throws ClassCastException.
    return SwitchTrait.MultiPressOngoingImpl(
      fields[Switch.MultiPressOngoingEvent.EventFields.newPosition] as UByte?,
      fields[Switch.MultiPressOngoingEvent.EventFields.currentNumberOfPressesCounted] as UByte?,
    )
  }
}
