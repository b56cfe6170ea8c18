package com.google.home.matter.standard

import com.google.home.ClusterStruct
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.toDescriptorMap

/**
 * Struct descriptor for [CommodityTariff.Attribute].
 *
 * @property fields A map of field keys to their corresponding [Field].
 */
public class CommodityTariffAttributeCompanionStructDescriptor : StructDescriptor {
  /**
   * Full descriptors for all attributes of the CommodityTariff.
   */
  public override val fields: Map<UInt, Field> = CommodityTariff.Attribute.entries.toDescriptorMap()

  /**
   * Converts a map of fields to a ClusterStruct holding all attributes.
   *
   * @param fields A map of attribute fields to their values.
   * @return A ClusterStruct containing all attributes.
   */
  @HomeExperimentalApi
  public override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
    CommodityTariffTrait.AttributesImpl(
      tariffInfo = fields[CommodityTariff.Attribute.tariffInfo] as CommodityTariffTrait.TariffInformationStruct?,
      tariffUnit = fields[CommodityTariff.Attribute.tariffUnit] as CommodityTariffTrait.TariffUnitEnum?,
      startDate = fields[CommodityTariff.Attribute.startDate] as UInt?,
      dayEntries = fields[CommodityTariff.Attribute.dayEntries] as List<CommodityTariffTrait.DayEntryStruct>?,
      dayPatterns = fields[CommodityTariff.Attribute.dayPatterns] as List<CommodityTariffTrait.DayPatternStruct>?,
      calendarPeriods = fields[CommodityTariff.Attribute.calendarPeriods] as List<CommodityTariffTrait.CalendarPeriodStruct>?,
      individualDays = fields[CommodityTariff.Attribute.individualDays] as List<CommodityTariffTrait.DayStruct>?,
      currentDay = fields[CommodityTariff.Attribute.currentDay] as CommodityTariffTrait.DayStruct?,
      nextDay = fields[CommodityTariff.Attribute.nextDay] as CommodityTariffTrait.DayStruct?,
      currentDayEntry = fields[CommodityTariff.Attribute.currentDayEntry] as CommodityTariffTrait.DayEntryStruct?,
      currentDayEntryDate = fields[CommodityTariff.Attribute.currentDayEntryDate] as UInt?,
      nextDayEntry = fields[CommodityTariff.Attribute.nextDayEntry] as CommodityTariffTrait.DayEntryStruct?,
      nextDayEntryDate = fields[CommodityTariff.Attribute.nextDayEntryDate] as UInt?,
      tariffComponents = fields[CommodityTariff.Attribute.tariffComponents] as List<CommodityTariffTrait.TariffComponentStruct>?,
      tariffPeriods = fields[CommodityTariff.Attribute.tariffPeriods] as List<CommodityTariffTrait.TariffPeriodStruct>?,
      currentTariffComponents = fields[CommodityTariff.Attribute.currentTariffComponents] as List<CommodityTariffTrait.TariffComponentStruct>?,
      nextTariffComponents = fields[CommodityTariff.Attribute.nextTariffComponents] as List<CommodityTariffTrait.TariffComponentStruct>?,
      defaultRandomizationOffset = fields[CommodityTariff.Attribute.defaultRandomizationOffset] as Short?,
      defaultRandomizationType = fields[CommodityTariff.Attribute.defaultRandomizationType] as CommodityTariffTrait.DayEntryRandomizationTypeEnum?,
      generatedCommandList = fields[CommodityTariff.Attribute.generatedCommandList] as List<UInt>,
      acceptedCommandList = fields[CommodityTariff.Attribute.acceptedCommandList] as List<UInt>,
      attributeList = fields[CommodityTariff.Attribute.attributeList] as List<UInt>,
      featureMap = fields[CommodityTariff.Attribute.featureMap] as CommodityTariffTrait.Feature,
      clusterRevision = fields[CommodityTariff.Attribute.clusterRevision] as UShort
    )
}
