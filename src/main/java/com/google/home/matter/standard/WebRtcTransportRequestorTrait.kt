/*
 * Defines the data model and wire codecs for the WebRtcTransportRequestor cluster: enums, a
 * feature bitmap with no bits, three structs, the attribute set and four command requests. Each
 * struct pairs a StructFields or CommandFields enum with an Adapter. The enum's tags drive
 * getFieldValueById and the structDescriptor that builds a struct from a field map, and the
 * Adapter reads and writes the same tags through ClusterPayloadReader and ClusterPayloadWriter.
 * Attributes and command requests wrap or unwrap their payload with the cluster id or the
 * command's ScopedCommandId before touching fields. Their read methods pass nested struct adapters
 * to readPayload so that list entries decode as structs. Optional fields are held as OptionalValue
 * and written only when present.
 */
package com.google.home.matter.standard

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

/** Data model of the Matter cluster WebRtcTransportRequestor (0x0554): ids and tags are those of the Matter specification. */
@OptIn(HomeExperimentalGenericApi::class)
object WebRtcTransportRequestorTrait {
  /**
   * The attributes payload wrapper and every command's ScopedCommandId use this id; the enums and
   * Feature build their traitId from their own ClusterId(0x554u).
   */
  val id: ClusterId = ClusterId(0x554u, "WebRtcTransportRequestor")

