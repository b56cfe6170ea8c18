/*
 * Describes the MeterState attribute struct for generic access. Its fields come from the
 * MeterState.Attribute entries, and toStruct turns a map from those fields to values back into a
 * MeterStateTrait.AttributesImpl.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap
import kotlin.UInt
import kotlin.UShort

class MeterStateAttributeStructDescriptor : StructDescriptor {
    private val descriptorMap = MeterState.Attribute.entries.toDescriptorMap()

    override val fields: Map<UInt, Field> = descriptorMap

    @HomeExperimentalApi
    override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
        return MeterStateTrait.AttributesImpl(
            supportedMeterStates = fields[MeterState.Attribute.supportedMeterStates] as List<MeterStateTrait.MeterStates>?,
            currentMeterStateData = fields[MeterState.Attribute.currentMeterStateData] as List<MeterStateTrait.MeterStateDataStruct>?,
            generatedCommandList = fields[MeterState.Attribute.generatedCommandList] as List<UInt>,
            acceptedCommandList = fields[MeterState.Attribute.acceptedCommandList] as List<UInt>,
            attributeList = fields[MeterState.Attribute.attributeList] as List<UInt>,
            featureMap = fields[MeterState.Attribute.featureMap] as MeterStateTrait.MeterStateFeature,
            clusterRevision = fields[MeterState.Attribute.clusterRevision] as UShort,
        )
    }
}
