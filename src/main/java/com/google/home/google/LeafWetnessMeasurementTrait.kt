package com.google.home.google

import com.google.home.BitmapDescriptor
import com.google.home.ClusterStruct
import com.google.home.EnumEntry
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.google.LeafWetnessMeasurement.Attribute
import com.google.home.matter.serialization.Bitmap
import com.google.home.matter.serialization.BitmapAdapter
import com.google.home.matter.serialization.ClusterBitmap
import com.google.home.matter.serialization.ClusterId
import com.google.home.matter.serialization.ClusterPayloadReader
import com.google.home.matter.serialization.ClusterPayloadWriter
import com.google.home.matter.serialization.MutableBitmap
import com.google.home.matter.serialization.StructAdapter
import com.google.home.matter.serialization.unwrapPayload
import com.google.home.matter.serialization.wrapPayload

/**
 * Device is able to measure wetness of leaf.
 */
object LeafWetnessMeasurementTrait {
  val id: ClusterId = ClusterId(1611070522U, "LeafWetnessMeasurement")

  interface Attributes : ClusterStruct {
    /**
     * Leaf wetness measurement value.
     */
    val measuredValue: UInt?

    /**
     * Leaf wetness measurement minimum limit value.
     */
    val minMeasuredValue: UInt?

    /**
     * Leaf wetness measurement maximum limit value.
     */
    val maxMeasuredValue: UInt?

    /**
     * Leaf wetness measurement tolerance.
     */
    val tolerance: UInt?

    /**
     * This attribute shall be a list of the commands IDs for all commands that the server
     * generates.
     */
    val generatedCommandList: List<UInt>

    /**
     * This attribute shall be a list of the commands IDs for all commands that the server can
     * accept.
     */
    val acceptedCommandList: List<UInt>

    /**
     * This attribute shall be a list of the attribute IDs for all mandatory and optional
     * attributes, other than this attribute, of which the value or validity changes during cluster
     * interactions.
     */
    val attributeList: List<UInt>

    /**
     * Feature map of the cluster.
     */
    val featureMap: Feature

    /**
     * Revision of the cluster.
     */
    val clusterRevision: UShort

