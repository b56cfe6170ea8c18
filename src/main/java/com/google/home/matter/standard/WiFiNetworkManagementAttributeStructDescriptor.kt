/*
 * Turns a decoded field map for the Wi-Fi network management cluster's attributes into one
 * AttributesImpl struct, in the same way as the diagnostics descriptor. `fields` exposes a map
 * built once from the attribute entries, and `toStruct` reads all seven attributes by entry key,
 * casts them and passes them by name.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

/** Builds WiFiNetworkManagement attribute structs from their field values. */
internal class WiFiNetworkManagementAttributeStructDescriptor @OptIn(HomeExperimentalApi::class) constructor() :
  StructDescriptor {
  private val attributeFieldMap: Map<UInt, Field> =
    WiFiNetworkManagement.Attribute.entries.toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = attributeFieldMap

  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {

    // ssid and passphraseSurrogate are the only nullable casts here, so absent or null entries for
    // them become null.
    val ssid = fields[WiFiNetworkManagement.Attribute.ssid] as ByteArray?
    val passphraseSurrogate =
      fields[WiFiNetworkManagement.Attribute.passphraseSurrogate] as ULong?
    val generatedCommandList =
      fields[WiFiNetworkManagement.Attribute.generatedCommandList] as List<UInt>
    // This cast and the three after it are to non-null types, as is the one above, so a missing or
    // null value among those five throws rather than reaching the struct.
    val acceptedCommandList =
      fields[WiFiNetworkManagement.Attribute.acceptedCommandList] as List<UInt>
    val attributeList = fields[WiFiNetworkManagement.Attribute.attributeList] as List<UInt>
    val featureMap =
      fields[WiFiNetworkManagement.Attribute.featureMap] as WiFiNetworkManagementTrait.Feature
    val clusterRevision = fields[WiFiNetworkManagement.Attribute.clusterRevision] as UShort
    return WiFiNetworkManagementTrait.AttributesImpl(
      ssid = ssid,
      passphraseSurrogate = passphraseSurrogate,
      generatedCommandList = generatedCommandList,
      acceptedCommandList = acceptedCommandList,
      attributeList = attributeList,
      featureMap = featureMap,
      clusterRevision = clusterRevision,
    )
  }
}
