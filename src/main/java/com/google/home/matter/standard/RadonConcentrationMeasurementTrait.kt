/*
 * Models a Matter cluster's attribute set for radon concentration and converts it to and from
 * cluster payloads. Attributes is the read-only view, and its nested Adapter writes an instance
 * tag by tag and reads a payload back into an AttributesImpl, using the same numeric tags on both
 * paths. AttributesImpl holds the values and supplies copy, value-based equality, hashing and
 * formatted text. Feature packs six boolean flags into a bitmap through its companion adapter, and
 * the three enums carry numeric codes plus the adapters the writer and reader use for tags 8 to
 * 10. Every type derives its trait id from ClusterId(1071u), so those ids must stay in step with
 * clusterId.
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
import com.google.home.matter.serialization.wrapPayload
import com.google.home.matter.serialization.upperCamelToSnakeUpper
import com.google.home.toBitmapDescriptor
import com.google.home.toEnumDescriptor

/**
 * This class represents a cluster for indicating measurements of radon concentration.
 */
object RadonConcentrationMeasurementTrait {
  /**
   * Single shared id for the cluster; the adapter wraps and unwraps payloads with it, so both
   * directions must use this same instance value.
   */
  private val clusterId: ClusterId = ClusterId(1071u, "RadonConcentrationMeasurement")

  /**
   * Read-only public access to the cluster id; callers cannot replace it.
   */
  val id: ClusterId
    get() = clusterId

  /**
   * Read-only view of every attribute; implementations need only supply the properties, because
   * descriptor and getFieldValueById are derived from them here.
   */
  interface Attributes : ClusterStruct {
    override val descriptor: StructDescriptor
      /**
       * Opts in to the experimental API so the descriptor can be exposed without callers opting in
       * themselves.
       */
      @OptIn(HomeExperimentalGenericApi::class) get() = RadonConcentrationMeasurement.Attribute.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? {
      return when(tagId) {
        RadonConcentrationMeasurement.Attribute.measuredValue.tag -> measuredValue
        RadonConcentrationMeasurement.Attribute.minMeasuredValue.tag -> minMeasuredValue
        RadonConcentrationMeasurement.Attribute.maxMeasuredValue.tag -> maxMeasuredValue
        RadonConcentrationMeasurement.Attribute.peakMeasuredValue.tag -> peakMeasuredValue
        RadonConcentrationMeasurement.Attribute.peakMeasuredValueWindow.tag -> peakMeasuredValueWindow
        RadonConcentrationMeasurement.Attribute.averageMeasuredValue.tag -> averageMeasuredValue
        RadonConcentrationMeasurement.Attribute.averageMeasuredValueWindow.tag -> averageMeasuredValueWindow
        RadonConcentrationMeasurement.Attribute.uncertainty.tag -> uncertainty
        RadonConcentrationMeasurement.Attribute.measurementUnit.tag -> measurementUnit
        RadonConcentrationMeasurement.Attribute.measurementMedium.tag -> measurementMedium
        RadonConcentrationMeasurement.Attribute.levelValue.tag -> levelValue
        RadonConcentrationMeasurement.Attribute.generatedCommandList.tag -> generatedCommandList
        RadonConcentrationMeasurement.Attribute.acceptedCommandList.tag -> acceptedCommandList
        RadonConcentrationMeasurement.Attribute.attributeList.tag -> attributeList
        RadonConcentrationMeasurement.Attribute.featureMap.tag -> featureMap
        RadonConcentrationMeasurement.Attribute.clusterRevision.tag -> clusterRevision
        else -> null
      }
    }

    /**
     * Optional attributes are nullable; null means no value was given or read for that tag.
     */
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

    /**
     * Ids of commands the cluster accepts; written and read as a plain list under tag 65529.
     */
    val acceptedCommandList: List<UInt>

    /**
     * In strict validation mode this list decides which optional attributes the writer emits, so
     * it must contain the id of every optional attribute that should be serialized.
     */
    val attributeList: List<UInt>

    /**
     * Supported-feature flags, serialized as a bitmap under tag 65532 through Feature.adapter.
     */
    val featureMap: Feature

    /**
     * Always written and always read under tag 65533, unlike the optional attributes.
     */
    val clusterRevision: UShort

