/*
 * Builds a FilterChangeIndicationCleanliness event struct from field values keyed by Field, using
 * a descriptor map taken once from that event's EventFields entries.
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
internal class FilterMonitoringFilterChangeIndicationCleanlinessEventStructDescriptor :
  StructDescriptor {
  private val descriptorMap: Map<UInt, Field> =
    FilterMonitoring.FilterChangeIndicationCleanlinessEvent.EventFields.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = descriptorMap

  /**
   * Both casts are nullable, so an empty map yields an event with a null priority and a null
   * changeIndication. A value that is present but of the wrong type throws ClassCastException.
   */
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    FilterMonitoringTrait.FilterChangeIndicationCleanlinessImpl(
      // priority
      fields[FilterMonitoring.FilterChangeIndicationCleanlinessEvent.EventFields.priority] as Int?,
      // changeIndication
      fields[FilterMonitoring.FilterChangeIndicationCleanlinessEvent.EventFields.changeIndication] as
        FilterMonitoringTrait.ChangeIndication?,
    )
}
