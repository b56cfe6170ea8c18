/*
 * Models the attributes, feature flags and enumerations of the carbon dioxide concentration
 * measurement cluster with id 1037, and converts them to and from cluster payloads.
 * Attributes.Adapter.write calls wrapPayload with the cluster id and writes each attribute under a
 * numeric tag; read calls unwrapPayload, decodes the same tags in the same order and returns an
 * AttributesImpl. Feature maps its six Boolean flags onto bit positions taken from
 * MeasurementAndLevelFeatures, and each enum supplies an EnumAdapter that both directions use for
 * its attribute. AttributesImpl is the immutable value that holds decoded or caller-built data,
 * with copy, by-value equality and a readable string form. Write and read must stay in step: a
 * tag, type or adapter changed in one has to change in the other.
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
import com.google.home.matter.standard.MeasurementAndLevelFeatures
import kotlin.ULong
import kotlin.UShort

public object CarbonDioxideConcentrationMeasurementTrait {
  /**
   * Feature and the three enums rebuild their trait id from their own ClusterId(1037) rather than
   * reading this field, so the number 1037 has to match in all of those places.
   */
  private val clusterId: ClusterId = ClusterId(1037, "CarbonDioxideConcentrationMeasurement")

  /**
   * Attributes.Adapter passes this id to both wrapPayload and unwrapPayload, so written and read
   * payloads are keyed to the same cluster.
   */
  public val id: ClusterId
    get() = clusterId

  /** Supported features of the CarbonDioxideConcentrationMeasurement cluster */
  public data class Feature(
    public val numericMeasurement: Boolean = false,
    public val levelIndication: Boolean = false,
    public val mediumLevel: Boolean = false,
    public val criticalLevel: Boolean = false,
    public val peakMeasurement: Boolean = false,
    public val averageMeasurement: Boolean = false,
  ) : ClusterBitmap(ClusterId(1037).traitId, "Feature") {
    /**
     * Conversion takes two steps: the companion adapter sets one bit per flag, then Bitmap.toRaw
     * turns that bitmap into the ULong form. A Feature built with all defaults has none of the six
     * bits set.
     */
    public override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    public companion object {
      // Both directions must use the same MeasurementAndLevelFeatures entry for each flag, so that
      // toRuntime(toRaw(f)) equals f. Pairing a flag with a different entry in one direction would
      // swap features on a round trip.
      public val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          // Each flag is read on its own. Bits that match none of the six entries are ignored, so
          // they are lost when the Feature goes back through toRaw.
          override fun toRuntime(value: Bitmap): Feature =
            Feature(
              numericMeasurement = value.get(MeasurementAndLevelFeatures.NumericMeasurement.value),
              levelIndication = value.get(MeasurementAndLevelFeatures.LevelIndication.value),
              mediumLevel = value.get(MeasurementAndLevelFeatures.MediumLevel.value),
              criticalLevel = value.get(MeasurementAndLevelFeatures.CriticalLevel.value),
              peakMeasurement = value.get(MeasurementAndLevelFeatures.PeakMeasurement.value),
              averageMeasurement = value.get(MeasurementAndLevelFeatures.AverageMeasurement.value),
            )

          override fun toRaw(value: Feature): Bitmap {
            // The bitmap starts empty and every flag is written, false ones included, so the
            // result carries only these six positions.
            val bitmap = MutableBitmap()
            bitmap[MeasurementAndLevelFeatures.NumericMeasurement.value] = value.numericMeasurement
            bitmap[MeasurementAndLevelFeatures.LevelIndication.value] = value.levelIndication
            bitmap[MeasurementAndLevelFeatures.MediumLevel.value] = value.mediumLevel
            bitmap[MeasurementAndLevelFeatures.CriticalLevel.value] = value.criticalLevel
            bitmap[MeasurementAndLevelFeatures.PeakMeasurement.value] = value.peakMeasurement
            bitmap[MeasurementAndLevelFeatures.AverageMeasurement.value] = value.averageMeasurement
            return bitmap
          }
        }

      /** See [com.google.home.BitmapDescriptor] */
      public val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          // The entries come from MeasurementAndLevelFeatures.entries rather than from Feature's
          // six properties, so the descriptor follows whatever entries that type declares.
          override val values: Map<ULong, EnumEntry> =
            MeasurementAndLevelFeatures.entries.toBitmapDescriptor()
        }
    }
  }

  /** Measurement attributes of the CarbonDioxideConcentrationMeasurement cluster */
  public interface Attributes : ClusterStruct {
    /**
     * Each optional attribute is nullable. A null here means either that the field was absent from
     * the payload or that it was present as null, because read collapses both cases with
     * getOrNull.
     */
    public val measuredValue: Float?

    public val minMeasuredValue: Float?

    public val maxMeasuredValue: Float?

    public val peakMeasuredValue: Float?

    public val peakMeasuredValueWindow: UInt?

    public val averageMeasuredValue: Float?

    public val averageMeasuredValueWindow: UInt?

    public val uncertainty: Float?

    public val measurementUnit: MeasurementUnitEnum?

    public val measurementMedium: MeasurementMediumEnum?

    public val levelValue: LevelValueEnum?

    public val generatedCommandList: List<UInt>

    public val acceptedCommandList: List<UInt>

    /**
     * These are the ids of the attributes this instance claims to carry. Under strict validation,
     * write consults this list to decide which optional fields to emit, and read fills it from the
     * tags it actually found.
     */
    public val attributeList: List<UInt>

    public val featureMap: Feature

    public val clusterRevision: UShort

    /**
     * Every implementation shares the single struct descriptor defined on
     * CarbonDioxideConcentrationMeasurement.Attribute, and getFieldValueById matches its tags
     * against that descriptor.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = CarbonDioxideConcentrationMeasurement.Attribute.structDescriptor

    /**
     * Maps a tag from the shared descriptor to the matching property. An unknown tag and an absent
     * optional value both return null, so a caller cannot tell the two apart from the result
     * alone.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? {
      return when (tagId) {
        CarbonDioxideConcentrationMeasurement.Attribute.measuredValue.tag -> measuredValue
        CarbonDioxideConcentrationMeasurement.Attribute.minMeasuredValue.tag -> minMeasuredValue
        CarbonDioxideConcentrationMeasurement.Attribute.maxMeasuredValue.tag -> maxMeasuredValue
        CarbonDioxideConcentrationMeasurement.Attribute.peakMeasuredValue.tag -> peakMeasuredValue
        CarbonDioxideConcentrationMeasurement.Attribute.peakMeasuredValueWindow.tag ->
          peakMeasuredValueWindow
        CarbonDioxideConcentrationMeasurement.Attribute.averageMeasuredValue.tag ->
          averageMeasuredValue
        CarbonDioxideConcentrationMeasurement.Attribute.averageMeasuredValueWindow.tag ->
          averageMeasuredValueWindow
        CarbonDioxideConcentrationMeasurement.Attribute.uncertainty.tag -> uncertainty
        CarbonDioxideConcentrationMeasurement.Attribute.measurementUnit.tag -> measurementUnit
        CarbonDioxideConcentrationMeasurement.Attribute.measurementMedium.tag -> measurementMedium
        CarbonDioxideConcentrationMeasurement.Attribute.levelValue.tag -> levelValue
        CarbonDioxideConcentrationMeasurement.Attribute.generatedCommandList.tag ->
          generatedCommandList
        CarbonDioxideConcentrationMeasurement.Attribute.acceptedCommandList.tag ->
          acceptedCommandList
        CarbonDioxideConcentrationMeasurement.Attribute.attributeList.tag -> attributeList
        CarbonDioxideConcentrationMeasurement.Attribute.featureMap.tag -> featureMap
        CarbonDioxideConcentrationMeasurement.Attribute.clusterRevision.tag -> clusterRevision
        else -> null
      }
    }

    /**
     * Write and read must agree on tags. Tags 0 to 10 are the cluster attributes in declaration
     * order, and 65528, 65529, 65531, 65532 and 65533 carry the generated and accepted command
     * lists, the attribute list, the feature map and the revision.
     */
    public object Adapter : StructAdapter<Attributes> {
      public override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        // This call runs before any field is written. read begins with the matching
        // unwrapPayload(id), so changing the id on one side breaks decoding on the other.
        writer.wrapPayload(id)
        with(writer) {
          // With strictOperationValidation off, every optional attribute is written, null ones
          // included; with it on, only ids listed in value.attributeList are written. Example:
          // strict mode with attributeList = [0u, 65528u, 65529u, 65531u, 65532u, 65533u] writes
          // tag 0 and skips tags 1 to 10.
          if (!strictOperationValidation || value.attributeList.contains(0u))
            float.write(0u, value.measuredValue)
          if (
            !strictOperationValidation || value.attributeList.contains(1u)
          )
            float.write(1u, value.minMeasuredValue)
          if (
            !strictOperationValidation || value.attributeList.contains(2u)
          )
            float.write(2u, value.maxMeasuredValue)
          if (
            !strictOperationValidation ||
              value.attributeList.contains(3u)
          )
            float.write(3u, value.peakMeasuredValue)
          if (
            !strictOperationValidation ||
              value.attributeList.contains(4u)
          )
            // The two window attributes are UInt rather than Float, so they go through the uint
            // writer; tag 6 below follows the same pattern.
            uint.write(4u, value.peakMeasuredValueWindow)
          if (
            !strictOperationValidation ||
              value.attributeList.contains(5u)
          )
            float.write(5u, value.averageMeasuredValue)
          if (
            !strictOperationValidation ||
              value.attributeList.contains(6u)
          )
            uint.write(6u, value.averageMeasuredValueWindow)
          if (
            !strictOperationValidation || value.attributeList.contains(7u)
          )
            float.write(7u, value.uncertainty)
          if (
            !strictOperationValidation ||
              value.attributeList.contains(8u)
          )
            // Enum attributes go through each enum's companion EnumAdapter, which read uses too.
            // That adapter is built from the enum's entries, so both sides map values the same
            // way.
            enum(MeasurementUnitEnum.adapter)
              .write(8u, value.measurementUnit)
          if (
            !strictOperationValidation ||
              value.attributeList.contains(9u)
          )
            enum(MeasurementMediumEnum.adapter)
              .write(9u, value.measurementMedium)
          if (
            !strictOperationValidation || value.attributeList.contains(10u)
          )
            enum(LevelValueEnum.adapter).write(10u, value.levelValue)
          // The five global fields are written unconditionally, even under strict validation, and
          // attributeList itself goes out under tag 65531.
          uint.writeList(65528u, value.generatedCommandList)
          uint.writeList(65529u, value.acceptedCommandList)
          uint.writeList(65531u, value.attributeList)
          bitmap(Feature.adapter).write(65532u, value.featureMap)
          ushort.write(65533u, value.clusterRevision)
        }
      }

      /**
       * Decodes tags in the same order write uses. The returned attributeList is rebuilt from the
       * tags actually found rather than taken from tag 65531.
       */
      public override fun read(reader: ClusterPayloadReader): Attributes {
        reader.unwrapPayload(id)
        val payload = reader.readPayload()
        // Collects the ids of the attributes found in the payload.
        val attributeList = mutableListOf<UInt>()
        // getOptionalNullable returns a wrapper that reports presence separately from the value.
        // apply records the id and still returns that wrapper, which is unpacked with getOrNull
        // when the result is built.
        val measuredValue =
          payload.float.getOptionalNullable(0u, "MeasuredValue").apply {
            // For tags 0 to 3, and for tag 5, a present field is recorded even when its value is
            // null.
            if (isPresent) attributeList += 0u
          }
        val minMeasuredValue =
          payload.float.getOptionalNullable(1u, "MinMeasuredValue").apply {
            if (isPresent) attributeList += 1u
          }
        val maxMeasuredValue =
          payload.float.getOptionalNullable(2u, "MaxMeasuredValue").apply {
            if (isPresent) attributeList += 2u
          }
        val peakMeasuredValue =
          payload.float.getOptionalNullable(3u, "PeakMeasuredValue").apply {
            if (isPresent) attributeList += 3u
          }
        val peakMeasuredValueWindow =
          payload.uint.getOptionalNullable(4u, "PeakMeasuredValueWindow").apply {
            // For this tag and for tags 6 to 10, an id is recorded only when the field is present
            // and non-null. Example: tag 4 sent as null gives peakMeasuredValueWindow = null and
            // leaves 4u out of attributeList.
            if (isPresent && value != null) attributeList += 4u
          }
        val averageMeasuredValue =
          payload.float.getOptionalNullable(5u, "AverageMeasuredValue").apply {
            if (isPresent) attributeList += 5u
          }
        val averageMeasuredValueWindow =
          payload.uint.getOptionalNullable(6u, "AverageMeasuredValueWindow").apply {
            if (isPresent && value != null) attributeList += 6u
          }
        val uncertainty =
          payload.float.getOptionalNullable(7u, "Uncertainty").apply {
            if (isPresent && value != null) attributeList += 7u
          }
        val measurementUnit =
          payload.enum(MeasurementUnitEnum.adapter).getOptionalNullable(8u, "MeasurementUnit").apply {
            if (isPresent && value != null) attributeList += 8u
          }
        val measurementMedium =
          payload.enum(MeasurementMediumEnum.adapter)
            .getOptionalNullable(9u, "MeasurementMedium")
            .apply { if (isPresent && value != null) attributeList += 9u }
        val levelValue =
          payload.enum(LevelValueEnum.adapter).getOptionalNullable(10u, "LevelValue").apply {
            if (isPresent && value != null) attributeList += 10u
          }
        // The command lists, feature map and revision use getList and get rather than the optional
        // form, and their ids are added after each call returns, whatever the result.
        val generatedCommandList =
          payload.uint.getList(65528u, "GeneratedCommandList").apply {
            attributeList += 65528u
          }
        val acceptedCommandList =
          payload.uint.getList(65529u, "AcceptedCommandList").apply {
            attributeList += 65529u
          }
        // Tag 65531 is added to the ids without being decoded, because the list being built here
        // takes the place of the payload's own list.
        attributeList += 65531u
        val featureMap =
          payload.bitmap(Feature.adapter).get(65532u, "FeatureMap").apply {
            attributeList += 65532u
          }
        val clusterRevision =
          payload.ushort.get(65533u, "ClusterRevision").apply {
            attributeList += 65533u
          }
        // The collected ids are in ascending tag order, matching the read order. So a payload with
        // every field present, and non-null where that is required, yields a list equal to
        // AttributesImpl's default attributeList.
        return AttributesImpl(
          measuredValue = measuredValue.getOrNull(),
          minMeasuredValue = minMeasuredValue.getOrNull(),
          maxMeasuredValue = maxMeasuredValue.getOrNull(),
          peakMeasuredValue = peakMeasuredValue.getOrNull(),
          peakMeasuredValueWindow = peakMeasuredValueWindow.getOrNull(),
          averageMeasuredValue = averageMeasuredValue.getOrNull(),
          averageMeasuredValueWindow = averageMeasuredValueWindow.getOrNull(),
          uncertainty = uncertainty.getOrNull(),
          measurementUnit = measurementUnit.getOrNull(),
          measurementMedium = measurementMedium.getOrNull(),
          levelValue = levelValue.getOrNull(),
          generatedCommandList = generatedCommandList,
          acceptedCommandList = acceptedCommandList,
          attributeList = attributeList,
          featureMap = featureMap,
          clusterRevision = clusterRevision,
        )
      }
    }
  }

  /** Indicate the approximate level of carbon dioxide concentration. */
  public enum class LevelValueEnum(override val value: ULong) : ClusterEnum {
    /**
     * Wire values 0 to 4 follow the declaration order.
     */
    Unknown(0.toULong()),
    Low(1.toULong()),
    Medium(2.toULong()),
    High(3.toULong()),
    Critical(4.toULong()),
    /**
     * (-1).toULong() wraps to ULong.MAX_VALUE, which is 18446744073709551615. That lies outside 0
     * to 4, so it cannot collide with a defined value.
     */
    UnknownValue((-1).toULong()),
    ;

    /**
     * This id is recomputed from ClusterId(1037) instead of reading the outer clusterId, so the
     * number must stay in step with it.
     */
    override val traitId: String = ClusterId(1037).traitId

    override val typeName: String = "LevelValueEnum"

    /**
     * Requires opt-in to HomeExperimentalGenericApi. It passes this entry and the snake-upper form
     * of typeName to DescriptionHelper.
     */
    @HomeExperimentalGenericApi
    public fun toDescription(): String {
      return DescriptionHelper.describe(this, typeName.upperCamelToSnakeUpper())
    }

    public companion object {
      /**
       * The adapter is built from entries.toTypedArray(), so it covers every constant including
       * UnknownValue, and adding a constant needs no change here.
       */
      public val adapter: EnumAdapter<LevelValueEnum> = EnumAdapter(entries.toTypedArray())

      /** See [com.google.home.EnumDescriptor] */
      @HomeExperimentalGenericApi
      public val enumDescriptor: EnumDescriptor =
        object : EnumDescriptor {
          override val name: String = "LevelValueEnum"
          // The descriptor is also derived from entries, so its keys are the same ULong values the
          // adapter uses.
          override val values: Map<ULong, EnumEntry> = LevelValueEnum.entries.toEnumDescriptor()
        }
    }
  }

  /** Medium in which the measurement is taken. */
  public enum class MeasurementMediumEnum(override val value: ULong) : ClusterEnum {
    Air(0.toULong()),
    Water(1.toULong()),
    Soil(2.toULong()),
    /**
     * As in LevelValueEnum, -1 wraps to ULong.MAX_VALUE, which is outside the defined range 0 to
     * 2.
     */
    UnknownValue((-1).toULong()),
    ;

    override val traitId: String = ClusterId(1037).traitId

    override val typeName: String = "MeasurementMediumEnum"

    @HomeExperimentalGenericApi
    public fun toDescription(): String {
      return DescriptionHelper.describe(this, typeName.upperCamelToSnakeUpper())
    }

    public companion object {
      public val adapter: EnumAdapter<MeasurementMediumEnum> = EnumAdapter(entries.toTypedArray())

      /** See [com.google.home.EnumDescriptor] */
      @HomeExperimentalGenericApi
      public val enumDescriptor: EnumDescriptor =
        object : EnumDescriptor {
          override val name: String = "MeasurementMediumEnum"
          override val values: Map<ULong, EnumEntry> =
            MeasurementMediumEnum.entries.toEnumDescriptor()
        }
    }
  }

  /** Physical unit for measurement of carbon dioxide concentration. */
  public enum class MeasurementUnitEnum(override val value: ULong) : ClusterEnum {
    /**
     * Wire values run from 0 to 7 in declaration order.
     */
    PPM(0.toULong()),
    PPB(1.toULong()),
    PPT(2.toULong()),
    MGM3(3.toULong()),
    UGM3(4.toULong()),
    NGM3(5.toULong()),
    PM3(6.toULong()),
    BQM3(7.toULong()),
    /**
     * This wraps to ULong.MAX_VALUE, which is outside the defined range 0 to 7.
     */
    UnknownValue((-1).toULong()),
    ;

    override val traitId: String = ClusterId(1037).traitId

    override val typeName: String = "MeasurementUnitEnum"

    @HomeExperimentalGenericApi
    public fun toDescription(): String {
      return DescriptionHelper.describe(this, typeName.upperCamelToSnakeUpper())
    }

    public companion object {
      public val adapter: EnumAdapter<MeasurementUnitEnum> = EnumAdapter(entries.toTypedArray())

      /** See [com.google.home.EnumDescriptor] */
      @HomeExperimentalGenericApi
      public val enumDescriptor: EnumDescriptor =
        object : EnumDescriptor {
          override val name: String = "MeasurementUnitEnum"
          override val values: Map<ULong, EnumEntry> =
            MeasurementUnitEnum.entries.toEnumDescriptor()
        }
    }
  }

  /** Measurement attributes of the CarbonDioxideConcentrationMeasurement cluster */
  public open class AttributesImpl(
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
      listOf(0u, 1u, 2u, 3u, 4u, 5u, 6u, 7u, 8u, 9u, 10u, 65528u, 65529u, 65531u, 65532u, 65533u),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Takes every property from any Attributes implementation, so another implementation can be
     * turned into this one and gain copy, by-value equality and toString.
     */
    public constructor(
      other: Attributes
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
     * Every parameter defaults to the current value, so copy(measuredValue = 412f) changes only
     * that field. attributeList is not updated to match, and under strict validation write
     * consults only that list. Adding a value whose id is missing from the list therefore also
     * means editing attributeList.
     */
    public fun copy(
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
     * Accepts any Attributes, not only AttributesImpl, and compares all 16 properties by value.
     * Lists compare element by element in order, so the same ids in a different order make two
     * instances unequal.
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
      return clusterRevision == other.clusterRevision
    }

    /**
     * Folds the same 16 properties in the same order as equals, using the multiplier 31 and
     * counting a null optional as 0. Example: if two instances differ only in clusterRevision,
     * their results differ by the difference of the two revision hash codes, because that term is
     * added last.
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
     * The output starts with the cluster name rather than the class name, followed by every
     * property in declaration order.
     */
    override fun toString(): String =
      "CarbonDioxideConcentrationMeasurement(" +
        "measuredValue=$measuredValue, " +
        "minMeasuredValue=$minMeasuredValue, " +
        "maxMeasuredValue=$maxMeasuredValue, " +
        "peakMeasuredValue=$peakMeasuredValue, " +
        "peakMeasuredValueWindow=$peakMeasuredValueWindow, " +
        "averageMeasuredValue=$averageMeasuredValue, " +
        "averageMeasuredValueWindow=$averageMeasuredValueWindow, " +
        "uncertainty=$uncertainty, " +
        "measurementUnit=$measurementUnit, " +
        "measurementMedium=$measurementMedium, " +
        "levelValue=$levelValue, " +
        "generatedCommandList=$generatedCommandList, " +
        "acceptedCommandList=$acceptedCommandList, " +
        "attributeList=$attributeList, " +
        "featureMap=$featureMap, " +
        "clusterRevision=$clusterRevision)"

    public companion object {
      /**
       * Lets callers reach the struct adapter through AttributesImpl. It is the same object as
       * Attributes.Adapter, so values from read and values built here share one serializer.
       */
      public val adapter: Attributes.Adapter = Attributes.Adapter
    }
  }
}
