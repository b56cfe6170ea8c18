/*
 * Wraps a Descriptor attribute snapshot as a Matter trait. Every attribute getter, the struct
 * descriptor, lookup by field id and toString forward to the held attributes object, while
 * metadata and client go to MatterTraitImpl. Equality depends only on metadata and attributes, so
 * instances with different clients but the same snapshot compare equal.
 */
package com.google.android.gms.internal.home

import com.google.home.StructDescriptor
import com.google.home.Trait
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl

/** Implementation of the Descriptor trait. */
internal class DescriptorTraitImpl(
    override val metadata: Trait.TraitMetadata,
    client: MatterTraitClient,
    private val attributes: DescriptorStruct,
) : ClusterTrait, MatterTraitImpl(metadata, client), DescriptorStruct {

    /**
     * Reference identity short-circuits first; the client is never compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DescriptorTraitImpl) {
            return false
        }
        return metadata == other.metadata && attributes == other.attributes
    }

    /**
     * Forwarded so generic field access returns the same values as the typed getters below.
     */
    override val descriptor: StructDescriptor
        @HomeExperimentalGenericApi get() = attributes.descriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(fieldId: UInt): Any? {
        return attributes.getFieldValueById(fieldId)
    }

    /**
     * Prints only the attribute values, not the metadata.
     */
    override fun toString(): String {
        return attributes.toString()
    }

    /**
     * The getters through label pass on any null the snapshot holds; those from
     * generatedCommandList on are non-null.
     */
    override val deviceTypeList: List<DeviceType>?
        get() = attributes.deviceTypeList

    override val serverList: List<Int>?
        get() = attributes.serverList

    override val clientList: List<Int>?
        get() = attributes.clientList

    override val partsList: List<EndpointId>?
        get() = attributes.partsList

    override val tagList: List<SemanticTag>?
        get() = attributes.tagList

    override val label: String?
        get() = attributes.label

    override val generatedCommandList: List<UInt>
        get() = attributes.generatedCommandList

    override val acceptedCommandList: List<UInt>
        get() = attributes.acceptedCommandList

    override val attributeList: List<UInt>
        get() = attributes.attributeList

    override val featureMap: FeatureBitmap
        get() = attributes.featureMap

    override val clusterRevision: UShort
        get() = attributes.clusterRevision
}
