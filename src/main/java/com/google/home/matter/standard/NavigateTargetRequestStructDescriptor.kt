/*
 * Describes the NavigateTarget request as a struct: its fields map is built from the request's
 * CommandFields entries, and toStruct turns a map of those fields to decoded values back into a
 * Request.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.serialization.OptionalValue
import com.google.home.toDescriptorMap

/** Struct descriptor for NavigateTarget Request command */
class NavigateTargetRequestStructDescriptor : StructDescriptor {

    override val fields: Map<UInt, Field> =
        TargetNavigatorTrait.NavigateTargetCommand.Request.CommandFields.entries.toDescriptorMap()

    @HomeExperimentalGenericApi
    override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
        // target uses a non-null cast, so a missing or differently typed entry throws. The cast to
        // OptionalValue<String> is unchecked, so its element type is not verified here.
        return TargetNavigatorTrait.NavigateTargetCommand.Request(
            target = fields[TargetNavigatorTrait.NavigateTargetCommand.Request.CommandFields.target] as UByte,
            data = fields[TargetNavigatorTrait.NavigateTargetCommand.Request.CommandFields.data] as OptionalValue<String>,
        )
    }
}
