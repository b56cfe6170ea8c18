/*
 * Describes the command-response struct with three string fields as a generic struct descriptor:
 * it maps field IDs to CommandFields enum entries, and it rebuilds the Response from a map of
 * field values.
 */
package com.google.home.google

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.toDescriptorMap

class NetworkIdentityManagementCommandFieldsStructDescriptor :
  StructDescriptor {
  /**
   * The map is built once per instance from every CommandFields entry, so each read of fields
   * returns the same map without rebuilding it.
   */
  private val descriptorMap =
    NetworkIdentityManagementTrait.GetNetworkIdentityInformationCommand.Response.CommandFields.entries
      .toDescriptorMap()

  /** Returns a map of field IDs to their corresponding Field enums. */
  override val fields: Map<UInt, Field>
    get() = descriptorMap

  /**
   * Each value is looked up by its enum key and cast to String?. A missing key gives null, and a
   * value of any other type makes the cast throw ClassCastException.
   */
  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    NetworkIdentityManagementTrait.GetNetworkIdentityInformationCommand.Response(
      fields[NetworkIdentityManagementTrait.GetNetworkIdentityInformationCommand.Response.CommandFields.wifiMac]
        as String?,
      fields[NetworkIdentityManagementTrait.GetNetworkIdentityInformationCommand.Response.CommandFields.wifiIp]
        as String?,
      fields[NetworkIdentityManagementTrait.GetNetworkIdentityInformationCommand.Response.CommandFields.lowRateWirelessMac]
        as String?,
    )
}
