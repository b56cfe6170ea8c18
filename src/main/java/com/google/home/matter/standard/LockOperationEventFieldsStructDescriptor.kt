/*
 * Turns the field map of a DoorLock lock operation event into a DoorLockTrait.LockOperationImpl.
 * toStruct reads each entry listed by fields, casts it to a nullable type and passes the six
 * values in constructor order, keeping no state between calls.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

internal class LockOperationEventFieldsStructDescriptor : StructDescriptor {

  override val fields: Map<UInt, Field> =
    DoorLock.LockOperationEvent.EventFields.entries.toDescriptorMap()

  /**
   * An absent field yields null rather than an exception. The credentials cast checks only that
   * the value is a List, so elements that are not CredentialStruct pass here and fail later when
   * read.
   */
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    val lockOperationType =
      fields[DoorLock.LockOperationEvent.EventFields.lockOperationType] as DoorLockTrait.LockOperationTypeEnum?
    val operationSource =
      fields[DoorLock.LockOperationEvent.EventFields.operationSource] as DoorLockTrait.OperationSourceEnum?
    val userIndex = fields[DoorLock.LockOperationEvent.EventFields.userIndex] as UShort?
    val fabricIndex = fields[DoorLock.LockOperationEvent.EventFields.fabricIndex] as UByte?
    val sourceNode = fields[DoorLock.LockOperationEvent.EventFields.sourceNode] as ULong?
    val credentials =
      fields[DoorLock.LockOperationEvent.EventFields.credentials] as List<DoorLockTrait.CredentialStruct>?
    return DoorLockTrait.LockOperationImpl(
      lockOperationType,
      operationSource,
      userIndex,
      fabricIndex,
      sourceNode,
      credentials,
    )
  }
}
