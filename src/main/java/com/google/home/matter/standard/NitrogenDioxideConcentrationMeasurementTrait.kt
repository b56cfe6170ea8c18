/*
 * Models the cluster with id 1043 as Kotlin types and converts its attributes to and from cluster
 * payloads. Reading goes through Attributes.Adapter.read, which unwraps the payload for this
 * cluster id, takes each attribute by its numeric tag in ascending order and builds an
 * AttributesImpl. Writing goes through write, which wraps the payload and emits the tags in the
 * same order. The three enums and the Feature bitmap carry their own adapters, which read and
 * write call for tags 8 to 10 and 65532. The attributeList property links the two directions: read
 * fills it with the tags it found, and write, under strict validation, emits only the optional
 * tags it lists.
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
import com.google.home.matter.serialization.upperCamelToSnakeUpper
import com.google.home.matter.serialization.unwrapPayload
import com.google.home.matter.serialization.wrapPayload
import com.google.home.toBitmapDescriptor
import com.google.home.toEnumDescriptor

public object NitrogenDioxideConcentrationMeasurementTrait {
  /**
   * Passed to unwrapPayload in read and to wrapPayload in write, so both directions use the same
   * id. The enums and Feature build a separate ClusterId with the same number and no name, and use
   * it only to get traitId.
   */
  public val id: ClusterId =
    ClusterId(
      id = 1043U,
      name = "NitrogenDioxideConcentrationMeasurement",
    )
  /**
   * Immutable implementation that read returns. Every parameter has a default, so AttributesImpl()
   * is valid on its own: the eleven measurement attributes are null, the command lists are empty,
   * featureMap is all false and clusterRevision is 0. The default attributeList names tags 0 to 10
   * and 65528 to 65533, so under strict validation a default instance still has every optional tag
   * written, each with a null value.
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
    override val attributeList: List<UInt> = listOf(
      0U,
      1U,
      2U,
      3U,
      4U,
      5U,
      6U,
      7U,
      8U,
      9U,
      10U,
      65528U,
      65529U,
      65531U,
      65532U,
      65533U,
    ),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0U,
  ) : Attributes {
    // Takes the values of any Attributes, so the result gains this class's equals, hashCode,
    // toString and copy. The arguments are passed by position, so their order must match the
    // primary constructor.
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

    // Each parameter defaults to the current value, so copy(levelValue = LevelValueEnum.High)
    // changes one field and keeps the other fifteen. attributeList is carried over unchanged, so a
    // value set for an optional tag that the list lacks is still skipped by write under strict
    // validation.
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

    // Equal to any Attributes holding the same values, not only to AttributesImpl.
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
      // attributeList takes part in equality. An instance read from a sparse payload therefore
      // differs from a default instance that holds the same values but lists every tag.
      if (attributeList != other.attributeList) return false
      // Uses the data-class equality of Feature, which compares all six flags.
      if (featureMap != other.featureMap) return false
      return clusterRevision == other.clusterRevision
    }

    override fun hashCode(): Int {
      // Uses the usual 31-based combination over the same sixteen fields that equals compares, in
      // the same order, and a null value adds 0. Any field added to or removed from equals needs
      // the same change here.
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
      // List hash codes depend on order, so [0u, 1u] and [1u, 0u] hash differently, in line with
      // List equality.
      result = 31 * result + generatedCommandList.hashCode()
      result = 31 * result + acceptedCommandList.hashCode()
      result = 31 * result + attributeList.hashCode()
      result = 31 * result + featureMap.hashCode()
      result = 31 * result + clusterRevision.hashCode()
      return result
    }

    // Prints the cluster name instead of the class name and lists every field, null ones included;
    // a default instance shows measuredValue=null.
    override fun toString(): String =
      "NitrogenDioxideConcentrationMeasurement(measuredValue=$measuredValue, " +
        "minMeasuredValue=$minMeasuredValue, maxMeasuredValue=$maxMeasuredValue, " +
        "peakMeasuredValue=$peakMeasuredValue, peakMeasuredValueWindow=$peakMeasuredValueWindow, " +
        "averageMeasuredValue=$averageMeasuredValue, " +
        "averageMeasuredValueWindow=$averageMeasuredValueWindow, uncertainty=$uncertainty, " +
        "measurementUnit=$measurementUnit, measurementMedium=$measurementMedium, " +
        "levelValue=$levelValue, generatedCommandList=$generatedCommandList, " +
        "acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, " +
        "featureMap=$featureMap, clusterRevision=$clusterRevision)"

    public companion object {
      /**
       * Points at the same singleton as Attributes.Adapter, so both names reach a single adapter
       * object.
       */
      public val adapter: Attributes.Adapter = Attributes.Companion.Adapter
    }
  }

  /**
   * Read-only view of the cluster's attributes. Besides the typed properties, it gives generic
   * access through getFieldValueById and descriptor, both keyed by the tag constants in
   * NitrogenDioxideConcentrationMeasurement.Attribute.
   */
  public interface Attributes : ClusterStruct {
    public val levelValue: LevelValueEnum?

    public val featureMap: Feature

    public val measuredValue: Float?

    @HomeExperimentalGenericApi
    public override fun `getFieldValueById`(tagId: UInt): Any? {
      // Runs sixteen tag comparisons in sequence and returns the property of the first match. A
      // null result can mean two things: the tag is unknown, or the tag is known and its optional
      // value is null, such as measuredValue on a default AttributesImpl.
      if(tagId == NitrogenDioxideConcentrationMeasurement.Attribute.measuredValue.tag) return measuredValue
      if(tagId == NitrogenDioxideConcentrationMeasurement.Attribute.minMeasuredValue.tag) return minMeasuredValue
      if(tagId == NitrogenDioxideConcentrationMeasurement.Attribute.maxMeasuredValue.tag) return maxMeasuredValue
      if(tagId == NitrogenDioxideConcentrationMeasurement.Attribute.peakMeasuredValue.tag) return peakMeasuredValue
      if(tagId == NitrogenDioxideConcentrationMeasurement.Attribute.peakMeasuredValueWindow.tag) return peakMeasuredValueWindow
      if(tagId == NitrogenDioxideConcentrationMeasurement.Attribute.averageMeasuredValue.tag) return averageMeasuredValue
      if(tagId == NitrogenDioxideConcentrationMeasurement.Attribute.averageMeasuredValueWindow.tag) return averageMeasuredValueWindow
      if(tagId == NitrogenDioxideConcentrationMeasurement.Attribute.uncertainty.tag) return uncertainty
      if(tagId == NitrogenDioxideConcentrationMeasurement.Attribute.measurementUnit.tag) return measurementUnit
      if(tagId == NitrogenDioxideConcentrationMeasurement.Attribute.measurementMedium.tag) return measurementMedium
      if(tagId == NitrogenDioxideConcentrationMeasurement.Attribute.levelValue.tag) return levelValue
      if(tagId == NitrogenDioxideConcentrationMeasurement.Attribute.generatedCommandList.tag) return generatedCommandList
      if(tagId == NitrogenDioxideConcentrationMeasurement.Attribute.acceptedCommandList.tag) return acceptedCommandList
      if(tagId == NitrogenDioxideConcentrationMeasurement.Attribute.attributeList.tag) return attributeList
      if(tagId == NitrogenDioxideConcentrationMeasurement.Attribute.featureMap.tag) return featureMap
      if(tagId == NitrogenDioxideConcentrationMeasurement.Attribute.clusterRevision.tag) return clusterRevision
      return null
    }

    /**
     * Comes from the same Attribute constants that getFieldValueById matches against, so both
     * describe one set of tags.
     */
    @HomeExperimentalGenericApi
    public override val `descriptor`: StructDescriptor
      get() = NitrogenDioxideConcentrationMeasurement.Attribute.structDescriptor

    public val minMeasuredValue: Float?

    public val maxMeasuredValue: Float?

    public val peakMeasuredValue: Float?

    public val peakMeasuredValueWindow: UInt?

    public val averageMeasuredValue: Float?

    public val averageMeasuredValueWindow: UInt?

    public val uncertainty: Float?

    public val measurementUnit: MeasurementUnitEnum?

    public val measurementMedium: MeasurementMediumEnum?

    public val generatedCommandList: List<UInt>

    public val acceptedCommandList: List<UInt>

    /**
     * The tags this instance claims to hold. For a read result it lists what the payload carried.
     * write checks it for tags 0 to 10 only under strict validation, and always writes it back as
     * tag 65531.
     */
    public val attributeList: List<UInt>

    public val clusterRevision: UShort

    public companion object {
      @JvmField
      public val Adapter: Adapter = Attributes.Adapter.instance
    }

    /**
     * Stateless converter between payloads and Attributes. The private constructor leaves instance
     * as the only object.
     */
    public class Adapter private constructor() : StructAdapter<Attributes> {
      public override fun read(reader: ClusterPayloadReader): Attributes {
        // Runs before readPayload with this cluster's id, matching wrapPayload at the start of
        // write. A round trip needs the same id on both sides.
        reader.unwrapPayload(NitrogenDioxideConcentrationMeasurementTrait.id)
        val root = reader.readPayload()

        // Records the ids of the attributes found in the payload.
        val attributeList = ArrayList<UInt>()
        // Optional attributes use getOptionalNullable, whose result tells an absent tag apart
        // through isPresent. getOrNull turns an absent tag and a null value into the same null
        // property, so only attributeList keeps the difference. Tags 0 to 3 and 5 are listed as
        // soon as they are present, even when their value is null.
        val measuredValue = root.float.getOptionalNullable(0u,"MeasuredValue").also {
            if (it.isPresent) {
                attributeList.add(0.toUInt())
            }
        }.getOrNull()
        val minMeasuredValue = root.float.getOptionalNullable(1u,"MinMeasuredValue").also {
            if (it.isPresent) {
                attributeList.add(1.toUInt())
            }
        }.getOrNull()
        val maxMeasuredValue = root.float.getOptionalNullable(2u,"MaxMeasuredValue").also {
            if (it.isPresent) {
                attributeList.add(2.toUInt())
            }
        }.getOrNull()
        val peakMeasuredValue = root.float.getOptionalNullable(3u,"PeakMeasuredValue").also {
            if (it.isPresent) {
                attributeList.add(3.toUInt())
            }
        }.getOrNull()
        // For tags 4 and 6 to 10 the tag is listed only when it is present and not null. A payload
        // carrying tag 4 as null gives peakMeasuredValueWindow = null and no 4 in attributeList.
        val peakMeasuredValueWindow = root.uint.getOptionalNullable(4u,"PeakMeasuredValueWindow").also {
            if (it.isPresent && it.value != null) {
                attributeList.add(4.toUInt())
            }
        }.getOrNull()
        val averageMeasuredValue = root.float.getOptionalNullable(5u,"AverageMeasuredValue").also {
            if (it.isPresent) {
                attributeList.add(5.toUInt())
            }
        }.getOrNull()
        val averageMeasuredValueWindow = root.uint.getOptionalNullable(6u,"AverageMeasuredValueWindow").also {
            if (it.isPresent && it.value != null) {
                attributeList.add(6.toUInt())
            }
        }.getOrNull()
        val uncertainty = root.float.getOptionalNullable(7u,"Uncertainty").also {
            if (it.isPresent && it.value != null) {
                attributeList.add(7.toUInt())
            }
        }.getOrNull()
        // Tags 8 to 10 are decoded with the EnumAdapter that each enum builds from its own
        // constants.
        val measurementUnit = root.enum(MeasurementUnitEnum.adapter).getOptionalNullable(8u,"MeasurementUnit").also {
            if (it.isPresent && it.value != null) {
                attributeList.add(8.toUInt())
            }
        }.getOrNull()
        val measurementMedium = root.enum(MeasurementMediumEnum.adapter).getOptionalNullable(9u,"MeasurementMedium").also {
            if (it.isPresent && it.value != null) {
                attributeList.add(9.toUInt())
            }
        }.getOrNull()
        val levelValue = root.enum(LevelValueEnum.adapter).getOptionalNullable(10u,"LevelValue").also {
            if (it.isPresent && it.value != null) {
                attributeList.add(10.toUInt())
            }
        }.getOrNull()
        // The tags from 65528 upward use the non-optional getters getList and get. Each of their
        // tags is added to the list as soon as its call returns, with no presence check.
        val generatedCommandList = root.uint.getList(65528u,"GeneratedCommandList").also {
                attributeList.add(65528.toUInt())
        }
        val acceptedCommandList = root.uint.getList(65529u,"AcceptedCommandList").also {
                attributeList.add(65529.toUInt())
        }
        // Tag 65531 is never read. attributeList is rebuilt from what was found and then given its
        // own tag. Example: a payload with tags 0 and 10 plus the four read globals gives [0, 10,
        // 65528, 65529, 65531, 65532, 65533], in ascending order because the reads run in tag
        // order.
        attributeList.add(65531.toUInt()) // AttributeList attribute
        val featureMap = root.bitmap(Feature.adapter).get(65532u,"FeatureMap").also {
                attributeList.add(65532.toUInt())
        }
        val clusterRevision = root.ushort.get(65533u,"ClusterRevision").also {
                attributeList.add(65533.toUInt())
        }
        // Named arguments bind each local to its property, so the order here does not depend on
        // the constructor order, unlike in the copy constructor.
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
          attributeList = attributeList,
          featureMap = featureMap,
          clusterRevision = clusterRevision,
        )
      }

      public override fun write(writer: ClusterPayloadWriter, `value`: Attributes) {
        // Opens the output with this cluster's id before any field, matching unwrapPayload in
        // read.
        writer.wrapPayload(NitrogenDioxideConcentrationMeasurementTrait.id)
        // Each optional tag is written when strict validation is off or when attributeList
        // contains the tag. Example: with strict validation on and attributeList [0, 65528, 65529,
        // 65531, 65532, 65533], tag 0 is written and tags 1 to 10 are skipped. With it off, all
        // eleven are written and null values are passed to write unchanged.
        if (!writer.strictOperationValidation || value.attributeList.contains(0.toUInt())) {
          writer.float.write(0u,value.measuredValue)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(1.toUInt())) {
          writer.float.write(1u,value.minMeasuredValue)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(2.toUInt())) {
          writer.float.write(2u,value.maxMeasuredValue)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(3.toUInt())) {
          writer.float.write(3u,value.peakMeasuredValue)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(4.toUInt())) {
          writer.uint.write(4u,value.peakMeasuredValueWindow)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(5.toUInt())) {
          writer.float.write(5u,value.averageMeasuredValue)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(6.toUInt())) {
          writer.uint.write(6u,value.averageMeasuredValueWindow)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(7.toUInt())) {
          writer.float.write(7u,value.uncertainty)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(8.toUInt())) {
          writer.enum(MeasurementUnitEnum.adapter).write(8u,value.measurementUnit)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(9.toUInt())) {
          writer.enum(MeasurementMediumEnum.adapter).write(9u,value.measurementMedium)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(10.toUInt())) {
          writer.enum(LevelValueEnum.adapter).write(10u,value.levelValue)
        }
        // The five global tags are written with no check, so attributeList itself is emitted as
        // tag 65531 even under strict validation.
        writer.uint.writeList(65528u,value.generatedCommandList)
        writer.uint.writeList(65529u,value.acceptedCommandList)
        writer.uint.writeList(65531u,value.attributeList)
        writer.bitmap(Feature.adapter).write(65532u,value.featureMap)
        writer.ushort.write(65533u,value.clusterRevision)
      }

      internal companion object {
        /**
         * Created once when the companion object initialises; Attributes.Companion.Adapter and
         * AttributesImpl.adapter both refer to it.
         */
        internal val instance: Adapter = Adapter()
      }
    }
  }

  /**
   * Level reading stored under tag 10. Each constant carries its ULong value for ClusterEnum, and
   * traitId ties the enum to cluster number 1043.
   */
  public enum class LevelValueEnum(
    public override val `value`: ULong,
  ) : ClusterEnum {
    Unknown(value = 0uL),
    Low(value = 1uL),
    Medium(value = 2uL),
    High(value = 3uL),
    Critical(value = 4uL),
    /**
     * Gets ULong.MAX_VALUE, which keeps it apart from the numbered levels 0 to 4.
     */
    UnknownValue(value = ULong.MAX_VALUE),
    ;

    public override val typeName: String = "LevelValueEnum"

    /**
     * Evaluated once for each constant when the enum initialises, from a new ClusterId that
     * carries only the cluster number.
     */
    public override val traitId: String = ClusterId(id = 1043U).traitId

    public companion object {
      /**
       * values() returns a new array on each call; this one is taken once, when the companion
       * object initialises, and handed to the adapter.
       */
      public val adapter: EnumAdapter<LevelValueEnum> = EnumAdapter(LevelValueEnum.values())

      @HomeExperimentalGenericApi
      public val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        public override val name: String = "LevelValueEnum"
        // entries lists the constants in declaration order, UnknownValue included, and
        // toEnumDescriptor returns them as a map keyed by ULong.
        public override val `values`: Map<ULong, EnumEntry> = LevelValueEnum.entries.toEnumDescriptor()
      }
    }

    @HomeExperimentalGenericApi
    public fun toDescription(): String {
      // typeName is the same fixed string for every constant, so the type part of the description
      // never varies; only the constant passed as this differs.
      val typeDescription = this.typeName.upperCamelToSnakeUpper()
      return DescriptionHelper.describe(this, typeDescription)
    }
  }

  /**
   * Medium stored under tag 9. It is built like LevelValueEnum, with its own adapter, descriptor,
   * traitId and description method.
   */
  public enum class MeasurementMediumEnum(
    public override val `value`: ULong,
  ) : ClusterEnum {
    Air(value = 0uL),
    Water(value = 1uL),
    Soil(value = 2uL),
    UnknownValue(value = ULong.MAX_VALUE),
    ;

    public override val typeName: String = "MeasurementMediumEnum"

    public override val traitId: String = ClusterId(id = 1043U).traitId

    public companion object {
      public val adapter: EnumAdapter<MeasurementMediumEnum> = EnumAdapter(MeasurementMediumEnum.values())

      @HomeExperimentalGenericApi
      public val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        public override val name: String = "MeasurementMediumEnum"
        public override val `values`: Map<ULong, EnumEntry> = MeasurementMediumEnum.entries.toEnumDescriptor()
      }
    }

    @HomeExperimentalGenericApi
    public fun toDescription(): String {
      val typeDescription = this.typeName.upperCamelToSnakeUpper()
      return DescriptionHelper.describe(this, typeDescription)
    }
  }

  /**
   * Unit stored under tag 8, with constants numbered 0 to 7 plus UnknownValue. It follows the same
   * adapter, descriptor and description pattern as the other two enums.
   */
  public enum class MeasurementUnitEnum(
    public override val `value`: ULong,
  ) : ClusterEnum {
    PPM(value = 0uL),
    PPB(value = 1uL),
    PPT(value = 2uL),
    MGM3(value = 3uL),
    UGM3(value = 4uL),
    NGM3(value = 5uL),
    PM3(value = 6uL),
    BQM3(value = 7uL),
    UnknownValue(value = ULong.MAX_VALUE),
    ;

    public override val typeName: String = "MeasurementUnitEnum"

    public override val traitId: String = ClusterId(id = 1043U).traitId

    public companion object {
      /**
       * The adapter and the descriptor both draw on the full constant list, so a constant added to
       * the enum shows up in both without further changes.
       */
      public val adapter: EnumAdapter<MeasurementUnitEnum> = EnumAdapter(MeasurementUnitEnum.values())

      @HomeExperimentalGenericApi
      public val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        public override val name: String = "MeasurementUnitEnum"
        public override val `values`: Map<ULong, EnumEntry> = MeasurementUnitEnum.entries.toEnumDescriptor()
      }
    }

    @HomeExperimentalGenericApi
    public fun toDescription(): String {
      val typeDescription = this.typeName.upperCamelToSnakeUpper()
      return DescriptionHelper.describe(this, typeDescription)
    }
  }

  /**
   * FeatureMap flags, all false by default. The bit position of each flag comes from
   * MeasurementAndLevelFeatures, not from the order of these properties.
   */
  public data class Feature(
    public val numericMeasurement: Boolean = false,
    public val levelIndication: Boolean = false,
    public val mediumLevel: Boolean = false,
    public val criticalLevel: Boolean = false,
    public val peakMeasurement: Boolean = false,
    public val averageMeasurement: Boolean = false,
  ) : ClusterBitmap(ClusterId(id = 1043U).traitId, "Feature") {
    /**
     * Goes through the adapter to a Bitmap and then to its raw ULong, so the raw form uses the
     * same MeasurementAndLevelFeatures positions that payload writing uses.
     */
    public override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    public companion object {
      public val adapter: BitmapAdapter<Feature> = object : BitmapAdapter<Feature> {
        // toRuntime and toRaw must name the same six flags with the same MeasurementAndLevelFeatures
        // values. Otherwise a Feature would not survive a round trip. Any bit outside those six is
        // not kept in the Feature.
        public override fun toRuntime(value: Bitmap): Feature = Feature(
          numericMeasurement = value.get(MeasurementAndLevelFeatures.NumericMeasurement.value),
          levelIndication = value.get(MeasurementAndLevelFeatures.LevelIndication.value),
          mediumLevel = value.get(MeasurementAndLevelFeatures.MediumLevel.value),
          criticalLevel = value.get(MeasurementAndLevelFeatures.CriticalLevel.value),
          peakMeasurement = value.get(MeasurementAndLevelFeatures.PeakMeasurement.value),
          averageMeasurement = value.get(MeasurementAndLevelFeatures.AverageMeasurement.value),
        )

        // Builds a new MutableBitmap and sets each of the six positions to its flag, true or
        // false, then returns that bitmap as the Bitmap result.
        public override fun toRaw(value: Feature): Bitmap {
          val raw = MutableBitmap()
          raw.set(MeasurementAndLevelFeatures.NumericMeasurement.value, value.numericMeasurement)
          raw.set(MeasurementAndLevelFeatures.LevelIndication.value, value.levelIndication)
          raw.set(MeasurementAndLevelFeatures.MediumLevel.value, value.mediumLevel)
          raw.set(MeasurementAndLevelFeatures.CriticalLevel.value, value.criticalLevel)
          raw.set(MeasurementAndLevelFeatures.PeakMeasurement.value, value.peakMeasurement)
          raw.set(MeasurementAndLevelFeatures.AverageMeasurement.value, value.averageMeasurement)
          return raw
        }
      }

      // Entries come from MeasurementAndLevelFeatures, the same source the adapter uses for bit
      // positions.
      public val bitmapDescriptor: BitmapDescriptor = object : BitmapDescriptor {
        public override val name: String = "Feature"
        public override val `values`: Map<ULong, EnumEntry> = MeasurementAndLevelFeatures.entries.toBitmapDescriptor()
      }
    }
  }

}
