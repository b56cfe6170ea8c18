/*
 * Maps the formaldehyde concentration measurement cluster between device payloads and Kotlin
 * values, using numeric field tags 0 to 10 and 65528 to 65533. Attributes declares the cluster's
 * fields. Its companion Adapter reads a payload into an AttributesImpl and writes any Attributes
 * back. Reading rebuilds attributeList from the tags it found. Writing uses that list to choose
 * which optional fields go out when the writer validates strictly. Feature converts six boolean
 * flags to and from a bitmap, and the three enums carry the wire codes for unit, medium and level,
 * each with an adapter and a descriptor.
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

/** Provides an interface for querying the attributes of a formaldehyde concentration measurement. */
public object FormaldehydeConcentrationMeasurementTrait {
  /**
   * Cluster id passed to wrapPayload and unwrapPayload by the Adapter. Feature and the enums build
   * their traitId from a ClusterId with the same number.
   */
  public val id: ClusterId = ClusterId(id = 0x042B, name = "FormaldehydeConcentrationMeasurement")

  /** Convenience type for reading and writing all attributes of this trait. */
  public interface Attributes : ClusterStruct {
    // The eleven nullable values, tags 0 to 10, are the optional attributes. Here null means the
    // tag was missing or was present with a null value. The five fields from generatedCommandList
    // on are non-null, and read fetches them with get and getList instead of the optional readers.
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

    // In read this is not taken from the payload; it is rebuilt from the tags that were found.
    // Write sends it under tag 65531 and, under strict validation, also uses it to filter the
    // optional tags.
    public val attributeList: List<UInt>

    // Decoded from the bitmap at tag 65532 through Feature.adapter.
    public val featureMap: Feature

    // Read as a ushort at tag 65533; AttributesImpl defaults it to 0.
    public val clusterRevision: UShort

    // Resolves a wire tag through the Attribute tag constants, so the result matches the typed
    // property for that tag. An unknown tag returns null, and so does a known optional attribute
    // whose value is null, so the result alone cannot tell the two cases apart.
    @HomeExperimentalGenericApi
    public override fun getFieldValueById(tagId: UInt): Any? = when (tagId) {
      FormaldehydeConcentrationMeasurement.Attribute.measuredValue.tag -> measuredValue
      FormaldehydeConcentrationMeasurement.Attribute.minMeasuredValue.tag -> minMeasuredValue
      FormaldehydeConcentrationMeasurement.Attribute.maxMeasuredValue.tag -> maxMeasuredValue
      FormaldehydeConcentrationMeasurement.Attribute.peakMeasuredValue.tag -> peakMeasuredValue
      FormaldehydeConcentrationMeasurement.Attribute.peakMeasuredValueWindow.tag -> peakMeasuredValueWindow
      FormaldehydeConcentrationMeasurement.Attribute.averageMeasuredValue.tag -> averageMeasuredValue
      FormaldehydeConcentrationMeasurement.Attribute.averageMeasuredValueWindow.tag -> averageMeasuredValueWindow
      FormaldehydeConcentrationMeasurement.Attribute.uncertainty.tag -> uncertainty
      FormaldehydeConcentrationMeasurement.Attribute.measurementUnit.tag -> measurementUnit
      FormaldehydeConcentrationMeasurement.Attribute.measurementMedium.tag -> measurementMedium
      FormaldehydeConcentrationMeasurement.Attribute.levelValue.tag -> levelValue
      FormaldehydeConcentrationMeasurement.Attribute.generatedCommandList.tag -> generatedCommandList
      FormaldehydeConcentrationMeasurement.Attribute.acceptedCommandList.tag -> acceptedCommandList
      FormaldehydeConcentrationMeasurement.Attribute.attributeList.tag -> attributeList
      FormaldehydeConcentrationMeasurement.Attribute.featureMap.tag -> featureMap
      FormaldehydeConcentrationMeasurement.Attribute.clusterRevision.tag -> clusterRevision
      else -> null
    }

    // Every implementation returns the same shared descriptor, whatever its field values.
    @HomeExperimentalGenericApi
    public override val descriptor: StructDescriptor
      get() = FormaldehydeConcentrationMeasurement.Attribute.structDescriptor

