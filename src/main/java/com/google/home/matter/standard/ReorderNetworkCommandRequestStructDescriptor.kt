/*
 * Rebuilds a ReorderNetworkCommand Request from a Field-keyed map of values, and exposes the
 * request's field table, built once from the CommandFields entries. toStruct reads networkId,
 * networkIndex and breadcrumb by Field key. It casts each one and passes it to the Request
 * constructor. The first two must be present and non-null.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.serialization.OptionalValue
import com.google.home.toDescriptorMap

/** Struct descriptor for ReorderNetworkCommand.Request */
public class ReorderNetworkCommandRequestStructDescriptor : StructDescriptor {
  /**
   * Evaluated once for each instance, so fields returns the same map every time.
   */
  private val fieldDescriptors: Map<UInt, Field> =
    NetworkCommissioningTrait.ReorderNetworkCommand.Request.CommandFields.entries
      .toDescriptorMap()

  @HomeExperimentalGenericApi
  override val fields: Map<UInt, Field>
    get() = fieldDescriptors

  /**
   * The fields parameter hides the property, so these lookups go by Field.
   */
  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Required: a missing networkId makes the non-null cast throw.
    val networkId =
      fields[NetworkCommissioningTrait.ReorderNetworkCommand.Request.CommandFields.networkId] as
        ByteArray
    // The value must be a boxed UByte. For example, 3u passes, but an Int 3 throws even though it
    // fits in the UByte range 0 to 255.
    val networkIndex =
      fields[NetworkCommissioningTrait.ReorderNetworkCommand.Request.CommandFields.networkIndex]
        as
        UByte
    // The entry must be a non-null OptionalValue. Its ULong argument is not checked at run time.
    val breadcrumb =
      fields[NetworkCommissioningTrait.ReorderNetworkCommand.Request.CommandFields.breadcrumb]
        as
        OptionalValue<ULong>
    return NetworkCommissioningTrait.ReorderNetworkCommand.Request(
      networkId = networkId,
      networkIndex = networkIndex,
      breadcrumb = breadcrumb,
    )
  }
}