  /**
   * Each entry's value is its wire number, while traitId and typeName take their defaults, so the
   * entries list only the value.
   */
  enum class StreamUsageEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x554u).traitId,
    override val typeName: String = "StreamUsageEnum",
  ) : ClusterEnum {
    // Internal is also the default streamUsage of WebRtcSessionStruct.
    Internal(0x0UL),
    Recording(0x1UL),
    Analysis(0x2UL),
    LiveView(0x3UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      /**
       * The descriptor maps every entry's value to its entry through toEnumDescriptor, and that
       * includes UnknownValue under the all-ones ULong key.
       */
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "StreamUsageEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * values() returns all entries in declaration order; the trait factory registers this
       * adapter under "StreamUsageEnum", and WebRtcSessionStruct uses it to read and write tag
       * 0x3.
       */
      val adapter: EnumAdapter<StreamUsageEnum> = EnumAdapter(values())
    }
  }

  /**
   * The regular values run without gaps from 0x0 to 0xc, and UnknownValue sits apart at the
   * all-ones ULong.
   */
  enum class WebRtcEndReasonEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x554u).traitId,
    override val typeName: String = "WebRtcEndReasonEnum",
  ) : ClusterEnum {
    /**
     * IceFailed is the default reason of EndCommand.Request, so a Request built without a reason
     * carries IceFailed.
     */
    IceFailed(0x0UL),
    IceTimeout(0x1UL),
    UserHangup(0x2UL),
    UserBusy(0x3UL),
    Replaced(0x4UL),
    NoUserMedia(0x5UL),
    InviteTimeout(0x6UL),
    AnsweredElsewhere(0x7UL),
    OutOfResources(0x8UL),
    MediaTimeout(0x9UL),
    LowPower(0xaUL),
    PrivacyMode(0xbUL),
    UnknownReason(0xcUL),
    /**
     * UnknownReason (0xc) is an ordinary wire value and is a separate entry from UnknownValue.
     */
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "WebRtcEndReasonEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * The trait factory registers this adapter under "WebRtcEndReasonEnum", and
       * EndCommand.Request uses it for tag 0x1.
       */
      val adapter: EnumAdapter<WebRtcEndReasonEnum> = EnumAdapter(values())
    }
  }

  /**
   * The bitmap has no bits: toRaw is always 0, every Feature equals every other and hashes to 0,
   * so featureMap never makes two Attributes unequal.
   */
  class Feature : ClusterBitmap(ClusterId(0x554u).traitId, "Feature") {
    override fun toRaw(): ULong = 0uL

    override fun equals(other: Any?): Boolean = other is Feature

    override fun hashCode(): Int = 0

    override fun toString(): String = "Feature()"

    companion object {
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          // The adapter returns a new, empty MutableBitmap whatever value it is given.
          override fun toRaw(value: Feature): Bitmap = MutableBitmap()

          // The incoming bits are ignored, so a featureMap read with raw bits such as 0x1 becomes
          // Feature() and is written back empty.
          override fun toRuntime(value: Bitmap): Feature = Feature()
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          // There are no named bits, which matches a Feature that always has a raw value of 0.
          override val values: Map<ULong, EnumEntry> = mapOf()
        }
    }
  }

  /**
   * candidate is required, while sdpMid and sdpmLineIndex are nullable but not optional: read uses
   * getNullable, and write passes both fields on every call, null included.
   */
  class IceCandidateStruct(
    val candidate: String = "",
    val sdpMid: String? = null,
    val sdpmLineIndex: UShort? = null,
  ) : ClusterStruct {
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      /**
       * The isNullable flags match the constructor: only sdpMid and sdpmLineIndex accept null.
       */
      candidate("candidate", 0x0u, "String", Type.String, false, false),
      sdpMid("sdpMid", 0x1u, "String", Type.String, false, true),
      sdpmLineIndex("sdpmLineIndex", 0x2u, "UShort", Type.UShort, false, true);
    }

    /**
     * The descriptor is the companion's structDescriptor, so fields and toStruct stay tied to
     * StructFields.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        // The tags mirror StructFields. An unknown tag also returns null, so a null result alone
        // does not show whether sdpMid was null or the tag was unknown.
        0x0u -> candidate
        0x1u -> sdpMid
        0x2u -> sdpmLineIndex
        else -> null
      }

    override fun equals(other: Any?): Boolean =
      other is IceCandidateStruct && candidate == other.candidate && sdpMid == other.sdpMid && sdpmLineIndex == other.sdpmLineIndex

    /**
     * The hash covers the same three fields that equals compares, which keeps equal structs
     * hashing alike.
     */
    override fun hashCode(): Int = listOf<Any?>(candidate, sdpMid, sdpmLineIndex).hashCode()

    override fun toString(): String =
      "IceCandidateStruct(candidate=$candidate, sdpMid=$sdpMid, sdpmLineIndex=$sdpmLineIndex)"

    companion object Adapter : StructAdapter<IceCandidateStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // candidate is cast to a non-null String, so a map without it throws; a missing sdpMid
          // or sdpmLineIndex becomes null.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            IceCandidateStruct(fields[StructFields.candidate] as String, fields[StructFields.sdpMid] as String?, fields[StructFields.sdpmLineIndex] as UShort?)
        }

      /**
       * The payload is read once, and then each field is fetched by the same tag that write uses.
       */
      override fun read(reader: ClusterPayloadReader): IceCandidateStruct {
        val clusterPayload = reader.readPayload()
        return IceCandidateStruct(
          candidate = clusterPayload.string.get(0x0u, "Candidate"),
          sdpMid = clusterPayload.string.getNullable(0x1u, "SdpMid"),
          sdpmLineIndex = clusterPayload.ushort.getNullable(0x2u, "SdpmLineIndex"),
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: IceCandidateStruct) {
        writer.string.write(0x0u, value.candidate)
        writer.string.write(0x1u, value.sdpMid)
        writer.ushort.write(0x2u, value.sdpmLineIndex)
      }
    }
  }

  /**
   * urls is required, while username, credential and caid are OptionalValue fields that default to
   * absent.
   */
  class IceServerStruct(
    val urls: List<String> = listOf(),
    val username: OptionalValue<String> = OptionalValue.absent(),
    val credential: OptionalValue<String> = OptionalValue.absent(),
    val caid: OptionalValue<UShort> = OptionalValue.absent(),
  ) : ClusterStruct {
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      /**
       * Every isNullable is false; optionality is expressed by the OptionalValue types in the
       * constructor, not by these flags.
       */
      urls("urls", 0x0u, "String", Type.String, true, false),
      username("username", 0x1u, "String", Type.String, false, false),
      credential("credential", 0x2u, "String", Type.String, false, false),
      caid("caid", 0x3u, "UShort", Type.UShort, false, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> urls
        0x1u -> username
        0x2u -> credential
        0x3u -> caid
        else -> null
      }

    override fun equals(other: Any?): Boolean =
      other is IceServerStruct && urls == other.urls && username == other.username && credential == other.credential && caid == other.caid

    override fun hashCode(): Int = listOf<Any?>(urls, username, credential, caid).hashCode()

    override fun toString(): String =
      "IceServerStruct(urls=$urls, username=$username, credential=$credential, caid=$caid)"

    companion object Adapter : StructAdapter<IceServerStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // The optional fields must arrive as OptionalValue instances: a bare String under
          // username fails the cast. The generic arguments are not checked at runtime.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            IceServerStruct(fields[StructFields.urls] as List<String>, fields[StructFields.username] as OptionalValue<String>, fields[StructFields.credential] as OptionalValue<String>, fields[StructFields.caid] as OptionalValue<UShort>)
        }

      /**
       * urls comes through getList, and each optional tag comes through getOptional into an
       * OptionalValue whose isPresent is what write checks later.
       */
      override fun read(reader: ClusterPayloadReader): IceServerStruct {
        val clusterPayload = reader.readPayload()
        return IceServerStruct(
          urls = clusterPayload.string.getList(0x0u, "Urls"),
          username = clusterPayload.string.getOptional(0x1u, "Username"),
          credential = clusterPayload.string.getOptional(0x2u, "Credential"),
          caid = clusterPayload.ushort.getOptional(0x3u, "Caid"),
        )
      }

      /**
       * urls is always written, even when empty, and the optional tags only when present;
       * IceServerStruct(urls = listOf("a")) writes only tag 0x0.
       */
      override fun write(writer: ClusterPayloadWriter, value: IceServerStruct) {
        writer.string.writeList(0x0u, value.urls)
        if (value.username.isPresent) writer.string.write(0x1u, value.username.getOrNull())
        if (value.credential.isPresent) writer.string.write(0x2u, value.credential.getOrNull())
        if (value.caid.isPresent) writer.ushort.write(0x3u, value.caid.getOrNull())
      }
    }
  }

  /**
   * videoStreamId and audioStreamId are OptionalValue<UShort?>, so each has three states: absent,
   * present with null, and present with a value.
   */
  class WebRtcSessionStruct(
    val id: UShort = 0u,
    val peerNodeId: ULong = 0uL,
    val peerEndpointId: UShort = 0u,
    val streamUsage: StreamUsageEnum = StreamUsageEnum.Internal,
    val videoStreamId: OptionalValue<UShort?> = OptionalValue.absent(),
    val audioStreamId: OptionalValue<UShort?> = OptionalValue.absent(),
    val metadataEnabled: Boolean = false,
    val videoStreams: OptionalValue<List<UShort>> = OptionalValue.absent(),
    val audioStreams: OptionalValue<List<UShort>> = OptionalValue.absent(),
    val fabricIndex: UByte = 0u,
  ) : ClusterStruct {
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      id("id", 0x0u, "UShort", Type.UShort, false, false),
      peerNodeId("peerNodeId", 0x1u, "ULong", Type.ULong, false, false),
      peerEndpointId("peerEndpointId", 0x2u, "UShort", Type.UShort, false, false),
      streamUsage("streamUsage", 0x3u, "StreamUsageEnum", Type.Enum, false, false),
      /**
       * isNullable is true here because the value inside the OptionalValue can be null; whether
       * the field is present is tracked separately.
       */
      videoStreamId("videoStreamId", 0x4u, "UShort", Type.UShort, false, true),
      audioStreamId("audioStreamId", 0x5u, "UShort", Type.UShort, false, true),
      metadataEnabled("metadataEnabled", 0x6u, "Boolean", Type.Boolean, false, false),
      /**
       * The two stream lists are optional as a whole, but their elements are non-null UShort.
       */
      videoStreams("videoStreams", 0x7u, "UShort", Type.UShort, true, false),
      audioStreams("audioStreams", 0x8u, "UShort", Type.UShort, true, false),
      /**
       * fabricIndex uses tag 0xfe rather than 0x9; read, write and getFieldValueById all use 0xfe.
       */
      fabricIndex("fabricIndex", 0xfeu, "UByte", Type.UByte, false, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> id
        0x1u -> peerNodeId
        0x2u -> peerEndpointId
        0x3u -> streamUsage
        // The optional fields return their OptionalValue wrapper, not the unwrapped value.
        0x4u -> videoStreamId
        0x5u -> audioStreamId
        0x6u -> metadataEnabled
        0x7u -> videoStreams
        0x8u -> audioStreams
        0xfeu -> fabricIndex
        else -> null
      }

    override fun equals(other: Any?): Boolean =
      other is WebRtcSessionStruct && id == other.id && peerNodeId == other.peerNodeId && peerEndpointId == other.peerEndpointId && streamUsage == other.streamUsage && videoStreamId == other.videoStreamId && audioStreamId == other.audioStreamId && metadataEnabled == other.metadataEnabled && videoStreams == other.videoStreams && audioStreams == other.audioStreams && fabricIndex == other.fabricIndex

    override fun hashCode(): Int = listOf<Any?>(id, peerNodeId, peerEndpointId, streamUsage, videoStreamId, audioStreamId, metadataEnabled, videoStreams, audioStreams, fabricIndex).hashCode()

    override fun toString(): String =
      "WebRtcSessionStruct(id=$id, peerNodeId=$peerNodeId, peerEndpointId=$peerEndpointId, streamUsage=$streamUsage, videoStreamId=$videoStreamId, audioStreamId=$audioStreamId, metadataEnabled=$metadataEnabled, videoStreams=$videoStreams, audioStreams=$audioStreams, fabricIndex=$fabricIndex)"

    companion object Adapter : StructAdapter<WebRtcSessionStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Every non-optional field is cast to a non-null type and throws if it is missing, and
          // every optional field must be supplied as an OptionalValue wrapper.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            WebRtcSessionStruct(fields[StructFields.id] as UShort, fields[StructFields.peerNodeId] as ULong, fields[StructFields.peerEndpointId] as UShort, fields[StructFields.streamUsage] as StreamUsageEnum, fields[StructFields.videoStreamId] as OptionalValue<UShort?>, fields[StructFields.audioStreamId] as OptionalValue<UShort?>, fields[StructFields.metadataEnabled] as Boolean, fields[StructFields.videoStreams] as OptionalValue<List<UShort>>, fields[StructFields.audioStreams] as OptionalValue<List<UShort>>, fields[StructFields.fabricIndex] as UByte)
        }

      /**
       * getOptionalNullable returns an OptionalValue<UShort?>, so a missing tag and an explicit
       * null are kept apart; getOptionalList does the same for the stream lists.
       */
      override fun read(reader: ClusterPayloadReader): WebRtcSessionStruct {
        val clusterPayload = reader.readPayload()
        return WebRtcSessionStruct(
          id = clusterPayload.ushort.get(0x0u, "Id"),
          peerNodeId = clusterPayload.ulong.get(0x1u, "PeerNodeId"),
          peerEndpointId = clusterPayload.ushort.get(0x2u, "PeerEndpointId"),
          streamUsage = clusterPayload.enum(StreamUsageEnum.adapter).get(0x3u, "StreamUsage"),
          videoStreamId = clusterPayload.ushort.getOptionalNullable(0x4u, "VideoStreamId"),
          audioStreamId = clusterPayload.ushort.getOptionalNullable(0x5u, "AudioStreamId"),
          metadataEnabled = clusterPayload.boolean.get(0x6u, "MetadataEnabled"),
          videoStreams = clusterPayload.ushort.getOptionalList(0x7u, "VideoStreams"),
          audioStreams = clusterPayload.ushort.getOptionalList(0x8u, "AudioStreams"),
          fabricIndex = clusterPayload.ubyte.get(0xfeu, "FabricIndex"),
        )
      }

      /**
       * Fields are written in tag order, 0x0 to 0x8 and then 0xfe, and absent optional fields are
       * skipped.
       */
      override fun write(writer: ClusterPayloadWriter, value: WebRtcSessionStruct) {
        writer.ushort.write(0x0u, value.id)
        writer.ulong.write(0x1u, value.peerNodeId)
        writer.ushort.write(0x2u, value.peerEndpointId)
        writer.enum(StreamUsageEnum.adapter).write(0x3u, value.streamUsage)
        // A stream id that is present but null still writes tag 0x4, with getOrNull passing null,
        // whereas an absent one writes nothing.
        if (value.videoStreamId.isPresent) writer.ushort.write(0x4u, value.videoStreamId.getOrNull())
        if (value.audioStreamId.isPresent) writer.ushort.write(0x5u, value.audioStreamId.getOrNull())
        writer.boolean.write(0x6u, value.metadataEnabled)
        if (value.videoStreams.isPresent) writer.ushort.writeList(0x7u, value.videoStreams.getOrNull())
        if (value.audioStreams.isPresent) writer.ushort.writeList(0x8u, value.audioStreams.getOrNull())
        writer.ubyte.write(0xfeu, value.fabricIndex)
      }
    }
  }

  /**
   * Only currentSessions is nullable. The descriptor is
   * WebRtcTransportRequestor.Attribute.structDescriptor, so a generic rebuild goes through
   * WebRtcTransportRequestorAttributeStructDescriptor.
   */
  interface Attributes : ClusterStruct {
    val currentSessions: List<WebRtcSessionStruct>?
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = WebRtcTransportRequestor.Attribute.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        // The tags match the WebRtcTransportRequestor.Attribute entries; any other tag, such as
        // 0xfffa, returns null.
        0x0u -> currentSessions
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        else -> null
      }

    companion object Adapter : StructAdapter<Attributes> {
      /**
       * The cluster-id wrapper is removed first. Tag 0x0 is mapped to WebRtcSessionStruct.Adapter
       * so that the currentSessions elements decode as structs.
       */
      override fun read(reader: ClusterPayloadReader): Attributes {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload(mapOf(0x0u to WebRtcSessionStruct.Adapter))
        // The attribute list is rebuilt from the attributes present with a value.
        val attributeList = mutableListOf<UInt>()
        // getOrNull turns both an absent tag and a present null into null, but 0x0 enters
        // attributeList only when a non-null list was read.
        val currentSessions: List<WebRtcSessionStruct>? = clusterPayload.struct(WebRtcSessionStruct.Adapter) { WebRtcSessionStruct() }.getOptionalNullableList(0x0u, "CurrentSessions").let {
          if (it.isPresent && it.value != null) attributeList.add(0x0u)
          it.getOrNull()
        }
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        // The global attributes are recorded once their reads return. The payload's own
        // attributeList at 0xfffb is never read; only its tag is added. With currentSessions null,
        // the result is [0xfff8, 0xfff9, 0xfffb, 0xfffc, 0xfffd].
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        attributeList.add(0xfffbu)
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        return AttributesImpl(currentSessions, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      /**
       * The cluster-id wrapper written here is what read unwraps.
       */
      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(id)
        // Without strict validation, currentSessions is written even when null. With strict
        // validation, it is written only if attributeList has 0x0, so an instance read with null
        // sessions skips tag 0x0.
        if (!writer.strictOperationValidation || value.attributeList.contains(0x0u)) {
          writer.struct(WebRtcSessionStruct.Adapter).writeList(0x0u, value.currentSessions)
        }
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        // attributeList is written exactly as held, which after read includes 0xfffb itself.
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(Feature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * The default attributeList names all six tags, including 0x0, even though currentSessions
   * defaults to null; a strict writer therefore still writes tag 0x0 for a default instance.
   */
  open class AttributesImpl(
    override val currentSessions: List<WebRtcSessionStruct>? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0x0u,0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    constructor(other: Attributes) : this(other.currentSessions, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    /**
     * copy works like a data-class copy but does not recompute attributeList. When currentSessions
     * changes between null and a list, pass a matching attributeList as well so that strict writes
     * stay consistent.
     */
    fun copy(
      currentSessions: List<WebRtcSessionStruct>? = this.currentSessions,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(currentSessions, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    /**
     * The comparison accepts any Attributes implementation and checks all six fields; hashCode is
     * built from the same six.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Attributes) return false
      if (currentSessions != other.currentSessions) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    override fun hashCode(): Int = listOf<Any?>(currentSessions, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    /**
     * The text starts with the cluster name rather than the class name.
     */
    override fun toString(): String =
      "WebRtcTransportRequestor(currentSessions=$currentSessions, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  /**
   * The requestId pairs the cluster id with command tag 0x0, the same tag as
   * WebRtcTransportRequestor.Command.offer.
   */
  object OfferCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x0u)

    interface OptionalArgs {
      var iceServers: List<IceServerStruct>
      var iceTransportPolicy: String
    }

    /**
     * webRtcSessionId and sdp are always sent, while iceServers and iceTransportPolicy default to
     * absent and are sent only when present.
     */
    class Request(
      val webRtcSessionId: UShort = 0u,
      val sdp: String = "",
      val iceServers: OptionalValue<List<IceServerStruct>> = OptionalValue.absent(),
      val iceTransportPolicy: OptionalValue<String> = OptionalValue.absent(),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        webRtcSessionId("webRtcSessionId", 0x0u, "UShort", Type.UShort, false, false),
        sdp("sdp", 0x1u, "String", Type.String, false, false),
        /**
         * iceServers is a list of IceServerStruct, which is why read maps tag 0x2 to
         * IceServerStruct.Adapter.
         */
        iceServers("iceServers", 0x2u, "IceServerStruct", Type.Struct, true, false),
        iceTransportPolicy("iceTransportPolicy", 0x3u, "String", Type.String, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> webRtcSessionId
          0x1u -> sdp
          0x2u -> iceServers
          0x3u -> iceTransportPolicy
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && webRtcSessionId == other.webRtcSessionId && sdp == other.sdp && iceServers == other.iceServers && iceTransportPolicy == other.iceTransportPolicy

      override fun hashCode(): Int = listOf<Any?>(webRtcSessionId, sdp, iceServers, iceTransportPolicy).hashCode()

      override fun toString(): String =
        "Request(webRtcSessionId=$webRtcSessionId, sdp=$sdp, iceServers=$iceServers, iceTransportPolicy=$iceTransportPolicy)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // The optional arguments must be OptionalValue instances; a missing webRtcSessionId or
            // sdp makes its non-null cast throw.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.webRtcSessionId] as UShort, fields[CommandFields.sdp] as String, fields[CommandFields.iceServers] as OptionalValue<List<IceServerStruct>>, fields[CommandFields.iceTransportPolicy] as OptionalValue<String>)
          }

        /**
         * The requestId wrapper is removed before any field is read, the counterpart of
         * wrapPayload in write.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload(mapOf(0x2u to IceServerStruct.Adapter))
          return Request(
            webRtcSessionId = clusterPayload.ushort.get(0x0u, "WebRtcSessionId"),
            sdp = clusterPayload.string.get(0x1u, "Sdp"),
            iceServers = clusterPayload.struct(IceServerStruct.Adapter) { IceServerStruct() }.getOptionalList(0x2u, "IceServers"),
            iceTransportPolicy = clusterPayload.string.getOptional(0x3u, "IceTransportPolicy"),
          )
        }

        /**
         * The wrapper goes first and the fields follow in tag order; Request(1u, "sdp") writes
         * only tags 0x0 and 0x1.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.ushort.write(0x0u, value.webRtcSessionId)
          writer.string.write(0x1u, value.sdp)
          if (value.iceServers.isPresent) writer.struct(IceServerStruct.Adapter).writeList(0x2u, value.iceServers.getOrNull())
          if (value.iceTransportPolicy.isPresent) writer.string.write(0x3u, value.iceTransportPolicy.getOrNull())
        }
      }
    }
  }

  /**
   * Command tag 0x1. Both fields are required and neither is a struct, so read calls readPayload
   * without nested adapters.
   */
  object AnswerCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x1u)

    class Request(
      val webRtcSessionId: UShort = 0u,
      val sdp: String = "",
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        webRtcSessionId("webRtcSessionId", 0x0u, "UShort", Type.UShort, false, false),
        sdp("sdp", 0x1u, "String", Type.String, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> webRtcSessionId
          0x1u -> sdp
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && webRtcSessionId == other.webRtcSessionId && sdp == other.sdp

      override fun hashCode(): Int = listOf<Any?>(webRtcSessionId, sdp).hashCode()

      override fun toString(): String =
        "Request(webRtcSessionId=$webRtcSessionId, sdp=$sdp)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.webRtcSessionId] as UShort, fields[CommandFields.sdp] as String)
          }

        /**
         * Both fields use get, so neither is read as optional or nullable.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            webRtcSessionId = clusterPayload.ushort.get(0x0u, "WebRtcSessionId"),
            sdp = clusterPayload.string.get(0x1u, "Sdp"),
          )
        }

        /**
         * Both fields are written on every call, after the requestId wrapper.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.ushort.write(0x0u, value.webRtcSessionId)
          writer.string.write(0x1u, value.sdp)
        }
      }
    }
  }

  /**
   * Command tag 0x2 sends a session id together with a list of IceCandidateStruct.
   */
  object IceCandidatesCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x2u)

    class Request(
      val webRtcSessionId: UShort = 0u,
      val iceCandidates: List<IceCandidateStruct> = listOf(),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        webRtcSessionId("webRtcSessionId", 0x0u, "UShort", Type.UShort, false, false),
        iceCandidates("iceCandidates", 0x1u, "IceCandidateStruct", Type.Struct, true, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> webRtcSessionId
          0x1u -> iceCandidates
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && webRtcSessionId == other.webRtcSessionId && iceCandidates == other.iceCandidates

      override fun hashCode(): Int = listOf<Any?>(webRtcSessionId, iceCandidates).hashCode()

      override fun toString(): String =
        "Request(webRtcSessionId=$webRtcSessionId, iceCandidates=$iceCandidates)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.webRtcSessionId] as UShort, fields[CommandFields.iceCandidates] as List<IceCandidateStruct>)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          // Tag 0x1 is mapped to IceCandidateStruct.Adapter so that each list element decodes as a
          // struct.
          val clusterPayload = reader.readPayload(mapOf(0x1u to IceCandidateStruct.Adapter))
          return Request(
            webRtcSessionId = clusterPayload.ushort.get(0x0u, "WebRtcSessionId"),
            iceCandidates = clusterPayload.struct(IceCandidateStruct.Adapter) { IceCandidateStruct() }.getList(0x1u, "IceCandidates"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.ushort.write(0x0u, value.webRtcSessionId)
          // The list is written on every call, so a default Request sends an empty list under 0x1
          // instead of leaving the tag out.
          writer.struct(IceCandidateStruct.Adapter).writeList(0x1u, value.iceCandidates)
        }
      }
    }
  }

  /**
   * Command tag 0x3 ends a session with a WebRtcEndReasonEnum reason.
   */
  object EndCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x3u)

    /**
     * Both fields have defaults (session 0 and IceFailed), so callers must set them explicitly to
     * describe a real end.
     */
    class Request(
      val webRtcSessionId: UShort = 0u,
      val reason: WebRtcEndReasonEnum = WebRtcEndReasonEnum.IceFailed,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        webRtcSessionId("webRtcSessionId", 0x0u, "UShort", Type.UShort, false, false),
        reason("reason", 0x1u, "WebRtcEndReasonEnum", Type.Enum, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> webRtcSessionId
          0x1u -> reason
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && webRtcSessionId == other.webRtcSessionId && reason == other.reason

      override fun hashCode(): Int = listOf<Any?>(webRtcSessionId, reason).hashCode()

      override fun toString(): String =
        "Request(webRtcSessionId=$webRtcSessionId, reason=$reason)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.webRtcSessionId] as UShort, fields[CommandFields.reason] as WebRtcEndReasonEnum)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            webRtcSessionId = clusterPayload.ushort.get(0x0u, "WebRtcSessionId"),
            reason = clusterPayload.enum(WebRtcEndReasonEnum.adapter).get(0x1u, "Reason"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.ushort.write(0x0u, value.webRtcSessionId)
          // The reason is written after the session id, in tag order, under the requestId wrapper
          // written first.
          writer.enum(WebRtcEndReasonEnum.adapter).write(0x1u, value.reason)
        }
      }
    }
  }
}
