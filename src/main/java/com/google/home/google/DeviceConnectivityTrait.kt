/*
 * Describes the attribute set of a cluster that has no feature bits and converts it to and from
 * the cluster payload format. Attributes.Adapter.read unwraps a payload for this cluster id, reads
 * each field by tag and returns an AttributesImpl whose attributeList is rebuilt from the fields
 * it read. Adapter.write emits the same tags back in ascending order. AttributesImpl holds the
 * values with field-by-field equality, and Feature is an empty bitmap whose instances are all
 * equal and encode to zero.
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

object DeviceConnectivityTrait {
  /**
   * Numeric id that Adapter uses to wrap and unwrap payloads; the same number is reused for
   * Feature's trait id.
   */
  val id = ClusterId(1611070551u, "DeviceConnectivity")

  // Begin Attributes definitions

  /**
   * Attribute values of the DeviceConnectivity cluster.
   *
   * The tag of a supported attribute is listed in [attributeList].
   */
  interface Attributes : ClusterStruct {
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = DeviceConnectivity.Attribute.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? {
      // Maps a field tag to its property. Any unlisted tag returns null, which is also the result
      // for an absent lastCheckInTimeSeconds, so null alone does not tell the two cases apart.
      return when (tagId) {
        DeviceConnectivity.Attribute.lastCheckInTimeSeconds.tag -> lastCheckInTimeSeconds
        DeviceConnectivity.Attribute.generatedCommandList.tag -> generatedCommandList
        DeviceConnectivity.Attribute.acceptedCommandList.tag -> acceptedCommandList
        DeviceConnectivity.Attribute.attributeList.tag -> attributeList
        DeviceConnectivity.Attribute.featureMap.tag -> featureMap
        DeviceConnectivity.Attribute.clusterRevision.tag -> clusterRevision
        else -> null
      }
    }

    // Null when the payload lacked the field or held null; in either case read leaves tag 0 out of
    // attributeList.
    val lastCheckInTimeSeconds: Long?

    val generatedCommandList: List<UInt>

    val acceptedCommandList: List<UInt>

    val attributeList: List<UInt>

    val featureMap: Feature

    val clusterRevision: UShort

    // The adapter keeps no state, so the private constructor limits it to one shared instance.
    class Adapter private constructor() : StructAdapter<Attributes> {
      companion object {
        val instance = Adapter()
      }

      override fun read(reader: ClusterPayloadReader): Attributes {
        // Must run before readPayload so the reader is positioned inside this cluster's payload.
        reader.unwrapPayload(id)
        with(reader.readPayload()) {
          // attributeList is not read from the payload; it is built here from the tags actually
          // read.
          val attributeList = arrayListOf<UInt>()

          val lastCheckInTimeSeconds =
            long.getOptionalNullable(0u, "LastCheckInTimeSeconds").also {
              // Tag 0 counts only if it is present and non-null. Reading 1700 gives an
              // attributeList of [0, 65528, 65529, 65531, 65532, 65533]; an absent or null value
              // gives the same list without 0.
              if (it.isPresent && it.value != null) {
                attributeList.add(0u)
              }
            }
              .orNull

          val generatedCommandList =
            uint.getList(65528u, "GeneratedCommandList").also { attributeList.add(65528u) }

          val acceptedCommandList =
            uint.getList(65529u, "AcceptedCommandList").also { attributeList.add(65529u) }

          // Added without a read, since the list this tag names is the one being built here.
          attributeList += 65531u

          // The bitmap adapter ignores the raw bits, so any payload value yields an empty Feature.
          val featureMap = bitmap(Feature.adapter).get(65532u, "FeatureMap")
          attributeList += 65532u

          val clusterRevision = ushort.get(65533u, "ClusterRevision")
          attributeList += 65533u

          return AttributesImpl(
            lastCheckInTimeSeconds = lastCheckInTimeSeconds,
            generatedCommandList = generatedCommandList,
            acceptedCommandList = acceptedCommandList,
            attributeList = attributeList,
            featureMap = featureMap,
            clusterRevision = clusterRevision,
          )
        }
      }

      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(id)

        // Without strict validation, tag 0 is always written, even as null. Under strict
        // validation it is written only when attributeList names tag 0, which the default
        // AttributesImpl list does.
        if (!writer.strictOperationValidation || value.attributeList.contains(0u)) {
          writer.long.write(0u, value.lastCheckInTimeSeconds)
        }

        writer.uint.writeList(65528u, value.generatedCommandList)

        writer.uint.writeList(65529u, value.acceptedCommandList)

        // Writes the caller's attributeList as given; it is not rederived from which fields are
        // set.
        writer.uint.writeList(65531u, value.attributeList)

        writer.bitmap(Feature.adapter).write(65532u, value.featureMap)

        writer.ushort.write(65533u, value.clusterRevision)
      }
    }

    companion object {
      val adapter = Adapter.instance
    }
  }

  /**
   * Attribute values of the DeviceConnectivity cluster.
   *
   * The tag of a supported attribute is listed in [attributeList].
   */
  open class AttributesImpl(
    override val lastCheckInTimeSeconds: Long? = null,
    override val generatedCommandList: List<UInt> = emptyList(),
    override val acceptedCommandList: List<UInt> = emptyList(),
    override val attributeList: List<UInt> = listOf<UInt>(0u, 65528u, 65529u, 65531u, 65532u, 65533u),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Copy constructor for Attributes
     */
    constructor(other: Attributes) : this(
      other.lastCheckInTimeSeconds,
      other.generatedCommandList,
      other.acceptedCommandList,
      other.attributeList,
      other.featureMap,
      other.clusterRevision,
    )

    /**
     * Returns a new instance that shares the same list references as this one.
     */
    fun copy(
      lastCheckInTimeSeconds: Long? = this.lastCheckInTimeSeconds,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl {
      return AttributesImpl(
        lastCheckInTimeSeconds,
        generatedCommandList,
        acceptedCommandList,
        attributeList,
        featureMap,
        clusterRevision,
      )
    }

    override fun toString(): String {
      return "DeviceConnectivity(lastCheckInTimeSeconds=$lastCheckInTimeSeconds" +
        ", generatedCommandList=$generatedCommandList" +
        ", acceptedCommandList=$acceptedCommandList" +
        ", attributeList=$attributeList" +
        ", featureMap=$featureMap" +
        ", clusterRevision=$clusterRevision)"
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // Accepts any Attributes implementation and compares each field through the interface.
      if (other !is Attributes) return false

      if (lastCheckInTimeSeconds != other.lastCheckInTimeSeconds) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false

      return true
    }

    override fun hashCode(): Int {
      // Seeds the hash with 31 plus the first field's hash, or 0 for null, then folds in each
      // later field as 31 * result + hash. It covers the same fields that equals compares.
      var result = 31 + (lastCheckInTimeSeconds?.hashCode() ?: 0)
      result = 31 * result + generatedCommandList.hashCode()
      result = 31 * result + acceptedCommandList.hashCode()
      result = 31 * result + attributeList.hashCode()
      result = 31 * result + featureMap.hashCode()
      result = 31 * result + clusterRevision.hashCode()
      return result
    }

    companion object {
      val adapter = Attributes.adapter
    }
  }

  // End Attributes definitions

  // Begin Bitmap definitions

  class Feature : ClusterBitmap(
    ClusterId(1611070551u).traitId,
    "Feature"
  ) {
    /**
     * Feature defines no bits, so the raw value stays 0.
     */
    override fun toRaw(): ULong {
      var computedRaw = 0uL
      return computedRaw
    }

    override fun toString(): String {
      return buildString {
        append("Feature(")
        append(")")
      }
    }

    /**
     * With no bits to compare, every Feature equals every other, which keeps the constant hashCode
     * of 1 consistent.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Feature) return false
      return true
    }

    override fun hashCode(): Int {
      return 1
    }

    companion object {
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name = "Feature"
          // Empty map, so no named bit values exist for display or lookup.
          override val values = mapOf<ULong, EnumEntry>(
          )
        }

      /**
       * Both directions discard their input: toRaw returns an empty MutableBitmap and toRuntime
       * returns a new Feature.
       */
      val adapter = object : BitmapAdapter<Feature> {
        override fun toRaw(value: Feature): Bitmap {
          return MutableBitmap()
        }

        override fun toRuntime(value: Bitmap): Feature {
          return Feature(
            )
        }
      }
    }
  }

  // End Bitmap definitions

}
