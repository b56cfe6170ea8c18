/*
 * Describes one Matter-style cluster as a Kotlin trait: a fixed cluster ID, a read-only attribute
 * view, a TLV adapter for it, a concrete implementation, a unit enum and a feature bitmap with no
 * bits. Adapter.read unwraps a payload under getId(), reads each attribute by numeric tag, and
 * rebuilds attributeList from the tags it found before building an AttributesImpl. Adapter.write
 * wraps under the same ID and emits the optional attributes according to the writer's
 * strictOperationValidation flag and the value's attributeList. getFieldValueById gives generic
 * tag-based access to the same fields.
 */
package com.google.home.google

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
import com.google.home.matter.serialization.DescriptionHelper
import com.google.home.matter.serialization.ClusterId
import com.google.home.matter.serialization.ClusterPayload
import com.google.home.matter.serialization.ClusterPayloadReader
import com.google.home.matter.serialization.ClusterPayloadWriter
import com.google.home.matter.serialization.EnumAdapter
import com.google.home.matter.serialization.MutableBitmap
import com.google.home.matter.serialization.StructAdapter
import com.google.home.matter.serialization.unwrapPayload
import com.google.home.matter.serialization.wrapPayload
import com.google.home.matter.serialization.upperCamelToSnakeUpper
import com.google.home.toEnumDescriptor

/** SpeedMeasurement */
object SpeedMeasurementTrait {
  /**
   * This is the single ID that getId() returns, so Adapter.read and Adapter.write unwrap and wrap
   * under the same cluster; MeasurementUnit and Feature build their own ClusterId from the same
   * number only to obtain its traitId.
   */
  private val clusterId: ClusterId = ClusterId(0x6006FC3F, "SpeedMeasurement")

  /** Returns the cluster ID associated with this trait class. */
  fun getId(): ClusterId {
    return clusterId
  }

  /**
   * Returns the read-only cluster attribute representation.
   *
   * It contains:
   * - MeasurementUnit
   * - MeasuredValue
   * - MinMeasuredValue
   * - MaxMeasuredValue
   * - Tolerance
   */
  sealed interface Attributes : ClusterStruct {
    /**
     * Each of the five optional attributes is nullable; after Adapter.read, null covers both a tag
     * missing from the payload and a tag present with a null value, and neither case is added to
     * attributeList.
     */
    val measurementUnit: MeasurementUnit?

    val measuredValue: Int?

    val minMeasuredValue: UInt?

    val maxMeasuredValue: UInt?

    val tolerance: UInt?

    val generatedCommandList: List<UInt>

    val acceptedCommandList: List<UInt>

    /**
     * Holds the attribute tags, including the optional tags 0 to 4, that Adapter.write checks
     * under strict validation to decide which optional attributes to emit.
     */
    val attributeList: List<UInt>

    /**
     * Feature defines no bits, so every value here equals Feature() and is written as an empty
     * bitmap.
     */
    val featureMap: Feature

    val clusterRevision: UShort

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor get() {
      // Supplies the field tags that getFieldValueById switches on, so the two must stay in step.
      return SpeedMeasurement.Attribute.structDescriptor
    }

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? {
      // A tag that matches none of the branches yields null, the same result as an optional
      // attribute that has no value, so a null return alone cannot tell the two cases apart.
      return when (tagId) {
        SpeedMeasurement.Attribute.measurementUnit.tag -> {
          measurementUnit
        }
        SpeedMeasurement.Attribute.measuredValue.tag -> {
          measuredValue
        }
        SpeedMeasurement.Attribute.minMeasuredValue.tag -> {
          minMeasuredValue
        }
        SpeedMeasurement.Attribute.maxMeasuredValue.tag -> {
          maxMeasuredValue
        }
        SpeedMeasurement.Attribute.tolerance.tag -> {
          tolerance
        }
        SpeedMeasurement.Attribute.generatedCommandList.tag -> {
          generatedCommandList
        }
        SpeedMeasurement.Attribute.acceptedCommandList.tag -> {
          acceptedCommandList
        }
        SpeedMeasurement.Attribute.attributeList.tag -> {
          attributeList
        }
        SpeedMeasurement.Attribute.featureMap.tag -> {
          featureMap
        }
        SpeedMeasurement.Attribute.clusterRevision.tag -> {
          clusterRevision
        }
        else -> null
      }
    }

