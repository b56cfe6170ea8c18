/*
 * Defines the Volume trait's attributes and converts them to and from cluster payloads. Attributes
 * lists the members and maps each one to a tag through getFieldValueById. Its Adapter companion
 * reads and writes those tags in ascending order, in a payload framed by the cluster id. read
 * returns an AttributesImpl, the value type that adds copy, equality and hashing over all eight
 * members. Feature is a bitmap with no bits, so featureMap round-trips as an empty bitmap.
 */
package com.google.home.google

import com.google.home.BitmapDescriptor
import com.google.home.ClusterStruct
import com.google.home.EnumDescriptor
import com.google.home.EnumEntry
import com.google.home.Field
import com.google.home.StructDescriptor
import com.google.home.Type
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.serialization.Bitmap
import com.google.home.matter.serialization.BitmapAdapter
import com.google.home.matter.serialization.ClusterBitmap
import com.google.home.matter.serialization.ClusterEnum
import com.google.home.matter.serialization.ClusterId
import com.google.home.matter.serialization.ClusterPayloadReader
import com.google.home.matter.serialization.ClusterPayloadWriter
import com.google.home.matter.serialization.EnumAdapter
import com.google.home.matter.serialization.MutableBitmap
import com.google.home.matter.serialization.OptionalValue
import com.google.home.matter.serialization.ScopedCommandId
import com.google.home.matter.serialization.ScopedEventId
import com.google.home.matter.serialization.StructAdapter
import com.google.home.matter.serialization.unwrapPayload
import com.google.home.matter.serialization.wrapPayload
import com.google.home.toBitmapDescriptor
import com.google.home.toDescriptorMap
import com.google.home.toEnumDescriptor

/**
 * Data model of the Google trait Volume. It has no public specification:
 * the cluster id (0x6006FD00 + the trait's place in the trait registries) and the
 * attribute, command, field and event numbers, enum values and bits are numbered in this file, in the
 * order of their declarations.
 */
@OptIn(HomeExperimentalGenericApi::class)
object VolumeTrait {
  /**
   * read and write both frame the payload with this id. Feature rebuilds the same number inline
   * for its traitId, so the two must change together.
   */
  val id: ClusterId = ClusterId(0x6006fd6fu, "Volume")

  /**
   * A bitmap with no bits: toRaw is always 0, any two Features are equal and hash to 0, so
   * featureMap never tells two values apart.
   */
  class Feature : ClusterBitmap(ClusterId(0x6006fd6fu).traitId, "Feature") {
    override fun toRaw(): ULong = 0uL

    override fun equals(other: Any?): Boolean = other is Feature

    override fun hashCode(): Int = 0

    override fun toString(): String = "Feature()"

