/*
 * Defines the wire model of the CommodityPrice cluster: bitmaps, enums, three structs, the
 * attribute set, two request/response command pairs and the PriceChange event payload. Each comes
 * with a StructAdapter that reads from a ClusterPayloadReader and writes to a
 * ClusterPayloadWriter. Top-level payloads (attributes, commands, the event) are wrapped with
 * their cluster, command or event id on write and must be unwrapped with the same id on read.
 * Nested structs are decoded through adapter maps keyed by tag. Optional fields travel as
 * OptionalValue and are written only when present, while nullable ones are written even when null.
 */
package com.google.home.matter.standard

import com.google.home.BitmapDescriptor
import com.google.home.ClusterStruct
import com.google.home.EnumDescriptor
import com.google.home.EnumEntry
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.Type
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.serialization.Bitmap
import com.google.home.matter.serialization.BitmapAdapter
import com.google.home.matter.serialization.ClusterBitmap
import com.google.home.matter.serialization.ClusterEnum
import com.google.home.matter.serialization.ClusterId
import com.google.home.matter.serialization.ClusterPayloadReader
import com.google.home.matter.serialization.ClusterPayloadWriter
import com.google.home.matter.serialization.EnumAdapter
import com.google.home.matter.serialization.MutableBitmap
import com.google.home.matter.serialization.OptionalValue
import com.google.home.matter.serialization.ScopedCommandId
import com.google.home.matter.serialization.ScopedEventId
import com.google.home.matter.serialization.StructAdapter
import com.google.home.matter.serialization.unwrapPayload
import com.google.home.matter.serialization.wrapPayload
import com.google.home.toBitmapDescriptor
import com.google.home.toDescriptorMap
import com.google.home.toEnumDescriptor

/** Data model of the Matter cluster CommodityPrice (0x0095): ids and tags are those of the Matter specification. */
@OptIn(HomeExperimentalGenericApi::class)
object CommodityPriceTrait {
  /**
   * Wraps and unwraps the attribute payload, and scopes both command id pairs and the event id.
   */
  val id: ClusterId = ClusterId(0x95u, "CommodityPrice")

