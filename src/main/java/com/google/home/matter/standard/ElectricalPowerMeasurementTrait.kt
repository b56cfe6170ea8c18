/*
 * Models the cluster's wire data: two enums and a feature bitmap with their adapters, four struct
 * types, the Attributes snapshot and the event payload. Each struct carries a field enum, a
 * descriptor and a StructAdapter. Reading runs from a ClusterPayloadReader through an Adapter.read
 * that takes each field by tag, with nested struct adapters handed to readPayload; writing mirrors
 * that tag for tag. The generic path uses descriptors instead: fields maps tags to Field entries,
 * getFieldValueById reads a value by tag, and toStruct rebuilds an instance from a Field-keyed
 * map. Attributes.Adapter.read also rebuilds attributeList from the tags it finds, and that list
 * later drives supports and strict writing.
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

/** Data model of the Matter cluster ElectricalPowerMeasurement (0x0090): ids and tags are those of the Matter specification. */
@OptIn(HomeExperimentalGenericApi::class)
object ElectricalPowerMeasurementTrait {
  /**
   * Used to wrap and unwrap the attributes payload and to scope the event id. The enums and the
   * bitmap derive their traitId from the same 0x90 value.
   */
  val id: ClusterId = ClusterId(0x90u, "ElectricalPowerMeasurement")

