package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.google.ExtendedGeneralDiagnosticsTrait.ExtendedHardwareFault
import com.google.home.google.ExtendedGeneralDiagnosticsTrait.ExtendedHardwareFaultChangeImpl
import com.google.home.google.ExtendedGeneralDiagnosticsTrait.SensorFaultType
import com.google.home.toDescriptorMap

/**
 * This class is a struct descriptor for the extended hardware fault change event fields's
 * attributes.
 *
 */
internal class ExtendedHardwareFaultChangeEventFieldsStructDescriptor : StructDescriptor {
  /**
   * The descriptor covers only the event's own fields. It does not cover the trait's attributes.
   */
  private val descriptorMap =
    ExtendedGeneralDiagnostics.ExtendedHardwareFaultChangeEvent.EventFields.entries.toDescriptorMap()

  override val fields: Map<UInt, Field> = descriptorMap

  /**
   * Converts a map of extended hardware fault change event fields to a struct representation.
   *
   * @param fields a map of extended hardware fault change event fields.
   * @return a struct representing extended hardware fault change event fields.
   */
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // All five event fields are cast to nullable types, so an event that carries only some of them
    // still builds, with nulls for the rest. current and previous have the same type, and so do
    // the two sensor fault lists. A swap in the positional call below would still compile.
    val priority =
      fields.get(ExtendedGeneralDiagnostics.ExtendedHardwareFaultChangeEvent.EventFields.priority)
        as UInt?
    val current =
      fields.get(ExtendedGeneralDiagnostics.ExtendedHardwareFaultChangeEvent.EventFields.current)
        as List<ExtendedHardwareFault>?
    val currentSensorFaults =
      fields.get(
        ExtendedGeneralDiagnostics.ExtendedHardwareFaultChangeEvent.EventFields.currentSensorFaults
      ) as List<SensorFaultType>?
    val previous =
      fields.get(ExtendedGeneralDiagnostics.ExtendedHardwareFaultChangeEvent.EventFields.previous)
        as List<ExtendedHardwareFault>?
    val previousSensorFaults =
      fields.get(
        ExtendedGeneralDiagnostics.ExtendedHardwareFaultChangeEvent.EventFields.previousSensorFaults
      ) as List<SensorFaultType>?

    return ExtendedHardwareFaultChangeImpl(
      priority,
      current,
      currentSensorFaults,
      previous,
      previousSensorFaults,
    )
  }
}
