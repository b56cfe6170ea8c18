/*
 * Rebuilds a ConnectNetworkCommand Request from a Field-keyed map of values, and exposes the
 * request's field table. The table is built once from the CommandFields entries. toStruct reads
 * networkId and breadcrumb, casts them, and passes them to the Request constructor.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.serialization.OptionalValue
import com.google.home.toDescriptorMap

/** Struct descriptor for ConnectNetworkCommand.Request */
public class ConnectNetworkCommandRequestStructDescriptor : StructDescriptor {
  /**
   * Computed once for each instance and returned as-is by fields.
   */
  private val fieldDescriptors: Map<UInt, Field> =
    NetworkCommissioningTrait.ConnectNetworkCommand.Request.CommandFields.entries.toDescriptorMap()

  @HomeExperimentalGenericApi
  override val fields: Map<UInt, Field>
    get() = fieldDescriptors

  /**
   * The fields parameter hides the property, so lookups use Field keys.
   */
  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // Required: the non-null ByteArray cast throws when the key is missing.
    val networkId =
      fields[NetworkCommissioningTrait.ConnectNetworkCommand.Request.CommandFields.networkId] as
        ByteArray
    // The map value must be a non-null OptionalValue. Its ULong type argument is not checked at
    // run time.
    val breadcrumb =
      fields[NetworkCommissioningTrait.ConnectNetworkCommand.Request.CommandFields.breadcrumb] as
        OptionalValue<ULong>
    return NetworkCommissioningTrait.ConnectNetworkCommand.Request(
      networkId = networkId,
      breadcrumb = breadcrumb,
    )
  }
}
