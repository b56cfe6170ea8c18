/*
 * Builds the OperationCompletion event struct from a map of event field values, using the event's
 * field entries as the descriptor's field set.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap
import kotlin.UByte
import kotlin.UInt

private class OperationCompletionEventFieldsStructDescriptor : StructDescriptor {
    /**
     * Covers every entry of the event's EventFields.
     */
    override val fields =
        OperationalState.OperationCompletionEvent.EventFields.entries.toDescriptorMap()

    @HomeExperimentalApi
    override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
        // All three casts are nullable, so an absent field becomes null, but a present value of
        // the wrong class still throws.
        return OperationalStateTrait.OperationCompletionImpl(
            completionErrorCode =
                fields[
                        OperationalState.OperationCompletionEvent.EventFields.completionErrorCode]
                    as UByte?,
            totalOperationalTime =
                fields[
                        OperationalState.OperationCompletionEvent.EventFields.totalOperationalTime]
                    as UInt?,
            pausedTime = fields[OperationalState.OperationCompletionEvent.EventFields.pausedTime]
                    as UInt?,
        )
    }
}
