/*
 * Models the Matter cluster with id 1068 as Kotlin types and converts its attribute set to and
 * from cluster payloads. Three enums and the Feature flag set describe the values an attribute can
 * hold, and each one exposes an adapter that the payload reader and writer use.
 * Attributes.Adapter.read unwraps a payload under the cluster id, reads each field by its numeric
 * tag, rebuilds attributeList from the tags it found and returns an AttributesImpl. Adapter.write
 * wraps the payload with the same id, and under strict validation it uses that attributeList to
 * choose which optional fields to emit.
 */
package com.google.home.matter.standard

import com.google.home.matter.serialization.DescriptionHelper
import com.google.home.BitmapDescriptor
import com.google.home.ClusterStruct
import com.google.home.EnumDescriptor
import com.google.home.EnumEntry
import com.google.home.StructDescriptor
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
import com.google.home.matter.serialization.StructAdapter
import com.google.home.matter.serialization.unwrapPayload
import com.google.home.matter.serialization.upperCamelToSnakeUpper
import com.google.home.matter.serialization.wrapPayload
import com.google.home.toBitmapDescriptor
import com.google.home.toEnumDescriptor

/**
 * Groups every type of the cluster under one singleton, and none of these types keeps mutable
 * state between calls.
 */
object Pm1ConcentrationMeasurementTrait {

  /**
   * Number 1068 is the cluster id passed to both unwrapPayload and wrapPayload, and the name
   * string travels with it.
   */
  private val clusterId = ClusterId(1068, "Pm1ConcentrationMeasurement")

  /**
   * Read-only view of the private id. Each enum and Feature build their own ClusterId(1068)
   * instead of using this one, so all of them must change together if the number changes.
   */
  val id: ClusterId
    get() = clusterId

  /**
   * Unit codes 0 to 7 are held in the value field. The adapter below is built from all entries,
   * UnknownValue included, and read and write use it for tag 8.
   */
  @Suppress("DEPRECATION")
  enum class MeasurementUnitEnum(override val value: ULong) : ClusterEnum {
    PPM(0u),

    PPB(1u),

    PPT(2u),

    MGM3(3u),

    UGM3(4u),

    NGM3(5u),

    PM3(6u),

    BQM3(7u),

    /**
     * Sentinel at ULong.MAX_VALUE, so it cannot collide with any of the codes 0 to 7 above. New
     * codes belong below it.
     */
    UnknownValue(ULong.MAX_VALUE);

    /**
     * Derived from ClusterId(1068), the same number as the object's id, so each entry reports the
     * same trait as the cluster.
     */
    override val traitId: String = ClusterId(1068).traitId

    override val typeName: String = "MeasurementUnitEnum"

    @OptIn(HomeExperimentalGenericApi::class)
    companion object {
      /**
       * Descriptor for generic access. Its values map is built from entries, so adding an entry
       * updates it with no further edit.
       */
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor =
        object : EnumDescriptor {
          override val name: String = "MeasurementUnitEnum"
          override val values: Map<ULong, EnumEntry> =
            MeasurementUnitEnum.entries.toEnumDescriptor()
        }
      /**
       * Built from enumValues, so it covers every entry. read and write pass it to enum() for tag
       * 8.
       */
      val adapter: EnumAdapter<MeasurementUnitEnum> =
        EnumAdapter(enumValues<MeasurementUnitEnum>())
    }

    /**
     * Hands this entry and its type name, run through upperCamelToSnakeUpper, to
     * DescriptionHelper.describe, which builds the text.
     */
    @HomeExperimentalGenericApi
    fun toDescription(): String {
      return DescriptionHelper.describe(
        this,
        typeName.upperCamelToSnakeUpper(),
      )
    }
  }

  /**
   * Medium codes 0 to 2, read for tag 9 and written for it with the adapter below.
   */
  @Suppress("DEPRECATION")
  enum class MeasurementMediumEnum(override val value: ULong) : ClusterEnum {
    /** Measurement of particulates or molecules in the air */
    Air(0u),

    /** Measurement of particulates or molecules in water */
    Water(1u),

    /** Measurement of particulates or molecules in soil */
    Soil(2u),

