/*
 * Maps Thread network capability attribute ids to fields and rebuilds an attributes struct from a
 * decoded field map.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.google.ThreadNetworkCapabilities.Attribute
import com.google.home.toDescriptorMap
import kotlin.UInt
import kotlin.UShort

internal class ThreadNetworkCapabilitiesAttributeDescriptor : StructDescriptor {
    /**
     * Built once from every Attribute entry; fields returns this same map.
     */
    private val descriptorMap = Attribute.entries.toDescriptorMap()

    override val fields: Map<UInt, Field>
        get() = descriptorMap

    /**
     * Arguments are positional and must follow the AttributesImpl constructor order; only the
     * first two casts allow null, so a missing later field throws.
     */
    @HomeExperimentalApi
    override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
        ThreadNetworkCapabilitiesTrait.AttributesImpl(
            fields[Attribute.internetAccessOption]
                as ThreadNetworkCapabilitiesTrait.InternetAccessOption?,
            fields[Attribute.epskcSupported] as Boolean?,
            fields[Attribute.generatedCommandList] as List<UInt>,
            fields[Attribute.acceptedCommandList] as List<UInt>,
            fields[Attribute.attributeList] as List<UInt>,
            fields[Attribute.featureMap] as ThreadNetworkCapabilitiesTrait.Feature,
            fields[Attribute.clusterRevision] as UShort,
        )
}