    /** Adapter to marshall [Attributes] to and from TLV data */
    class Adapter private constructor() : StructAdapter<Attributes> {
      override fun read(reader: ClusterPayloadReader): Attributes {
        // The payload must be unwrapped under the cluster ID before readPayload is called, because
        // every following get reads from the payload returned here.
        reader.unwrapPayload(getId())
        val payload: ClusterPayload = reader.readPayload()
        // Optional attributes are listed only when they are present with a value.
        val buffer = mutableListOf<UInt>()
        // For example, a payload with tag 1 set to 42 and no tag 0 leaves measurementUnit null and
        // measuredValue 42, and adds only 1u to buffer at this stage.
        val measurementUnit =
            payload
                .enum(MeasurementUnit.adapter)
                .getOptionalNullable(0u, "MeasurementUnit")
                .also { if (it.isPresent && it.value != null) buffer.add(0u) }
                .getOrNull()

        val measuredValue =
            payload
                .int
                .getOptionalNullable(1u, "MeasuredValue")
                .also { if (it.isPresent && it.value != null) buffer.add(1u) }
                .getOrNull()

        val minMeasuredValue =
            payload
                .uint
                .getOptionalNullable(2u, "MinMeasuredValue")
                .also { if (it.isPresent && it.value != null) buffer.add(2u) }
                .getOrNull()

        val maxMeasuredValue =
            payload
                .uint
                .getOptionalNullable(3u, "MaxMeasuredValue")
                .also { if (it.isPresent && it.value != null) buffer.add(3u) }
                .getOrNull()

        val tolerance =
            payload
                .uint
                .getOptionalNullable(4u, "Tolerance")
                .also { if (it.isPresent && it.value != null) buffer.add(4u) }
                .getOrNull()

        // The command lists are mandatory and read with getList, not getOptionalNullable, so their
        // tags are added to buffer unconditionally once the read returns.
        val generatedCommandList =
            payload
                .uint
                .getList(65528u, "GeneratedCommandList")
                .apply { buffer.add(65528u) }

        val acceptedCommandList =
            payload
                .uint
                .getList(65529u, "AcceptedCommandList")
                .apply { buffer.add(65529u) }

        // The attribute list is never read from the payload; its tag is added here between 65529
        // and 65532 so buffer stays in ascending tag order. A payload with tags 1, 65528, 65529,
        // 65532 and 65533 yields attributeList [1, 65528, 65529, 65531, 65532, 65533].
        buffer.add(65531u)
        val featureMap =
            payload
                .bitmap(Feature.adapter)
                .get(65532u, "FeatureMap")
                .apply { buffer.add(65532u) }

        val clusterRevision =
            payload
                .ushort
                .get(65533u, "ClusterRevision")
                .apply { buffer.add(65533u) }

        // The mutable buffer is handed over as attributeList, so the result reports exactly the
        // tags that read found.
        return AttributesImpl(
            measurementUnit = measurementUnit,
            measuredValue = measuredValue,
            minMeasuredValue = minMeasuredValue,
            maxMeasuredValue = maxMeasuredValue,
            tolerance = tolerance,
            generatedCommandList = generatedCommandList,
            acceptedCommandList = acceptedCommandList,
            attributeList = buffer,
            featureMap = featureMap,
            clusterRevision = clusterRevision,
          )
      }

      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(getId())
        // With strict validation on, an optional attribute is written only if its tag is in
        // attributeList; with it off, all five are written, including null values. The default
        // AttributesImpl lists tags 0 to 4, so it writes all five either way.
        if (!writer.strictOperationValidation || value.attributeList.contains(0u)) {
          writer.enum(MeasurementUnit.adapter).write(0u, value.measurementUnit)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(1u)) {
          writer.int.write(1u, value.measuredValue)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(2u)) {
          writer.uint.write(2u, value.minMeasuredValue)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(3u)) {
          writer.uint.write(3u, value.maxMeasuredValue)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(4u)) {
          writer.uint.write(4u, value.tolerance)
        }
        // The mandatory attributes are written regardless of the validation flag; attributeList
        // itself goes out under 65531, but Adapter.read rebuilds it rather than reading this entry
        // back.
        writer.uint.writeList(65528u, value.generatedCommandList)
        writer.uint.writeList(65529u, value.acceptedCommandList)
        writer.uint.writeList(65531u, value.attributeList)
        writer.bitmap(Feature.adapter).write(65532u, value.featureMap)
        writer.ushort.write(65533u, value.clusterRevision)
      }

