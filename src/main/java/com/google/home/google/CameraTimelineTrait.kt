/*
 * Holds the wire model of CameraTimeline: the cluster id, three enums with only a catch-all entry,
 * an empty Feature bitmap, the Attributes interface with its StructAdapter, the
 * ListTimelinePeriods command with its Request and empty Response, and a set of field-less
 * structs. Reads take fields from reader.readPayload() by numeric tag, and writes put them on a
 * writer by tag. Attributes, Request and Response wrap or unwrap with the trait or command id
 * before any field is read or written. Attributes.read rebuilds attributeList from the fields it
 * found, and Attributes.write consults that list under strict validation to choose which URL
 * templates to emit.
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
 * Data model of the Google trait CameraTimeline (0x6006fe0d). The trait has no public specification: the cluster
 * id, attribute, command and event ids, field tags and enum values are numbered in this file, in the
 * order of their declarations.
 */
@OptIn(HomeExperimentalGenericApi::class)
object CameraTimelineTrait {
  /**
   * Every trait-scoped value here comes from this number. Attributes wraps and unwraps with id,
   * the command ids scope their tag under it, and the enums and Feature rebuild
   * ClusterId(0x6006fe0du) to get their traitId. A change to the number must therefore be made at
   * each of those places.
   */
  val id: ClusterId = ClusterId(0x6006fe0du, "CameraTimeline")

