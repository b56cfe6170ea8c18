/*
 * Describes the Descriptor struct by field id and rebuilds a DescriptorData value from a map of
 * fields to values.
 */
package com.google.android.gms.internal.home

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

class StructDescriptorImpl : StructDescriptor {
    /**
     * Built once per instance, keyed by field id through toDescriptorMap.
     */
    override val fields: Map<UInt, Field> = DescriptorField.allFields().toDescriptorMap()

    /**
     * An absent key reads as null, which nullable fields accept. A missing or null
     * generatedCommandList, acceptedCommandList, attributeList, featureMap or clusterRevision
     * makes its non-null cast throw. List casts check only that the value is a List, not its
     * element type, so a wrong element type fails later, when an element is used.
     */
    @HomeExperimentalApi
    override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
        DescriptorData(
            deviceTypeList = fields[DescriptorField.deviceTypeList] as List<DeviceType>?,
            serverList = fields[DescriptorField.serverList] as List<Int>?,
            clientList = fields[DescriptorField.clientList] as List<Int>?,
            partsList = fields[DescriptorField.partsList] as List<EndpointId>?,
            tagList = fields[DescriptorField.tagList] as List<SemanticTag>?,
            label = fields[DescriptorField.label] as String?,
            generatedCommandList =
                fields[DescriptorField.generatedCommandList] as List<UInt>,
            acceptedCommandList = fields[DescriptorField.acceptedCommandList] as List<UInt>,
            attributeList = fields[DescriptorField.attributeList] as List<UInt>,
            featureMap = fields[DescriptorField.featureMap] as FeatureBitmap,
            clusterRevision = fields[DescriptorField.clusterRevision] as UShort,
        )
}
