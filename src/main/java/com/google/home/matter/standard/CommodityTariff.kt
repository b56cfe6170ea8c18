/*
 * Exposes the tariff cluster to callers as one trait type. The interface combines the attribute
 * properties of CommodityTariffTrait.Attributes with the command functions, and two enums name
 * every attribute and command by its tag. The companion acts as the trait's factory. It gives
 * MatterTraitFactory the cluster id, the attribute adapter, the attribute entries, the enum and
 * bitmap adapters keyed by type name, and the implementation constructor. It answers attribute
 * lookups by tag or by name by scanning Attribute.entries.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.ClusterStruct
import com.google.home.Descriptor
import com.google.home.Event
import com.google.home.EventFactory
import com.google.home.EventImportance
import com.google.home.Field
import com.google.home.NoOpDescriptor
import com.google.home.StructDescriptor
import com.google.home.TraitFactory
import com.google.home.Type
import com.google.home.Updatable
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTrait
import com.google.home.matter.MatterTraitFactory
import com.google.home.matter.serialization.OptionalValue
import com.google.home.toDescriptorMap
import java.time.Instant

/** The Matter cluster CommodityTariff as a trait: its attributes, commands and events. */
@OptIn(HomeExperimentalGenericApi::class)
interface CommodityTariff : MatterTrait, CommodityTariffTrait.Attributes, CommodityTariffCommands {
  /**
   * Every instance returns the same companion object as its factory, so the attribute table and
   * adapters are shared by all instances.
   */
  override val factory: TraitFactory<CommodityTariff>
    get() = Companion

  fun supports(attribute: Attribute): Boolean

  fun supports(command: Command): Boolean

