/*
 * Rebuilds a RemoveNetworkCommand Request from a Field-keyed map of values, and exposes the
 * request's field table, made once from the CommandFields entries. toStruct reads networkId and
 * breadcrumb by Field key. It casts them and passes them to the Request constructor.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.serialization.OptionalValue
import com.google.home.toDescriptorMap

/** Struct descriptor for RemoveNetworkCommand.Request */
public class RemoveNetworkCommandRequestStructDescriptor : StructDescriptor {
  /**
   * Computed once for each instance. fields returns this same map.
   */
  private val fieldDescriptors: Map<UInt, Field> =
    NetworkCommissioningTrait.RemoveNetworkCommand.Request.CommandFields.entries.toDescriptorMap()

  @HomeExperimentalGenericApi
  override val fields: Map<UInt, Field>
    get() = fieldDescriptors

  /**
   * The fields parameter hides the property, so lookups use Field keys.
   */
  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // The cast is to a non-null type, so a missing networkId throws.
    val networkId =
      fields[NetworkCommissioningTrait.RemoveNetworkCommand.Request.CommandFields.networkId] as
        ByteArray
    // The entry must be a non-null OptionalValue object. Its ULong argument is erased and not
    // checked.
    val breadcrumb =
      fields[NetworkCommissioningTrait.RemoveNetworkCommand.Request.CommandFields.breadcrumb] as
        OptionalValue<ULong>
    return NetworkCommissioningTrait.RemoveNetworkCommand.Request(
      networkId = networkId,
      breadcrumb = breadcrumb,
    )
  }
}
