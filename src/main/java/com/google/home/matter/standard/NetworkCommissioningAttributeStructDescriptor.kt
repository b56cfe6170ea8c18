/*
 * Builds the NetworkCommissioning attributes struct from a map of decoded field values, keyed by
 * the same Attribute entries that define this descriptor's field map. Each value is cast to its
 * attribute's Kotlin type. The eleven cluster-specific attributes use nullable casts, so a missing
 * key becomes null. The three command and attribute lists, featureMap and clusterRevision use
 * non-null casts instead.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

/** Struct descriptor for NetworkCommissioning.Attribute  */
internal class NetworkCommissioningAttributeStructDescriptor : StructDescriptor {
    override val fields: Map<UInt, Field> = NetworkCommissioning.Attribute.entries.toDescriptorMap()

    @HomeExperimentalApi
    override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
        // A missing or null value for any of the last five attributes makes its non-null cast
        // throw instead of producing a struct. The List casts check only that the value is a List,
        // because element types are erased at runtime, so a wrong element type surfaces only when
        // the elements are read.
        return NetworkCommissioningTrait.AttributesImpl(maxNetworks = fields[NetworkCommissioning.Attribute.maxNetworks] as UByte?,
            networks = fields[NetworkCommissioning.Attribute.networks] as List<NetworkCommissioningTrait.NetworkInfoStruct>?,
            scanMaxTimeSeconds = fields[NetworkCommissioning.Attribute.scanMaxTimeSeconds] as UByte?,
            connectMaxTimeSeconds = fields[NetworkCommissioning.Attribute.connectMaxTimeSeconds] as UByte?,
            interfaceEnabled = fields[NetworkCommissioning.Attribute.interfaceEnabled] as Boolean?,
            lastNetworkingStatus = fields[NetworkCommissioning.Attribute.lastNetworkingStatus] as NetworkCommissioningTrait.NetworkCommissioningStatusEnum?,
            lastNetworkId = fields[NetworkCommissioning.Attribute.lastNetworkId] as ByteArray?,
            lastConnectErrorValue = fields[NetworkCommissioning.Attribute.lastConnectErrorValue] as Int?,
            supportedWiFiBands = fields[NetworkCommissioning.Attribute.supportedWiFiBands] as List<NetworkCommissioningTrait.WiFiBandEnum>?,
            supportedThreadFeatures = fields[NetworkCommissioning.Attribute.supportedThreadFeatures] as NetworkCommissioningTrait.ThreadCapabilitiesBitmap?,
            threadVersion = fields[NetworkCommissioning.Attribute.threadVersion] as UShort?,
            generatedCommandList = fields[NetworkCommissioning.Attribute.generatedCommandList] as List<UInt>,
            acceptedCommandList = fields[NetworkCommissioning.Attribute.acceptedCommandList] as List<UInt>,
            attributeList = fields[NetworkCommissioning.Attribute.attributeList] as List<UInt>,
            featureMap = fields[NetworkCommissioning.Attribute.featureMap] as NetworkCommissioningTrait.Feature,
            clusterRevision = fields[NetworkCommissioning.Attribute.clusterRevision] as UShort,)
    }
}
