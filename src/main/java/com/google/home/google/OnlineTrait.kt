/*
 * Models a trait's attributes as a nullable online flag plus the standard command and attribute
 * lists, a feature bitmap and a cluster revision, and converts them to and from cluster payloads.
 * The Adapter reads a payload after unwrapping it with this trait's id, records the tag of each
 * field it finds, and returns an AttributesImpl whose attributeList is those tags. Writing wraps
 * the payload with the same id and emits every field, but isOnline is written only when validation
 * allows it. AttributesImpl supplies copy, equality and hashing, and Feature is a bitmap with no
 * bits, so every Feature is equal.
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

object OnlineTrait {

  interface Attributes : ClusterStruct {

    val isOnline: Boolean?

    val generatedCommandList: List<UInt>

    val acceptedCommandList: List<UInt>

    val attributeList: List<UInt>

    val featureMap: Feature

    val clusterRevision: UShort

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = Online.Attribute.structDescriptor

    /**
     * Maps a tag from the struct descriptor to the matching property, so generic code can read
     * fields without knowing this interface; an unknown tag yields null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        Online.Attribute.isOnline.tag -> isOnline
        Online.Attribute.generatedCommandList.tag -> generatedCommandList
        Online.Attribute.acceptedCommandList.tag -> acceptedCommandList
        Online.Attribute.attributeList.tag -> attributeList
        Online.Attribute.featureMap.tag -> featureMap
        Online.Attribute.clusterRevision.tag -> clusterRevision
        else -> null
      }

    companion object Adapter : StructAdapter<Attributes> {
      override fun read(reader: ClusterPayloadReader): Attributes {
        reader.unwrapPayload(OnlineTrait.id)
        val payload = reader.readPayload()
        val _tags = mutableListOf<UInt>()
        // The 0u tag is recorded only when IsOnline is present and non-null, so an absent field
        // and an explicit null both give null and leave 0u out of attributeList.
        val isOnline =
          payload.boolean.getOptionalNullable(0u, "IsOnline").let {
            if (it.isPresent && it.value != null) {
              _tags.add(0u)
            }
            it.getOrNull()
          }
        // The remaining fields are read as required, so each one records its tag unconditionally.
        val generatedCommandList =
          payload.uint.getList(65528u, "GeneratedCommandList").also {
            _tags.add(65528u)
          }
        val acceptedCommandList =
          payload.uint.getList(65529u, "AcceptedCommandList").also {
            _tags.add(65529u)
          }
        // The attribute list is not read; it is rebuilt from the tags that were read.
        _tags.add(65531u)
        val featureMap =
          payload.bitmap(Feature.adapter).get(65532u, "FeatureMap").also { _tags.add(65532u) }
        val clusterRevision =
          payload.ushort.get(65533u, "ClusterRevision").also { _tags.add(65533u) }

        // attributeList comes from the tags that were read. For example, a payload without
        // IsOnline yields [65528, 65529, 65531, 65532, 65533].
        return AttributesImpl(
          isOnline = isOnline,
          generatedCommandList = generatedCommandList,
          acceptedCommandList = acceptedCommandList,
          attributeList = _tags,
          featureMap = featureMap,
          clusterRevision = clusterRevision,
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(OnlineTrait.id)
        // Without strict validation, isOnline is written even when it is null. With strict
        // validation it is written only if 0u is listed, so a value read without IsOnline is
        // written back without it.
        if (!writer.strictOperationValidation || (0u in value.attributeList)) {
          writer.boolean.write(0u, value.isOnline)
        }
        writer.uint.writeList(65528u, value.generatedCommandList)
        writer.uint.writeList(65529u, value.acceptedCommandList)
        // The stored attributeList is written as it stands, not rebuilt from the fields being
        // written.
        writer.uint.writeList(65531u, value.attributeList)
        writer.bitmap(Feature.adapter).write(65532u, value.featureMap)
        writer.ushort.write(65533u, value.clusterRevision)
      }
    }
  }

  /**
   * The default attributeList names all six tags, including 0u, even though isOnline defaults to
   * null.
   */
  open class AttributesImpl(
    override val isOnline: Boolean? = null,
    override val generatedCommandList: List<UInt> = emptyList(),
    override val acceptedCommandList: List<UInt> = emptyList(),
    override val attributeList: List<UInt> = listOf(0u, 65528u, 65529u, 65531u, 65532u, 65533u),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {

    /**
     * Builds an impl from any Attributes implementation, taking each field in turn, so copy()
     * becomes available for it.
     */
    constructor(
      other: Attributes
    ) : this(
      other.isOnline,
      other.generatedCommandList,
      other.acceptedCommandList,
      other.attributeList,
      other.featureMap,
      other.clusterRevision,
    )

    fun copy(
      isOnline: Boolean? = this.isOnline,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl =
      AttributesImpl(
        isOnline,
        generatedCommandList,
        acceptedCommandList,
        attributeList,
        featureMap,
        clusterRevision,
      )

    override fun toString(): String =
      "Online(isOnline=$isOnline, generatedCommandList=$generatedCommandList, " +
        "acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, " +
        "featureMap=$featureMap, clusterRevision=$clusterRevision)"

    /**
     * The check accepts any Attributes, not only AttributesImpl, and compares all six fields.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Attributes) return false
      if (isOnline != other.isOnline) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    /**
     * Follows the usual 31-multiplier pattern over the same fields equals compares, with a null
     * isOnline contributing 0.
     */
    override fun hashCode(): Int {
      var result = 31 + (isOnline?.hashCode() ?: 0)
      result = 31 * result + generatedCommandList.hashCode()
      result = 31 * result + acceptedCommandList.hashCode()
      result = 31 * result + attributeList.hashCode()
      result = 31 * result + featureMap.hashCode()
      result = 31 * result + clusterRevision.hashCode()
      return result
    }

    companion object {
      val adapter: Attributes.Adapter
        get() = Attributes.Adapter
    }
  }

  /**
   * A bitmap with no defined bits, tied to the same cluster number as id, whose raw value is
   * always 0.
   */
  class Feature : ClusterBitmap(ClusterId(1611070633u).traitId, "Feature") {
    override fun toRaw(): ULong = 0UL

    /**
     * Because Feature has no state, any two instances are equal, and hashCode returns a constant
     * to match.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Feature) return false
      return true
    }

    override fun hashCode(): Int = 1

    override fun toString(): String = "Feature()"

    companion object {
      /**
       * Conversion ignores the bitmap's content: any incoming bits become a plain Feature, and
       * writing always produces an empty bitmap.
       */
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          override fun toRaw(value: Feature): Bitmap = MutableBitmap()
          override fun toRuntime(value: Bitmap) = Feature()
        }

      /**
       * Describes the bitmap by name only, with no named bit values.
       */
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"

          override val values: Map<ULong, EnumEntry> = emptyMap()
        }
    }
  }

  /**
   * Passed to wrapPayload and unwrapPayload so that payloads are tagged with this trait.
   */
  val id: ClusterId = ClusterId(1611070633u, "Online")
}
