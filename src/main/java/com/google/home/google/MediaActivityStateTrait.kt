/*
 * Models the MediaActivityState cluster: an enum of activity states, a feature bitmap with no
 * bits, an Attributes interface with the AttributesImpl value class, and the Adapter that converts
 * Attributes to and from cluster payloads. Reading unwraps the payload under id, decodes each tag
 * in turn and rebuilds attributeList from the tags it actually decoded. Writing wraps the payload
 * under id and writes every field, but under strict validation it writes activityState only when
 * attributeList lists tag 0x3. The Adapter is the companion of Attributes, and
 * AttributesImpl.adapter refers to that same object.
 */
package com.google.home.google

import com.google.home.matter.serialization.DescriptionHelper
import com.google.home.BitmapDescriptor
import com.google.home.ClusterStruct
import com.google.home.EnumDescriptor
import com.google.home.EnumEntry
import com.google.home.StructDescriptor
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
import com.google.home.matter.serialization.StructAdapter
import com.google.home.matter.serialization.unwrapPayload
import com.google.home.matter.serialization.wrapPayload
import com.google.home.matter.serialization.upperCamelToSnakeUpper
import com.google.home.toEnumDescriptor
import kotlin.UInt
import kotlin.ULong
import kotlin.UShort

object MediaActivityStateTrait {
  /**
   * Each entry carries its wire value, with 0 to 3 for the named states and UnknownValue at
   * ULong.MAX_VALUE, far from the others.
   */
  enum class ActivityState(override val value: ULong) : ClusterEnum {
    Unspecified(0u),
    Inactive(1u),
    Standby(2u),
    Active(3u),
    UnknownValue(ULong.MAX_VALUE)
    ;

    /**
     * Passes this entry and the snake-upper form of the type name to DescriptionHelper, which
     * produces the text.
     */
    @HomeExperimentalGenericApi
    fun toDescription(): String = DescriptionHelper.describe(this, "ActivityState".upperCamelToSnakeUpper())

    /**
     * Built from the same numeric cluster id as id, so the enum reports the trait id of this
     * cluster.
     */
    override val traitId: String = ClusterId(0x6006FC35u).traitId
    override val typeName: String = "ActivityState"

    companion object {
      /**
       * Built from every entry; the Adapter below uses it both to decode and to encode tag 0x3.
       */
      val adapter = EnumAdapter(values())

      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor =
        object : EnumDescriptor {
          override val name: String = "ActivityState"
          override val values: Map<ULong, EnumEntry> = ActivityState.entries.toEnumDescriptor()
        }
    }
  }

