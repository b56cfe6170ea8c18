/*
 * Models one cluster's attributes: a feature bitmap with no bits, an attribute interface, an
 * adapter that turns payloads into values and back, and a value class. Reading unwraps the payload
 * for this cluster's id, pulls the four optional measurement fields and the five global fields by
 * tag, and records each tag it accepts. The recorded tags become the result's attributeList.
 * Writing wraps the payload. Under strict validation it emits an optional field only when its tag
 * is in attributeList, while the two command lists, attributeList, the feature map and the
 * revision are written every time.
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
import com.google.home.matter.standard.TemperatureMeasurement.Attribute

public object TemperatureMeasurementTrait {
  /**
   * Cluster id that Adapter.read passes to unwrapPayload and Adapter.write passes to wrapPayload.
   */
  public val id: ClusterId = ClusterId(0x402u.toUInt(), "TemperatureMeasurement")

  /**
   * Holds no bits, so toRaw is always 0 whatever the payload contained.
   */
  public class Feature public constructor() : ClusterBitmap(ClusterId(0x402u.toUInt()).traitId, "Feature") {
    public override fun toRaw(): ULong {
      return 0u
    }

    // With no state to compare, any two Feature instances are equal, and the constant hashCode of
    // 1 keeps hashing consistent with that.
    public override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Feature) {
        return false
      }
      return true
    }

    public override fun hashCode(): Int {
      return 1
    }

    public override fun toString(): String {
      return "Feature()"
    }

    public companion object {
      /**
       * Adapt [Feature] at runtime.
       */
      public val adapter: BitmapAdapter<Feature> = object : BitmapAdapter<Feature> {
        // Ignores the value and returns an empty bitmap, since Feature has nothing to encode.
        public override fun toRaw(`value`: Feature): Bitmap {
          var `output`: MutableBitmap = MutableBitmap()
          return `output`
        }

        // Ignores the incoming bits and returns a fresh Feature, so any bits set on the wire are
        // dropped.
        public override fun toRuntime(`value`: Bitmap): Feature {
          var `output`: Feature = Feature()
          return `output`
        }
      }

      /**
       * Describes [Feature] at runtime.
       */
      public val bitmapDescriptor: BitmapDescriptor = object : BitmapDescriptor {
        public override val name: String = "Feature"

        // Empty map: there are no named bits to describe.
        public override val `values`: Map<ULong, EnumEntry> = mapOf()
      }
    }
  }

  public interface Attributes : ClusterStruct {
    /**
     * Describes [Attributes] at runtime.
     */
    @HomeExperimentalGenericApi
    public override val descriptor: StructDescriptor
      get() = Attribute.structDescriptor


    @HomeExperimentalGenericApi
    public override fun getFieldValueById(tagId: UInt): Any? {
      // Dispatches on the field tag. An unknown tag falls through to null, which looks the same as
      // a known nullable attribute whose value is null.
      when(tagId) {
        Attribute.measuredValue.tag -> return measuredValue

        Attribute.minMeasuredValue.tag -> return minMeasuredValue

        Attribute.maxMeasuredValue.tag -> return maxMeasuredValue

        Attribute.tolerance.tag -> return tolerance

        Attribute.generatedCommandList.tag -> return generatedCommandList

        Attribute.acceptedCommandList.tag -> return acceptedCommandList

        Attribute.attributeList.tag -> return attributeList

        Attribute.featureMap.tag -> return featureMap

        Attribute.clusterRevision.tag -> return clusterRevision

      }
      return null
    }

    /**
     * The four measurement fields are null both when the payload lacked them and when it carried
     * an explicit null.
     */
    public val measuredValue: Short?

    public val minMeasuredValue: Short?

    public val maxMeasuredValue: Short?

    public val tolerance: UShort?

    public val generatedCommandList: List<UInt>

    public val acceptedCommandList: List<UInt>

    public val attributeList: List<UInt>

    public val featureMap: Feature

    public val clusterRevision: UShort

    /**
     * Adapt [Attributes] at runtime.
     */
    public object Adapter : StructAdapter<Attributes> {
      public override fun read(reader: ClusterPayloadReader): Attributes {
        reader.unwrapPayload(id)
        val result = reader.readPayload()
        // Collects the tags accepted from this payload, then is handed to AttributesImpl as
        // attributeList. Strict writes later rely on this list.
        val definedAttributes: MutableList<UInt> = mutableListOf<UInt>()
        val measuredValue: Short?
        val measuredValueField = result.short.getOptionalNullable(0u, "MeasuredValue")
        // A field that is present but null still counts as defined. For example, MeasuredValue
        // encoded as null gives measuredValue null, and tag 0 is still added.
        if (measuredValueField.isPresent) {
          measuredValue = measuredValueField.orNull
          definedAttributes.add(0u)
        }
        else {
          measuredValue = null
        }
        val minMeasuredValue: Short?
        val minMeasuredValueField = result.short.getOptionalNullable(1u, "MinMeasuredValue")
        if (minMeasuredValueField.isPresent) {
          minMeasuredValue = minMeasuredValueField.orNull
          definedAttributes.add(1u)
        }
        else {
          minMeasuredValue = null
        }
        val maxMeasuredValue: Short?
        val maxMeasuredValueField = result.short.getOptionalNullable(2u, "MaxMeasuredValue")
        if (maxMeasuredValueField.isPresent) {
          maxMeasuredValue = maxMeasuredValueField.orNull
          definedAttributes.add(2u)
        }
        else {
          maxMeasuredValue = null
        }
        val tolerance: UShort?
        val toleranceField = result.ushort.getOptionalNullable(3u, "Tolerance")
        // Unlike the three fields above, Tolerance is recorded only when present and non-null. A
        // present null yields tolerance null with tag 3 left out of attributeList.
        if (toleranceField.isPresent && toleranceField.value != null) {
          tolerance = toleranceField.orNull
          definedAttributes.add(3u)
        }
        else {
          tolerance = toleranceField.orNull
        }
        // The command lists are read with getList rather than an optional getter, and their tags
        // are added unconditionally.
        val generatedCommandList: List<UInt> = result.uint.getList(65528u, "GeneratedCommandList")
        definedAttributes.add(65528u)
        val acceptedCommandList: List<UInt> = result.uint.getList(65529u, "AcceptedCommandList")
        definedAttributes.add(65529u)
        // Tag 65531 is recorded without reading the payload's own attribute list, so attributeList
        // is rebuilt from what was found here.
        definedAttributes.add(65531u)
        val featureMap: Feature = result.bitmap(TemperatureMeasurementTrait.Feature.adapter).get(65532u, "FeatureMap")
        definedAttributes.add(65532u)
        // ClusterRevision is read with the non-optional ushort getter, unlike the nullable
        // optional getters used for the measurement fields.
        val clusterRevision: UShort = result.ushort.get(65533u, "ClusterRevision")
        definedAttributes.add(65533u)
        return AttributesImpl(measuredValue, minMeasuredValue, maxMeasuredValue, tolerance,
            generatedCommandList, acceptedCommandList, definedAttributes, featureMap, clusterRevision)
      }

      public override fun write(writer: ClusterPayloadWriter, `value`: Attributes) {
        writer.wrapPayload(id)
        // Under strict validation, an attributeList such as [0u, 65528u, 65529u, 65531u, 65532u,
        // 65533u] writes measuredValue but skips the min, max and tolerance fields. Without strict
        // validation all four are written, including nulls.
        if (!writer.strictOperationValidation || 0u in value.attributeList) {
          writer.short.write(0u, value.measuredValue)
        }
        if (!writer.strictOperationValidation || 1u in value.attributeList) {
          writer.short.write(1u, value.minMeasuredValue)
        }
        if (!writer.strictOperationValidation || 2u in value.attributeList) {
          writer.short.write(2u, value.maxMeasuredValue)
        }
        if (!writer.strictOperationValidation || 3u in value.attributeList) {
          writer.ushort.write(3u, value.tolerance)
        }
        // Global fields are written regardless of strict validation or attributeList.
        writer.uint.writeList(65528u, value.generatedCommandList)
        writer.uint.writeList(65529u, value.acceptedCommandList)
        // Writes attributeList exactly as the value holds it, so a value produced by read
        // round-trips its recorded tags.
        writer.uint.writeList(65531u, value.attributeList)
        writer.bitmap(TemperatureMeasurementTrait.Feature.adapter).write(65532u, value.featureMap)
        writer.ushort.write(65533u, value.clusterRevision)
      }
    }

    public companion object {
      /**
       * Adapt [Attributes] at runtime.
       */
      @JvmField
      public val adapter: Adapter = Adapter
    }
  }

  /**
   * The default attributeList names all nine tags. A default-built instance therefore has all four
   * optional fields written under strict validation, even when they are null.
   */
  public open class AttributesImpl(
    public override val measuredValue: Short? = null,
    public override val minMeasuredValue: Short? = null,
    public override val maxMeasuredValue: Short? = null,
    public override val tolerance: UShort? = null,
    public override val generatedCommandList: List<UInt> = listOf(),
    public override val acceptedCommandList: List<UInt> = listOf(),
    public override val attributeList: List<UInt> = listOf(0u, 1u, 2u, 3u, 65528u, 65529u, 65531u,
        65532u, 65533u),
    public override val featureMap: Feature = Feature(),
    public override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Builds an AttributesImpl from any Attributes implementation by taking each of its nine
     * properties, so copy and value equality become available.
     */
    public constructor(other: Attributes) : this(other.measuredValue, other.minMeasuredValue,
        other.maxMeasuredValue, other.tolerance, other.generatedCommandList,
        other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    /**
     * Any argument left out keeps this instance's current value.
     */
    public fun copy(
      measuredValue: Short? = this.measuredValue,
      minMeasuredValue: Short? = this.minMeasuredValue,
      maxMeasuredValue: Short? = this.maxMeasuredValue,
      tolerance: UShort? = this.tolerance,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(measuredValue, minMeasuredValue, maxMeasuredValue, tolerance,
        generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    // Equal to any Attributes with the same values, not only to other AttributesImpl instances.
    public override fun equals(other: Any?): Boolean {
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
     * Combines the same nine fields that equals compares, in declaration order, with null
     * measurements hashing as 0. This keeps equal AttributesImpl values hashing alike.
     */
    public override fun hashCode(): Int {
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
     * Uses the cluster name rather than the class name as its prefix and lists all nine fields in
     * declaration order.
     */
    public override fun toString(): String =
      "TemperatureMeasurement(measuredValue=$measuredValue, minMeasuredValue=$minMeasuredValue" +
      ", maxMeasuredValue=$maxMeasuredValue, tolerance=$tolerance, generatedCommandList=" +
      "$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=" +
      "$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"


    public companion object {
      /**
       * Same adapter object as Attributes.adapter, reachable from the implementation class too.
       */
      public val adapter: Attributes.Adapter = Attributes.adapter
    }
  }
}
