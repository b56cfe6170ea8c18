/*
 * Builds a FilterMonitoringSensorError event struct from decoded values. fields returns the map
 * built once from the event's EventFields entries.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.toDescriptorMap
import com.google.home.annotation.HomeExperimentalApi

@Suppress(
  "CAST_NEVER_SUCCEEDS",
  "CONFLICTING_PROJECTION",
  "UNCHECKED_CAST",
  "USELESS_CAST",
  "DEPRECATION_ERROR",
  "REDUNDANT_PROJECTION",
)
internal class FilterMonitoringFilterMonitoringSensorErrorEventStructDescriptor : StructDescriptor {
  private val descriptorMap: Map<UInt, Field> =
    FilterMonitoring.FilterMonitoringSensorErrorEvent.EventFields.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = descriptorMap

  /**
   * A missing priority or errorCode becomes null rather than failing. errorCode must be a String
   * if present, so a numeric code such as the Int 7 throws ClassCastException.
   */
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    FilterMonitoringTrait.FilterMonitoringSensorErrorImpl(
      // priority
      fields[FilterMonitoring.FilterMonitoringSensorErrorEvent.EventFields.priority] as Int?,
      // errorCode
      fields[FilterMonitoring.FilterMonitoringSensorErrorEvent.EventFields.errorCode] as String?,
    )
}