  /**
   * Feature defines no bits: toRaw is always 0, equality checks only the type and hashCode is
   * constant, so all instances are interchangeable.
   */
  class Feature() :
    ClusterBitmap(ClusterId(0x6006FC35u).traitId, "Feature") {
    /**
     * Any two Feature instances compare equal, which is consistent with hashCode returning 1 for
     * every instance.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        return other is com.google.home.google.MediaActivityStateTrait.Feature
    }

    override fun hashCode(): Int {
        return 1
    }

    override fun toRaw(): ULong = 0u

    override fun toString(): String = "Feature()"


    companion object {
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          override val values: Map<ULong, EnumEntry> = emptyMap()
        }

      val adapter: BitmapAdapter<com.google.home.google.MediaActivityStateTrait.Feature> =
        object : BitmapAdapter<com.google.home.google.MediaActivityStateTrait.Feature> {
          // The adapter ignores its input: it writes an empty MutableBitmap and, when reading,
          // returns a new Feature whatever bits the raw bitmap holds.
          override fun toRaw(value: com.google.home.google.MediaActivityStateTrait.Feature): Bitmap = MutableBitmap()

          override fun toRuntime(value: Bitmap): com.google.home.google.MediaActivityStateTrait.Feature = com.google.home.google.MediaActivityStateTrait.Feature()
        }
    }

  }

  val id = ClusterId(0x6006FC35u, "MediaActivityState")

    /**
     * By default activityState is null, both command lists are empty, clusterRevision is 0, and
     * attributeList holds tag 0x3 plus 0xfff8 to 0xfffd without 0xfffa. Tag 0x3 stays listed even
     * while activityState is null.
     */
    open class AttributesImpl(
    override val activityState: MediaActivityStateTrait.ActivityState? = null,
    override val generatedCommandList: List<UInt> = emptyList(),
    override val acceptedCommandList: List<UInt> = emptyList(),
    override val attributeList: List<UInt> = listOf(0x3u, 0xfff8u, 0xfff9u, 0xfffbu, 0xfffcu, 0xfffdu),
    override val featureMap: com.google.home.google.MediaActivityStateTrait.Feature = com.google.home.google.MediaActivityStateTrait.Feature(),
    override val clusterRevision: UShort = 0u,
  ) : com.google.home.google.MediaActivityStateTrait.Attributes {

      // Copies the six values of any Attributes implementation, for example one returned by
      // Adapter.read, into an AttributesImpl.
      constructor(other: com.google.home.google.MediaActivityStateTrait.Attributes) : this(
          activityState = other.activityState,
          generatedCommandList = other.generatedCommandList,
          acceptedCommandList = other.acceptedCommandList,
          attributeList = other.attributeList,
          featureMap = other.featureMap,
          clusterRevision = other.clusterRevision)

        // Every parameter defaults to the current value, so copy(activityState =
        // ActivityState.Active) keeps the other five fields unchanged.
        fun copy(
            activityState: MediaActivityStateTrait.ActivityState? = this.activityState,
            generatedCommandList: List<UInt> = this.generatedCommandList,
            acceptedCommandList: List<UInt> = this.acceptedCommandList,
            attributeList: List<UInt> = this.attributeList,
            featureMap: com.google.home.google.MediaActivityStateTrait.Feature = this.featureMap,
            clusterRevision: UShort = this.clusterRevision,
        ): AttributesImpl = AttributesImpl(
            activityState,
            generatedCommandList,
            acceptedCommandList,
            attributeList,
            featureMap,
            clusterRevision,
        )

        // Equal to any Attributes implementation with the same values.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is com.google.home.google.MediaActivityStateTrait.Attributes) return false
            if (activityState != other.activityState) return false
            if (generatedCommandList != other.generatedCommandList) return false
            if (acceptedCommandList != other.acceptedCommandList) return false
            if (attributeList != other.attributeList) return false
            if (featureMap != other.featureMap) return false
            return clusterRevision == other.clusterRevision
        }

        // Combines the same six fields that equals compares, in the same order, using the 31
        // multiplier; a null activityState contributes 0, so objects that are equal get equal
        // hashes.
        override fun hashCode(): Int {
            var result = 1
            result = 31 * result + (activityState?.hashCode() ?: 0)
            result = 31 * result + generatedCommandList.hashCode()
            result = 31 * result + acceptedCommandList.hashCode()
            result = 31 * result + attributeList.hashCode()
            result = 31 * result + featureMap.hashCode()
            result = 31 * result + clusterRevision.hashCode()
            return result
        }

        // The text starts with the cluster name, MediaActivityState, rather than the class name.
        override fun toString() =
            "MediaActivityState(activityState=$activityState, generatedCommandList=$generatedCommandList, " +
                "acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, " +
                "clusterRevision=$clusterRevision)"

        companion object {
        /**
         * Lets callers reach the shared Attributes Adapter from the implementation class as well.
         */
        val adapter = com.google.home.google.MediaActivityStateTrait.Attributes.Adapter
      }
    }

    interface Attributes : ClusterStruct {
        val activityState: MediaActivityStateTrait.ActivityState?
        val generatedCommandList: List<UInt>
        val acceptedCommandList: List<UInt>
        val attributeList: List<UInt>
        val featureMap: com.google.home.google.MediaActivityStateTrait.Feature
        val clusterRevision: UShort

        @HomeExperimentalGenericApi
        override val descriptor: StructDescriptor
            get() = MediaActivityState.Attribute.structDescriptor