    companion object {
      /**
       * Converts in both directions without looking at its input. Any Bitmap, whatever its bits,
       * reads back as a plain Feature, and every Feature writes as a fresh empty MutableBitmap.
       */
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          override fun toRaw(value: Feature): Bitmap = MutableBitmap()

          override fun toRuntime(value: Bitmap): Feature = Feature()
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          override val values: Map<ULong, EnumEntry> = mapOf()
        }
    }
  }

  /**
   * The three trait attributes are nullable. The list, bitmap and revision members are not, and
   * read always fills them.
   */
  interface Attributes : ClusterStruct {
    val currentVolumePercent: UByte?
    val isMuted: Boolean?
    val volumeSetPointCount: UInt?
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = Volume.Attribute.structDescriptor

    /**
     * These tags must match the ones Adapter.read and write use. Any other tag, 0xfffa for
     * example, gives null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> currentVolumePercent
        0x1u -> isMuted
        0x2u -> volumeSetPointCount
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        else -> null
      }

    companion object Adapter : StructAdapter<Attributes> {
      /**
       * Reads in tag order; the three trait attributes may be missing and the rest are read as
       * required. Example: CurrentVolumePercent sent as null, IsMuted missing and
       * VolumeSetPointCount 3 give attributeList [0x0, 0x2, 0xfff8, 0xfff9, 0xfffb, 0xfffc,
       * 0xfffd] and isMuted null.
       */
      override fun read(reader: ClusterPayloadReader): Attributes {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        // The attribute list is rebuilt from the attributes present, with or without a value.
        val attributeList = mutableListOf<UInt>()
        // getOrNull folds a missing attribute and one sent as null into the same null, so only
        // attributeList keeps them apart.
        val currentVolumePercent: UByte? = clusterPayload.ubyte.getOptionalNullable(0x0u, "CurrentVolumePercent").let {
          if (it.isPresent) attributeList.add(0x0u)
          it.getOrNull()
        }
        val isMuted: Boolean? = clusterPayload.boolean.getOptionalNullable(0x1u, "IsMuted").let {
          if (it.isPresent) attributeList.add(0x1u)
          it.getOrNull()
        }
        val volumeSetPointCount: UInt? = clusterPayload.uint.getOptionalNullable(0x2u, "VolumeSetPointCount").let {
          if (it.isPresent) attributeList.add(0x2u)
          it.getOrNull()
        }
        // Required members use get and getList rather than the optional form, and their tags are
        // added with no presence check.
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // Tag 0xfffb is listed without being read, so the attribute list in the payload is never
        // used.
        attributeList.add(0xfffbu)
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        return AttributesImpl(currentVolumePercent, isMuted, volumeSetPointCount, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      /**
       * Writes in the same tag order as read. Under strict operation validation, an optional
       * attribute is written only when attributeList names its tag; otherwise all three are
       * written, null or not. Example: with strict validation and attributeList [0x1, 0xfff8,
       * ...], only IsMuted of the three is written.
       */
      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(id)
        if (!writer.strictOperationValidation || value.attributeList.contains(0x0u)) {
          writer.ubyte.write(0x0u, value.currentVolumePercent)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1u)) {
          writer.boolean.write(0x1u, value.isMuted)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x2u)) {
          writer.uint.write(0x2u, value.volumeSetPointCount)
        }
        // The five remaining members are always written, and attributeList goes out as held rather
        // than rebuilt from which values are null.
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(Feature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * The value type that read returns. Its default attributeList names all eight tags, so a value
   * built from the defaults still passes its three null optional attributes to the writer under
   * strict validation.
   */
  open class AttributesImpl(
    override val currentVolumePercent: UByte? = null,
    override val isMuted: Boolean? = null,
    override val volumeSetPointCount: UInt? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0x0u,0x1u,0x2u,0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Takes every member from other, so any Attributes implementation can become one that has copy
     * and structural equality.
     */
    constructor(other: Attributes) : this(other.currentVolumePercent, other.isMuted, other.volumeSetPointCount, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    /**
     * Each argument defaults to this value's member, and the result is a new AttributesImpl.
     */
    fun copy(
      currentVolumePercent: UByte? = this.currentVolumePercent,
      isMuted: Boolean? = this.isMuted,
      volumeSetPointCount: UInt? = this.volumeSetPointCount,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(currentVolumePercent, isMuted, volumeSetPointCount, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // Accepts any Attributes, not only an AttributesImpl, and compares all eight members;
      // featureMap always matches.
      if (other !is Attributes) return false
      if (currentVolumePercent != other.currentVolumePercent) return false
      if (isMuted != other.isMuted) return false
      if (volumeSetPointCount != other.volumeSetPointCount) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    /**
     * Hashes the same eight members in declaration order that equals compares.
     */
    override fun hashCode(): Int = listOf<Any?>(currentVolumePercent, isMuted, volumeSetPointCount, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    override fun toString(): String =
      "Volume(currentVolumePercent=$currentVolumePercent, isMuted=$isMuted, volumeSetPointCount=$volumeSetPointCount, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }
}
