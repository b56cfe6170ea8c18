/*
 * Maps the SetRegulatoryConfig request's field ids to Field entries and rebuilds a request from a
 * Field-keyed map, reading the regulatory location, the country code and the breadcrumb by their
 * Field entries.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.toDescriptorMap

class SetRegulatoryConfigCommandStructDescriptor : StructDescriptor {
  private val descriptorMap: Map<UInt, Field> =
    GeneralCommissioningTrait.SetRegulatoryConfigCommand.Request.CommandFields.entries
      .toDescriptorMap()

  override val fields: Map<UInt, Field>
    get() = descriptorMap

  /**
   * All three casts are non-null, so every key must be present with its exact type or this throws;
   * the country code is passed on as given, with no length or format checks.
   */
  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    GeneralCommissioningTrait.SetRegulatoryConfigCommand.Request(
      newRegulatoryConfig =
        fields[
            GeneralCommissioningTrait.SetRegulatoryConfigCommand.Request.CommandFields
              .newRegulatoryConfig]
          as GeneralCommissioningTrait.RegulatoryLocationTypeEnum,
      countryCode =
        fields[
            GeneralCommissioningTrait.SetRegulatoryConfigCommand.Request.CommandFields.countryCode]
          as String,
      breadcrumb =
        fields[GeneralCommissioningTrait.SetRegulatoryConfigCommand.Request.CommandFields.breadcrumb]
          as ULong,
    )
}
