/*
 * Turns a map of field values into a RemoveNetworkCommand Response, and exposes that response's
 * field table, derived once from the CommandFields entries. toStruct reads five values by Field
 * key. It casts them and builds the Response with named arguments. networkingStatus must be
 * present. networkIndex, clientIdentity, possessionSignature and debugText become null when their
 * keys are missing.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.toDescriptorMap

/** Struct descriptor for RemoveNetworkCommand.Response */
public class RemoveNetworkCommandResponseStructDescriptor : StructDescriptor {
  /**
   * Built once at construction, so every read of fields shares this map.
   */
  private val fieldDescriptors: Map<UInt, Field> =
    NetworkCommissioningTrait.RemoveNetworkCommand.Response.CommandFields.entries
      .toDescriptorMap()

  @HomeExperimentalGenericApi
  override val fields: Map<UInt, Field>
    get() = fieldDescriptors

  /**
   * Inside this method fields is the parameter, which hides the property, so the reads are by
   * Field.
   */
  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Non-null enum cast: a missing or null entry throws.
    val networkingStatus =
      fields[NetworkCommissioningTrait.RemoveNetworkCommand.Response.CommandFields
          .networkingStatus] as
        NetworkCommissioningTrait.NetworkCommissioningStatusEnum
    // The casts from here down are nullable, so absent keys give null. A wrong-typed value still
    // throws.
    val debugText =
      fields[NetworkCommissioningTrait.RemoveNetworkCommand.Response.CommandFields.debugText]
        as String?
    val networkIndex =
      fields[NetworkCommissioningTrait.RemoveNetworkCommand.Response.CommandFields.networkIndex]
        as UByte?
    val clientIdentity =
      fields[NetworkCommissioningTrait.RemoveNetworkCommand.Response.CommandFields.clientIdentity]
        as ByteArray?
    val possessionSignature =
      fields[
          NetworkCommissioningTrait.RemoveNetworkCommand.Response.CommandFields.possessionSignature]
        // A present possessionSignature must be a ByteArray, or this cast throws.
        as
        ByteArray?
    return NetworkCommissioningTrait.RemoveNetworkCommand.Response(
      networkingStatus = networkingStatus,
      debugText = debugText,
      networkIndex = networkIndex,
      clientIdentity = clientIdentity,
      possessionSignature = possessionSignature,
    )
  }
}
