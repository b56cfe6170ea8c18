/*
 * Converts a SyntheticButtonPress event payload, given as a map of Fields, into
 * SwitchTrait.SyntheticButtonPressImpl. The fields getter returns the descriptor map built once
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
public class SwitchSyntheticButtonPressEventStructDescriptor() : StructDescriptor {
  private val descriptorMap: Map<UInt, Field> =
    Switch.SyntheticButtonPressEvent.EventFields.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = descriptorMap

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // pressCount and latchPosition are cast to UInt and pressPosition to UByte. All three casts
    // are nullable, so absent entries become null, while a value of another type throws
    // ClassCastException.
    return SwitchTrait.SyntheticButtonPressImpl(
      fields[Switch.SyntheticButtonPressEvent.EventFields.pressCount] as UInt?,
      fields[Switch.SyntheticButtonPressEvent.EventFields.latchPosition] as UInt?,
      fields[Switch.SyntheticButtonPressEvent.EventFields.pressPosition] as UByte?,
    )
  }
}
