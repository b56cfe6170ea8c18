/*
 * Rebuilds a SetActiveDatasetRequestCommand.Request from a map keyed by Field. The descriptor's
 * field table comes from the request's CommandFields entries, so it matches the keys that toStruct
 * reads.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.serialization.OptionalValue
import com.google.home.toDescriptorMap

internal class SetActiveDatasetRequestStructDescriptor :
  StructDescriptor {
  override val fields: Map<UInt, Field> = ThreadBorderRouterManagementTrait.SetActiveDatasetRequestCommand.Request.CommandFields.entries.toDescriptorMap()
  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Each value is cast without checks. A missing or null activeDataset makes the non-null cast
    // throw.
    return ThreadBorderRouterManagementTrait.SetActiveDatasetRequestCommand.Request(
      activeDataset = fields[ThreadBorderRouterManagementTrait.SetActiveDatasetRequestCommand.Request.CommandFields.activeDataset] as ByteArray,
      breadcrumb =
        fields[ThreadBorderRouterManagementTrait.SetActiveDatasetRequestCommand.Request.CommandFields.breadcrumb] as OptionalValue<ULong>,
    )
  }
}
