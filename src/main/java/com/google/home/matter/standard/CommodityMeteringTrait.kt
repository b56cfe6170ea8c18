/*
 * Defines the wire model of the CommodityMetering cluster: its enums, a feature bitmap with no
 * flags, MeteredQuantityStruct and the attribute set, each with an adapter that reads from a
 * ClusterPayloadReader and writes to a ClusterPayloadWriter. Attributes.Adapter is the entry
 * point. It unwraps the payload by cluster id, hands tag 0x0 to the nested struct adapter, and
 * rebuilds attributeList from the fields it finds. On write it honours attributeList only when the
 * writer's strictOperationValidation is set. AttributesImpl is the immutable value the reader
 * returns and the writer consumes, and the descriptors expose the same tags for generic access.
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

/** Data model of the Matter cluster CommodityMetering (0x0b07): ids and tags are those of the Matter specification. */
@OptIn(HomeExperimentalGenericApi::class)
object CommodityMeteringTrait {
  /**
   * Wraps and unwraps the attribute payload in Attributes.Adapter; the enums and bitmap reuse the
   * same number through ClusterId(0xb07u).traitId to tie themselves to this cluster.
   */
  val id: ClusterId = ClusterId(0xb07u, "CommodityMetering")

  /**
   * Entry values are the numbers on the wire, and the adapter is built from these entries, so
   * renumbering an entry changes what is read and written.
   */
  enum class MeasurementTypeEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0xb07u).traitId,
    override val typeName: String = "MeasurementTypeEnum",
  ) : ClusterEnum {
    Unspecified(0x0UL),
    Voltage(0x1UL),
    ActiveCurrent(0x2UL),
    ReactiveCurrent(0x3UL),
    ApparentCurrent(0x4UL),
    ActivePower(0x5UL),
    ReactivePower(0x6UL),
    ApparentPower(0x7UL),
    RmsVoltage(0x8UL),
    RmsCurrent(0x9UL),
    RmsPower(0xaUL),
    Frequency(0xbUL),
    PowerFactor(0xcUL),
    NeutralCurrent(0xdUL),
    ElectricalEnergy(0xeUL),
    ReactiveEnergy(0xfUL),
    ApparentEnergy(0x10UL),
    SoilMoisture(0x11UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "MeasurementTypeEnum"
        // Built from all entries, UnknownValue included, keyed by each entry's value.
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * Registered with the trait factory under "MeasurementTypeEnum".
       */
      val adapter: EnumAdapter<MeasurementTypeEnum> = EnumAdapter(values())
    }
  }

  /**
   * A separate type from CommodityPriceTrait.TariffUnitEnum even though the values match; moving a
   * unit between the two clusters means mapping by value or name.
   */
  enum class TariffUnitEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0xb07u).traitId,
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
       * Used by Attributes.Adapter for tag 0x2 and registered with the factory under
       * "TariffUnitEnum".
       */
      val adapter: EnumAdapter<TariffUnitEnum> = EnumAdapter(values())
    }
  }

  /**
   * A bitmap with no flags: toRaw is always 0, every instance equals every other, and all
   * instances hash to 0.
   */
  class Feature : ClusterBitmap(ClusterId(0xb07u).traitId, "Feature") {
    override fun toRaw(): ULong = 0uL

    override fun equals(other: Any?): Boolean = other is Feature

    override fun hashCode(): Int = 0

    override fun toString(): String = "Feature()"

    companion object {
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          // Writes an empty bitmap whatever the value.
          override fun toRaw(value: Feature): Bitmap = MutableBitmap()

          // Ignores the bits it is given, so any raw featureMap decodes to the same Feature() and
          // writing it back gives 0.
          override fun toRuntime(value: Bitmap): Feature = Feature()
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          // Empty because no flag is defined.
          override val values: Map<ULong, EnumEntry> = mapOf()
        }
    }
  }

  /**
   * One element of the meteredQuantity attribute: a list of tariff component ids and a signed
   * 64-bit quantity, both mandatory, defaulting to an empty list and 0.
   */
  class MeteredQuantityStruct(
    val tariffComponentIds: List<UInt> = listOf(),
    val quantity: Long = 0L,
  ) : ClusterStruct {
    /**
     * These tags must match those used in Adapter.read, Adapter.write and getFieldValueById;
     * neither field is nullable.
     */
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      tariffComponentIds("tariffComponentIds", 0x0u, "UInt", Type.UInt, true, false),
      quantity("quantity", 0x1u, "Long", Type.Long, false, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> tariffComponentIds
        0x1u -> quantity
        else -> null
      }

    override fun equals(other: Any?): Boolean =
      other is MeteredQuantityStruct && tariffComponentIds == other.tariffComponentIds && quantity == other.quantity

    /**
     * Hashes the same fields that equals compares, so equal structs hash equally.
     */
    override fun hashCode(): Int = listOf<Any?>(tariffComponentIds, quantity).hashCode()

    override fun toString(): String =
      "MeteredQuantityStruct(tariffComponentIds=$tariffComponentIds, quantity=$quantity)"

    companion object Adapter : StructAdapter<MeteredQuantityStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Both keys must be present: a missing key gives null, and the casts to non-null types
          // then throw.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            MeteredQuantityStruct(fields[StructFields.tariffComponentIds] as List<UInt>, fields[StructFields.quantity] as Long)
        }

      /**
       * readPayload gets no adapter map because neither field is a struct.
       */
      override fun read(reader: ClusterPayloadReader): MeteredQuantityStruct {
        val clusterPayload = reader.readPayload()
        return MeteredQuantityStruct(
          tariffComponentIds = clusterPayload.uint.getList(0x0u, "TariffComponentIds"),
          quantity = clusterPayload.long.get(0x1u, "Quantity"),
        )
      }

      /**
       * Both fields are written every time, and the id list is written even when it is empty.
       */
      override fun write(writer: ClusterPayloadWriter, value: MeteredQuantityStruct) {
        writer.uint.writeList(0x0u, value.tariffComponentIds)
        writer.long.write(0x1u, value.quantity)
      }
    }
  }

  /**
   * The four cluster attributes are nullable so that an absent or null attribute can be held; the
   * five global ones are always non-null.
   */
  interface Attributes : ClusterStruct {
    val meteredQuantity: List<MeteredQuantityStruct>?
    val meteredQuantityTimestamp: UInt?
    val tariffUnit: TariffUnitEnum?
    val maximumMeteredQuantities: UShort?
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort

    /**
     * Shares the descriptor of CommodityMetering.Attribute, so generic code sees the same tags
     * that getFieldValueById answers.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = CommodityMetering.Attribute.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> meteredQuantity
        0x1u -> meteredQuantityTimestamp
        0x2u -> tariffUnit
        0x3u -> maximumMeteredQuantities
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        else -> null
      }

    companion object Adapter : StructAdapter<Attributes> {
      override fun read(reader: ClusterPayloadReader): Attributes {
        // The payload must be wrapped with this cluster's id, as write does, before any field is
        // read.
        reader.unwrapPayload(id)
        // Maps tag 0x0 to the struct adapter so the list elements under it decode as
        // MeteredQuantityStruct.
        val clusterPayload = reader.readPayload(mapOf(0x0u to MeteredQuantityStruct.Adapter))
        // The attribute list is rebuilt from the attributes present with a value, or present as null where the attribute is nullable.
        val attributeList = mutableListOf<UInt>()
        // getOptionalNullableList separates absent from present-but-null. Only presence decides
        // whether 0x0 enters attributeList, so an attribute present as null still counts.
        val meteredQuantity: List<MeteredQuantityStruct>? = clusterPayload.struct(MeteredQuantityStruct.Adapter) { MeteredQuantityStruct() }.getOptionalNullableList(0x0u, "MeteredQuantity").let {
          if (it.isPresent) attributeList.add(0x0u)
          it.getOrNull()
        }
        // Example: timestamp present as null, tariffUnit absent and the other two absent give
        // attributeList [0x1, 0xfff8, 0xfff9, 0xfffb, 0xfffc, 0xfffd], with every optional field
        // null.
        val meteredQuantityTimestamp: UInt? = clusterPayload.uint.getOptionalNullable(0x1u, "MeteredQuantityTimestamp").let {
          if (it.isPresent) attributeList.add(0x1u)
          it.getOrNull()
        }
        val tariffUnit: TariffUnitEnum? = clusterPayload.enum(TariffUnitEnum.adapter).getOptionalNullable(0x2u, "TariffUnit").let {
          if (it.isPresent) attributeList.add(0x2u)
          it.getOrNull()
        }
        val maximumMeteredQuantities: UShort? = clusterPayload.ushort.getOptionalNullable(0x3u, "MaximumMeteredQuantities").let {
          if (it.isPresent) attributeList.add(0x3u)
          it.getOrNull()
        }
        // Mandatory globals are read with plain get or getList, and their tags are added
        // unconditionally.
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // The incoming attributeList is never read. Its own tag is added, and its content is the
        // list being built here, which stays in ascending tag order.
        attributeList.add(0xfffbu)
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        // The argument order matches the AttributesImpl constructor.
        return AttributesImpl(meteredQuantity, meteredQuantityTimestamp, tariffUnit, maximumMeteredQuantities, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        // Wraps with the cluster id so that read's unwrapPayload(id) accepts the result.
        writer.wrapPayload(id)
        // In strict mode only attributes named in value.attributeList are written; otherwise all
        // four go out, nulls included. Example: strict with attributeList [0x1, 0xfff8, 0xfff9,
        // 0xfffb, 0xfffc, 0xfffd] writes only meteredQuantityTimestamp of the four.
        if (!writer.strictOperationValidation || value.attributeList.contains(0x0u)) {
          writer.struct(MeteredQuantityStruct.Adapter).writeList(0x0u, value.meteredQuantity)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1u)) {
          writer.uint.write(0x1u, value.meteredQuantityTimestamp)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x2u)) {
          writer.enum(TariffUnitEnum.adapter).write(0x2u, value.tariffUnit)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x3u)) {
          writer.ushort.write(0x3u, value.maximumMeteredQuantities)
        }
        // Globals are always written, and attributeList is written exactly as the value holds it,
        // not rebuilt as in read.
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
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
    override val meteredQuantity: List<MeteredQuantityStruct>? = null,
    override val meteredQuantityTimestamp: UInt? = null,
    override val tariffUnit: TariffUnitEnum? = null,
    override val maximumMeteredQuantities: UShort? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0x0u,0x1u,0x2u,0x3u,0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Copies the nine values from any Attributes implementation, for example to get an instance
     * that offers copy.
     */
    constructor(other: Attributes) : this(other.meteredQuantity, other.meteredQuantityTimestamp, other.tariffUnit, other.maximumMeteredQuantities, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    /**
     * attributeList is not adjusted when another field changes. In strict mode, a newly set
     * attribute is written only if its tag is already listed.
     */
    fun copy(
      meteredQuantity: List<MeteredQuantityStruct>? = this.meteredQuantity,
      meteredQuantityTimestamp: UInt? = this.meteredQuantityTimestamp,
      tariffUnit: TariffUnitEnum? = this.tariffUnit,
      maximumMeteredQuantities: UShort? = this.maximumMeteredQuantities,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(meteredQuantity, meteredQuantityTimestamp, tariffUnit, maximumMeteredQuantities, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // Accepts any Attributes implementation and compares all nine values, not the class.
      if (other !is Attributes) return false
      if (meteredQuantity != other.meteredQuantity) return false
      if (meteredQuantityTimestamp != other.meteredQuantityTimestamp) return false
      if (tariffUnit != other.tariffUnit) return false
      if (maximumMeteredQuantities != other.maximumMeteredQuantities) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    /**
     * Hashes the same nine values that equals compares, in the same order.
     */
    override fun hashCode(): Int = listOf<Any?>(meteredQuantity, meteredQuantityTimestamp, tariffUnit, maximumMeteredQuantities, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    override fun toString(): String =
      "CommodityMetering(meteredQuantity=$meteredQuantity, meteredQuantityTimestamp=$meteredQuantityTimestamp, tariffUnit=$tariffUnit, maximumMeteredQuantities=$maximumMeteredQuantities, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }
}
