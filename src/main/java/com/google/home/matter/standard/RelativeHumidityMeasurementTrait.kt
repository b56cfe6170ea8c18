/*
 * Converts the relative humidity cluster (id 1029) between a cluster payload and a typed attribute
 * record. Attributes.Adapter reads each field by its tag and records the tags it saw in
 * attributeList, then builds an AttributesImpl. Writing goes the other way; under strict
 * validation it uses that same attributeList to decide which optional values to emit.
 * AttributesImpl holds the values and provides field-by-field equality, hashing and copy. Feature
 * is a bitmap with no defined bits, so it always converts to zero and all instances are equal.
 */
package com.google.home.matter.standard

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

/**
 * Type-safe wrapper for the RelativeHumidityMeasurement trait.
 */
public object RelativeHumidityMeasurementTrait {
  /** The unique identifier for this trait, combining the cluster ID and name. */
  public val id: ClusterId = ClusterId(1029u, "RelativeHumidityMeasurement")

  public interface Attributes : ClusterStruct {
    // The four measurement properties are nullable, and after read() null can mean either that the
    // field was absent or that it was present with a null value.
    public val measuredValue: UShort?
    public val minMeasuredValue: UShort?
    public val maxMeasuredValue: UShort?
    public val tolerance: UShort?
    public val generatedCommandList: List<UInt>
    public val acceptedCommandList: List<UInt>
    public val attributeList: List<UInt>
    public val featureMap: Feature
    public val clusterRevision: UShort

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? {
      // A tag not matched below yields null, the same result as a matched attribute whose value is
      // null.
      return when (tagId) {
        RelativeHumidityMeasurement.Attribute.measuredValue.tag -> measuredValue
        RelativeHumidityMeasurement.Attribute.minMeasuredValue.tag -> minMeasuredValue
        RelativeHumidityMeasurement.Attribute.maxMeasuredValue.tag -> maxMeasuredValue
        RelativeHumidityMeasurement.Attribute.tolerance.tag -> tolerance
        RelativeHumidityMeasurement.Attribute.generatedCommandList.tag -> generatedCommandList
        RelativeHumidityMeasurement.Attribute.acceptedCommandList.tag -> acceptedCommandList
        RelativeHumidityMeasurement.Attribute.attributeList.tag -> attributeList
        RelativeHumidityMeasurement.Attribute.featureMap.tag -> featureMap
        RelativeHumidityMeasurement.Attribute.clusterRevision.tag -> clusterRevision
        else -> null
      }
    }

    // Every instance reports the same descriptor, taken from
    // RelativeHumidityMeasurement.Attribute, whatever its field values.
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = RelativeHumidityMeasurement.Attribute.structDescriptor

    // Being the companion, this object is the one exposed both as Attributes.Adapter and as
    // AttributesImpl.adapter.
    public companion object Adapter : StructAdapter<Attributes> {
      override fun read(reader: ClusterPayloadReader): Attributes {
        // Called with this trait's id before readPayload, and the field reads below rely on that
        // order.
        reader.unwrapPayload(id)
        val payload = reader.readPayload()
        // Collects tags in read order, and this list becomes the result's attributeList instead of
        // the list carried in the payload.
        val attributes = ArrayList<UInt>()

        // A present field adds its tag even when its value is null, so a null reading still marks
        // the attribute as supported; getOrNull collapses absent and null into null.
        val pair_measuredValue = payload.ushort.getOptionalNullable(0u, "MeasuredValue")
        if (pair_measuredValue.isPresent) {
          attributes.add(0u)
        }
        val raw_measuredValue = pair_measuredValue.getOrNull()

        val pair_minMeasuredValue = payload.ushort.getOptionalNullable(1u, "MinMeasuredValue")
        if (pair_minMeasuredValue.isPresent) {
          attributes.add(1u)
        }
        val raw_minMeasuredValue = pair_minMeasuredValue.getOrNull()

        val pair_maxMeasuredValue = payload.ushort.getOptionalNullable(2u, "MaxMeasuredValue")
        if (pair_maxMeasuredValue.isPresent) {
          attributes.add(2u)
        }
        val raw_maxMeasuredValue = pair_maxMeasuredValue.getOrNull()

        val pair_tolerance = payload.ushort.getOptionalNullable(3u, "Tolerance")
        // Unlike the three fields above, tolerance needs a non-null value to be listed, so a
        // present but null tolerance is left out and, under strict validation, is not written
        // back.
        if (pair_tolerance.isPresent && pair_tolerance.value != null) {
          attributes.add(3u)
        }
        val raw_tolerance = pair_tolerance.getOrNull()

        // Mandatory lists are read with getList and their tags are added unconditionally.
        val raw_generatedCommandList = payload.uint.getList(65528u, "GeneratedCommandList")
        attributes.add(65528u)

        val raw_acceptedCommandList = payload.uint.getList(65529u, "AcceptedCommandList")
        attributes.add(65529u)

        // Tag 65531 is added without reading it. For a payload carrying only measuredValue and
        // tolerance, the list becomes [0, 3, 65528, 65529, 65531, 65532, 65533].
        attributes.add(65531u)

        // The Feature adapter ignores the incoming bits, so this always yields an empty Feature.
        val raw_featureMap = payload.bitmap(Feature.adapter).get(65532u, "FeatureMap")
        attributes.add(65532u)

        val raw_clusterRevision = payload.ushort.get(65533u, "ClusterRevision")
        attributes.add(65533u)

        return AttributesImpl(
          measuredValue = raw_measuredValue,
          minMeasuredValue = raw_minMeasuredValue,
          maxMeasuredValue = raw_maxMeasuredValue,
          tolerance = raw_tolerance,
          generatedCommandList = raw_generatedCommandList,
          acceptedCommandList = raw_acceptedCommandList,
          attributeList = attributes,
          featureMap = raw_featureMap,
          clusterRevision = raw_clusterRevision,
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        // Counterpart of unwrapPayload in read, done before any field is written.
        writer.wrapPayload(id)
        // Optional attributes are only written when strict validation is off or they are listed
        if (!writer.strictOperationValidation || value.attributeList.contains(0u)) {
          writer.ushort.write(0u, value.measuredValue)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(1u)) {
          writer.ushort.write(1u, value.minMeasuredValue)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(2u)) {
          writer.ushort.write(2u, value.maxMeasuredValue)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(3u)) {
          writer.ushort.write(3u, value.tolerance)
        }
        // Mandatory fields are written regardless of strict validation. The stored attributeList
        // goes out at 65531, but read() rebuilds it from the fields present rather than reading it
        // back.
        writer.uint.writeList(65528u, value.generatedCommandList)
        writer.uint.writeList(65529u, value.acceptedCommandList)
        writer.uint.writeList(65531u, value.attributeList)
        writer.bitmap(Feature.adapter).write(65532u, value.featureMap)
        writer.ushort.write(65533u, value.clusterRevision)
      }
    }
  }

