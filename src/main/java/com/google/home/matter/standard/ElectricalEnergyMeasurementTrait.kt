/*
 * Defines the cluster's data model and how it maps to payloads. It provides enums and a feature
 * bitmap with their adapters, plus value structs; each struct carries a field-tag enum, a
 * descriptor that builds it from a field map, and an Adapter that reads and writes it tag by tag.
 * Attributes.Adapter reads the whole attribute payload, decoding nested structs through the struct
 * adapters. It also records in attributeList which optional attributes were present. That list
 * later decides what is written under strict validation and what the trait reports as supported.
 * The two event payload types follow the same pattern, each wrapped in its own scoped event id.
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

/** Data model of the Matter cluster ElectricalEnergyMeasurement (0x0091): ids and tags are those of the Matter specification. */
@OptIn(HomeExperimentalGenericApi::class)
object ElectricalEnergyMeasurementTrait {
  /**
   * This cluster id is what Attributes.Adapter wraps and unwraps payloads with, and both scoped
   * event ids are built on it.
   */
  val id: ClusterId = ClusterId(0x91u, "ElectricalEnergyMeasurement")

  /**
   * Each entry carries its own wire value. traitId and typeName are default parameters, so all
   * entries share them.
   */
  enum class MeasurementTypeEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x91u).traitId,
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
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      /**
       * The descriptor's values are keyed by wire value and built from all entries.
       */
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "MeasurementTypeEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * The adapter is given every entry, UnknownValue included.
       */
      val adapter: EnumAdapter<MeasurementTypeEnum> = EnumAdapter(values())
    }
  }

  /**
   * Each flag is one bit of the feature map: importedEnergy 0x1, exportedEnergy 0x2,
   * cumulativeEnergy 0x4, periodicEnergy 0x8, apparentEnergy 0x10, reactiveEnergy 0x20. A device
   * with only importedEnergy and cumulativeEnergy sets bits 0x1 and 0x4.
   */
  data class Feature(
    val importedEnergy: Boolean = false,
    val exportedEnergy: Boolean = false,
    val cumulativeEnergy: Boolean = false,
    val periodicEnergy: Boolean = false,
    val apparentEnergy: Boolean = false,
    val reactiveEnergy: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x91u).traitId, "Feature") {
    /**
     * This goes through the adapter, so the raw value always follows the same bit layout the
     * adapter writes.
     */
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          // Each flag is set or cleared at its own mask, and toRuntime reads the same masks back,
          // so a round trip keeps all six flags. Bits outside these six masks are not carried into
          // Feature.
          override fun toRaw(value: Feature): Bitmap =
            MutableBitmap().apply {
              set(0x1uL, value.importedEnergy)
              set(0x2uL, value.exportedEnergy)
              set(0x4uL, value.cumulativeEnergy)
              set(0x8uL, value.periodicEnergy)
              set(0x10uL, value.apparentEnergy)
              set(0x20uL, value.reactiveEnergy)
            }

          override fun toRuntime(value: Bitmap): Feature =
            Feature(value.get(0x1uL), value.get(0x2uL), value.get(0x4uL), value.get(0x8uL), value.get(0x10uL), value.get(0x20uL))
        }

      // This names each bit for generic code. Its masks must stay the same as those in the adapter
      // above.
      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x1uL to EnumEntry("ImportedEnergy"), 0x2uL to EnumEntry("ExportedEnergy"), 0x4uL to EnumEntry("CumulativeEnergy"), 0x8uL to EnumEntry("PeriodicEnergy"), 0x10uL to EnumEntry("ApparentEnergy"), 0x20uL to EnumEntry("ReactiveEnergy"))
        }
    }
  }

  /**
   * Each field has three states: absent, present as null, or present with a value. read and write
   * keep these apart, so absent fields stay out of the payload and present nulls are written as
   * null.
   */
  class CumulativeEnergyResetStruct(
    val importedResetTimestamp: OptionalValue<UInt?> = OptionalValue.absent(),
    val exportedResetTimestamp: OptionalValue<UInt?> = OptionalValue.absent(),
    val importedResetSystime: OptionalValue<ULong?> = OptionalValue.absent(),
    val exportedResetSystime: OptionalValue<ULong?> = OptionalValue.absent(),
  ) : ClusterStruct {
    /**
     * Tags 0x0 to 0x3 here must stay in step with getFieldValueById, read and write below.
     */
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      importedResetTimestamp("importedResetTimestamp", 0x0u, "UInt", Type.UInt, false, true),
      exportedResetTimestamp("exportedResetTimestamp", 0x1u, "UInt", Type.UInt, false, true),
      importedResetSystime("importedResetSystime", 0x2u, "ULong", Type.ULong, false, true),
      exportedResetSystime("exportedResetSystime", 0x3u, "ULong", Type.ULong, false, true);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * This returns the OptionalValue wrapper itself, not the unwrapped number. Tags above 0x3 give
     * null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> importedResetTimestamp
        0x1u -> exportedResetTimestamp
        0x2u -> importedResetSystime
        0x3u -> exportedResetSystime
        else -> null
      }

    override fun equals(other: Any?): Boolean =
      other is CumulativeEnergyResetStruct && importedResetTimestamp == other.importedResetTimestamp && exportedResetTimestamp == other.exportedResetTimestamp && importedResetSystime == other.importedResetSystime && exportedResetSystime == other.exportedResetSystime

    /**
     * The hash is built from the same four wrappers that equals compares, so equal structs hash
     * alike.
     */
    override fun hashCode(): Int = listOf<Any?>(importedResetTimestamp, exportedResetTimestamp, importedResetSystime, exportedResetSystime).hashCode()

    override fun toString(): String =
      "CumulativeEnergyResetStruct(importedResetTimestamp=$importedResetTimestamp, exportedResetTimestamp=$exportedResetTimestamp, importedResetSystime=$importedResetSystime, exportedResetSystime=$exportedResetSystime)"

    companion object Adapter : StructAdapter<CumulativeEnergyResetStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Every field must be in the map as an OptionalValue, even when absent. A missing key
          // reads as null, and the cast to the non-null wrapper type then throws.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            CumulativeEnergyResetStruct(fields[StructFields.importedResetTimestamp] as OptionalValue<UInt?>, fields[StructFields.exportedResetTimestamp] as OptionalValue<UInt?>, fields[StructFields.importedResetSystime] as OptionalValue<ULong?>, fields[StructFields.exportedResetSystime] as OptionalValue<ULong?>)
        }

      /**
       * getOptionalNullable keeps the three states apart. A payload whose tag 0x0 holds null gives
       * importedResetTimestamp present with null, while a payload without tag 0x0 gives it absent.
       */
      override fun read(reader: ClusterPayloadReader): CumulativeEnergyResetStruct {
        val clusterPayload = reader.readPayload()
        return CumulativeEnergyResetStruct(
          importedResetTimestamp = clusterPayload.uint.getOptionalNullable(0x0u, "ImportedResetTimestamp"),
          exportedResetTimestamp = clusterPayload.uint.getOptionalNullable(0x1u, "ExportedResetTimestamp"),
          importedResetSystime = clusterPayload.ulong.getOptionalNullable(0x2u, "ImportedResetSystime"),
          exportedResetSystime = clusterPayload.ulong.getOptionalNullable(0x3u, "ExportedResetSystime"),
        )
      }

      /**
       * Only present fields are written, and getOrNull then yields either the value or null. So a
       * present null is written as null at its tag, and an absent field writes nothing.
       */
      override fun write(writer: ClusterPayloadWriter, value: CumulativeEnergyResetStruct) {
        if (value.importedResetTimestamp.isPresent) writer.uint.write(0x0u, value.importedResetTimestamp.getOrNull())
        if (value.exportedResetTimestamp.isPresent) writer.uint.write(0x1u, value.exportedResetTimestamp.getOrNull())
        if (value.importedResetSystime.isPresent) writer.ulong.write(0x2u, value.importedResetSystime.getOrNull())
        if (value.exportedResetSystime.isPresent) writer.ulong.write(0x3u, value.exportedResetSystime.getOrNull())
      }
    }
  }

  /**
   * All seven fields are required and non-null. The defaults are zeros, so
   * EnergyMeasurementStruct() has energy 0 and every timestamp and systime 0.
   */
  class EnergyMeasurementStruct(
    val energy: Long = 0L,
    val startTimestamp: UInt = 0u,
    val endTimestamp: UInt = 0u,
    val startSystime: ULong = 0uL,
    val endSystime: ULong = 0uL,
    val apparentEnergy: Long = 0L,
    val reactiveEnergy: Long = 0L,
  ) : ClusterStruct {
    /**
     * Tags 0x0 to 0x6 here must stay in step with getFieldValueById, read and write below.
     */
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      energy("energy", 0x0u, "Long", Type.Long, false, false),
      startTimestamp("startTimestamp", 0x1u, "UInt", Type.UInt, false, false),
      endTimestamp("endTimestamp", 0x2u, "UInt", Type.UInt, false, false),
      startSystime("startSystime", 0x3u, "ULong", Type.ULong, false, false),
      endSystime("endSystime", 0x4u, "ULong", Type.ULong, false, false),
      apparentEnergy("apparentEnergy", 0x5u, "Long", Type.Long, false, false),
      reactiveEnergy("reactiveEnergy", 0x6u, "Long", Type.Long, false, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * This returns plain values, since no field is optional. Tags past 0x6 give null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> energy
        0x1u -> startTimestamp
        0x2u -> endTimestamp
        0x3u -> startSystime
        0x4u -> endSystime
        0x5u -> apparentEnergy
        0x6u -> reactiveEnergy
        else -> null
      }

    override fun equals(other: Any?): Boolean =
      other is EnergyMeasurementStruct && energy == other.energy && startTimestamp == other.startTimestamp && endTimestamp == other.endTimestamp && startSystime == other.startSystime && endSystime == other.endSystime && apparentEnergy == other.apparentEnergy && reactiveEnergy == other.reactiveEnergy

    override fun hashCode(): Int = listOf<Any?>(energy, startTimestamp, endTimestamp, startSystime, endSystime, apparentEnergy, reactiveEnergy).hashCode()

    override fun toString(): String =
      "EnergyMeasurementStruct(energy=$energy, startTimestamp=$startTimestamp, endTimestamp=$endTimestamp, startSystime=$startSystime, endSystime=$endSystime, apparentEnergy=$apparentEnergy, reactiveEnergy=$reactiveEnergy)"

    companion object Adapter : StructAdapter<EnergyMeasurementStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Every field must be in the map with its exact boxed type, Long, UInt or ULong. A
          // missing key, or for example an Int where a Long is expected, makes the cast throw.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            EnergyMeasurementStruct(fields[StructFields.energy] as Long, fields[StructFields.startTimestamp] as UInt, fields[StructFields.endTimestamp] as UInt, fields[StructFields.startSystime] as ULong, fields[StructFields.endSystime] as ULong, fields[StructFields.apparentEnergy] as Long, fields[StructFields.reactiveEnergy] as Long)
        }

      /**
       * Each field is read with get, as a required value, at its tag from 0x0 to 0x6.
       */
      override fun read(reader: ClusterPayloadReader): EnergyMeasurementStruct {
        val clusterPayload = reader.readPayload()
        return EnergyMeasurementStruct(
          energy = clusterPayload.long.get(0x0u, "Energy"),
          startTimestamp = clusterPayload.uint.get(0x1u, "StartTimestamp"),
          endTimestamp = clusterPayload.uint.get(0x2u, "EndTimestamp"),
          startSystime = clusterPayload.ulong.get(0x3u, "StartSystime"),
          endSystime = clusterPayload.ulong.get(0x4u, "EndSystime"),
          apparentEnergy = clusterPayload.long.get(0x5u, "ApparentEnergy"),
          reactiveEnergy = clusterPayload.long.get(0x6u, "ReactiveEnergy"),
        )
      }

      /**
       * All seven fields are always written, with no presence checks, so the payload carries every
       * tag from 0x0 to 0x6.
       */
      override fun write(writer: ClusterPayloadWriter, value: EnergyMeasurementStruct) {
        writer.long.write(0x0u, value.energy)
        writer.uint.write(0x1u, value.startTimestamp)
        writer.uint.write(0x2u, value.endTimestamp)
        writer.ulong.write(0x3u, value.startSystime)
        writer.ulong.write(0x4u, value.endSystime)
        writer.long.write(0x5u, value.apparentEnergy)
        writer.long.write(0x6u, value.reactiveEnergy)
      }
    }
  }

  /**
   * rangeMin and rangeMax are required. The percent and fixed fields are optional but cannot hold
   * null, unlike those of CumulativeEnergyResetStruct, so each is either absent or present with a
   * value.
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
     * The optional fields are marked non-nullable here, which matches their OptionalValue types
     * that have no null inside.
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
     * Optional fields come back as their OptionalValue wrappers. Tags past 0x7 give null.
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

          // Every key must be present, including the six optional fields, which need an
          // OptionalValue even when absent; otherwise the cast throws.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            MeasurementAccuracyRangeStruct(fields[StructFields.rangeMin] as Long, fields[StructFields.rangeMax] as Long, fields[StructFields.percentMax] as OptionalValue<UShort>, fields[StructFields.percentMin] as OptionalValue<UShort>, fields[StructFields.percentTypical] as OptionalValue<UShort>, fields[StructFields.fixedMax] as OptionalValue<ULong>, fields[StructFields.fixedMin] as OptionalValue<ULong>, fields[StructFields.fixedTypical] as OptionalValue<ULong>)
        }

      /**
       * getOptional gives absent for a missing tag, while the two range bounds use get as required
       * values.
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
       * The bounds are always written, and each optional field only when present. A struct built
       * with only rangeMin and rangeMax therefore writes tags 0x0 and 0x1 alone.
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
   * Holds one measurement type with its bounds and a list of range structs. The defaults are
   * Unspecified, false, zeros and an empty list.
   */
  class MeasurementAccuracyStruct(
    val measurementType: MeasurementTypeEnum = MeasurementTypeEnum.Unspecified,
    val measured: Boolean = false,
    val minMeasuredValue: Long = 0L,
    val maxMeasuredValue: Long = 0L,
    val accuracyRanges: List<MeasurementAccuracyRangeStruct> = listOf(),
  ) : ClusterStruct {
    /**
     * accuracyRanges is the only list field here, so it alone has isList true, and its items are
     * MeasurementAccuracyRangeStruct values.
     */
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

    override fun hashCode(): Int = listOf<Any?>(measurementType, measured, minMeasuredValue, maxMeasuredValue, accuracyRanges).hashCode()

    override fun toString(): String =
      "MeasurementAccuracyStruct(measurementType=$measurementType, measured=$measured, minMeasuredValue=$minMeasuredValue, maxMeasuredValue=$maxMeasuredValue, accuracyRanges=$accuracyRanges)"

    companion object Adapter : StructAdapter<MeasurementAccuracyStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            MeasurementAccuracyStruct(fields[StructFields.measurementType] as MeasurementTypeEnum, fields[StructFields.measured] as Boolean, fields[StructFields.minMeasuredValue] as Long, fields[StructFields.maxMeasuredValue] as Long, fields[StructFields.accuracyRanges] as List<MeasurementAccuracyRangeStruct>)
        }

      /**
       * The map passed to readPayload tells the reader to decode tag 0x4 with the range struct
       * adapter, the same adapter getList uses below. measurementType is decoded through the enum
       * adapter.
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
       * The five fields are written in tag order, and the range list goes through the range
       * adapter. writeList is called even when the list is empty.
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
   * A read-only view of every attribute. The six measurement values are nullable, while the global
   * lists, featureMap and clusterRevision always hold a value.
   */
  interface Attributes : ClusterStruct {
    val accuracy: MeasurementAccuracyStruct?
    val cumulativeEnergyImported: EnergyMeasurementStruct?
    val cumulativeEnergyExported: EnergyMeasurementStruct?
    val periodicEnergyImported: EnergyMeasurementStruct?
    val periodicEnergyExported: EnergyMeasurementStruct?
    val cumulativeEnergyReset: CumulativeEnergyResetStruct?
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort

    /**
     * All implementations share the descriptor from ElectricalEnergyMeasurement.Attribute.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = ElectricalEnergyMeasurement.Attribute.structDescriptor

    /**
     * The tags are the same as in the Attribute enum. 0xfffa, or any other unlisted tag, gives
     * null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> accuracy
        0x1u -> cumulativeEnergyImported
        0x2u -> cumulativeEnergyExported
        0x3u -> periodicEnergyImported
        0x4u -> periodicEnergyExported
        0x5u -> cumulativeEnergyReset
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        else -> null
      }

    companion object Adapter : StructAdapter<Attributes> {
      /**
       * Unwrapping with the cluster id has to come before readPayload. The map tells the reader
       * which adapter decodes each struct-valued tag from 0x0 to 0x5.
       */
      override fun read(reader: ClusterPayloadReader): Attributes {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload(mapOf(0x0u to MeasurementAccuracyStruct.Adapter, 0x1u to EnergyMeasurementStruct.Adapter, 0x2u to EnergyMeasurementStruct.Adapter, 0x3u to EnergyMeasurementStruct.Adapter, 0x4u to EnergyMeasurementStruct.Adapter, 0x5u to CumulativeEnergyResetStruct.Adapter))
        // The attribute list is rebuilt from the attributes present with a value, or present as null where the attribute is nullable.
        val attributeList = mutableListOf<UInt>()
        // Unlike the five attributes after it, accuracy is listed only when present with a
        // non-null value. When present as null, it stays out of attributeList and is returned as
        // null.
        val accuracy: MeasurementAccuracyStruct? = clusterPayload.struct(MeasurementAccuracyStruct.Adapter) { MeasurementAccuracyStruct() }.getOptionalNullable(0x0u, "Accuracy").let {
          if (it.isPresent && it.value != null) attributeList.add(0x0u)
          it.getOrNull()
        }
        // A present null still adds 0x1, so supports(cumulativeEnergyImported) is true even though
        // the value is null. If the tag is absent, it is left out.
        val cumulativeEnergyImported: EnergyMeasurementStruct? = clusterPayload.struct(EnergyMeasurementStruct.Adapter) { EnergyMeasurementStruct() }.getOptionalNullable(0x1u, "CumulativeEnergyImported").let {
          if (it.isPresent) attributeList.add(0x1u)
          it.getOrNull()
        }
        val cumulativeEnergyExported: EnergyMeasurementStruct? = clusterPayload.struct(EnergyMeasurementStruct.Adapter) { EnergyMeasurementStruct() }.getOptionalNullable(0x2u, "CumulativeEnergyExported").let {
          if (it.isPresent) attributeList.add(0x2u)
          it.getOrNull()
        }
        val periodicEnergyImported: EnergyMeasurementStruct? = clusterPayload.struct(EnergyMeasurementStruct.Adapter) { EnergyMeasurementStruct() }.getOptionalNullable(0x3u, "PeriodicEnergyImported").let {
          if (it.isPresent) attributeList.add(0x3u)
          it.getOrNull()
        }
        val periodicEnergyExported: EnergyMeasurementStruct? = clusterPayload.struct(EnergyMeasurementStruct.Adapter) { EnergyMeasurementStruct() }.getOptionalNullable(0x4u, "PeriodicEnergyExported").let {
          if (it.isPresent) attributeList.add(0x4u)
          it.getOrNull()
        }
        val cumulativeEnergyReset: CumulativeEnergyResetStruct? = clusterPayload.struct(CumulativeEnergyResetStruct.Adapter) { CumulativeEnergyResetStruct() }.getOptionalNullable(0x5u, "CumulativeEnergyReset").let {
          if (it.isPresent) attributeList.add(0x5u)
          it.getOrNull()
        }
        // The command lists, featureMap and clusterRevision are read as required values, and each
        // tag is added after its read without any check.
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // The payload's own attributeList is not read here; its tag is simply added. If only
        // cumulativeEnergyImported was present among the optional attributes, the result is 0x1
        // plus the five global tags.
        attributeList.add(0xfffbu)
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        // The result is an AttributesImpl, so it compares equal to any Attributes holding the same
        // values.
        return AttributesImpl(accuracy, cumulativeEnergyImported, cumulativeEnergyExported, periodicEnergyImported, periodicEnergyExported, cumulativeEnergyReset, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      /**
       * The payload is wrapped with the cluster id before any field is written, mirroring the
       * unwrap in read.
       */
      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(id)
        // Without strict validation, all six measurement attributes are written, nulls included.
        // With it, only those whose tags are in attributeList are written, so a value read with
        // accuracy null writes nothing at tag 0x0.
        if (!writer.strictOperationValidation || value.attributeList.contains(0x0u)) {
          writer.struct(MeasurementAccuracyStruct.Adapter).write(0x0u, value.accuracy)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1u)) {
          writer.struct(EnergyMeasurementStruct.Adapter).write(0x1u, value.cumulativeEnergyImported)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x2u)) {
          writer.struct(EnergyMeasurementStruct.Adapter).write(0x2u, value.cumulativeEnergyExported)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x3u)) {
          writer.struct(EnergyMeasurementStruct.Adapter).write(0x3u, value.periodicEnergyImported)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x4u)) {
          writer.struct(EnergyMeasurementStruct.Adapter).write(0x4u, value.periodicEnergyExported)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x5u)) {
          writer.struct(CumulativeEnergyResetStruct.Adapter).write(0x5u, value.cumulativeEnergyReset)
        }
        // The global attributes are always written, whatever the strict setting. attributeList is
        // written exactly as it stands in the value.
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(Feature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * An open value holder for Attributes. The default attributeList names all eleven tags, so a
   * default instance reports every attribute as supported even though the six measurement values
   * are null.
   */
  open class AttributesImpl(
    override val accuracy: MeasurementAccuracyStruct? = null,
    override val cumulativeEnergyImported: EnergyMeasurementStruct? = null,
    override val cumulativeEnergyExported: EnergyMeasurementStruct? = null,
    override val periodicEnergyImported: EnergyMeasurementStruct? = null,
    override val periodicEnergyExported: EnergyMeasurementStruct? = null,
    override val cumulativeEnergyReset: CumulativeEnergyResetStruct? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0x0u,0x1u,0x2u,0x3u,0x4u,0x5u,0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Copies each property of any Attributes, so wrapping another implementation keeps its
     * attributeList as it is.
     */
    constructor(other: Attributes) : this(other.accuracy, other.cumulativeEnergyImported, other.cumulativeEnergyExported, other.periodicEnergyImported, other.periodicEnergyExported, other.cumulativeEnergyReset, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    /**
     * Returns a new instance with the given properties replaced. attributeList is not adjusted, so
     * setting accuracy to null still leaves 0x0 in the list.
     */
    fun copy(
      accuracy: MeasurementAccuracyStruct? = this.accuracy,
      cumulativeEnergyImported: EnergyMeasurementStruct? = this.cumulativeEnergyImported,
      cumulativeEnergyExported: EnergyMeasurementStruct? = this.cumulativeEnergyExported,
      periodicEnergyImported: EnergyMeasurementStruct? = this.periodicEnergyImported,
      periodicEnergyExported: EnergyMeasurementStruct? = this.periodicEnergyExported,
      cumulativeEnergyReset: CumulativeEnergyResetStruct? = this.cumulativeEnergyReset,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(accuracy, cumulativeEnergyImported, cumulativeEnergyExported, periodicEnergyImported, periodicEnergyExported, cumulativeEnergyReset, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    /**
     * Accepts any Attributes, not only AttributesImpl, and compares all eleven properties, with
     * the lists compared by content.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Attributes) return false
      if (accuracy != other.accuracy) return false
      if (cumulativeEnergyImported != other.cumulativeEnergyImported) return false
      if (cumulativeEnergyExported != other.cumulativeEnergyExported) return false
      if (periodicEnergyImported != other.periodicEnergyImported) return false
      if (periodicEnergyExported != other.periodicEnergyExported) return false
      if (cumulativeEnergyReset != other.cumulativeEnergyReset) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    /**
     * The hash is built from the same eleven values as equals, in the same order, so equal
     * instances hash alike.
     */
    override fun hashCode(): Int = listOf<Any?>(accuracy, cumulativeEnergyImported, cumulativeEnergyExported, periodicEnergyImported, periodicEnergyExported, cumulativeEnergyReset, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    override fun toString(): String =
      "ElectricalEnergyMeasurement(accuracy=$accuracy, cumulativeEnergyImported=$cumulativeEnergyImported, cumulativeEnergyExported=$cumulativeEnergyExported, periodicEnergyImported=$periodicEnergyImported, periodicEnergyExported=$periodicEnergyExported, cumulativeEnergyReset=$cumulativeEnergyReset, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  /**
   * Payload of event 0x0. Its two nullable measurements are exposed through the event's field
   * descriptor at tags 0x0 and 0x1.
   */
  interface CumulativeEnergyMeasured : ClusterStruct {
    val energyImported: EnergyMeasurementStruct?
    val energyExported: EnergyMeasurementStruct?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = ElectricalEnergyMeasurement.CumulativeEnergyMeasuredEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> energyImported
        0x1u -> energyExported
        else -> null
      }
  }

  class CumulativeEnergyMeasuredImpl(
    override val energyImported: EnergyMeasurementStruct? = null,
    override val energyExported: EnergyMeasurementStruct? = null,
  ) : CumulativeEnergyMeasured {
    /**
     * Compares against any CumulativeEnergyMeasured, which includes an event object that delegates
     * to one.
     */
    override fun equals(other: Any?): Boolean =
      other is CumulativeEnergyMeasured && energyImported == other.energyImported && energyExported == other.energyExported

    override fun hashCode(): Int = listOf<Any?>(energyImported, energyExported).hashCode()

    override fun toString(): String = "CumulativeEnergyMeasured(energyImported=$energyImported, energyExported=$energyExported)"

    companion object Adapter : StructAdapter<CumulativeEnergyMeasured> {
      /**
       * Event 0x0 of this cluster. The event class turns this into its eventId string, and read
       * and write wrap payloads in it.
       */
      val id: ScopedEventId = ScopedEventId(ElectricalEnergyMeasurementTrait.id, 0x0u)

      /**
       * The event id is unwrapped first. Both fields use getNullable, so a null at either tag
       * gives a null measurement.
       */
      override fun read(reader: ClusterPayloadReader): CumulativeEnergyMeasured {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload(mapOf(0x0u to EnergyMeasurementStruct.Adapter, 0x1u to EnergyMeasurementStruct.Adapter))
        return CumulativeEnergyMeasuredImpl(
          energyImported = clusterPayload.struct(EnergyMeasurementStruct.Adapter) { EnergyMeasurementStruct() }.getNullable(0x0u, "EnergyImported"),
          energyExported = clusterPayload.struct(EnergyMeasurementStruct.Adapter) { EnergyMeasurementStruct() }.getNullable(0x1u, "EnergyExported"),
        )
      }

      /**
       * Both tags are always written after wrapping with the event id, even when they hold null.
       */
      override fun write(writer: ClusterPayloadWriter, value: CumulativeEnergyMeasured) {
        writer.wrapPayload(id)
        writer.struct(EnergyMeasurementStruct.Adapter).write(0x0u, value.energyImported)
        writer.struct(EnergyMeasurementStruct.Adapter).write(0x1u, value.energyExported)
      }
    }
  }

  /**
   * Same shape as CumulativeEnergyMeasured, but the descriptor comes from
   * PeriodicEnergyMeasuredEvent.
   */
  interface PeriodicEnergyMeasured : ClusterStruct {
    val energyImported: EnergyMeasurementStruct?
    val energyExported: EnergyMeasurementStruct?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = ElectricalEnergyMeasurement.PeriodicEnergyMeasuredEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> energyImported
        0x1u -> energyExported
        else -> null
      }
  }

  class PeriodicEnergyMeasuredImpl(
    override val energyImported: EnergyMeasurementStruct? = null,
    override val energyExported: EnergyMeasurementStruct? = null,
  ) : PeriodicEnergyMeasured {
    /**
     * Accepts any PeriodicEnergyMeasured. A CumulativeEnergyMeasuredImpl with the same values is
     * never equal, because it is not that type.
     */
    override fun equals(other: Any?): Boolean =
      other is PeriodicEnergyMeasured && energyImported == other.energyImported && energyExported == other.energyExported

    override fun hashCode(): Int = listOf<Any?>(energyImported, energyExported).hashCode()

    override fun toString(): String = "PeriodicEnergyMeasured(energyImported=$energyImported, energyExported=$energyExported)"

    companion object Adapter : StructAdapter<PeriodicEnergyMeasured> {
      /**
       * Event 0x1 of this cluster, distinct from the cumulative event's 0x0. read and write wrap
       * payloads in it.
       */
      val id: ScopedEventId = ScopedEventId(ElectricalEnergyMeasurementTrait.id, 0x1u)

      /**
       * Both measurements are read with getNullable after unwrapping, as in the cumulative
       * adapter.
       */
      override fun read(reader: ClusterPayloadReader): PeriodicEnergyMeasured {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload(mapOf(0x0u to EnergyMeasurementStruct.Adapter, 0x1u to EnergyMeasurementStruct.Adapter))
        return PeriodicEnergyMeasuredImpl(
          energyImported = clusterPayload.struct(EnergyMeasurementStruct.Adapter) { EnergyMeasurementStruct() }.getNullable(0x0u, "EnergyImported"),
          energyExported = clusterPayload.struct(EnergyMeasurementStruct.Adapter) { EnergyMeasurementStruct() }.getNullable(0x1u, "EnergyExported"),
        )
      }

      /**
       * Both tags are written even when null, after wrapping with event id 0x1.
       */
      override fun write(writer: ClusterPayloadWriter, value: PeriodicEnergyMeasured) {
        writer.wrapPayload(id)
        writer.struct(EnergyMeasurementStruct.Adapter).write(0x0u, value.energyImported)
        writer.struct(EnergyMeasurementStruct.Adapter).write(0x1u, value.energyExported)
      }
    }
  }
}
