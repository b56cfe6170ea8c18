/*
 * Builds a FilterChangeIndicationLifetime event struct from decoded values. fields returns the map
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
internal class FilterMonitoringFilterChangeIndicationLifetimeEventStructDescriptor :
  StructDescriptor {
  private val descriptorMap: Map<UInt, Field> =
    FilterMonitoring.FilterChangeIndicationLifetimeEvent.EventFields.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = descriptorMap

  /**
   * priority and changeIndication go to the constructor in that order, and either may be missing
   * and become null. A priority stored as the Long 2L rather than an Int fails the Int? cast.
   */
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    FilterMonitoringTrait.FilterChangeIndicationLifetimeImpl(
      // priority
      fields[FilterMonitoring.FilterChangeIndicationLifetimeEvent.EventFields.priority] as Int?,
      // changeIndication
      fields[FilterMonitoring.FilterChangeIndicationLifetimeEvent.EventFields.changeIndication] as
        FilterMonitoringTrait.ChangeIndication?,
    )
}
