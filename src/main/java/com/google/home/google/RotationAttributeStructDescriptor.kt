/*
 * Describes the Rotation attribute struct: fields exposes a UInt-keyed map derived from the
 * Rotation.Attribute entries, and toStruct rebuilds RotationTrait.AttributesImpl from a
 * Field-to-value map by looking up each attribute and casting it to its Kotlin type.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap
import kotlin.UInt
import kotlin.UShort

internal class RotationAttributeStructDescriptor : StructDescriptor {

    /**
     * Built once per descriptor instance, so every read of fields returns this same map.
     */
    private val descriptorMap = Rotation.Attribute.entries.toDescriptorMap()

    override val fields: Map<UInt, Field>
        get() = descriptorMap

    /**
     * The range, percent and degree values use nullable casts and accept a missing key. The
     * command lists, attribute list, feature map and cluster revision use non-null casts and fail
     * when their key is absent or null.
     */
    @HomeExperimentalApi
    override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
        RotationTrait.AttributesImpl(
            rotationDegreesRange = fields[Rotation.Attribute.rotationDegreesRange] as RotationTrait.RotationDegreesRange?,
            rotationPercent =
                fields[Rotation.Attribute.rotationPercent] as Float?,
            rotationDegrees =
                fields[Rotation.Attribute.rotationDegrees] as Float?,
            targetRotationPercent =
                fields[Rotation.Attribute.targetRotationPercent] as Float?,
            generatedCommandList =
                fields[Rotation.Attribute.generatedCommandList] as List<UInt>,
            acceptedCommandList =
                fields[Rotation.Attribute.acceptedCommandList] as List<UInt>,
            attributeList =
                fields[Rotation.Attribute.attributeList] as List<UInt>,
            featureMap =
                fields[Rotation.Attribute.featureMap] as RotationTrait.Feature,

            clusterRevision = fields[Rotation.Attribute.clusterRevision] as UShort
        )
}
