/*
 * Models the attribute set of the soil moisture measurement cluster and converts it to and from
 * cluster payloads keyed by numeric attribute ids. Attributes.Adapter.write wraps the payload in
 * the cluster id and then writes each field under its id. Adapter.read unwraps the payload, reads
 * each id back and builds an AttributesImpl. It derives the attribute list from which optional
 * values came back non-null, instead of reading id 65531. AttributesImpl holds the values and
 * offers copy and value-based equality, while Feature is an empty bitmap whose instances all
 * compare equal.
 */
package com.google.home.google

import com.google.home.BitmapDescriptor
import com.google.home.ClusterStruct
import com.google.home.EnumEntry
import com.google.home.StructDescriptor
import com.google.home.annotation.HomeExperimentalGenericApi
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

object SoilMoistureMeasurementTrait {
  /**
   * Read-only view of the cluster. The four nullable ids 0 to 3 are optional attributes, and the
   * ids from 65528 up are global ones that are always present.
   */
  interface Attributes : ClusterStruct {
    val measuredValue: UInt?

    val minMeasuredValue: UInt?

    val maxMeasuredValue: UInt?

    val tolerance: UInt?

    val generatedCommandList: List<UInt>

    val acceptedCommandList: List<UInt>

    val attributeList: List<UInt>

    val featureMap: Feature

    val clusterRevision: UShort

    /**
     * Write and read must use the same numeric ids for each field, or a written payload will not
     * read back into the same values.
     */
    object Adapter : StructAdapter<Attributes> {
      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        // Must come before any field write, because read mirrors it by calling unwrapPayload with
        // the same cluster id before it reads fields.
        writer.wrapPayload(SoilMoistureMeasurementTrait.id)
        // Under strict validation, optional attributes are only written when listed as supported.
        if (
          !writer.strictOperationValidation || value.attributeList.contains(0u)
        ) {
          // Example under strict validation with attributeList [0, 65528, 65529, 65531, 65532,
          // 65533]: only measuredValue is written, and min, max and tolerance are skipped even
          // when they are non-null.
          writer.uint.write(
            0u,
            value.measuredValue,
          )
        }
        if (
          !writer.strictOperationValidation || value.attributeList.contains(1u)
        ) {
          writer.uint.write(
            1u,
            value.minMeasuredValue,
          )
        }
        if (
          !writer.strictOperationValidation || value.attributeList.contains(2u)
        ) {
          writer.uint.write(
            2u,
            value.maxMeasuredValue,
          )
        }
        if (
          !writer.strictOperationValidation || value.attributeList.contains(3u)
        ) {
          writer.uint.write(
            3u,
            value.tolerance,
          )
        }
        // The global lists, feature map and revision are written whatever the strict validation
        // setting is.
        writer.uint.writeList(
          65528u,
          value.generatedCommandList,
        )
        writer.uint.writeList(
          65529u,
          value.acceptedCommandList,
        )
        // Written as given, but read never takes the attribute list from this id.
        writer.uint.writeList(
          65531u,
          value.attributeList,
        )
        writer.bitmap(Feature.adapter).write(
          65532u,
          value.featureMap,
        )
        writer.ushort.write(
          65533u,
          value.clusterRevision,
        )
      }

      override fun read(reader: ClusterPayloadReader): Attributes {
        reader.unwrapPayload(SoilMoistureMeasurementTrait.id)
        // Field reads go through this reader, which is only valid after unwrapPayload has run.
        val payloadReader = reader.readPayload()
        // Collects the ids of the attributes present in the payload; used as the attribute list.
        val supportedAttributes = mutableListOf<UInt>()
        // getOptionalNullable tells an absent field from one present as null. The id is recorded
        // only when the value is present and non-null, so an attribute sent as an explicit null
        // drops out of the attribute list. orNull yields null in both of those cases.
        val measuredValue: UInt? = run {
          val optionalValue = payloadReader.uint.getOptionalNullable(
            0u,
            "MeasuredValue",
          )
          if (optionalValue.isPresent && optionalValue.value != null) {
            supportedAttributes.add(0u)
          }
          optionalValue.orNull
        }
        val minMeasuredValue: UInt? = run {
          val optionalValue = payloadReader.uint.getOptionalNullable(
            1u,
            "MinMeasuredValue",
          )
          if (optionalValue.isPresent && optionalValue.value != null) {
            supportedAttributes.add(1u)
          }
          optionalValue.orNull
        }
        val maxMeasuredValue: UInt? = run {
          val optionalValue = payloadReader.uint.getOptionalNullable(
            2u,
            "MaxMeasuredValue",
          )
          if (optionalValue.isPresent && optionalValue.value != null) {
            supportedAttributes.add(2u)
          }
          optionalValue.orNull
        }
        val tolerance: UInt? = run {
          val optionalValue = payloadReader.uint.getOptionalNullable(
            3u,
            "Tolerance",
          )
          if (optionalValue.isPresent && optionalValue.value != null) {
            supportedAttributes.add(3u)
          }
          optionalValue.orNull
        }
        val generatedCommandList: List<UInt> = payloadReader.uint.getList(
          65528u,
          "GeneratedCommandList",
        )
        supportedAttributes.add(65528u)
        val acceptedCommandList: List<UInt> = payloadReader.uint.getList(
          65529u,
          "AcceptedCommandList",
        )
        supportedAttributes.add(65529u)
        // Added without reading id 65531. The result always holds the five global ids plus
        // whichever of 0 to 3 had non-null values; for example, a payload with only measuredValue
        // 42 and tolerance 5 gives [0, 3, 65528, 65529, 65531, 65532, 65533].
        supportedAttributes.add(65531u)
        val featureMap: Feature = payloadReader.bitmap(Feature.adapter).get(
          65532u,
          "FeatureMap",
        )
        supportedAttributes.add(65532u)
        val clusterRevision: UShort = payloadReader.ushort.get(
          65533u,
          "ClusterRevision",
        )
        supportedAttributes.add(65533u)
        // Arguments are positional, so their order must match the AttributesImpl constructor
        // exactly, and supportedAttributes fills the attributeList slot.
        return AttributesImpl(
          measuredValue,
          minMeasuredValue,
          maxMeasuredValue,
          tolerance,
          generatedCommandList,
          acceptedCommandList,
          supportedAttributes,
          featureMap,
          clusterRevision,
        )
      }
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = SoilMoistureMeasurement.Attribute.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? = when (tagId) {
      SoilMoistureMeasurement.Attribute.measuredValue.tag -> measuredValue
      SoilMoistureMeasurement.Attribute.minMeasuredValue.tag -> minMeasuredValue
      SoilMoistureMeasurement.Attribute.maxMeasuredValue.tag -> maxMeasuredValue
      SoilMoistureMeasurement.Attribute.tolerance.tag -> tolerance
      SoilMoistureMeasurement.Attribute.generatedCommandList.tag -> generatedCommandList
      SoilMoistureMeasurement.Attribute.acceptedCommandList.tag -> acceptedCommandList
      SoilMoistureMeasurement.Attribute.attributeList.tag -> attributeList
      SoilMoistureMeasurement.Attribute.featureMap.tag -> featureMap
      SoilMoistureMeasurement.Attribute.clusterRevision.tag -> clusterRevision
      else -> null
    }