  /**
   * With the defaults, all four optional values are null while attributeList still names all nine
   * tags, so a strict writer emits all four optional fields as null.
   */
  public open class AttributesImpl(
    override val measuredValue: UShort? = null,
    override val minMeasuredValue: UShort? = null,
    override val maxMeasuredValue: UShort? = null,
    override val tolerance: UShort? = null,
    override val generatedCommandList: List<UInt> = emptyList(),
    override val acceptedCommandList: List<UInt> = emptyList(),
    override val attributeList: List<UInt> = listOf(0u,1u,2u,3u,65528u,65529u,65531u,65532u,65533u),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Takes each property from any Attributes implementation, giving access to copy() for values
     * that came from elsewhere.
     */
    public constructor(other: Attributes) : this(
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
     * Every parameter defaults to the current value, so copy(tolerance = 5u) changes only
     * tolerance.
     */
    public fun copy(
      measuredValue: UShort? = this.measuredValue,
      minMeasuredValue: UShort? = this.minMeasuredValue,
      maxMeasuredValue: UShort? = this.maxMeasuredValue,
      tolerance: UShort? = this.tolerance,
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

    /**
     * Accepts any Attributes, not only AttributesImpl, and compares all nine properties; the lists
     * compare by content and order.
     */
    override fun equals(other: Any?): Boolean {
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
      if (tolerance != other.tolerance) {
        return false
      }
      if (generatedCommandList != other.generatedCommandList) {
        return false
      }
      if (acceptedCommandList != other.acceptedCommandList) {
        return false
      }
      if (attributeList != other.attributeList) {
        return false
      }
      if (featureMap != other.featureMap) {
        return false
      }
      return clusterRevision == other.clusterRevision
    }

    /**
     * Combines the same nine properties as equals with multiplier 31, starting from 1, and a null
     * value contributes 0.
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
     * The text is labelled with the cluster name rather than the class name.
     */
    override fun toString(): String {
      return "RelativeHumidityMeasurement(measuredValue=$measuredValue, minMeasuredValue=$minMeasuredValue, maxMeasuredValue=$maxMeasuredValue, tolerance=$tolerance, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
    }

    public companion object {
      /**
       * Exposes the shared adapter through the implementation class as well as the interface.
       */
      public val adapter: Attributes.Adapter = Attributes.Adapter
    }
  }

  /**
   * No bit properties are declared, so every Feature is empty and the class only satisfies the
   * bitmap type for featureMap.
   */
  public class Feature() : ClusterBitmap(ClusterId(1029u).traitId, "Feature") {

    /**
     * With no state to compare, any two Feature instances are equal, consistent with the constant
     * hash of 1.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Feature) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      return 1
    }

    /**
     * Always zero because no bits are defined.
     */
    override fun toRaw(): ULong {
      return 0uL
    }

    override fun toString(): String {
      return "Feature()"
    }

    companion object {
      /**
       * The empty values map means no bit positions have names.
       */
      public val bitmapDescriptor: BitmapDescriptor = object : BitmapDescriptor {
        public override val name: String = "Feature"
        public override val values: Map<ULong, EnumEntry> = emptyMap()
      }

      public val adapter: BitmapAdapter<Feature> = object : BitmapAdapter<Feature> {
        // Discards the incoming bits, so any feature bits a device reports are lost on read.
        public override fun toRuntime(value: Bitmap): Feature = Feature()

        // Returns a new empty bitmap, so a written featureMap always carries zero.
        public override fun toRaw(value: Feature): Bitmap = MutableBitmap()
      }
    }
  }
}