  // No entries of this enum are known: every value reads as UnknownValue.
  enum class EventType(
    override val value: ULong,
    override val traitId: String = ClusterId(0x6006fe0du).traitId,
    override val typeName: String = "EventType",
  ) : ClusterEnum {
    // The sole entry has all 64 bits set. Any entry added beside it needs a different value, since
    // toEnumDescriptor builds a map keyed by ULong from entries.
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "EventType"
        // Built from entries, so the map holds one mapping, for UnknownValue.
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * values() holds the same single entry as entries. This adapter is the one registered under
       * "EventType" in CameraTimeline's factory.
       */
      val adapter: EnumAdapter<EventType> = EnumAdapter(values())
    }
  }

  // No entries of this enum are known: every value reads as UnknownValue.
  enum class TimelineMode(
    override val value: ULong,
    override val traitId: String = ClusterId(0x6006fe0du).traitId,
    override val typeName: String = "TimelineMode",
  ) : ClusterEnum {
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "TimelineMode"
        // Like the other enums, the descriptor map has exactly one entry.
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * Request.read and Request.write decode and encode modes through this adapter, and it is
       * also registered under "TimelineMode" in the factory.
       */
      val adapter: EnumAdapter<TimelineMode> = EnumAdapter(values())
    }
  }

  // No entries of this enum are known: every value reads as UnknownValue.
  enum class VideoUnavailableReason(
    override val value: ULong,
    override val traitId: String = ClusterId(0x6006fe0du).traitId,
    override val typeName: String = "VideoUnavailableReason",
  ) : ClusterEnum {
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "VideoUnavailableReason"
        // The map holds only UnknownValue, the single declared entry.
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * Registered under "VideoUnavailableReason" in CameraTimeline's factory map.
       */
      val adapter: EnumAdapter<VideoUnavailableReason> = EnumAdapter(values())
    }
  }

  /**
   * A bitmap with no named flags: every Feature is the same value, so featureMap carries no bit
   * information in either direction.
   */
  class Feature : ClusterBitmap(ClusterId(0x6006fe0du).traitId, "Feature") {
    /**
     * Always 0, because no bits are stored in the instance.
     */
    override fun toRaw(): ULong = 0uL

    /**
     * Any two Features are equal, which matches the constant hashCode of 0. As a result,
     * AttributesImpl.equals never finds a difference in featureMap alone.
     */
    override fun equals(other: Any?): Boolean = other is Feature

    override fun hashCode(): Int = 0

    override fun toString(): String = "Feature()"

    companion object {
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          // Returns an empty MutableBitmap whatever value is passed, so featureMap is always
          // written with no bits set.
          override fun toRaw(value: Feature): Bitmap = MutableBitmap()

          // Drops the incoming bits: a feature map from a device with any bits set still reads as
          // Feature().
          override fun toRuntime(value: Bitmap): Feature = Feature()
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          // Empty, in step with Feature having no named bits.
          override val values: Map<ULong, EnumEntry> = mapOf()
        }
    }
  }

  /**
   * A read-only view of all ten attributes. The five URL templates may be null, while the two
   * command lists, attributeList, featureMap and clusterRevision always hold a value.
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
     * Shared with CameraTimeline.Attribute, so generic code finds the same fields whether it
     * starts from the trait or from a value.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = CameraTimeline.Attribute.structDescriptor

    /**
     * Maps each tag in CameraTimeline.Attribute to its property. For example, 0x3u gives
     * dashManifestUrlTemplate and 0xfffcu gives featureMap. An unlisted tag such as 0x5u gives
     * null, as does a URL template that is itself null, so a null result alone does not tell these
     * cases apart.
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

    /**
     * Decodes and encodes a whole Attributes value. read and write must agree on every tag, and
     * read must pass values to AttributesImpl in constructor order.
     */
    companion object Adapter : StructAdapter<Attributes> {
      override fun read(reader: ClusterPayloadReader): Attributes {
        // The envelope is unwrapped by id before readPayload, mirroring write, which calls
        // wrapPayload before its first field.
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        // The attribute list is rebuilt from the attributes present with a value.
        val attributeList = mutableListOf<UInt>()
        // getOptionalNullable tells absent, present-null and present-value apart, but the first
        // two both end as null here, and only a present non-null string adds tag 0x0u. Example: a
        // payload with PreviewUrlTemplate "a" and ThumbnailUrlTemplate null gives
        // previewUrlTemplate "a", thumbnailUrlTemplate null and an attributeList that has 0x0u but
        // not 0x1u.
        val previewUrlTemplate: String? = clusterPayload.string.getOptionalNullable(0x0u, "PreviewUrlTemplate").let {
          if (it.isPresent && it.value != null) attributeList.add(0x0u)
          it.getOrNull()
        }
        // Tags 0x1u to 0x4u follow the same pattern: each tag enters attributeList only when its
        // string is non-null.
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
        // The command lists use getList rather than an optional getter, and their tags are added
        // unconditionally, so they always appear in the rebuilt list.
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // Adds its own tag 0xfffbu without reading that field from the payload; the list built in
        // this method is the one returned.
        attributeList.add(0xfffbu)
        // Goes through Feature.adapter, which ignores the bits, so featureMap always comes back as
        // an empty Feature.
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        // Added last, so a rebuilt list always ends 0xfff8u, 0xfff9u, 0xfffbu, 0xfffcu, 0xfffdu,
        // after whichever URL tags were found. That gives five to ten entries in all.
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        // The arguments are positional in AttributesImpl's constructor order. Swapping two String?
        // values would still compile but would mislabel the URL templates.
        return AttributesImpl(previewUrlTemplate, thumbnailUrlTemplate, mp4DownloadUrlTemplate, dashManifestUrlTemplate, hlsMasterPlaylistUrlTemplate, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      /**
       * Writes the trait envelope first, then the fields in ascending tag order, mirroring read.
       */
      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(id)
        // With strictOperationValidation off, every URL template is written, including nulls. With
        // it on, a template goes out only if its tag is in attributeList. Example: under strict
        // mode, attributeList [0x0u, 0xfff8u, 0xfff9u, 0xfffbu, 0xfffcu, 0xfffdu] writes tag 0x0u
        // but skips 0x1u to 0x4u, even when those properties hold strings.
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
        // These last five tags are written every time, whatever the strict setting or the content
        // of attributeList.
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        // Writes attributeList as the value holds it, so a list rebuilt by read goes back out as
        // rebuilt.
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(Feature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * Plain value holder for Attributes. By default the URL templates are null, the command lists
   * are empty, featureMap is an empty Feature and clusterRevision is 0. The default attributeList
   * names all ten tags, so a default instance written strictly still emits all five URL tags, each
   * as null.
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
     * Takes every property from another Attributes implementation, attributeList included, so the
     * strict-write choice of URL tags carries over.
     */
    constructor(other: Attributes) : this(other.previewUrlTemplate, other.thumbnailUrlTemplate, other.mp4DownloadUrlTemplate, other.dashManifestUrlTemplate, other.hlsMasterPlaylistUrlTemplate, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    /**
     * Changing a URL template here leaves attributeList as it was. If that tag is missing from the
     * list, a strict write still omits the new value, so pass an updated attributeList alongside
     * it.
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
     * Accepts any Attributes implementation, not only AttributesImpl, and compares field by field.
     * attributeList takes part, so two values with equal URLs but different lists of present tags
     * are unequal.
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
     * Hashes a list of the same ten properties that equals compares, in the same order.
     */
    override fun hashCode(): Int = listOf<Any?>(previewUrlTemplate, thumbnailUrlTemplate, mp4DownloadUrlTemplate, dashManifestUrlTemplate, hlsMasterPlaylistUrlTemplate, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    /**
     * The label is CameraTimeline rather than the class name.
     */
    override fun toString(): String =
      "CameraTimeline(previewUrlTemplate=$previewUrlTemplate, thumbnailUrlTemplate=$thumbnailUrlTemplate, mp4DownloadUrlTemplate=$mp4DownloadUrlTemplate, dashManifestUrlTemplate=$dashManifestUrlTemplate, hlsMasterPlaylistUrlTemplate=$hlsMasterPlaylistUrlTemplate, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  /**
   * Groups the ids and payload types of the ListTimelinePeriods command.
   */
  object ListTimelinePeriodsCommand {
    /**
     * Both the request id and the response id scope tag 0x0u under the trait id.
     */
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x0u)
    val responseId: ScopedCommandId = ScopedCommandId(id, 0x0u)

    interface OptionalArgs {
      var pageToken: String
    }

    /**
     * The arguments of ListTimelinePeriods. Both times and modes are always written, and pageToken
     * only when present. The defaults are times of 0, no page token and an empty modes list.
     */
    class Request(
      val startTimeMillis: ULong = 0uL,
      val endTimeMillis: ULong = 0uL,
      val pageToken: OptionalValue<String> = OptionalValue.absent(),
      val modes: List<TimelineMode> = listOf(),
    ) : ClusterStruct {
      /**
       * Field table for generic access; its tags must match those used by read, write and
       * getFieldValueById.
       */
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        startTimeMillis("startTimeMillis", 0x0u, "ULong", Type.ULong, false, false),
        endTimeMillis("endTimeMillis", 0x1u, "ULong", Type.ULong, false, false),
        /**
         * isNullable is false: a missing pageToken is expressed as OptionalValue.absent() rather
         * than as null.
         */
        pageToken("pageToken", 0x2u, "String", Type.String, false, false),
        modes("modes", 0x3u, "TimelineMode", Type.Enum, true, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      /**
       * pageToken comes back as the OptionalValue itself, not the string inside it, and any other
       * tag gives null.
       */
      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> startTimeMillis
          0x1u -> endTimeMillis
          0x2u -> pageToken
          0x3u -> modes
          else -> null
        }

      /**
       * Compares all four fields, with pageToken compared as an OptionalValue.
       */
      override fun equals(other: Any?): Boolean =
        other is Request && startTimeMillis == other.startTimeMillis && endTimeMillis == other.endTimeMillis && pageToken == other.pageToken && modes == other.modes

      override fun hashCode(): Int = listOf<Any?>(startTimeMillis, endTimeMillis, pageToken, modes).hashCode()

      override fun toString(): String =
        "Request(startTimeMillis=$startTimeMillis, endTimeMillis=$endTimeMillis, pageToken=$pageToken, modes=$modes)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            // Built from the four CommandFields entries, whose tags 0x0u to 0x3u are distinct.
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // Each entry is cast to its declared type. A missing key or a value of another type
            // makes the cast throw, so callers must supply all four fields, with pageToken as an
            // OptionalValue.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.startTimeMillis] as ULong, fields[CommandFields.endTimeMillis] as ULong, fields[CommandFields.pageToken] as OptionalValue<String>, fields[CommandFields.modes] as List<TimelineMode>)
          }

        /**
         * Unwraps with requestId before readPayload. The times are read with get, pageToken with
         * getOptional so it stays an OptionalValue, and modes as a list through
         * TimelineMode.adapter.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            startTimeMillis = clusterPayload.ulong.get(0x0u, "StartTimeMillis"),
            endTimeMillis = clusterPayload.ulong.get(0x1u, "EndTimeMillis"),
            pageToken = clusterPayload.string.getOptional(0x2u, "PageToken"),
            modes = clusterPayload.enum(TimelineMode.adapter).getList(0x3u, "Modes"),
          )
        }

        /**
         * Mirrors read: it wraps with requestId, then writes tags 0x0u to 0x3u in order.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.ulong.write(0x0u, value.startTimeMillis)
          writer.ulong.write(0x1u, value.endTimeMillis)
          // An absent pageToken writes nothing for tag 0x2u; a present one writes its string.
          if (value.pageToken.isPresent) writer.string.write(0x2u, value.pageToken.getOrNull())
          // The modes list is written even when it is empty.
          writer.enum(TimelineMode.adapter).writeList(0x3u, value.modes)
        }
      }
    }

    /**
     * The ListTimelinePeriods response, which has no fields.
     */
    class Response(
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        /**
         * No constants: there are no response fields to describe.
         */
        ;
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      /**
       * Every tag gives null.
       */
      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          else -> null
        }

      /**
       * Every Response equals every other one, so hashCode must be constant as well.
       */
      override fun equals(other: Any?): Boolean =
        other is Response

      /**
       * The hash of an empty list, which is 1 under the List contract, for every Response.
       */
      override fun hashCode(): Int = listOf<Any?>().hashCode()

      override fun toString(): String =
        "Response()"

      companion object Adapter : StructAdapter<Response> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Response()
          }

        /**
         * Unwraps with responseId and reads the payload, then keeps nothing from it.
         */
        override fun read(reader: ClusterPayloadReader): Response {
          reader.unwrapPayload(responseId)
          val clusterPayload = reader.readPayload()
          return Response(
          )
        }

        /**
         * Wraps with responseId and adds no fields.
         */
        override fun write(writer: ClusterPayloadWriter, value: Response) {
          writer.wrapPayload(responseId)
        }
      }
    }
  }

  // The tree names no fields of this struct: it reads and writes empty.
  class CameraHistoryItem(
  ) : ClusterStruct {
    /**
     * With no constants, the descriptor map built from these entries is empty.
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
     * Every CameraHistoryItem is equal to every other one; the hashCode below is the matching
     * constant 1.
     */
    override fun equals(other: Any?): Boolean =
      other is CameraHistoryItem

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "CameraHistoryItem()"

    companion object Adapter : StructAdapter<CameraHistoryItem> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            CameraHistoryItem()
        }

      /**
       * Calls readPayload without the unwrapPayload step that Attributes and the command payloads
       * use, and discards the result.
       */
      override fun read(reader: ClusterPayloadReader): CameraHistoryItem {
        val clusterPayload = reader.readPayload()
        return CameraHistoryItem(
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: CameraHistoryItem) {
      }
    }
  }

  // The tree names no fields of this struct: it reads and writes empty.
  class Caption(
  ) : ClusterStruct {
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
     * A type check is all there is to compare, since Caption has no fields.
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

          // Ignores the fields map and returns a new, empty Caption.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            Caption()
        }

      /**
       * Whatever the payload holds is dropped, so any content sent for a Caption is lost when it
       * is decoded.
       */
      override fun read(reader: ClusterPayloadReader): Caption {
        val clusterPayload = reader.readPayload()
        return Caption(
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: Caption) {
      }
    }
  }

  // The tree names no fields of this struct: it reads and writes empty.
  class EventTrack(
  ) : ClusterStruct {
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
     * A type check only, consistent with the constant hashCode of 1.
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
       * Returns a new EventTrack whatever the payload contained.
       */
      override fun read(reader: ClusterPayloadReader): EventTrack {
        val clusterPayload = reader.readPayload()
        return EventTrack(
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: EventTrack) {
      }
    }
  }

  // The tree names no fields of this struct: it reads and writes empty.
  class Face(
  ) : ClusterStruct {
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

          // Ignores the map it is given, so any fields passed in are lost.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            Face()
        }

      /**
       * As with the other field-less structs, no unwrapPayload call comes before readPayload.
       */
      override fun read(reader: ClusterPayloadReader): Face {
        val clusterPayload = reader.readPayload()
        return Face(
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: Face) {
      }
    }
  }

  // The tree names no fields of this struct: it reads and writes empty.
  class FaceInstance(
  ) : ClusterStruct {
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
     * Any two FaceInstance values compare equal.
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
       * The payload is read and discarded, and a new empty FaceInstance is returned.
       */
      override fun read(reader: ClusterPayloadReader): FaceInstance {
        val clusterPayload = reader.readPayload()
        return FaceInstance(
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: FaceInstance) {
      }
    }
  }

  // The tree names no fields of this struct: it reads and writes empty.
  class MediaUrl(
  ) : ClusterStruct {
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
     * Equality reduces to the type check, as with every field-less struct here.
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
       * Builds MediaUrl with no arguments, whatever the payload held.
       */
      override fun read(reader: ClusterPayloadReader): MediaUrl {
        val clusterPayload = reader.readPayload()
        return MediaUrl(
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: MediaUrl) {
      }
    }
  }

  // The tree names no fields of this struct: it reads and writes empty.
  class NoVideoPeriodData(
  ) : ClusterStruct {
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
     * Every NoVideoPeriodData equals every other one.
     */
    override fun equals(other: Any?): Boolean =
      other is NoVideoPeriodData

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "NoVideoPeriodData()"

    companion object Adapter : StructAdapter<NoVideoPeriodData> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            NoVideoPeriodData()
        }

      /**
       * Reads a payload but keeps nothing from it.
       */
      override fun read(reader: ClusterPayloadReader): NoVideoPeriodData {
        val clusterPayload = reader.readPayload()
        return NoVideoPeriodData(
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: NoVideoPeriodData) {
      }
    }
  }

  // The tree names no fields of this struct: it reads and writes empty.
  class TimelinePeriodStruct(
  ) : ClusterStruct {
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
     * Any TimelinePeriodStruct equals any other one, which matches the constant hash of 1.
     */
    override fun equals(other: Any?): Boolean =
      other is TimelinePeriodStruct

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "TimelinePeriodStruct()"

    companion object Adapter : StructAdapter<TimelinePeriodStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            TimelinePeriodStruct()
        }

      /**
       * Returns an empty TimelinePeriodStruct after reading and dropping the payload.
       */
      override fun read(reader: ClusterPayloadReader): TimelinePeriodStruct {
        val clusterPayload = reader.readPayload()
        return TimelinePeriodStruct(
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: TimelinePeriodStruct) {
      }
    }
  }

  // The tree names no fields of this struct: it reads and writes empty.
  class TimelinePeriodsStream(
  ) : ClusterStruct {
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
     * A type check only; there are no fields to compare.
     */
    override fun equals(other: Any?): Boolean =
      other is TimelinePeriodsStream

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "TimelinePeriodsStream()"

    companion object Adapter : StructAdapter<TimelinePeriodsStream> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            TimelinePeriodsStream()
        }

      /**
       * The payload returned by readPayload is not used.
       */
      override fun read(reader: ClusterPayloadReader): TimelinePeriodsStream {
        val clusterPayload = reader.readPayload()
        return TimelinePeriodsStream(
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: TimelinePeriodsStream) {
      }
    }
  }

  // The tree names no fields of this struct: it reads and writes empty.
  class Zone(
  ) : ClusterStruct {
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
     * All Zone instances are equal and hash to 1.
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
       * Like the other field-less structs, it reads a payload without unwrapping and returns an
       * empty Zone.
       */
      override fun read(reader: ClusterPayloadReader): Zone {
        val clusterPayload = reader.readPayload()
        return Zone(
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: Zone) {
      }
    }
  }
}
