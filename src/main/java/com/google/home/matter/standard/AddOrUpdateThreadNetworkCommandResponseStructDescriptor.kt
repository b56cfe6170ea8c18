/*
 * Turns a generic map of field values into an AddOrUpdateThreadNetworkCommand Response, and
 * publishes that response's field table. The table comes from the CommandFields entries once per
 * instance. toStruct reads each value by its Field key, casts it and passes it by name to the
 * Response constructor. Only networkingStatus has to be present. The other four fields fall back
 * to null when their key is absent.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.toDescriptorMap

/** Struct descriptor for AddOrUpdateThreadNetworkCommand.Response */
public class AddOrUpdateThreadNetworkCommandResponseStructDescriptor : StructDescriptor {
  /**
   * Built once at construction, so fields hands out one shared map rather than building a new one
   * on each read.
   */
  private val fieldDescriptors: Map<UInt, Field> =
    NetworkCommissioningTrait.AddOrUpdateThreadNetworkCommand.Response.CommandFields.entries
      .toDescriptorMap()

  @HomeExperimentalGenericApi
  override val fields: Map<UInt, Field>
    get() = fieldDescriptors

  /**
   * The fields parameter hides the property of the same name, so these lookups use Field keys from
   * the caller's map.
   */
  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // This cast is to a non-null enum type, so a missing key throws, and so does an explicit null.
    val networkingStatus =
      fields[NetworkCommissioningTrait.AddOrUpdateThreadNetworkCommand.Response.CommandFields
          .networkingStatus] as
        NetworkCommissioningTrait.NetworkCommissioningStatusEnum
    // Nullable casts: a missing key and a stored null both become null. A present value of the
    // wrong type still throws.
    val debugText =
      fields[NetworkCommissioningTrait.AddOrUpdateThreadNetworkCommand.Response.CommandFields
          .debugText] as
        String?
    val networkIndex =
      fields[NetworkCommissioningTrait.AddOrUpdateThreadNetworkCommand.Response.CommandFields
          .networkIndex] as
        UByte?
    val clientIdentity =
      fields[NetworkCommissioningTrait.AddOrUpdateThreadNetworkCommand.Response.CommandFields
          .clientIdentity] as
        ByteArray?
    val possessionSignature =
      fields[NetworkCommissioningTrait.AddOrUpdateThreadNetworkCommand.Response.CommandFields
          .possessionSignature] as
        ByteArray?
    return NetworkCommissioningTrait.AddOrUpdateThreadNetworkCommand.Response(
      networkingStatus = networkingStatus,
      debugText = debugText,
      networkIndex = networkIndex,
      clientIdentity = clientIdentity,
      possessionSignature = possessionSignature,
    )
  }
}
