/*
 * Holds the wire model of the CommunicationCall cluster: its id, a state enum, a feature bitmap,
 * and the attribute struct with its reader and writer. The Adapter unwraps a payload under id and
 * reads it into an AttributesImpl; it writes any Attributes back under the same id. On both paths
 * the enum and bitmap adapters defined here convert between raw values and runtime types.
 * AttributesImpl is the value the reader returns, and it supplies equality, hashing and copying.
 * Under strict validation, its attributeList decides whether the state is written at all.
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
 * Data model of the Google trait CommunicationCall (0x6006fe12). The trait has no public specification: the cluster
 * id, attribute, command and event ids, field tags and enum values are numbered in this file, in the
 * order of their declarations.
 */
@OptIn(HomeExperimentalGenericApi::class)
object CommunicationCallTrait {
  /**
   * The Adapter unwraps and wraps payloads with this id. The enum and the bitmap below build their
   * own ClusterId from the same number to get their traitId.
   */
  val id: ClusterId = ClusterId(0x6006fe12u, "CommunicationCall")

  // No entries of this enum are known: every value reads as UnknownValue.
  enum class CommunicationCallState(
    override val value: ULong,
    override val traitId: String = ClusterId(0x6006fe12u).traitId,
    override val typeName: String = "CommunicationCallState",
  ) : ClusterEnum {
    // This is the only entry, so enumDescriptor.values holds exactly one key.
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "CommunicationCallState"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * Built from the single entry above. Both read and write go through it, and the factory
       * finds it under the type name "CommunicationCallState".
       */
      val adapter: EnumAdapter<CommunicationCallState> = EnumAdapter(values())
    }
  }

  /**
   * Each flag is one bit of the featureMap attribute. All flags default to false, so
   * CommunicationCallFeature() encodes as a bitmap with no bits set.
   */
  data class CommunicationCallFeature(
    val pickup: Boolean = false,
    val hangup: Boolean = false,
    val reject: Boolean = false,
    val muteMic: Boolean = false,
    val hold: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x6006fe12u).traitId, "Feature") {
    /**
     * Builds the bitmap through the adapter, then flattens it to a ULong. For example, pickup and
     * muteMic set give bits 0x1 and 0x8, a raw value of 0x9.
     */
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      val adapter: BitmapAdapter<CommunicationCallFeature> =
        object : BitmapAdapter<CommunicationCallFeature> {
          // The masks 0x1 to 0x10 follow the property order. A new flag needs the same next free
          // mask here, in toRuntime and in bitmapDescriptor, or the three disagree.
          override fun toRaw(value: CommunicationCallFeature): Bitmap =
            MutableBitmap().apply {
              set(0x1uL, value.pickup)
              set(0x2uL, value.hangup)
              set(0x4uL, value.reject)
              set(0x8uL, value.muteMic)
              set(0x10uL, value.hold)
            }

          // Passes the five masks to the constructor by position, so the argument order must match
          // the property order. Bits outside these five masks do not appear in the result.
          override fun toRuntime(value: Bitmap): CommunicationCallFeature =
            CommunicationCallFeature(value.get(0x1uL), value.get(0x2uL), value.get(0x4uL), value.get(0x8uL), value.get(0x10uL))
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          // Names each mask for descriptor-driven use. The keys must equal the masks the adapter
          // sets and reads.
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x1uL to EnumEntry("Pickup"), 0x2uL to EnumEntry("Hangup"), 0x4uL to EnumEntry("Reject"), 0x8uL to EnumEntry("MuteMic"), 0x10uL to EnumEntry("Hold"))
        }
    }
  }

  /**
   * The attribute view shared by the trait interface, the reader's result and AttributesImpl. Only
   * the state may be null.
   */
  interface Attributes : ClusterStruct {
    val communicationCallState: CommunicationCallState?
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    val attributeList: List<UInt>
    val featureMap: CommunicationCallFeature
    val clusterRevision: UShort

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = CommunicationCall.Attribute.structDescriptor

    /**
     * Maps wire tags to properties. An unknown tag, 0xfffau included, returns null, which looks
     * the same as a null state.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> communicationCallState
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        else -> null
      }

    companion object Adapter : StructAdapter<Attributes> {
      /**
       * Fills attributeList while reading instead of reading tag 0xfffbu from the payload. The
       * list therefore reflects what this reader found, not what the sender listed.
       */
      override fun read(reader: ClusterPayloadReader): Attributes {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        // The attribute list is rebuilt from the attributes present, with or without a value.
        val attributeList = mutableListOf<UInt>()
        // getOptionalNullable tells an absent tag from one present with a null value. Tag 0x0 is
        // listed in both present cases, so an explicit null state still puts 0x0 in the list.
        val communicationCallState: CommunicationCallState? = clusterPayload.enum(CommunicationCallState.adapter).getOptionalNullable(0x0u, "CommunicationCallState").let {
          if (it.isPresent) attributeList.add(0x0u)
          it.getOrNull()
        }
        // These are read without an optional wrapper, and their tags are added after each read
        // without any check.
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // Tag 0xfffbu is added with no read, so the rebuilt list names itself. When the state is
        // present, the list ends as [0x0, 0xfff8, 0xfff9, 0xfffb, 0xfffc, 0xfffd].
        attributeList.add(0xfffbu)
        val featureMap: CommunicationCallFeature = clusterPayload.bitmap(CommunicationCallFeature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        return AttributesImpl(communicationCallState, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(id)
        // Without strict validation the state is always written, null included. With it, the state
        // is written only if attributeList names 0x0. For example, attributeList = listOf(0xfff8u)
        // under strict validation writes no tag 0x0.
        if (!writer.strictOperationValidation || value.attributeList.contains(0x0u)) {
          writer.enum(CommunicationCallState.adapter).write(0x0u, value.communicationCallState)
        }
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        // Writes the value's own list, not one rebuilt from the tags this method wrote.
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(CommunicationCallFeature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * The default attributeList names all six tags, so a default-built value lists the state even
   * though it is null.
   */
  open class AttributesImpl(
    override val communicationCallState: CommunicationCallState? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0x0u,0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: CommunicationCallFeature = CommunicationCallFeature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Copies the fields of any Attributes into a plain value. The lists are passed on as the same
     * references, not copied.
     */
    constructor(other: Attributes) : this(other.communicationCallState, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    /**
     * Any argument left out keeps this instance's value; the result is a new AttributesImpl.
     */
    fun copy(
      communicationCallState: CommunicationCallState? = this.communicationCallState,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: CommunicationCallFeature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(communicationCallState, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    /**
     * Accepts any Attributes, not only AttributesImpl, and compares the six fields in declaration
     * order. Lists compare element by element.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Attributes) return false
      if (communicationCallState != other.communicationCallState) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    /**
     * Hashes the same six fields that equals compares, through List.hashCode, so equal
     * AttributesImpl values hash alike.
     */
    override fun hashCode(): Int = listOf<Any?>(communicationCallState, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    override fun toString(): String =
      "CommunicationCall(communicationCallState=$communicationCallState, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }
}