    companion object {
      /**
       * JvmField exposes the adapter to Java as a static field, so no companion getter is needed.
       */
      @JvmField
      val adapter: Adapter = Adapter
    }
  }

  /**
   * Defaults set all four optional values to null, yet the attribute list names all nine ids.
   * Under strict validation a default instance therefore passes null values for ids 0 to 3 to the
   * writer.
   */
  open class AttributesImpl(
    override val measuredValue: UInt? = null,
    override val minMeasuredValue: UInt? = null,
    override val maxMeasuredValue: UInt? = null,
    override val tolerance: UInt? = null,
    override val generatedCommandList: List<UInt> = emptyList(),
    override val acceptedCommandList: List<UInt> = emptyList(),
    override val attributeList: List<UInt> = listOf(
      0u, 1u, 2u, 3u, 65528u, 65529u, 65531u, 65532u, 65533u),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Copies values out of any Attributes implementation. The lists are passed by reference, so
     * they are shared with the source rather than duplicated.
     */
    constructor(other: Attributes) : this(
      other.measuredValue,
      other.minMeasuredValue,
      other.maxMeasuredValue,
      other.tolerance,
      other.generatedCommandList,
      other.acceptedCommandList,
      other.attributeList,
      other.featureMap,
      other.clusterRevision,
    )

    /**
     * Each parameter defaults to the current value, so only the named fields change, as in
     * copy(measuredValue = 10u).
     */
    fun copy(
      measuredValue: UInt? = this.measuredValue,
      minMeasuredValue: UInt? = this.minMeasuredValue,
      maxMeasuredValue: UInt? = this.maxMeasuredValue,
      tolerance: UInt? = this.tolerance,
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
        tolerance,
        generatedCommandList,
        acceptedCommandList,
        attributeList,
        featureMap,
        clusterRevision,
      )

    // Equal to any Attributes with the same values, not only to other AttributesImpl instances.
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
     * Combines the same fields in the same order as equals, with 31 as the multiplier. A null
     * optional value contributes 0, so equal AttributesImpl instances hash alike.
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
     * The prefix is the cluster name rather than the class name.
     */
    override fun toString(): String =
      "SoilMoistureMeasurement(measuredValue=$measuredValue, minMeasuredValue=$minMeasuredValue, " +
        "maxMeasuredValue=$maxMeasuredValue, tolerance=$tolerance, " +
        "generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, " +
        "attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"

    companion object {
      val adapter: Attributes.Adapter = Attributes.adapter
    }
  }

  /**
   * Feature builds its own ClusterId from the same numeric value, so the two must be changed
   * together.
   */
  val id: ClusterId = ClusterId(1611070526u, "SoilMoistureMeasurement")

  /**
   * Defines no bits, so toRaw is always 0 and every instance carries the same content.
   */
  class Feature() : ClusterBitmap(ClusterId(1611070526u).traitId, "Feature") {
    override fun toString(): String =
      "Feature()"

    override fun equals(other: Any?): Boolean =
      other is Feature

    // The bitmap has no bits, so all instances are equal.
    override fun hashCode(): Int =
      1

    override fun toRaw(): ULong =
      0uL

    companion object {
      /**
       * Ignores the incoming bits. A raw bitmap with any bits set still reads as Feature(), and
       * writing it back produces an empty MutableBitmap, so unknown feature bits are not kept
       * through a read and write.
       */
      val adapter: BitmapAdapter<Feature> = object : BitmapAdapter<Feature> {
        override fun toRuntime(value: Bitmap): Feature = Feature()
        override fun toRaw(value: Feature): Bitmap = MutableBitmap()
      }

      /**
       * The empty values map matches the bitless Feature class, so no bit has a name.
       */
      val bitmapDescriptor: BitmapDescriptor = object : BitmapDescriptor {
        override val name = "Feature"
        override val values = emptyMap<ULong, EnumEntry>()
      }
    }
  }
}
