/*
 * Models the Shared cluster's attributes and converts them to and from cluster payloads. The
 * Attributes adapter reads a payload unwrapped with this cluster's id, pulls each field by its tag
 * and builds an AttributesImpl whose attributeList is rebuilt from the tags it read. Writing wraps
 * the payload with the same id and emits the fields in the same tag order. Under strict
 * validation, DeviceCanBeShared is written only when its tag is listed. Feature is a bitmap with
 * no defined bits, so every instance is equal and encodes to zero.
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
import com.google.home.matter.serialization.ClusterPayload
import com.google.home.matter.serialization.ClusterPayloadReader
import com.google.home.matter.serialization.ClusterPayloadWriter
import com.google.home.matter.serialization.MutableBitmap
import com.google.home.matter.serialization.OptionalValue
import com.google.home.matter.serialization.StructAdapter
import com.google.home.matter.serialization.unwrapPayload
import com.google.home.matter.serialization.wrapPayload

public object SharedTrait {
  /**
   * Both read and write use this id to wrap and unwrap payloads; Feature builds its trait id from
   * the same number written out again, so the two must be changed together.
   */
  public val id: ClusterId = ClusterId(id = 1611070502U, name = "Shared")

  public interface Attributes : ClusterStruct {
    /** DeviceCanBeShared */
    public val deviceCanBeShared: Boolean?

    /** GeneratedCommandList */
    public val generatedCommandList: List<UInt>

    /** AcceptedCommandList */
    public val acceptedCommandList: List<UInt>

    /** AttributeList */
    public val attributeList: List<UInt>

    /** FeatureMap */
    public val featureMap: Feature

    /** ClusterRevision */
    public val clusterRevision: UShort

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = com.google.home.google.Shared.Attribute.structDescriptor

    // Maps a tag from Shared.Attribute to the matching property for generic access. Unknown tags
    // return null, and so does tag 0 when deviceCanBeShared is null, so null alone cannot tell the
    // two cases apart.
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        com.google.home.google.Shared.Attribute.deviceCanBeShared.tag -> deviceCanBeShared
        com.google.home.google.Shared.Attribute.generatedCommandList.tag -> generatedCommandList
        com.google.home.google.Shared.Attribute.acceptedCommandList.tag -> acceptedCommandList
        com.google.home.google.Shared.Attribute.attributeList.tag -> attributeList
        com.google.home.google.Shared.Attribute.featureMap.tag -> featureMap
        com.google.home.google.Shared.Attribute.clusterRevision.tag -> clusterRevision
        else -> null
      }

    public companion object Adapter : StructAdapter<Attributes> {
      override fun read(reader: ClusterPayloadReader): Attributes {
        reader.unwrapPayload(SharedTrait.id)
        val payload: ClusterPayload = reader.readPayload()
        // Tags of the attributes present in the payload.
        val dirtyFields = mutableListOf<UInt>()
        // Tag 0 is listed only when the value is present and non-null, so an explicit null ends up
        // the same as an absent field: the property is null and tag 0 is left out.
        val deviceCanBeSharedValue: OptionalValue<Boolean> =
          payload.boolean.getOptionalNullable(0U, "DeviceCanBeShared")
        if (deviceCanBeSharedValue.isPresent && deviceCanBeSharedValue.value != null) {
          dirtyFields.add(0U)
        }
        val deviceCanBeShared: Boolean? = deviceCanBeSharedValue.getOrNull()
        val generatedCommandList: List<UInt> =
          payload.uint.getList(65528U, "GeneratedCommandList")
        dirtyFields.add(65528U)
        val acceptedCommandList: List<UInt> =
          payload.uint.getList(65529U, "AcceptedCommandList")
        dirtyFields.add(65529U)
        // The AttributeList tag is listed without reading the payload's own list. With
        // DeviceCanBeShared=true the result is [0, 65528, 65529, 65531, 65532, 65533]; without it,
        // the list is the same minus 0.
        dirtyFields.add(65531U)
        val featureMap: Feature = payload.bitmap(Feature.adapter).get(65532U, "FeatureMap")
        dirtyFields.add(65532U)
        val clusterRevision: UShort = payload.ushort.get(65533U, "ClusterRevision")
        dirtyFields.add(65533U)
        return AttributesImpl(
          deviceCanBeShared = deviceCanBeShared,
          generatedCommandList = generatedCommandList,
          acceptedCommandList = acceptedCommandList,
          attributeList = dirtyFields,
          featureMap = featureMap,
          clusterRevision = clusterRevision,
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(SharedTrait.id)
        // Without strict validation tag 0 is always written, even when the value is null. With it,
        // the value is written only if attributeList names tag 0, matching what read records.
        if (!writer.strictOperationValidation || value.attributeList.contains(element = 0U)) {
          writer.boolean.write(0U, value.deviceCanBeShared)
        }
        writer.uint.writeList(65528U, value.generatedCommandList)
        writer.uint.writeList(65529U, value.acceptedCommandList)
        // Writes the caller's attributeList as given; after a read, this is the rebuilt list
        // rather than the wire value.
        writer.uint.writeList(65531U, value.attributeList)
        writer.bitmap(Feature.adapter).write(65532U, value.featureMap)
        writer.ushort.write(65533U, value.clusterRevision)
      }
    }
  }

  /** Features supported by the cluster */
  public class Feature : ClusterBitmap(ClusterId(id = 1611070502U).traitId, "Feature") {
    /**
     * Feature carries no state, so any two instances are equal; this matches hashCode returning a
     * constant and toRaw returning 0.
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

    override fun hashCode(): Int = 1

    override fun toRaw(): ULong = 0UL

    override fun toString(): String = "Feature()"

    public companion object {
      /**
       * toRuntime ignores its input, so any bits set on the wire are dropped. toRaw always
       * produces an empty bitmap.
       */
      public val adapter: BitmapAdapter<Feature> = object : BitmapAdapter<Feature> {
        override fun toRaw(value: Feature): Bitmap = MutableBitmap()

        override fun toRuntime(value: Bitmap): Feature = Feature()
      }

      /**
       * The empty value map gives generic code no named bits to show for this bitmap.
       */
      public val bitmapDescriptor: BitmapDescriptor = object : BitmapDescriptor {
        override val name: String = "Feature"

        override val values: Map<ULong, EnumEntry> = emptyMap()
      }
    }
  }

  /**
   * The default attributeList names all six tags, including 0, even though deviceCanBeShared
   * defaults to null.
   */
  public open class AttributesImpl(
    override val deviceCanBeShared: Boolean? = null,
    override val generatedCommandList: List<UInt> = emptyList(),
    override val acceptedCommandList: List<UInt> = emptyList(),
    override val attributeList: List<UInt> = listOf(0U, 65528U, 65529U, 65531U, 65532U, 65533U),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0U,
  ) : Attributes {
    /**
     * Copies the six values from any Attributes implementation, so an instance built by the
     * adapter can become an AttributesImpl with copy available.
     */
    public constructor(
      other: Attributes
    ) : this(
      other.deviceCanBeShared,
      other.generatedCommandList,
      other.acceptedCommandList,
      other.attributeList,
      other.featureMap,
      other.clusterRevision,
    )

    public fun copy(
      deviceCanBeShared: Boolean? = this.deviceCanBeShared,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl =
      AttributesImpl(
        deviceCanBeShared,
        generatedCommandList,
        acceptedCommandList,
        attributeList,
        featureMap,
        clusterRevision,
      )

    /**
     * Accepts any Attributes, not just AttributesImpl, and compares all six properties, including
     * attributeList. Two values that differ only in which tags are listed are therefore not equal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Attributes) {
        return false
      }
      if (deviceCanBeShared != other.deviceCanBeShared) {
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
     * A 31-multiplier hash over the same six properties used by equals, with 0 for a null
     * deviceCanBeShared.
     */
    override fun hashCode(): Int {
      var result = 1
      result = result * 31 + (deviceCanBeShared?.hashCode() ?: 0)
      result = result * 31 + generatedCommandList.hashCode()
      result = result * 31 + acceptedCommandList.hashCode()
      result = result * 31 + attributeList.hashCode()
      result = result * 31 + featureMap.hashCode()
      result = result * 31 + clusterRevision.hashCode()
      return result
    }

    override fun toString(): String =
      "Shared(deviceCanBeShared=$deviceCanBeShared, " +
        "generatedCommandList=$generatedCommandList, " +
        "acceptedCommandList=$acceptedCommandList, " +
        "attributeList=$attributeList, " +
        "featureMap=$featureMap, " +
        "clusterRevision=$clusterRevision)"

    /**
     * Points to the same adapter object as Attributes.Adapter, so either name reads and writes in
     * the same way.
     */
    public companion object {
      public val adapter: Attributes.Adapter = Attributes.Adapter
    }
  }
}