  /**
   * Each entry lists only its wire value, because traitId and typeName have defaults.
   */
  enum class MeasurementTypeEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x90u).traitId,
    override val typeName: String = "MeasurementTypeEnum",
  ) : ClusterEnum {
    // Unspecified is the default measurementType in both MeasurementAccuracyStruct and
    // MeasurementRangeStruct.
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
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "MeasurementTypeEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * MeasurementAccuracyStruct and MeasurementRangeStruct pass this adapter to enum() when
       * reading and writing measurementType. The trait factory registers it under
       * "MeasurementTypeEnum".
       */
      val adapter: EnumAdapter<MeasurementTypeEnum> = EnumAdapter(values())
    }
  }

  /**
   * Wire values of the powerMode attribute, read and written through the adapter below.
   */
  enum class PowerModeEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x90u).traitId,
    override val typeName: String = "PowerModeEnum",
  ) : ClusterEnum {
    Unknown(0x0UL),
    Dc(0x1UL),
    Ac(0x2UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "PowerModeEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * Registered with the trait factory under "PowerModeEnum", which is the typeName of the
       * powerMode attribute.
       */
      val adapter: EnumAdapter<PowerModeEnum> = EnumAdapter(values())
    }
  }

  /**
   * Decoded featureMap with one bit per flag. All flags default to false, so Feature() is the
   * empty map that AttributesImpl uses by default.
   */
  data class Feature(
    val directCurrent: Boolean = false,
    val alternatingCurrent: Boolean = false,
    val polyphasePower: Boolean = false,
    val harmonics: Boolean = false,
    val powerQuality: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x90u).traitId, "Feature") {
    /**
     * Converts through the adapter to a Bitmap and then to its ULong. For example,
     * Feature(directCurrent = true, harmonics = true) sets bits 0x1 and 0x8 and gives 0x9.
     */
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          // The masks here must match those in toRuntime and bitmapDescriptor, or a round trip
          // would move a flag to a different bit.
          override fun toRaw(value: Feature): Bitmap =
            MutableBitmap().apply {
              set(0x1uL, value.directCurrent)
              set(0x2uL, value.alternatingCurrent)
              set(0x4uL, value.polyphasePower)
              set(0x8uL, value.harmonics)
              set(0x10uL, value.powerQuality)
            }

          // Arguments are positional and must follow the constructor's field order. Bits outside
          // the five masks are not read, so a raw 0x21 gives only directCurrent.
          override fun toRuntime(value: Bitmap): Feature =
            Feature(value.get(0x1uL), value.get(0x2uL), value.get(0x4uL), value.get(0x8uL), value.get(0x10uL))
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          // Names each bit for the generic descriptor API, using the same masks as the adapter.
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x1uL to EnumEntry("DirectCurrent"), 0x2uL to EnumEntry("AlternatingCurrent"), 0x4uL to EnumEntry("PolyphasePower"), 0x8uL to EnumEntry("Harmonics"), 0x10uL to EnumEntry("PowerQuality"))
        }
    }
  }

  /**
   * One harmonic entry in which order is required and measurement may be null. Both
   * harmonicCurrents and harmonicPhases hold lists of these.
   */
  class HarmonicMeasurementStruct(
    val order: UByte = 0u,
    val measurement: Long? = null,
  ) : ClusterStruct {
    /**
     * These tags must match getFieldValueById and the adapter's read and write. Only measurement
     * is nullable.
     */
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      order("order", 0x0u, "UByte", Type.UByte, false, false),
      measurement("measurement", 0x1u, "Long", Type.Long, false, true);
    }

    /**
     * Every instance returns the companion's single descriptor.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * An unknown tag gives null, which a caller cannot tell apart from a null measurement.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> order
        0x1u -> measurement
        else -> null
      }

    override fun equals(other: Any?): Boolean =
      other is HarmonicMeasurementStruct && order == other.order && measurement == other.measurement

    /**
     * Hashes the same two fields that equals compares, so equal structs hash alike.
     */
    override fun hashCode(): Int = listOf<Any?>(order, measurement).hashCode()

    override fun toString(): String =
      "HarmonicMeasurementStruct(order=$order, measurement=$measurement)"

    /**
     * The companion is also the StructAdapter, so the other structs and the Attributes adapter
     * refer to it as HarmonicMeasurementStruct.Adapter.
     */
    companion object Adapter : StructAdapter<HarmonicMeasurementStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // The cast to the non-null UByte throws when order is missing from the map, whereas a
          // missing measurement becomes null.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            HarmonicMeasurementStruct(fields[StructFields.order] as UByte, fields[StructFields.measurement] as Long?)
        }

      override fun read(reader: ClusterPayloadReader): HarmonicMeasurementStruct {
        val clusterPayload = reader.readPayload()
        // order is read with get and measurement with getNullable, matching the nullability
        // declared in StructFields.
        return HarmonicMeasurementStruct(
          order = clusterPayload.ubyte.get(0x0u, "Order"),
          measurement = clusterPayload.long.getNullable(0x1u, "Measurement"),
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: HarmonicMeasurementStruct) {
        writer.ubyte.write(0x0u, value.order)
        // A null measurement is handed to the writer as is rather than skipped.
        writer.long.write(0x1u, value.measurement)
      }
    }
  }

  /**
   * Accuracy over one value range. rangeMin and rangeMax are required; each of the six percent and
   * fixed bounds is optional and defaults to absent.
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
     * No field is nullable here; the optional bounds express absence through OptionalValue rather
     * than null.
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
     * The optional bounds are returned as their OptionalValue wrappers, not as unwrapped numbers.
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
     * Compares all eight fields, including whether each optional bound is present.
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

          // Every entry is cast to a non-null type, so the map must hold all eight fields, with
          // the optional ones as OptionalValue. A missing key throws.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            MeasurementAccuracyRangeStruct(fields[StructFields.rangeMin] as Long, fields[StructFields.rangeMax] as Long, fields[StructFields.percentMax] as OptionalValue<UShort>, fields[StructFields.percentMin] as OptionalValue<UShort>, fields[StructFields.percentTypical] as OptionalValue<UShort>, fields[StructFields.fixedMax] as OptionalValue<ULong>, fields[StructFields.fixedMin] as OptionalValue<ULong>, fields[StructFields.fixedTypical] as OptionalValue<ULong>)
        }

      override fun read(reader: ClusterPayloadReader): MeasurementAccuracyRangeStruct {
        val clusterPayload = reader.readPayload()
        // The six bounds are read with getOptional into OptionalValue wrappers, while the range
        // ends are read with get.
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

      override fun write(writer: ClusterPayloadWriter, value: MeasurementAccuracyRangeStruct) {
        writer.long.write(0x0u, value.rangeMin)
        writer.long.write(0x1u, value.rangeMax)
        // Only present bounds are written. With percentMax absent, tag 0x2 is left out, and read's
        // getOptional yields an absent value again, so presence survives the round trip.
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
   * Accuracy data for one measurement type: whether it is measured, its min and max measured
   * values, and the accuracy ranges. The range list defaults to empty rather than null.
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
      /**
       * The only list field, and it is not nullable.
       */
      accuracyRanges("accuracyRanges", 0x4u, "MeasurementAccuracyRangeStruct", Type.Struct, true, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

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

    override fun equals(other: Any?): Boolean =
      other is MeasurementAccuracyStruct && measurementType == other.measurementType && measured == other.measured && minMeasuredValue == other.minMeasuredValue && maxMeasuredValue == other.maxMeasuredValue && accuracyRanges == other.accuracyRanges

    /**
     * Hashes the same five fields that equals compares; the list contributes through its own
     * element hashes.
     */
    override fun hashCode(): Int = listOf<Any?>(measurementType, measured, minMeasuredValue, maxMeasuredValue, accuracyRanges).hashCode()

    override fun toString(): String =
      "MeasurementAccuracyStruct(measurementType=$measurementType, measured=$measured, minMeasuredValue=$minMeasuredValue, maxMeasuredValue=$maxMeasuredValue, accuracyRanges=$accuracyRanges)"

    companion object Adapter : StructAdapter<MeasurementAccuracyStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // accuracyRanges is cast to a non-null list, so it must be in the map even when empty.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            MeasurementAccuracyStruct(fields[StructFields.measurementType] as MeasurementTypeEnum, fields[StructFields.measured] as Boolean, fields[StructFields.minMeasuredValue] as Long, fields[StructFields.maxMeasuredValue] as Long, fields[StructFields.accuracyRanges] as List<MeasurementAccuracyRangeStruct>)
        }

      override fun read(reader: ClusterPayloadReader): MeasurementAccuracyStruct {
        // Passes the nested adapter for tag 0x4 to the reader. The same adapter is used again
        // below when getList decodes the range structs.
        val clusterPayload = reader.readPayload(mapOf(0x4u to MeasurementAccuracyRangeStruct.Adapter))
        return MeasurementAccuracyStruct(
          measurementType = clusterPayload.enum(MeasurementTypeEnum.adapter).get(0x0u, "MeasurementType"),
          measured = clusterPayload.boolean.get(0x1u, "Measured"),
          minMeasuredValue = clusterPayload.long.get(0x2u, "MinMeasuredValue"),
          maxMeasuredValue = clusterPayload.long.get(0x3u, "MaxMeasuredValue"),
          accuracyRanges = clusterPayload.struct(MeasurementAccuracyRangeStruct.Adapter) { MeasurementAccuracyRangeStruct() }.getList(0x4u, "AccuracyRanges"),
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: MeasurementAccuracyStruct) {
        // measurementType goes through MeasurementTypeEnum.adapter on both write and read, so both
        // directions use one mapping.
        writer.enum(MeasurementTypeEnum.adapter).write(0x0u, value.measurementType)
        writer.boolean.write(0x1u, value.measured)
        writer.long.write(0x2u, value.minMeasuredValue)
        writer.long.write(0x3u, value.maxMeasuredValue)
        // Writes the whole list under one tag with the nested adapter, mirroring getList in read.
        writer.struct(MeasurementAccuracyRangeStruct.Adapter).writeList(0x4u, value.accuracyRanges)
      }
    }
  }

  /**
   * Observed min and max values for one measurement type, together with when the period started
   * and ended and when the min and max occurred. Timestamp fields are UInt and Systime fields
   * ULong. Every field is required and defaults to zero or Unspecified.
   */
  class MeasurementRangeStruct(
    val measurementType: MeasurementTypeEnum = MeasurementTypeEnum.Unspecified,
    val min: Long = 0L,
    val max: Long = 0L,
    val startTimestamp: UInt = 0u,
    val endTimestamp: UInt = 0u,
    val minTimestamp: UInt = 0u,
    val maxTimestamp: UInt = 0u,
    val startSystime: ULong = 0uL,
    val endSystime: ULong = 0uL,
    val minSystime: ULong = 0uL,
    val maxSystime: ULong = 0uL,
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
      min("min", 0x1u, "Long", Type.Long, false, false),
      max("max", 0x2u, "Long", Type.Long, false, false),
      startTimestamp("startTimestamp", 0x3u, "UInt", Type.UInt, false, false),
      endTimestamp("endTimestamp", 0x4u, "UInt", Type.UInt, false, false),
      minTimestamp("minTimestamp", 0x5u, "UInt", Type.UInt, false, false),
      maxTimestamp("maxTimestamp", 0x6u, "UInt", Type.UInt, false, false),
      startSystime("startSystime", 0x7u, "ULong", Type.ULong, false, false),
      endSystime("endSystime", 0x8u, "ULong", Type.ULong, false, false),
      minSystime("minSystime", 0x9u, "ULong", Type.ULong, false, false),
      maxSystime("maxSystime", 0xau, "ULong", Type.ULong, false, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> measurementType
        0x1u -> min
        0x2u -> max
        0x3u -> startTimestamp
        0x4u -> endTimestamp
        0x5u -> minTimestamp
        0x6u -> maxTimestamp
        0x7u -> startSystime
        0x8u -> endSystime
        0x9u -> minSystime
        0xau -> maxSystime
        else -> null
      }

    override fun equals(other: Any?): Boolean =
      other is MeasurementRangeStruct && measurementType == other.measurementType && min == other.min && max == other.max && startTimestamp == other.startTimestamp && endTimestamp == other.endTimestamp && minTimestamp == other.minTimestamp && maxTimestamp == other.maxTimestamp && startSystime == other.startSystime && endSystime == other.endSystime && minSystime == other.minSystime && maxSystime == other.maxSystime

    /**
     * Hashes the same eleven fields that equals compares, in declaration order.
     */
    override fun hashCode(): Int = listOf<Any?>(measurementType, min, max, startTimestamp, endTimestamp, minTimestamp, maxTimestamp, startSystime, endSystime, minSystime, maxSystime).hashCode()

    override fun toString(): String =
      "MeasurementRangeStruct(measurementType=$measurementType, min=$min, max=$max, startTimestamp=$startTimestamp, endTimestamp=$endTimestamp, minTimestamp=$minTimestamp, maxTimestamp=$maxTimestamp, startSystime=$startSystime, endSystime=$endSystime, minSystime=$minSystime, maxSystime=$maxSystime)"

    companion object Adapter : StructAdapter<MeasurementRangeStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Eleven positional casts in constructor order. Any missing key throws, because every
          // field is non-null.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            MeasurementRangeStruct(fields[StructFields.measurementType] as MeasurementTypeEnum, fields[StructFields.min] as Long, fields[StructFields.max] as Long, fields[StructFields.startTimestamp] as UInt, fields[StructFields.endTimestamp] as UInt, fields[StructFields.minTimestamp] as UInt, fields[StructFields.maxTimestamp] as UInt, fields[StructFields.startSystime] as ULong, fields[StructFields.endSystime] as ULong, fields[StructFields.minSystime] as ULong, fields[StructFields.maxSystime] as ULong)
        }

      override fun read(reader: ClusterPayloadReader): MeasurementRangeStruct {
        val clusterPayload = reader.readPayload()
        // All eleven fields are read with get, and none is optional, matching StructFields, where
        // no field is nullable.
        return MeasurementRangeStruct(
          measurementType = clusterPayload.enum(MeasurementTypeEnum.adapter).get(0x0u, "MeasurementType"),
          min = clusterPayload.long.get(0x1u, "Min"),
          max = clusterPayload.long.get(0x2u, "Max"),
          startTimestamp = clusterPayload.uint.get(0x3u, "StartTimestamp"),
          endTimestamp = clusterPayload.uint.get(0x4u, "EndTimestamp"),
          minTimestamp = clusterPayload.uint.get(0x5u, "MinTimestamp"),
          maxTimestamp = clusterPayload.uint.get(0x6u, "MaxTimestamp"),
          startSystime = clusterPayload.ulong.get(0x7u, "StartSystime"),
          endSystime = clusterPayload.ulong.get(0x8u, "EndSystime"),
          minSystime = clusterPayload.ulong.get(0x9u, "MinSystime"),
          maxSystime = clusterPayload.ulong.get(0xau, "MaxSystime"),
        )
      }

      /**
       * Writes every field in tag order from 0x0 through 0xa, with no presence checks.
       */
      override fun write(writer: ClusterPayloadWriter, value: MeasurementRangeStruct) {
        writer.enum(MeasurementTypeEnum.adapter).write(0x0u, value.measurementType)
        writer.long.write(0x1u, value.min)
        writer.long.write(0x2u, value.max)
        writer.uint.write(0x3u, value.startTimestamp)
        writer.uint.write(0x4u, value.endTimestamp)
        writer.uint.write(0x5u, value.minTimestamp)
        writer.uint.write(0x6u, value.maxTimestamp)
        writer.ulong.write(0x7u, value.startSystime)
        writer.ulong.write(0x8u, value.endSystime)
        writer.ulong.write(0x9u, value.minSystime)
        writer.ulong.write(0xau, value.maxSystime)
      }
    }
  }

  /**
   * Snapshot of every attribute value. The nineteen measurement attributes are nullable and the
   * five global ones are not. As a ClusterStruct, the snapshot can also be read by tag through
   * getFieldValueById.
   */
  interface Attributes : ClusterStruct {
    val powerMode: PowerModeEnum?
    val numberOfMeasurementTypes: UByte?
    val accuracy: List<MeasurementAccuracyStruct>?
    val ranges: List<MeasurementRangeStruct>?
    val voltage: Long?
    val activeCurrent: Long?
    val reactiveCurrent: Long?
    val apparentCurrent: Long?
    val activePower: Long?
    val reactivePower: Long?
    val apparentPower: Long?
    val rmsVoltage: Long?
    val rmsCurrent: Long?
    val rmsPower: Long?
    val frequency: Long?
    val harmonicCurrents: List<HarmonicMeasurementStruct>?
    val harmonicPhases: List<HarmonicMeasurementStruct>?
    val powerFactor: Long?
    val neutralCurrent: Long?
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    /**
     * This list decides what supports reports and, when strict validation is on, which measurement
     * attributes write emits.
     */
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort

    /**
     * The descriptor comes from the Attribute enum's companion and is shared by every
     * implementation.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = ElectricalPowerMeasurement.Attribute.structDescriptor

    /**
     * Tags follow ElectricalPowerMeasurement.Attribute. An unknown tag such as 0xfffa gives null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> powerMode
        0x1u -> numberOfMeasurementTypes
        0x2u -> accuracy
        0x3u -> ranges
        0x4u -> voltage
        0x5u -> activeCurrent
        0x6u -> reactiveCurrent
        0x7u -> apparentCurrent
        0x8u -> activePower
        0x9u -> reactivePower
        0xau -> apparentPower
        0xbu -> rmsVoltage
        0xcu -> rmsCurrent
        0xdu -> rmsPower
        0xeu -> frequency
        0xfu -> harmonicCurrents
        0x10u -> harmonicPhases
        0x11u -> powerFactor
        0x12u -> neutralCurrent
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        else -> null
      }

    companion object Adapter : StructAdapter<Attributes> {
      /**
       * Unwraps the payload for this cluster's id and reads each attribute by tag. It returns an
       * AttributesImpl whose attributeList reflects what was found.
       */
      override fun read(reader: ClusterPayloadReader): Attributes {
        // Pairs with wrapPayload(id) in write, so both directions must use the same cluster id.
        reader.unwrapPayload(id)
        // Registers adapters for the four struct-list tags: accuracy, ranges, harmonicCurrents and
        // harmonicPhases. The two harmonic tags share one adapter.
        val clusterPayload = reader.readPayload(mapOf(0x2u to MeasurementAccuracyStruct.Adapter, 0x3u to MeasurementRangeStruct.Adapter, 0xfu to HarmonicMeasurementStruct.Adapter, 0x10u to HarmonicMeasurementStruct.Adapter))
        // The attribute list is rebuilt from the attributes present with a value, or present as null where the attribute is nullable.
        val attributeList = mutableListOf<UInt>()
        // For powerMode, tag 0x0 is added only when the value is present and non-null. A present
        // null still reads as null but leaves the attribute unlisted.
        val powerMode: PowerModeEnum? = clusterPayload.enum(PowerModeEnum.adapter).getOptionalNullable(0x0u, "PowerMode").let {
          if (it.isPresent && it.value != null) attributeList.add(0x0u)
          it.getOrNull()
        }
        val numberOfMeasurementTypes: UByte? = clusterPayload.ubyte.getOptionalNullable(0x1u, "NumberOfMeasurementTypes").let {
          if (it.isPresent && it.value != null) attributeList.add(0x1u)
          it.getOrNull()
        }
        // accuracy and ranges follow the same rule as powerMode, so an explicit null leaves their
        // tag out.
        val accuracy: List<MeasurementAccuracyStruct>? = clusterPayload.struct(MeasurementAccuracyStruct.Adapter) { MeasurementAccuracyStruct() }.getOptionalNullableList(0x2u, "Accuracy").let {
          if (it.isPresent && it.value != null) attributeList.add(0x2u)
          it.getOrNull()
        }
        val ranges: List<MeasurementRangeStruct>? = clusterPayload.struct(MeasurementRangeStruct.Adapter) { MeasurementRangeStruct() }.getOptionalNullableList(0x3u, "Ranges").let {
          if (it.isPresent && it.value != null) attributeList.add(0x3u)
          it.getOrNull()
        }
        // From voltage onward, presence alone adds the tag. An explicit null voltage is therefore
        // listed, and supports(voltage) is true while voltage reads null.
        val voltage: Long? = clusterPayload.long.getOptionalNullable(0x4u, "Voltage").let {
          if (it.isPresent) attributeList.add(0x4u)
          it.getOrNull()
        }
        val activeCurrent: Long? = clusterPayload.long.getOptionalNullable(0x5u, "ActiveCurrent").let {
          if (it.isPresent) attributeList.add(0x5u)
          it.getOrNull()
        }
        val reactiveCurrent: Long? = clusterPayload.long.getOptionalNullable(0x6u, "ReactiveCurrent").let {
          if (it.isPresent) attributeList.add(0x6u)
          it.getOrNull()
        }
        val apparentCurrent: Long? = clusterPayload.long.getOptionalNullable(0x7u, "ApparentCurrent").let {
          if (it.isPresent) attributeList.add(0x7u)
          it.getOrNull()
        }
        val activePower: Long? = clusterPayload.long.getOptionalNullable(0x8u, "ActivePower").let {
          if (it.isPresent) attributeList.add(0x8u)
          it.getOrNull()
        }
        val reactivePower: Long? = clusterPayload.long.getOptionalNullable(0x9u, "ReactivePower").let {
          if (it.isPresent) attributeList.add(0x9u)
          it.getOrNull()
        }
        val apparentPower: Long? = clusterPayload.long.getOptionalNullable(0xau, "ApparentPower").let {
          if (it.isPresent) attributeList.add(0xau)
          it.getOrNull()
        }
        val rmsVoltage: Long? = clusterPayload.long.getOptionalNullable(0xbu, "RmsVoltage").let {
          if (it.isPresent) attributeList.add(0xbu)
          it.getOrNull()
        }
        val rmsCurrent: Long? = clusterPayload.long.getOptionalNullable(0xcu, "RmsCurrent").let {
          if (it.isPresent) attributeList.add(0xcu)
          it.getOrNull()
        }
        val rmsPower: Long? = clusterPayload.long.getOptionalNullable(0xdu, "RmsPower").let {
          if (it.isPresent) attributeList.add(0xdu)
          it.getOrNull()
        }
        val frequency: Long? = clusterPayload.long.getOptionalNullable(0xeu, "Frequency").let {
          if (it.isPresent) attributeList.add(0xeu)
          it.getOrNull()
        }
        // The harmonic lists use the same presence-only rule and are decoded with
        // HarmonicMeasurementStruct.Adapter.
        val harmonicCurrents: List<HarmonicMeasurementStruct>? = clusterPayload.struct(HarmonicMeasurementStruct.Adapter) { HarmonicMeasurementStruct() }.getOptionalNullableList(0xfu, "HarmonicCurrents").let {
          if (it.isPresent) attributeList.add(0xfu)
          it.getOrNull()
        }
        val harmonicPhases: List<HarmonicMeasurementStruct>? = clusterPayload.struct(HarmonicMeasurementStruct.Adapter) { HarmonicMeasurementStruct() }.getOptionalNullableList(0x10u, "HarmonicPhases").let {
          if (it.isPresent) attributeList.add(0x10u)
          it.getOrNull()
        }
        val powerFactor: Long? = clusterPayload.long.getOptionalNullable(0x11u, "PowerFactor").let {
          if (it.isPresent) attributeList.add(0x11u)
          it.getOrNull()
        }
        val neutralCurrent: Long? = clusterPayload.long.getOptionalNullable(0x12u, "NeutralCurrent").let {
          if (it.isPresent) attributeList.add(0x12u)
          it.getOrNull()
        }
        // The global values are read with get or getList, not the optional readers, and their tags
        // are added unconditionally.
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // 0xfffb is the attribute list itself. It is listed without being read, and the list built
        // here takes the place of the one in the payload.
        attributeList.add(0xfffbu)
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        // Positional call, so the arguments must stay in AttributesImpl's parameter order. For
        // example, a payload holding only voltage plus the globals gives an attributeList of 0x4,
        // 0xfff8, 0xfff9, 0xfffb, 0xfffc and 0xfffd, in that order.
        return AttributesImpl(powerMode, numberOfMeasurementTypes, accuracy, ranges, voltage, activeCurrent, reactiveCurrent, apparentCurrent, activePower, reactivePower, apparentPower, rmsVoltage, rmsCurrent, rmsPower, frequency, harmonicCurrents, harmonicPhases, powerFactor, neutralCurrent, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      /**
       * Wraps the payload with the cluster id, then writes the attributes in tag order.
       */
      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(id)
        // With strictOperationValidation off, every measurement attribute is written, nulls
        // included. With it on, only tags in value.attributeList are written; for example, an
        // attributeList holding 0x4 but not 0x0 writes voltage and skips powerMode.
        if (!writer.strictOperationValidation || value.attributeList.contains(0x0u)) {
          writer.enum(PowerModeEnum.adapter).write(0x0u, value.powerMode)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1u)) {
          writer.ubyte.write(0x1u, value.numberOfMeasurementTypes)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x2u)) {
          writer.struct(MeasurementAccuracyStruct.Adapter).writeList(0x2u, value.accuracy)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x3u)) {
          writer.struct(MeasurementRangeStruct.Adapter).writeList(0x3u, value.ranges)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x4u)) {
          writer.long.write(0x4u, value.voltage)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x5u)) {
          writer.long.write(0x5u, value.activeCurrent)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x6u)) {
          writer.long.write(0x6u, value.reactiveCurrent)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x7u)) {
          writer.long.write(0x7u, value.apparentCurrent)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x8u)) {
          writer.long.write(0x8u, value.activePower)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x9u)) {
          writer.long.write(0x9u, value.reactivePower)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0xau)) {
          writer.long.write(0xau, value.apparentPower)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0xbu)) {
          writer.long.write(0xbu, value.rmsVoltage)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0xcu)) {
          writer.long.write(0xcu, value.rmsCurrent)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0xdu)) {
          writer.long.write(0xdu, value.rmsPower)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0xeu)) {
          writer.long.write(0xeu, value.frequency)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0xfu)) {
          writer.struct(HarmonicMeasurementStruct.Adapter).writeList(0xfu, value.harmonicCurrents)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x10u)) {
          writer.struct(HarmonicMeasurementStruct.Adapter).writeList(0x10u, value.harmonicPhases)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x11u)) {
          writer.long.write(0x11u, value.powerFactor)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x12u)) {
          writer.long.write(0x12u, value.neutralCurrent)
        }
        // The five global attributes are written whatever the strict setting.
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        // Writes the list held by value, whereas read ignores the incoming list and rebuilds its
        // own.
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(Feature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * Immutable Attributes value. With the defaults, every measurement attribute is null while
   * attributeList names all twenty-four tags, so a default instance reports every attribute as
   * supported.
   */
  open class AttributesImpl(
    override val powerMode: PowerModeEnum? = null,
    override val numberOfMeasurementTypes: UByte? = null,
    override val accuracy: List<MeasurementAccuracyStruct>? = null,
    override val ranges: List<MeasurementRangeStruct>? = null,
    override val voltage: Long? = null,
    override val activeCurrent: Long? = null,
    override val reactiveCurrent: Long? = null,
    override val apparentCurrent: Long? = null,
    override val activePower: Long? = null,
    override val reactivePower: Long? = null,
    override val apparentPower: Long? = null,
    override val rmsVoltage: Long? = null,
    override val rmsCurrent: Long? = null,
    override val rmsPower: Long? = null,
    override val frequency: Long? = null,
    override val harmonicCurrents: List<HarmonicMeasurementStruct>? = null,
    override val harmonicPhases: List<HarmonicMeasurementStruct>? = null,
    override val powerFactor: Long? = null,
    override val neutralCurrent: Long? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0x0u,0x1u,0x2u,0x3u,0x4u,0x5u,0x6u,0x7u,0x8u,0x9u,0xau,0xbu,0xcu,0xdu,0xeu,0xfu,0x10u,0x11u,0x12u,0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Copies field by field from any Attributes implementation, keeping its attributeList exactly
     * as given.
     */
    constructor(other: Attributes) : this(other.powerMode, other.numberOfMeasurementTypes, other.accuracy, other.ranges, other.voltage, other.activeCurrent, other.reactiveCurrent, other.apparentCurrent, other.activePower, other.reactivePower, other.apparentPower, other.rmsVoltage, other.rmsCurrent, other.rmsPower, other.frequency, other.harmonicCurrents, other.harmonicPhases, other.powerFactor, other.neutralCurrent, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    /**
     * attributeList stays unchanged unless passed explicitly. Setting a value whose tag is not
     * listed therefore leaves supports false, and strict writing then omits that value.
     */
    fun copy(
      powerMode: PowerModeEnum? = this.powerMode,
      numberOfMeasurementTypes: UByte? = this.numberOfMeasurementTypes,
      accuracy: List<MeasurementAccuracyStruct>? = this.accuracy,
      ranges: List<MeasurementRangeStruct>? = this.ranges,
      voltage: Long? = this.voltage,
      activeCurrent: Long? = this.activeCurrent,
      reactiveCurrent: Long? = this.reactiveCurrent,
      apparentCurrent: Long? = this.apparentCurrent,
      activePower: Long? = this.activePower,
      reactivePower: Long? = this.reactivePower,
      apparentPower: Long? = this.apparentPower,
      rmsVoltage: Long? = this.rmsVoltage,
      rmsCurrent: Long? = this.rmsCurrent,
      rmsPower: Long? = this.rmsPower,
      frequency: Long? = this.frequency,
      harmonicCurrents: List<HarmonicMeasurementStruct>? = this.harmonicCurrents,
      harmonicPhases: List<HarmonicMeasurementStruct>? = this.harmonicPhases,
      powerFactor: Long? = this.powerFactor,
      neutralCurrent: Long? = this.neutralCurrent,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(powerMode, numberOfMeasurementTypes, accuracy, ranges, voltage, activeCurrent, reactiveCurrent, apparentCurrent, activePower, reactivePower, apparentPower, rmsVoltage, rmsCurrent, rmsPower, frequency, harmonicCurrents, harmonicPhases, powerFactor, neutralCurrent, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    /**
     * Accepts any Attributes implementation, not only AttributesImpl, and compares all twenty-four
     * fields after a quick identity check.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Attributes) return false
      if (powerMode != other.powerMode) return false
      if (numberOfMeasurementTypes != other.numberOfMeasurementTypes) return false
      if (accuracy != other.accuracy) return false
      if (ranges != other.ranges) return false
      if (voltage != other.voltage) return false
      if (activeCurrent != other.activeCurrent) return false
      if (reactiveCurrent != other.reactiveCurrent) return false
      if (apparentCurrent != other.apparentCurrent) return false
      if (activePower != other.activePower) return false
      if (reactivePower != other.reactivePower) return false
      if (apparentPower != other.apparentPower) return false
      if (rmsVoltage != other.rmsVoltage) return false
      if (rmsCurrent != other.rmsCurrent) return false
      if (rmsPower != other.rmsPower) return false
      if (frequency != other.frequency) return false
      if (harmonicCurrents != other.harmonicCurrents) return false
      if (harmonicPhases != other.harmonicPhases) return false
      if (powerFactor != other.powerFactor) return false
      if (neutralCurrent != other.neutralCurrent) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    /**
     * Hashes the same twenty-four fields that equals compares, in declaration order.
     */
    override fun hashCode(): Int = listOf<Any?>(powerMode, numberOfMeasurementTypes, accuracy, ranges, voltage, activeCurrent, reactiveCurrent, apparentCurrent, activePower, reactivePower, apparentPower, rmsVoltage, rmsCurrent, rmsPower, frequency, harmonicCurrents, harmonicPhases, powerFactor, neutralCurrent, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    /**
     * ElectricalPowerMeasurementImpl also returns this text from its own toString.
     */
    override fun toString(): String =
      "ElectricalPowerMeasurement(powerMode=$powerMode, numberOfMeasurementTypes=$numberOfMeasurementTypes, accuracy=$accuracy, ranges=$ranges, voltage=$voltage, activeCurrent=$activeCurrent, reactiveCurrent=$reactiveCurrent, apparentCurrent=$apparentCurrent, activePower=$activePower, reactivePower=$reactivePower, apparentPower=$apparentPower, rmsVoltage=$rmsVoltage, rmsCurrent=$rmsCurrent, rmsPower=$rmsPower, frequency=$frequency, harmonicCurrents=$harmonicCurrents, harmonicPhases=$harmonicPhases, powerFactor=$powerFactor, neutralCurrent=$neutralCurrent, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  /**
   * Payload of the MeasurementPeriodRanges event: one nullable list of ranges at tag 0x0, with its
   * descriptor taken from the event's EventFields.
   */
  interface MeasurementPeriodRanges : ClusterStruct {
    val ranges: List<MeasurementRangeStruct>?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = ElectricalPowerMeasurement.MeasurementPeriodRangesEvent.EventFields.structDescriptor

    /**
     * An unknown tag gives null, the same result as null ranges.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> ranges
        else -> null
      }
  }

  /**
   * ranges defaults to null, and MeasurementPeriodRangesEvent delegates to an instance of this
   * type.
   */
  class MeasurementPeriodRangesImpl(
    override val ranges: List<MeasurementRangeStruct>? = null,
  ) : MeasurementPeriodRanges {
    /**
     * Accepts any MeasurementPeriodRanges and compares only ranges.
     */
    override fun equals(other: Any?): Boolean =
      other is MeasurementPeriodRanges && ranges == other.ranges

    override fun hashCode(): Int = listOf<Any?>(ranges).hashCode()

    override fun toString(): String = "MeasurementPeriodRanges(ranges=$ranges)"

    companion object Adapter : StructAdapter<MeasurementPeriodRanges> {
      /**
       * Event id 0x0 scoped to this cluster. It wraps and unwraps the payload and also supplies
       * the event's eventId and factory id.
       */
      val id: ScopedEventId = ScopedEventId(ElectricalPowerMeasurementTrait.id, 0x0u)

      override fun read(reader: ClusterPayloadReader): MeasurementPeriodRanges {
        // Unwraps with the event id, not the cluster id, so the attributes adapter and this one
        // use different wrappers.
        reader.unwrapPayload(id)
        // Reads ranges with getNullableList, so a null list stays null instead of becoming empty.
        val clusterPayload = reader.readPayload(mapOf(0x0u to MeasurementRangeStruct.Adapter))
        return MeasurementPeriodRangesImpl(
          ranges = clusterPayload.struct(MeasurementRangeStruct.Adapter) { MeasurementRangeStruct() }.getNullableList(0x0u, "Ranges"),
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: MeasurementPeriodRanges) {
        // Mirrors read: wraps with the same event id, then passes the list, null included, to the
        // writer under tag 0x0.
        writer.wrapPayload(id)
        writer.struct(MeasurementRangeStruct.Adapter).writeList(0x0u, value.ranges)
      }
    }
  }
}
