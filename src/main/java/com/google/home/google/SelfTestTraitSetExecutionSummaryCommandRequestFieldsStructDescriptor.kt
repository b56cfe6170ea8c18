/*
 * Builds a typed SetExecutionSummaryCommand request from a generic field-value map, and exposes
 * the command's fields keyed by numeric id for lookup. toStruct expects the map's keys to be the
 * same Field entries that fields is built from.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.toDescriptorMap

/**
 * StructDescriptor for the request fields of the [SelfTestTrait.SetExecutionSummaryCommand] command.
 *
 * Maps the entries of [SelfTestTrait.SetExecutionSummaryCommand.Request.CommandFields] to the
 * StructDescriptor interface.
 */
internal object SelfTestTraitSetExecutionSummaryCommandRequestFieldsStructDescriptor : StructDescriptor {
  override val fields: Map<UInt, Field> = SelfTestTrait.SetExecutionSummaryCommand.Request.CommandFields.entries.toDescriptorMap()

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Generic element types are erased, so each element is not checked here. A missing key yields
    // null, and casting null to a non-null List throws.
    val warningDevices = fields[SelfTestTrait.SetExecutionSummaryCommand.Request.CommandFields.warningDevices] as List<SelfTestTrait.DeviceStatus>
    val criticalDevices = fields[SelfTestTrait.SetExecutionSummaryCommand.Request.CommandFields.criticalDevices] as List<SelfTestTrait.DeviceStatus>
      return SelfTestTrait.SetExecutionSummaryCommand.Request(
                warningDevices, criticalDevices
            )
    }
}
