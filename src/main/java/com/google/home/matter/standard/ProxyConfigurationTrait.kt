/*
 * Models a cluster with id 0x42 that holds only the global attributes (command lists, attribute
 * list, feature map and revision), and converts them to and from cluster payloads.
 * Attributes.Adapter reads a payload into an AttributesImpl and writes any Attributes back under
 * the fixed tags 0xFFF8, 0xFFF9, 0xFFFB, 0xFFFC and 0xFFFD. getFieldValueById serves the same five
 * values by tag through the shared struct descriptor. Feature has no bits, so every Feature value
 * is equal and encodes to zero.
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

object ProxyConfigurationTrait {
  /**
   * Passed to both unwrapPayload and wrapPayload, so reading and writing use the same cluster id.
   */
  val id: ClusterId = ClusterId(0x42, "ProxyConfiguration")

  interface Attributes : ClusterStruct {
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = ProxyConfiguration.Attribute.structDescriptor

    // Maps a descriptor field tag to the matching property; any tag other than the five attribute
    // tags returns null rather than throwing.
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        ProxyConfiguration.Attribute.generatedCommandList.tag -> generatedCommandList
        ProxyConfiguration.Attribute.acceptedCommandList.tag -> acceptedCommandList
        ProxyConfiguration.Attribute.attributeList.tag -> attributeList
        ProxyConfiguration.Attribute.featureMap.tag -> featureMap
        ProxyConfiguration.Attribute.clusterRevision.tag -> clusterRevision
        else -> null
      }

    val generatedCommandList: List<UInt>

    val acceptedCommandList: List<UInt>

    val attributeList: List<UInt>

    val featureMap: Feature

    val clusterRevision: UShort

    // Stateless codec, also reachable as AttributesImpl.adapter; read and write visit the tags in
    // the same order: 0xFFF8, 0xFFF9, 0xFFFB, 0xFFFC, 0xFFFD.
    object Adapter : StructAdapter<Attributes> {
      override fun read(reader: ClusterPayloadReader): Attributes {
        // Called before readPayload, with the same id that write passes to wrapPayload.
        reader.unwrapPayload(id)

        val tlvPayload = reader.readPayload()

        // Tags of the attributes found in the payload; the attribute list itself is not read
        val presentAttributes = mutableListOf<UInt>()

        val generatedCommandList = tlvPayload.uint.getList(0xFFF8u, "GeneratedCommandList")

        // Each tag is appended right after its value is read, so the list follows the read order.
        presentAttributes.add(0xFFF8u)

        val acceptedCommandList = tlvPayload.uint.getList(0xFFF9u, "AcceptedCommandList")

        presentAttributes.add(0xFFF9u)

        // The value at 0xFFFB is never read; only its tag is recorded, so a decoded result always
        // reports exactly 0xFFF8, 0xFFF9, 0xFFFB, 0xFFFC, 0xFFFD in that order, the same list as
        // the AttributesImpl default.
        presentAttributes.add(0xFFFBu)

        // Because all Feature values compare equal, whatever bitmap is read here yields a value
        // equal to Feature().
        val featureMap = tlvPayload.bitmap(Feature.adapter).get(0xFFFCu, "FeatureMap") as Feature

        presentAttributes.add(0xFFFCu)

        val clusterRevision = tlvPayload.ushort.get(0xFFFDu, "ClusterRevision") as UShort

        presentAttributes.add(0xFFFDu)

        return AttributesImpl(
          generatedCommandList = generatedCommandList,
          acceptedCommandList = acceptedCommandList,
          attributeList = presentAttributes,
          featureMap = featureMap,
          clusterRevision = clusterRevision,
        )
      }

      /**
       * Writes the caller's attributeList as given, whereas read rebuilds it from the tags, so
       * writing a different list and reading it back returns the five fixed tags.
       */
      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(id)

        with(writer) {
          val generatedCommandList = value.generatedCommandList

          uint.writeList(0xFFF8u, generatedCommandList)

          val acceptedCommandList = value.acceptedCommandList

          uint.writeList(0xFFF9u, acceptedCommandList)

          val attributeList = value.attributeList

          uint.writeList(0xFFFBu, attributeList)

          val featureMap = value.featureMap

          // Encoded through Feature.adapter, whose toRaw returns an empty MutableBitmap.
          bitmap(Feature.adapter).write(0xFFFCu, featureMap)

          val clusterRevision = value.clusterRevision

          ushort.write(0xFFFDu, clusterRevision)
        }
      }
    }
  }

  /**
   * Plain value holder. Its defaults are empty command lists, the five global tags as
   * attributeList, an empty Feature and revision 0.
   */
  open class AttributesImpl(
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0xFFF8u, 0xFFF9u, 0xFFFBu, 0xFFFCu, 0xFFFDu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0x0000U,
  ) : Attributes {
    /**
     * Copies the five values from any Attributes implementation, which gives other implementers
     * access to copy.
     */
    constructor(
      other: Attributes
    ) : this(
      other.generatedCommandList,
      other.acceptedCommandList,
      other.attributeList,
      other.featureMap,
      other.clusterRevision,
    )

    /**
     * Any argument left out keeps this instance's value. For example, copy(clusterRevision = 2u)
     * changes only the revision.
     */
    fun copy(
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl =
      AttributesImpl(generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    /**
     * Accepts any Attributes, not only AttributesImpl, and compares the same five values that
     * hashCode mixes.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }

      if (other !is Attributes) {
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
     * Starts at 1 and folds in each field as 31 * result + hash, in the same order as equals.
     * featureMap always contributes 1 because Feature.hashCode is constant.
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
      "ProxyConfiguration(generatedCommandList=$generatedCommandList, " +
        "acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, " +
        "featureMap=$featureMap, clusterRevision=$clusterRevision)"

    companion object {
      val adapter: Attributes.Adapter = Attributes.Adapter
    }
  }

  /**
   * Bitmap with no defined bits: every instance is equal, hashes to 1 and has raw value 0. Its
   * trait id comes from ClusterId(0x42), the same number as id.
   */
  class Feature() : ClusterBitmap(ClusterId(0x42).traitId, "Feature") {
    override fun toString(): String = "Feature()"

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

    override fun toRaw(): ULong = 0uL

    companion object {
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"

          // Empty map, so no bit position has a name.
          override val values: Map<ULong, EnumEntry> = mapOf()
        }

      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          override fun toRaw(value: Feature) =
            MutableBitmap().apply {
              // Nothing to do - there are no fields in the bitmap
            }

          // Ignores the raw bits and returns a fresh Feature, so any bits set in a payload are
          // dropped.
          override fun toRuntime(value: Bitmap): Feature = Feature()
        }
    }
  }
}
