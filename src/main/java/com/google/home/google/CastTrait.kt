/*
 * Defines the Cast cluster's attribute struct and its payload codec. Adapter.read unwraps a
 * payload tagged with the cluster id, reads the global attributes by their fixed ids and builds an
 * AttributesImpl. Adapter.write emits the same ids inside a payload wrapped with the same id. The
 * Feature bitmap defines no bits, so every Feature value is equal.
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

/** Describes the Cast cluster: its identity, attributes and feature bitmap. */
public object CastTrait {
  /**
   * Built from the same numeric id as clusterId below; toRaw is always zero because no bits are
   * defined.
   */
  public class Feature : ClusterBitmap(ClusterId(0x6006FC0Au).traitId, "Feature") {

    // This bitmap defines no feature bits.
    override fun toRaw(): ULong = 0uL

    /**
     * With no state to compare, any two Feature instances are equal, which is why hashCode is the
     * constant 1.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Feature) return false
      return true
    }

    override fun hashCode(): Int = 1

    override fun toString(): String = "Feature()"

    public companion object {
      public val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name = "Feature"
          override val values = mapOf<ULong, EnumEntry>()
        }

      /**
       * Encoding always yields an empty MutableBitmap, and decoding ignores the bits it receives,
       * so a round trip gives back an equal Feature whatever the raw value.
       */
      public val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          override fun toRaw(value: Feature): Bitmap = MutableBitmap()

          override fun toRuntime(value: Bitmap) = Feature()
        }
    }
  }

  public interface Attributes : ClusterStruct {

    public val generatedCommandList: List<UInt>

    public val acceptedCommandList: List<UInt>

    public val attributeList: List<UInt>

    public val featureMap: Feature

    public val clusterRevision: UShort

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = Cast.Attribute.structDescriptor

    /**
     * Maps a global attribute tag to its property value; any other tag returns null rather than
     * throwing.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        Cast.Attribute.generatedCommandList.tag -> generatedCommandList
        Cast.Attribute.acceptedCommandList.tag -> acceptedCommandList
        Cast.Attribute.attributeList.tag -> attributeList
        Cast.Attribute.featureMap.tag -> featureMap
        Cast.Attribute.clusterRevision.tag -> clusterRevision
        else -> null
      }

    /** Provide the serializer for this trait's attributes struct. */
    public companion object Adapter : StructAdapter<Attributes> {

      override fun read(reader: ClusterPayloadReader): Attributes {
        // This must come before readPayload, because the payload is expected to be wrapped with
        // this cluster's id, matching what write produces.
        reader.unwrapPayload(CastTrait.id)
        val attributes = reader.readPayload()

        // Collects the ids of the attributes read; it becomes the attribute list.
        val attributesRead = mutableListOf<UInt>()

        // The generated command list is stored under SpecId, the same id that write uses for it.
        val generatedCommandList: List<UInt> =
          attributes.uint.getList(SpecId, "GeneratedCommandList")
        attributesRead.add(SpecId)

        val acceptedCommandList: List<UInt> =
          attributes.uint.getList(AcceptedCommandListId, "AcceptedCommandList")
        attributesRead.add(AcceptedCommandListId)

        // The attribute list is never decoded from the payload; only its id is recorded, so the
        // resulting list holds the ids collected here in read order, from SpecId through
        // ClusterRevisionId.
        attributesRead.add(AttributeListId)

        val featureMap: Feature =
          attributes.bitmap(Feature.adapter).get(FeatureMapId, "FeatureMap")
        attributesRead.add(FeatureMapId)

        val clusterRevision: UShort =
          attributes.ushort.get(ClusterRevisionId, "ClusterRevision")
        attributesRead.add(ClusterRevisionId)

        return AttributesImpl(
          generatedCommandList,
          acceptedCommandList,
          attributesRead,
          featureMap,
          clusterRevision,
        )
      }

      /**
       * Writes the five fields in tag order, including attributeList as given, although read
       * rebuilds that list instead of decoding it.
       */
      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(CastTrait.id)
        writer.uint.writeList(SpecId, value.generatedCommandList)
        writer.uint.writeList(AcceptedCommandListId, value.acceptedCommandList)
        writer.uint.writeList(AttributeListId, value.attributeList)
        writer.bitmap(Feature.adapter).write(FeatureMapId, value.featureMap)
        writer.ushort.write(ClusterRevisionId, value.clusterRevision)
      }
    }
  }

  /**
   * Every parameter has a default, so AttributesImpl() gives empty command lists, all five ids in
   * attributeList, an empty Feature and revision 0.
   */
  public open class AttributesImpl(
    override val generatedCommandList: List<UInt> = emptyList(),
    override val acceptedCommandList: List<UInt> = emptyList(),
    override val attributeList: List<UInt> =
      listOf(SpecId, AcceptedCommandListId, AttributeListId, FeatureMapId, ClusterRevisionId),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u.toUShort(),
  ) : Attributes {

    /**
     * Builds an AttributesImpl from any Attributes implementation by taking each of its five
     * properties.
     */
    public constructor(
      other: Attributes
    ) : this(
      generatedCommandList = other.generatedCommandList,
      acceptedCommandList = other.acceptedCommandList,
      attributeList = other.attributeList,
      featureMap = other.featureMap,
      clusterRevision = other.clusterRevision,
    )

    /**
     * Each argument defaults to the current value, so passing only clusterRevision changes the
     * revision and keeps the other four fields.
     */
    public fun copy(
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl =
      AttributesImpl(generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    /**
     * Accepts any Attributes, not only AttributesImpl, and compares all five properties, so two
     * structs with equal values are equal regardless of class.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Attributes) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      return clusterRevision == other.clusterRevision
    }

    override fun hashCode(): Int {
      var result = 1
      result = 31 * result + generatedCommandList.hashCode()
      result = 31 * result + acceptedCommandList.hashCode()
      result = 31 * result + attributeList.hashCode()
      result = 31 * result + featureMap.hashCode()
      result = 31 * result + clusterRevision.hashCode()
      return result
    }

    override fun toString(): String =
      "Cast(generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, " +
        "attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"

    public companion object {
      public val adapter: Attributes.Adapter = Attributes.Adapter
    }
  }

  /**
   * Fixed attribute ids used both as payload tags and as entries of attributeList; read and write
   * must use the same id for each field.
   */
  private const val SpecId = 0xFFF8u
  private const val AcceptedCommandListId = 0xFFF9u
  private const val AttributeListId = 0xFFFBu
  private const val FeatureMapId = 0xFFFCu
  private const val ClusterRevisionId = 0xFFFDu

  private val clusterId: ClusterId = ClusterId(0x6006FC0Au, "Cast")

  /** Accesses the Cast cluster's identity. */
  public val id: ClusterId
    get() = clusterId
}