    /**
     * Stateless converter between Attributes and payloads; write and read must agree on every tag
     * number and type.
     */
    object Adapter : StructAdapter<Attributes> {
      /**
       * Writes optional attributes 0 to 10 first, then the global attributes 65528 to 65533.
       */
      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        // Wraps the payload with the cluster id before any field; read unwraps with the same id,
        // so the two calls must stay matched.
        writer.wrapPayload(id)
        // With strict validation on, an optional attribute is written only if its id is in
        // attributeList; with it off, each one is handed to the writer, null or not. Example:
        // strict on and attributeList [0u, 8u, 65528u, 65529u, 65531u, 65532u, 65533u] writes tags
        // 0 and 8 but skips 1 to 7, 9 and 10.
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
          // Enum-typed attributes go through the enum's own adapter, which turns the entry into
          // its numeric code.
          writer.enum(RadonConcentrationMeasurementTrait.MeasurementUnitEnum.adapter)
            .write(8u, value.measurementUnit)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(9u)) {
          writer.enum(RadonConcentrationMeasurementTrait.MeasurementMediumEnum.adapter)
            .write(9u, value.measurementMedium)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(10u)) {
          writer.enum(RadonConcentrationMeasurementTrait.LevelValueEnum.adapter)
            .write(10u, value.levelValue)
        }
        // The global attributes are written outside the strict-validation check, so they appear in
        // every payload this adapter produces.
        writer.uint.writeList(65528u, value.generatedCommandList)
        writer.uint.writeList(65529u, value.acceptedCommandList)
        writer.uint.writeList(65531u, value.attributeList)
        // The feature flags go through Feature.adapter, so their bit layout comes from
        // MeasurementAndLevelFeatures.
        writer.bitmap(RadonConcentrationMeasurementTrait.Feature.adapter).write(65532u, value.featureMap)
        writer.ushort.write(65533u, value.clusterRevision)
      }

