/*
 * Turns a map of field values into a ConnectNetworkCommand Response, and exposes that response's
 * field table, built once from the CommandFields entries. toStruct reads the status, the debug
 * text and the error value by Field key. It casts each one and builds the Response.
 * networkingStatus is required. The two other fields become null when absent.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.toDescriptorMap

/** Struct descriptor for ConnectNetworkCommand.Response */
public class ConnectNetworkCommandResponseStructDescriptor : StructDescriptor {
  /**
   * Built once at construction, so fields returns the same map on every read.
   */
  private val fieldDescriptors: Map<UInt, Field> =
    NetworkCommissioningTrait.ConnectNetworkCommand.Response.CommandFields.entries
      .toDescriptorMap()

  @HomeExperimentalGenericApi
  override val fields: Map<UInt, Field>
    get() = fieldDescriptors

  /**
   * The parameter fields hides the property, so the reads below are by Field key.
   */
  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Non-null enum cast: a missing or null entry throws.
    val networkingStatus =
      fields[NetworkCommissioningTrait.ConnectNetworkCommand.Response.CommandFields
          .networkingStatus] as
        NetworkCommissioningTrait.NetworkCommissioningStatusEnum
    // Both casts below are nullable, so absent keys give null. errorValue must be a boxed Int if
    // present, so a Long of the same value would throw.
    val debugText =
      fields[NetworkCommissioningTrait.ConnectNetworkCommand.Response.CommandFields.debugText]
        as String?
    val errorValue =
      fields[NetworkCommissioningTrait.ConnectNetworkCommand.Response.CommandFields.errorValue]
        as Int?
    return NetworkCommissioningTrait.ConnectNetworkCommand.Response(
      networkingStatus = networkingStatus,
      debugText = debugText,
      errorValue = errorValue,
    )
  }
}
