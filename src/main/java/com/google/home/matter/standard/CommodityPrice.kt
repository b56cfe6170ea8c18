/*
 * Presents the CommodityPrice cluster as a trait with commands and one event. The Attribute and
 * Command enums give the tags. PriceChangeEvent wraps decoded PriceChange data with event
 * metadata. The companion factory registers the attribute adapter, the enum and bitmap adapters,
 * ::CommodityPriceImpl and the PriceChange event factory. Attribute lookups by tag or name search
 * the enum entries linearly, and every instance reports that companion as its factory.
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
import com.google.home.matter.MatterEventFactory
import com.google.home.matter.MatterTrait
import com.google.home.matter.MatterTraitFactory
import com.google.home.matter.serialization.OptionalValue
import com.google.home.toDescriptorMap
import java.time.Instant

/** The Matter cluster CommodityPrice as a trait: its attributes, commands and events. */
@OptIn(HomeExperimentalGenericApi::class)
interface CommodityPrice : MatterTrait, CommodityPriceTrait.Attributes, CommodityPriceCommands {
  /**
   * Every instance returns the same companion, so all instances share one factory.
   */
  override val factory: TraitFactory<CommodityPrice>
    get() = Companion

  fun supports(attribute: Attribute): Boolean

  /**
   * As with attributes, the implementing class decides which commands are supported.
   */
  fun supports(command: Command): Boolean

  /**
   * typeName values must match keys in the factory's enum and bitmap maps, e.g.
   * "CommodityPriceStruct" is a struct and needs none, while "Feature" does.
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
    tariffUnit("tariffUnit", 0x0u, "TariffUnitEnum", Type.Enum, false, NoOpDescriptor, true),
    currency("currency", 0x1u, "CurrencyStruct", Type.Struct, false, NoOpDescriptor, true),
    currentPrice("currentPrice", 0x2u, "CommodityPriceStruct", Type.Struct, false, NoOpDescriptor, true),
    priceForecast("priceForecast", 0x3u, "CommodityPriceStruct", Type.Struct, true, NoOpDescriptor, true),
    generatedCommandList("generatedCommandList", 0xfff8u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    acceptedCommandList("acceptedCommandList", 0xfff9u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    attributeList("attributeList", 0xfffbu, "UInt", Type.UInt, true, NoOpDescriptor, false),
    featureMap("featureMap", 0xfffcu, "Feature", Type.Bitmap, false, NoOpDescriptor, false),
    clusterRevision("clusterRevision", 0xfffdu, "UShort", Type.UShort, false, NoOpDescriptor, false);

    companion object {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor = CommodityPriceAttributeCompanionStructDescriptor()
    }
  }

  /**
   * The tags equal the requestId values 0x0 and 0x2 of the command objects in CommodityPriceTrait,
   * whose responses use 0x1 and 0x3.
   */
  enum class Command(val commandName: String, val tag: UInt) {
    getDetailedPriceRequest("GetDetailedPriceRequest", 0x0u),
    getDetailedForecastRequest("GetDetailedForecastRequest", 0x2u);
  }

  /**
   * Delegates PriceChange to data, so currentPrice and getFieldValueById answer from the decoded
   * payload.
   */
  class PriceChangeEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: CommodityPriceTrait.PriceChange,
  ) : Event, CommodityPriceTrait.PriceChange by data {
    /**
     * Derived from the same ScopedEventId that PriceChangeImpl.Adapter unwraps.
     */
    override val eventId: String = CommodityPriceTrait.PriceChangeImpl.id.toString()

    /**
     * The timestamp argument is taken as epoch milliseconds; e.g. 1500 gives an Instant 1.5
     * seconds after the epoch.
     */
    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "PriceChangeEvent($eventName, $timestamp, $data)"

    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      /**
       * Nullable, matching the nullable currentPrice of PriceChange.
       */
      currentPrice("currentPrice", 0x0u, "CommodityPriceStruct", Type.Struct, false, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // A missing currentPrice key gives a PriceChangeImpl holding null, because the cast is
            // to a nullable type.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              CommodityPriceTrait.PriceChangeImpl(fields[currentPrice] as CommodityPriceTrait.CommodityPriceStruct?)
          }
      }
    }

    /**
     * Binds the event id and the name "PriceChange" to the PriceChangeImpl adapter and this
     * class's constructor.
     */
    companion object :
      EventFactory<PriceChangeEvent>(
        MatterEventFactory(CommodityPriceTrait.PriceChangeImpl.id, "PriceChange", CommodityPriceTrait.PriceChangeImpl.Adapter, ::PriceChangeEvent)
      )
  }

  /**
   * The event map is keyed "PriceChange", the same name given to MatterEventFactory above.
   */
  companion object :
    TraitFactory<CommodityPrice>(
      MatterTraitFactory(
        CommodityPriceTrait.id,
        CommodityPriceTrait.Attributes.Adapter,
        Attribute.entries,
        mapOf("TariffPriceTypeEnum" to CommodityPriceTrait.TariffPriceTypeEnum.adapter, "TariffUnitEnum" to CommodityPriceTrait.TariffUnitEnum.adapter),
        mapOf("CommodityPriceDetailBitmap" to CommodityPriceTrait.CommodityPriceDetailBitmap.adapter, "Feature" to CommodityPriceTrait.Feature.adapter),
        ::CommodityPriceImpl,
        mapOf("PriceChange" to PriceChangeEvent),
        emptyMap(),
      )
    ) {
    /**
     * A tag with no entry returns null, and with unique tags at most one entry matches.
     */
    override fun getAttributeById(tagId: UInt): Field? = Attribute.entries.firstOrNull { it.tag == tagId }

    override fun getAttributeByName(name: String): Field? = Attribute.entries.firstOrNull { it.fieldName == name }

    override fun toString(): String = "CommodityPrice"
  }
}
