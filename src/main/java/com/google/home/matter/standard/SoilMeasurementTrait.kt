/*
 * Holds the SoilMeasurement data types and their payload adapters. Attributes.Adapter.read unwraps
 * the cluster payload and decodes the limits attribute through MeasurementAccuracyStruct.Adapter.
 * That adapter in turn decodes measurementType through the enum adapter and its accuracyRanges
 * list through MeasurementAccuracyRangeStruct.Adapter, and read then rebuilds attributeList from
 * what was found. write follows the same nesting and, under strict validation, gates the two
 * optional attributes on attributeList. The Feature bitmap has no flags, so every Feature is equal
 * and encodes to 0.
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

/** Data model of the Matter cluster SoilMeasurement (0x0430): ids and tags are those of the Matter specification. */
@OptIn(HomeExperimentalGenericApi::class)
object SoilMeasurementTrait {
  /**
   * Cluster id 0x430; wrapPayload and unwrapPayload in the Attributes adapter use it.
   */
  val id: ClusterId = ClusterId(0x430u, "SoilMeasurement")

  /**
   * Each entry carries its wire value; traitId and typeName default to this cluster and this
   * enum's name, and no entry overrides them.
   */
  enum class MeasurementTypeEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x430u).traitId,
    override val typeName: String = "MeasurementTypeEnum",
  ) : ClusterEnum {
    // Values run from 0x0 to 0x11 without gaps; UnknownValue sits at the largest ULong, apart from
    // that range.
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
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * Built from values(), so an entry added to the enum reaches the adapter and the descriptor
       * alike.
       */
      val adapter: EnumAdapter<MeasurementTypeEnum> = EnumAdapter(values())
    }
  }

  /**
   * Flagless bitmap: toRaw is always 0, all instances are equal and hash to 0, and the adapter
   * ignores the decoded bits.
   */
  class Feature : ClusterBitmap(ClusterId(0x430u).traitId, "Feature") {
    override fun toRaw(): ULong = 0uL

    override fun equals(other: Any?): Boolean = other is Feature

    override fun hashCode(): Int = 0

    override fun toString(): String = "Feature()"

    companion object {
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          // Encodes to an empty bitmap and decodes any bitmap to a fresh Feature, so no bit
          // survives a round trip.
          override fun toRaw(value: Feature): Bitmap = MutableBitmap()

          override fun toRuntime(value: Bitmap): Feature = Feature()
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          // No named bits, matching the empty bitmap.
          override val values: Map<ULong, EnumEntry> = mapOf()
        }
    }
  }

  /**
   * One accuracy band: rangeMin and rangeMax are required, and the percent and fixed bounds are
   * OptionalValue, so an absent bound stays distinct from 0.
   */
  class MeasurementAccuracyRangeStruct(
    val rangeMin: Long = 0L,
    val rangeMax: Long = 0L,
    val percentMax: OptionalValue<UShort> = OptionalValue.absent(),
    val percentMin: OptionalValue<UShort> = OptionalValue.absent(),
    val percentTypical: OptionalValue<UShort> = OptionalValue.absent(),
    val fixedMax: OptionalValue<ULong> = OptionalValue.absent(),
    val fixedMin: OptionalValue<ULong> = OptionalValue.absent(),
    val fixedTypical: OptionalValue<ULong> = OptionalValue.absent(),
  ) : ClusterStruct {
    /**
     * Tags 0x0 to 0x7 must match getFieldValueById, read and write; the entries are declared in
     * tag order.
     */
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      rangeMin("rangeMin", 0x0u, "Long", Type.Long, false, false),
      rangeMax("rangeMax", 0x1u, "Long", Type.Long, false, false),
      percentMax("percentMax", 0x2u, "UShort", Type.UShort, false, false),
      percentMin("percentMin", 0x3u, "UShort", Type.UShort, false, false),
      percentTypical("percentTypical", 0x4u, "UShort", Type.UShort, false, false),
      fixedMax("fixedMax", 0x5u, "ULong", Type.ULong, false, false),
      fixedMin("fixedMin", 0x6u, "ULong", Type.ULong, false, false),
      fixedTypical("fixedTypical", 0x7u, "ULong", Type.ULong, false, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * Optional bounds come back as OptionalValue wrappers, not unwrapped values; unknown tags give
     * null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> rangeMin
        0x1u -> rangeMax
        0x2u -> percentMax
        0x3u -> percentMin
        0x4u -> percentTypical
        0x5u -> fixedMax
        0x6u -> fixedMin
        0x7u -> fixedTypical
        else -> null
      }

    /**
     * Compares all eight fields; hashCode lists the same eight in the same order.
     */
    override fun equals(other: Any?): Boolean =
      other is MeasurementAccuracyRangeStruct && rangeMin == other.rangeMin && rangeMax == other.rangeMax && percentMax == other.percentMax && percentMin == other.percentMin && percentTypical == other.percentTypical && fixedMax == other.fixedMax && fixedMin == other.fixedMin && fixedTypical == other.fixedTypical

    override fun hashCode(): Int = listOf<Any?>(rangeMin, rangeMax, percentMax, percentMin, percentTypical, fixedMax, fixedMin, fixedTypical).hashCode()

    override fun toString(): String =
      "MeasurementAccuracyRangeStruct(rangeMin=$rangeMin, rangeMax=$rangeMax, percentMax=$percentMax, percentMin=$percentMin, percentTypical=$percentTypical, fixedMax=$fixedMax, fixedMin=$fixedMin, fixedTypical=$fixedTypical)"

    companion object Adapter : StructAdapter<MeasurementAccuracyRangeStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // The casts expect raw Long values for the range ends and OptionalValue wrappers for the
          // bounds; a null or differently shaped entry fails the cast.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            MeasurementAccuracyRangeStruct(fields[StructFields.rangeMin] as Long, fields[StructFields.rangeMax] as Long, fields[StructFields.percentMax] as OptionalValue<UShort>, fields[StructFields.percentMin] as OptionalValue<UShort>, fields[StructFields.percentTypical] as OptionalValue<UShort>, fields[StructFields.fixedMax] as OptionalValue<ULong>, fields[StructFields.fixedMin] as OptionalValue<ULong>, fields[StructFields.fixedTypical] as OptionalValue<ULong>)
        }

      /**
       * No unwrapPayload, unlike the Attributes adapter, because this struct is read as an element
       * of accuracyRanges. The range ends use get and the bounds use getOptional.
       */
      override fun read(reader: ClusterPayloadReader): MeasurementAccuracyRangeStruct {
        val clusterPayload = reader.readPayload()
        return MeasurementAccuracyRangeStruct(
          rangeMin = clusterPayload.long.get(0x0u, "RangeMin"),
          rangeMax = clusterPayload.long.get(0x1u, "RangeMax"),
          percentMax = clusterPayload.ushort.getOptional(0x2u, "PercentMax"),
          percentMin = clusterPayload.ushort.getOptional(0x3u, "PercentMin"),
          percentTypical = clusterPayload.ushort.getOptional(0x4u, "PercentTypical"),
          fixedMax = clusterPayload.ulong.getOptional(0x5u, "FixedMax"),
          fixedMin = clusterPayload.ulong.getOptional(0x6u, "FixedMin"),
          fixedTypical = clusterPayload.ulong.getOptional(0x7u, "FixedTypical"),
        )
      }

      /**
       * The range ends are always written and each bound only when present, so a struct with only
       * fixedMax set writes tags 0x0, 0x1 and 0x5.
       */
      override fun write(writer: ClusterPayloadWriter, value: MeasurementAccuracyRangeStruct) {
        writer.long.write(0x0u, value.rangeMin)
        writer.long.write(0x1u, value.rangeMax)
        if (value.percentMax.isPresent) writer.ushort.write(0x2u, value.percentMax.getOrNull())
        if (value.percentMin.isPresent) writer.ushort.write(0x3u, value.percentMin.getOrNull())
        if (value.percentTypical.isPresent) writer.ushort.write(0x4u, value.percentTypical.getOrNull())
        if (value.fixedMax.isPresent) writer.ulong.write(0x5u, value.fixedMax.getOrNull())
        if (value.fixedMin.isPresent) writer.ulong.write(0x6u, value.fixedMin.getOrNull())
        if (value.fixedTypical.isPresent) writer.ulong.write(0x7u, value.fixedTypical.getOrNull())
      }
    }
  }

  /**
   * One measurement type's reported range and accuracy bands; measurementType defaults to
   * Unspecified and accuracyRanges to an empty list.
   */
  class MeasurementAccuracyStruct(
    val measurementType: MeasurementTypeEnum = MeasurementTypeEnum.Unspecified,
    val measured: Boolean = false,
    val minMeasuredValue: Long = 0L,
    val maxMeasuredValue: Long = 0L,
    val accuracyRanges: List<MeasurementAccuracyRangeStruct> = listOf(),
  ) : ClusterStruct {
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      measurementType("measurementType", 0x0u, "MeasurementTypeEnum", Type.Enum, false, false),
      measured("measured", 0x1u, "Boolean", Type.Boolean, false, false),
      minMeasuredValue("minMeasuredValue", 0x2u, "Long", Type.Long, false, false),
      maxMeasuredValue("maxMeasuredValue", 0x3u, "Long", Type.Long, false, false),
      accuracyRanges("accuracyRanges", 0x4u, "MeasurementAccuracyRangeStruct", Type.Struct, true, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * Returns the stored values for tags 0x0 to 0x4, including the whole accuracyRanges list, and
     * null otherwise.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> measurementType
        0x1u -> measured
        0x2u -> minMeasuredValue
        0x3u -> maxMeasuredValue
        0x4u -> accuracyRanges
        else -> null
      }

    /**
     * accuracyRanges is compared as a list, so order matters and each element is compared with
     * MeasurementAccuracyRangeStruct.equals.
     */
    override fun equals(other: Any?): Boolean =
      other is MeasurementAccuracyStruct && measurementType == other.measurementType && measured == other.measured && minMeasuredValue == other.minMeasuredValue && maxMeasuredValue == other.maxMeasuredValue && accuracyRanges == other.accuracyRanges

    override fun hashCode(): Int = listOf<Any?>(measurementType, measured, minMeasuredValue, maxMeasuredValue, accuracyRanges).hashCode()

    override fun toString(): String =
      "MeasurementAccuracyStruct(measurementType=$measurementType, measured=$measured, minMeasuredValue=$minMeasuredValue, maxMeasuredValue=$maxMeasuredValue, accuracyRanges=$accuracyRanges)"

    companion object Adapter : StructAdapter<MeasurementAccuracyStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Every cast is non-null, so the map must hold all five entries.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            MeasurementAccuracyStruct(fields[StructFields.measurementType] as MeasurementTypeEnum, fields[StructFields.measured] as Boolean, fields[StructFields.minMeasuredValue] as Long, fields[StructFields.maxMeasuredValue] as Long, fields[StructFields.accuracyRanges] as List<MeasurementAccuracyRangeStruct>)
        }

      /**
       * The map tells the reader to decode tag 0x4 elements with the range adapter; all five
       * fields are read with required forms, and none uses getOptional.
       */
      override fun read(reader: ClusterPayloadReader): MeasurementAccuracyStruct {
        val clusterPayload = reader.readPayload(mapOf(0x4u to MeasurementAccuracyRangeStruct.Adapter))
        return MeasurementAccuracyStruct(
          measurementType = clusterPayload.enum(MeasurementTypeEnum.adapter).get(0x0u, "MeasurementType"),
          measured = clusterPayload.boolean.get(0x1u, "Measured"),
          minMeasuredValue = clusterPayload.long.get(0x2u, "MinMeasuredValue"),
          maxMeasuredValue = clusterPayload.long.get(0x3u, "MaxMeasuredValue"),
          accuracyRanges = clusterPayload.struct(MeasurementAccuracyRangeStruct.Adapter) { MeasurementAccuracyRangeStruct() }.getList(0x4u, "AccuracyRanges"),
        )
      }

      /**
       * Writes all five fields in tag order with no presence checks; the enum goes through
       * MeasurementTypeEnum.adapter and the list through the range adapter.
       */
      override fun write(writer: ClusterPayloadWriter, value: MeasurementAccuracyStruct) {
        writer.enum(MeasurementTypeEnum.adapter).write(0x0u, value.measurementType)
        writer.boolean.write(0x1u, value.measured)
        writer.long.write(0x2u, value.minMeasuredValue)
        writer.long.write(0x3u, value.maxMeasuredValue)
        writer.struct(MeasurementAccuracyRangeStruct.Adapter).writeList(0x4u, value.accuracyRanges)
      }
    }
  }

  /**
   * Two nullable measurement attributes plus the five bookkeeping attributes, which are never
   * null.
   */
  interface Attributes : ClusterStruct {
    val soilMoistureMeasurementLimits: MeasurementAccuracyStruct?
    val soilMoistureMeasuredValue: UByte?
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = SoilMeasurement.Attribute.structDescriptor

    /**
     * Unknown tags and null attributes both return null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> soilMoistureMeasurementLimits
        0x1u -> soilMoistureMeasuredValue
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        else -> null
      }

    companion object Adapter : StructAdapter<Attributes> {
      override fun read(reader: ClusterPayloadReader): Attributes {
        // The cluster wrapper is stripped before readPayload; the map then routes tag 0x0 to
        // MeasurementAccuracyStruct.Adapter.
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload(mapOf(0x0u to MeasurementAccuracyStruct.Adapter))
        // The attribute list is rebuilt from the attributes present with a value, or present as null where the attribute is nullable.
        val attributeList = mutableListOf<UInt>()
        // The limits tag is recorded only when a struct value is present; an absent tag and an
        // explicit null both leave 0x0 out.
        val soilMoistureMeasurementLimits: MeasurementAccuracyStruct? = clusterPayload.struct(MeasurementAccuracyStruct.Adapter) { MeasurementAccuracyStruct() }.getOptionalNullable(0x0u, "SoilMoistureMeasurementLimits").let {
          if (it.isPresent && it.value != null) attributeList.add(0x0u)
          it.getOrNull()
        }
        // Unlike the limits, the measured value's tag is recorded whenever it is present, even as
        // null. For example, limits present as null and measured value present as null give [0x1,
        // 0xfff8, 0xfff9, 0xfffb, 0xfffc, 0xfffd] with both values null.
        val soilMoistureMeasuredValue: UByte? = clusterPayload.ubyte.getOptionalNullable(0x1u, "SoilMoistureMeasuredValue").let {
          if (it.isPresent) attributeList.add(0x1u)
          it.getOrNull()
        }
        // The bookkeeping attributes use get and getList and are always recorded.
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // 0xfffb is recorded without reading the payload's own attributeList.
        attributeList.add(0xfffbu)
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        return AttributesImpl(soilMoistureMeasurementLimits, soilMoistureMeasuredValue, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      /**
       * Writes in the same tag order as read.
       */
      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(id)
        // Under strict validation, the limits are written only if attributeList contains 0x0; the
        // value is a single struct, so it goes through write rather than writeList.
        if (!writer.strictOperationValidation || value.attributeList.contains(0x0u)) {
          writer.struct(MeasurementAccuracyStruct.Adapter).write(0x0u, value.soilMoistureMeasurementLimits)
        }
        // The same gate applies to the measured value; with validation off it is written even when
        // null.
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1u)) {
          writer.ubyte.write(0x1u, value.soilMoistureMeasuredValue)
        }
        // The five bookkeeping attributes are written in every mode.
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(Feature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * The default attributeList names all seven tags even though both measurement values default to
   * null.
   */
  open class AttributesImpl(
    override val soilMoistureMeasurementLimits: MeasurementAccuracyStruct? = null,
    override val soilMoistureMeasuredValue: UByte? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0x0u,0x1u,0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Takes the seven values from any Attributes implementation; the list references are stored as
     * given, not duplicated.
     */
    constructor(other: Attributes) : this(other.soilMoistureMeasurementLimits, other.soilMoistureMeasuredValue, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    /**
     * Each parameter defaults to the current value, and attributeList is left as it was when a
     * value is set or cleared.
     */
    fun copy(
      soilMoistureMeasurementLimits: MeasurementAccuracyStruct? = this.soilMoistureMeasurementLimits,
      soilMoistureMeasuredValue: UByte? = this.soilMoistureMeasuredValue,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(soilMoistureMeasurementLimits, soilMoistureMeasuredValue, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    /**
     * Accepts any Attributes implementation and compares the seven values in declaration order;
     * featureMap always matches, since every Feature equals every other.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Attributes) return false
      if (soilMoistureMeasurementLimits != other.soilMoistureMeasurementLimits) return false
      if (soilMoistureMeasuredValue != other.soilMoistureMeasuredValue) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    /**
     * Hashes the same seven values that equals compares, keeping the two consistent.
     */
    override fun hashCode(): Int = listOf<Any?>(soilMoistureMeasurementLimits, soilMoistureMeasuredValue, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    override fun toString(): String =
      "SoilMeasurement(soilMoistureMeasurementLimits=$soilMoistureMeasurementLimits, soilMoistureMeasuredValue=$soilMoistureMeasuredValue, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }
}
