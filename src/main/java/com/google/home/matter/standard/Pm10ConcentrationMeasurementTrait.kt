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
 * Matter trait for the Pm10ConcentrationMeasurement(1069) cluster.
 *
 * Attributes for determining the 10 µm Particulate Matter concentration level.
 */
object Pm10ConcentrationMeasurementTrait {
  /** Matter cluster ID for the Pm10ConcentrationMeasurement(1069) trait. */
  val id: ClusterId = ClusterId(1069u, "Pm10ConcentrationMeasurement")

  /** Measurement units */
  enum class MeasurementUnitEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(1069u).traitId,
    override val typeName: String = "MeasurementUnitEnum",
  ) : ClusterEnum {
    /** PPM (parts per million) unit */
    PPM(0x0UL),
    /** PPB (parts per billion) unit */
    PPB(0x1UL),
    /** PPT (parts per trillion) unit */
    PPT(0x2UL),
    /** MGM3 (mg/m3) unit */
    MGM3(0x3UL),
    /** UGM3 (μg/m3) unit */
    UGM3(0x4UL),
    /** NGM3 (ng/m3) unit */
    NGM3(0x5UL),
    /** PM3 (particles/m3) unit */
    PM3(0x6UL),
    /** BQM3 (Bq/m3) unit */
    BQM3(0x7UL),
    /** Placeholder for values not known to this enum. */
    UnknownValue(0xFFFFFFFFFFFFFFFFUL)  ;

    // Describes this constant using the type name passed through upperCamelToSnakeUpper.
    @HomeExperimentalGenericApi
    fun toDescription(): String =
        DescriptionHelper.describe(this,  "MeasurementUnitEnum".upperCamelToSnakeUpper())

    // The adapter is given values(), which includes UnknownValue, whose raw value is the largest
    // ULong and so lies outside the range of the real constants.
    companion object {
      /** EnumDescriptor for the MeasurementUnitEnum. */
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "MeasurementUnitEnum"
        // Built from every constant in entries, UnknownValue included.
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /** Adapter for the MeasurementUnitEnum. */
      val adapter: EnumAdapter<MeasurementUnitEnum> = EnumAdapter(values())
    }
  }

  /** Measurement medium */
  enum class MeasurementMediumEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(1069u).traitId,
    override val typeName: String = "MeasurementMediumEnum",
  ) : ClusterEnum {
    /** Air medium */
    Air(0x0UL),
    /** Water medium */
    Water(0x1UL),
    /** Soil medium */
    Soil(0x2UL),
    /** Placeholder for values not known to this enum. */
    UnknownValue(0xFFFFFFFFFFFFFFFFUL)  ;

    /**
     * Describes this constant using the type name passed through upperCamelToSnakeUpper.
     */
    @HomeExperimentalGenericApi
    fun toDescription(): String =
        DescriptionHelper.describe(this,  "MeasurementMediumEnum".upperCamelToSnakeUpper())

    /**
     * The adapter is given values(), which includes UnknownValue at the largest ULong.
     */
    companion object {
      /** EnumDescriptor for the MeasurementMediumEnum. */
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "MeasurementMediumEnum"
        // Built from every constant in entries, UnknownValue included.
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /** Adapter for the MeasurementMediumEnum. */
      val adapter: EnumAdapter<MeasurementMediumEnum> = EnumAdapter(values())
    }
  }

  /** PM10 Concentration level value */
  enum class LevelValueEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(1069u).traitId,
    override val typeName: String = "LevelValueEnum",
  ) : ClusterEnum {
    /** Unknown concentration level. */
    Unknown(0x0UL),
    /** Low concentration level. */
    Low(0x1UL),
    /** Medium concentration level. */
    Medium(0x2UL),
    /** High concentration level. */
    High(0x3UL),
    /** Critical concentration level */
    Critical(0x4UL),
    /** Placeholder for values not known to this enum. */
    UnknownValue(0xFFFFFFFFFFFFFFFFUL)  ;

    /**
     * Describes this constant using the type name passed through upperCamelToSnakeUpper.
     */
    @HomeExperimentalGenericApi
    fun toDescription(): String =
        DescriptionHelper.describe(this,  "LevelValueEnum".upperCamelToSnakeUpper())

    /**
     * The adapter is given values(), which includes UnknownValue at the largest ULong. Unknown at
     * 0 is a separate, real level.
     */
    companion object {
      /** EnumDescriptor for the LevelValueEnum. */
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "LevelValueEnum"
        // Built from every constant in entries, so both Unknown and UnknownValue appear.
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /** Adapter for the LevelValueEnum. */
      val adapter: EnumAdapter<LevelValueEnum> = EnumAdapter(values())
    }
  }

  /** Features supported by the cluster. */
  data class Feature(
    /** Supports numeric measurement of the concentration */
    val numericMeasurement: Boolean = false,
    /** Supports indication of the concentration level */
    val levelIndication: Boolean = false,
    /** Supports the medium concentration level */
    val mediumLevel: Boolean = false,
    /** Supports the critical concentration level */
    val criticalLevel: Boolean = false,
    /** Supports the peak measured value */
    val peakMeasurement: Boolean = false,
    /** Supports the measured value averaged over a time window */
    val averageMeasurement: Boolean = false,
  ) :
      ClusterBitmap(ClusterId(1069u).traitId, "Feature") {
    /**
     * Converts through the shared adapter so that the raw form and the BitmapAdapter encoding
     * always agree.
     */
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      /** BitmapDescriptor for the Feature. */
      val bitmapDescriptor: BitmapDescriptor = object : BitmapDescriptor {
        override val name: String = ("Feature")
        // Built from the same flag enum that the adapter uses for bit positions, so descriptor
        // names line up with the encoded bits.
        override val values: Map<ULong, EnumEntry> =
            MeasurementAndLevelFeatures.entries.toBitmapDescriptor()
      }

      /** Adapter for the Feature. */
      val adapter: BitmapAdapter<Feature> = object : BitmapAdapter<Feature> {
        override fun toRaw(value: Feature): Bitmap {
          // Each field is assigned at the bit position given by its flag's value. Fields left at
          // their default of false are written as false, not skipped.
          val bitmap = MutableBitmap()
          bitmap[MeasurementAndLevelFeatures.NumericMeasurement.value] = value.numericMeasurement
          bitmap[MeasurementAndLevelFeatures.LevelIndication.value] = value.levelIndication
          bitmap[MeasurementAndLevelFeatures.MediumLevel.value] = value.mediumLevel
          bitmap[MeasurementAndLevelFeatures.CriticalLevel.value] = value.criticalLevel
          bitmap[MeasurementAndLevelFeatures.PeakMeasurement.value] = value.peakMeasurement
          bitmap[MeasurementAndLevelFeatures.AverageMeasurement.value] = value.averageMeasurement
          return bitmap
        }

        // Only the six known flag bits are read. Any other bits set in the raw bitmap are dropped,
        // so a toRuntime and toRaw round trip does not preserve them.
        override fun toRuntime(value: Bitmap): Feature =
          Feature(
            numericMeasurement = value[MeasurementAndLevelFeatures.NumericMeasurement.value],
            levelIndication = value[MeasurementAndLevelFeatures.LevelIndication.value],
            mediumLevel = value[MeasurementAndLevelFeatures.MediumLevel.value],
            criticalLevel = value[MeasurementAndLevelFeatures.CriticalLevel.value],
            peakMeasurement = value[MeasurementAndLevelFeatures.PeakMeasurement.value],
            averageMeasurement = value[MeasurementAndLevelFeatures.AverageMeasurement.value]
          )}
    }
  }

  /** List of attributes supported by this trait. */
  interface Attributes : ClusterStruct {
    /**
     * The current measured 10 µm Particulate Matter concentration, expressed in the unit described
     * by the MeasurementUnit attribute.
     */
    val measuredValue: Float?

    /** The minimum measured value. Expressed in the unit described by the MeasurementUnit attribute. */
    val minMeasuredValue: Float?

    /** The maximum measured value. Expressed in the unit described by the MeasurementUnit attribute. */
    val maxMeasuredValue: Float?

    /** Peak measured value. Expressed in the unit described by the MeasurementUnit attribute. */
    val peakMeasuredValue: Float?

    /** Indicates the time window in seconds over which the peak measured value is taken. */
    val peakMeasuredValueWindow: UInt?

    /**
     * Numeric value measured averaged over a time window. Expressed in the unit indicated by the
     * MeasurementUnit attribute.
     */
    val averageMeasuredValue: Float?

    /** Indicates the time window in seconds for the previously described average. */
    val averageMeasuredValueWindow: UInt?

    /** Defines the uncertainty in percentage of the current sensor measurement. */
    val uncertainty: Float?

    /** Represents the unit used to express the measured concentration. */
    val measurementUnit: MeasurementUnitEnum?

    /** Represents the medium the pollutant is measured from. */
    val measurementMedium: MeasurementMediumEnum?

    /** Represents the concentration level of the measurement. */
    val levelValue: LevelValueEnum?

    /** List of client generated commands. */
    val generatedCommandList: List<UInt>

    /** List of accepted commands. */
    val acceptedCommandList: List<UInt>

    /** A list of the attribute IDs. */
    val attributeList: List<UInt>

    /** A bitmap that indicates which optional features are supported by this cluster instance. */
    val featureMap: Feature

    /** Revision number of the cluster. */
    val clusterRevision: UShort

    /**
     * The struct descriptor is taken from Pm10ConcentrationMeasurement.Attribute, the same source
     * that getFieldValueById uses for its tags.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = Pm10ConcentrationMeasurement.Attribute.structDescriptor

    /** Adapter for the Attributes. */
    object Adapter : StructAdapter<Attributes> {
      /**
       * Writes the attributes inside a payload wrapped with this cluster's id. read expects the
       * same id when it unwraps. With strictOperationValidation off, every attribute from 0 to 10
       * is written, nulls included. With it on, only the ids listed in attributeList are written.
       */
      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(id)
        // In strict mode an id missing from attributeList suppresses the write even when the value
        // is non-null. The default AttributesImpl lists every tag, so nothing is skipped unless
        // attributeList was narrowed.
        if (!writer.strictOperationValidation || value.attributeList.contains(element = 0u)) {
          writer.float.write(tag = 0u, value = value.measuredValue)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(element = 1u)) {
          writer.float.write(tag = 1u, value = value.minMeasuredValue)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(element = 2u)) {
          writer.float.write(tag = 2u, value = value.maxMeasuredValue)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(element = 3u)) {
          writer.float.write(tag = 3u, value = value.peakMeasuredValue)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(element = 4u)) {
          writer.uint.write(tag = 4u, value = value.peakMeasuredValueWindow)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(element = 5u)) {
          writer.float.write(tag = 5u, value = value.averageMeasuredValue)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(element = 6u)) {
          writer.uint.write(tag = 6u, value = value.averageMeasuredValueWindow)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(element = 7u)) {
          writer.float.write(tag = 7u, value = value.uncertainty)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(element = 8u)) {
          writer.enum(enumAdapter = MeasurementUnitEnum.adapter).write(tag = 8u, value =
              value.measurementUnit)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(element = 9u)) {
          writer.enum(enumAdapter = MeasurementMediumEnum.adapter).write(tag = 9u, value =
              value.measurementMedium)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(element = 10u)) {
          writer.enum(enumAdapter = LevelValueEnum.adapter).write(tag = 10u, value =
              value.levelValue)
        }
        // The global attributes (65528 to 65533) are written in every mode, whatever attributeList
        // contains.
        writer.uint.writeList(tag = 65528u, value = value.generatedCommandList)
        writer.uint.writeList(tag = 65529u, value = value.acceptedCommandList)
        // The attributeList written here is whatever the value holds. read does not use it and
        // rebuilds the list from the tags it sees.
        writer.uint.writeList(tag = 65531u, value = value.attributeList)
        // featureMap is encoded through Feature.adapter, so its bit layout matches the bit
        // positions given by ConcentrationMeasurementFeatureFlag.
        writer.bitmap(bitmapAdapter = Feature.adapter).write(tag = 65532u, value =
            value.featureMap)
        writer.ushort.write(tag = 65533u, value = value.clusterRevision)
      }

      /**
       * Reads the attribute payload back into an AttributesImpl. The attributeList in the result
       * is not read from the payload. It is rebuilt from the tags this method finds, and the
       * payload's own tag 65531 is never read.
       */
      override fun read(reader: ClusterPayloadReader): Attributes {
        reader.unwrapPayload(id)
        // Gathers the tag ids seen during the read, in ascending tag order, because each attribute
        // is checked in that order. It becomes the attributeList of the result.
        val equipmentList = ArrayList<UInt>()
        val payload = reader.readPayload()
        val measuredValueOptional =
            payload.float.getOptionalNullable(tag = 0u, name = "MeasuredValue")
        // Tags 0, 1, 2, 3 and 5 are counted whenever the tag is present, even when the value it
        // carries is null.
        if (measuredValueOptional.isPresent) {
          equipmentList.add(element = 0u)
        }
        // orNull yields null both when the tag is absent and when it is present with a null value,
        // so the two cases look the same in the returned object.
        val measuredValueValue =  measuredValueOptional.orNull
        val minMeasuredValueOptional =
            payload.float.getOptionalNullable(tag = 1u, name = "MinMeasuredValue")
        if (minMeasuredValueOptional.isPresent) {
          equipmentList.add(element = 1u)
        }
        val minMeasuredValueValue =  minMeasuredValueOptional.orNull
        val maxMeasuredValueOptional =
            payload.float.getOptionalNullable(tag = 2u, name = "MaxMeasuredValue")
        if (maxMeasuredValueOptional.isPresent) {
          equipmentList.add(element = 2u)
        }
        val maxMeasuredValueValue =  maxMeasuredValueOptional.orNull
        val peakMeasuredValueOptional =
            payload.float.getOptionalNullable(tag = 3u, name = "PeakMeasuredValue")
        if (peakMeasuredValueOptional.isPresent) {
          equipmentList.add(element = 3u)
        }
        val peakMeasuredValueValue =  peakMeasuredValueOptional.orNull
        val peakMeasuredValueWindowOptional =
            payload.uint.getOptionalNullable(tag = 4u, name = "PeakMeasuredValueWindow")
        // Tag 4 is counted only when it is present and its value is non-null. Tags 6 to 10 below
        // follow the same rule, unlike tags 0 to 3 and 5.
        if (peakMeasuredValueWindowOptional.isPresent &&
            peakMeasuredValueWindowOptional.value != null) {
          equipmentList.add(element = 4u)
        }
        val peakMeasuredValueWindowValue =  peakMeasuredValueWindowOptional.orNull
        val averageMeasuredValueOptional =
            payload.float.getOptionalNullable(tag = 5u, name = "AverageMeasuredValue")
        if (averageMeasuredValueOptional.isPresent) {
          equipmentList.add(element = 5u)
        }
        val averageMeasuredValueValue =  averageMeasuredValueOptional.orNull
        val averageMeasuredValueWindowOptional =
            payload.uint.getOptionalNullable(tag = 6u, name = "AverageMeasuredValueWindow")
        if (averageMeasuredValueWindowOptional.isPresent &&
            averageMeasuredValueWindowOptional.value != null) {
          equipmentList.add(element = 6u)
        }
        val averageMeasuredValueWindowValue =  averageMeasuredValueWindowOptional.orNull
        val uncertaintyOptional =
            payload.float.getOptionalNullable(tag = 7u, name = "Uncertainty")
        if (uncertaintyOptional.isPresent && uncertaintyOptional.value != null) {
          equipmentList.add(element = 7u)
        }
        val uncertaintyValue =  uncertaintyOptional.orNull
        val measurementUnitOptional =
            payload.enum<MeasurementUnitEnum>(MeasurementUnitEnum.adapter).
                getOptionalNullable(tag = 8u, name = "MeasurementUnit")
        if (measurementUnitOptional.isPresent && measurementUnitOptional.value != null) {
          equipmentList.add(element = 8u)
        }
        val measurementUnitValue =  measurementUnitOptional.orNull
        val measurementMediumOptional =
            payload.enum<MeasurementMediumEnum>(MeasurementMediumEnum.adapter).
                getOptionalNullable(tag = 9u, name = "MeasurementMedium")
        if (measurementMediumOptional.isPresent && measurementMediumOptional.value != null) {
          equipmentList.add(element = 9u)
        }
        val measurementMediumValue =  measurementMediumOptional.orNull
        val levelValueOptional =
            payload.enum<LevelValueEnum>(LevelValueEnum.adapter).getOptionalNullable(
                tag = 10u, name = "LevelValue")
        if (levelValueOptional.isPresent && levelValueOptional.value != null) {
          equipmentList.add(element = 10u)
        }
        val levelValueValue =  levelValueOptional.orNull
        // The global lists and values from here on use getList and get, not the optional readers,
        // so each is added to equipmentList unconditionally.
        val generatedCommandListValue =
            payload.uint.getList(tag = 65528u, name = "GeneratedCommandList")
        equipmentList.add(element = 65528u)
        val acceptedCommandListValue =
            payload.uint.getList(tag = 65529u, name = "AcceptedCommandList")
        equipmentList.add(element = 65529u)
        // 65531 is the attribute list being built here, so it is always recorded as present
        // without reading anything.
        equipmentList.add(element = 65531u)
        val featureMapValue =
            payload.bitmap(Feature.adapter).
                get(tag = 65532u, name = "FeatureMap")
        equipmentList.add(element = 65532u)
        val clusterRevisionValue =
            payload.ushort.get(tag = 65533u, name = "ClusterRevision")
        equipmentList.add(element = 65533u)
        return AttributesImpl(measuredValue = measuredValueValue, minMeasuredValue =
            minMeasuredValueValue, maxMeasuredValue = maxMeasuredValueValue, peakMeasuredValue =
            peakMeasuredValueValue, peakMeasuredValueWindow = peakMeasuredValueWindowValue,
            averageMeasuredValue = averageMeasuredValueValue, averageMeasuredValueWindow =
            averageMeasuredValueWindowValue, uncertainty = uncertaintyValue, measurementUnit =
            measurementUnitValue, measurementMedium = measurementMediumValue, levelValue =
            levelValueValue, generatedCommandList = generatedCommandListValue, acceptedCommandList =
            acceptedCommandListValue, attributeList = equipmentList, featureMap = featureMapValue,
            clusterRevision = clusterRevisionValue)
      }
    }

    /** Get the field value by its tag. */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? {
      // Tags are compared against Pm10ConcentrationMeasurement.Attribute, not against the literal
      // ids used in Adapter, so the two must stay in agreement.
      if (tagId == Pm10ConcentrationMeasurement.Attribute.measuredValue.tag) {
        return measuredValue
      }
      if (tagId == Pm10ConcentrationMeasurement.Attribute.minMeasuredValue.tag) {
        return minMeasuredValue
      }
      if (tagId == Pm10ConcentrationMeasurement.Attribute.maxMeasuredValue.tag) {
        return maxMeasuredValue
      }
      if (tagId == Pm10ConcentrationMeasurement.Attribute.peakMeasuredValue.tag) {
        return peakMeasuredValue
      }
      if (tagId == Pm10ConcentrationMeasurement.Attribute.peakMeasuredValueWindow.tag) {
        return peakMeasuredValueWindow
      }
      if (tagId == Pm10ConcentrationMeasurement.Attribute.averageMeasuredValue.tag) {
        return averageMeasuredValue
      }
      if (tagId == Pm10ConcentrationMeasurement.Attribute.averageMeasuredValueWindow.tag) {
        return averageMeasuredValueWindow
      }
      if (tagId == Pm10ConcentrationMeasurement.Attribute.uncertainty.tag) {
        return uncertainty
      }
      if (tagId == Pm10ConcentrationMeasurement.Attribute.measurementUnit.tag) {
        return measurementUnit
      }
      if (tagId == Pm10ConcentrationMeasurement.Attribute.measurementMedium.tag) {
        return measurementMedium
      }
      if (tagId == Pm10ConcentrationMeasurement.Attribute.levelValue.tag) {
        return levelValue
      }
      if (tagId == Pm10ConcentrationMeasurement.Attribute.generatedCommandList.tag) {
        return generatedCommandList
      }
      if (tagId == Pm10ConcentrationMeasurement.Attribute.acceptedCommandList.tag) {
        return acceptedCommandList
      }
      if (tagId == Pm10ConcentrationMeasurement.Attribute.attributeList.tag) {
        return attributeList
      }
      if (tagId == Pm10ConcentrationMeasurement.Attribute.featureMap.tag) {
        return featureMap
      }
      if (tagId == Pm10ConcentrationMeasurement.Attribute.clusterRevision.tag) {
        return clusterRevision
      }

      // Unknown tags return null, which callers cannot tell apart from a known attribute whose
      // value is null.
      return null
    }
  }

  /**
   * Default implementation of the Attributes.
   *
   * @param measuredValue The current measured concentration.
   * @param minMeasuredValue The minimum measured value.
   * @param maxMeasuredValue The maximum measured value.
   * @param peakMeasuredValue The peak measured value.
   * @param peakMeasuredValueWindow The time window in seconds for the peak measured value.
   * @param averageMeasuredValue The measured value averaged over a time window.
   * @param averageMeasuredValueWindow The time window in seconds for the average.
   * @param uncertainty The uncertainty in percentage of the current sensor measurement.
   * @param measurementUnit The unit used to express the measured concentration.
   * @param measurementMedium The medium the pollutant is measured from.
   * @param levelValue The concentration level of the measurement.
   * @param generatedCommandList List of client generated commands.
   * @param acceptedCommandList List of accepted commands.
   * @param attributeList A list of the attribute IDs.
   * @param featureMap A bitmap that indicates which optional features are supported by this cluster
   * instance.
   * @param clusterRevision Revision number of the cluster.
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
    override val attributeList: List<UInt> = listOf(0u, 1u, 2u, 3u, 4u, 5u, 6u, 7u, 8u, 9u, 10u,
        65528u, 65529u, 65531u, 65532u, 65533u),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Builds an AttributesImpl from any Attributes implementation, taking every field as it
     * stands, attributeList included.
     */
    constructor(other: Attributes) : this(measuredValue = other.measuredValue, minMeasuredValue =
        other.minMeasuredValue, maxMeasuredValue = other.maxMeasuredValue, peakMeasuredValue =
        other.peakMeasuredValue, peakMeasuredValueWindow = other.peakMeasuredValueWindow,
        averageMeasuredValue = other.averageMeasuredValue, averageMeasuredValueWindow =
        other.averageMeasuredValueWindow, uncertainty = other.uncertainty, measurementUnit =
        other.measurementUnit, measurementMedium = other.measurementMedium, levelValue =
        other.levelValue, generatedCommandList = other.generatedCommandList, acceptedCommandList =
        other.acceptedCommandList, attributeList = other.attributeList, featureMap = other.featureMap,
        clusterRevision = other.clusterRevision)

    /**
     * Points to the same object as Attributes.Adapter, so both names read and write identically.
     */
    companion object {
      /** Adapter for the Attributes. */
      val adapter: Attributes.Adapter = Attributes.Adapter
    }

    /**
     * Arguments are passed by position, so their order must match the primary constructor's
     * parameter order exactly. Swapping two fields of the same type, such as the Float values,
     * would compile without complaint.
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
    ): AttributesImpl = AttributesImpl(measuredValue, minMeasuredValue, maxMeasuredValue,
        peakMeasuredValue, peakMeasuredValueWindow, averageMeasuredValue,
        averageMeasuredValueWindow, uncertainty, measurementUnit, measurementMedium, levelValue,
        generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    // Equal to any Attributes implementation with the same values.
    override fun equals(other: Any?): Boolean {
      // Accepts any Attributes implementation, not only AttributesImpl. The field checks run in
      // declaration order and return on the first mismatch.
      if (this === other) {
        return true
      }
      if (other !is Attributes) {
        return false
      }
      if (measuredValue != other.measuredValue) {
        return false
      }
      if (minMeasuredValue != other.minMeasuredValue) {
        return false
      }
      if (maxMeasuredValue != other.maxMeasuredValue) {
        return false
      }
      if (peakMeasuredValue != other.peakMeasuredValue) {
        return false
      }
      if (peakMeasuredValueWindow != other.peakMeasuredValueWindow) {
        return false
      }
      if (averageMeasuredValue != other.averageMeasuredValue) {
        return false
      }
      if (averageMeasuredValueWindow != other.averageMeasuredValueWindow) {
        return false
      }
      if (uncertainty != other.uncertainty) {
        return false
      }
      if (measurementUnit != other.measurementUnit) {
        return false
      }
      if (measurementMedium != other.measurementMedium) {
        return false
      }
      if (levelValue != other.levelValue) {
        return false
      }
      if (generatedCommandList != other.generatedCommandList) {
        return false
      }
      if (acceptedCommandList != other.acceptedCommandList) {
        return false
      }
      // attributeList takes part in equality, so two objects with the same values but different
      // lists of present ids are not equal. After read, that list reflects which tags were found.
      if (attributeList != other.attributeList) {
        return false
      }
      if (featureMap != other.featureMap) {
        return false
      }
      return clusterRevision == other.clusterRevision
    }

    /**
     * Combines the same sixteen fields that equals compares, in the same order, using the factor
     * 31. A null field contributes 0. For example, with every nullable field null, the lists empty
     * and the other fields zero, each step is result = 31 * result + h.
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
     * The text starts with the cluster name rather than the class name AttributesImpl.
     */
    override fun toString(): String {
      return "Pm10ConcentrationMeasurement(measuredValue=$measuredValue, minMeasuredValue=$minMeasuredValue, maxMeasuredValue=$maxMeasuredValue, peakMeasuredValue=$peakMeasuredValue, peakMeasuredValueWindow=$peakMeasuredValueWindow, averageMeasuredValue=$averageMeasuredValue, averageMeasuredValueWindow=$averageMeasuredValueWindow, uncertainty=$uncertainty, measurementUnit=$measurementUnit, measurementMedium=$measurementMedium, levelValue=$levelValue, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
    }
  }
}
