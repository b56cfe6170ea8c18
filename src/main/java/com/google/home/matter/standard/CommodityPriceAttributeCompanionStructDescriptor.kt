package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

/**
 * Struct descriptor for [CommodityPrice.Attribute].
 *
 * @property fields A map of field keys to their corresponding [Field].
 */
public class CommodityPriceAttributeCompanionStructDescriptor : StructDescriptor {
  /**
   * Full descriptors for all attributes of the CommodityPrice.
   */
  public override val fields: Map<UInt, Field> = CommodityPrice.Attribute.entries.toDescriptorMap()

  /**
   * Converts a map of fields to a ClusterStruct holding all attributes.
   *
   * @param fields A map of attribute fields to their values.
   * @return A ClusterStruct containing all attributes.
   */
  @HomeExperimentalApi
  public override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    CommodityPriceTrait.AttributesImpl(
      tariffUnit = fields[CommodityPrice.Attribute.tariffUnit] as CommodityPriceTrait.TariffUnitEnum?,
      currency = fields[CommodityPrice.Attribute.currency] as CommodityPriceTrait.CurrencyStruct?,
      currentPrice = fields[CommodityPrice.Attribute.currentPrice] as CommodityPriceTrait.CommodityPriceStruct?,
      priceForecast = fields[CommodityPrice.Attribute.priceForecast] as List<CommodityPriceTrait.CommodityPriceStruct>?,
      generatedCommandList = fields[CommodityPrice.Attribute.generatedCommandList] as List<UInt>,
      acceptedCommandList = fields[CommodityPrice.Attribute.acceptedCommandList] as List<UInt>,
      attributeList = fields[CommodityPrice.Attribute.attributeList] as List<UInt>,
      featureMap = fields[CommodityPrice.Attribute.featureMap] as CommodityPriceTrait.Feature,
      clusterRevision = fields[CommodityPrice.Attribute.clusterRevision] as UShort
    )
}
