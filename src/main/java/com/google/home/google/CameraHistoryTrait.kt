/*
 * Defines the wire model of the CameraHistory cluster and how it is read from and written to
 * cluster payloads. Attributes and AttributesImpl hold one attribute snapshot. Their Adapter reads
 * the tagged values, rebuilds attributeList from what was present, and on write skips absent URL
 * templates when strict validation is on. Each of the two events pairs an interface with an Impl
 * and an Adapter, whose ScopedEventId is scoped under the cluster id. HistoryItem decodes nested
 * EventTrack, MediaUrl and Caption values through their own adapters, but those structs, like
 * Face, FaceInstance and Zone, carry no fields. Both enums hold only a sentinel entry.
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
 * Data model of the Google trait CameraHistory (0x6006fe0a). The trait has no public specification: the cluster
 * id, attribute, command and event ids, field tags and enum values are numbered in this file, in the
 * order of their declarations.
 */
@OptIn(HomeExperimentalGenericApi::class)
object CameraHistoryTrait {
  /**
   * Every adapter below uses this id: attribute payloads are wrapped and unwrapped with it, and
   * both event ids are scoped under it.
   */
  val id: ClusterId = ClusterId(0x6006fe0au, "CameraHistory")

  // No entries of this enum are known: every value reads as UnknownValue.
  enum class EventType(
    override val value: ULong,
    override val traitId: String = ClusterId(0x6006fe0au).traitId,
    override val typeName: String = "EventType",
  ) : ClusterEnum {
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "EventType"
        // Built from entries, so the descriptor lists only the UnknownValue sentinel.
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * Wraps the single entry; the CameraHistory companion registers this adapter under the name
       * EventType.
       */
      val adapter: EnumAdapter<EventType> = EnumAdapter(values())
    }
  }

  // No entries of this enum are known: every value reads as UnknownValue.
  enum class SessionState(
    override val value: ULong,
    override val traitId: String = ClusterId(0x6006fe0au).traitId,
    override val typeName: String = "SessionState",
  ) : ClusterEnum {
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "SessionState"
        // Built from entries, so the descriptor lists only the UnknownValue sentinel.
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * Used by HistoryItem's adapter for tag 0x6 and registered under SessionState in the trait
       * factory.
       */
      val adapter: EnumAdapter<SessionState> = EnumAdapter(values())
    }
  }

  /**
   * Defines no feature bits. toRaw is always 0, every Feature equals every other and hashes to 0,
   * so two snapshots never differ on featureMap alone.
   */
  class Feature : ClusterBitmap(ClusterId(0x6006fe0au).traitId, "Feature") {
    override fun toRaw(): ULong = 0uL

    override fun equals(other: Any?): Boolean = other is Feature

    override fun hashCode(): Int = 0

    override fun toString(): String = "Feature()"

    companion object {
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          // Writes an empty bitmap and reads any bitmap back as a plain Feature, so bits set in a
          // received featureMap are dropped.
          override fun toRaw(value: Feature): Bitmap = MutableBitmap()

          override fun toRuntime(value: Bitmap): Feature = Feature()
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          // An empty map: there are no bit names to describe.
          override val values: Map<ULong, EnumEntry> = mapOf()
        }
    }
  }

  // No fields of this struct are known: it reads and writes empty.
  class Caption(
  ) : ClusterStruct {
    /**
     * Has no entries, so structDescriptor's field map is empty.
     */
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      ;
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * Every tag yields null, since the struct holds nothing.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }

    /**
     * All Caption instances are equal and share the hash of an empty list, which is 1, consistent
     * with equals.
     */
    override fun equals(other: Any?): Boolean =
      other is Caption

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "Caption()"

    companion object Adapter : StructAdapter<Caption> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            Caption()
        }

      /**
       * Calls readPayload and discards the result; always returns a new empty Caption.
       */
      override fun read(reader: ClusterPayloadReader): Caption {
        val clusterPayload = reader.readPayload()
        return Caption(
        )
      }

      /**
       * The body is empty, so no fields of the value are written.
       */
      override fun write(writer: ClusterPayloadWriter, value: Caption) {
      }
    }
  }

  // No fields of this struct are known: it reads and writes empty.
  class EventTrack(
  ) : ClusterStruct {
    /**
     * Has no entries; EventTrack follows the same empty pattern as Caption and is decoded for
     * HistoryItem tag 0x3.
     */
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      ;
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }

    /**
     * Every EventTrack equals every other, so two eventTracks lists are equal whenever their sizes
     * match.
     */
    override fun equals(other: Any?): Boolean =
      other is EventTrack

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "EventTrack()"

    companion object Adapter : StructAdapter<EventTrack> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            EventTrack()
        }

      /**
       * Calls readPayload and discards the result; always returns a new EventTrack.
       */
      override fun read(reader: ClusterPayloadReader): EventTrack {
        val clusterPayload = reader.readPayload()
        return EventTrack(
        )
      }

      /**
       * No fields of the value are written.
       */
      override fun write(writer: ClusterPayloadWriter, value: EventTrack) {
      }
    }
  }

  // No fields of this struct are known: it reads and writes empty.
  class MediaUrl(
  ) : ClusterStruct {
    /**
     * Has no entries; MediaUrl is decoded for HistoryItem tag 0x4 and holds nothing.
     */
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      ;
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }

    /**
     * Every MediaUrl equals every other, so two non-null mediaUrl values always compare equal.
     */
    override fun equals(other: Any?): Boolean =
      other is MediaUrl

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "MediaUrl()"

    companion object Adapter : StructAdapter<MediaUrl> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            MediaUrl()
        }

      /**
       * Calls readPayload and discards the result; always returns a new MediaUrl.
       */
      override fun read(reader: ClusterPayloadReader): MediaUrl {
        val clusterPayload = reader.readPayload()
        return MediaUrl(
        )
      }

      /**
       * No fields of the value are written.
       */
      override fun write(writer: ClusterPayloadWriter, value: MediaUrl) {
      }
    }
  }

  /**
   * A read-only view of one attribute snapshot. getFieldValueById here and the
   * CameraHistory.Attribute table must use the same tags, so that generic and typed reads agree.
   */
  interface Attributes : ClusterStruct {
    val previewUrlTemplate: String?
    val thumbnailUrlTemplate: String?
    val mp4DownloadUrlTemplate: String?
    val dashManifestUrlTemplate: String?
    val hlsMasterPlaylistUrlTemplate: String?
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort

    /**
     * Shares the descriptor held by CameraHistory.Attribute rather than defining its own.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = CameraHistory.Attribute.structDescriptor

    /**
     * Maps each tag to its property; 0xfffa and any unlisted tag give null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> previewUrlTemplate
        0x1u -> thumbnailUrlTemplate
        0x2u -> mp4DownloadUrlTemplate
        0x3u -> dashManifestUrlTemplate
        0x4u -> hlsMasterPlaylistUrlTemplate
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        else -> null
      }

    companion object Adapter : StructAdapter<Attributes> {
      /**
       * Unwraps the cluster envelope with id before reading the payload, then reads the fields in
       * tag order.
       */
      override fun read(reader: ClusterPayloadReader): Attributes {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        // The attribute list is rebuilt from the attributes present with a value.
        val attributeList = mutableListOf<UInt>()
        // getOptionalNullable keeps "absent" apart from "explicit null". The tag joins
        // attributeList only when the value is present and non-null, and getOrNull turns both
        // cases into null. For example, a payload with only tag 0x2 set yields the attributeList
        // [0x2, 0xfff8, 0xfff9, 0xfffb, 0xfffc, 0xfffd].
        val previewUrlTemplate: String? = clusterPayload.string.getOptionalNullable(0x0u, "PreviewUrlTemplate").let {
          if (it.isPresent && it.value != null) attributeList.add(0x0u)
          it.getOrNull()
        }
        val thumbnailUrlTemplate: String? = clusterPayload.string.getOptionalNullable(0x1u, "ThumbnailUrlTemplate").let {
          if (it.isPresent && it.value != null) attributeList.add(0x1u)
          it.getOrNull()
        }
        val mp4DownloadUrlTemplate: String? = clusterPayload.string.getOptionalNullable(0x2u, "Mp4DownloadUrlTemplate").let {
          if (it.isPresent && it.value != null) attributeList.add(0x2u)
          it.getOrNull()
        }
        val dashManifestUrlTemplate: String? = clusterPayload.string.getOptionalNullable(0x3u, "DashManifestUrlTemplate").let {
          if (it.isPresent && it.value != null) attributeList.add(0x3u)
          it.getOrNull()
        }
        val hlsMasterPlaylistUrlTemplate: String? = clusterPayload.string.getOptionalNullable(0x4u, "HlsMasterPlaylistUrlTemplate").let {
          if (it.isPresent && it.value != null) attributeList.add(0x4u)
          it.getOrNull()
        }
        // Read with getList, and its tag is then added without any presence check.
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // attributeList is never read from the payload. Its own tag is simply added, and the list
        // returned is the one built here.
        attributeList.add(0xfffbu)
        // The Feature adapter ignores the bits, so any featureMap decodes to the same empty
        // Feature.
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        // Arguments are positional in constructor order, so reordering either side would swap
        // same-typed strings without a compile error.
        return AttributesImpl(previewUrlTemplate, thumbnailUrlTemplate, mp4DownloadUrlTemplate, dashManifestUrlTemplate, hlsMasterPlaylistUrlTemplate, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      /**
       * Wraps the payload with the cluster id, mirroring the unwrap in read.
       */
      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(id)
        // With strict validation off, every URL template is written, nulls included. With it on, a
        // template is written only if its tag is in value.attributeList. For example, in strict
        // mode an attributeList of [0x1, 0xfff8, 0xfff9, 0xfffb, 0xfffc, 0xfffd] writes
        // thumbnailUrlTemplate and skips tags 0x0, 0x2, 0x3 and 0x4.
        if (!writer.strictOperationValidation || value.attributeList.contains(0x0u)) {
          writer.string.write(0x0u, value.previewUrlTemplate)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1u)) {
          writer.string.write(0x1u, value.thumbnailUrlTemplate)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x2u)) {
          writer.string.write(0x2u, value.mp4DownloadUrlTemplate)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x3u)) {
          writer.string.write(0x3u, value.dashManifestUrlTemplate)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x4u)) {
          writer.string.write(0x4u, value.hlsMasterPlaylistUrlTemplate)
        }
        // The last five attributes are written unconditionally, including attributeList exactly as
        // stored in the value.
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(Feature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * The defaults describe an empty snapshot whose attributeList still lists all ten tags. Under
   * strict write validation, the five null URL templates are therefore still written.
   */
  open class AttributesImpl(
    override val previewUrlTemplate: String? = null,
    override val thumbnailUrlTemplate: String? = null,
    override val mp4DownloadUrlTemplate: String? = null,
    override val dashManifestUrlTemplate: String? = null,
    override val hlsMasterPlaylistUrlTemplate: String? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0x0u,0x1u,0x2u,0x3u,0x4u,0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Copies any Attributes implementation field by field into a new AttributesImpl.
     */
    constructor(other: Attributes) : this(other.previewUrlTemplate, other.thumbnailUrlTemplate, other.mp4DownloadUrlTemplate, other.dashManifestUrlTemplate, other.hlsMasterPlaylistUrlTemplate, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    /**
     * Each parameter defaults to the current value. attributeList is not recomputed, so setting a
     * URL template to null through copy leaves its tag listed.
     */
    fun copy(
      previewUrlTemplate: String? = this.previewUrlTemplate,
      thumbnailUrlTemplate: String? = this.thumbnailUrlTemplate,
      mp4DownloadUrlTemplate: String? = this.mp4DownloadUrlTemplate,
      dashManifestUrlTemplate: String? = this.dashManifestUrlTemplate,
      hlsMasterPlaylistUrlTemplate: String? = this.hlsMasterPlaylistUrlTemplate,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(previewUrlTemplate, thumbnailUrlTemplate, mp4DownloadUrlTemplate, dashManifestUrlTemplate, hlsMasterPlaylistUrlTemplate, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    /**
     * Accepts any Attributes, not only AttributesImpl, and compares all ten properties. Two
     * snapshots with the same values but different attributeList contents are unequal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Attributes) return false
      if (previewUrlTemplate != other.previewUrlTemplate) return false
      if (thumbnailUrlTemplate != other.thumbnailUrlTemplate) return false
      if (mp4DownloadUrlTemplate != other.mp4DownloadUrlTemplate) return false
      if (dashManifestUrlTemplate != other.dashManifestUrlTemplate) return false
      if (hlsMasterPlaylistUrlTemplate != other.hlsMasterPlaylistUrlTemplate) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    /**
     * Hashes the same ten values that equals compares, in the same order.
     */
    override fun hashCode(): Int = listOf<Any?>(previewUrlTemplate, thumbnailUrlTemplate, mp4DownloadUrlTemplate, dashManifestUrlTemplate, hlsMasterPlaylistUrlTemplate, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    /**
     * Labels the output CameraHistory rather than with the class name.
     */
    override fun toString(): String =
      "CameraHistory(previewUrlTemplate=$previewUrlTemplate, thumbnailUrlTemplate=$thumbnailUrlTemplate, mp4DownloadUrlTemplate=$mp4DownloadUrlTemplate, dashManifestUrlTemplate=$dashManifestUrlTemplate, hlsMasterPlaylistUrlTemplate=$hlsMasterPlaylistUrlTemplate, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  /**
   * A payload with no fields; its descriptor comes from the event class, so generic code sees that
   * empty field table.
   */
  interface CameraHistoryDeletion : ClusterStruct {

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = CameraHistory.CameraHistoryDeletionEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }
  }

  /**
   * Every instance equals any CameraHistoryDeletion, and all instances share the empty-list hash.
   */
  class CameraHistoryDeletionImpl(
  ) : CameraHistoryDeletion {
    override fun equals(other: Any?): Boolean =
      other is CameraHistoryDeletion

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String = "CameraHistoryDeletion()"

    companion object Adapter : StructAdapter<CameraHistoryDeletion> {
      /**
       * Event number 0x0 under the cluster; CameraHistoryDeletionEvent builds its eventId from
       * this.
       */
      val id: ScopedEventId = ScopedEventId(CameraHistoryTrait.id, 0x0u)

      /**
       * Unwraps with the event id and calls readPayload, but keeps none of the result.
       */
      override fun read(reader: ClusterPayloadReader): CameraHistoryDeletion {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return CameraHistoryDeletionImpl(
        )
      }

      /**
       * Writes only the envelope for the event id; no fields follow.
       */
      override fun write(writer: ClusterPayloadWriter, value: CameraHistoryDeletion) {
        writer.wrapPayload(id)
      }
    }
  }

  /**
   * All seven fields are nullable. Their tags must match
   * CameraHistory.HistoryItemEvent.EventFields and the adapter in HistoryItemImpl.
   */
  interface HistoryItem : ClusterStruct {
    val sessionId: String?
    val startTimestampMillis: ULong?
    val endTimestampMillis: ULong?
    val eventTracks: List<EventTrack>?
    val mediaUrl: MediaUrl?
    val captions: List<Caption>?
    val sessionState: SessionState?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = CameraHistory.HistoryItemEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> sessionId
        0x1u -> startTimestampMillis
        0x2u -> endTimestampMillis
        0x3u -> eventTracks
        0x4u -> mediaUrl
        0x5u -> captions
        0x6u -> sessionState
        else -> null
      }
  }

  /**
   * Every parameter defaults to null, so HistoryItemImpl() is an item with no data.
   */
  class HistoryItemImpl(
    override val sessionId: String? = null,
    override val startTimestampMillis: ULong? = null,
    override val endTimestampMillis: ULong? = null,
    override val eventTracks: List<EventTrack>? = null,
    override val mediaUrl: MediaUrl? = null,
    override val captions: List<Caption>? = null,
    override val sessionState: SessionState? = null,
  ) : HistoryItem {
    /**
     * Compares against any HistoryItem. Because all EventTrack and Caption instances are equal,
     * the list fields compare equal whenever both are null or both have the same size.
     */
    override fun equals(other: Any?): Boolean =
      other is HistoryItem && sessionId == other.sessionId && startTimestampMillis == other.startTimestampMillis && endTimestampMillis == other.endTimestampMillis && eventTracks == other.eventTracks && mediaUrl == other.mediaUrl && captions == other.captions && sessionState == other.sessionState

    /**
     * Hashes the same seven values that equals compares, in the same order.
     */
    override fun hashCode(): Int = listOf<Any?>(sessionId, startTimestampMillis, endTimestampMillis, eventTracks, mediaUrl, captions, sessionState).hashCode()

    override fun toString(): String = "HistoryItem(sessionId=$sessionId, startTimestampMillis=$startTimestampMillis, endTimestampMillis=$endTimestampMillis, eventTracks=$eventTracks, mediaUrl=$mediaUrl, captions=$captions, sessionState=$sessionState)"

    companion object Adapter : StructAdapter<HistoryItem> {
      /**
       * Event number 0x1; HistoryItemEvent builds its eventId from this.
       */
      val id: ScopedEventId = ScopedEventId(CameraHistoryTrait.id, 0x1u)

      override fun read(reader: ClusterPayloadReader): HistoryItem {
        reader.unwrapPayload(id)
        // Hands readPayload the nested adapters for tags 0x3, 0x4 and 0x5, the three struct-typed
        // fields.
        val clusterPayload = reader.readPayload(mapOf(0x3u to EventTrack.Adapter, 0x4u to MediaUrl.Adapter, 0x5u to Caption.Adapter))
        // Each field is read through a nullable getter, matching the nullable properties of
        // HistoryItem.
        return HistoryItemImpl(
          sessionId = clusterPayload.string.getNullable(0x0u, "SessionId"),
          startTimestampMillis = clusterPayload.ulong.getNullable(0x1u, "StartTimestampMillis"),
          endTimestampMillis = clusterPayload.ulong.getNullable(0x2u, "EndTimestampMillis"),
          eventTracks = clusterPayload.struct(EventTrack.Adapter) { EventTrack() }.getNullableList(0x3u, "EventTracks"),
          mediaUrl = clusterPayload.struct(MediaUrl.Adapter) { MediaUrl() }.getNullable(0x4u, "MediaUrl"),
          captions = clusterPayload.struct(Caption.Adapter) { Caption() }.getNullableList(0x5u, "Captions"),
          sessionState = clusterPayload.enum(SessionState.adapter).getNullable(0x6u, "SessionState"),
        )
      }

      /**
       * Writes all seven tags in tag order after the event envelope, nulls included, with no
       * strict-mode filter like the one in Attributes.write.
       */
      override fun write(writer: ClusterPayloadWriter, value: HistoryItem) {
        writer.wrapPayload(id)
        writer.string.write(0x0u, value.sessionId)
        writer.ulong.write(0x1u, value.startTimestampMillis)
        writer.ulong.write(0x2u, value.endTimestampMillis)
        writer.struct(EventTrack.Adapter).writeList(0x3u, value.eventTracks)
        writer.struct(MediaUrl.Adapter).write(0x4u, value.mediaUrl)
        writer.struct(Caption.Adapter).writeList(0x5u, value.captions)
        writer.enum(SessionState.adapter).write(0x6u, value.sessionState)
      }
    }
  }

  // The tree names no fields of this struct: it reads and writes empty.
  class Face(
  ) : ClusterStruct {
    /**
     * Has no entries, so this struct's descriptor field map is empty.
     */
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      ;
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }

    /**
     * Every Face equals every other and hashes as an empty list.
     */
    override fun equals(other: Any?): Boolean =
      other is Face

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "Face()"

    companion object Adapter : StructAdapter<Face> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            Face()
        }

      /**
       * Calls readPayload and discards the result; always returns a new Face.
       */
      override fun read(reader: ClusterPayloadReader): Face {
        val clusterPayload = reader.readPayload()
        return Face(
        )
      }

      /**
       * No fields of the value are written.
       */
      override fun write(writer: ClusterPayloadWriter, value: Face) {
      }
    }
  }

  // The tree names no fields of this struct: it reads and writes empty.
  class FaceInstance(
  ) : ClusterStruct {
    /**
     * Has no entries, so the descriptor's field map is empty.
     */
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      ;
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }

    /**
     * Every FaceInstance equals every other, with the empty-list hash of 1.
     */
    override fun equals(other: Any?): Boolean =
      other is FaceInstance

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "FaceInstance()"

    companion object Adapter : StructAdapter<FaceInstance> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            FaceInstance()
        }

      /**
       * Calls readPayload and discards the result; always returns a new FaceInstance.
       */
      override fun read(reader: ClusterPayloadReader): FaceInstance {
        val clusterPayload = reader.readPayload()
        return FaceInstance(
        )
      }

      /**
       * No fields of the value are written.
       */
      override fun write(writer: ClusterPayloadWriter, value: FaceInstance) {
      }
    }
  }

  // The tree names no fields of this struct: it reads and writes empty.
  class Zone(
  ) : ClusterStruct {
    /**
     * Has no entries, so the descriptor's field map is empty.
     */
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      ;
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }

    /**
     * Every Zone equals every other, with the empty-list hash of 1.
     */
    override fun equals(other: Any?): Boolean =
      other is Zone

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "Zone()"

    companion object Adapter : StructAdapter<Zone> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            Zone()
        }

      /**
       * Calls readPayload and discards the result; always returns a new Zone.
       */
      override fun read(reader: ClusterPayloadReader): Zone {
        val clusterPayload = reader.readPayload()
        return Zone(
        )
      }

      /**
       * No fields of the value are written.
       */
      override fun write(writer: ClusterPayloadWriter, value: Zone) {
      }
    }
  }
}
