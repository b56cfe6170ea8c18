/*
 * Turns a map of field values into a ReorderNetworkCommand Response, and exposes that response's
 * field table, derived once from the CommandFields entries. toStruct reads five values by Field
 * key, casts them and builds the Response. Only networkingStatus must be present. The other four
 * accept a missing key and yield null.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.toDescriptorMap

/** Struct descriptor for ReorderNetworkCommand.Response */
public class ReorderNetworkCommandResponseStructDescriptor : StructDescriptor {
  /**
   * Created once for each descriptor and served unchanged by fields.
   */
  private val fieldDescriptors: Map<UInt, Field> =
    NetworkCommissioningTrait.ReorderNetworkCommand.Response.CommandFields.entries
      .toDescriptorMap()

  @HomeExperimentalGenericApi
  override val fields: Map<UInt, Field>
    get() = fieldDescriptors

  /**
   * The parameter fields hides the property, so reads use the caller's Field keys.
   */
  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Non-null enum cast: an absent or null status throws before the Response is built.
    val networkingStatus =
      fields[NetworkCommissioningTrait.ReorderNetworkCommand.Response.CommandFields
          .networkingStatus] as
        NetworkCommissioningTrait.NetworkCommissioningStatusEnum
    // The casts below are nullable. networkIndex, when present, must be a UByte and not a wider
    // integer, or the cast throws.
    val debugText =
      fields[NetworkCommissioningTrait.ReorderNetworkCommand.Response.CommandFields.debugText]
        as String?
    val networkIndex =
      fields[NetworkCommissioningTrait.ReorderNetworkCommand.Response.CommandFields.networkIndex]
        as UByte?
    val clientIdentity =
      fields[NetworkCommissioningTrait.ReorderNetworkCommand.Response.CommandFields.clientIdentity]
        as ByteArray?
    val possessionSignature =
      fields[
          NetworkCommissioningTrait.ReorderNetworkCommand.Response.CommandFields
            .possessionSignature]
        // An absent signature becomes null. A value that is not a ByteArray throws.
        as
        ByteArray?
    return NetworkCommissioningTrait.ReorderNetworkCommand.Response(
      networkingStatus = networkingStatus,
      debugText = debugText,
      networkIndex = networkIndex,
      clientIdentity = clientIdentity,
      possessionSignature = possessionSignature,
    )
  }
}