  /**
   * Each entry pairs an attribute's wire tag with its field name, type name and type kind. isList
   * marks list-valued attributes. isNullable is true for the nineteen cluster attributes at tags
   * 0x0 to 0x12 and false for the five global ones. These tags must agree with getFieldValueById
   * and with the read and write code in CommodityTariffTrait.Attributes.
   */
  enum class Attribute(
    override val fieldName: String,
    override val tag: UInt,
    override val typeName: String,
    override val typeEnum: Type,
    override val isList: Boolean,
    override val descriptor: Descriptor,
    val isNullable: Boolean,
  ) : Field {
    tariffInfo("tariffInfo", 0x0u, "TariffInformationStruct", Type.Struct, false, NoOpDescriptor, true),
    tariffUnit("tariffUnit", 0x1u, "TariffUnitEnum", Type.Enum, false, NoOpDescriptor, true),
    startDate("startDate", 0x2u, "UInt", Type.UInt, false, NoOpDescriptor, true),
    dayEntries("dayEntries", 0x3u, "DayEntryStruct", Type.Struct, true, NoOpDescriptor, true),
    dayPatterns("dayPatterns", 0x4u, "DayPatternStruct", Type.Struct, true, NoOpDescriptor, true),
    calendarPeriods("calendarPeriods", 0x5u, "CalendarPeriodStruct", Type.Struct, true, NoOpDescriptor, true),
    individualDays("individualDays", 0x6u, "DayStruct", Type.Struct, true, NoOpDescriptor, true),
    currentDay("currentDay", 0x7u, "DayStruct", Type.Struct, false, NoOpDescriptor, true),
    nextDay("nextDay", 0x8u, "DayStruct", Type.Struct, false, NoOpDescriptor, true),
    currentDayEntry("currentDayEntry", 0x9u, "DayEntryStruct", Type.Struct, false, NoOpDescriptor, true),
    currentDayEntryDate("currentDayEntryDate", 0xau, "UInt", Type.UInt, false, NoOpDescriptor, true),
    nextDayEntry("nextDayEntry", 0xbu, "DayEntryStruct", Type.Struct, false, NoOpDescriptor, true),
    nextDayEntryDate("nextDayEntryDate", 0xcu, "UInt", Type.UInt, false, NoOpDescriptor, true),
    tariffComponents("tariffComponents", 0xdu, "TariffComponentStruct", Type.Struct, true, NoOpDescriptor, true),
    tariffPeriods("tariffPeriods", 0xeu, "TariffPeriodStruct", Type.Struct, true, NoOpDescriptor, true),
    currentTariffComponents("currentTariffComponents", 0xfu, "TariffComponentStruct", Type.Struct, true, NoOpDescriptor, true),
    nextTariffComponents("nextTariffComponents", 0x10u, "TariffComponentStruct", Type.Struct, true, NoOpDescriptor, true),
    defaultRandomizationOffset("defaultRandomizationOffset", 0x11u, "Short", Type.Short, false, NoOpDescriptor, true),
    defaultRandomizationType("defaultRandomizationType", 0x12u, "DayEntryRandomizationTypeEnum", Type.Enum, false, NoOpDescriptor, true),
    /**
     * The global attributes use tags from 0xfff8 upward. They are the only entries with isNullable
     * false, which matches the non-null properties from generatedCommandList to clusterRevision in
     * CommodityTariffTrait.Attributes.
     */
    generatedCommandList("generatedCommandList", 0xfff8u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    acceptedCommandList("acceptedCommandList", 0xfff9u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    attributeList("attributeList", 0xfffbu, "UInt", Type.UInt, true, NoOpDescriptor, false),
    featureMap("featureMap", 0xfffcu, "Feature", Type.Bitmap, false, NoOpDescriptor, false),
    clusterRevision("clusterRevision", 0xfffdu, "UShort", Type.UShort, false, NoOpDescriptor, false);

    /**
     * Built once, when the companion is initialised; CommodityTariffTrait.Attributes returns this
     * same object as its descriptor.
     */
    companion object {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor = CommodityTariffAttributeCompanionStructDescriptor()
    }
  }

  /**
   * Tags 0x0 and 0x1 are the same command tags that GetTariffComponentCommand and
   * GetDayEntryCommand in CommodityTariffTrait use for their ScopedCommandId values. commandName
   * keeps the capitalised wire spelling, while the entry name is lower camel case.
   */
  enum class Command(val commandName: String, val tag: UInt) {
    getTariffComponent("GetTariffComponent", 0x0u),
    getDayEntry("GetDayEntry", 0x1u);
  }

  /**
   * The enum and bitmap maps are keyed by the same strings that appear as typeName in the
   * Attribute and StructFields entries, for example "TariffUnitEnum" and "Feature". A type that is
   * renamed in one place therefore has to be renamed in the other for the names to keep matching.
   */
  companion object :
    TraitFactory<CommodityTariff>(
      MatterTraitFactory(
        CommodityTariffTrait.id,
        CommodityTariffTrait.Attributes.Adapter,
        Attribute.entries,
        mapOf("AuxiliaryLoadSettingEnum" to CommodityTariffTrait.AuxiliaryLoadSettingEnum.adapter, "BlockModeEnum" to CommodityTariffTrait.BlockModeEnum.adapter, "DayEntryRandomizationTypeEnum" to CommodityTariffTrait.DayEntryRandomizationTypeEnum.adapter, "DayTypeEnum" to CommodityTariffTrait.DayTypeEnum.adapter, "PeakPeriodSeverityEnum" to CommodityTariffTrait.PeakPeriodSeverityEnum.adapter, "PowerThresholdSourceEnum" to CommodityTariffTrait.PowerThresholdSourceEnum.adapter, "TariffPriceTypeEnum" to CommodityTariffTrait.TariffPriceTypeEnum.adapter, "TariffUnitEnum" to CommodityTariffTrait.TariffUnitEnum.adapter),
        mapOf("DayPatternDayOfWeekBitmap" to CommodityTariffTrait.DayPatternDayOfWeekBitmap.adapter, "Feature" to CommodityTariffTrait.Feature.adapter),
        ::CommodityTariffImpl,
        mapOf(),
        emptyMap(),
      )
    ) {
    /**
     * Linear search over the 24 entries by tag. 0xfffcu returns featureMap, while a tag with no
     * entry, such as 0x13u, returns null instead of throwing.
     */
    override fun getAttributeById(tagId: UInt): Field? = Attribute.entries.firstOrNull { it.tag == tagId }

    /**
     * The match on fieldName is case sensitive: "tariffInfo" finds the first entry, but
     * "TariffInfo", the spelling the payload reader passes, returns null.
     */
    override fun getAttributeByName(name: String): Field? = Attribute.entries.firstOrNull { it.fieldName == name }

    override fun toString(): String = "CommodityTariff"
  }
}
