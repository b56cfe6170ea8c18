/*
 * Rebuilds an ElevatorControlTrait.AttributesImpl from a map of decoded values keyed by
 * ElevatorControl.Attribute entries. fields publishes the descriptor map built from every entry,
 * and toStruct reads each entry back in constructor order.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

internal class ElevatorControlAttributeDescriptor : StructDescriptor {
    override val fields = ElevatorControl.Attribute.entries.toDescriptorMap()

    @HomeExperimentalApi
    override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
        // Only supportedElevatorFloors is cast as nullable, so a missing key there gives null. The
        // other five values must be present and non-null, or their casts throw.
        return ElevatorControlTrait.AttributesImpl(
            fields[ElevatorControl.Attribute.supportedElevatorFloors] as List<UInt>?,
            fields[ElevatorControl.Attribute.generatedCommandList] as List<UInt>,
            fields[ElevatorControl.Attribute.acceptedCommandList] as List<UInt>,
            fields[ElevatorControl.Attribute.attributeList] as List<UInt>,
            fields[ElevatorControl.Attribute.featureMap] as ElevatorControlTrait.ElevatorControlFeature,
            fields[ElevatorControl.Attribute.clusterRevision] as UShort,
        )
    }
}
