/*
 * Turns a map of field values into an AddOrUpdateWiFiNetworkCommand Response, and exposes that
 * response's field table. The table is derived once from the CommandFields entries. toStruct looks
 * up each of the five values by Field key and casts it. It then builds the Response with named
 * arguments. networkingStatus is the only field whose absence makes the build fail. The rest
 * default to null.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.toDescriptorMap

/** Struct descriptor for AddOrUpdateWiFiNetworkCommand.Response */
public class AddOrUpdateWiFiNetworkCommandResponseStructDescriptor : StructDescriptor {
  /**
   * Created once for each descriptor, so repeated reads of fields share this instance.
   */
  private val fieldDescriptors: Map<UInt, Field> =
    NetworkCommissioningTrait.AddOrUpdateWiFiNetworkCommand.Response.CommandFields.entries
      .toDescriptorMap()

  @HomeExperimentalGenericApi
  override val fields: Map<UInt, Field>
    get() = fieldDescriptors

  /**
   * The parameter named fields hides the property, so the reads below come from the caller's
   * Field-keyed map.
   */
  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // A cast to the non-null status enum, so a missing or null entry throws before the Response is
    // built.
    val networkingStatus =
      fields[NetworkCommissioningTrait.AddOrUpdateWiFiNetworkCommand.Response.CommandFields
          .networkingStatus] as
        NetworkCommissioningTrait.NetworkCommissioningStatusEnum
    // From here on every cast is nullable, so an absent key gives null. Only a present value of
    // another type throws.
    val debugText =
      fields[NetworkCommissioningTrait.AddOrUpdateWiFiNetworkCommand.Response.CommandFields
          .debugText] as
        String?
    val networkIndex =
      fields[NetworkCommissioningTrait.AddOrUpdateWiFiNetworkCommand.Response.CommandFields
          .networkIndex] as
        UByte?
    val clientIdentity =
      fields[NetworkCommissioningTrait.AddOrUpdateWiFiNetworkCommand.Response.CommandFields
          .clientIdentity] as
        ByteArray?
    val possessionSignature =
      fields[NetworkCommissioningTrait.AddOrUpdateWiFiNetworkCommand.Response.CommandFields
          .possessionSignature] as
        ByteArray?
    return NetworkCommissioningTrait.AddOrUpdateWiFiNetworkCommand.Response(
      networkingStatus = networkingStatus,
      debugText = debugText,
      networkIndex = networkIndex,
      clientIdentity = clientIdentity,
      possessionSignature = possessionSignature,
    )
  }
}
