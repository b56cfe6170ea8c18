/*
 * Rebuilds an AddOrUpdateWiFiNetworkCommand Request from a map of Field to value, and exposes the
 * request's field table, which is derived once from the CommandFields entries. toStruct pulls the
 * six values out by Field key, casts each one and constructs the Request. Two of the fields must
 * be present as non-null byte arrays. The remaining four must each be an OptionalValue object.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.serialization.OptionalValue
import com.google.home.toDescriptorMap

/** Struct descriptor for AddOrUpdateWiFiNetworkCommand.Request */
public class AddOrUpdateWiFiNetworkCommandRequestStructDescriptor : StructDescriptor {
  /**
   * Evaluated once for each instance; the fields getter returns this map unchanged.
   */
  private val fieldDescriptors: Map<UInt, Field> =
    NetworkCommissioningTrait.AddOrUpdateWiFiNetworkCommand.Request.CommandFields.entries
      .toDescriptorMap()

  @HomeExperimentalGenericApi
  override val fields: Map<UInt, Field>
    get() = fieldDescriptors

  /**
   * Here fields is the parameter, which hides the property, so lookups go by Field and not by
   * UInt.
   */
  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Non-null cast: if the ssid key is missing, the null from the map makes this throw.
    val ssid =
      fields[NetworkCommissioningTrait.AddOrUpdateWiFiNetworkCommand.Request.CommandFields.ssid] as
        ByteArray
    // Required in the same way as ssid. A value of any type other than ByteArray throws here.
    val credentials =
      fields[NetworkCommissioningTrait.AddOrUpdateWiFiNetworkCommand.Request.CommandFields
          .credentials] as
        ByteArray
    // The next four fields cast only to the OptionalValue class. Their type arguments are erased,
    // so a wrong inner type is not caught at this point.
    val breadcrumb =
      fields[NetworkCommissioningTrait.AddOrUpdateWiFiNetworkCommand.Request.CommandFields
          .breadcrumb] as
        OptionalValue<ULong>
    // The map entry itself must be non-null even though the field is optional, because the
    // declared type is a non-null OptionalValue.
    val networkIdentity =
      fields[NetworkCommissioningTrait.AddOrUpdateWiFiNetworkCommand.Request.CommandFields
          .networkIdentity] as
        OptionalValue<ByteArray>
    val clientIdentifier =
      fields[NetworkCommissioningTrait.AddOrUpdateWiFiNetworkCommand.Request.CommandFields
          .clientIdentifier] as
        OptionalValue<ByteArray>
    val possessionNonce =
      fields[NetworkCommissioningTrait.AddOrUpdateWiFiNetworkCommand.Request.CommandFields
          .possessionNonce] as
        OptionalValue<ByteArray>
    return NetworkCommissioningTrait.AddOrUpdateWiFiNetworkCommand.Request(
      ssid = ssid,
      credentials = credentials,
      breadcrumb = breadcrumb,
      networkIdentity = networkIdentity,
      clientIdentifier = clientIdentifier,
      possessionNonce = possessionNonce,
    )
  }
}
