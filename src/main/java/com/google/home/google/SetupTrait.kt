/*
 * Defines the Setup cluster (id 0x6006FC25) as a set of read-only attributes plus a feature bitmap
 * that has no bits. Attributes.Adapter unwraps a payload tagged with this cluster id and reads
 * each field by its tag into an AttributesImpl. Its write method wraps a payload with the same id
 * and writes the fields back in ascending tag order. AttributesImpl gives these values equality
 * and hashing against any Attributes, and Feature maps every raw bitmap to an empty, featureless
 * value.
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

public object SetupTrait {
  /**
   * read and write wrap and unwrap payloads against this cluster id, and Feature builds its own
   * ClusterId from the same number.
   */
  public val id: ClusterId = ClusterId(0x6006FC25u, "Setup")

  public interface Attributes : ClusterStruct {
    public val generatedCommandList: List<UInt>

    public val acceptedCommandList: List<UInt>

    public val attributeList: List<UInt>

    public val featureMap: Feature

    public val clusterRevision: UShort

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = Setup.Attribute.structDescriptor

    // Resolves a field through the descriptor's tags, so generic callers can get values without
    // knowing the properties; a tag other than these five yields null instead of failing.
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        Setup.Attribute.generatedCommandList.tag -> generatedCommandList
        Setup.Attribute.acceptedCommandList.tag -> acceptedCommandList
        Setup.Attribute.attributeList.tag -> attributeList
        Setup.Attribute.featureMap.tag -> featureMap
        Setup.Attribute.clusterRevision.tag -> clusterRevision
        else -> null
      }

    public companion object Adapter : StructAdapter<Attributes> {
      override fun read(reader: ClusterPayloadReader): Attributes {
        reader.unwrapPayload(SetupTrait.id)
        val payload = reader.readPayload()
        // Ids of the attributes that were read from the payload
        var attributesList = mutableListOf<UInt>()
        val generatedCommandList =
          payload.uint
            .getList(0xfff8u, "GeneratedCommandList")
            .also { attributesList.add(0xfff8u) }

        val acceptedCommandList =
          payload.uint
            .getList(0xfff9u, "AcceptedCommandList")
            .also { attributesList.add(0xfff9u) }

        // The attribute list is never read from the payload. Its id 0xfffb is recorded here,
        // between the command lists and the feature map, so after a full read the list is fff8,
        // fff9, fffb, fffc, fffd in tag order, the same as AttributesImpl's default.
        attributesList.add(0xfffbu)

        val featureMap =
          payload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap").also { attributesList.add(0xfffcu)
            }

        val clusterRevision =
          payload.ushort.get(0xfffdu, "ClusterRevision").also { attributesList.add(0xfffdu) }

        // attributeList gets the ids collected during this read, not a value taken from the wire.
        return AttributesImpl(
          generatedCommandList = generatedCommandList,
          acceptedCommandList = acceptedCommandList,
          attributeList = attributesList,
          featureMap = featureMap,
          clusterRevision = clusterRevision,
        )
      }

      /**
       * Writes all five fields in ascending tag order; unlike read, attributeList is written from
       * the value exactly as given.
       */
      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(SetupTrait.id)
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(Feature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * The defaults describe a cluster with no commands, no features, revision 0 and all five
   * attribute ids listed.
   */
  public open class AttributesImpl(
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> =
      listOf(0xfff8u, 0xfff9u, 0xfffbu, 0xfffcu, 0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Turns any Attributes implementation into this concrete class, passing along the same list
     * references.
     */
    public constructor(other: Attributes) : this (
      other.generatedCommandList,
      other.acceptedCommandList,
      other.attributeList,
      other.featureMap,
      other.clusterRevision,
    )

    /**
     * Each parameter defaults to the current value, so callers name only the fields they want to
     * change.
     */
    public fun copy(
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl =
      AttributesImpl(
        generatedCommandList,
        acceptedCommandList,
        attributeList,
        featureMap,
        clusterRevision,
      )

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // Accepts any Attributes, not only AttributesImpl, so two implementations with the same five
      // values compare equal.
      if (other !is Attributes) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      return clusterRevision == other.clusterRevision
    }

    /**
     * Combines the fields with a 31 multiplier in the same order as equals, so equal objects hash
     * alike; featureMap always adds 1, because every Feature hashes to 1.
     */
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
      "Setup(generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, " +
        "attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"

    public companion object {
      /**
       * Exposes the same Adapter object under the name the rest of the API uses.
       */
      public val adapter: Attributes.Adapter = Attributes.Adapter
    }
  }

  /**
   * A bitmap with no defined bits: every instance equals every other, hashes to 1 and converts to
   * raw 0.
   */
  public class Feature : ClusterBitmap(ClusterId(0x6006FC25u).traitId, "Feature") {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Feature) return false
      return true
    }

    override fun hashCode(): Int {
      var result = 1
      return result
    }

    override fun toString(): String = "Feature()"

    override fun toRaw(): ULong {
      return 0UL
    }

    public companion object {
      public val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"

          // Empty map, because no bit position has a named entry.
          override val values: Map<ULong, EnumEntry> = emptyMap()
        }

      /**
       * toRuntime ignores the incoming bits and toRaw returns an empty MutableBitmap, so any
       * feature bits present on the wire are lost in a read and write round trip.
       */
      public val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          override fun toRuntime(value: Bitmap): Feature {
            return Feature()
          }

          override fun toRaw(value: Feature): Bitmap {
            return MutableBitmap()
          }
        }
    }
  }
}
