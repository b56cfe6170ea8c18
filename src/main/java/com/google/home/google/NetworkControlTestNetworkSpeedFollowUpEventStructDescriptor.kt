package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

/**
 * Helper class for decoding event fields. Only used internally during decoding.
 *
 * <p>This class builds a map of the supported fields and their associated decoder
 */
internal class NetworkControlTestNetworkSpeedFollowUpEventStructDescriptor : StructDescriptor {
  private val descriptorMap: Map<UInt, Field> =
    NetworkControl.TestNetworkSpeedFollowUpEvent.EventFields.entries.toDescriptorMap()

  override val fields = descriptorMap

  /**
   * All fields are nullable, so a follow-up event may lack any of them. Speeds must arrive as
   * Float; a Double throws ClassCastException. Arguments are positional and must follow the
   * TestNetworkSpeedFollowUpImpl constructor order.
   */
  @HomeExperimentalApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    NetworkControlTrait.TestNetworkSpeedFollowUpImpl(
      fields[NetworkControl.TestNetworkSpeedFollowUpEvent.EventFields.status]
        as NetworkControlTrait.SpeedTestStatus?,
      fields[NetworkControl.TestNetworkSpeedFollowUpEvent.EventFields.networkUploadSpeedMbps]
        as Float?,
      fields[NetworkControl.TestNetworkSpeedFollowUpEvent.EventFields.networkDownloadSpeedMbps]
        as Float?,
      fields[NetworkControl.TestNetworkSpeedFollowUpEvent.EventFields.errorCode] as String?,
    )
}