    // Stateless reader and writer for Attributes; AttributesImpl.adapter refers to this same
    // object.
    public companion object Adapter : StructAdapter<Attributes> {
      /**
       * Reads the fields in ascending tag order and returns an AttributesImpl whose attributeList
       * is declaredAttributeList. Tags 0 to 3 and 5 are recorded whenever they are present, even
       * with a null value. Tags 4 and 6 to 10 are recorded only when they are present and
       * non-null. For example, a payload with MeasuredValue and Uncertainty both present but null
       * yields a list that contains 0 but lacks 7.
       */
      public override fun read(reader: ClusterPayloadReader): Attributes {
        // Uses the same cluster id as the wrapPayload call in write, and runs before readPayload.
        reader.unwrapPayload(FormaldehydeConcentrationMeasurementTrait.id)
        val payload = reader.readPayload()
        // Collects the ids of the attributes found in the payload.
        val declaredAttributeList = mutableListOf<UInt>()
        // getOptionalNullable keeps a missing tag (isPresent false) apart from a tag present with
        // null. getOrNull below folds both cases into null for the property.
        val measuredValueOptional = payload.float.getOptionalNullable(0u, "MeasuredValue")
        if (measuredValueOptional.isPresent) {
          declaredAttributeList.add(0u)
        }
        val measuredValue = measuredValueOptional.getOrNull()
        val minMeasuredValueOptional = payload.float.getOptionalNullable(1u, "MinMeasuredValue")
        if (minMeasuredValueOptional.isPresent) {
          declaredAttributeList.add(1u)
        }
        val minMeasuredValue = minMeasuredValueOptional.getOrNull()
        val maxMeasuredValueOptional = payload.float.getOptionalNullable(2u, "MaxMeasuredValue")
        if (maxMeasuredValueOptional.isPresent) {
          declaredAttributeList.add(2u)
        }
        val maxMeasuredValue = maxMeasuredValueOptional.getOrNull()
        val peakMeasuredValueOptional = payload.float.getOptionalNullable(3u, "PeakMeasuredValue")
        if (peakMeasuredValueOptional.isPresent) {
          declaredAttributeList.add(3u)
        }
        val peakMeasuredValue = peakMeasuredValueOptional.getOrNull()
        val peakMeasuredValueWindowOptional = payload.uint.getOptionalNullable(4u, "PeakMeasuredValueWindow")
        // Unlike tags 0 to 3, this tag needs a non-null value to be recorded, so a null window is
        // left out of attributeList.
        if (peakMeasuredValueWindowOptional.isPresent && peakMeasuredValueWindowOptional.value != null) {
          declaredAttributeList.add(4u)
        }
        val peakMeasuredValueWindow = peakMeasuredValueWindowOptional.getOrNull()
        val averageMeasuredValueOptional = payload.float.getOptionalNullable(5u, "AverageMeasuredValue")
        if (averageMeasuredValueOptional.isPresent) {
          declaredAttributeList.add(5u)
        }
        val averageMeasuredValue = averageMeasuredValueOptional.getOrNull()
        val averageMeasuredValueWindowOptional = payload.uint.getOptionalNullable(6u, "AverageMeasuredValueWindow")
        if (averageMeasuredValueWindowOptional.isPresent && averageMeasuredValueWindowOptional.value != null) {
          declaredAttributeList.add(6u)
        }
        val averageMeasuredValueWindow = averageMeasuredValueWindowOptional.getOrNull()
        val uncertaintyOptional = payload.float.getOptionalNullable(7u, "Uncertainty")
        if (uncertaintyOptional.isPresent && uncertaintyOptional.value != null) {
          declaredAttributeList.add(7u)
        }
        val uncertainty = uncertaintyOptional.getOrNull()
        // Enum tags decode through each enum's adapter and follow the same non-null rule as tag 4.
        val measurementUnitOptional = payload.enum(MeasurementUnitEnum.adapter).getOptionalNullable(8u, "MeasurementUnit")
        if (measurementUnitOptional.isPresent && measurementUnitOptional.value != null) {
          declaredAttributeList.add(8u)
        }
        val measurementUnit = measurementUnitOptional.getOrNull()
        val measurementMediumOptional = payload.enum(MeasurementMediumEnum.adapter).getOptionalNullable(9u, "MeasurementMedium")
        if (measurementMediumOptional.isPresent && measurementMediumOptional.value != null) {
          declaredAttributeList.add(9u)
        }
        val measurementMedium = measurementMediumOptional.getOrNull()
        val levelValueOptional = payload.enum(LevelValueEnum.adapter).getOptionalNullable(10u, "LevelValue")
        if (levelValueOptional.isPresent && levelValueOptional.value != null) {
          declaredAttributeList.add(10u)
        }
        val levelValue = levelValueOptional.getOrNull()
        // The global fields use the non-optional readers, and their tags are added to the list
        // every time.
        val generatedCommandList = payload.uint.getList(65528u, "GeneratedCommandList")
        declaredAttributeList.add(65528u)
        val acceptedCommandList = payload.uint.getList(65529u, "AcceptedCommandList")
        declaredAttributeList.add(65529u)
        // Tag 65531 names the attribute list itself. It is added without being read, so the
        // rebuilt list always includes its own tag, and any list the device sent is not used.
        declaredAttributeList.add(65531u)
        val featureMap = payload.bitmap(Feature.adapter).get(65532u, "FeatureMap")
        declaredAttributeList.add(65532u)
        val clusterRevision = payload.ushort.get(65533u, "ClusterRevision")
        declaredAttributeList.add(65533u)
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
          attributeList = declaredAttributeList,
          featureMap = featureMap,
          clusterRevision = clusterRevision,
        )
      }

