/*
 * Rebuilds a ScanNetworksCommand Request from a Field-keyed map of values, and exposes the
 * request's field table, made once from the CommandFields entries. toStruct reads ssid and
 * breadcrumb by Field key, casts them and constructs the Request.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.serialization.OptionalValue
import com.google.home.toDescriptorMap

/** Struct descriptor for ScanNetworksCommand.Request */
public class ScanNetworksCommandRequestStructDescriptor : StructDescriptor {
  /**
   * Computed once for each instance. fields returns this map unchanged.
   */
  private val fieldDescriptors: Map<UInt, Field> =
    NetworkCommissioningTrait.ScanNetworksCommand.Request.CommandFields.entries.toDescriptorMap()

  @HomeExperimentalGenericApi
  override val fields: Map<UInt, Field>
    get() = fieldDescriptors

  /**
   * The fields parameter hides the property, so lookups use Field keys.
   */
  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // The map entry must be a non-null OptionalValue. The declared type lets the ByteArray inside
    // it be null, but that inner type is not checked at run time.
    val ssid =
      fields[NetworkCommissioningTrait.ScanNetworksCommand.Request.CommandFields.ssid] as
        OptionalValue<ByteArray?>
    // The breadcrumb entry must likewise be a non-null OptionalValue. Its ULong argument is
    // erased.
    val breadcrumb =
      fields[NetworkCommissioningTrait.ScanNetworksCommand.Request.CommandFields.breadcrumb] as
        OptionalValue<ULong>
    return NetworkCommissioningTrait.ScanNetworksCommand.Request(
      ssid = ssid,
      breadcrumb = breadcrumb,
    )
  }
}
