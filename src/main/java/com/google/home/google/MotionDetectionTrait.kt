/*
 * Holds the wire-level data model for the motion detection cluster: its id, the Feature bitmap,
 * the attribute set and the MotionDetected event payload. Each StructAdapter unwraps or wraps the
 * payload under its own id, then reads or writes fields by numeric tag. Reading attributes
 * rebuilds `attributeList` from which nullable attributes arrived with a value. When the writer's
 * `strictOperationValidation` is on, writing uses that list to decide which nullable attributes to
 * emit. AttributesImpl and MotionDetectedImpl are the value classes the adapters produce.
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
 * Data model of the Google trait MotionDetection (0x6006fe43). The trait has no public specification: the cluster
 * id, attribute, command and event ids, field tags and enum values are numbered in this file, in the
 * order of their declarations.
 */
@OptIn(HomeExperimentalGenericApi::class)
object MotionDetectionTrait {
  /**
   * Both adapters use this id when they wrap and unwrap payloads, and the event id is scoped under
   * it.
   */
  val id: ClusterId = ClusterId(0x6006fe43u, "MotionDetection")

  /**
   * Each flag maps to one mask in the adapter below. The defaults of false give an empty feature
   * map.
   */
  data class MotionDetectionFeature(
    val supportsMotionDetectionTimestampSeconds: Boolean = false,
    val supportsMotionDetectionEventInProgress: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x6006fe43u).traitId, "Feature") {
    // Goes through the companion adapter, so the raw value always uses the same masks as decoding
    // does.
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      val adapter: BitmapAdapter<MotionDetectionFeature> =
        object : BitmapAdapter<MotionDetectionFeature> {
          // With both flags true, masks 0x1 and 0x2 are both set. With both false, neither mask is
          // set.
          override fun toRaw(value: MotionDetectionFeature): Bitmap =
            MutableBitmap().apply {
              set(0x1uL, value.supportsMotionDetectionTimestampSeconds)
              set(0x2uL, value.supportsMotionDetectionEventInProgress)
            }

          // Only masks 0x1 and 0x2 are read, so any other bits in the raw value are dropped.
          // Re-encoding the result therefore keeps just those two bits.
          override fun toRuntime(value: Bitmap): MotionDetectionFeature =
            MotionDetectionFeature(value.get(0x1uL), value.get(0x2uL))
        }

      // Names the same two masks as the adapter, so any mask change has to be made in both places.
      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x1uL to EnumEntry("SupportsMotionDetectionTimestampSeconds"), 0x2uL to EnumEntry("SupportsMotionDetectionEventInProgress"))
        }
    }
  }

  /**
   * The four trait attributes are nullable and the five list, bitmap and revision fields are not,
   * matching `isNullable` in MotionDetection.Attribute.
   */
  interface Attributes : ClusterStruct {
    val motionDetectionTimestampSeconds: Long?
    val motionDetectionEventInProgress: Boolean?
    val lastMotionDetectionEventStartTimestampSeconds: Long?
    val lastMotionDetectionEventEndTimestampSeconds: Long?
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    val attributeList: List<UInt>
    val featureMap: MotionDetectionFeature
    val clusterRevision: UShort

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = MotionDetection.Attribute.structDescriptor

    /**
     * Maps each tag to its property. A tag not listed, such as 0xfffa, returns null, which looks
     * the same as a present attribute whose value is null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> motionDetectionTimestampSeconds
        0x1u -> motionDetectionEventInProgress
        0x2u -> lastMotionDetectionEventStartTimestampSeconds
        0x3u -> lastMotionDetectionEventEndTimestampSeconds
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        else -> null
      }

    companion object Adapter : StructAdapter<Attributes> {
      override fun read(reader: ClusterPayloadReader): Attributes {
        // Must use the same id that `write` passes to wrapPayload, or the payload will not unwrap.
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        // The attribute list is rebuilt from the attributes present with a value.
        val attributeList = mutableListOf<UInt>()
        // A nullable attribute goes into the list only if it is both present and non-null. An
        // attribute sent as an explicit null reads as null and is left out, just like an absent
        // one. For example, tag 0x0 = 1700, 0x1 absent, 0x2 null and 0x3 = 5 gives the list [0x0,
        // 0x3, 0xfff8, 0xfff9, 0xfffb, 0xfffc, 0xfffd].
        val motionDetectionTimestampSeconds: Long? = clusterPayload.long.getOptionalNullable(0x0u, "MotionDetectionTimestampSeconds").let {
          if (it.isPresent && it.value != null) attributeList.add(0x0u)
          it.getOrNull()
        }
        val motionDetectionEventInProgress: Boolean? = clusterPayload.boolean.getOptionalNullable(0x1u, "MotionDetectionEventInProgress").let {
          if (it.isPresent && it.value != null) attributeList.add(0x1u)
          it.getOrNull()
        }
        val lastMotionDetectionEventStartTimestampSeconds: Long? = clusterPayload.long.getOptionalNullable(0x2u, "LastMotionDetectionEventStartTimestampSeconds").let {
          if (it.isPresent && it.value != null) attributeList.add(0x2u)
          it.getOrNull()
        }
        val lastMotionDetectionEventEndTimestampSeconds: Long? = clusterPayload.long.getOptionalNullable(0x3u, "LastMotionDetectionEventEndTimestampSeconds").let {
          if (it.isPresent && it.value != null) attributeList.add(0x3u)
          it.getOrNull()
        }
        // The two command lists, the feature map and the revision are read with non-optional
        // getters and are always added to the list.
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // The list includes its own tag even though no attribute list is read from the payload.
        // The result is always in ascending tag order because tags are added in read order.
        attributeList.add(0xfffbu)
        val featureMap: MotionDetectionFeature = clusterPayload.bitmap(MotionDetectionFeature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        return AttributesImpl(motionDetectionTimestampSeconds, motionDetectionEventInProgress, lastMotionDetectionEventStartTimestampSeconds, lastMotionDetectionEventEndTimestampSeconds, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      /**
       * Mirrors `read`. Under strict validation, a nullable attribute is written only if its tag
       * is in `value.attributeList`. Without strict validation, all four are written even when
       * null.
       */
      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(id)
        if (!writer.strictOperationValidation || value.attributeList.contains(0x0u)) {
          writer.long.write(0x0u, value.motionDetectionTimestampSeconds)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1u)) {
          writer.boolean.write(0x1u, value.motionDetectionEventInProgress)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x2u)) {
          writer.long.write(0x2u, value.lastMotionDetectionEventStartTimestampSeconds)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x3u)) {
          writer.long.write(0x3u, value.lastMotionDetectionEventEndTimestampSeconds)
        }
        // The global lists, bitmap and revision are written unconditionally. The `attributeList`
        // sent is the value's own list, not one recomputed from which properties are non-null.
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(MotionDetectionFeature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * Every property has a default. The default `attributeList` names all nine tags, so under strict
   * writing a default-built instance emits all four nullable attributes, null or not.
   */
  open class AttributesImpl(
    override val motionDetectionTimestampSeconds: Long? = null,
    override val motionDetectionEventInProgress: Boolean? = null,
    override val lastMotionDetectionEventStartTimestampSeconds: Long? = null,
    override val lastMotionDetectionEventEndTimestampSeconds: Long? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0x0u,0x1u,0x2u,0x3u,0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: MotionDetectionFeature = MotionDetectionFeature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Takes all nine properties from any Attributes implementation, giving an AttributesImpl that
     * supports `copy`.
     */
    constructor(other: Attributes) : this(other.motionDetectionTimestampSeconds, other.motionDetectionEventInProgress, other.lastMotionDetectionEventStartTimestampSeconds, other.lastMotionDetectionEventEndTimestampSeconds, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    /**
     * Works like a data-class copy. Changing a nullable attribute does not change `attributeList`.
     * If an instance read with that attribute absent is changed, its tag must also be added to the
     * list, or strict writing will still skip it.
     */
    fun copy(
      motionDetectionTimestampSeconds: Long? = this.motionDetectionTimestampSeconds,
      motionDetectionEventInProgress: Boolean? = this.motionDetectionEventInProgress,
      lastMotionDetectionEventStartTimestampSeconds: Long? = this.lastMotionDetectionEventStartTimestampSeconds,
      lastMotionDetectionEventEndTimestampSeconds: Long? = this.lastMotionDetectionEventEndTimestampSeconds,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: MotionDetectionFeature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(motionDetectionTimestampSeconds, motionDetectionEventInProgress, lastMotionDetectionEventStartTimestampSeconds, lastMotionDetectionEventEndTimestampSeconds, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    /**
     * Accepts any Attributes, not only AttributesImpl, and compares all nine properties. The lists
     * compare by content.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Attributes) return false
      if (motionDetectionTimestampSeconds != other.motionDetectionTimestampSeconds) return false
      if (motionDetectionEventInProgress != other.motionDetectionEventInProgress) return false
      if (lastMotionDetectionEventStartTimestampSeconds != other.lastMotionDetectionEventStartTimestampSeconds) return false
      if (lastMotionDetectionEventEndTimestampSeconds != other.lastMotionDetectionEventEndTimestampSeconds) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    /**
     * Hashes the same nine properties that `equals` compares, so equal AttributesImpl instances
     * hash alike.
     */
    override fun hashCode(): Int = listOf<Any?>(motionDetectionTimestampSeconds, motionDetectionEventInProgress, lastMotionDetectionEventStartTimestampSeconds, lastMotionDetectionEventEndTimestampSeconds, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    override fun toString(): String =
      "MotionDetection(motionDetectionTimestampSeconds=$motionDetectionTimestampSeconds, motionDetectionEventInProgress=$motionDetectionEventInProgress, lastMotionDetectionEventStartTimestampSeconds=$lastMotionDetectionEventStartTimestampSeconds, lastMotionDetectionEventEndTimestampSeconds=$lastMotionDetectionEventEndTimestampSeconds, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  /**
   * All four event fields are nullable. Unlike Attributes, there is no list that tracks which
   * fields were present.
   */
  interface MotionDetected : ClusterStruct {
    val priority: UInt?
    val motionDetectionTimestampSeconds: Long?
    val motionDetectionStartTimestampMillis: Long?
    val motionDetectionEndTimestampMillis: Long?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = MotionDetection.MotionDetectedEvent.EventFields.structDescriptor

    /**
     * An unknown tag returns null, the same as a field whose value is null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> priority
        0x1u -> motionDetectionTimestampSeconds
        0x2u -> motionDetectionStartTimestampMillis
        0x3u -> motionDetectionEndTimestampMillis
        else -> null
      }
  }

  class MotionDetectedImpl(
    override val priority: UInt? = null,
    override val motionDetectionTimestampSeconds: Long? = null,
    override val motionDetectionStartTimestampMillis: Long? = null,
    override val motionDetectionEndTimestampMillis: Long? = null,
  ) : MotionDetected {
    /**
     * Accepts any MotionDetected implementation, so it compares equal to an event object that
     * delegates to an equal payload.
     */
    override fun equals(other: Any?): Boolean =
      other is MotionDetected && priority == other.priority && motionDetectionTimestampSeconds == other.motionDetectionTimestampSeconds && motionDetectionStartTimestampMillis == other.motionDetectionStartTimestampMillis && motionDetectionEndTimestampMillis == other.motionDetectionEndTimestampMillis

    override fun hashCode(): Int = listOf<Any?>(priority, motionDetectionTimestampSeconds, motionDetectionStartTimestampMillis, motionDetectionEndTimestampMillis).hashCode()

    override fun toString(): String = "MotionDetected(priority=$priority, motionDetectionTimestampSeconds=$motionDetectionTimestampSeconds, motionDetectionStartTimestampMillis=$motionDetectionStartTimestampMillis, motionDetectionEndTimestampMillis=$motionDetectionEndTimestampMillis)"

    companion object Adapter : StructAdapter<MotionDetected> {
      /**
       * The event is number 0x0 within the cluster id above. The MotionDetected event factory and
       * `eventId` use this value too.
       */
      val id: ScopedEventId = ScopedEventId(MotionDetectionTrait.id, 0x0u)

      override fun read(reader: ClusterPayloadReader): MotionDetected {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        // Each field is read with a nullable getter, so an absent or null field becomes null.
        // Unlike attribute reading, nothing records whether the field was present.
        return MotionDetectedImpl(
          priority = clusterPayload.uint.getNullable(0x0u, "Priority"),
          motionDetectionTimestampSeconds = clusterPayload.long.getNullable(0x1u, "MotionDetectionTimestampSeconds"),
          motionDetectionStartTimestampMillis = clusterPayload.long.getNullable(0x2u, "MotionDetectionStartTimestampMillis"),
          motionDetectionEndTimestampMillis = clusterPayload.long.getNullable(0x3u, "MotionDetectionEndTimestampMillis"),
        )
      }

      /**
       * All four tags are always written, including null values. The writer's strict-validation
       * flag is not consulted here.
       */
      override fun write(writer: ClusterPayloadWriter, value: MotionDetected) {
        writer.wrapPayload(id)
        writer.uint.write(0x0u, value.priority)
        writer.long.write(0x1u, value.motionDetectionTimestampSeconds)
        writer.long.write(0x2u, value.motionDetectionStartTimestampMillis)
        writer.long.write(0x3u, value.motionDetectionEndTimestampMillis)
      }
    }
  }
}