      /**
       * Reads each optional tag, records in _attributeList the ids it found, then reads the global
       * tags and builds an AttributesImpl.
       */
      override fun read(reader: ClusterPayloadReader): Attributes {
        // Must run before readPayload so the cluster id wrapper is consumed first.
        reader.unwrapPayload(id)
        // Collects the ids of the attributes found in the payload.
        val _attributeList = mutableListOf<UInt>()

        // All field lookups below go through this record reader, each keyed by tag number and a
        // name.
        val recordReader = reader.readPayload()

        // getOptionalNullable tells an absent tag from a present one; for ids 0 to 3 and 5,
        // isPresent alone decides whether the id is recorded, so a present null value still adds
        // the id.
        val measuredValueOptional = recordReader.float.getOptionalNullable(0u, "MeasuredValue")
        if (measuredValueOptional.isPresent) {
          _attributeList.add(0u)
        }
        // orNull gives the value, or null when the tag is absent or holds null.
        val measuredValue = measuredValueOptional.orNull

        val minMeasuredValueOptional = recordReader.float.getOptionalNullable(1u, "MinMeasuredValue")
        if (minMeasuredValueOptional.isPresent) {
          _attributeList.add(1u)
        }
        val minMeasuredValue = minMeasuredValueOptional.orNull

        val maxMeasuredValueOptional = recordReader.float.getOptionalNullable(2u, "MaxMeasuredValue")
        if (maxMeasuredValueOptional.isPresent) {
          _attributeList.add(2u)
        }
        val maxMeasuredValue = maxMeasuredValueOptional.orNull

        val peakMeasuredValueOptional = recordReader.float.getOptionalNullable(3u, "PeakMeasuredValue")
        if (peakMeasuredValueOptional.isPresent) {
          _attributeList.add(3u)
        }
        val peakMeasuredValue = peakMeasuredValueOptional.orNull

        val peakMeasuredValueWindowOptional =
          recordReader.uint.getOptionalNullable(4u, "PeakMeasuredValueWindow")
        // For this tag and tags 6 to 10, the id is recorded only when the tag is present and its
        // value is non-null.
        if (peakMeasuredValueWindowOptional.isPresent && peakMeasuredValueWindowOptional.value != null) {
          _attributeList.add(4u)
        }
        val peakMeasuredValueWindow = peakMeasuredValueWindowOptional.orNull

        val averageMeasuredValueOptional = recordReader.float.getOptionalNullable(5u, "AverageMeasuredValue")
        if (averageMeasuredValueOptional.isPresent) {
          _attributeList.add(5u)
        }
        val averageMeasuredValue = averageMeasuredValueOptional.orNull

        val averageMeasuredValueWindowOptional =
          recordReader.uint.getOptionalNullable(6u, "AverageMeasuredValueWindow")
        if (averageMeasuredValueWindowOptional.isPresent && averageMeasuredValueWindowOptional.value != null) {
          _attributeList.add(6u)
        }
        val averageMeasuredValueWindow = averageMeasuredValueWindowOptional.orNull

        val uncertaintyOptional = recordReader.float.getOptionalNullable(7u, "Uncertainty")
        if (uncertaintyOptional.isPresent && uncertaintyOptional.value != null) {
          _attributeList.add(7u)
        }
        val uncertainty = uncertaintyOptional.orNull

        val measurementUnitOptional = recordReader.enum(RadonConcentrationMeasurementTrait.MeasurementUnitEnum.adapter)
          .getOptionalNullable(8u, "MeasurementUnit")
        if (measurementUnitOptional.isPresent && measurementUnitOptional.value != null) {
          _attributeList.add(8u)
        }
        val measurementUnit = measurementUnitOptional.orNull

        val measurementMediumOptional =
          recordReader.enum(RadonConcentrationMeasurementTrait.MeasurementMediumEnum.adapter)
            .getOptionalNullable(9u, "MeasurementMedium")
        if (measurementMediumOptional.isPresent && measurementMediumOptional.value != null) {
          _attributeList.add(9u)
        }
        val measurementMedium = measurementMediumOptional.orNull

        val levelValueOptional = recordReader.enum(RadonConcentrationMeasurementTrait.LevelValueEnum.adapter)
          .getOptionalNullable(10u, "LevelValue")
        if (levelValueOptional.isPresent && levelValueOptional.value != null) {
          _attributeList.add(10u)
        }
        val levelValue = levelValueOptional.orNull

        // Global attributes use getList and get rather than the optional forms, so the reader
        // treats them as required.
        val generatedCommandList = recordReader.uint.getList(65528u, "GeneratedCommandList")
        _attributeList.add(65528u)

        val acceptedCommandList = recordReader.uint.getList(65529u, "AcceptedCommandList")
        _attributeList.add(65529u)

        // The payload's own attribute list is not read; id 65531 is added directly so the rebuilt
        // list always includes itself.
        _attributeList.add(65531u)

        val featureMap = recordReader.bitmap(RadonConcentrationMeasurementTrait.Feature.adapter)
          .get(65532u, "FeatureMap")
        _attributeList.add(65532u)

        // After this line _attributeList holds the found optional ids in ascending order, followed
        // by 65528, 65529, 65531, 65532 and 65533.
        val clusterRevision = recordReader.ushort.get(65533u, "ClusterRevision")
        _attributeList.add(65533u)
        // The result's attributeList is the collected list, so after a round trip it reflects
        // which tags were found, not necessarily the list the writer was given.
        return AttributesImpl(measuredValue, minMeasuredValue, maxMeasuredValue, peakMeasuredValue, peakMeasuredValueWindow, averageMeasuredValue, averageMeasuredValueWindow, uncertainty, measurementUnit, measurementMedium, levelValue, generatedCommandList, acceptedCommandList, _attributeList, featureMap, clusterRevision)
      }
    }
  }

  /**
   * Concrete, open value holder; every optional value defaults to null and attributeList defaults
   * to all sixteen ids, so a default instance passes every strict-validation check in the writer.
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
    override val attributeList: List<UInt> = listOf(0u, 1u, 2u, 3u, 4u, 5u, 6u, 7u, 8u, 9u, 10u,
        65528u, 65529u, 65531u, 65532u, 65533u),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Alias that lets callers reach the adapter from the implementation class.
     */
    companion object {
      val adapter: Attributes.Adapter = Attributes.Adapter
    }

    /**
     * Builds an AttributesImpl from any Attributes implementation by taking each property in turn.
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
     * Works like a data-class copy, since the class is open rather than a data class; it always
     * returns an AttributesImpl, even when called on a subclass.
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
    ): AttributesImpl = AttributesImpl(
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

    // Equal to any Attributes with the same values, not only to other AttributesImpl instances.
    override fun equals(other: Any?): Boolean {
      // Identity short-circuit before comparing the sixteen properties one by one.
      if (this === other) return true
      // Accepts any Attributes, so the comparison relies only on the interface properties.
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
     * Folds every field in declaration order with the usual 31 multiplier, treating null as 0.
     */
    override fun hashCode(): Int {
      // Example: with the first eleven optional values null the result goes 1, 31, 961 and so on,
      // multiplying only, before the lists add their hashes.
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
     * Produces labelled text of all sixteen fields through a shared formatter.
     */
    override fun toString(): String {
        // Adds each field's string length to fixed constants to size the StringBuilder up front; a
        // null field adds 4, the length of "null".
        val sizeEstimate = measuredValue.toString().length + 63 +
          minMeasuredValue.toString().length + 19 +
          maxMeasuredValue.toString().length + 20 +
          peakMeasuredValue.toString().length + 26 +
          peakMeasuredValueWindow.toString().length + 23 +
          averageMeasuredValue.toString().length + 29 +
          averageMeasuredValueWindow.toString().length + 14 +
          uncertainty.toString().length + 18 +
          measurementUnit.toString().length + 20 +
          measurementMedium.toString().length + 13 +
          levelValue.toString().length + 23 +
          generatedCommandList.toString().length + 22 +
          acceptedCommandList.toString().length + 16 +
          attributeList.toString().length + 13 +
          featureMap.toString().length + 18 +
          clusterRevision.toString().length
        // The formatter receives the values in reverse field order and the labels in an order of
        // their own, so any change to the fields must be checked against its parameter order.
        return ClusterLargeFormatter.format(
            clusterRevision.toString(),
            StringBuilder(sizeEstimate + 1),
            featureMap,
            attributeList,
            acceptedCommandList,
            generatedCommandList,
            levelValue,
            measurementMedium,
            measurementUnit,
            uncertainty,
            averageMeasuredValueWindow,
            averageMeasuredValue,
            peakMeasuredValueWindow,
            peakMeasuredValue,
            maxMeasuredValue,
            minMeasuredValue,
            measuredValue,

          ", averageMeasuredValue=",
          ", minMeasuredValue=",
          ", maxMeasuredValue=",
          ", peakMeasuredValueWindow=",
          ", averageMeasuredValueWindow=",
          ", peakMeasuredValue=",
          "RadonConcentrationMeasurement(measuredValue=",
          ", uncertainty=",
            ", measurementUnit=",
            ", measurementMedium=",
            ", levelValue=",)
    }
  }

  /**
   * Feature flags of the cluster, each false by default; the class is used both as a runtime value
   * and, through toRaw, as a bitmap.
   */
  data class Feature (
    val numericMeasurement: Boolean = false,
    val levelIndication: Boolean = false,
    val mediumLevel: Boolean = false,
    val criticalLevel: Boolean = false,
    val peakMeasurement: Boolean = false,
    val averageMeasurement: Boolean = false,
  ) : ClusterBitmap(ClusterId(1071u).traitId, "Feature") {
    /**
     * Holds the bitmap adapter and descriptor shared by every Feature value.
     */
    companion object {
      val adapter: BitmapAdapter<Feature> = object : BitmapAdapter<Feature> {
        // Sets one bit per flag in a new MutableBitmap; bits with no flag stay unset.
        override fun toRaw(value: Feature): Bitmap {
          val bitmap = MutableBitmap()
          // Each flag goes to the bit index given by the matching MeasurementAndLevelFeatures
          // entry; toRuntime reads the same indices, so both functions must change together.
          bitmap[MeasurementAndLevelFeatures.NumericMeasurement.value] = value.numericMeasurement
          bitmap[MeasurementAndLevelFeatures.LevelIndication.value] = value.levelIndication
          bitmap[MeasurementAndLevelFeatures.MediumLevel.value] = value.mediumLevel
          bitmap[MeasurementAndLevelFeatures.CriticalLevel.value] = value.criticalLevel
          bitmap[MeasurementAndLevelFeatures.PeakMeasurement.value] = value.peakMeasurement
          bitmap[MeasurementAndLevelFeatures.AverageMeasurement.value] = value.averageMeasurement
          return bitmap
        }

        // Inverse of toRaw, reading the same six bit indices in constructor-parameter order.
        override fun toRuntime(value: Bitmap): Feature = Feature(
          value[MeasurementAndLevelFeatures.NumericMeasurement.value],
          value[MeasurementAndLevelFeatures.LevelIndication.value],
          value[MeasurementAndLevelFeatures.MediumLevel.value],
          value[MeasurementAndLevelFeatures.CriticalLevel.value],
          value[MeasurementAndLevelFeatures.PeakMeasurement.value],
          value[MeasurementAndLevelFeatures.AverageMeasurement.value],
        )
      }

      /**
       * Describes the bitmap's entries, built from every MeasurementAndLevelFeatures entry.
       */
      val bitmapDescriptor: BitmapDescriptor = object: BitmapDescriptor {
        override val values: Map<ULong, EnumEntry> = MeasurementAndLevelFeatures.entries.toBitmapDescriptor()
        override val name: String = "Feature"
      }
    }

    /**
     * Converts the flags to a Bitmap through the companion adapter, then to its raw ULong form.
     */
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    /**
     * Builds labelled text of the six flags; a Boolean adds 4 or 5 characters to the size
     * estimate.
     */
    override fun toString(): String {
        val sizeEstimate = numericMeasurement.toString().length + 45 +
          levelIndication.toString().length + 14 +
          mediumLevel.toString().length + 16 +
          criticalLevel.toString().length + 18 +
          peakMeasurement.toString().length + 21 +
          averageMeasurement.toString().length
        // The formatter takes values and labels in its own parameter order, which differs from the
        // constructor order.
        return BooleanSevenFormatter.format(
            averageMeasurement,
            peakMeasurement,
            StringBuilder(sizeEstimate + 1),
            criticalLevel,
            mediumLevel,
            levelIndication,
            numericMeasurement,

          ", levelIndication=",
            ", mediumLevel=",
          "Feature(numericMeasurement=",
            ", criticalLevel=",
            ", peakMeasurement=",
            ", averageMeasurement=",)
    }
  }

      /**
       * Level reported by the cluster; each entry's value is its numeric code.
       */
      enum class LevelValueEnum(
        override val value: ULong,
        override val traitId: String = ClusterId(1071u).traitId,
        override val typeName: String = "LevelValueEnum",
      ) : ClusterEnum {
        /**
         * UnknownValue uses ULong.MAX_VALUE, which no other entry uses, so it cannot clash with
         * codes 0 to 4.
         */
        Unknown(0x0u),Low(0x1u),Medium(0x2u),High(0x3u),Critical(0x4u),UnknownValue(ULong.MAX_VALUE);

        /**
         * Describes the entry using the type name passed through upperCamelToSnakeUpper.
         */
        @HomeExperimentalGenericApi
        fun toDescription() : String = DescriptionHelper.describe(this, "LevelValueEnum".upperCamelToSnakeUpper())

        companion object {
          // Built from every entry, UnknownValue included; the writer and reader look this enum up
          // through it for tag 10.
          val adapter: EnumAdapter<LevelValueEnum> = EnumAdapter(LevelValueEnum.values())
          // Experimental descriptor listing the entries under the type name.
          @HomeExperimentalGenericApi
          val enumDescriptor: EnumDescriptor = object: EnumDescriptor {
                  override val values = LevelValueEnum.entries.toEnumDescriptor()
                  override val name: String = "LevelValueEnum"
          }
        }
      }

      enum class MeasurementMediumEnum(
        override val value: ULong,
        override val traitId: String = ClusterId(1071u).traitId,
        override val typeName: String = "MeasurementMediumEnum",
      ) : ClusterEnum {
        /**
         * Codes 0 to 2, plus UnknownValue at ULong.MAX_VALUE; the adapter below serves tag 9.
         */
        Air(0x0u),Water(0x1u),Soil(0x2u),UnknownValue(ULong.MAX_VALUE);

        @HomeExperimentalGenericApi
        fun toDescription() : String = DescriptionHelper.describe(this, "MeasurementMediumEnum".upperCamelToSnakeUpper())

        companion object {
          val adapter: EnumAdapter<MeasurementMediumEnum> = EnumAdapter(MeasurementMediumEnum.values())
          @HomeExperimentalGenericApi
          val enumDescriptor: EnumDescriptor = object: EnumDescriptor {
                  override val values = MeasurementMediumEnum.entries.toEnumDescriptor()
                  override val name: String = "MeasurementMediumEnum"
          }
        }
      }

      enum class MeasurementUnitEnum(
        override val value: ULong,
        override val traitId: String = ClusterId(1071u).traitId,
        override val typeName: String = "MeasurementUnitEnum",
      ) : ClusterEnum {
        /**
         * Codes 0 to 7, plus UnknownValue at ULong.MAX_VALUE; the adapter below serves tag 8.
         */
        PPM(0x0u),PPB(0x1u),PPT(0x2u),MGM3(0x3u),UGM3(0x4u),NGM3(0x5u),PM3(0x6u),BQM3(0x7u),UnknownValue(ULong.MAX_VALUE);

        @HomeExperimentalGenericApi
        fun toDescription() : String = DescriptionHelper.describe(this, "MeasurementUnitEnum".upperCamelToSnakeUpper())

        companion object {
          val adapter: EnumAdapter<MeasurementUnitEnum> = EnumAdapter(MeasurementUnitEnum.values())
          @HomeExperimentalGenericApi
          val enumDescriptor: EnumDescriptor = object: EnumDescriptor {
                  override val values = MeasurementUnitEnum.entries.toEnumDescriptor()
                  override val name: String = "MeasurementUnitEnum"
          }
        }
      }

}
