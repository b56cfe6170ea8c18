/*
 * Turns a generic map of Field to value back into a PulseWidthModulationTrait.AttributesImpl. The
 * field table is built from the PulseWidthModulation.Attribute entries.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

class PulseWidthModulationAttributeStructDescriptor : StructDescriptor {
    override val fields: Map<UInt, Field> = PulseWidthModulation.Attribute.entries.toDescriptorMap()

    /**
     * Each value is looked up by its Attribute field and cast to the property's type. A missing or
     * null entry makes the cast throw. The list casts are unchecked, so element types are not
     * verified here.
     */
    @HomeExperimentalApi
    override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
        return PulseWidthModulationTrait.AttributesImpl(
            generatedCommandList = fields[PulseWidthModulation.Attribute.generatedCommandList] as List<UInt>,
            acceptedCommandList = fields[PulseWidthModulation.Attribute.acceptedCommandList] as List<UInt>,
            attributeList = fields[PulseWidthModulation.Attribute.attributeList] as List<UInt>,
            featureMap = fields[PulseWidthModulation.Attribute.featureMap] as PulseWidthModulationTrait.Feature,
            clusterRevision = fields[PulseWidthModulation.Attribute.clusterRevision] as UShort,

        )
    }
}