  /**
   * A two-flag bitmap carried as the details field of both request commands; being a data class,
   * its equality and copy come from the two flags.
   */
  data class CommodityPriceDetailBitmap(
    val description: Boolean = false,
    val components: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x95u).traitId, "CommodityPriceDetailBitmap") {
    // Goes through the adapter, so the raw value follows the keys 0x1uL and 0x2uL set there.
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      val adapter: BitmapAdapter<CommodityPriceDetailBitmap> =
        object : BitmapAdapter<CommodityPriceDetailBitmap> {
          // Each flag is set under its own key; false flags are set as false rather than skipped.
          override fun toRaw(value: CommodityPriceDetailBitmap): Bitmap =
            MutableBitmap().apply {
              set(0x1uL, value.description)
              set(0x2uL, value.components)
            }

          // Only the bits under 0x1uL and 0x2uL are kept; any others read are dropped.
          override fun toRuntime(value: Bitmap): CommodityPriceDetailBitmap =
            CommodityPriceDetailBitmap(value.get(0x1uL), value.get(0x2uL))
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "CommodityPriceDetailBitmap"
          // Must list the same keys as the adapter, or generic code and the adapter disagree about
          // the flags.
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x1uL to EnumEntry("Description"), 0x2uL to EnumEntry("Components"))
        }
    }
  }

  /**
   * The type of the source field of CommodityPriceComponentStruct, where Standard is the default.
   */
  enum class TariffPriceTypeEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x95u).traitId,
    override val typeName: String = "TariffPriceTypeEnum",
  ) : ClusterEnum {
    Standard(0x0UL),
    Critical(0x1UL),
    Virtual(0x2UL),
    Incentive(0x3UL),
    IncentiveSignal(0x4UL),
    /**
     * Its value is the largest ULong, far outside the listed range, so it cannot collide with a
     * real value.
     */
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "TariffPriceTypeEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * Registered with the factory under "TariffPriceTypeEnum" and used to read and write the
       * source field.
       */
      val adapter: EnumAdapter<TariffPriceTypeEnum> = EnumAdapter(values())
    }
  }

  /**
   * A separate type from CommodityMeteringTrait.TariffUnitEnum even though the values match, so
   * values from the two clusters are not interchangeable without mapping.
   */
  enum class TariffUnitEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x95u).traitId,
    override val typeName: String = "TariffUnitEnum",
  ) : ClusterEnum {
    KWh(0x0UL),
    KVAh(0x1UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "TariffUnitEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * Used by Attributes.Adapter for tag 0x0 and registered under "TariffUnitEnum".
       */
      val adapter: EnumAdapter<TariffUnitEnum> = EnumAdapter(values())
    }
  }

  /**
   * One flag under key 0x1uL. Unlike the empty CommodityMetering feature bitmap, that bit survives
   * a read and write round trip.
   */
  data class Feature(
    val forecasting: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x95u).traitId, "Feature") {
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          override fun toRaw(value: Feature): Bitmap =
            MutableBitmap().apply {
              set(0x1uL, value.forecasting)
            }

          // Bits other than 0x1uL are dropped.
          override fun toRuntime(value: Bitmap): Feature =
            Feature(value.get(0x1uL))
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x1uL to EnumEntry("Forecasting"))
        }
    }
  }

  /**
   * One price component: a mandatory price and source plus two optional fields. Absent optional
   * fields are left out of the payload rather than written as null.
   */
  class CommodityPriceComponentStruct(
    val price: Long = 0L,
    val source: TariffPriceTypeEnum = TariffPriceTypeEnum.Standard,
    val description: OptionalValue<String> = OptionalValue.absent(),
    val tariffComponentId: OptionalValue<UInt> = OptionalValue.absent(),
  ) : ClusterStruct {
    /**
     * No field is nullable: the optional ones are either absent or present with a value.
     */
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      price("price", 0x0u, "Long", Type.Long, false, false),
      source("source", 0x1u, "TariffPriceTypeEnum", Type.Enum, false, false),
      description("description", 0x2u, "String", Type.String, false, false),
      tariffComponentId("tariffComponentId", 0x3u, "UInt", Type.UInt, false, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> price
        0x1u -> source
        // For the optional tags this returns the OptionalValue wrappers themselves, not the values
        // inside them.
        0x2u -> description
        0x3u -> tariffComponentId
        else -> null
      }

    override fun equals(other: Any?): Boolean =
      other is CommodityPriceComponentStruct && price == other.price && source == other.source && description == other.description && tariffComponentId == other.tariffComponentId

    override fun hashCode(): Int = listOf<Any?>(price, source, description, tariffComponentId).hashCode()

    override fun toString(): String =
      "CommodityPriceComponentStruct(price=$price, source=$source, description=$description, tariffComponentId=$tariffComponentId)"

    companion object Adapter : StructAdapter<CommodityPriceComponentStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Every key must be present. The optional ones must hold an OptionalValue, such as
          // absent() when unused, because a missing key casts null to a non-null type and throws.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            CommodityPriceComponentStruct(fields[StructFields.price] as Long, fields[StructFields.source] as TariffPriceTypeEnum, fields[StructFields.description] as OptionalValue<String>, fields[StructFields.tariffComponentId] as OptionalValue<UInt>)
        }

      /**
       * No adapter map is needed because no field is a struct; getOptional keeps a missing field
       * absent.
       */
      override fun read(reader: ClusterPayloadReader): CommodityPriceComponentStruct {
        val clusterPayload = reader.readPayload()
        return CommodityPriceComponentStruct(
          price = clusterPayload.long.get(0x0u, "Price"),
          source = clusterPayload.enum(TariffPriceTypeEnum.adapter).get(0x1u, "Source"),
          description = clusterPayload.string.getOptional(0x2u, "Description"),
          tariffComponentId = clusterPayload.uint.getOptional(0x3u, "TariffComponentId"),
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: CommodityPriceComponentStruct) {
        writer.long.write(0x0u, value.price)
        writer.enum(TariffPriceTypeEnum.adapter).write(0x1u, value.source)
        // Example: description absent and tariffComponentId present with 7 write tags 0x0, 0x1 and
        // 0x3 only.
        if (value.description.isPresent) writer.string.write(0x2u, value.description.getOrNull())
        if (value.tariffComponentId.isPresent) writer.uint.write(0x3u, value.tariffComponentId.getOrNull())
      }
    }
  }

  /**
   * A price for one period: periodStart is mandatory, periodEnd is nullable but always written,
   * and price, priceLevel, description and components are optional.
   */
  class CommodityPriceStruct(
    val periodStart: UInt = 0u,
    val periodEnd: UInt? = null,
    val price: OptionalValue<Long> = OptionalValue.absent(),
    val priceLevel: OptionalValue<Short> = OptionalValue.absent(),
    val description: OptionalValue<String> = OptionalValue.absent(),
    val components: OptionalValue<List<CommodityPriceComponentStruct>> = OptionalValue.absent(),
  ) : ClusterStruct {
    /**
     * Only periodEnd is nullable; the optional fields are expressed through OptionalValue instead.
     */
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      periodStart("periodStart", 0x0u, "UInt", Type.UInt, false, false),
      periodEnd("periodEnd", 0x1u, "UInt", Type.UInt, false, true),
      price("price", 0x2u, "Long", Type.Long, false, false),
      priceLevel("priceLevel", 0x3u, "Short", Type.Short, false, false),
      description("description", 0x4u, "String", Type.String, false, false),
      components("components", 0x5u, "CommodityPriceComponentStruct", Type.Struct, true, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * For the optional tags this returns the OptionalValue wrappers, and for periodEnd it may
     * return null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> periodStart
        0x1u -> periodEnd
        0x2u -> price
        0x3u -> priceLevel
        0x4u -> description
        0x5u -> components
        else -> null
      }

    override fun equals(other: Any?): Boolean =
      other is CommodityPriceStruct && periodStart == other.periodStart && periodEnd == other.periodEnd && price == other.price && priceLevel == other.priceLevel && description == other.description && components == other.components

    override fun hashCode(): Int = listOf<Any?>(periodStart, periodEnd, price, priceLevel, description, components).hashCode()

    override fun toString(): String =
      "CommodityPriceStruct(periodStart=$periodStart, periodEnd=$periodEnd, price=$price, priceLevel=$priceLevel, description=$description, components=$components)"

    companion object Adapter : StructAdapter<CommodityPriceStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // periodEnd may be missing because its cast is nullable. Every other key must be
          // present, since the remaining casts are to non-null types.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            CommodityPriceStruct(fields[StructFields.periodStart] as UInt, fields[StructFields.periodEnd] as UInt?, fields[StructFields.price] as OptionalValue<Long>, fields[StructFields.priceLevel] as OptionalValue<Short>, fields[StructFields.description] as OptionalValue<String>, fields[StructFields.components] as OptionalValue<List<CommodityPriceComponentStruct>>)
        }

      override fun read(reader: ClusterPayloadReader): CommodityPriceStruct {
        // Tag 0x5 is mapped to the component adapter so the list elements under components decode
        // as CommodityPriceComponentStruct.
        val clusterPayload = reader.readPayload(mapOf(0x5u to CommodityPriceComponentStruct.Adapter))
        // periodEnd uses getNullable, so a null on the wire stays null. The getOptional and
        // getOptionalList results keep a missing field distinct from one with a value.
        return CommodityPriceStruct(
          periodStart = clusterPayload.uint.get(0x0u, "PeriodStart"),
          periodEnd = clusterPayload.uint.getNullable(0x1u, "PeriodEnd"),
          price = clusterPayload.long.getOptional(0x2u, "Price"),
          priceLevel = clusterPayload.short.getOptional(0x3u, "PriceLevel"),
          description = clusterPayload.string.getOptional(0x4u, "Description"),
          components = clusterPayload.struct(CommodityPriceComponentStruct.Adapter) { CommodityPriceComponentStruct() }.getOptionalList(0x5u, "Components"),
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: CommodityPriceStruct) {
        writer.uint.write(0x0u, value.periodStart)
        // Written even when periodEnd is null, so the tag is always passed to the writer.
        writer.uint.write(0x1u, value.periodEnd)
        if (value.price.isPresent) writer.long.write(0x2u, value.price.getOrNull())
        if (value.priceLevel.isPresent) writer.short.write(0x3u, value.priceLevel.getOrNull())
        if (value.description.isPresent) writer.string.write(0x4u, value.description.getOrNull())
        // A components value that is present but empty still reaches writeList; an absent one
        // skips tag 0x5 entirely.
        if (value.components.isPresent) writer.struct(CommodityPriceComponentStruct.Adapter).writeList(0x5u, value.components.getOrNull())
      }
    }
  }

  /**
   * Two mandatory unsigned fields, both written on every write and read with plain get.
   */
  class CurrencyStruct(
    val currency: UShort = 0u,
    val decimalPoints: UByte = 0u,
  ) : ClusterStruct {
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      currency("currency", 0x0u, "UShort", Type.UShort, false, false),
      decimalPoints("decimalPoints", 0x1u, "UByte", Type.UByte, false, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> currency
        0x1u -> decimalPoints
        else -> null
      }

    override fun equals(other: Any?): Boolean =
      other is CurrencyStruct && currency == other.currency && decimalPoints == other.decimalPoints

    override fun hashCode(): Int = listOf<Any?>(currency, decimalPoints).hashCode()

    override fun toString(): String =
      "CurrencyStruct(currency=$currency, decimalPoints=$decimalPoints)"

    companion object Adapter : StructAdapter<CurrencyStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          // Keyed by tag from StructFields, in step with getFieldValueById and the adapter's tags.
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Both keys must be present, since both casts are to non-null types.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            CurrencyStruct(fields[StructFields.currency] as UShort, fields[StructFields.decimalPoints] as UByte)
        }

      override fun read(reader: ClusterPayloadReader): CurrencyStruct {
        val clusterPayload = reader.readPayload()
        return CurrencyStruct(
          currency = clusterPayload.ushort.get(0x0u, "Currency"),
          decimalPoints = clusterPayload.ubyte.get(0x1u, "DecimalPoints"),
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: CurrencyStruct) {
        writer.ushort.write(0x0u, value.currency)
        writer.ubyte.write(0x1u, value.decimalPoints)
      }
    }
  }

  /**
   * The four cluster attributes are nullable and the five globals are non-null, as in the metering
   * cluster.
   */
  interface Attributes : ClusterStruct {
    val tariffUnit: TariffUnitEnum?
    val currency: CurrencyStruct?
    val currentPrice: CommodityPriceStruct?
    val priceForecast: List<CommodityPriceStruct>?
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort

    /**
     * Shares the descriptor of CommodityPrice.Attribute, so generic code sees the same tags that
     * getFieldValueById answers.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = CommodityPrice.Attribute.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> tariffUnit
        0x1u -> currency
        0x2u -> currentPrice
        0x3u -> priceForecast
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        else -> null
      }

    companion object Adapter : StructAdapter<Attributes> {
      override fun read(reader: ClusterPayloadReader): Attributes {
        // The payload must be wrapped with the cluster id, as write does, before any field is
        // read.
        reader.unwrapPayload(id)
        // Nested adapters: tag 0x1 decodes a CurrencyStruct, and tags 0x2 and 0x3 decode a
        // CommodityPriceStruct and a list of them.
        val clusterPayload = reader.readPayload(mapOf(0x1u to CurrencyStruct.Adapter, 0x2u to CommodityPriceStruct.Adapter, 0x3u to CommodityPriceStruct.Adapter))
        // The attribute list is rebuilt from the attributes present with a value, or present as null where the attribute is nullable.
        val attributeList = mutableListOf<UInt>()
        val tariffUnit: TariffUnitEnum? = clusterPayload.enum(TariffUnitEnum.adapter).getOptionalNullable(0x0u, "TariffUnit").let {
          // Here presence alone is not enough: a tariffUnit present as null leaves 0x0 out of
          // attributeList.
          if (it.isPresent && it.value != null) attributeList.add(0x0u)
          it.getOrNull()
        }
        val currency: CurrencyStruct? = clusterPayload.struct(CurrencyStruct.Adapter) { CurrencyStruct() }.getOptionalNullable(0x1u, "Currency").let {
          // currency and currentPrice enter attributeList whenever they are present, even as null.
          if (it.isPresent) attributeList.add(0x1u)
          it.getOrNull()
        }
        val currentPrice: CommodityPriceStruct? = clusterPayload.struct(CommodityPriceStruct.Adapter) { CommodityPriceStruct() }.getOptionalNullable(0x2u, "CurrentPrice").let {
          if (it.isPresent) attributeList.add(0x2u)
          it.getOrNull()
        }
        val priceForecast: List<CommodityPriceStruct>? = clusterPayload.struct(CommodityPriceStruct.Adapter) { CommodityPriceStruct() }.getOptionalNullableList(0x3u, "PriceForecast").let {
          // Example: tariffUnit and currentPrice absent, with currency and priceForecast both
          // present as null, give attributeList [0x1, 0xfff8, 0xfff9, 0xfffb, 0xfffc, 0xfffd].
          if (it.isPresent && it.value != null) attributeList.add(0x3u)
          it.getOrNull()
        }
        // Mandatory globals are read with plain get or getList, and their tags are added
        // unconditionally.
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // The incoming attributeList is never read. Its tag is added here, and its content is the
        // list rebuilt in ascending tag order.
        attributeList.add(0xfffbu)
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        // The argument order matches the AttributesImpl constructor.
        return AttributesImpl(tariffUnit, currency, currentPrice, priceForecast, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        // Wraps with the cluster id so that read's unwrapPayload(id) accepts the result.
        writer.wrapPayload(id)
        // In strict mode only attributes named in value.attributeList are written; otherwise all
        // four go out, nulls included.
        if (!writer.strictOperationValidation || value.attributeList.contains(0x0u)) {
          writer.enum(TariffUnitEnum.adapter).write(0x0u, value.tariffUnit)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1u)) {
          writer.struct(CurrencyStruct.Adapter).write(0x1u, value.currency)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x2u)) {
          writer.struct(CommodityPriceStruct.Adapter).write(0x2u, value.currentPrice)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x3u)) {
          // This is a list attribute, so writeList is given priceForecast even when it is null.
          writer.struct(CommodityPriceStruct.Adapter).writeList(0x3u, value.priceForecast)
        }
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        // attributeList is written exactly as held, not rebuilt as in read.
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(Feature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * The default attributeList names all nine tags, so a default instance in strict mode writes
   * every attribute, nulls included.
   */
  open class AttributesImpl(
    override val tariffUnit: TariffUnitEnum? = null,
    override val currency: CurrencyStruct? = null,
    override val currentPrice: CommodityPriceStruct? = null,
    override val priceForecast: List<CommodityPriceStruct>? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0x0u,0x1u,0x2u,0x3u,0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Copies the nine values from any Attributes implementation.
     */
    constructor(other: Attributes) : this(other.tariffUnit, other.currency, other.currentPrice, other.priceForecast, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    /**
     * attributeList is not adjusted when another field changes. In strict mode, a newly set
     * attribute is written only if its tag is already listed.
     */
    fun copy(
      tariffUnit: TariffUnitEnum? = this.tariffUnit,
      currency: CurrencyStruct? = this.currency,
      currentPrice: CommodityPriceStruct? = this.currentPrice,
      priceForecast: List<CommodityPriceStruct>? = this.priceForecast,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(tariffUnit, currency, currentPrice, priceForecast, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // Accepts any Attributes implementation and compares all nine values, not the class.
      if (other !is Attributes) return false
      if (tariffUnit != other.tariffUnit) return false
      if (currency != other.currency) return false
      if (currentPrice != other.currentPrice) return false
      if (priceForecast != other.priceForecast) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    /**
     * Hashes the same nine values that equals compares, so equal objects hash equally.
     */
    override fun hashCode(): Int = listOf<Any?>(tariffUnit, currency, currentPrice, priceForecast, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    override fun toString(): String =
      "CommodityPrice(tariffUnit=$tariffUnit, currency=$currency, currentPrice=$currentPrice, priceForecast=$priceForecast, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  /**
   * The request goes out under command 0x0 and its response comes back under 0x1, both scoped to
   * this cluster's id.
   */
  object GetDetailedPriceRequestCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x0u)
    val responseId: ScopedCommandId = ScopedCommandId(id, 0x1u)

    /**
     * A single mandatory bitmap, defaulting to all flags false.
     */
    class Request(
      val details: CommodityPriceDetailBitmap = CommodityPriceDetailBitmap(),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        details("details", 0x0u, "CommodityPriceDetailBitmap", Type.Bitmap, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> details
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && details == other.details

      override fun hashCode(): Int = listOf<Any?>(details).hashCode()

      override fun toString(): String =
        "Request(details=$details)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // details must be in the map; a missing key throws on the non-null cast.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.details] as CommodityPriceDetailBitmap)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          // The payload must be wrapped with requestId, as write does; Response uses responseId
          // instead, so the two cannot be read with each other's adapter.
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            details = clusterPayload.bitmap(CommodityPriceDetailBitmap.adapter).get(0x0u, "Details"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.bitmap(CommodityPriceDetailBitmap.adapter).write(0x0u, value.details)
        }
      }
    }

    /**
     * currentPrice is nullable and always written, so a response with no price still carries tag
     * 0x0.
     */
    class Response(
      val currentPrice: CommodityPriceStruct? = null,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        currentPrice("currentPrice", 0x0u, "CommodityPriceStruct", Type.Struct, false, true);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> currentPrice
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Response && currentPrice == other.currentPrice

      override fun hashCode(): Int = listOf<Any?>(currentPrice).hashCode()

      override fun toString(): String =
        "Response(currentPrice=$currentPrice)"

      companion object Adapter : StructAdapter<Response> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // A missing key gives a Response with null currentPrice, because the cast is nullable.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Response(fields[CommandFields.currentPrice] as CommodityPriceStruct?)
          }

        override fun read(reader: ClusterPayloadReader): Response {
          reader.unwrapPayload(responseId)
          // Tag 0x0 is mapped to the CommodityPriceStruct adapter so the price decodes as that
          // struct.
          val clusterPayload = reader.readPayload(mapOf(0x0u to CommodityPriceStruct.Adapter))
          return Response(
            currentPrice = clusterPayload.struct(CommodityPriceStruct.Adapter) { CommodityPriceStruct() }.getNullable(0x0u, "CurrentPrice"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Response) {
          writer.wrapPayload(responseId)
          // Called with null when currentPrice is null, rather than skipping the tag.
          writer.struct(CommodityPriceStruct.Adapter).write(0x0u, value.currentPrice)
        }
      }
    }
  }

  /**
   * Same shape as GetDetailedPriceRequestCommand, with ids 0x2 and 0x3, except that the response
   * carries a non-null list of prices.
   */
  object GetDetailedForecastRequestCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x2u)
    val responseId: ScopedCommandId = ScopedCommandId(id, 0x3u)

    /**
     * A single mandatory bitmap, defaulting to all flags false.
     */
    class Request(
      val details: CommodityPriceDetailBitmap = CommodityPriceDetailBitmap(),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        details("details", 0x0u, "CommodityPriceDetailBitmap", Type.Bitmap, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> details
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && details == other.details

      override fun hashCode(): Int = listOf<Any?>(details).hashCode()

      override fun toString(): String =
        "Request(details=$details)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // details must be in the map; a missing key throws on the non-null cast.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.details] as CommodityPriceDetailBitmap)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          // The payload must be wrapped with requestId 0x2, as write does.
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            details = clusterPayload.bitmap(CommodityPriceDetailBitmap.adapter).get(0x0u, "Details"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.bitmap(CommodityPriceDetailBitmap.adapter).write(0x0u, value.details)
        }
      }
    }

    /**
     * priceForecast is mandatory and non-null, defaulting to an empty list.
     */
    class Response(
      val priceForecast: List<CommodityPriceStruct> = listOf(),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        priceForecast("priceForecast", 0x0u, "CommodityPriceStruct", Type.Struct, true, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> priceForecast
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Response && priceForecast == other.priceForecast

      override fun hashCode(): Int = listOf<Any?>(priceForecast).hashCode()

      override fun toString(): String =
        "Response(priceForecast=$priceForecast)"

      companion object Adapter : StructAdapter<Response> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // The key must be present, since the cast is to a non-null list.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Response(fields[CommandFields.priceForecast] as List<CommodityPriceStruct>)
          }

        override fun read(reader: ClusterPayloadReader): Response {
          reader.unwrapPayload(responseId)
          val clusterPayload = reader.readPayload(mapOf(0x0u to CommodityPriceStruct.Adapter))
          // Read with getList, so the list is mandatory; tag 0x0 uses the struct adapter mapped in
          // readPayload.
          return Response(
            priceForecast = clusterPayload.struct(CommodityPriceStruct.Adapter) { CommodityPriceStruct() }.getList(0x0u, "PriceForecast"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Response) {
          writer.wrapPayload(responseId)
          // The list is always written, even when empty.
          writer.struct(CommodityPriceStruct.Adapter).writeList(0x0u, value.priceForecast)
        }
      }
    }
  }

  /**
   * The PriceChange event payload, implemented by PriceChangeImpl and, through delegation, by
   * CommodityPrice.PriceChangeEvent.
   */
  interface PriceChange : ClusterStruct {
    val currentPrice: CommodityPriceStruct?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = CommodityPrice.PriceChangeEvent.EventFields.structDescriptor

    /**
     * Only tag 0x0 is known; any other tag, or a null currentPrice, returns null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> currentPrice
        else -> null
      }
  }

  /**
   * Immutable payload that the adapter returns on read.
   */
  class PriceChangeImpl(
    override val currentPrice: CommodityPriceStruct? = null,
  ) : PriceChange {
    /**
     * Accepts any PriceChange implementation and compares only currentPrice.
     */
    override fun equals(other: Any?): Boolean =
      other is PriceChange && currentPrice == other.currentPrice

    override fun hashCode(): Int = listOf<Any?>(currentPrice).hashCode()

    override fun toString(): String = "PriceChange(currentPrice=$currentPrice)"

    companion object Adapter : StructAdapter<PriceChange> {
      /**
       * Event 0x0 within this cluster; the same id feeds PriceChangeEvent.eventId and the
       * MatterEventFactory registration.
       */
      val id: ScopedEventId = ScopedEventId(CommodityPriceTrait.id, 0x0u)

      override fun read(reader: ClusterPayloadReader): PriceChange {
        // The payload must be wrapped with this event id, as write does.
        reader.unwrapPayload(id)
        // Tag 0x0 is mapped to the CommodityPriceStruct adapter so currentPrice decodes as that
        // struct, and getNullable keeps a null as null.
        val clusterPayload = reader.readPayload(mapOf(0x0u to CommodityPriceStruct.Adapter))
        return PriceChangeImpl(
          currentPrice = clusterPayload.struct(CommodityPriceStruct.Adapter) { CommodityPriceStruct() }.getNullable(0x0u, "CurrentPrice"),
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: PriceChange) {
        writer.wrapPayload(id)
        // Written even when currentPrice is null, so the tag is always passed to the writer.
        writer.struct(CommodityPriceStruct.Adapter).write(0x0u, value.currentPrice)
      }
    }
  }
}