      /**
       * Holds the one Adapter that the private constructor allows; Attributes.adapter and
       * AttributesImpl.adapter both refer to this same object.
       */
      companion object {
        /** The singleton instance of the adapter for the class [Attributes]. */
        val instance: Adapter = Adapter()
      }
    }

    companion object {
      /** The singleton instance of the adapter for the class [Attributes]. */
      val adapter: Adapter = Adapter.instance
    }
  }

  /** Implements the cluster read-only attribute representation. */
  open class AttributesImpl(
    override val measurementUnit: MeasurementUnit? = null,
    override val measuredValue: Int? = null,
    override val minMeasuredValue: UInt? = null,
    override val maxMeasuredValue: UInt? = null,
    override val tolerance: UInt? = null,
    override val generatedCommandList: List<UInt> = emptyList(),
    override val acceptedCommandList: List<UInt> = emptyList(),
    override val attributeList: List<UInt> =
      listOf(
        0u,
        1u,
        2u,
        3u,
        4u,
        65528u,
        65529u,
        65531u,
        65532u,
        65533u,
      ),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {

    /** Creates a new [AttributesImpl] using values copied from [other]. */
    constructor(other: Attributes) : this(other.measurementUnit, other.measuredValue, other.minMeasuredValue, other.maxMeasuredValue, other.tolerance, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    /** Creates a new [AttributesImpl] using the given optional values. */
    fun copy(measurementUnit: MeasurementUnit? = this.measurementUnit, measuredValue: Int? = this.measuredValue, minMeasuredValue: UInt? = this.minMeasuredValue, maxMeasuredValue: UInt? = this.maxMeasuredValue, tolerance: UInt? = this.tolerance, generatedCommandList: List<UInt> = this.generatedCommandList, acceptedCommandList: List<UInt> = this.acceptedCommandList, attributeList: List<UInt> = this.attributeList, featureMap: Feature = this.featureMap, clusterRevision: UShort = this.clusterRevision) = AttributesImpl(measurementUnit, measuredValue, minMeasuredValue, maxMeasuredValue, tolerance, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    /** Returns `true` if [other] is equal to this. */
    override fun equals(other: Any?): Boolean {
      // Accepts any Attributes, not only AttributesImpl, and compares the ten properties through
      // the interface, so two implementations holding the same values are equal.
      if (this === other) return true
      if (other !is Attributes) return false
      if (measurementUnit != other.measurementUnit) return false
      if (measuredValue != other.measuredValue) return false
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

    /** Returns the hash value for this instance. */
    override fun hashCode(): Int {
      // Combines the same ten properties that equals compares, multiplying by 31 at each step and
      // using 0 for a null optional, so equal instances get equal hashes.
      var result = 1
      result = 31 * result + (measurementUnit?.hashCode() ?: 0)
      result = 31 * result + (measuredValue?.hashCode() ?: 0)
      result = 31 * result + (minMeasuredValue?.hashCode() ?: 0)
      result = 31 * result + (maxMeasuredValue?.hashCode() ?: 0)
      result = 31 * result + (tolerance?.hashCode() ?: 0)
      result = 31 * result + generatedCommandList.hashCode()
      result = 31 * result + acceptedCommandList.hashCode()
      result = 31 * result + attributeList.hashCode()
      result = 31 * result + featureMap.hashCode()
      result = 31 * result + clusterRevision.hashCode()
      return result
    }

    /** Returns the string representation for this instance. */
    override fun toString(): String =
      "SpeedMeasurement(measurementUnit=$measurementUnit, measuredValue=$measuredValue, minMeasuredValue=$minMeasuredValue, maxMeasuredValue=$maxMeasuredValue, tolerance=$tolerance, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"

    /**
     * Exposes the same adapter object as Attributes.adapter, so reading through either name yields
     * an AttributesImpl built by Adapter.read.
     */
    companion object {
      /** The singleton instance of the adapter for the class [AttributesImpl]. */
      val adapter: Attributes.Adapter = Attributes.adapter
    }
  }

  /** Unit in which the speed is measured. */
  enum class MeasurementUnit(
    override val value: ULong,
    override val traitId: String = ClusterId(0x6006FC3F).traitId,
    override val typeName: String = "MeasurementUnit",
  ) : ClusterEnum {
    /** Unspecified */
    Unspecified(0x0u),

    /**
     * Speed is typically measured in revolutions per minute (RPM) or rotations per minute (RPM). It
     * measures the rate of rotation of an object, expressed as the number of complete rotations per
     * minute.
     */
    RotationsPerMinute(0x1u),

    /** The value is an unknown value */
    UnknownValue(ULong.MAX_VALUE),
    /**
     * UnknownValue sits at the top of the ULong range, well away from the defined values 0 and 1.
     */
    ;

    /** Returns the OEM marketing approved description of the enum entry. */
    @HomeExperimentalGenericApi
    fun toDescription(): String {
      // Passes this entry and the type name, after upperCamelToSnakeUpper converts it, to
      // DescriptionHelper.describe, which produces the returned text.
      return DescriptionHelper.describe(this, "MeasurementUnit".upperCamelToSnakeUpper())
    }

    /**
     * The adapter is built from every entry, including UnknownValue, so that entry is among those
     * the adapter knows.
     */
    companion object {
      /** The [EnumAdapter] instance associated with the enum type. */
      val adapter: EnumAdapter<MeasurementUnit> =
          EnumAdapter(MeasurementUnit.values())

      /** Returns [EnumDescriptor] associated with [MeasurementUnit] */
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor =
          object : EnumDescriptor {
            override val name: String = "MeasurementUnit"

            // Builds the descriptor's map from all enum entries, keyed by their ULong values.
            override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
          }
    }
  }

  /** Supported features of the Speed Measurement Cluster. */
  class Feature :
      ClusterBitmap(ClusterId(0x6006FC3F).traitId, "Feature") {
    /**
     * Always returns 0 because the bitmap declares no bits.
     */
    override fun toRaw(): ULong = 0u

    /**
     * Any two Feature instances are equal, since there are no bits to compare.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Feature) return false
      return true
    }

    /**
     * A constant hash keeps hashCode consistent with equals, which treats every Feature as equal.
     */
    override fun hashCode(): Int = 1

    override fun toString(): String = "Feature()"

    companion object {
      /** The [BitmapAdapter] instance associated with the bitmap type. */
      val adapter: BitmapAdapter<Feature> =
          object : BitmapAdapter<Feature> {
            // Ignores the incoming bitmap, so any bits set in a received value are dropped and a
            // plain Feature is returned.
            override fun toRuntime(value: Bitmap): Feature =
                Feature()

            // Returns a new, empty MutableBitmap on each call, consistent with Feature.toRaw
            // returning 0.
            override fun toRaw(value: Feature): Bitmap = MutableBitmap()
          }

      /** Returns the bitmap descriptor associated with the bitmap type. */
      val bitmapDescriptor: BitmapDescriptor =
          object : BitmapDescriptor {
            override val name: String = "Feature"

            // The map is empty because the bitmap defines no named bits.
            override val values: Map<ULong, EnumEntry> = mapOf()
          }
    }
  }
}
