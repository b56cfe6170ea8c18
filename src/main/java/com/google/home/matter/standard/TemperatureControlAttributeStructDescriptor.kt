/*
 * Describes the TemperatureControl attribute set as a struct. The fields map is built from the
 * Attribute entries, and toStruct rebuilds an AttributesImpl from a map of those Attribute fields
 * to decoded values.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

/** Struct descriptor for TemperatureControl Attribute */
class TemperatureControlAttributeStructDescriptor : StructDescriptor {

    /**
     * Built once per instance from the Attribute entries; toStruct reads its input using those
     * same Attribute fields as keys.
     */
    override val fields: Map<UInt, Field> = TemperatureControl.Attribute.entries.toDescriptorMap()

    @HomeExperimentalApi
    override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
        // The first six attributes use nullable casts, so a missing key yields null.
        // generatedCommandList, acceptedCommandList, attributeList, featureMap and clusterRevision
        // use non-null casts and throw if absent. The List casts are unchecked, so element types
        // are not verified here.
        return TemperatureControlTrait.AttributesImpl(
            temperatureSetpoint = fields[TemperatureControl.Attribute.temperatureSetpoint] as Short?,
            minTemperature = fields[TemperatureControl.Attribute.minTemperature] as Short?,
            maxTemperature = fields[TemperatureControl.Attribute.maxTemperature] as Short?,
            step = fields[TemperatureControl.Attribute.step] as Short?,
            selectedTemperatureLevel = fields[TemperatureControl.Attribute.selectedTemperatureLevel] as UByte?,
            supportedTemperatureLevels = fields[TemperatureControl.Attribute.supportedTemperatureLevels] as List<UByte>?,
            generatedCommandList = fields[TemperatureControl.Attribute.generatedCommandList] as List<UInt>,
            acceptedCommandList = fields[TemperatureControl.Attribute.acceptedCommandList] as List<UInt>,
            attributeList = fields[TemperatureControl.Attribute.attributeList] as List<UInt>,
            featureMap = fields[TemperatureControl.Attribute.featureMap] as TemperatureControlTrait.Feature,
            clusterRevision = fields[TemperatureControl.Attribute.clusterRevision] as UShort,
        )
    }
}
