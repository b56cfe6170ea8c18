/*
 * Models a cluster with one optional on/off attribute plus the standard command-list,
 * attribute-list, feature-map and revision attributes, and converts it to and from cluster
 * payloads. Attributes is the read-only view. Its nested Adapter reads a payload into an
 * AttributesImpl and writes any Attributes back, wrapping the payload with this object's id in
 * both directions. AttributesImpl holds the values and compares equal to any Attributes with the
 * same values. Feature is a bitmap with no bits, and OnOffEnum carries the numeric states used by
 * the onOff attribute.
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
import com.google.home.matter.serialization.ClusterPayloadReader
import com.google.home.matter.serialization.ClusterPayloadWriter
import com.google.home.matter.serialization.EnumAdapter
import com.google.home.matter.serialization.MutableBitmap
import com.google.home.matter.serialization.StructAdapter
import com.google.home.matter.serialization.unwrapPayload
import com.google.home.matter.serialization.wrapPayload
import com.google.home.matter.serialization.upperCamelToSnakeUpper
import com.google.home.toEnumDescriptor

public object SimplifiedOnOffTrait {
  /**
   * Private, so outside this object the id is reached only through the id getter at the end, which
   * the Adapter uses when wrapping and unwrapping payloads.
   */
  private val clusterId: ClusterId = ClusterId(id = 1611070544, name = "SimplifiedOnOff")

  public interface Attributes : ClusterStruct {
    public val onOff: SimplifiedOnOffTrait.OnOffEnum?

    public val generatedCommandList: List<UInt>

    public val acceptedCommandList: List<UInt>

    public val attributeList: List<UInt>

    public val featureMap: SimplifiedOnOffTrait.Feature

    public val clusterRevision: UShort

    @HomeExperimentalGenericApi
    override public val descriptor: StructDescriptor
      get() = SimplifiedOnOff.Attribute.structDescriptor

    // Maps a numeric attribute tag to the matching property, using the tags defined in
    // SimplifiedOnOff.Attribute. A tag that matches none of the six returns null, the same result
    // an absent onOff gives.
    @HomeExperimentalGenericApi
    override public fun getFieldValueById(tagId: UInt): Any? {
      return when (tagId) {
        SimplifiedOnOff.Attribute.onOff.tag -> onOff
        SimplifiedOnOff.Attribute.generatedCommandList.tag -> generatedCommandList
        SimplifiedOnOff.Attribute.acceptedCommandList.tag -> acceptedCommandList
        SimplifiedOnOff.Attribute.attributeList.tag -> attributeList
        SimplifiedOnOff.Attribute.featureMap.tag -> featureMap
        SimplifiedOnOff.Attribute.clusterRevision.tag -> clusterRevision
        else -> null
      }
    }

    public companion object {
      public val adapter: Adapter = Adapter.Companion.instance
    }

    // Holds no state, and the private constructor leaves the companion instance as the only
    // Adapter.
    public class Adapter private constructor() : StructAdapter<SimplifiedOnOffTrait.Attributes> {
      override public fun read(reader: ClusterPayloadReader): SimplifiedOnOffTrait.Attributes {
        reader.unwrapPayload(id)
        val payload = reader.readPayload()
        val availableAttributes = mutableListOf<UInt>()
        // OnOff may be missing or present with a null value, and onOff becomes null in both cases.
        // Tag 1 joins availableAttributes only when a non-null value was read.
        val onOff = payload.enum(OnOffEnum.adapter).getOptionalNullable(1u, "OnOff").let {
          if (it.isPresent) {
            if (it.value != null) {
              availableAttributes.add(1u)
            }
            it.value
          } else {
            null
          }
        }
        val generatedCommandList = payload.uint.getList(65528u, "GeneratedCommandList")
        availableAttributes.add(65528u)
        val acceptedCommandList = payload.uint.getList(65529u, "AcceptedCommandList")
        availableAttributes.add(65529u)
        // The attribute list is built from the attributes found in the payload, not read from it.
        availableAttributes.add(65531u)
        // attributeList is the same list object as availableAttributes, so the two adds below
        // still land in it. A payload without OnOff gives [65528, 65529, 65531, 65532, 65533];
        // with OnOff set to On, the list starts with 1.
        val attributeList = availableAttributes
        // Unlike onOff, the feature map and revision are read with get rather than
        // getOptionalNullable, so every payload is expected to carry them.
        val featureMap = payload.bitmap(SimplifiedOnOffTrait.Feature.adapter).get(65532u, "FeatureMap")
        availableAttributes.add(65532u)
        val clusterRevision = payload.ushort.get(65533u, "ClusterRevision")
        availableAttributes.add(65533u)
        return SimplifiedOnOffTrait.AttributesImpl(onOff, generatedCommandList,
            acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      override public fun write(writer: ClusterPayloadWriter, `value`: SimplifiedOnOffTrait.Attributes) {
        writer.wrapPayload(id)
        val availMask = value.attributeList
        // With strict validation off, onOff is always written, even when null. With it on, onOff
        // is written only if attributeList contains tag 1, so an Attributes read from a payload
        // without OnOff is written back without that field.
        if (!writer.strictOperationValidation || availMask.contains(1u)) {
          writer.enum(OnOffEnum.adapter).write(1u, value.onOff)
        }
        // The other five fields are written whatever their values, in ascending tag order, and
        // attributeList is written as stored rather than rebuilt.
        writer.uint.writeList(65528u, value.generatedCommandList)
        writer.uint.writeList(65529u, value.acceptedCommandList)
        writer.uint.writeList(65531u, value.attributeList)
        writer.bitmap(SimplifiedOnOffTrait.Feature.adapter).write(65532u, value.featureMap)
        writer.ushort.write(65533u, value.clusterRevision)
      }

      public companion object {
        public val instance: SimplifiedOnOffTrait.Attributes.Adapter = Adapter()
      }
    }
  }

  /**
   * The defaults give an instance that lists every attribute: onOff null, empty command lists, an
   * empty Feature, revision 0, and an attributeList naming all six tags. Because tag 1 is listed,
   * a strict-mode write still emits onOff for a default instance.
   */
  public open class AttributesImpl(
    override public val onOff: SimplifiedOnOffTrait.OnOffEnum? = null,
    override public val generatedCommandList: List<UInt> = emptyList(),
    override public val acceptedCommandList: List<UInt> = emptyList(),
    override public val attributeList: List<UInt> = listOf(1u, 65528u, 65529u, 65531u, 65532u,
        65533u),
    override public val featureMap: SimplifiedOnOffTrait.Feature =
        SimplifiedOnOffTrait.Feature(),
    override public val clusterRevision: UShort = 0u,
  ) : SimplifiedOnOffTrait.Attributes {
    /**
     * Takes the six properties of any Attributes implementation into a new AttributesImpl; the
     * list references are passed on, not duplicated.
     */
    public constructor(other: SimplifiedOnOffTrait.Attributes) : this(onOff =
        other.onOff, generatedCommandList = other.generatedCommandList, acceptedCommandList =
        other.acceptedCommandList, attributeList = other.attributeList, featureMap =
        other.featureMap, clusterRevision = other.clusterRevision)

    public fun copy(
      onOff: SimplifiedOnOffTrait.OnOffEnum? = this.onOff,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: SimplifiedOnOffTrait.Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): SimplifiedOnOffTrait.AttributesImpl = SimplifiedOnOffTrait.AttributesImpl(onOff,
        generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    /**
     * Equality holds against any Attributes implementation with equal properties, not only
     * AttributesImpl, and lists are compared by content.
     */
    override public fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is SimplifiedOnOffTrait.Attributes) return false
      if (onOff != other.onOff) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      return clusterRevision == other.clusterRevision
    }

    /**
     * Combines the same six properties as equals with the usual multiply-by-31 scheme and counts a
     * null onOff as 0, so equal instances hash alike.
     */
    override public fun hashCode(): Int {
      var result = 1
      result = 31 * result + (onOff?.hashCode() ?: 0)
      result = 31 * result + generatedCommandList.hashCode()
      result = 31 * result + acceptedCommandList.hashCode()
      result = 31 * result + attributeList.hashCode()
      result = 31 * result + featureMap.hashCode()
      result = 31 * result + clusterRevision.hashCode()
      return result
    }

    override public fun toString(): String =
        "SimplifiedOnOff(onOff=$onOff, generatedCommandList=$generatedCommandList, " +
            "acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, " +
            "featureMap=$featureMap, clusterRevision=$clusterRevision)"

    public companion object {
      public val adapter: SimplifiedOnOffTrait.Attributes.Adapter =
          SimplifiedOnOffTrait.Attributes.Companion.adapter
    }
  }

  /**
   * Feature defines no flags, so every instance equals every other, hashes to 1 and converts to a
   * raw value of 0.
   */
  public class Feature : ClusterBitmap(ClusterId(id = 1611070544).traitId, "Feature") {
    override public fun toString(): String = "Feature()"

    override public fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is SimplifiedOnOffTrait.Feature) return false
      return true
    }

    override public fun hashCode(): Int {
      return 1
    }

    override public fun toRaw(): ULong = 0u

    public companion object {
      /**
       * Since Feature has no bits, toRaw returns an empty MutableBitmap and toRuntime ignores its
       * input, so any bitmap read from a payload becomes a plain Feature().
       */
      public val adapter: BitmapAdapter<SimplifiedOnOffTrait.Feature> =
          object : BitmapAdapter<SimplifiedOnOffTrait.Feature> {
        override public fun toRaw(`value`: SimplifiedOnOffTrait.Feature): Bitmap {
          val bitmap = MutableBitmap()
          return bitmap
        }

        override public fun toRuntime(`value`: Bitmap): SimplifiedOnOffTrait.Feature =
            SimplifiedOnOffTrait.Feature()
      }

      public val bitmapDescriptor: BitmapDescriptor = object : BitmapDescriptor {
        override val name: String = "Feature"

        override val values: Map<ULong, EnumEntry> = emptyMap()
      }
    }
  }

  /**
   * UnknownValue sits at ULong.MAX_VALUE, well outside the 0 to 2 range of the named states.
   */
  @Suppress("ktlint:standard:enum-entry-name-case")
  public enum class OnOffEnum(
    override public val `value`: ULong,
  ) : ClusterEnum {
    Unspecified(0u),
    On(1u),
    Off(2u),
    UnknownValue(ULong.MAX_VALUE),
    ;

    override public val traitId: String = ClusterId(id = 1611070544).traitId

    override public val typeName: String = "OnOffEnum"

    @HomeExperimentalGenericApi
    public fun toDescription(): String = DescriptionHelper.describe(this, typeName.upperCamelToSnakeUpper())

    public companion object {
      // Built from every constant, UnknownValue included; the Adapter reads and writes onOff
      // through this table.
      public val adapter: EnumAdapter<SimplifiedOnOffTrait.OnOffEnum> =
          EnumAdapter(SimplifiedOnOffTrait.OnOffEnum.values())

      @HomeExperimentalGenericApi
      public val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "OnOffEnum"

        override val values: Map<ULong, EnumEntry> =
            SimplifiedOnOffTrait.OnOffEnum.entries.toEnumDescriptor()
      }
    }
  }

  /**
   * Exposes the private cluster id, which Adapter.read passes to unwrapPayload and Adapter.write
   * passes to wrapPayload.
   */
  public val id: ClusterId
    get() = SimplifiedOnOffTrait.clusterId
}
