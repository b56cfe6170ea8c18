/*
 * Turns the field map of a DoorLock user change event into a DoorLockTrait.LockUserChangeImpl.
 * fields lists the event's entries. toStruct reads each one from the caller's map, casts it to a
 * nullable type and hands the seven values to the constructor by position. No state is kept
 * between calls.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

internal class LockUserChangeEventFieldsStructDescriptor : StructDescriptor {

  override val fields: Map<UInt, Field> =
    DoorLock.LockUserChangeEvent.EventFields.entries.toDescriptorMap()

  /**
   * Missing fields become null, and a wrong-typed value throws ClassCastException at its cast.
   * userIndex and dataIndex are both UShort?, so their positions in the constructor call must stay
   * as they are: swapping them would compile and silently exchange the two indexes.
   */
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    val lockDataType =
      fields[DoorLock.LockUserChangeEvent.EventFields.lockDataType] as DoorLockTrait.LockDataTypeEnum?
    val dataOperationType =
      fields[DoorLock.LockUserChangeEvent.EventFields.dataOperationType] as DoorLockTrait.DataOperationTypeEnum?
    val operationSource =
      fields[DoorLock.LockUserChangeEvent.EventFields.operationSource] as DoorLockTrait.OperationSourceEnum?
    val userIndex = fields[DoorLock.LockUserChangeEvent.EventFields.userIndex] as UShort?
    val fabricIndex = fields[DoorLock.LockUserChangeEvent.EventFields.fabricIndex] as UByte?
    val sourceNode = fields[DoorLock.LockUserChangeEvent.EventFields.sourceNode] as ULong?
    val dataIndex = fields[DoorLock.LockUserChangeEvent.EventFields.dataIndex] as UShort?
    return DoorLockTrait.LockUserChangeImpl(
      lockDataType,
      dataOperationType,
      operationSource,
      userIndex,
      fabricIndex,
      sourceNode,
      dataIndex,
    )
  }
}
