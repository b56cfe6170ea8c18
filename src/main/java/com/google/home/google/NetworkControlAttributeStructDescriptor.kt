package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

/**
 * Helper class for decoding cluster attributes. Only used internally during decoding.
 *
 * <p>This class builds a map of the supported fields and their associated decoder
 */
internal class NetworkControlAttributeStructDescriptor : StructDescriptor {
  /**
   * Keyed by the UInt ID of each NetworkControl attribute, for matching incoming fields during
   * decoding.
   */
  private val descriptorMap: Map<UInt, Field> = NetworkControl.Attribute.entries.toDescriptorMap()

  override val fields = descriptorMap

  /**
   * Trait attributes are nullable and decode to null when absent. The five global attributes are
   * non-null, so a missing one throws NullPointerException. The list casts check only that the
   * value is a List, not its elements. Usage values must already be Float and numConnectedDevices
   * UInt; a Double or Int throws ClassCastException. Argument order must match AttributesImpl.
   */
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    NetworkControlTrait.AttributesImpl(
      fields[NetworkControl.Attribute.networkProfiles] as List<String>?,
      fields[NetworkControl.Attribute.networkEnabled] as Boolean?,
      fields[NetworkControl.Attribute.guestNetworkEnabled] as Boolean?,
      fields[NetworkControl.Attribute.networkSettings] as NetworkControlTrait.NetworkSettings?,
      fields[NetworkControl.Attribute.networkUsageUnlimited] as Boolean?,
      fields[NetworkControl.Attribute.networkUsageLimitMb] as Float?,
      fields[NetworkControl.Attribute.networkUsageMb] as Float?,
      fields[NetworkControl.Attribute.networkProfileStates] as List<NetworkControlTrait.NetworkProfileState>?,
      fields[NetworkControl.Attribute.lastNetworkUploadSpeedTest]
        as NetworkControlTrait.LastNetworkUploadSpeedTest?,
      fields[NetworkControl.Attribute.networkSpeedTestInProgress] as Boolean?,
      fields[NetworkControl.Attribute.guestNetworkSettings]
        as NetworkControlTrait.GuestNetworkSettings?,
      fields[NetworkControl.Attribute.numConnectedDevices] as UInt?,
      fields[NetworkControl.Attribute.lastNetworkDownloadSpeedTest]
        as NetworkControlTrait.LastNetworkDownloadSpeedTest?,
      fields[NetworkControl.Attribute.generatedCommandList] as List<UInt>,
      fields[NetworkControl.Attribute.acceptedCommandList] as List<UInt>,
      fields[NetworkControl.Attribute.attributeList] as List<UInt>,
      fields[NetworkControl.Attribute.featureMap] as NetworkControlTrait.NetworkControlFeature,
      fields[NetworkControl.Attribute.clusterRevision] as UShort,
    )
}
