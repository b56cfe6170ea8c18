/*
 * Describes the fields of a valve-state-changed event and builds the event struct from a map of
 * field to value.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

internal class ValveStateChangedEventFieldsStructDescriptor : StructDescriptor {

  /**
   * Built once for each instance from every EventFields entry, and fields exposes this same map.
   */
  private val descriptorMap =
    ValveConfigurationAndControl.ValveStateChangedEvent.EventFields.entries.toDescriptorMap()

  override val fields = descriptorMap

  /**
   * A missing key gives null for that field, while a value of the wrong type makes the cast throw
   * ClassCastException.
   */
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    ValveConfigurationAndControlTrait.ValveStateChangedImpl(
      valveState =
        fields[ValveConfigurationAndControl.ValveStateChangedEvent.EventFields.valveState]
          as ValveConfigurationAndControlTrait.ValveStateEnum?,
      valveLevel =
        fields[ValveConfigurationAndControl.ValveStateChangedEvent.EventFields.valveLevel]
          as UByte?,
    )
}
