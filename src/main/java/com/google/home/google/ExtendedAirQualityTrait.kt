/*
 * Holds the trait's data model and its wire codec. Attributes.Adapter.read unwraps a cluster
 * payload into an AttributesImpl and rebuilds attributeList from what the payload carried; write
 * turns any Attributes back into a payload. The event adapters do the same for the two event
 * structs. The enums, the Feature bitmap and the structs point back to descriptors in
 * ExtendedAirQuality, and the factory there registers the enum and bitmap adapters defined here.
 * Tags and masks must match across the adapters, getFieldValueById and those descriptors.
 */
package com.google.home.google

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

/**
 * Data model of the Google trait ExtendedAirQuality (0x6006fe21). The trait has no public specification: the cluster
 * id, attribute, command and event ids, field tags and enum values are numbered in this file, in the
 * order of their declarations.
 */
@OptIn(HomeExperimentalGenericApi::class)
object ExtendedAirQualityTrait {
  /**
   * All adapters here wrap and unwrap payloads with this id, and both event ids are scoped under
   * it. The enums and Feature build their traitId from the same number, so a change has to be made
   * in every one of these places.
   */
  val id: ClusterId = ClusterId(0x6006fe21u, "ExtendedAirQuality")

  // No entries of this enum are known: every value reads as UnknownValue.
  enum class AirQualityLevel(
    override val value: ULong,
    override val traitId: String = ClusterId(0x6006fe21u).traitId,
    override val typeName: String = "AirQualityLevel",
  ) : ClusterEnum {
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "AirQualityLevel"
        // Descriptor values come from entries, so they track the enum's declared values just as
        // the adapter does.
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * Built from values(), so any entry added to the enum becomes decodable by this adapter with
       * no other change.
       */
      val adapter: EnumAdapter<AirQualityLevel> = EnumAdapter(values())
    }
  }

  // No entries of this enum are known: every value reads as UnknownValue.
  enum class MeasurementLocation(
    override val value: ULong,
    override val traitId: String = ClusterId(0x6006fe21u).traitId,
    override val typeName: String = "MeasurementLocation",
  ) : ClusterEnum {
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "MeasurementLocation"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      val adapter: EnumAdapter<MeasurementLocation> = EnumAdapter(values())
    }
  }

  /**
   * Eleven independent flags, all false by default; as a data class it compares and hashes by
   * those flags.
   */
  data class Feature(
    val indoorFair: Boolean = false,
    val indoorModerate: Boolean = false,
    val indoorVeryPoor: Boolean = false,
    val indoorExtremelyPoor: Boolean = false,
    val outdoorFair: Boolean = false,
    val outdoorModerate: Boolean = false,
    val outdoorVeryPoor: Boolean = false,
    val outdoorExtremelyPoor: Boolean = false,
    val numeric: Boolean = false,
    val indoorNumeric: Boolean = false,
    val outdoorNumeric: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x6006fe21u).traitId, "Feature") {
    /**
     * Goes through the companion adapter's bitmap, so the raw value carries the same masks that
     * adapter sets.
     */
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          // Each flag owns one bit, doubling from 0x1 to 0x400 in declaration order. For example,
          // Feature(indoorFair = true, numeric = true) sets masks 0x1 and 0x100 and leaves the
          // other nine clear.
          override fun toRaw(value: Feature): Bitmap =
            MutableBitmap().apply {
              set(0x1uL, value.indoorFair)
              set(0x2uL, value.indoorModerate)
              set(0x4uL, value.indoorVeryPoor)
              set(0x8uL, value.indoorExtremelyPoor)
              set(0x10uL, value.outdoorFair)
              set(0x20uL, value.outdoorModerate)
              set(0x40uL, value.outdoorVeryPoor)
              set(0x80uL, value.outdoorExtremelyPoor)
              set(0x100uL, value.numeric)
              set(0x200uL, value.indoorNumeric)
              set(0x400uL, value.outdoorNumeric)
            }

          // Arguments are passed by position, so their order must follow the constructor's
          // parameter order. Bits outside the eleven masks are not read.
          override fun toRuntime(value: Bitmap): Feature =
            Feature(value.get(0x1uL), value.get(0x2uL), value.get(0x4uL), value.get(0x8uL), value.get(0x10uL), value.get(0x20uL), value.get(0x40uL), value.get(0x80uL), value.get(0x100uL), value.get(0x200uL), value.get(0x400uL))
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          // Names and masks must match the adapter above, so that generic tools label the same
          // bits the adapter sets.
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x1uL to EnumEntry("IndoorFair"), 0x2uL to EnumEntry("IndoorModerate"), 0x4uL to EnumEntry("IndoorVeryPoor"), 0x8uL to EnumEntry("IndoorExtremelyPoor"), 0x10uL to EnumEntry("OutdoorFair"), 0x20uL to EnumEntry("OutdoorModerate"), 0x40uL to EnumEntry("OutdoorVeryPoor"), 0x80uL to EnumEntry("OutdoorExtremelyPoor"), 0x100uL to EnumEntry("Numeric"), 0x200uL to EnumEntry("IndoorNumeric"), 0x400uL to EnumEntry("OutdoorNumeric"))
        }
    }
  }

  /**
   * The eight measurement attributes are nullable because the reader treats them as optional; the
   * five global attributes are always read.
   */
  interface Attributes : ClusterStruct {
    val measuredValue: Int?
    val indoorMeasuredValue: Int?
    val outdoorMeasuredValue: Int?
    val indoorAirQuality: AirQualityLevel?
    val outdoorAirQuality: AirQualityLevel?
    val minMeasuredValue: Int?
    val maxMeasuredValue: Int?
    val tolerance: Int?
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = ExtendedAirQuality.Attribute.structDescriptor

    /**
     * Returns null both for an unknown tag and for a known attribute whose value is null, so
     * callers cannot tell the two apart.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> measuredValue
        0x1u -> indoorMeasuredValue
        0x2u -> outdoorMeasuredValue
        0x3u -> indoorAirQuality
        0x4u -> outdoorAirQuality
        0x5u -> minMeasuredValue
        0x6u -> maxMeasuredValue
        0x7u -> tolerance
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        else -> null
      }

    /**
     * Reads and writes the attribute struct for the whole trait; the factory in ExtendedAirQuality
     * receives this adapter to decode attribute payloads.
     */
    companion object Adapter : StructAdapter<Attributes> {
      override fun read(reader: ClusterPayloadReader): Attributes {
        // Each adapter here unwraps with its own id before readPayload, and wraps with that same
        // id before writing any field.
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        // The attribute list is rebuilt from the attributes present with a value.
        val attributeList = mutableListOf<UInt>()
        // getOptionalNullable keeps absent apart from present-but-null. The tag joins
        // attributeList only when the value is present and non-null, so a payload carrying
        // MeasuredValue as null still leaves measuredValue null and 0x0u unlisted.
        val measuredValue: Int? = clusterPayload.int.getOptionalNullable(0x0u, "MeasuredValue").let {
          if (it.isPresent && it.value != null) attributeList.add(0x0u)
          it.getOrNull()
        }
        val indoorMeasuredValue: Int? = clusterPayload.int.getOptionalNullable(0x1u, "IndoorMeasuredValue").let {
          if (it.isPresent && it.value != null) attributeList.add(0x1u)
          it.getOrNull()
        }
        val outdoorMeasuredValue: Int? = clusterPayload.int.getOptionalNullable(0x2u, "OutdoorMeasuredValue").let {
          if (it.isPresent && it.value != null) attributeList.add(0x2u)
          it.getOrNull()
        }
        val indoorAirQuality: AirQualityLevel? = clusterPayload.enum(AirQualityLevel.adapter).getOptionalNullable(0x3u, "IndoorAirQuality").let {
          if (it.isPresent && it.value != null) attributeList.add(0x3u)
          it.getOrNull()
        }
        val outdoorAirQuality: AirQualityLevel? = clusterPayload.enum(AirQualityLevel.adapter).getOptionalNullable(0x4u, "OutdoorAirQuality").let {
          if (it.isPresent && it.value != null) attributeList.add(0x4u)
          it.getOrNull()
        }
        val minMeasuredValue: Int? = clusterPayload.int.getOptionalNullable(0x5u, "MinMeasuredValue").let {
          if (it.isPresent && it.value != null) attributeList.add(0x5u)
          it.getOrNull()
        }
        val maxMeasuredValue: Int? = clusterPayload.int.getOptionalNullable(0x6u, "MaxMeasuredValue").let {
          if (it.isPresent && it.value != null) attributeList.add(0x6u)
          it.getOrNull()
        }
        val tolerance: Int? = clusterPayload.int.getOptionalNullable(0x7u, "Tolerance").let {
          if (it.isPresent && it.value != null) attributeList.add(0x7u)
          it.getOrNull()
        }
        // The global attributes are read with get and getList rather than optional reads, and
        // their tags are added unconditionally.
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // attributeList itself is never read from the payload, yet its tag is always listed. With
        // only MeasuredValue and Tolerance present, the result is 0x0, 0x7, 0xfff8, 0xfff9,
        // 0xfffb, 0xfffc, 0xfffd.
        attributeList.add(0xfffbu)
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        // clusterRevision is a UShort, so the stored revision ranges from 0 to 65535.
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        // Passes the rebuilt list; no attribute list is taken from the payload.
        return AttributesImpl(measuredValue, indoorMeasuredValue, outdoorMeasuredValue, indoorAirQuality, outdoorAirQuality, minMeasuredValue, maxMeasuredValue, tolerance, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      /**
       * Write mirrors read. The eight measurement attributes are gated by attributeList only when
       * the writer validates strictly, and the five global attributes are written every time.
       */
      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(id)
        // Without strict validation, measuredValue is written even when null. With it, a value
        // whose attributeList lacks 0x0u has measuredValue left out.
        if (!writer.strictOperationValidation || value.attributeList.contains(0x0u)) {
          writer.int.write(0x0u, value.measuredValue)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1u)) {
          writer.int.write(0x1u, value.indoorMeasuredValue)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x2u)) {
          writer.int.write(0x2u, value.outdoorMeasuredValue)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x3u)) {
          writer.enum(AirQualityLevel.adapter).write(0x3u, value.indoorAirQuality)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x4u)) {
          writer.enum(AirQualityLevel.adapter).write(0x4u, value.outdoorAirQuality)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x5u)) {
          writer.int.write(0x5u, value.minMeasuredValue)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x6u)) {
          writer.int.write(0x6u, value.maxMeasuredValue)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x7u)) {
          writer.int.write(0x7u, value.tolerance)
        }
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        // Writes the list held by the value as is, not one rebuilt from which fields are non-null.
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(Feature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * Plain holder of the thirteen attribute values. Defaults leave every measurement null and both
   * command lists empty, but attributeList names all thirteen tags. Supports therefore returns
   * true for each attribute, and a strict write still emits all eight measurements, nulls
   * included. clusterRevision defaults to 0.
   */
  open class AttributesImpl(
    override val measuredValue: Int? = null,
    override val indoorMeasuredValue: Int? = null,
    override val outdoorMeasuredValue: Int? = null,
    override val indoorAirQuality: AirQualityLevel? = null,
    override val outdoorAirQuality: AirQualityLevel? = null,
    override val minMeasuredValue: Int? = null,
    override val maxMeasuredValue: Int? = null,
    override val tolerance: Int? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0x0u,0x1u,0x2u,0x3u,0x4u,0x5u,0x6u,0x7u,0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Builds an AttributesImpl from any Attributes implementation, property by property, for
     * example to gain access to copy.
     */
    constructor(other: Attributes) : this(other.measuredValue, other.indoorMeasuredValue, other.outdoorMeasuredValue, other.indoorAirQuality, other.outdoorAirQuality, other.minMeasuredValue, other.maxMeasuredValue, other.tolerance, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    /**
     * copy keeps attributeList unless it is passed. So copy(measuredValue = 5) on a value whose
     * list lacks 0x0u still has measuredValue skipped by a strict write, and an
     * ExtendedAirQualityImpl over it reports measuredValue as unsupported.
     */
    fun copy(
      measuredValue: Int? = this.measuredValue,
      indoorMeasuredValue: Int? = this.indoorMeasuredValue,
      outdoorMeasuredValue: Int? = this.outdoorMeasuredValue,
      indoorAirQuality: AirQualityLevel? = this.indoorAirQuality,
      outdoorAirQuality: AirQualityLevel? = this.outdoorAirQuality,
      minMeasuredValue: Int? = this.minMeasuredValue,
      maxMeasuredValue: Int? = this.maxMeasuredValue,
      tolerance: Int? = this.tolerance,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(measuredValue, indoorMeasuredValue, outdoorMeasuredValue, indoorAirQuality, outdoorAirQuality, minMeasuredValue, maxMeasuredValue, tolerance, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    /**
     * Accepts any Attributes, not only AttributesImpl, and compares all thirteen properties in
     * turn, lists by content.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Attributes) return false
      if (measuredValue != other.measuredValue) return false
      if (indoorMeasuredValue != other.indoorMeasuredValue) return false
      if (outdoorMeasuredValue != other.outdoorMeasuredValue) return false
      if (indoorAirQuality != other.indoorAirQuality) return false
      if (outdoorAirQuality != other.outdoorAirQuality) return false
      if (minMeasuredValue != other.minMeasuredValue) return false
      if (maxMeasuredValue != other.maxMeasuredValue) return false
      if (tolerance != other.tolerance) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    /**
     * Hashes the same thirteen values that equals compares, so equal instances hash alike.
     */
    override fun hashCode(): Int = listOf<Any?>(measuredValue, indoorMeasuredValue, outdoorMeasuredValue, indoorAirQuality, outdoorAirQuality, minMeasuredValue, maxMeasuredValue, tolerance, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    /**
     * ExtendedAirQualityImpl.toString returns this text as well.
     */
    override fun toString(): String =
      "ExtendedAirQuality(measuredValue=$measuredValue, indoorMeasuredValue=$indoorMeasuredValue, outdoorMeasuredValue=$outdoorMeasuredValue, indoorAirQuality=$indoorAirQuality, outdoorAirQuality=$outdoorAirQuality, minMeasuredValue=$minMeasuredValue, maxMeasuredValue=$maxMeasuredValue, tolerance=$tolerance, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  /**
   * Payload of the AirQuality event; each field is nullable and is read without presence tracking.
   */
  interface AirQuality : ClusterStruct {
    val priority: Int?
    val triggeredDeviceId: String?
    val levelValue: AirQualityLevel?
    val location: MeasurementLocation?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = ExtendedAirQuality.AirQualityEvent.EventFields.structDescriptor

    /**
     * Tags 0x0 to 0x3 match AirQualityImpl.Adapter and AirQualityEvent.EventFields; other tags
     * give null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> priority
        0x1u -> triggeredDeviceId
        0x2u -> levelValue
        0x3u -> location
        else -> null
      }
  }

  /**
   * Default arguments let any field be left out, and that field then holds null.
   */
  class AirQualityImpl(
    override val priority: Int? = null,
    override val triggeredDeviceId: String? = null,
    override val levelValue: AirQualityLevel? = null,
    override val location: MeasurementLocation? = null,
  ) : AirQuality {
    /**
     * Compares against any AirQuality, field by field; hashCode uses the same four fields.
     */
    override fun equals(other: Any?): Boolean =
      other is AirQuality && priority == other.priority && triggeredDeviceId == other.triggeredDeviceId && levelValue == other.levelValue && location == other.location

    override fun hashCode(): Int = listOf<Any?>(priority, triggeredDeviceId, levelValue, location).hashCode()

    override fun toString(): String = "AirQuality(priority=$priority, triggeredDeviceId=$triggeredDeviceId, levelValue=$levelValue, location=$location)"

    companion object Adapter : StructAdapter<AirQuality> {
      /**
       * Event 0x0 within the cluster. Its text form becomes AirQualityEvent.eventId, and read and
       * write use it to unwrap and wrap payloads.
       */
      val id: ScopedEventId = ScopedEventId(ExtendedAirQualityTrait.id, 0x0u)

      /**
       * Every field is read with getNullable, and unlike attribute reading, nothing records which
       * fields were present.
       */
      override fun read(reader: ClusterPayloadReader): AirQuality {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return AirQualityImpl(
          priority = clusterPayload.int.getNullable(0x0u, "Priority"),
          triggeredDeviceId = clusterPayload.string.getNullable(0x1u, "TriggeredDeviceId"),
          levelValue = clusterPayload.enum(AirQualityLevel.adapter).getNullable(0x2u, "LevelValue"),
          location = clusterPayload.enum(MeasurementLocation.adapter).getNullable(0x3u, "Location"),
        )
      }

      /**
       * All four fields are written each time, null ones included, with no strict-validation
       * check.
       */
      override fun write(writer: ClusterPayloadWriter, value: AirQuality) {
        writer.wrapPayload(id)
        writer.int.write(0x0u, value.priority)
        writer.string.write(0x1u, value.triggeredDeviceId)
        writer.enum(AirQualityLevel.adapter).write(0x2u, value.levelValue)
        writer.enum(MeasurementLocation.adapter).write(0x3u, value.location)
      }
    }
  }

  /**
   * Payload of the AirQualitySensorError event, with the same nullable pattern as AirQuality.
   */
  interface AirQualitySensorError : ClusterStruct {
    val priority: Int?
    val errorCode: String?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = ExtendedAirQuality.AirQualitySensorErrorEvent.EventFields.structDescriptor

    /**
     * Tags must match AirQualitySensorErrorImpl.Adapter and the event's EventFields; other tags
     * give null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> priority
        0x1u -> errorCode
        else -> null
      }
  }

  class AirQualitySensorErrorImpl(
    override val priority: Int? = null,
    override val errorCode: String? = null,
  ) : AirQualitySensorError {
    /**
     * Compares against any AirQualitySensorError; hashCode hashes the same two fields.
     */
    override fun equals(other: Any?): Boolean =
      other is AirQualitySensorError && priority == other.priority && errorCode == other.errorCode

    override fun hashCode(): Int = listOf<Any?>(priority, errorCode).hashCode()

    override fun toString(): String = "AirQualitySensorError(priority=$priority, errorCode=$errorCode)"

    companion object Adapter : StructAdapter<AirQualitySensorError> {
      /**
       * Event 0x1 within the cluster; AirQualitySensorErrorEvent takes its eventId from this
       * value.
       */
      val id: ScopedEventId = ScopedEventId(ExtendedAirQualityTrait.id, 0x1u)

      /**
       * Reads both fields with getNullable, so nothing records which fields were present.
       */
      override fun read(reader: ClusterPayloadReader): AirQualitySensorError {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return AirQualitySensorErrorImpl(
          priority = clusterPayload.int.getNullable(0x0u, "Priority"),
          errorCode = clusterPayload.string.getNullable(0x1u, "ErrorCode"),
        )
      }

      /**
       * Writes both fields each time, null ones included.
       */
      override fun write(writer: ClusterPayloadWriter, value: AirQualitySensorError) {
        writer.wrapPayload(id)
        writer.int.write(0x0u, value.priority)
        writer.string.write(0x1u, value.errorCode)
      }
    }
  }
}
