/*
 * Holds the data model for cluster 0x42a: three enums whose entries carry raw values, the Feature
 * flags with a bitmap adapter that maps each flag to one bit, and the Attributes interface with
 * its Adapter and a default AttributesImpl. Adapter.read unwraps the payload for the cluster id,
 * reads every attribute by tag and rebuilds attributeList from what it found. Adapter.write wraps
 * the payload and writes the tags back, filtered by attributeList when the writer asks for strict
 * validation. The trait's supports check later consults that rebuilt attributeList.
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

/** Data model of the Matter cluster Pm25ConcentrationMeasurement (0x042a): ids and tags are those of the Matter specification. */
@OptIn(HomeExperimentalGenericApi::class)
object Pm25ConcentrationMeasurementTrait {
  /**
   * The cluster id together with its name. The enums and Feature below build ClusterId(0x42au)
   * without a name just to take its traitId.
   */
  val id: ClusterId = ClusterId(0x42au, "Pm25ConcentrationMeasurement")

  /**
   * Unknown is the real value 0, while UnknownValue sits at ULong.MAX_VALUE, above every defined
   * value, so the two never share a number.
   */
  enum class LevelValueEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x42au).traitId,
    override val typeName: String = "LevelValueEnum",
  ) : ClusterEnum {
    Unknown(0x0UL),
    Low(0x1UL),
    Medium(0x2UL),
    High(0x3UL),
    Critical(0x4UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "LevelValueEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * Adapter built over every entry, UnknownValue included. The interface file registers it
       * under the key LevelValueEnum.
       */
      val adapter: EnumAdapter<LevelValueEnum> = EnumAdapter(values())
    }
  }

  /**
   * Raw values 0 to 2 cover the three media, with UnknownValue again at ULong.MAX_VALUE.
   */
  enum class MeasurementMediumEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x42au).traitId,
    override val typeName: String = "MeasurementMediumEnum",
  ) : ClusterEnum {
    Air(0x0UL),
    Water(0x1UL),
    Soil(0x2UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "MeasurementMediumEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      val adapter: EnumAdapter<MeasurementMediumEnum> = EnumAdapter(values())
    }
  }

  /**
   * Raw values run from 0 for Ppm to 7 for Bqm3 without gaps. The measurementUnit attribute
   * decodes through this enum's adapter.
   */
  enum class MeasurementUnitEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x42au).traitId,
    override val typeName: String = "MeasurementUnitEnum",
  ) : ClusterEnum {
    Ppm(0x0UL),
    Ppb(0x1UL),
    Ppt(0x2UL),
    Mgm3(0x3UL),
    Ugm3(0x4UL),
    Ngm3(0x5UL),
    Pm3(0x6UL),
    Bqm3(0x7UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "MeasurementUnitEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      val adapter: EnumAdapter<MeasurementUnitEnum> = EnumAdapter(values())
    }
  }

  /**
   * Each flag is one bit of the featureMap attribute, from 0x1 for numericMeasurement up to 0x20
   * for averageMeasurement. All flags default to false, so Feature() sets no bit.
   */
  data class Feature(
    val numericMeasurement: Boolean = false,
    val levelIndication: Boolean = false,
    val mediumLevel: Boolean = false,
    val criticalLevel: Boolean = false,
    val peakMeasurement: Boolean = false,
    val averageMeasurement: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x42au).traitId, "Feature") {
    /**
     * Converts through the companion adapter and then Bitmap.toRaw, so the bit assignment lives
     * only in the adapter below.
     */
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          // Example: Feature(numericMeasurement = true, peakMeasurement = true) sets bits 0x1 and
          // 0x10, which together make 0x11.
          override fun toRaw(value: Feature): Bitmap =
            MutableBitmap().apply {
              set(0x1uL, value.numericMeasurement)
              set(0x2uL, value.levelIndication)
              set(0x4uL, value.mediumLevel)
              set(0x8uL, value.criticalLevel)
              set(0x10uL, value.peakMeasurement)
              set(0x20uL, value.averageMeasurement)
            }

          // Reads the same six bits in the constructor's parameter order and ignores any other
          // bit. So 0x21 gives numericMeasurement and averageMeasurement true, and 0x40 gives
          // Feature().
          override fun toRuntime(value: Bitmap): Feature =
            Feature(value.get(0x1uL), value.get(0x2uL), value.get(0x4uL), value.get(0x8uL), value.get(0x10uL), value.get(0x20uL))
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          // Names for the same six bits the adapter uses. The two tables must change together when
          // a flag is added.
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x1uL to EnumEntry("NumericMeasurement"), 0x2uL to EnumEntry("LevelIndication"), 0x4uL to EnumEntry("MediumLevel"), 0x8uL to EnumEntry("CriticalLevel"), 0x10uL to EnumEntry("PeakMeasurement"), 0x20uL to EnumEntry("AverageMeasurement"))
        }
    }
  }

  /**
   * Sixteen properties: the eleven cluster attributes are nullable, and the five global ones
   * always hold a value.
   */
  interface Attributes : ClusterStruct {
    val measuredValue: Float?
    val minMeasuredValue: Float?
    val maxMeasuredValue: Float?
    val peakMeasuredValue: Float?
    val peakMeasuredValueWindow: UInt?
    val averageMeasuredValue: Float?
    val averageMeasuredValueWindow: UInt?
    val uncertainty: Float?
    val measurementUnit: MeasurementUnitEnum?
    val measurementMedium: MeasurementMediumEnum?
    val levelValue: LevelValueEnum?
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort

    /**
     * Every implementation reports the shared descriptor held by the Attribute enum's companion.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = Pm25ConcentrationMeasurement.Attribute.structDescriptor

    /**
     * Uses the same tags as the Attribute enum. An unknown tag such as 0xfffau returns null, which
     * cannot be told apart from a nullable attribute holding null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> measuredValue
        0x1u -> minMeasuredValue
        0x2u -> maxMeasuredValue
        0x3u -> peakMeasuredValue
        0x4u -> peakMeasuredValueWindow
        0x5u -> averageMeasuredValue
        0x6u -> averageMeasuredValueWindow
        0x7u -> uncertainty
        0x8u -> measurementUnit
        0x9u -> measurementMedium
        0xau -> levelValue
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        else -> null
      }

    /**
     * Holds no state, so the single companion instance serves as the adapter handed to the trait
     * factory.
     */
    companion object Adapter : StructAdapter<Attributes> {
      override fun read(reader: ClusterPayloadReader): Attributes {
        // The cluster id is unwrapped before the payload is read, mirroring write, which wraps
        // with the same id before writing anything.
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        // The attribute list is rebuilt from the attributes present with a value, or present as null where the attribute is nullable.
        val attributeList = mutableListOf<UInt>()
        // For this tag, presence alone puts 0x0 into attributeList, even when the value is null.
        // The property cannot show that difference, so only attributeList records it.
        val measuredValue: Float? = clusterPayload.float.getOptionalNullable(0x0u, "MeasuredValue").let {
          if (it.isPresent) attributeList.add(0x0u)
          it.getOrNull()
        }
        val minMeasuredValue: Float? = clusterPayload.float.getOptionalNullable(0x1u, "MinMeasuredValue").let {
          if (it.isPresent) attributeList.add(0x1u)
          it.getOrNull()
        }
        val maxMeasuredValue: Float? = clusterPayload.float.getOptionalNullable(0x2u, "MaxMeasuredValue").let {
          if (it.isPresent) attributeList.add(0x2u)
          it.getOrNull()
        }
        val peakMeasuredValue: Float? = clusterPayload.float.getOptionalNullable(0x3u, "PeakMeasuredValue").let {
          if (it.isPresent) attributeList.add(0x3u)
          it.getOrNull()
        }
        // Here the tag is recorded only when it is present with a non-null value, so a present
        // null reads as null and supports reports the attribute as missing. Tags 0x4 and 0x6 to
        // 0xa follow this rule, while 0x0 to 0x3 and 0x5 record bare presence.
        val peakMeasuredValueWindow: UInt? = clusterPayload.uint.getOptionalNullable(0x4u, "PeakMeasuredValueWindow").let {
          if (it.isPresent && it.value != null) attributeList.add(0x4u)
          it.getOrNull()
        }
        val averageMeasuredValue: Float? = clusterPayload.float.getOptionalNullable(0x5u, "AverageMeasuredValue").let {
          if (it.isPresent) attributeList.add(0x5u)
          it.getOrNull()
        }
        val averageMeasuredValueWindow: UInt? = clusterPayload.uint.getOptionalNullable(0x6u, "AverageMeasuredValueWindow").let {
          if (it.isPresent && it.value != null) attributeList.add(0x6u)
          it.getOrNull()
        }
        val uncertainty: Float? = clusterPayload.float.getOptionalNullable(0x7u, "Uncertainty").let {
          if (it.isPresent && it.value != null) attributeList.add(0x7u)
          it.getOrNull()
        }
        // The value passes through the enum's adapter, so the raw number arrives as a
        // MeasurementUnitEnum entry.
        val measurementUnit: MeasurementUnitEnum? = clusterPayload.enum(MeasurementUnitEnum.adapter).getOptionalNullable(0x8u, "MeasurementUnit").let {
          if (it.isPresent && it.value != null) attributeList.add(0x8u)
          it.getOrNull()
        }
        val measurementMedium: MeasurementMediumEnum? = clusterPayload.enum(MeasurementMediumEnum.adapter).getOptionalNullable(0x9u, "MeasurementMedium").let {
          if (it.isPresent && it.value != null) attributeList.add(0x9u)
          it.getOrNull()
        }
        val levelValue: LevelValueEnum? = clusterPayload.enum(LevelValueEnum.adapter).getOptionalNullable(0xau, "LevelValue").let {
          if (it.isPresent && it.value != null) attributeList.add(0xau)
          it.getOrNull()
        }
        // Global attributes are read without an optional wrapper and are always added, so every
        // decoded instance lists 0xfff8, 0xfff9, 0xfffb, 0xfffc and 0xfffd.
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // The attributeList tag is added without reading anything, because the list being built is
        // itself the attribute list. Example: a payload holding only measuredValue and the globals
        // yields [0x0, 0xfff8, 0xfff9, 0xfffb, 0xfffc, 0xfffd].
        attributeList.add(0xfffbu)
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        // Arguments are positional in AttributesImpl's declared order. A new attribute has to be
        // inserted at the same position here, in copy and in the secondary constructor.
        return AttributesImpl(measuredValue, minMeasuredValue, maxMeasuredValue, peakMeasuredValue, peakMeasuredValueWindow, averageMeasuredValue, averageMeasuredValueWindow, uncertainty, measurementUnit, measurementMedium, levelValue, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(id)
        // Without strict validation every cluster attribute is written, nulls included. With it,
        // only tags listed in value.attributeList are written, so a value decoded by read writes
        // back the tags read recorded.
        if (!writer.strictOperationValidation || value.attributeList.contains(0x0u)) {
          writer.float.write(0x0u, value.measuredValue)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1u)) {
          writer.float.write(0x1u, value.minMeasuredValue)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x2u)) {
          writer.float.write(0x2u, value.maxMeasuredValue)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x3u)) {
          writer.float.write(0x3u, value.peakMeasuredValue)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x4u)) {
          writer.uint.write(0x4u, value.peakMeasuredValueWindow)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x5u)) {
          writer.float.write(0x5u, value.averageMeasuredValue)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x6u)) {
          writer.uint.write(0x6u, value.averageMeasuredValueWindow)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x7u)) {
          writer.float.write(0x7u, value.uncertainty)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x8u)) {
          writer.enum(MeasurementUnitEnum.adapter).write(0x8u, value.measurementUnit)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x9u)) {
          writer.enum(MeasurementMediumEnum.adapter).write(0x9u, value.measurementMedium)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0xau)) {
          writer.enum(LevelValueEnum.adapter).write(0xau, value.levelValue)
        }
        // Global attributes are written in every mode, the attributeList included.
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(Feature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * Plain holder for the sixteen values, with defaults. The default attributeList names all
   * sixteen tags, so a default-built instance reports every attribute as supported and is written
   * in full even under strict validation. clusterRevision defaults to 0.
   */
  open class AttributesImpl(
    override val measuredValue: Float? = null,
    override val minMeasuredValue: Float? = null,
    override val maxMeasuredValue: Float? = null,
    override val peakMeasuredValue: Float? = null,
    override val peakMeasuredValueWindow: UInt? = null,
    override val averageMeasuredValue: Float? = null,
    override val averageMeasuredValueWindow: UInt? = null,
    override val uncertainty: Float? = null,
    override val measurementUnit: MeasurementUnitEnum? = null,
    override val measurementMedium: MeasurementMediumEnum? = null,
    override val levelValue: LevelValueEnum? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0x0u,0x1u,0x2u,0x3u,0x4u,0x5u,0x6u,0x7u,0x8u,0x9u,0xau,0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Copies any Attributes property by property. The lists are passed by reference and not
     * duplicated.
     */
    constructor(other: Attributes) : this(other.measuredValue, other.minMeasuredValue, other.maxMeasuredValue, other.peakMeasuredValue, other.peakMeasuredValueWindow, other.averageMeasuredValue, other.averageMeasuredValueWindow, other.uncertainty, other.measurementUnit, other.measurementMedium, other.levelValue, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    /**
     * Each parameter defaults to this instance's value, so copy(levelValue = LevelValueEnum.High)
     * changes only that field. The result is always a new AttributesImpl.
     */
    fun copy(
      measuredValue: Float? = this.measuredValue,
      minMeasuredValue: Float? = this.minMeasuredValue,
      maxMeasuredValue: Float? = this.maxMeasuredValue,
      peakMeasuredValue: Float? = this.peakMeasuredValue,
      peakMeasuredValueWindow: UInt? = this.peakMeasuredValueWindow,
      averageMeasuredValue: Float? = this.averageMeasuredValue,
      averageMeasuredValueWindow: UInt? = this.averageMeasuredValueWindow,
      uncertainty: Float? = this.uncertainty,
      measurementUnit: MeasurementUnitEnum? = this.measurementUnit,
      measurementMedium: MeasurementMediumEnum? = this.measurementMedium,
      levelValue: LevelValueEnum? = this.levelValue,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(measuredValue, minMeasuredValue, maxMeasuredValue, peakMeasuredValue, peakMeasuredValueWindow, averageMeasuredValue, averageMeasuredValueWindow, uncertainty, measurementUnit, measurementMedium, levelValue, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    /**
     * Accepts any Attributes, not only AttributesImpl, and compares the sixteen fields in tag
     * order, returning at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Attributes) return false
      if (measuredValue != other.measuredValue) return false
      if (minMeasuredValue != other.minMeasuredValue) return false
      if (maxMeasuredValue != other.maxMeasuredValue) return false
      if (peakMeasuredValue != other.peakMeasuredValue) return false
      if (peakMeasuredValueWindow != other.peakMeasuredValueWindow) return false
      if (averageMeasuredValue != other.averageMeasuredValue) return false
      if (averageMeasuredValueWindow != other.averageMeasuredValueWindow) return false
      if (uncertainty != other.uncertainty) return false
      if (measurementUnit != other.measurementUnit) return false
      if (measurementMedium != other.measurementMedium) return false
      if (levelValue != other.levelValue) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    /**
     * Hashes the same sixteen values that equals compares, through List.hashCode, so equal
     * AttributesImpl instances hash alike.
     */
    override fun hashCode(): Int = listOf<Any?>(measuredValue, minMeasuredValue, maxMeasuredValue, peakMeasuredValue, peakMeasuredValueWindow, averageMeasuredValue, averageMeasuredValueWindow, uncertainty, measurementUnit, measurementMedium, levelValue, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    /**
     * Both Impl classes' toString delegates here, so a trait instance prints under this name with
     * every field.
     */
    override fun toString(): String =
      "Pm25ConcentrationMeasurement(measuredValue=$measuredValue, minMeasuredValue=$minMeasuredValue, maxMeasuredValue=$maxMeasuredValue, peakMeasuredValue=$peakMeasuredValue, peakMeasuredValueWindow=$peakMeasuredValueWindow, averageMeasuredValue=$averageMeasuredValue, averageMeasuredValueWindow=$averageMeasuredValueWindow, uncertainty=$uncertainty, measurementUnit=$measurementUnit, measurementMedium=$measurementMedium, levelValue=$levelValue, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }
}