    /**
     * Same sentinel rule as in MeasurementUnitEnum: keep real codes below ULong.MAX_VALUE.
     */
    UnknownValue(ULong.MAX_VALUE);

    override val traitId: String = ClusterId(1068).traitId

    override val typeName: String = "MeasurementMediumEnum"

    @OptIn(HomeExperimentalGenericApi::class)
    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor =
        object : EnumDescriptor {
          override val name: String = "MeasurementMediumEnum"
          override val values: Map<ULong, EnumEntry> =
            MeasurementMediumEnum.entries.toEnumDescriptor()
        }
      val adapter: EnumAdapter<MeasurementMediumEnum> =
        EnumAdapter(enumValues<MeasurementMediumEnum>())
    }

    @HomeExperimentalGenericApi
    fun toDescription(): String {
      return DescriptionHelper.describe(
        this,
        typeName.upperCamelToSnakeUpper(),
      )
    }
  }

  /**
   * Level codes 0 to 4, used for tag 10. Unknown (0) is a real wire value and is distinct from the
   * UnknownValue sentinel.
   */
  @Suppress("DEPRECATION")
  enum class LevelValueEnum(override val value: ULong) : ClusterEnum {
    /** The measurement is unknown or has no concept of level value associated to it. */
    Unknown(0u),

    /** Measurement is low */
    Low(1u),

    /** Measurement is medium */
    Medium(2u),

    /** Measurement is high */
    High(3u),

    /** The measurement level is critical */
    Critical(4u),

    UnknownValue(ULong.MAX_VALUE);

    override val traitId: String = ClusterId(1068).traitId

    override val typeName: String = "LevelValueEnum"

    @OptIn(HomeExperimentalGenericApi::class)
    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor =
        object : EnumDescriptor {
          override val name: String = "LevelValueEnum"
          override val values: Map<ULong, EnumEntry> = LevelValueEnum.entries.toEnumDescriptor()
        }
      /**
       * Covers every entry through enumValues and is passed to enum() for tag 10 in read and
       * write.
       */
      val adapter: EnumAdapter<LevelValueEnum> =
        EnumAdapter(enumValues<LevelValueEnum>())
    }

    @HomeExperimentalGenericApi
    fun toDescription(): String {
      return DescriptionHelper.describe(
        this,
        typeName.upperCamelToSnakeUpper(),
      )
    }
  }

  /**
   * Six independent flags, each tied to a bit whose position comes from the matching
   * MeasurementAndLevelFeatures entry. All of them default to false, so Feature() has no flag set.
   * As a data class, two instances are equal when all six flags match.
   */
  data class Feature(
    val numericMeasurement: Boolean = false,
    val levelIndication: Boolean = false,
    val mediumLevel: Boolean = false,
    val criticalLevel: Boolean = false,
    val peakMeasurement: Boolean = false,
    val averageMeasurement: Boolean = false,
  ) : ClusterBitmap(ClusterId(1068).traitId, "Feature") {

    /**
     * Goes through the adapter to a Bitmap and then to the raw ULong, so the bit positions are
     * defined only in the adapter.
     */
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          // Names and values come from MeasurementAndLevelFeatures entries, the same source as the
          // bit positions the adapter uses.
          override val values: Map<ULong, EnumEntry> = MeasurementAndLevelFeatures.entries.toBitmapDescriptor()
        }
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          // Starts from an empty MutableBitmap and sets or clears one bit per flag, using that
          // flag's MeasurementAndLevelFeatures value as the position.
          override fun toRaw(value: Feature): Bitmap {
            val out = MutableBitmap()
            out.set(MeasurementAndLevelFeatures.NumericMeasurement.value, value.numericMeasurement)
            out.set(MeasurementAndLevelFeatures.LevelIndication.value, value.levelIndication)
            out.set(MeasurementAndLevelFeatures.MediumLevel.value, value.mediumLevel)
            out.set(MeasurementAndLevelFeatures.CriticalLevel.value, value.criticalLevel)
            out.set(MeasurementAndLevelFeatures.PeakMeasurement.value, value.peakMeasurement)
            out.set(MeasurementAndLevelFeatures.AverageMeasurement.value, value.averageMeasurement)
            return out
          }

          // Reads only the six known bits and drops any other bit set in the input. As a result,
          // toRaw of the returned Feature can differ from the raw value first decoded.
          override fun toRuntime(value: Bitmap): Feature {
            return Feature(
              numericMeasurement = value.get(MeasurementAndLevelFeatures.NumericMeasurement.value),
              levelIndication = value.get(MeasurementAndLevelFeatures.LevelIndication.value),
              mediumLevel = value.get(MeasurementAndLevelFeatures.MediumLevel.value),
              criticalLevel = value.get(MeasurementAndLevelFeatures.CriticalLevel.value),
              peakMeasurement = value.get(MeasurementAndLevelFeatures.PeakMeasurement.value),
              averageMeasurement = value.get(MeasurementAndLevelFeatures.AverageMeasurement.value),
            )
          }
        }
    }
  }

  /**
   * Read-only view of all attribute values. The cluster-specific ones are nullable. The command
   * lists, attributeList, featureMap and clusterRevision are not nullable, matching the fields
   * read requires.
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

    /**
     * Tags of the attributes present. write consults this list under strict validation. read fills
     * it from the tags it found, not from a value stored at 65531.
     */
    val attributeList: List<UInt>

    val featureMap: Feature

    val clusterRevision: UShort

    /**
     * Every implementation shares the cluster's descriptor from
     * Pm1ConcentrationMeasurement.Attribute.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = Pm1ConcentrationMeasurement.Attribute.structDescriptor

    companion object {
      /**
       * Exposes the Adapter singleton where a StructAdapter<Attributes> is expected.
       */
      val adapter: Adapter = Adapter
    }

    /**
     * Looks up a value by its numeric tag. It returns null both for an unknown tag and for a known
     * attribute whose value is null, so a caller cannot tell these apart from the result alone.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? {
      return when (tagId) {
        Pm1ConcentrationMeasurement.Attribute.measuredValue.tag -> measuredValue
        Pm1ConcentrationMeasurement.Attribute.minMeasuredValue.tag -> minMeasuredValue
        Pm1ConcentrationMeasurement.Attribute.maxMeasuredValue.tag -> maxMeasuredValue
        Pm1ConcentrationMeasurement.Attribute.peakMeasuredValue.tag -> peakMeasuredValue
        Pm1ConcentrationMeasurement.Attribute.peakMeasuredValueWindow.tag -> peakMeasuredValueWindow
        Pm1ConcentrationMeasurement.Attribute.averageMeasuredValue.tag -> averageMeasuredValue
        Pm1ConcentrationMeasurement.Attribute.averageMeasuredValueWindow.tag ->
          averageMeasuredValueWindow
        Pm1ConcentrationMeasurement.Attribute.uncertainty.tag -> uncertainty
        Pm1ConcentrationMeasurement.Attribute.measurementUnit.tag -> measurementUnit
        Pm1ConcentrationMeasurement.Attribute.measurementMedium.tag -> measurementMedium
        Pm1ConcentrationMeasurement.Attribute.levelValue.tag -> levelValue
        Pm1ConcentrationMeasurement.Attribute.generatedCommandList.tag -> generatedCommandList
        Pm1ConcentrationMeasurement.Attribute.acceptedCommandList.tag -> acceptedCommandList
        Pm1ConcentrationMeasurement.Attribute.attributeList.tag -> attributeList
        Pm1ConcentrationMeasurement.Attribute.featureMap.tag -> featureMap
        Pm1ConcentrationMeasurement.Attribute.clusterRevision.tag -> clusterRevision
        else -> null
      }
    }

    /**
     * Stateless converter between an Attributes value and a cluster payload. read and write visit
     * the tags in the same ascending order.
     */
    object Adapter : StructAdapter<Attributes> {
      @Suppress("DEPRECATION")
      override fun read(reader: ClusterPayloadReader): Attributes {
        // Called before readPayload, mirroring wrapPayload(id) at the start of write. Both must
        // use the same id.
        reader.unwrapPayload(id)
        with(reader.readPayload()) {
          // Ids of the attributes found in the payload
          val attributes: MutableList<UInt> = ArrayList()

          // For tags 0 to 3 and 5, the id is recorded whenever the field is present, even if its
          // value is an explicit null.
          val measuredValueOptional = float.getOptionalNullable(0u, "MeasuredValue")
          if (measuredValueOptional.isPresent) {
            attributes += 0u
          }
          val measuredValue = measuredValueOptional.getOrNull()

          val minMeasuredValueOptional = float.getOptionalNullable(1u, "MinMeasuredValue")
          if (minMeasuredValueOptional.isPresent) {
            attributes += 1u
          }
          val minMeasuredValue = minMeasuredValueOptional.getOrNull()

          val maxMeasuredValueOptional = float.getOptionalNullable(2u, "MaxMeasuredValue")
          if (maxMeasuredValueOptional.isPresent) {
            attributes += 2u
          }
          val maxMeasuredValue = maxMeasuredValueOptional.getOrNull()

          val peakMeasuredValueOptional = float.getOptionalNullable(3u, "PeakMeasuredValue")
          if (peakMeasuredValueOptional.isPresent) {
            attributes += 3u
          }
          val peakMeasuredValue = peakMeasuredValueOptional.getOrNull()

          val peakMeasuredValueWindowOptional =
            uint.getOptionalNullable(4u, "PeakMeasuredValueWindow")
          // For tags 4 and 6 to 10, the id is recorded only when the field is present and not
          // null. For example, a present but null PeakMeasuredValueWindow leaves 4 out of
          // attributeList, so a strict writer later skips tag 4.
          if (peakMeasuredValueWindowOptional.isPresent && peakMeasuredValueWindowOptional.value != null) {
            attributes += 4u
          }
          val peakMeasuredValueWindow = peakMeasuredValueWindowOptional.getOrNull()

          val averageMeasuredValueOptional = float.getOptionalNullable(5u, "AverageMeasuredValue")
          if (averageMeasuredValueOptional.isPresent) {
            attributes += 5u
          }
          val averageMeasuredValue = averageMeasuredValueOptional.getOrNull()

          val averageMeasuredValueWindowOptional =
            uint.getOptionalNullable(6u, "AverageMeasuredValueWindow")
          if (averageMeasuredValueWindowOptional.isPresent &&
            averageMeasuredValueWindowOptional.value != null) {
            attributes += 6u
          }
          val averageMeasuredValueWindow = averageMeasuredValueWindowOptional.getOrNull()

          val uncertaintyOptional = float.getOptionalNullable(7u, "Uncertainty")
          if (uncertaintyOptional.isPresent && uncertaintyOptional.value != null) {
            attributes += 7u
          }
          val uncertainty = uncertaintyOptional.getOrNull()

          val measurementUnitOptional =
            enum(MeasurementUnitEnum.adapter).getOptionalNullable(8u, "MeasurementUnit")
          if (measurementUnitOptional.isPresent && measurementUnitOptional.value != null) {
            attributes += 8u
          }
          val measurementUnit = measurementUnitOptional.getOrNull()

          val measurementMediumOptional =
            enum(MeasurementMediumEnum.adapter).getOptionalNullable(9u, "MeasurementMedium")
          if (measurementMediumOptional.isPresent && measurementMediumOptional.value != null) {
            attributes += 9u
          }
          val measurementMedium = measurementMediumOptional.getOrNull()

          val levelValueOptional =
            enum(LevelValueEnum.adapter).getOptionalNullable(10u, "LevelValue")
          if (levelValueOptional.isPresent && levelValueOptional.value != null) {
            attributes += 10u
          }
          val levelValue = levelValueOptional.getOrNull()

          // Global fields from 65528 up are read with get and getList rather than the optional
          // forms, and their ids are appended unconditionally.
          val generatedCommandList = uint.getList(65528u, "GeneratedCommandList")
          attributes += 65528u

          val acceptedCommandList = uint.getList(65529u, "AcceptedCommandList")
          attributes += 65529u

          // 65531 is appended without reading anything, so attributeList names itself. With only
          // MeasuredValue present, the list becomes [0, 65528, 65529, 65531, 65532, 65533].
          attributes += 65531u
          // FeatureMap bits are decoded through Feature.adapter, so bits outside the six known
          // flags are dropped here too.
          val featureMap = with(bitmap(Feature.adapter)) { get(65532u, "FeatureMap") }
          attributes += 65532u

          val clusterRevision = ushort.get(65533u, "ClusterRevision")
          attributes += 65533u

          // The collected ids stay in ascending order because fields are read in tag order.
          return AttributesImpl(
            measuredValue = measuredValue,
            minMeasuredValue = minMeasuredValue,
            maxMeasuredValue = maxMeasuredValue,
            peakMeasuredValue = peakMeasuredValue,
            peakMeasuredValueWindow = peakMeasuredValueWindow,
            averageMeasuredValue = averageMeasuredValue,
            averageMeasuredValueWindow = averageMeasuredValueWindow,
            uncertainty = uncertainty,
            measurementUnit = measurementUnit,
            measurementMedium = measurementMedium,
            levelValue = levelValue,
            generatedCommandList = generatedCommandList,
            acceptedCommandList = acceptedCommandList,
            attributeList = attributes,
            featureMap = featureMap,
            clusterRevision = clusterRevision,
          )
        }
      }

      /**
       * Writes fields in ascending tag order, the same order read consumes them, after wrapping
       * the payload with the cluster id.
       */
      @Suppress("DEPRECATION")
      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(id)
        // Without strict validation, every optional field is written, null or not. With it, only
        // tags listed in value.attributeList are written. For example, attributeList [0, 8, 65528]
        // in strict mode writes tags 0 and 8 and skips 1 to 7, 9 and 10.
        if (
          !writer.strictOperationValidation || (value.attributeList.contains(0u))) {
          writer.float.write(0u, value.measuredValue)
        }
        if (
          !writer.strictOperationValidation || (value.attributeList.contains(1u))) {
          writer.float.write(1u, value.minMeasuredValue)
        }
        if (
          !writer.strictOperationValidation || (value.attributeList.contains(2u))) {
          writer.float.write(2u, value.maxMeasuredValue)
        }
        if (
          !writer.strictOperationValidation || (value.attributeList.contains(3u))) {
          writer.float.write(3u, value.peakMeasuredValue)
        }
        if (
          !writer.strictOperationValidation || (value.attributeList.contains(4u))) {
          writer.uint.write(4u, value.peakMeasuredValueWindow)
        }
        if (
          !writer.strictOperationValidation || (value.attributeList.contains(5u))) {
          writer.float.write(5u, value.averageMeasuredValue)
        }
        if (
          !writer.strictOperationValidation || (value.attributeList.contains(6u))) {
          writer.uint.write(6u, value.averageMeasuredValueWindow)
        }
        if (
          !writer.strictOperationValidation || (value.attributeList.contains(7u))) {
          writer.float.write(7u, value.uncertainty)
        }
        if (
          !writer.strictOperationValidation || (value.attributeList.contains(8u))) {
          with(writer.enum(MeasurementUnitEnum.adapter)) {
            write(8u, value.measurementUnit)
          }
        }
        if (
          !writer.strictOperationValidation || (value.attributeList.contains(9u))) {
          with(writer.enum(MeasurementMediumEnum.adapter)) {
            write(9u, value.measurementMedium)
          }
        }
        if (
          !writer.strictOperationValidation || (value.attributeList.contains(10u))) {
          with(writer.enum(LevelValueEnum.adapter)) {
            write(10u, value.levelValue)
          }
        }
        // Global fields are written whatever the mode, including attributeList itself at 65531.
        with(writer.uint) { writeList(65528u, value.generatedCommandList) }
        with(writer.uint) { writeList(65529u, value.acceptedCommandList) }
        with(writer.uint) { writeList(65531u, value.attributeList) }
        with(writer.bitmap(Feature.adapter)) { write(65532u, value.featureMap) }
        writer.ushort.write(65533u, value.clusterRevision)
      }
    }
  }

  /**
   * Immutable implementation returned by read. Optional values default to null, the command lists
   * to empty, featureMap to no flags and clusterRevision to 0. The default attributeList names all
   * 16 tags, so under strict validation a default-built instance still writes every field, nulls
   * included.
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
    override val generatedCommandList: List<UInt> = emptyList(),
    override val acceptedCommandList: List<UInt> = emptyList(),
    override val attributeList: List<UInt> =
      listOf(
        0u,
        1u,
        2u,
        3u,
        4u,
        5u,
        6u,
        7u,
        8u,
        9u,
        10u,
        65528u,
        65529u,
        65531u,
        65532u,
        65533u,
      ),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Copies the values of any Attributes implementation, giving an instance that offers copy,
     * equals and hashCode.
     */
    constructor(
      other: Attributes,
    ) : this(
      other.measuredValue,
      other.minMeasuredValue,
      other.maxMeasuredValue,
      other.peakMeasuredValue,
      other.peakMeasuredValueWindow,
      other.averageMeasuredValue,
      other.averageMeasuredValueWindow,
      other.uncertainty,
      other.measurementUnit,
      other.measurementMedium,
      other.levelValue,
      other.generatedCommandList,
      other.acceptedCommandList,
      other.attributeList,
      other.featureMap,
      other.clusterRevision,
    )

    /**
     * Returns a new instance with the given values replaced. attributeList is not changed to
     * match, so setting a field does not add its tag, and a strict writer skips any tag missing
     * from the list.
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
    ): AttributesImpl =
      AttributesImpl(
        measuredValue,
        minMeasuredValue,
        maxMeasuredValue,
        peakMeasuredValue,
        peakMeasuredValueWindow,
        averageMeasuredValue,
        averageMeasuredValueWindow,
        uncertainty,
        measurementUnit,
        measurementMedium,
        levelValue,
        generatedCommandList,
        acceptedCommandList,
        attributeList,
        featureMap,
        clusterRevision,
      )

    /**
     * Compares against any Attributes, not only AttributesImpl, checking the 16 fields one by one
     * and stopping at the first difference.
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
     * Folds the 16 fields in the order equals checks them, multiplying by 31 at each step. A null
     * field contributes 0.
     */
    override fun hashCode(): Int {
      var result = 31 + (measuredValue?.hashCode() ?: 0)
      result = 31 * result + (minMeasuredValue?.hashCode() ?: 0)
      result = 31 * result + (maxMeasuredValue?.hashCode() ?: 0)
      result = 31 * result + (peakMeasuredValue?.hashCode() ?: 0)
      result = 31 * result + (peakMeasuredValueWindow?.hashCode() ?: 0)
      result = 31 * result + (averageMeasuredValue?.hashCode() ?: 0)
      result = 31 * result + (averageMeasuredValueWindow?.hashCode() ?: 0)
      result = 31 * result + (uncertainty?.hashCode() ?: 0)
      result = 31 * result + (measurementUnit?.hashCode() ?: 0)
      result = 31 * result + (measurementMedium?.hashCode() ?: 0)
      result = 31 * result + (levelValue?.hashCode() ?: 0)
      result = 31 * result + (generatedCommandList.hashCode())
      result = 31 * result + (acceptedCommandList.hashCode())
      result = 31 * result + (attributeList.hashCode())
      result = 31 * result + (featureMap.hashCode())
      result = 31 * result + (clusterRevision.hashCode())
      return result
    }

    /**
     * Labels the output with the cluster name, not the class name.
     */
    override fun toString(): String {
      return "Pm1ConcentrationMeasurement(measuredValue=$measuredValue, minMeasuredValue=$minMeasuredValue, maxMeasuredValue=$maxMeasuredValue, peakMeasuredValue=$peakMeasuredValue, peakMeasuredValueWindow=$peakMeasuredValueWindow, averageMeasuredValue=$averageMeasuredValue, averageMeasuredValueWindow=$averageMeasuredValueWindow, uncertainty=$uncertainty, measurementUnit=$measurementUnit, measurementMedium=$measurementMedium, levelValue=$levelValue, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
    }

    /**
     * Points at the same Adapter object as Attributes.adapter.
     */
    companion object {
      val adapter: Attributes.Adapter = Attributes.adapter
    }
  }
}
