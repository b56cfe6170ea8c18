/*
 * Turns the field map of a DoorLock lock operation error event into a
 * DoorLockTrait.LockOperationErrorImpl. The fields property lists the event's field entries.
 * toStruct reads each entry from the caller's map, casts it to a nullable type and passes the
 * seven values positionally. No state is kept between calls.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

internal class LockOperationErrorEventFieldsStructDescriptor : StructDescriptor {

  override val fields: Map<UInt, Field> =
    DoorLock.LockOperationErrorEvent.EventFields.entries.toDescriptorMap()

  /**
   * Every cast is nullable, so a missing field becomes null and never throws; only a value of the
   * wrong type, such as userIndex given as a UInt, raises ClassCastException. Compared with the
   * lock operation event, this struct also carries operationError, third in the constructor call.
   */
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    val lockOperationType =
      fields[DoorLock.LockOperationErrorEvent.EventFields.lockOperationType] as DoorLockTrait.LockOperationTypeEnum?
    val operationSource =
      fields[DoorLock.LockOperationErrorEvent.EventFields.operationSource] as DoorLockTrait.OperationSourceEnum?
    val operationError =
      fields[DoorLock.LockOperationErrorEvent.EventFields.operationError] as DoorLockTrait.OperationErrorEnum?
    val userIndex = fields[DoorLock.LockOperationErrorEvent.EventFields.userIndex] as UShort?
    val fabricIndex = fields[DoorLock.LockOperationErrorEvent.EventFields.fabricIndex] as UByte?
    val sourceNode = fields[DoorLock.LockOperationErrorEvent.EventFields.sourceNode] as ULong?
    val credentials =
      fields[DoorLock.LockOperationErrorEvent.EventFields.credentials] as List<DoorLockTrait.CredentialStruct>?
    return DoorLockTrait.LockOperationErrorImpl(
      lockOperationType,
      operationSource,
      operationError,
      userIndex,
      fabricIndex,
      sourceNode,
      credentials,
    )
  }
}