    /**
     * @see [com.google.home.ClusterStruct.getFieldValueById]
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        // Unknown tags and unset optional attributes both give null here, so null alone does not
        // tell them apart.
        Attribute.measuredValue.tag -> measuredValue
        Attribute.minMeasuredValue.tag -> minMeasuredValue
        Attribute.maxMeasuredValue.tag -> maxMeasuredValue
        Attribute.tolerance.tag -> tolerance
        Attribute.generatedCommandList.tag -> generatedCommandList
        Attribute.acceptedCommandList.tag -> acceptedCommandList
        Attribute.attributeList.tag -> attributeList
        Attribute.featureMap.tag -> featureMap
        Attribute.clusterRevision.tag -> clusterRevision
        else -> null
      }

    /**
     * @see [com.google.home.ClusterStruct.descriptor]
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = Attribute.structDescriptor

    companion object {
      val adapter: Adapter = Adapter.instance
    }

    // The constructor is private and every user shares the single instance below.
    class Adapter private constructor() : StructAdapter<Attributes> {
      override fun read(reader: ClusterPayloadReader): Attributes {
        reader.unwrapPayload(id)
        val payload = reader.readPayload()
        // Filled in ascending tag order. The last five tags are always added, so an empty payload
        // still yields a list of those five.
        val setAttributes = mutableListOf<UInt>()
        // Optional attributes count as set only when present with a non-null value.
        val measuredValueOptional = payload.uint.getOptionalNullable(0U, "MeasuredValue")
        if (measuredValueOptional.isPresent && measuredValueOptional.value != null) {
          setAttributes.add(0U)
        }
        val measuredValue = measuredValueOptional.getOrNull()
        val minMeasuredValueOptional = payload.uint.getOptionalNullable(1U, "MinMeasuredValue")
        if (minMeasuredValueOptional.isPresent && minMeasuredValueOptional.value != null) {
          setAttributes.add(1U)
        }
        val minMeasuredValue = minMeasuredValueOptional.getOrNull()
        val maxMeasuredValueOptional = payload.uint.getOptionalNullable(2U, "MaxMeasuredValue")
        if (maxMeasuredValueOptional.isPresent && maxMeasuredValueOptional.value != null) {
          setAttributes.add(2U)
        }
        val maxMeasuredValue = maxMeasuredValueOptional.getOrNull()
        val toleranceOptional = payload.uint.getOptionalNullable(3U, "Tolerance")
        if (toleranceOptional.isPresent && toleranceOptional.value != null) {
          setAttributes.add(3U)
        }
        val tolerance = toleranceOptional.getOrNull()
        val generatedCommandList = payload.uint.getList(65528U, "GeneratedCommandList")
        setAttributes.add(65528U)
        val acceptedCommandList = payload.uint.getList(65529U, "AcceptedCommandList")
        setAttributes.add(65529U)
        // Skip the read value of attributeList attribute and add it to setAttributes list manually.
        setAttributes.add(65531U)
        val featureMap = payload.bitmap(Feature.adapter).get(65532U, "FeatureMap")
        setAttributes.add(65532U)
        val clusterRevision = payload.ushort.get(65533U, "ClusterRevision")
        setAttributes.add(65533U)
        return AttributesImpl(
          measuredValue = measuredValue,
          minMeasuredValue = minMeasuredValue,
          maxMeasuredValue = maxMeasuredValue,
          tolerance = tolerance,
          generatedCommandList = generatedCommandList,
          acceptedCommandList = acceptedCommandList,
          attributeList = setAttributes,
          featureMap = featureMap,
          clusterRevision = clusterRevision,
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(id)
        // Under strict validation an optional attribute is written only when attributeList names
        // it, so a value read back without a tag is not written again. Without strict validation
        // all four are written, null included.
        if (!writer.strictOperationValidation || value.attributeList.contains(0U)) {
          writer.uint.write(0U, value.measuredValue)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(1U)) {
          writer.uint.write(1U, value.minMeasuredValue)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(2U)) {
          writer.uint.write(2U, value.maxMeasuredValue)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(3U)) {
          writer.uint.write(3U, value.tolerance)
        }
        writer.uint.writeList(65528U, value.generatedCommandList)
        writer.uint.writeList(65529U, value.acceptedCommandList)
        // Written as given, even if it names tags whose values are null.
        writer.uint.writeList(65531U, value.attributeList)
        writer.bitmap(Feature.adapter).write(65532U, value.featureMap)
        writer.ushort.write(65533U, value.clusterRevision)
      }

      companion object {
        val instance: Adapter = Adapter()
      }
    }
  }

  /**
   * This is a convenience implementation of [Attributes].
   * It is intended to be used for building values for writing.
   * It does not fully represent the clusters state but may be given to e.g. a write command.
   *
   * All nullable fields default to null.
   *
   * This class is immutable. Use copy() to create modified copies.
   */
  data class AttributesImpl(
    override val measuredValue: UInt? = null,
    override val minMeasuredValue: UInt? = null,
    override val maxMeasuredValue: UInt? = null,
    override val tolerance: UInt? = null,
    override val generatedCommandList: List<UInt> = emptyList(),
    override val acceptedCommandList: List<UInt> = emptyList(),
    override val attributeList: List<UInt> = listOf(0U, 1U, 2U, 3U, 65528U, 65529U, 65531U, 65532U,
        65533U),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0U,
  ) : Attributes {
    /**
     * Copies every field, attributeList included, so the copy keeps the source's record of which
     * attributes are set.
     */
    constructor(other: Attributes) : this(
      measuredValue = other.measuredValue,
      minMeasuredValue = other.minMeasuredValue,
      maxMeasuredValue = other.maxMeasuredValue,
      tolerance = other.tolerance,
      generatedCommandList = other.generatedCommandList,
      acceptedCommandList = other.acceptedCommandList,
      attributeList = other.attributeList,
      featureMap = other.featureMap,
      clusterRevision = other.clusterRevision,
    )

    // Equal to any Attributes with the same values, not only to AttributesImpl.
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Attributes) return false
      if (measuredValue != other.measuredValue) return false
      if (minMeasuredValue != other.minMeasuredValue) return false
      if (maxMeasuredValue != other.maxMeasuredValue) return false
      if (tolerance != other.tolerance) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      return clusterRevision == other.clusterRevision
    }

    /**
     * Combines the same fields in the same order as equals, so equal AttributesImpl values hash
     * alike.
     */
    override fun hashCode(): Int {
      var result = 1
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

    /**
     * Prints the cluster name rather than the class name, so an AttributesImpl looks the same in
     * logs as any other Attributes value.
     */
    override fun toString(): String =
      "LeafWetnessMeasurement(measuredValue=$measuredValue, minMeasuredValue=$minMeasuredValue, " +
        "maxMeasuredValue=$maxMeasuredValue, tolerance=$tolerance, " +
        "generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, " +
        "attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"

    companion object {
      /**
       * Same adapter object as Attributes.adapter, so reading yields an AttributesImpl from either
       * path.
       */
      val adapter: Attributes.Adapter = Attributes.adapter
    }
  }

  /**
   * Feature bitmap of the cluster; it defines no feature bits.
   */
  class Feature : ClusterBitmap(ClusterId(1611070522U).traitId, "Feature") {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Feature) return false
      // Every Feature is equal because the bitmap defines no bits.
      return true
    }

    override fun hashCode(): Int = 1

    /**
     * No bits are defined, so the raw value is always zero.
     */
    override fun toRaw(): ULong = 0UL

    override fun toString(): String = "Feature()"

    companion object {
      val adapter: BitmapAdapter<Feature> = object : BitmapAdapter<Feature> {
        override fun toRaw(value: Feature): Bitmap = MutableBitmap()

        // Ignores the incoming bits, so any bits set on the wire are dropped when read.
        override fun toRuntime(value: Bitmap): Feature = Feature()
      }

      val bitmapDescriptor: BitmapDescriptor = object : BitmapDescriptor {
        override val name: String = "Feature"

        override val values: Map<ULong, EnumEntry> = emptyMap()
      }
    }
  }
}
