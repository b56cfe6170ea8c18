/*
 * Describes the response struct of the GetTariffComponent command for generic use. fields is built
 * from the response's CommandFields entries, and toStruct reads values from a field map to rebuild
 * the response.
 */
package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.toDescriptorMap

/** Describes the fields of [CommodityTariffTrait.GetTariffComponentCommand.Response]. */
internal class TariffComponentStructDescriptor : StructDescriptor {
  @HomeExperimentalGenericApi
  override val fields: Map<UInt, Field> =
    CommodityTariffTrait.GetTariffComponentCommand.Response.CommandFields.entries
      .toDescriptorMap()

  @HomeExperimentalGenericApi
  override fun toStruct(fields: Map<Field, Any?>): ClusterStruct {
    // label may be null, but dayEntryIds and tariffComponent are cast to non-null types, so a
    // missing or null entry throws instead of yielding null; the list's element type is not
    // checked by the cast.
    return CommodityTariffTrait.GetTariffComponentCommand.Response(
      label = fields[CommodityTariffTrait.GetTariffComponentCommand.Response.CommandFields.label] as String?,
      dayEntryIds = fields[CommodityTariffTrait.GetTariffComponentCommand.Response.CommandFields.dayEntryIds] as List<UInt>,
      tariffComponent = fields[CommodityTariffTrait.GetTariffComponentCommand.Response.CommandFields.tariffComponent] as CommodityTariffTrait.TariffComponentStruct,
    )
  }
}
