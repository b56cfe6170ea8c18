/*
 * Models the ProxyDiscovery cluster (id 67) as an Attributes interface with five global
 * attributes, a value class AttributesImpl, and an empty Feature bitmap. Adapter.read unwraps the
 * payload for id, reads each field by its numeric tag and returns an AttributesImpl. Adapter.write
 * wraps the payload and writes the same tags back in ascending order. getFieldValueById and the
 * struct descriptor let generic code reach fields by tag instead of by property.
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

object ProxyDiscoveryTrait {
  /**
   * Cluster id 67, named ProxyDiscovery; Adapter.read passes it to unwrapPayload and Adapter.write
   * passes it to wrapPayload.
   */
  val id: ClusterId = ClusterId(67u, "ProxyDiscovery")

  interface Attributes : ClusterStruct {
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = ProxyDiscovery.Attribute.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? {
      // Maps a ProxyDiscovery.Attribute tag to its property; since every property is non-null, a
      // null result means the tag is not one of the five.
      return when (tagId) {
        ProxyDiscovery.Attribute.generatedCommandList.tag -> this.generatedCommandList
        ProxyDiscovery.Attribute.acceptedCommandList.tag -> this.acceptedCommandList
        ProxyDiscovery.Attribute.attributeList.tag -> this.attributeList
        ProxyDiscovery.Attribute.featureMap.tag -> this.featureMap
        ProxyDiscovery.Attribute.clusterRevision.tag -> this.clusterRevision
        else -> null
      }
    }

    companion object {
      val adapter: Adapter = Adapter
    }

    object Adapter : StructAdapter<Attributes> {
      override fun read(reader: ClusterPayloadReader): Attributes {
        reader.unwrapPayload(id)
        val payload = reader.readPayload()
        // Collects the tags of the attributes present in the payload.
        val attributeList = ArrayList<UInt>()
        val generatedCommandList = payload.uint.getList(65528u, "GeneratedCommandList")
        attributeList.add(65528u)
        val acceptedCommandList = payload.uint.getList(65529u, "AcceptedCommandList")
        attributeList.add(65529u)
        // attributeList (65531) is not read from the payload; its tag is added unconditionally,
        // like every other tag here, so the returned list is always [65528, 65529, 65531, 65532,
        // 65533] in that order.
        attributeList.add(65531u)
        // Decoded through Feature.adapter, which yields an empty Feature whatever bits the payload
        // carries.
        val featureMap = payload.bitmap(Feature.adapter).get(65532u, "FeatureMap")
        attributeList.add(65532u)
        val clusterRevision = payload.ushort.get(65533u, "ClusterRevision")
        attributeList.add(65533u)

        return AttributesImpl(generatedCommandList = generatedCommandList, acceptedCommandList = acceptedCommandList, attributeList = attributeList, featureMap = featureMap, clusterRevision = clusterRevision)
      }

      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(id)
        writer.uint.writeList(65528u, value.generatedCommandList)
        writer.uint.writeList(65529u, value.acceptedCommandList)
        // Writes the stored attributeList as given, whereas read rebuilds it instead of reading it
        // back.
        writer.uint.writeList(65531u, value.attributeList)
        writer.bitmap(Feature.adapter).write(65532u, value.featureMap)
        writer.ushort.write(65533u, value.clusterRevision)
      }
    }
  }

  /**
   * Value holder for Attributes; the defaults describe no commands, revision 0 and the same
   * five-tag attributeList that read produces.
   */
  open class AttributesImpl(
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(65528u, 65529u, 65531u, 65532u, 65533u),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Copies the field references of any Attributes implementation; the lists are shared with the
     * source, not duplicated.
     */
    constructor(other: Attributes) : this(
      other.generatedCommandList,
      other.acceptedCommandList,
      other.attributeList,
      other.featureMap,
      other.clusterRevision)

    fun copy(
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl {
      return AttributesImpl(generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // Accepts any Attributes implementation, not only AttributesImpl, and compares the five
      // fields by value; list equality is element-wise and order-sensitive.
      if (other !is Attributes) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      return clusterRevision == other.clusterRevision
    }

    override fun hashCode(): Int {
      // Folds the fields with multiplier 31 starting from 1; with empty lists, whose hashCode is
      // 1, the first step gives 31*1+1=32 and the second gives 31*32+1=993.
      var result = 1
      result = 31 * result + generatedCommandList.hashCode()
      result = 31 * result + acceptedCommandList.hashCode()
      result = 31 * result + attributeList.hashCode()
      result = 31 * result + featureMap.hashCode()
      result = 31 * result + clusterRevision.hashCode()
      return result
    }

    override fun toString(): String {
      return "ProxyDiscovery(generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
    }

    companion object {
      val adapter = Attributes.adapter
    }
  }

  /**
   * Bitmap with no defined bits: toRaw always returns 0, every instance equals every other, and
   * each one hashes to 1.
   */
  class Feature() : ClusterBitmap(ClusterId(67u).traitId, "Feature"){
    override fun toRaw(): ULong {
      var raw: ULong = 0u
      return raw
    }
  
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Feature) return false
      return true
    }
  
    override fun hashCode(): Int {
      return 1
    }
  
    override fun toString(): String {
      return "Feature()"
    }
  
    companion object {
      val adapter = object : BitmapAdapter<Feature> {
        // Emits an empty MutableBitmap; toRuntime below turns any Bitmap into a fresh Feature and
        // discards its bits.
        override fun toRaw(value: Feature): Bitmap {
          return MutableBitmap()
        }
        override fun toRuntime(value: Bitmap): Feature {
          return Feature()
        }
      }

      val bitmapDescriptor = object: BitmapDescriptor {
        override val name: String = "Feature"
        // Empty, matching the Feature bitmap, which has no bits.
        override val values: Map<ULong, EnumEntry> = emptyMap()
      }
    }
  }

}
