/*
 * Converts the cluster paired with id 1036 and the name CarbonMonoxideConcentrationMeasurement
 * between its serialized payload form and Kotlin runtime values. Feature turns a bitmap into six
 * boolean flags and back through its adapter. Attributes.Adapter reads a payload into an
 * AttributesImpl and writes any Attributes back, handing bitmap and enum fields to the Feature and
 * enum adapters. While reading, the adapter records which attribute ids it found and passes that
 * list on as attributeList. Under strict validation the writer checks that same list to decide
 * which optional attributes to emit. The three enums carry the wire codes for the level, medium
 * and unit attributes.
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
 * Single namespace object, so the cluster id, feature bitmap, attribute struct and enums are all
 * reached through one name.
 */
object CarbonMonoxideConcentrationMeasurementTrait {
  /**
   * Every struct read and write in this object unwraps or wraps its payload with this id, so
   * changing it changes which payloads the adapter accepts.
   */
  val id: ClusterId = ClusterId(1036, "CarbonMonoxideConcentrationMeasurement")

  /**
   * Each flag defaults to false, so Feature() is the empty bitmap that AttributesImpl uses as its
   * default featureMap.
   */
  data class Feature(
    val numericMeasurement: Boolean = false,
    val levelIndication: Boolean = false,
    val mediumLevel: Boolean = false,
    val criticalLevel: Boolean = false,
    val peakMeasurement: Boolean = false,
    val averageMeasurement: Boolean = false,
  ) : ClusterBitmap(ClusterId(1036).traitId, "Feature") {
    companion object {
      /**
       * Bit positions come from the value of each MeasurementAndLevelFeatures entry, so the
       * flag-to-bit mapping lives there and not in this class.
       */
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          // Argument order must match the constructor's property order, because these are
          // positional arguments: swapping two lines would silently swap two flags.
          override fun toRuntime(value: Bitmap): Feature {
            return Feature(
              value.get(MeasurementAndLevelFeatures.NumericMeasurement.value),
              value.get(MeasurementAndLevelFeatures.LevelIndication.value),
              value.get(MeasurementAndLevelFeatures.MediumLevel.value),
              value.get(MeasurementAndLevelFeatures.CriticalLevel.value),
              value.get(MeasurementAndLevelFeatures.PeakMeasurement.value),
              value.get(MeasurementAndLevelFeatures.AverageMeasurement.value),
            )
          }

          // Starts from an empty MutableBitmap and sets each bit explicitly from the flag, so a
          // false flag leaves its bit cleared; the result is the inverse of toRuntime for the same
          // bit positions.
          override fun toRaw(value: Feature): Bitmap {
            val bitmap = MutableBitmap()
            bitmap.set(
              MeasurementAndLevelFeatures.NumericMeasurement.value,
              value.numericMeasurement,
            )
            bitmap.set(MeasurementAndLevelFeatures.LevelIndication.value, value.levelIndication)
            bitmap.set(MeasurementAndLevelFeatures.MediumLevel.value, value.mediumLevel)
            bitmap.set(MeasurementAndLevelFeatures.CriticalLevel.value, value.criticalLevel)
            bitmap.set(MeasurementAndLevelFeatures.PeakMeasurement.value, value.peakMeasurement)
            bitmap.set(
              MeasurementAndLevelFeatures.AverageMeasurement.value,
              value.averageMeasurement,
            )
            return bitmap
          }
        }

      /**
       * Describes the bitmap for generic inspection; its entries are built from the same
       * MeasurementAndLevelFeatures entries the adapter uses, so the two stay in step.
       */
      val bitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String
            get() = "Feature"

          override val values: Map<ULong, EnumEntry> =
            MeasurementAndLevelFeatures.entries.toBitmapDescriptor()
        }
    }

    // Goes through the adapter first and then collapses the Bitmap to a ULong, so the numeric form
    // and the adapter can never disagree.
    override fun toRaw(): ULong {
      return Bitmap.toRaw(adapter.toRaw(this))
    }
  }

  /**
   * Every measurement, unit, medium and level attribute is nullable, while the command lists,
   * attribute list, feature map and revision are always present.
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
    val measurementUnit: CarbonMonoxideConcentrationMeasurementTrait.MeasurementUnitEnum?
    val measurementMedium: CarbonMonoxideConcentrationMeasurementTrait.MeasurementMediumEnum?
    val levelValue: CarbonMonoxideConcentrationMeasurementTrait.LevelValueEnum?
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    /**
     * When produced by Adapter.read this holds the ids actually recorded from the payload, not a
     * fixed list. Adapter.write uses it to decide which optional ids to emit.
     */
    val attributeList: List<UInt>
    val featureMap: CarbonMonoxideConcentrationMeasurementTrait.Feature
    val clusterRevision: UShort

    /**
     * Named companion, so Attributes.Adapter is the struct adapter and AttributesImpl.adapter
     * points back to it.
     */
    companion object Adapter : StructAdapter<Attributes> {
      /**
       * Fields are read by tag id in ascending order. Each optional field yields a wrapper whose
       * isPresent says the tag was in the payload and whose orNull gives the value or null.
       */
      override fun read(reader: ClusterPayloadReader): Attributes {
        // Must run before readPayload so the reader is positioned inside this cluster's payload.
        reader.unwrapPayload(CarbonMonoxideConcentrationMeasurementTrait.id)
        val struct = reader.readPayload()
        // Collects the ids of attributes seen in this payload; it becomes attributeList in the
        // returned object.
        val recordedIndices = mutableListOf<UInt>()

        // For ids 0, 1, 2, 3 and 5, presence alone records the id, so a present but null value
        // still appears in attributeList.
        val measuredValueOrNull = struct.float.getOptionalNullable(0u, "MeasuredValue")
        if (measuredValueOrNull.isPresent) {
          recordedIndices.add(0u)
        }
        val measuredValue = measuredValueOrNull.orNull

        val minMeasuredValueOrNull = struct.float.getOptionalNullable(1u, "MinMeasuredValue")
        if (minMeasuredValueOrNull.isPresent) {
          recordedIndices.add(1u)
        }
        val minMeasuredValue = minMeasuredValueOrNull.orNull

        val maxMeasuredValueOrNull = struct.float.getOptionalNullable(2u, "MaxMeasuredValue")
        if (maxMeasuredValueOrNull.isPresent) {
          recordedIndices.add(2u)
        }
        val maxMeasuredValue = maxMeasuredValueOrNull.orNull

        val peakMeasuredValueOrNull =
          struct.float.getOptionalNullable(3u, "PeakMeasuredValue")
        if (peakMeasuredValueOrNull.isPresent) {
          recordedIndices.add(3u)
        }
        val peakMeasuredValue = peakMeasuredValueOrNull.orNull

        val peakMeasuredValueWindowOrNull =
          struct.uint.getOptionalNullable(4u, "PeakMeasuredValueWindow")
        // For ids 4 and 6 through 10 the id is recorded only when the value is present and
        // non-null. A present null here leaves the id out of attributeList, and a strict writer
        // will then skip it.
        if (
          peakMeasuredValueWindowOrNull.isPresent && peakMeasuredValueWindowOrNull.value != null
        ) {
          recordedIndices.add(4u)
        }
        val peakMeasuredValueWindow = peakMeasuredValueWindowOrNull.orNull

        val averageMeasuredValueOrNull =
          struct.float.getOptionalNullable(5u, "AverageMeasuredValue")
        if (averageMeasuredValueOrNull.isPresent) {
          recordedIndices.add(5u)
        }
        val averageMeasuredValue = averageMeasuredValueOrNull.orNull

        val averageMeasuredValueWindowOrNull =
          struct.uint.getOptionalNullable(6u, "AverageMeasuredValueWindow")
        if (
          averageMeasuredValueWindowOrNull.isPresent && averageMeasuredValueWindowOrNull.value != null
        ) {
          recordedIndices.add(6u)
        }
        val averageMeasuredValueWindow = averageMeasuredValueWindowOrNull.orNull

        val uncertaintyOrNull = struct.float.getOptionalNullable(7u, "Uncertainty")
        if (uncertaintyOrNull.isPresent && uncertaintyOrNull.value != null) {
          recordedIndices.add(7u)
        }
        val uncertainty = uncertaintyOrNull.orNull

        val measurementUnitOrNull =
          struct.enum(MeasurementUnitEnum.adapter)
            .getOptionalNullable(
              8u,
              "MeasurementUnit",
            )
        if (measurementUnitOrNull.isPresent && measurementUnitOrNull.value != null) {
          recordedIndices.add(8u)
        }
        val measurementUnit = measurementUnitOrNull.orNull

        val measurementMediumOrNull =
          struct.enum(MeasurementMediumEnum.adapter)
            .getOptionalNullable(
              9u,
              "MeasurementMedium",
            )
        if (measurementMediumOrNull.isPresent && measurementMediumOrNull.value != null) {
          recordedIndices.add(9u)
        }
        val measurementMedium = measurementMediumOrNull.orNull

        val levelValueOrNull =
          struct.enum(LevelValueEnum.adapter)
            .getOptionalNullable(
              10u,
              "LevelValue",
            )
        if (levelValueOrNull.isPresent && levelValueOrNull.value != null) {
          recordedIndices.add(10u)
        }
        val levelValue = levelValueOrNull.orNull

        // Plain get and getList, unlike getOptionalNullable, so these ids are always recorded once
        // read.
        val generatedCommandList = struct.uint.getList(65528u, "GeneratedCommandList")
        recordedIndices.add(65528u)

        val acceptedCommandList = struct.uint.getList(65529u, "AcceptedCommandList")
        recordedIndices.add(65529u)

        // The attribute list is not read from the payload; its own id is added unconditionally
        // because the list is rebuilt from recordedIndices.
        recordedIndices.add(65531u)

        // The feature bitmap is decoded through Feature.adapter into the six flags.
        val featureMap =
          struct.bitmap(Feature.adapter).get(65532u, "FeatureMap")
          recordedIndices.add(65532u)

        val clusterRevision = struct.ushort.get(65533u, "ClusterRevision")
        recordedIndices.add(65533u)

        // Positional call: the order must match the AttributesImpl constructor, and
        // recordedIndices fills the attributeList slot.
        return AttributesImpl(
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
          recordedIndices,
          featureMap,
          clusterRevision,
        )
      }

      /**
       * Wraps with the cluster id first, mirroring unwrapPayload in read, then writes fields in
       * the same tag order.
       */
      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(CarbonMonoxideConcentrationMeasurementTrait.id)
        // Without strict validation every optional field is written, null or not. With it, a field
        // is written only if its id is in attributeList; for example, a read that never saw id 7
        // gives a list without 7, so uncertainty is not emitted.
        if (!writer.strictOperationValidation || value.attributeList.contains(0u)) {
          writer.float.write(0u, value.measuredValue)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(1u)) {
          writer.float.write(1u, value.minMeasuredValue)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(2u)) {
          writer.float.write(2u, value.maxMeasuredValue)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(3u)) {
          writer.float.write(3u, value.peakMeasuredValue)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(4u)) {
          writer.uint.write(4u, value.peakMeasuredValueWindow)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(5u)) {
          writer.float.write(5u, value.averageMeasuredValue)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(6u)) {
          writer.uint.write(6u, value.averageMeasuredValueWindow)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(7u)) {
          writer.float.write(7u, value.uncertainty)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(8u)) {
          writer.enum(MeasurementUnitEnum.adapter).write(8u, value.measurementUnit)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(9u)) {
          writer.enum(MeasurementMediumEnum.adapter).write(9u, value.measurementMedium)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(10u)) {
          writer.enum(LevelValueEnum.adapter).write(10u, value.levelValue)
        }
        // These five ids are written with no strict check, and the attribute list goes out at
        // 65531 exactly as held in value.attributeList.
        writer.uint.writeList(65528u, value.generatedCommandList)
        writer.uint.writeList(65529u, value.acceptedCommandList)
        writer.uint.writeList(65531u, value.attributeList)
        writer.bitmap(Feature.adapter).write(65532u, value.featureMap)
        writer.ushort.write(65533u, value.clusterRevision)
      }
    }

    /**
     * Looks up a property by its tag. The tags come from the
     * CarbonMonoxideConcentrationMeasurement.Attribute entries, and any tag not matched yields
     * null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? {
      return when (tagId) {
        CarbonMonoxideConcentrationMeasurement.Attribute.measuredValue.tag -> measuredValue
        CarbonMonoxideConcentrationMeasurement.Attribute.minMeasuredValue.tag -> minMeasuredValue
        CarbonMonoxideConcentrationMeasurement.Attribute.maxMeasuredValue.tag -> maxMeasuredValue
        CarbonMonoxideConcentrationMeasurement.Attribute.peakMeasuredValue.tag -> peakMeasuredValue
        CarbonMonoxideConcentrationMeasurement.Attribute.peakMeasuredValueWindow.tag ->
          peakMeasuredValueWindow
        CarbonMonoxideConcentrationMeasurement.Attribute.averageMeasuredValue.tag ->
          averageMeasuredValue
        CarbonMonoxideConcentrationMeasurement.Attribute.averageMeasuredValueWindow.tag ->
          averageMeasuredValueWindow
        CarbonMonoxideConcentrationMeasurement.Attribute.uncertainty.tag -> uncertainty
        CarbonMonoxideConcentrationMeasurement.Attribute.measurementUnit.tag -> measurementUnit
        CarbonMonoxideConcentrationMeasurement.Attribute.measurementMedium.tag -> measurementMedium
        CarbonMonoxideConcentrationMeasurement.Attribute.levelValue.tag -> levelValue
        CarbonMonoxideConcentrationMeasurement.Attribute.generatedCommandList.tag ->
          generatedCommandList
        CarbonMonoxideConcentrationMeasurement.Attribute.acceptedCommandList.tag ->
          acceptedCommandList
        CarbonMonoxideConcentrationMeasurement.Attribute.attributeList.tag -> attributeList
        CarbonMonoxideConcentrationMeasurement.Attribute.featureMap.tag -> featureMap
        CarbonMonoxideConcentrationMeasurement.Attribute.clusterRevision.tag -> clusterRevision
        else -> null
      }
    }

    /**
     * Generic description of this struct, shared from
     * CarbonMonoxideConcentrationMeasurement.Attribute.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = CarbonMonoxideConcentrationMeasurement.Attribute.structDescriptor
  }

  /**
   * Every parameter has a default, and the default attributeList names all sixteen ids, so a
   * freshly built instance claims every attribute even when its values are null.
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
     * Copies each property from any Attributes implementation, including its attributeList, so
     * strict writing behaves the same for the copy.
     */
    constructor(other: Attributes) : this(
      measuredValue = other.measuredValue,
      minMeasuredValue = other.minMeasuredValue,
      maxMeasuredValue = other.maxMeasuredValue,
      peakMeasuredValue = other.peakMeasuredValue,
      peakMeasuredValueWindow = other.peakMeasuredValueWindow,
      averageMeasuredValue = other.averageMeasuredValue,
      averageMeasuredValueWindow = other.averageMeasuredValueWindow,
      uncertainty = other.uncertainty,
      measurementUnit = other.measurementUnit,
      measurementMedium = other.measurementMedium,
      levelValue = other.levelValue,
      generatedCommandList = other.generatedCommandList,
      acceptedCommandList = other.acceptedCommandList,
      attributeList = other.attributeList,
      featureMap = other.featureMap,
      clusterRevision = other.clusterRevision,
    )

    /**
     * Each parameter defaults to the current value, so only the named arguments change;
     * attributeList is kept as-is, not recomputed from which values are null.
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
    ): AttributesImpl {
      return AttributesImpl(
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
    }

    // Equal to any Attributes implementation carrying the same values.
    override fun equals(other: Any?): Boolean {
      // Accepts any Attributes, not only AttributesImpl, and compares all sixteen properties in
      // turn, returning false at the first difference.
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
      return clusterRevision == other.clusterRevision
    }

    /**
     * Folds the same sixteen properties that equals compares, with a multiplier of 31 and nulls as
     * 0. For example, a null measuredValue gives 31 * 1 + 0 = 31 after the first step.
     */
    override fun hashCode(): Int {
      var result = 1
      result = 31 * result + (measuredValue?.hashCode() ?: 0)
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
      result = 31 * result + generatedCommandList.hashCode()
      result = 31 * result + acceptedCommandList.hashCode()
      result = 31 * result + attributeList.hashCode()
      result = 31 * result + featureMap.hashCode()
      result = 31 * result + clusterRevision.hashCode()
      return result
    }

    /**
     * The output names every property in constructor order under the cluster name, not the class
     * name.
     */
    override fun toString(): String {
      return "CarbonMonoxideConcentrationMeasurement(measuredValue=$measuredValue" +
        ", minMeasuredValue=$minMeasuredValue" +
        ", maxMeasuredValue=$maxMeasuredValue" +
        ", peakMeasuredValue=$peakMeasuredValue" +
        ", peakMeasuredValueWindow=$peakMeasuredValueWindow" +
        ", averageMeasuredValue=$averageMeasuredValue" +
        ", averageMeasuredValueWindow=$averageMeasuredValueWindow" +
        ", uncertainty=$uncertainty" +
        ", measurementUnit=$measurementUnit" +
        ", measurementMedium=$measurementMedium" +
        ", levelValue=$levelValue" +
        ", generatedCommandList=$generatedCommandList" +
        ", acceptedCommandList=$acceptedCommandList" +
        ", attributeList=$attributeList" +
        ", featureMap=$featureMap" +
        ", clusterRevision=$clusterRevision)"
    }

    companion object {
      /**
       * Lets callers reach the struct adapter from the implementation class as well as from
       * Attributes.
       */
      val adapter: Attributes.Adapter = Attributes.Adapter
    }
  }

  /** Indicates the level. */
  @Suppress("EnumEntryName")
  enum class LevelValueEnum(override val value: ULong) : ClusterEnum {
    /**
     * Each constant's value is its wire code; Unknown is a defined code 0, separate from
     * UnknownValue.
     */
    Unknown(0uL),
    Low(1uL),
    Medium(2uL),
    High(3uL),
    Critical(4uL),
    /**
     * Holds the largest ULong, well apart from the defined codes 0 through 4.
     */
    UnknownValue(ULong.MAX_VALUE);

    /**
     * Ties each constant to this cluster's trait id; the same expression appears in all three
     * enums.
     */
    override val traitId: String = ClusterId(1036).traitId

    override val typeName: String = "LevelValueEnum"

    /**
     * Passes this constant and the type name converted by upperCamelToSnakeUpper to
     * DescriptionHelper.
     */
    @HomeExperimentalGenericApi
    fun toDescription(): String {
      return DescriptionHelper.describe(this, "LevelValueEnum".upperCamelToSnakeUpper())
    }

    companion object {
      /**
       * Built from every constant including UnknownValue; Attributes.Adapter uses it for id 10 on
       * both read and write.
       */
      val adapter = EnumAdapter(LevelValueEnum.values())

      /**
       * Entries come from LevelValueEnum.entries, so adding a constant updates both the adapter
       * and the descriptor.
       */
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor =
        object : EnumDescriptor {
          override val name: String
            get() = "LevelValueEnum"

          override val values: Map<ULong, EnumEntry> =
            LevelValueEnum.entries.toEnumDescriptor()
        }
    }
  }

  /** Indicate CO concentration measured medium. */
  @Suppress("EnumEntryName")
  enum class MeasurementMediumEnum(override val value: ULong) : ClusterEnum {
    /**
     * Wire codes 0 through 2 identify the measured medium; Attributes.Adapter reads and writes
     * them for id 9.
     */
    Air(0uL),
    Water(1uL),
    Soil(2uL),
    /**
     * Same largest-ULong constant as in the other enums, apart from the defined codes 0 through 2.
     */
    UnknownValue(ULong.MAX_VALUE);

    override val traitId: String = ClusterId(1036).traitId

    override val typeName: String = "MeasurementMediumEnum"

    @HomeExperimentalGenericApi
    fun toDescription(): String {
      return DescriptionHelper.describe(this, "MeasurementMediumEnum".upperCamelToSnakeUpper())
    }

    companion object {
      /**
       * Used by Attributes.Adapter for id 9 in both read and write.
       */
      val adapter = EnumAdapter(MeasurementMediumEnum.values())

      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor =
        object : EnumDescriptor {
          override val name: String
            get() = "MeasurementMediumEnum"

          override val values: Map<ULong, EnumEntry> =
            MeasurementMediumEnum.entries.toEnumDescriptor()
        }
    }
  }

  /** Indicates the units of the measurement. */
  @Suppress("EnumEntryName")
  enum class MeasurementUnitEnum(override val value: ULong) : ClusterEnum {
    /**
     * Codes 0 through 7 name the units; the constant names are kept in their upper-case form.
     */
    PPM(0uL),
    PPB(1uL),
    PPT(2uL),
    MGM3(3uL),
    UGM3(4uL),
    NGM3(5uL),
    PM3(6uL),
    BQM3(7uL),
    /**
     * Largest ULong, apart from the defined codes 0 through 7.
     */
    UnknownValue(ULong.MAX_VALUE);

    override val traitId: String = ClusterId(1036).traitId

    override val typeName: String = "MeasurementUnitEnum"

    @HomeExperimentalGenericApi
    fun toDescription(): String {
      return DescriptionHelper.describe(this, "MeasurementUnitEnum".upperCamelToSnakeUpper())
    }

    companion object {
      /**
       * Used by Attributes.Adapter for id 8 in both read and write, so it must list every constant
       * the payload may carry.
       */
      val adapter = EnumAdapter(MeasurementUnitEnum.values())

      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor =
        object : EnumDescriptor {
          override val name: String
            get() = "MeasurementUnitEnum"

          override val values: Map<ULong, EnumEntry> =
            MeasurementUnitEnum.entries.toEnumDescriptor()
        }
    }
  }
}
