/*
 * Turns a generic map of field values into an AddOrUpdateThreadNetworkCommand Request, and
 * publishes that request's field table. The table is built once from the CommandFields entries and
 * served through fields. toStruct does not use the table: it looks each value up by its Field key,
 * casts it to the Request constructor's parameter type and builds the Request. Map entries it does
 * not ask for are ignored.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.serialization.OptionalValue
import com.google.home.toDescriptorMap

/** Struct descriptor for AddOrUpdateThreadNetworkCommand.Request */
public class AddOrUpdateThreadNetworkCommandRequestStructDescriptor : StructDescriptor {
  /**
   * Built once for each descriptor instance, so every read of fields returns this same map.
   */
  private val fieldDescriptors: Map<UInt, Field> =
    NetworkCommissioningTrait.AddOrUpdateThreadNetworkCommand.Request.CommandFields.entries
      .toDescriptorMap()

  @HomeExperimentalGenericApi
  override val fields: Map<UInt, Field>
    get() = fieldDescriptors

  /**
   * Inside this method, fields is the parameter, which hides the class property of the same name,
   * so the lookups below read the caller's values keyed by Field and not the UInt table.
   */
  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // A missing entry yields null, and casting null to the non-null ByteArray throws, so the
    // caller must always supply operationalDataset.
    val operationalDataset =
      fields[NetworkCommissioningTrait.AddOrUpdateThreadNetworkCommand.Request.CommandFields
          .operationalDataset] as
        ByteArray
    // Only the OptionalValue class is checked at run time, because the ULong type argument is
    // erased.
    val breadcrumb =
      fields[NetworkCommissioningTrait.AddOrUpdateThreadNetworkCommand.Request.CommandFields
          .breadcrumb] as
        OptionalValue<ULong>
    return NetworkCommissioningTrait.AddOrUpdateThreadNetworkCommand.Request(
      operationalDataset = operationalDataset,
      breadcrumb = breadcrumb,
    )
  }
}
