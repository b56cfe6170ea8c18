/*
 * Rebuilds a FailRandomlyAtFault command request from a map of field values, and serves the
 * tag-keyed fields map built once from CommandFields. toStruct casts type, id and percentage to
 * non-null types and constructs the Request from them.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.toDescriptorMap

class FailRandomlyAtFaultCommandFieldsStructDescriptor : StructDescriptor {
  private val descriptorMap: Map<UInt, Field> = FaultInjectionTrait.FailRandomlyAtFaultCommand.Request.CommandFields.entries.toDescriptorMap()

  override val fields : Map<UInt, Field> = descriptorMap

  @HomeExperimentalGenericApi
  override fun  toStruct(fields: Map<Field, Any?>): ClusterStruct {
    val type = fields[FaultInjectionTrait.FailRandomlyAtFaultCommand.Request.CommandFields.type] as FaultInjectionTrait.FaultType
    val id = fields[FaultInjectionTrait.FailRandomlyAtFaultCommand.Request.CommandFields.id] as UInt
    // The value must already be a UByte, so a boxed Int such as 50 fails this cast, and so does a
    // null.
    val percentage = fields[FaultInjectionTrait.FailRandomlyAtFaultCommand.Request.CommandFields.percentage] as UByte
    return FaultInjectionTrait.FailRandomlyAtFaultCommand.Request(type, id, percentage)
  }
}
