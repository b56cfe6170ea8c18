/*
 * Turns decoded OperationCompletion event fields into an OperationCompletionImpl. The descriptor
 * map built from the EventFields entries exposes the three fields, and toStruct reads them back.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

/**
 * <code>StructDescriptor</code> for the
 * `RvcOperationalStateTrait.OperationCompletion` struct.
 */
public class RvcOperationalStateOperationCompletionEventStructDescriptor : StructDescriptor {

  private val descriptorMap =
    RvcOperationalState.OperationCompletionEvent.EventFields.entries.toDescriptorMap()

  override public val fields: Map<UInt, Field>
    get() = descriptorMap

  @HomeExperimentalApi
  override public fun toStruct(
    fields: Map<Field, Any?>,
  ): ClusterStruct {

    // All three casts are nullable, so a missing field yields null instead of an error.
    // completionErrorCode is a UByte while both times are UInt, and a value of the wrong class
    // throws.
    val completionErrorCode: UByte? =
      fields[RvcOperationalState.OperationCompletionEvent.EventFields.completionErrorCode]
        as UByte?
    val totalOperationalTime: UInt? =
      fields[RvcOperationalState.OperationCompletionEvent.EventFields.totalOperationalTime]
        as UInt?
    val pausedTime: UInt? =
      fields[RvcOperationalState.OperationCompletionEvent.EventFields.pausedTime] as UInt?

    return RvcOperationalStateTrait.OperationCompletionImpl(
      completionErrorCode,
      totalOperationalTime,
      pausedTime,
    )
  }
}
