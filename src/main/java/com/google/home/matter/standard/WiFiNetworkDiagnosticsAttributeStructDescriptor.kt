/*
 * Turns a decoded field map for the Wi-Fi network diagnostics cluster's attributes into one
 * AttributesImpl struct. `fields` exposes a descriptor map built once from the attribute entries.
 * `toStruct` looks up each attribute with its entry as the Field key, casts the value to its
 * Kotlin type and passes all eighteen values by name to the constructor.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

/** Builds WiFiNetworkDiagnostics attribute structs from their field values. */
internal class WiFiNetworkDiagnosticsAttributeStructDescriptor @OptIn(HomeExperimentalApi::class) constructor() :
  StructDescriptor {
  /**
   * Computed when the descriptor is constructed; every read of `fields` returns this same map.
   */
  private val attributeFieldMap: Map<UInt, Field> =
    WiFiNetworkDiagnostics.Attribute.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = attributeFieldMap

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {

    // The thirteen values from here through overrunCount use nullable casts, so an absent key or
    // null value becomes null in the struct, while a value of another type throws
    // ClassCastException; for example, an rssi stored as an Int rather than a Byte fails here.
    val bssid = fields[WiFiNetworkDiagnostics.Attribute.bssid] as ByteArray?
    val securityType =
      fields[WiFiNetworkDiagnostics.Attribute.securityType]
        as WiFiNetworkDiagnosticsTrait.SecurityTypeEnum?
    val wiFiVersion =
      fields[WiFiNetworkDiagnostics.Attribute.wiFiVersion]
        as WiFiNetworkDiagnosticsTrait.WiFiVersionEnum?
    val channelNumber = fields[WiFiNetworkDiagnostics.Attribute.channelNumber] as UShort?
    val rssi = fields[WiFiNetworkDiagnostics.Attribute.rssi] as Byte?
    val beaconLostCount = fields[WiFiNetworkDiagnostics.Attribute.beaconLostCount] as UInt?
    val beaconRxCount = fields[WiFiNetworkDiagnostics.Attribute.beaconRxCount] as UInt?
    val packetMulticastRxCount =
      fields[WiFiNetworkDiagnostics.Attribute.packetMulticastRxCount] as UInt?
    val packetMulticastTxCount =
      fields[WiFiNetworkDiagnostics.Attribute.packetMulticastTxCount] as UInt?
    val packetUnicastRxCount =
      fields[WiFiNetworkDiagnostics.Attribute.packetUnicastRxCount] as UInt?
    val packetUnicastTxCount =
      fields[WiFiNetworkDiagnostics.Attribute.packetUnicastTxCount] as UInt?
    val currentMaxRate = fields[WiFiNetworkDiagnostics.Attribute.currentMaxRate] as ULong?
    val overrunCount = fields[WiFiNetworkDiagnostics.Attribute.overrunCount] as ULong?
    val generatedCommandList =
      fields[WiFiNetworkDiagnostics.Attribute.generatedCommandList] as List<UInt>
    // Like the list above and the three values below, this cast is to a non-null type, so a
    // missing or null entry throws instead of yielding null. For the lists, only the List type is
    // checked at runtime, because the UInt element type is erased.
    val acceptedCommandList =
      fields[WiFiNetworkDiagnostics.Attribute.acceptedCommandList] as List<UInt>
    val attributeList = fields[WiFiNetworkDiagnostics.Attribute.attributeList] as List<UInt>
    val featureMap =
      fields[WiFiNetworkDiagnostics.Attribute.featureMap] as WiFiNetworkDiagnosticsTrait.Feature
    // A value must already be a UShort to pass this cast; an Int holding the same number throws
    // ClassCastException.
    val clusterRevision = fields[WiFiNetworkDiagnostics.Attribute.clusterRevision] as UShort
    // Every cast runs before construction, so one bad field aborts the call without producing a
    // partially filled struct.
    return WiFiNetworkDiagnosticsTrait.AttributesImpl(
      bssid = bssid,
      securityType = securityType,
      wiFiVersion = wiFiVersion,
      channelNumber = channelNumber,
      rssi = rssi,
      beaconLostCount = beaconLostCount,
      beaconRxCount = beaconRxCount,
      packetMulticastRxCount = packetMulticastRxCount,
      packetMulticastTxCount = packetMulticastTxCount,
      packetUnicastRxCount = packetUnicastRxCount,
      packetUnicastTxCount = packetUnicastTxCount,
      currentMaxRate = currentMaxRate,
      overrunCount = overrunCount,
      generatedCommandList = generatedCommandList,
      acceptedCommandList = acceptedCommandList,
      attributeList = attributeList,
      featureMap = featureMap,
      clusterRevision = clusterRevision,
    )
  }
}