            @HomeExperimentalGenericApi
            override fun getFieldValueById(tagId: UInt): Any? {
            return when (tagId) {
                MediaActivityState.Attribute.activityState.tag -> activityState
                MediaActivityState.Attribute.generatedCommandList.tag -> generatedCommandList
                MediaActivityState.Attribute.acceptedCommandList.tag -> acceptedCommandList
                MediaActivityState.Attribute.attributeList.tag -> attributeList
                MediaActivityState.Attribute.featureMap.tag -> featureMap
                MediaActivityState.Attribute.clusterRevision.tag -> clusterRevision
                else -> null
            }
        }

            companion object Adapter : StructAdapter<MediaActivityStateTrait.Attributes> {
            override fun read(reader: ClusterPayloadReader): MediaActivityStateTrait.Attributes {
                // The payload must be unwrapped under this cluster's id before readPayload,
                // mirroring wrapPayload in write.
                reader.unwrapPayload(id)
                val payload = reader.readPayload()
                // Tags of the attributes present in the payload.
                val __attributeList = ArrayList<UInt>()
                // Tag 0x3 is optional and nullable: it is recorded only when it is present with a
                // non-null value. When it is missing, or present with a null value, activityState
                // is null and 0x3 is left out.
                val activityState = payload.enum(MediaActivityStateTrait.ActivityState.adapter)
                    .getOptionalNullable(0x3u, "ActivityState")
                    .also { raw ->
                        if (raw.isPresent && raw.value != null) {
                            __attributeList.add(0x3u)
                        }
                    }.getOrNull()
                // Unlike activityState, the two command lists are read as required fields, and
                // their tags are recorded whenever the read returns.
                val generatedCommandList = payload.uint.getList(0xfff8u, "GeneratedCommandList").also {
                    __attributeList.add(0xfff8u)
                }
                val acceptedCommandList = payload.uint.getList(0xfff9u, "AcceptedCommandList").also {
                    __attributeList.add(0xfff9u)
                }
                // The attributeList tag is always recorded but never read from the payload, so the
                // result lists what was decoded, not what the sender declared. A payload without
                // activityState gives [0xfff8, 0xfff9, 0xfffb, 0xfffc, 0xfffd].
                __attributeList.add(0xfffbu)
                // Feature.adapter discards the bits, so featureMap is always an empty Feature.
                val featureMap = payload.bitmap(com.google.home.google.MediaActivityStateTrait.Feature.adapter).get(0xfffcu, "FeatureMap").also {
                    __attributeList.add(0xfffcu)
                }
                val clusterRevision = payload.ushort.get(0xfffdu, "ClusterRevision").also {
                    __attributeList.add(0xfffdu)
                }

                return com.google.home.google.MediaActivityStateTrait.AttributesImpl(
                    activityState = activityState,
                    generatedCommandList = generatedCommandList,
                    acceptedCommandList = acceptedCommandList,
                    attributeList = __attributeList,
                    featureMap = featureMap,
                    clusterRevision = clusterRevision,
                )
            }

            override fun write(writer: ClusterPayloadWriter, value: MediaActivityStateTrait.Attributes) {
                writer.wrapPayload(id)
                // In strict mode activityState is written only if attributeList contains 0x3.
                // Otherwise it is always written, even when null. Writing a value read from a
                // payload without tag 0x3 therefore leaves it out only in strict mode.
                if (!writer.strictOperationValidation || value.attributeList.contains(0x3u)) {
                    writer.enum(MediaActivityStateTrait.ActivityState.adapter).write(0x3u, value.activityState)
                }
                writer.uint.writeList(0xfff8u, value.generatedCommandList)
                writer.uint.writeList(0xfff9u, value.acceptedCommandList)
                // The caller's attributeList is written as given, although read rebuilds it rather
                // than decoding this tag.
                writer.uint.writeList(0xfffbu, value.attributeList)
                writer.bitmap(com.google.home.google.MediaActivityStateTrait.Feature.adapter).write(0xfffcu, value.featureMap)
                writer.ushort.write(0xfffdu, value.clusterRevision)
            }
        }
    }

}