      /**
       * Writes tags in ascending order, mirroring read. When strictOperationValidation is false,
       * every optional tag 0 to 10 is written, nulls included. When it is true, only the tags in
       * value.attributeList are written. For example, under strict validation with attributeList
       * [0, 65528, 65529, 65531, 65532, 65533], measuredValue is the only optional field sent.
       */
      public override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(FormaldehydeConcentrationMeasurementTrait.id)
        with(value) {
          // The || short-circuits, so attributeList is searched only under strict validation.
          if (!writer.strictOperationValidation || attributeList.contains(0u)) {
            writer.float.write(0u, measuredValue)
          }
          if (!writer.strictOperationValidation || attributeList.contains(1u)) {
            writer.float.write(1u, minMeasuredValue)
          }
          if (!writer.strictOperationValidation || attributeList.contains(2u)) {
            writer.float.write(2u, maxMeasuredValue)
          }
          if (!writer.strictOperationValidation || attributeList.contains(3u)) {
            writer.float.write(3u, peakMeasuredValue)
          }
          if (!writer.strictOperationValidation || attributeList.contains(4u)) {
            writer.uint.write(4u, peakMeasuredValueWindow)
          }
          if (!writer.strictOperationValidation || attributeList.contains(5u)) {
            writer.float.write(5u, averageMeasuredValue)
          }
          if (!writer.strictOperationValidation || attributeList.contains(6u)) {
            writer.uint.write(6u, averageMeasuredValueWindow)
          }
          if (!writer.strictOperationValidation || attributeList.contains(7u)) {
            writer.float.write(7u, uncertainty)
          }
          if (!writer.strictOperationValidation || attributeList.contains(8u)) {
            writer.enum(MeasurementUnitEnum.adapter).write(8u, measurementUnit)
          }
          if (!writer.strictOperationValidation || attributeList.contains(9u)) {
            writer.enum(MeasurementMediumEnum.adapter).write(9u, measurementMedium)
          }
          if (!writer.strictOperationValidation || attributeList.contains(10u)) {
            writer.enum(LevelValueEnum.adapter).write(10u, levelValue)
          }
          // These five tags are written whether or not validation is strict. attributeList is sent
          // as given, even if it names tags that were skipped or omits tags that were written.
          writer.uint.writeList(65528u, generatedCommandList)
          writer.uint.writeList(65529u, acceptedCommandList)
          writer.uint.writeList(65531u, attributeList)
          writer.bitmap(Feature.adapter).write(65532u, featureMap)
          writer.ushort.write(65533u, clusterRevision)
        }
      }
    }
  }

  /**
   * Plain value holder for Attributes. Optional fields default to null and the command lists to
   * empty. attributeList defaults to all sixteen tags, so a strict write of a default instance
   * sends every optional tag, each as null.
   */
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
    override val attributeList: List<UInt> = listOf(0u, 1u, 2u, 3u, 4u, 5u, 6u, 7u, 8u, 9u, 10u, 65528u, 65529u, 65531u, 65532u, 65533u),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Copies field by field from any Attributes implementation. The lists are passed as the same
     * references and are not duplicated here.
     */
    public constructor(other: Attributes) : this(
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
     * Returns a new instance with the given fields replaced, but attributeList is not changed to
     * match. For example, copy(measuredValue = 1.5f) on a value whose attributeList lacks 0 still
     * lacks 0, so a strict write skips measuredValue unless attributeList is passed too.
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

    /**
     * Compares against any Attributes implementation, not only AttributesImpl, field by field in
     * declaration order. It returns false at the first field that differs.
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
     * Folds the same sixteen fields in the same order as equals. It starts from 1, multiplies by
     * 31 before adding each field's hash, and counts null as 0. For example, a null measuredValue
     * makes the first step 31 * 1 + 0 = 31.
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
     * The prefix is the cluster name, not the class name, and every field is printed, nulls
     * included.
     */
    override fun toString(): String =
      "FormaldehydeConcentrationMeasurement(measuredValue=$measuredValue, minMeasuredValue=$minMeasuredValue, " +
        "maxMeasuredValue=$maxMeasuredValue, peakMeasuredValue=$peakMeasuredValue, " +
        "peakMeasuredValueWindow=$peakMeasuredValueWindow, averageMeasuredValue=$averageMeasuredValue, " +
        "averageMeasuredValueWindow=$averageMeasuredValueWindow, uncertainty=$uncertainty, " +
        "measurementUnit=$measurementUnit, measurementMedium=$measurementMedium, levelValue=$levelValue, " +
        "generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, " +
        "attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"

    /**
     * Lets callers reach the reader and writer through AttributesImpl; this is the same object as
     * Attributes.Adapter.
     */
    public companion object {
      public val adapter: Attributes.Adapter = Attributes.Adapter
    }
  }

  /**
   * One Boolean per feature bit, each false by default. Its traitId is built from
   * ClusterId(0x042B), the same number as id.
   */
  public data class Feature(
    public val numericMeasurement: Boolean = false,
    public val levelIndication: Boolean = false,
    public val mediumLevel: Boolean = false,
    public val criticalLevel: Boolean = false,
    public val peakMeasurement: Boolean = false,
    public val averageMeasurement: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x042B).traitId, "Feature") {
    /**
     * Converts in two steps: the adapter builds a Bitmap from the six flags, then Bitmap.toRaw
     * turns that into the raw ULong.
     */
    public override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    public override fun toString(): String = buildString {
      append("Feature(")
      append("numericMeasurement=")
      append(numericMeasurement)
      append(", ")
      append("levelIndication=")
      append(levelIndication)
      append(", ")
      append("mediumLevel=")
      append(mediumLevel)
      append(", ")
      append("criticalLevel=")
      append(criticalLevel)
      append(", ")
      append("peakMeasurement=")
      append(peakMeasurement)
      append(", ")
      append("averageMeasurement=")
      append(averageMeasurement)
      append(")")
    }

    public companion object {
      /**
       * Each flag's bit position is the value of its MeasurementAndLevelFeatures entry. toRaw and
       * toRuntime must use the same entry for each flag, or a round trip swaps flags.
       */
      public val adapter: BitmapAdapter<Feature> = object : BitmapAdapter<Feature> {
        // Sets every one of the six bits in a fresh MutableBitmap, false ones included.
        public override fun toRaw(value: Feature): Bitmap {
          val bitmap = MutableBitmap()
          bitmap[MeasurementAndLevelFeatures.NumericMeasurement.value] = value.numericMeasurement
          bitmap[MeasurementAndLevelFeatures.LevelIndication.value] = value.levelIndication
          bitmap[MeasurementAndLevelFeatures.MediumLevel.value] = value.mediumLevel
          bitmap[MeasurementAndLevelFeatures.CriticalLevel.value] = value.criticalLevel
          bitmap[MeasurementAndLevelFeatures.PeakMeasurement.value] = value.peakMeasurement
          bitmap[MeasurementAndLevelFeatures.AverageMeasurement.value] = value.averageMeasurement
          return bitmap
        }

        // Reads each flag back from its bit. A raw bit with no matching field has nowhere to go
        // and is dropped.
        public override fun toRuntime(value: Bitmap): Feature {
          return Feature(
            numericMeasurement = value[MeasurementAndLevelFeatures.NumericMeasurement.value],
            levelIndication = value[MeasurementAndLevelFeatures.LevelIndication.value],
            mediumLevel = value[MeasurementAndLevelFeatures.MediumLevel.value],
            criticalLevel = value[MeasurementAndLevelFeatures.CriticalLevel.value],
            peakMeasurement = value[MeasurementAndLevelFeatures.PeakMeasurement.value],
            averageMeasurement = value[MeasurementAndLevelFeatures.AverageMeasurement.value],
          )
        }
      }

      public val bitmapDescriptor: BitmapDescriptor = object : BitmapDescriptor {
        public override val name: String = "Feature"

        // The descriptor is built from MeasurementAndLevelFeatures.entries, not from this class's fields.
        // Adding a flag here without a matching MeasurementFeature entry leaves it out of the
        // descriptor.
        public override val values: Map<ULong, EnumEntry> = MeasurementAndLevelFeatures.entries.toBitmapDescriptor()
      }
    }
  }

  /** An enumeration of measurement units. */
  public enum class MeasurementUnitEnum(
    public override val `value`: ULong,
    public override val traitId: String = ClusterId(0x042B).traitId,
    public override val typeName: String = "MeasurementUnitEnum",
  ) : ClusterEnum {
    /** Parts per million. */
    PPM(0uL),
    /** Parts per billion. */
    PPB(1uL),
    /** Parts per trillion. */
    PPT(2uL),
    /** Milligram per cubic meter. */
    MGM3(3uL),
    /** Microgram per cubic meter. */
    UGM3(4uL),
    /** Nanogram per cubic meter. */
    NGM3(5uL),
    PM3(6uL),
    /** Becquerel per cubic meter. */
    BQM3(7uL),
    /**
     * Takes the largest ULong, well apart from the listed codes 0 to 7.
     */
    UnknownValue(ULong.MAX_VALUE),
    ;

    /**
     * Passes this entry and the type name, converted by upperCamelToSnakeUpper, to
     * DescriptionHelper, which builds the text.
     */
    @HomeExperimentalGenericApi
    public fun toDescription(): String = DescriptionHelper.describe(this, "MeasurementUnitEnum".upperCamelToSnakeUpper())

    public companion object {
      // Built from values(), so the adapter covers every entry, UnknownValue included, and picks
      // up new entries without changes here.
      public val adapter: EnumAdapter<MeasurementUnitEnum> = EnumAdapter(values())

      @HomeExperimentalGenericApi
      public val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        public override val name: String = "MeasurementUnitEnum"

        // Built from entries, so the descriptor lists the same codes the adapter handles.
        public override val values: Map<ULong, EnumEntry> = MeasurementUnitEnum.entries.toEnumDescriptor()
      }
    }
  }

  /** An enumeration of a measurement medium. */
  public enum class MeasurementMediumEnum(
    public override val `value`: ULong,
    public override val traitId: String = ClusterId(0x042B).traitId,
    public override val typeName: String = "MeasurementMediumEnum",
  ) : ClusterEnum {
    /**
     * Medium codes run 0 to 2 and must not change, since they are the values read from and written
     * to payloads.
     */
    Air(0uL),
    Water(1uL),
    Soil(2uL),
    /**
     * Takes the largest ULong, as in the other two enums.
     */
    UnknownValue(ULong.MAX_VALUE),
    ;

    /**
     * Same scheme as MeasurementUnitEnum.toDescription, with this enum's type name.
     */
    @HomeExperimentalGenericApi
    public fun toDescription(): String = DescriptionHelper.describe(this, "MeasurementMediumEnum".upperCamelToSnakeUpper())

    public companion object {
      // Built from values(), so every entry here, UnknownValue included, can be decoded.
      public val adapter: EnumAdapter<MeasurementMediumEnum> = EnumAdapter(values())

      @HomeExperimentalGenericApi
      public val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        public override val name: String = "MeasurementMediumEnum"

        // Built from entries, so the descriptor always matches the adapter.
        public override val values: Map<ULong, EnumEntry> = MeasurementMediumEnum.entries.toEnumDescriptor()
      }
    }
  }

  /** An enumeration of levels to set the measured level categorically. */
  public enum class LevelValueEnum(
    public override val `value`: ULong,
    public override val traitId: String = ClusterId(0x042B).traitId,
    public override val typeName: String = "LevelValueEnum",
  ) : ClusterEnum {
    /** Unknown. */
    Unknown(0uL),
    /** Low. */
    Low(1uL),
    /** Medium. */
    Medium(2uL),
    /** High. */
    High(3uL),
    /** Critical. */
    Critical(4uL),
    /**
     * Separate from Unknown above: Unknown is wire code 0, while UnknownValue takes the largest
     * ULong.
     */
    UnknownValue(ULong.MAX_VALUE),
    ;

    /**
     * Passes this entry and the converted type name to DescriptionHelper.
     */
    @HomeExperimentalGenericApi
    public fun toDescription(): String = DescriptionHelper.describe(this, "LevelValueEnum".upperCamelToSnakeUpper())

    public companion object {
      // Covers all six entries, since it is built from values().
      public val adapter: EnumAdapter<LevelValueEnum> = EnumAdapter(values())

      @HomeExperimentalGenericApi
      public val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        public override val name: String = "LevelValueEnum"

        // Lists the same codes as the adapter, since it is built from entries.
        public override val values: Map<ULong, EnumEntry> = LevelValueEnum.entries.toEnumDescriptor()
      }
    }
  }
}
