/*
 * Rebuilds a FailAtFault command request from a map of field values, and exposes the same fields
 * keyed by their tags through fields. The tag map is built once from the CommandFields entries.
 * toStruct looks up each field, casts it to a non-null type and passes the values to the Request
 * constructor in its parameter order.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.toDescriptorMap

class FailAtFaultCommandFieldsStructDescriptor : StructDescriptor {
  private val descriptorMap: Map<UInt, Field> = FaultInjectionTrait.FailAtFaultCommand.Request.CommandFields.entries.toDescriptorMap()

  override val fields : Map<UInt, Field> = descriptorMap

  @HomeExperimentalGenericApi
  override fun  toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // A missing key or null value fails these non-null casts, and a value of another type throws
    // ClassCastException.
    val type = fields[FaultInjectionTrait.FailAtFaultCommand.Request.CommandFields.type] as FaultInjectionTrait.FaultType
    val id = fields[FaultInjectionTrait.FailAtFaultCommand.Request.CommandFields.id] as UInt
    val numCallsToSkip = fields[FaultInjectionTrait.FailAtFaultCommand.Request.CommandFields.numCallsToSkip] as UInt
    val numCallsToFail = fields[FaultInjectionTrait.FailAtFaultCommand.Request.CommandFields.numCallsToFail] as UInt
    val takeMutex = fields[FaultInjectionTrait.FailAtFaultCommand.Request.CommandFields.takeMutex] as Boolean
    return FaultInjectionTrait.FailAtFaultCommand.Request(type, id, numCallsToSkip, numCallsToFail, takeMutex)
  }
}
