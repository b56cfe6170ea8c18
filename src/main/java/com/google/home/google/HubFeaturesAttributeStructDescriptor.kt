/*
 * Maps HubFeatures attribute tags to their field descriptors and rebuilds a
 * HubFeaturesTrait.AttributesImpl from a decoded field map.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

internal class HubFeaturesAttributeStructDescriptor : StructDescriptor {
    /**
     * Built once per instance from every HubFeatures.Attribute entry; fields returns this same map
     * keyed by tag.
     */
    private val descriptorMap = HubFeatures.Attribute.entries.toDescriptorMap()

    override val fields: Map<UInt, Field>
        get() = descriptorMap

    /**
     * Only properties may be absent or null; the other five fields are cast to non-null types, so
     * a map lacking any of them makes the cast throw.
     */
    @HomeExperimentalApi
    override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
        HubFeaturesTrait.AttributesImpl(
            properties = fields[HubFeatures.Attribute.properties] as HubFeaturesTrait.Properties?,
            generatedCommandList = fields[HubFeatures.Attribute.generatedCommandList] as List<UInt>,
            acceptedCommandList = fields[HubFeatures.Attribute.acceptedCommandList] as List<UInt>,
            attributeList = fields[HubFeatures.Attribute.attributeList] as List<UInt>,
            featureMap = fields[HubFeatures.Attribute.featureMap] as HubFeaturesTrait.Feature,
            clusterRevision = fields[HubFeatures.Attribute.clusterRevision] as UShort,
        )
}
