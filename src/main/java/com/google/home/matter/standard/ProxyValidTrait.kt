/*
 * Models the attribute set of cluster 0x44 and converts it to and from cluster payloads.
 * Attributes exposes the five global attributes and looks them up by tag. Its Adapter unwraps a
 * payload for this cluster's id before reading the fields, and wraps with the same id before
 * writing them. AttributesImpl is the concrete value type, with defaults, a copy method and
 * field-by-field equality. Feature is a bitmap that holds no bits. Both adapter companions refer
 * to the same Adapter object.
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
 * Holds the types for this cluster, and the id at the bottom that the adapter wraps and unwraps
 * payloads with.
 */
internal object ProxyValidTrait {

  interface Attributes: ClusterStruct {
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = ProxyValid.Attribute.structDescriptor

    /**
     * Every property is non-null, so a null result here means only that the tag is not one of the
     * five known attributes.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        ProxyValid.Attribute.generatedCommandList.tag -> generatedCommandList
        ProxyValid.Attribute.acceptedCommandList.tag -> acceptedCommandList
        ProxyValid.Attribute.attributeList.tag -> attributeList
        ProxyValid.Attribute.featureMap.tag -> featureMap
        ProxyValid.Attribute.clusterRevision.tag -> clusterRevision
        else -> null
      }

    object Adapter : StructAdapter<Attributes> {
      /**
       * unwrapPayload runs before readPayload, so the fields are read from inside this cluster's
       * payload. Each field is fetched by its numeric tag and label, and each successful read
       * appends that tag to the list. A completed read therefore yields attributeList [65528,
       * 65529, 65531, 65532, 65533], whatever the payload holds under 65531.
       */
      override fun read(reader: ClusterPayloadReader): Attributes {
        reader.unwrapPayload(ProxyValidTrait.id)
        val payload = reader.readPayload()
        val attributeList = mutableListOf<UInt>()

        val generatedCommandList = payload.uint.getList(65528U, "GeneratedCommandList").also {
          attributeList.add(65528U)
        }
        val acceptedCommandList = payload.uint.getList(65529U, "AcceptedCommandList").also {
          attributeList.add(65529U)
        }
        // attributeList is not read from the payload, so its tag is added directly
        attributeList.add(65531U)

        val featureMap = payload.bitmap(Feature.adapter).get(65532U, "FeatureMap").also {
          attributeList.add(65532U)
        }
        val clusterRevision = payload.ushort.get(65533U, "ClusterRevision")
          .also { attributeList.add(65533U) }

        return AttributesImpl(
          generatedCommandList,
          acceptedCommandList,
          attributeList,
          featureMap,
          clusterRevision
        )
      }

      /**
       * Writes all five fields, including attributeList at 65531, which read rebuilds from the
       * tags it reads rather than taking it back from the payload.
       */
      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(ProxyValidTrait.id)

        writer.uint.writeList(65528U, value.generatedCommandList)
        writer.uint.writeList(65529U, value.acceptedCommandList)
        writer.uint.writeList(65531U, value.attributeList)
        writer.bitmap(Feature.adapter).write(65532U, value.featureMap)
        writer.ushort.write(65533U, value.clusterRevision)
      }
    }

    companion object {
      val adapter = Adapter
    }
  }

  /**
   * The defaults are empty command lists, an attributeList of the five global tags, an empty
   * Feature and revision 0. The primary constructor is internal, so code outside the module builds
   * instances through the adapter, the delegate constructor or copy.
   */
  open class AttributesImpl internal constructor(
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(
      65528U,
      65529U,
      65531U,
      65532U,
      65533U,
    ),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0U,
  ) : Attributes {

    /**
     * Takes the current values of any Attributes implementation, passing the list references
     * through as they are.
     */
    constructor(delegate: Attributes) : this(
      delegate.generatedCommandList,
      delegate.acceptedCommandList,
      delegate.attributeList,
      delegate.featureMap,
      delegate.clusterRevision,
    )

    /**
     * Each argument defaults to this instance's value, so copy(clusterRevision = 2U) changes only
     * the revision.
     */
    fun copy(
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

    /**
     * The other object only needs to be an Attributes, not an AttributesImpl, so a different
     * implementation holding the same five values compares equal from this side.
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

    /**
     * Combines the same five fields that equals compares, in the same order, so values that
     * compare equal hash equal.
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
      "ProxyValid(generatedCommandList=$generatedCommandList" +
        ", acceptedCommandList=$acceptedCommandList" +
        ", attributeList=$attributeList" +
        ", featureMap=$featureMap" +
        ", clusterRevision=$clusterRevision)"

    companion object {
      val adapter = Attributes.adapter
    }
  }

  /**
   * Defines no flags. toRaw is always 0, any two Feature instances are equal, and every hash is 1.
   */
  class Feature : ClusterBitmap(ClusterId(0x44U).traitId, "Feature") {
    override fun toRaw(): ULong {
      return 0UL
    }



    override fun toString(): String = "Feature()"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Feature) return false


      return true
    }

    override fun hashCode(): Int {
      return 1
    }
    companion object {
      /**
       * The conversion ignores its input: any Bitmap becomes a new Feature, and any Feature
       * becomes an empty MutableBitmap.
       */
      val adapter = object : BitmapAdapter<Feature> {
        override fun toRaw(value: Feature): Bitmap {
          return MutableBitmap()
        }

        override fun toRuntime(value: Bitmap): Feature {
          return Feature()
        }
      }

      val bitmapDescriptor: BitmapDescriptor =
          object : BitmapDescriptor {
            override val name: String = "Feature"

            // The map is empty because there are no named bits to describe.
            override val values: Map<ULong, EnumEntry> = mapOf()
          }
    }
  }

  val id: ClusterId = ClusterId(0x44U, "ProxyValid")
}
