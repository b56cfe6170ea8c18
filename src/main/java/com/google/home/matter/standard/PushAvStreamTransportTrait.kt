/*
 * Defines the wire data model of the PushAvStreamTransport cluster (0x555): enums, the Feature
 * bitmap, nested option structs, the attribute snapshot, the payloads of six commands and the
 * payloads of two events. Each struct has three parts: a StructFields table of tags and types, a
 * structDescriptor that rebuilds the struct from a generic field map, and a companion Adapter that
 * reads and writes it field by field. A nested struct is decoded in two steps: its child adapter
 * is first passed to readPayload under its tag, then decoded with clusterPayload.struct. Command,
 * attribute and event adapters wrap or unwrap the payload with their scoped id before any field is
 * read or written.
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

/** Data model of the Matter cluster PushAvStreamTransport (0x0555): ids and tags are those of the Matter specification. */
@OptIn(HomeExperimentalGenericApi::class)
object PushAvStreamTransportTrait {
  /**
   * Every ScopedCommandId and ScopedEventId below is built from this id, and the Attributes
   * adapter uses it to wrap and unwrap payloads, so changing it moves every command and event
   * together.
   */
  val id: ClusterId = ClusterId(0x555u, "PushAvStreamTransport")

  /**
   * Every enum in this object follows the same pattern: a ULong wire value, a traitId derived from
   * the cluster id, a fixed typeName, and an UnknownValue entry set to the largest ULong beside
   * the defined values.
   */
  enum class CMAFInterfaceEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x555u).traitId,
    override val typeName: String = "CMAFInterfaceEnum",
  ) : ClusterEnum {
    Interface1(0x0UL),
    Interface2Dash(0x1UL),
    Interface2Hls(0x2UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "CMAFInterfaceEnum"
        // toEnumDescriptor builds its map from the same entries list that the adapter below uses,
        // so the descriptor and the codec cover the same set, UnknownValue included.
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * Built from values(), so adding an entry to the enum is enough for the adapter to handle
       * it; no separate table needs updating.
       */
      val adapter: EnumAdapter<CMAFInterfaceEnum> = EnumAdapter(values())
    }
  }

  /**
   * Cmaf is the only defined value. It is the default container type in ContainerOptionsStruct and
   * in SupportedFormatStruct.
   */
  enum class ContainerFormatEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x555u).traitId,
    override val typeName: String = "ContainerFormatEnum",
  ) : ClusterEnum {
    Cmaf(0x0UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "ContainerFormatEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      val adapter: EnumAdapter<ContainerFormatEnum> = EnumAdapter(values())
    }
  }

  /**
   * CmafIngest is the only defined value and the default ingest method of TransportOptionsStruct
   * and SupportedFormatStruct.
   */
  enum class IngestMethodsEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x555u).traitId,
    override val typeName: String = "IngestMethodsEnum",
  ) : ClusterEnum {
    CmafIngest(0x0UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "IngestMethodsEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      val adapter: EnumAdapter<IngestMethodsEnum> = EnumAdapter(values())
    }
  }

  /**
   * Internal, with value 0x0, is the default streamUsage of TransportOptionsStruct.
   */
  enum class StreamUsageEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x555u).traitId,
    override val typeName: String = "StreamUsageEnum",
  ) : ClusterEnum {
    Internal(0x0UL),
    Recording(0x1UL),
    Analysis(0x2UL),
    LiveView(0x3UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "StreamUsageEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      val adapter: EnumAdapter<StreamUsageEnum> = EnumAdapter(values())
    }
  }

  /**
   * Active is the default status in TransportConfigurationStruct and in
   * SetTransportStatusCommand.Request.
   */
  enum class TransportStatusEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x555u).traitId,
    override val typeName: String = "TransportStatusEnum",
  ) : ClusterEnum {
    Active(0x0UL),
    Inactive(0x1UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "TransportStatusEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      val adapter: EnumAdapter<TransportStatusEnum> = EnumAdapter(values())
    }
  }

  /**
   * Command is the default triggerType of TransportTriggerOptionsStruct. The enum also types the
   * nullable triggerType of the PushTransportBegin event.
   */
  enum class TransportTriggerTypeEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x555u).traitId,
    override val typeName: String = "TransportTriggerTypeEnum",
  ) : ClusterEnum {
    Command(0x0UL),
    Motion(0x1UL),
    Continuous(0x2UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "TransportTriggerTypeEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      val adapter: EnumAdapter<TransportTriggerTypeEnum> = EnumAdapter(values())
    }
  }

  /**
   * Used by ManuallyTriggerTransportCommand.Request, where UserInitiated is the default, and by
   * the nullable activationReason of PushTransportBegin.
   */
  enum class TriggerActivationReasonEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x555u).traitId,
    override val typeName: String = "TriggerActivationReasonEnum",
  ) : ClusterEnum {
    UserInitiated(0x0UL),
    Automation(0x1UL),
    Emergency(0x2UL),
    DoorbellPressed(0x3UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "TriggerActivationReasonEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      val adapter: EnumAdapter<TriggerActivationReasonEnum> = EnumAdapter(values())
    }
  }

  /**
   * Each flag owns one bit of the raw featureMap: perZoneSensitivity is 0x1 and metadata is 0x2.
   * So Feature(true, true) gives raw 0x3, and raw 0x2 reads back as Feature(false, true). This is
   * a data class, unlike the structs below, so equals, hashCode and copy come from the compiler.
   */
  data class Feature(
    val perZoneSensitivity: Boolean = false,
    val metadata: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x555u).traitId, "Feature") {
    /**
     * Goes through the adapter's Bitmap, so toRaw and toRuntime share one bit layout and cannot
     * drift apart.
     */
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          override fun toRaw(value: Feature): Bitmap =
            MutableBitmap().apply {
              set(0x1uL, value.perZoneSensitivity)
              set(0x2uL, value.metadata)
            }

          // Reads only bits 0x1 and 0x2, so any other raw bits are dropped. Raw 0x7 becomes
          // Feature(true, true), and that writes back as 0x3.
          override fun toRuntime(value: Bitmap): Feature =
            Feature(value.get(0x1uL), value.get(0x2uL))
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          // The keys equal the masks the adapter sets and reads. Adding a feature means updating
          // the constructor, both adapter methods and this map together.
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x1uL to EnumEntry("PerZoneSensitivity"), 0x2uL to EnumEntry("Metadata"))
        }
    }
  }

  /**
   * Element type of TransportOptionsStruct.audioStreams. read uses get rather than getOptional for
   * both tags, so each element must carry 0x0 and 0x1.
   */
  class AudioStreamStruct(
    val audioStreamName: String = "",
    val audioStreamId: UShort = 0u,
  ) : ClusterStruct {
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      audioStreamName("audioStreamName", 0x0u, "String", Type.String, false, false),
      audioStreamId("audioStreamId", 0x1u, "UShort", Type.UShort, false, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * Generic access by tag for descriptor-driven code; a tag outside StructFields, such as 0x2,
     * gives null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> audioStreamName
        0x1u -> audioStreamId
        else -> null
      }

    /**
     * Written by hand because this is not a data class. equals and hashCode cover the same two
     * fields, so equal structs hash alike.
     */
    override fun equals(other: Any?): Boolean =
      other is AudioStreamStruct && audioStreamName == other.audioStreamName && audioStreamId == other.audioStreamId

    override fun hashCode(): Int = listOf<Any?>(audioStreamName, audioStreamId).hashCode()

    override fun toString(): String =
      "AudioStreamStruct(audioStreamName=$audioStreamName, audioStreamId=$audioStreamId)"

    companion object Adapter : StructAdapter<AudioStreamStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Both casts are to non-null types, so a field map lacking either entry makes the cast
          // throw instead of falling back to the constructor defaults.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            AudioStreamStruct(fields[StructFields.audioStreamName] as String, fields[StructFields.audioStreamId] as UShort)
        }

      /**
       * readPayload gets no child adapters because neither field is a struct; the string arguments
       * to get only name the field.
       */
      override fun read(reader: ClusterPayloadReader): AudioStreamStruct {
        val clusterPayload = reader.readPayload()
        return AudioStreamStruct(
          audioStreamName = clusterPayload.string.get(0x0u, "AudioStreamName"),
          audioStreamId = clusterPayload.ushort.get(0x1u, "AudioStreamId"),
        )
      }

      /**
       * Writes tag 0x0 and then 0x1, the same tags read expects.
       */
      override fun write(writer: ClusterPayloadWriter, value: AudioStreamStruct) {
        writer.string.write(0x0u, value.audioStreamName)
        writer.ushort.write(0x1u, value.audioStreamId)
      }
    }
  }

  /**
   * Three required fields and three OptionalValue fields. An optional field is written only when
   * present, and read uses getOptional for it, so a missing tag is accepted on the way in.
   */
  class CmafContainerOptionsStruct(
    val cmafInterface: CMAFInterfaceEnum = CMAFInterfaceEnum.Interface1,
    val segmentDuration: UShort = 0u,
    val chunkDuration: UShort = 0u,
    val sessionGroup: OptionalValue<UByte> = OptionalValue.absent(),
    val trackName: OptionalValue<String> = OptionalValue.absent(),
    val metadataEnabled: OptionalValue<Boolean> = OptionalValue.absent(),
  ) : ClusterStruct {
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      cmafInterface("cmafInterface", 0x0u, "CMAFInterfaceEnum", Type.Enum, false, false),
      segmentDuration("segmentDuration", 0x1u, "UShort", Type.UShort, false, false),
      chunkDuration("chunkDuration", 0x2u, "UShort", Type.UShort, false, false),
      sessionGroup("sessionGroup", 0x3u, "UByte", Type.UByte, false, false),
      trackName("trackName", 0x4u, "String", Type.String, false, false),
      /**
       * metadataEnabled is at tag 0x7, not 0x5. The same tag appears in getFieldValueById, read
       * and write, and all four places must change together.
       */
      metadataEnabled("metadataEnabled", 0x7u, "Boolean", Type.Boolean, false, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * The optional fields are returned as their OptionalValue wrappers, not their contents, so a
     * caller must still check isPresent.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> cmafInterface
        0x1u -> segmentDuration
        0x2u -> chunkDuration
        0x3u -> sessionGroup
        0x4u -> trackName
        0x7u -> metadataEnabled
        else -> null
      }

    override fun equals(other: Any?): Boolean =
      other is CmafContainerOptionsStruct && cmafInterface == other.cmafInterface && segmentDuration == other.segmentDuration && chunkDuration == other.chunkDuration && sessionGroup == other.sessionGroup && trackName == other.trackName && metadataEnabled == other.metadataEnabled

    override fun hashCode(): Int = listOf<Any?>(cmafInterface, segmentDuration, chunkDuration, sessionGroup, trackName, metadataEnabled).hashCode()

    override fun toString(): String =
      "CmafContainerOptionsStruct(cmafInterface=$cmafInterface, segmentDuration=$segmentDuration, chunkDuration=$chunkDuration, sessionGroup=$sessionGroup, trackName=$trackName, metadataEnabled=$metadataEnabled)"

    companion object Adapter : StructAdapter<CmafContainerOptionsStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // The optional fields are cast to OptionalValue, so the map must hold wrappers such as
          // OptionalValue.absent(), not raw values or null. The casts are unchecked for the
          // element type.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            CmafContainerOptionsStruct(fields[StructFields.cmafInterface] as CMAFInterfaceEnum, fields[StructFields.segmentDuration] as UShort, fields[StructFields.chunkDuration] as UShort, fields[StructFields.sessionGroup] as OptionalValue<UByte>, fields[StructFields.trackName] as OptionalValue<String>, fields[StructFields.metadataEnabled] as OptionalValue<Boolean>)
        }

      /**
       * cmafInterface is decoded through CMAFInterfaceEnum.adapter, and the three optional tags
       * 0x3, 0x4 and 0x7 may be missing from the payload.
       */
      override fun read(reader: ClusterPayloadReader): CmafContainerOptionsStruct {
        val clusterPayload = reader.readPayload()
        return CmafContainerOptionsStruct(
          cmafInterface = clusterPayload.enum(CMAFInterfaceEnum.adapter).get(0x0u, "CmafInterface"),
          segmentDuration = clusterPayload.ushort.get(0x1u, "SegmentDuration"),
          chunkDuration = clusterPayload.ushort.get(0x2u, "ChunkDuration"),
          sessionGroup = clusterPayload.ubyte.getOptional(0x3u, "SessionGroup"),
          trackName = clusterPayload.string.getOptional(0x4u, "TrackName"),
          metadataEnabled = clusterPayload.boolean.getOptional(0x7u, "MetadataEnabled"),
        )
      }

      /**
       * Each optional field is written only when isPresent, so getOrNull is called only on present
       * wrappers here. Required fields go first in tag order.
       */
      override fun write(writer: ClusterPayloadWriter, value: CmafContainerOptionsStruct) {
        writer.enum(CMAFInterfaceEnum.adapter).write(0x0u, value.cmafInterface)
        writer.ushort.write(0x1u, value.segmentDuration)
        writer.ushort.write(0x2u, value.chunkDuration)
        if (value.sessionGroup.isPresent) writer.ubyte.write(0x3u, value.sessionGroup.getOrNull())
        if (value.trackName.isPresent) writer.string.write(0x4u, value.trackName.getOrNull())
        if (value.metadataEnabled.isPresent) writer.boolean.write(0x7u, value.metadataEnabled.getOrNull())
      }
    }
  }

  /**
   * Nests one CmafContainerOptionsStruct under tag 0x1. The default instance pairs Cmaf with a
   * CmafContainerOptionsStruct of all defaults.
   */
  class ContainerOptionsStruct(
    val containerType: ContainerFormatEnum = ContainerFormatEnum.Cmaf,
    val cmafContainerOptions: CmafContainerOptionsStruct = CmafContainerOptionsStruct(),
  ) : ClusterStruct {
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      containerType("containerType", 0x0u, "ContainerFormatEnum", Type.Enum, false, false),
      cmafContainerOptions("cmafContainerOptions", 0x1u, "CmafContainerOptionsStruct", Type.Struct, false, false);
    }

    /**
     * All struct classes here return their companion's structDescriptor, so every instance of a
     * type shares one descriptor.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> containerType
        0x1u -> cmafContainerOptions
        else -> null
      }

    override fun equals(other: Any?): Boolean =
      other is ContainerOptionsStruct && containerType == other.containerType && cmafContainerOptions == other.cmafContainerOptions

    override fun hashCode(): Int = listOf<Any?>(containerType, cmafContainerOptions).hashCode()

    override fun toString(): String =
      "ContainerOptionsStruct(containerType=$containerType, cmafContainerOptions=$cmafContainerOptions)"

    companion object Adapter : StructAdapter<ContainerOptionsStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Both entries must be present and of the exact types; unlike the optional fields
          // elsewhere, nothing here tolerates a missing key.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            ContainerOptionsStruct(fields[StructFields.containerType] as ContainerFormatEnum, fields[StructFields.cmafContainerOptions] as CmafContainerOptionsStruct)
        }

      override fun read(reader: ClusterPayloadReader): ContainerOptionsStruct {
        // CmafContainerOptionsStruct.Adapter is registered under 0x1, the same tag that
        // clusterPayload.struct reads below. The lambda gives the accessor a default
        // CmafContainerOptionsStruct.
        val clusterPayload = reader.readPayload(mapOf(0x1u to CmafContainerOptionsStruct.Adapter))
        return ContainerOptionsStruct(
          containerType = clusterPayload.enum(ContainerFormatEnum.adapter).get(0x0u, "ContainerType"),
          cmafContainerOptions = clusterPayload.struct(CmafContainerOptionsStruct.Adapter) { CmafContainerOptionsStruct() }.get(0x1u, "CmafContainerOptions"),
        )
      }

      /**
       * The enum goes through ContainerFormatEnum.adapter and the child struct through its own
       * Adapter, which writes the nested tags 0x0 to 0x7.
       */
      override fun write(writer: ClusterPayloadWriter, value: ContainerOptionsStruct) {
        writer.enum(ContainerFormatEnum.adapter).write(0x0u, value.containerType)
        writer.struct(CmafContainerOptionsStruct.Adapter).write(0x1u, value.cmafContainerOptions)
      }
    }
  }

  /**
   * Used as an element of the currentConnections attribute, as the AllocatePushTransport response
   * payload and as an element of FindTransport responses. fabricIndex has tag 0xfe, apart from the
   * run 0x0 to 0x2.
   */
  class TransportConfigurationStruct(
    val connectionId: UShort = 0u,
    val transportStatus: TransportStatusEnum = TransportStatusEnum.Active,
    val transportOptions: OptionalValue<TransportOptionsStruct> = OptionalValue.absent(),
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
      connectionId("connectionId", 0x0u, "UShort", Type.UShort, false, false),
      transportStatus("transportStatus", 0x1u, "TransportStatusEnum", Type.Enum, false, false),
      transportOptions("transportOptions", 0x2u, "TransportOptionsStruct", Type.Struct, false, false),
      /**
       * The 0xfe tag must be matched in getFieldValueById, read and write; a plain next number
       * such as 0x3 would not line up with those.
       */
      fabricIndex("fabricIndex", 0xfeu, "UByte", Type.UByte, false, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> connectionId
        0x1u -> transportStatus
        0x2u -> transportOptions
        0xfeu -> fabricIndex
        else -> null
      }

    override fun equals(other: Any?): Boolean =
      other is TransportConfigurationStruct && connectionId == other.connectionId && transportStatus == other.transportStatus && transportOptions == other.transportOptions && fabricIndex == other.fabricIndex

    override fun hashCode(): Int = listOf<Any?>(connectionId, transportStatus, transportOptions, fabricIndex).hashCode()

    override fun toString(): String =
      "TransportConfigurationStruct(connectionId=$connectionId, transportStatus=$transportStatus, transportOptions=$transportOptions, fabricIndex=$fabricIndex)"

    companion object Adapter : StructAdapter<TransportConfigurationStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // transportOptions is cast to an OptionalValue wrapper, so the map must hold
          // OptionalValue.absent() rather than null when there are no options.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            TransportConfigurationStruct(fields[StructFields.connectionId] as UShort, fields[StructFields.transportStatus] as TransportStatusEnum, fields[StructFields.transportOptions] as OptionalValue<TransportOptionsStruct>, fields[StructFields.fabricIndex] as UByte)
        }

      override fun read(reader: ClusterPayloadReader): TransportConfigurationStruct {
        // Only TransportOptionsStruct.Adapter is registered, under 0x2, because the other three
        // fields are scalars or enums.
        val clusterPayload = reader.readPayload(mapOf(0x2u to TransportOptionsStruct.Adapter))
        return TransportConfigurationStruct(
          connectionId = clusterPayload.ushort.get(0x0u, "ConnectionId"),
          transportStatus = clusterPayload.enum(TransportStatusEnum.adapter).get(0x1u, "TransportStatus"),
          transportOptions = clusterPayload.struct(TransportOptionsStruct.Adapter) { TransportOptionsStruct() }.getOptional(0x2u, "TransportOptions"),
          fabricIndex = clusterPayload.ubyte.get(0xfeu, "FabricIndex"),
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: TransportConfigurationStruct) {
        writer.ushort.write(0x0u, value.connectionId)
        writer.enum(TransportStatusEnum.adapter).write(0x1u, value.transportStatus)
        // Options are skipped when absent, so such a configuration carries only tags 0x0, 0x1 and
        // 0xfe.
        if (value.transportOptions.isPresent) writer.struct(TransportOptionsStruct.Adapter).write(0x2u, value.transportOptions.getOrNull())
        writer.ubyte.write(0xfeu, value.fabricIndex)
      }
    }
  }

  /**
   * Four required durations, used as TransportTriggerOptionsStruct.motionTimeControl and as the
   * optional timeControl of ManuallyTriggerTransport. maxDuration is a UInt while the other three
   * are UShort.
   */
  class TransportMotionTriggerTimeControlStruct(
    val initialDuration: UShort = 0u,
    val augmentationDuration: UShort = 0u,
    val maxDuration: UInt = 0u,
    val blindDuration: UShort = 0u,
  ) : ClusterStruct {
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      initialDuration("initialDuration", 0x0u, "UShort", Type.UShort, false, false),
      augmentationDuration("augmentationDuration", 0x1u, "UShort", Type.UShort, false, false),
      /**
       * Type.UInt here must match the uint accessor used for tag 0x2 in read and write; the other
       * fields use ushort.
       */
      maxDuration("maxDuration", 0x2u, "UInt", Type.UInt, false, false),
      blindDuration("blindDuration", 0x3u, "UShort", Type.UShort, false, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> initialDuration
        0x1u -> augmentationDuration
        0x2u -> maxDuration
        0x3u -> blindDuration
        else -> null
      }

    override fun equals(other: Any?): Boolean =
      other is TransportMotionTriggerTimeControlStruct && initialDuration == other.initialDuration && augmentationDuration == other.augmentationDuration && maxDuration == other.maxDuration && blindDuration == other.blindDuration

    override fun hashCode(): Int = listOf<Any?>(initialDuration, augmentationDuration, maxDuration, blindDuration).hashCode()

    override fun toString(): String =
      "TransportMotionTriggerTimeControlStruct(initialDuration=$initialDuration, augmentationDuration=$augmentationDuration, maxDuration=$maxDuration, blindDuration=$blindDuration)"

    companion object Adapter : StructAdapter<TransportMotionTriggerTimeControlStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // All four casts are non-null, so a partial map throws rather than taking the 0u
          // defaults.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            TransportMotionTriggerTimeControlStruct(fields[StructFields.initialDuration] as UShort, fields[StructFields.augmentationDuration] as UShort, fields[StructFields.maxDuration] as UInt, fields[StructFields.blindDuration] as UShort)
        }

      override fun read(reader: ClusterPayloadReader): TransportMotionTriggerTimeControlStruct {
        val clusterPayload = reader.readPayload()
        return TransportMotionTriggerTimeControlStruct(
          initialDuration = clusterPayload.ushort.get(0x0u, "InitialDuration"),
          augmentationDuration = clusterPayload.ushort.get(0x1u, "AugmentationDuration"),
          maxDuration = clusterPayload.uint.get(0x2u, "MaxDuration"),
          blindDuration = clusterPayload.ushort.get(0x3u, "BlindDuration"),
        )
      }

      /**
       * Tag order 0x0 to 0x3, each field required, with maxDuration written through the uint
       * writer.
       */
      override fun write(writer: ClusterPayloadWriter, value: TransportMotionTriggerTimeControlStruct) {
        writer.ushort.write(0x0u, value.initialDuration)
        writer.ushort.write(0x1u, value.augmentationDuration)
        writer.uint.write(0x2u, value.maxDuration)
        writer.ushort.write(0x3u, value.blindDuration)
      }
    }
  }

  /**
   * The core request payload of AllocatePushTransport and ModifyPushTransport, and optionally part
   * of a TransportConfigurationStruct. It nests TransportTriggerOptionsStruct at 0x5 and
   * ContainerOptionsStruct at 0x7, and optional lists of VideoStreamStruct at 0x9 and
   * AudioStreamStruct at 0xa. videoStreamId and audioStreamId are OptionalValue of a nullable
   * UShort, which gives three states: absent, present null, and present with a value.
   */
  class TransportOptionsStruct(
    val streamUsage: StreamUsageEnum = StreamUsageEnum.Internal,
    val videoStreamId: OptionalValue<UShort?> = OptionalValue.absent(),
    val audioStreamId: OptionalValue<UShort?> = OptionalValue.absent(),
    val tlsEndpointId: UShort = 0u,
    val url: String = "",
    val triggerOptions: TransportTriggerOptionsStruct = TransportTriggerOptionsStruct(),
    val ingestMethod: IngestMethodsEnum = IngestMethodsEnum.CmafIngest,
    val containerOptions: ContainerOptionsStruct = ContainerOptionsStruct(),
    val expiryTime: OptionalValue<UInt> = OptionalValue.absent(),
    val videoStreams: OptionalValue<List<VideoStreamStruct>> = OptionalValue.absent(),
    val audioStreams: OptionalValue<List<AudioStreamStruct>> = OptionalValue.absent(),
  ) : ClusterStruct {
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      streamUsage("streamUsage", 0x0u, "StreamUsageEnum", Type.Enum, false, false),
      /**
       * isNullable is true for these two ids, matching OptionalValue<UShort?>; the other optional
       * fields in this struct are not nullable.
       */
      videoStreamId("videoStreamId", 0x1u, "UShort", Type.UShort, false, true),
      audioStreamId("audioStreamId", 0x2u, "UShort", Type.UShort, false, true),
      tlsEndpointId("tlsEndpointId", 0x3u, "UShort", Type.UShort, false, false),
      url("url", 0x4u, "String", Type.String, false, false),
      triggerOptions("triggerOptions", 0x5u, "TransportTriggerOptionsStruct", Type.Struct, false, false),
      ingestMethod("ingestMethod", 0x6u, "IngestMethodsEnum", Type.Enum, false, false),
      containerOptions("containerOptions", 0x7u, "ContainerOptionsStruct", Type.Struct, false, false),
      expiryTime("expiryTime", 0x8u, "UInt", Type.UInt, false, false),
      /**
       * isList is true for the two stream fields, and typeName names the element struct, not the
       * list.
       */
      videoStreams("videoStreams", 0x9u, "VideoStreamStruct", Type.Struct, true, false),
      audioStreams("audioStreams", 0xau, "AudioStreamStruct", Type.Struct, true, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> streamUsage
        0x1u -> videoStreamId
        0x2u -> audioStreamId
        0x3u -> tlsEndpointId
        0x4u -> url
        0x5u -> triggerOptions
        0x6u -> ingestMethod
        0x7u -> containerOptions
        0x8u -> expiryTime
        0x9u -> videoStreams
        0xau -> audioStreams
        else -> null
      }

    /**
     * OptionalValue fields are compared as wrappers, so an absent videoStreamId and a present null
     * one are not equal when their wrappers differ.
     */
    override fun equals(other: Any?): Boolean =
      other is TransportOptionsStruct && streamUsage == other.streamUsage && videoStreamId == other.videoStreamId && audioStreamId == other.audioStreamId && tlsEndpointId == other.tlsEndpointId && url == other.url && triggerOptions == other.triggerOptions && ingestMethod == other.ingestMethod && containerOptions == other.containerOptions && expiryTime == other.expiryTime && videoStreams == other.videoStreams && audioStreams == other.audioStreams

    override fun hashCode(): Int = listOf<Any?>(streamUsage, videoStreamId, audioStreamId, tlsEndpointId, url, triggerOptions, ingestMethod, containerOptions, expiryTime, videoStreams, audioStreams).hashCode()

    override fun toString(): String =
      "TransportOptionsStruct(streamUsage=$streamUsage, videoStreamId=$videoStreamId, audioStreamId=$audioStreamId, tlsEndpointId=$tlsEndpointId, url=$url, triggerOptions=$triggerOptions, ingestMethod=$ingestMethod, containerOptions=$containerOptions, expiryTime=$expiryTime, videoStreams=$videoStreams, audioStreams=$audioStreams)"

    companion object Adapter : StructAdapter<TransportOptionsStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // The three-state ids are cast to OptionalValue<UShort?>, and the map must supply a
          // wrapper for every optional key; the nested structs must be full objects, not field
          // maps.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            TransportOptionsStruct(fields[StructFields.streamUsage] as StreamUsageEnum, fields[StructFields.videoStreamId] as OptionalValue<UShort?>, fields[StructFields.audioStreamId] as OptionalValue<UShort?>, fields[StructFields.tlsEndpointId] as UShort, fields[StructFields.url] as String, fields[StructFields.triggerOptions] as TransportTriggerOptionsStruct, fields[StructFields.ingestMethod] as IngestMethodsEnum, fields[StructFields.containerOptions] as ContainerOptionsStruct, fields[StructFields.expiryTime] as OptionalValue<UInt>, fields[StructFields.videoStreams] as OptionalValue<List<VideoStreamStruct>>, fields[StructFields.audioStreams] as OptionalValue<List<AudioStreamStruct>>)
        }

      override fun read(reader: ClusterPayloadReader): TransportOptionsStruct {
        // Registers all four struct-valued tags, mirroring the four clusterPayload.struct calls
        // below; each child adapter then handles its own deeper nesting, such as
        // ContainerOptionsStruct reaching CmafContainerOptionsStruct.
        val clusterPayload = reader.readPayload(mapOf(0x5u to TransportTriggerOptionsStruct.Adapter, 0x7u to ContainerOptionsStruct.Adapter, 0x9u to VideoStreamStruct.Adapter, 0xau to AudioStreamStruct.Adapter))
        return TransportOptionsStruct(
          streamUsage = clusterPayload.enum(StreamUsageEnum.adapter).get(0x0u, "StreamUsage"),
          videoStreamId = clusterPayload.ushort.getOptionalNullable(0x1u, "VideoStreamId"),
          audioStreamId = clusterPayload.ushort.getOptionalNullable(0x2u, "AudioStreamId"),
          tlsEndpointId = clusterPayload.ushort.get(0x3u, "TlsEndpointId"),
          url = clusterPayload.string.get(0x4u, "Url"),
          triggerOptions = clusterPayload.struct(TransportTriggerOptionsStruct.Adapter) { TransportTriggerOptionsStruct() }.get(0x5u, "TriggerOptions"),
          ingestMethod = clusterPayload.enum(IngestMethodsEnum.adapter).get(0x6u, "IngestMethod"),
          containerOptions = clusterPayload.struct(ContainerOptionsStruct.Adapter) { ContainerOptionsStruct() }.get(0x7u, "ContainerOptions"),
          expiryTime = clusterPayload.uint.getOptional(0x8u, "ExpiryTime"),
          videoStreams = clusterPayload.struct(VideoStreamStruct.Adapter) { VideoStreamStruct() }.getOptionalList(0x9u, "VideoStreams"),
          audioStreams = clusterPayload.struct(AudioStreamStruct.Adapter) { AudioStreamStruct() }.getOptionalList(0xau, "AudioStreams"),
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: TransportOptionsStruct) {
        writer.enum(StreamUsageEnum.adapter).write(0x0u, value.streamUsage)
        // For a present null id, getOrNull yields null and that null is passed to write. For an
        // absent id nothing is written, so the null and absent states stay apart on the wire.
        if (value.videoStreamId.isPresent) writer.ushort.write(0x1u, value.videoStreamId.getOrNull())
        if (value.audioStreamId.isPresent) writer.ushort.write(0x2u, value.audioStreamId.getOrNull())
        writer.ushort.write(0x3u, value.tlsEndpointId)
        writer.string.write(0x4u, value.url)
        // triggerOptions and containerOptions are required and always written through their own
        // adapters, which write their nested fields in turn.
        writer.struct(TransportTriggerOptionsStruct.Adapter).write(0x5u, value.triggerOptions)
        writer.enum(IngestMethodsEnum.adapter).write(0x6u, value.ingestMethod)
        writer.struct(ContainerOptionsStruct.Adapter).write(0x7u, value.containerOptions)
        if (value.expiryTime.isPresent) writer.uint.write(0x8u, value.expiryTime.getOrNull())
        // The lists are written only when present; a present empty list still goes to writeList.
        if (value.videoStreams.isPresent) writer.struct(VideoStreamStruct.Adapter).writeList(0x9u, value.videoStreams.getOrNull())
        if (value.audioStreams.isPresent) writer.struct(AudioStreamStruct.Adapter).writeList(0xau, value.audioStreams.getOrNull())
      }
    }
  }

  /**
   * motionZones and motionSensitivity are plain nullable fields, not OptionalValue. They are
   * always handed to the writer, null included, and are read with getNullableList and getNullable,
   * so there is no absent state.
   */
  class TransportTriggerOptionsStruct(
    val triggerType: TransportTriggerTypeEnum = TransportTriggerTypeEnum.Command,
    val motionZones: List<TransportZoneOptionsStruct>? = null,
    val motionSensitivity: UByte? = null,
    val motionTimeControl: TransportMotionTriggerTimeControlStruct = TransportMotionTriggerTimeControlStruct(),
    val maxPreRollLen: UShort = 0u,
  ) : ClusterStruct {
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      triggerType("triggerType", 0x0u, "TransportTriggerTypeEnum", Type.Enum, false, false),
      /**
       * The only field here that is both a list and nullable. typeName names
       * TransportZoneOptionsStruct, the element type.
       */
      motionZones("motionZones", 0x1u, "TransportZoneOptionsStruct", Type.Struct, true, true),
      motionSensitivity("motionSensitivity", 0x2u, "UByte", Type.UByte, false, true),
      motionTimeControl("motionTimeControl", 0x3u, "TransportMotionTriggerTimeControlStruct", Type.Struct, false, false),
      maxPreRollLen("maxPreRollLen", 0x4u, "UShort", Type.UShort, false, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> triggerType
        0x1u -> motionZones
        0x2u -> motionSensitivity
        0x3u -> motionTimeControl
        0x4u -> maxPreRollLen
        else -> null
      }

    override fun equals(other: Any?): Boolean =
      other is TransportTriggerOptionsStruct && triggerType == other.triggerType && motionZones == other.motionZones && motionSensitivity == other.motionSensitivity && motionTimeControl == other.motionTimeControl && maxPreRollLen == other.maxPreRollLen

    override fun hashCode(): Int = listOf<Any?>(triggerType, motionZones, motionSensitivity, motionTimeControl, maxPreRollLen).hashCode()

    override fun toString(): String =
      "TransportTriggerOptionsStruct(triggerType=$triggerType, motionZones=$motionZones, motionSensitivity=$motionSensitivity, motionTimeControl=$motionTimeControl, maxPreRollLen=$maxPreRollLen)"

    companion object Adapter : StructAdapter<TransportTriggerOptionsStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            TransportTriggerOptionsStruct(fields[StructFields.triggerType] as TransportTriggerTypeEnum, fields[StructFields.motionZones] as List<TransportZoneOptionsStruct>?, fields[StructFields.motionSensitivity] as UByte?, fields[StructFields.motionTimeControl] as TransportMotionTriggerTimeControlStruct, fields[StructFields.maxPreRollLen] as UShort)
        }

      override fun read(reader: ClusterPayloadReader): TransportTriggerOptionsStruct {
        // Two child adapters are registered: zones under 0x1 and the time control under 0x3.
        val clusterPayload = reader.readPayload(mapOf(0x1u to TransportZoneOptionsStruct.Adapter, 0x3u to TransportMotionTriggerTimeControlStruct.Adapter))
        return TransportTriggerOptionsStruct(
          triggerType = clusterPayload.enum(TransportTriggerTypeEnum.adapter).get(0x0u, "TriggerType"),
          motionZones = clusterPayload.struct(TransportZoneOptionsStruct.Adapter) { TransportZoneOptionsStruct() }.getNullableList(0x1u, "MotionZones"),
          motionSensitivity = clusterPayload.ubyte.getNullable(0x2u, "MotionSensitivity"),
          motionTimeControl = clusterPayload.struct(TransportMotionTriggerTimeControlStruct.Adapter) { TransportMotionTriggerTimeControlStruct() }.get(0x3u, "MotionTimeControl"),
          maxPreRollLen = clusterPayload.ushort.get(0x4u, "MaxPreRollLen"),
        )
      }

      /**
       * Unlike TransportOptionsStruct, no field is written conditionally: a null motionZones goes
       * to writeList and a null motionSensitivity goes to write as they are.
       */
      override fun write(writer: ClusterPayloadWriter, value: TransportTriggerOptionsStruct) {
        writer.enum(TransportTriggerTypeEnum.adapter).write(0x0u, value.triggerType)
        writer.struct(TransportZoneOptionsStruct.Adapter).writeList(0x1u, value.motionZones)
        writer.ubyte.write(0x2u, value.motionSensitivity)
        writer.struct(TransportMotionTriggerTimeControlStruct.Adapter).write(0x3u, value.motionTimeControl)
        writer.ushort.write(0x4u, value.maxPreRollLen)
      }
    }
  }

  /**
   * Element of TransportTriggerOptionsStruct.motionZones; zone may be null while sensitivity is
   * required.
   */
  class TransportZoneOptionsStruct(
    val zone: UShort? = null,
    val sensitivity: UByte = 0u,
  ) : ClusterStruct {
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      zone("zone", 0x0u, "UShort", Type.UShort, false, true),
      sensitivity("sensitivity", 0x1u, "UByte", Type.UByte, false, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * A null zone and an unknown tag both give null, so this method alone cannot tell them apart;
     * StructFields.zone.isNullable marks the first case.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> zone
        0x1u -> sensitivity
        else -> null
      }

    override fun equals(other: Any?): Boolean =
      other is TransportZoneOptionsStruct && zone == other.zone && sensitivity == other.sensitivity

    override fun hashCode(): Int = listOf<Any?>(zone, sensitivity).hashCode()

    override fun toString(): String =
      "TransportZoneOptionsStruct(zone=$zone, sensitivity=$sensitivity)"

    companion object Adapter : StructAdapter<TransportZoneOptionsStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            TransportZoneOptionsStruct(fields[StructFields.zone] as UShort?, fields[StructFields.sensitivity] as UByte)
        }

      /**
       * zone is read with getNullable and sensitivity with get, so only sensitivity must carry a
       * value.
       */
      override fun read(reader: ClusterPayloadReader): TransportZoneOptionsStruct {
        val clusterPayload = reader.readPayload()
        return TransportZoneOptionsStruct(
          zone = clusterPayload.ushort.getNullable(0x0u, "Zone"),
          sensitivity = clusterPayload.ubyte.get(0x1u, "Sensitivity"),
        )
      }

      /**
       * A null zone is passed to the writer unchanged rather than skipped.
       */
      override fun write(writer: ClusterPayloadWriter, value: TransportZoneOptionsStruct) {
        writer.ushort.write(0x0u, value.zone)
        writer.ubyte.write(0x1u, value.sensitivity)
      }
    }
  }

  /**
   * Same shape as AudioStreamStruct for the video side; element of
   * TransportOptionsStruct.videoStreams, with both tags required on read.
   */
  class VideoStreamStruct(
    val videoStreamName: String = "",
    val videoStreamId: UShort = 0u,
  ) : ClusterStruct {
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      videoStreamName("videoStreamName", 0x0u, "String", Type.String, false, false),
      videoStreamId("videoStreamId", 0x1u, "UShort", Type.UShort, false, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> videoStreamName
        0x1u -> videoStreamId
        else -> null
      }

    override fun equals(other: Any?): Boolean =
      other is VideoStreamStruct && videoStreamName == other.videoStreamName && videoStreamId == other.videoStreamId

    override fun hashCode(): Int = listOf<Any?>(videoStreamName, videoStreamId).hashCode()

    override fun toString(): String =
      "VideoStreamStruct(videoStreamName=$videoStreamName, videoStreamId=$videoStreamId)"

    companion object Adapter : StructAdapter<VideoStreamStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            VideoStreamStruct(fields[StructFields.videoStreamName] as String, fields[StructFields.videoStreamId] as UShort)
        }

      override fun read(reader: ClusterPayloadReader): VideoStreamStruct {
        val clusterPayload = reader.readPayload()
        return VideoStreamStruct(
          videoStreamName = clusterPayload.string.get(0x0u, "VideoStreamName"),
          videoStreamId = clusterPayload.ushort.get(0x1u, "VideoStreamId"),
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: VideoStreamStruct) {
        writer.string.write(0x0u, value.videoStreamName)
        writer.ushort.write(0x1u, value.videoStreamId)
      }
    }
  }

  /**
   * Element of the supportedFormats attribute: one pairing of container format and ingest method,
   * both enums and both required.
   */
  class SupportedFormatStruct(
    val containerFormat: ContainerFormatEnum = ContainerFormatEnum.Cmaf,
    val ingestMethod: IngestMethodsEnum = IngestMethodsEnum.CmafIngest,
  ) : ClusterStruct {
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      containerFormat("containerFormat", 0x0u, "ContainerFormatEnum", Type.Enum, false, false),
      ingestMethod("ingestMethod", 0x1u, "IngestMethodsEnum", Type.Enum, false, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> containerFormat
        0x1u -> ingestMethod
        else -> null
      }

    override fun equals(other: Any?): Boolean =
      other is SupportedFormatStruct && containerFormat == other.containerFormat && ingestMethod == other.ingestMethod

    override fun hashCode(): Int = listOf<Any?>(containerFormat, ingestMethod).hashCode()

    override fun toString(): String =
      "SupportedFormatStruct(containerFormat=$containerFormat, ingestMethod=$ingestMethod)"

    companion object Adapter : StructAdapter<SupportedFormatStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            SupportedFormatStruct(fields[StructFields.containerFormat] as ContainerFormatEnum, fields[StructFields.ingestMethod] as IngestMethodsEnum)
        }

      /**
       * Both fields are read through their enum adapters with get, so a supported-format entry
       * without either tag is not accepted.
       */
      override fun read(reader: ClusterPayloadReader): SupportedFormatStruct {
        val clusterPayload = reader.readPayload()
        return SupportedFormatStruct(
          containerFormat = clusterPayload.enum(ContainerFormatEnum.adapter).get(0x0u, "ContainerFormat"),
          ingestMethod = clusterPayload.enum(IngestMethodsEnum.adapter).get(0x1u, "IngestMethod"),
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: SupportedFormatStruct) {
        writer.enum(ContainerFormatEnum.adapter).write(0x0u, value.containerFormat)
        writer.enum(IngestMethodsEnum.adapter).write(0x1u, value.ingestMethod)
      }
    }
  }

  /**
   * Read-only snapshot of every attribute of the cluster. The two cluster attributes are nullable
   * lists, while the global attributes are non-null.
   */
  interface Attributes : ClusterStruct {
    val supportedFormats: List<SupportedFormatStruct>?
    val currentConnections: List<TransportConfigurationStruct>?
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort

    /**
     * Shares the table built in PushAvStreamTransport.Attribute, so generic code walks the same
     * tags that getFieldValueById answers.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = PushAvStreamTransport.Attribute.structDescriptor

    /**
     * Tags match PushAvStreamTransport.Attribute; 0xfffa is not among them, so it falls to the
     * null branch.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> supportedFormats
        0x1u -> currentConnections
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        else -> null
      }

    companion object Adapter : StructAdapter<Attributes> {
      override fun read(reader: ClusterPayloadReader): Attributes {
        // Unwrapped with the cluster id before any field is read, matching wrapPayload in write.
        reader.unwrapPayload(id)
        // Registers the element adapters of the two list attributes under their tags, 0x0 and 0x1.
        val clusterPayload = reader.readPayload(mapOf(0x0u to SupportedFormatStruct.Adapter, 0x1u to TransportConfigurationStruct.Adapter))
        // The attribute list is rebuilt from the attributes present with a value.
        val attributeList = mutableListOf<UInt>()
        // Present and non-null puts the tag in attributeList; a missing tag or an explicit null
        // leaves it out and yields null. For example, supportedFormats present and
        // currentConnections missing gives attributeList [0x0, 0xfff8, 0xfff9, 0xfffb, 0xfffc,
        // 0xfffd].
        val supportedFormats: List<SupportedFormatStruct>? = clusterPayload.struct(SupportedFormatStruct.Adapter) { SupportedFormatStruct() }.getOptionalNullableList(0x0u, "SupportedFormats").let {
          if (it.isPresent && it.value != null) attributeList.add(0x0u)
          it.getOrNull()
        }
        val currentConnections: List<TransportConfigurationStruct>? = clusterPayload.struct(TransportConfigurationStruct.Adapter) { TransportConfigurationStruct() }.getOptionalNullableList(0x1u, "CurrentConnections").let {
          if (it.isPresent && it.value != null) attributeList.add(0x1u)
          it.getOrNull()
        }
        // The global list attributes are read with getList, so they are required, and each tag is
        // added to attributeList after its read.
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // Tag 0xfffb is added without reading it, so any attribute list inside the payload is
        // ignored and replaced by the list built here.
        attributeList.add(0xfffbu)
        // featureMap is decoded by Feature.adapter, so only bits 0x1 and 0x2 survive into the
        // snapshot.
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        // Arguments follow the AttributesImpl constructor order; the locally built attributeList
        // goes in the fifth slot.
        return AttributesImpl(supportedFormats, currentConnections, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        // Wrapped with the cluster id first, so read can unwrap the same id.
        writer.wrapPayload(id)
        // With strictOperationValidation off, both cluster attributes are always written, even
        // when null. With it on, only tags listed in value.attributeList are written. For example,
        // with strict on and 0x1 missing from the list, currentConnections is skipped.
        if (!writer.strictOperationValidation || value.attributeList.contains(0x0u)) {
          writer.struct(SupportedFormatStruct.Adapter).writeList(0x0u, value.supportedFormats)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1u)) {
          writer.struct(TransportConfigurationStruct.Adapter).writeList(0x1u, value.currentConnections)
        }
        // The global attributes are written without any check, and attributeList goes out exactly
        // as value holds it.
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(Feature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * The default attributeList names all seven tags even though both cluster attributes default to
   * null, so under strict validation write still emits both of them.
   */
  open class AttributesImpl(
    override val supportedFormats: List<SupportedFormatStruct>? = null,
    override val currentConnections: List<TransportConfigurationStruct>? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0x0u,0x1u,0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Copies all seven values from any Attributes, including its attributeList unchanged.
     */
    constructor(other: Attributes) : this(other.supportedFormats, other.currentConnections, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    /**
     * attributeList is not recomputed when another value changes. Clearing supportedFormats
     * therefore leaves 0x0 in the list unless a new attributeList is passed too.
     */
    fun copy(
      supportedFormats: List<SupportedFormatStruct>? = this.supportedFormats,
      currentConnections: List<TransportConfigurationStruct>? = this.currentConnections,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(supportedFormats, currentConnections, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    /**
     * Accepts any Attributes, not only AttributesImpl. attributeList takes part, so two snapshots
     * with equal values but different lists are unequal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Attributes) return false
      if (supportedFormats != other.supportedFormats) return false
      if (currentConnections != other.currentConnections) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    /**
     * Hashes the same seven values that equals compares, in constructor order.
     */
    override fun hashCode(): Int = listOf<Any?>(supportedFormats, currentConnections, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    override fun toString(): String =
      "PushAvStreamTransport(supportedFormats=$supportedFormats, currentConnections=$currentConnections, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  /**
   * Request.Adapter wraps and unwraps requestId (0x0) and Response.Adapter does the same with
   * responseId (0x1); both ids share the cluster id.
   */
  object AllocatePushTransportCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x0u)
    val responseId: ScopedCommandId = ScopedCommandId(id, 0x1u)

    /**
     * One required TransportOptionsStruct at tag 0x0; the default is a TransportOptionsStruct of
     * all defaults.
     */
    class Request(
      val transportOptions: TransportOptionsStruct = TransportOptionsStruct(),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        transportOptions("transportOptions", 0x0u, "TransportOptionsStruct", Type.Struct, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> transportOptions
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && transportOptions == other.transportOptions

      override fun hashCode(): Int = listOf<Any?>(transportOptions).hashCode()

      override fun toString(): String =
        "Request(transportOptions=$transportOptions)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.transportOptions] as TransportOptionsStruct)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          // TransportOptionsStruct.Adapter is registered under 0x0, the tag of the nested struct,
          // and its own read handles the deeper nesting.
          val clusterPayload = reader.readPayload(mapOf(0x0u to TransportOptionsStruct.Adapter))
          return Request(
            transportOptions = clusterPayload.struct(TransportOptionsStruct.Adapter) { TransportOptionsStruct() }.get(0x0u, "TransportOptions"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          // The whole options tree is written under 0x0, including the conditional fields
          // TransportOptionsStruct decides on.
          writer.struct(TransportOptionsStruct.Adapter).write(0x0u, value.transportOptions)
        }
      }
    }

    /**
     * Carries the TransportConfigurationStruct for the new transport at tag 0x0.
     */
    class Response(
      val transportConfiguration: TransportConfigurationStruct = TransportConfigurationStruct(),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        transportConfiguration("transportConfiguration", 0x0u, "TransportConfigurationStruct", Type.Struct, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> transportConfiguration
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Response && transportConfiguration == other.transportConfiguration

      override fun hashCode(): Int = listOf<Any?>(transportConfiguration).hashCode()

      override fun toString(): String =
        "Response(transportConfiguration=$transportConfiguration)"

      companion object Adapter : StructAdapter<Response> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Response(fields[CommandFields.transportConfiguration] as TransportConfigurationStruct)
          }

        override fun read(reader: ClusterPayloadReader): Response {
          reader.unwrapPayload(responseId)
          // TransportConfigurationStruct.Adapter under 0x0 in turn registers
          // TransportOptionsStruct for its own optional field.
          val clusterPayload = reader.readPayload(mapOf(0x0u to TransportConfigurationStruct.Adapter))
          return Response(
            transportConfiguration = clusterPayload.struct(TransportConfigurationStruct.Adapter) { TransportConfigurationStruct() }.get(0x0u, "TransportConfiguration"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Response) {
          writer.wrapPayload(responseId)
          writer.struct(TransportConfigurationStruct.Adapter).write(0x0u, value.transportConfiguration)
        }
      }
    }
  }

  /**
   * Only a requestId exists here; the request carries one required connectionId.
   */
  object DeallocatePushTransportCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x2u)

    class Request(
      val connectionId: UShort = 0u,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        connectionId("connectionId", 0x0u, "UShort", Type.UShort, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> connectionId
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && connectionId == other.connectionId

      override fun hashCode(): Int = listOf<Any?>(connectionId).hashCode()

      override fun toString(): String =
        "Request(connectionId=$connectionId)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.connectionId] as UShort)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          // No child adapters are needed for a single UShort field.
          val clusterPayload = reader.readPayload()
          return Request(
            connectionId = clusterPayload.ushort.get(0x0u, "ConnectionId"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.ushort.write(0x0u, value.connectionId)
        }
      }
    }
  }

  /**
   * connectionId at 0x0 and the full TransportOptionsStruct at 0x1, so the child adapter is
   * registered under 0x1 here, not under 0x0 as in AllocatePushTransportCommand.
   */
  object ModifyPushTransportCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x3u)

    class Request(
      val connectionId: UShort = 0u,
      val transportOptions: TransportOptionsStruct = TransportOptionsStruct(),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        connectionId("connectionId", 0x0u, "UShort", Type.UShort, false, false),
        transportOptions("transportOptions", 0x1u, "TransportOptionsStruct", Type.Struct, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> connectionId
          0x1u -> transportOptions
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && connectionId == other.connectionId && transportOptions == other.transportOptions

      override fun hashCode(): Int = listOf<Any?>(connectionId, transportOptions).hashCode()

      override fun toString(): String =
        "Request(connectionId=$connectionId, transportOptions=$transportOptions)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.connectionId] as UShort, fields[CommandFields.transportOptions] as TransportOptionsStruct)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          // Only the struct-valued tag 0x1 needs an adapter; connectionId is read as a plain
          // UShort.
          val clusterPayload = reader.readPayload(mapOf(0x1u to TransportOptionsStruct.Adapter))
          return Request(
            connectionId = clusterPayload.ushort.get(0x0u, "ConnectionId"),
            transportOptions = clusterPayload.struct(TransportOptionsStruct.Adapter) { TransportOptionsStruct() }.get(0x1u, "TransportOptions"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.ushort.write(0x0u, value.connectionId)
          writer.struct(TransportOptionsStruct.Adapter).write(0x1u, value.transportOptions)
        }
      }
    }
  }

  /**
   * connectionId is nullable, unlike in the other requests. read uses getNullable and write passes
   * null through, so a request can carry a null id with a status.
   */
  object SetTransportStatusCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x4u)

    class Request(
      val connectionId: UShort? = null,
      val transportStatus: TransportStatusEnum = TransportStatusEnum.Active,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        connectionId("connectionId", 0x0u, "UShort", Type.UShort, false, true),
        transportStatus("transportStatus", 0x1u, "TransportStatusEnum", Type.Enum, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> connectionId
          0x1u -> transportStatus
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && connectionId == other.connectionId && transportStatus == other.transportStatus

      override fun hashCode(): Int = listOf<Any?>(connectionId, transportStatus).hashCode()

      override fun toString(): String =
        "Request(connectionId=$connectionId, transportStatus=$transportStatus)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // The nullable cast lets the map omit connectionId, which then becomes null;
            // transportStatus must be present.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.connectionId] as UShort?, fields[CommandFields.transportStatus] as TransportStatusEnum)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            connectionId = clusterPayload.ushort.getNullable(0x0u, "ConnectionId"),
            transportStatus = clusterPayload.enum(TransportStatusEnum.adapter).get(0x1u, "TransportStatus"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          // A null connectionId goes to the writer as null; it is not skipped.
          writer.ushort.write(0x0u, value.connectionId)
          writer.enum(TransportStatusEnum.adapter).write(0x1u, value.transportStatus)
        }
      }
    }
  }

  /**
   * OptionalArgs names the two optional fields as mutable properties; Request instead holds them
   * as OptionalValue wrappers with absent defaults.
   */
  object ManuallyTriggerTransportCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x5u)

    interface OptionalArgs {
      var timeControl: TransportMotionTriggerTimeControlStruct
      var userDefined: ByteArray
    }

    /**
     * connectionId and activationReason are required; timeControl and userDefined are
     * OptionalValue and are omitted from the payload when absent.
     */
    class Request(
      val connectionId: UShort = 0u,
      val activationReason: TriggerActivationReasonEnum = TriggerActivationReasonEnum.UserInitiated,
      val timeControl: OptionalValue<TransportMotionTriggerTimeControlStruct> = OptionalValue.absent(),
      val userDefined: OptionalValue<ByteArray> = OptionalValue.absent(),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        connectionId("connectionId", 0x0u, "UShort", Type.UShort, false, false),
        activationReason("activationReason", 0x1u, "TriggerActivationReasonEnum", Type.Enum, false, false),
        timeControl("timeControl", 0x2u, "TransportMotionTriggerTimeControlStruct", Type.Struct, false, false),
        userDefined("userDefined", 0x3u, "ByteArray", Type.ByteArray, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> connectionId
          0x1u -> activationReason
          0x2u -> timeControl
          0x3u -> userDefined
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && connectionId == other.connectionId && activationReason == other.activationReason && timeControl == other.timeControl && userDefined == other.userDefined

      override fun hashCode(): Int = listOf<Any?>(connectionId, activationReason, timeControl, userDefined).hashCode()

      override fun toString(): String =
        "Request(connectionId=$connectionId, activationReason=$activationReason, timeControl=$timeControl, userDefined=$userDefined)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // Both optional fields must come as OptionalValue wrappers in the map, such as
            // OptionalValue.absent().
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.connectionId] as UShort, fields[CommandFields.activationReason] as TriggerActivationReasonEnum, fields[CommandFields.timeControl] as OptionalValue<TransportMotionTriggerTimeControlStruct>, fields[CommandFields.userDefined] as OptionalValue<ByteArray>)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          // Only timeControl needs a child adapter, under 0x2; userDefined is read as a byte array
          // with getOptional.
          val clusterPayload = reader.readPayload(mapOf(0x2u to TransportMotionTriggerTimeControlStruct.Adapter))
          return Request(
            connectionId = clusterPayload.ushort.get(0x0u, "ConnectionId"),
            activationReason = clusterPayload.enum(TriggerActivationReasonEnum.adapter).get(0x1u, "ActivationReason"),
            timeControl = clusterPayload.struct(TransportMotionTriggerTimeControlStruct.Adapter) { TransportMotionTriggerTimeControlStruct() }.getOptional(0x2u, "TimeControl"),
            userDefined = clusterPayload.bytearray.getOptional(0x3u, "UserDefined"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.ushort.write(0x0u, value.connectionId)
          writer.enum(TriggerActivationReasonEnum.adapter).write(0x1u, value.activationReason)
          // Each optional field is written only when present, so an absent one adds no tag to the
          // request.
          if (value.timeControl.isPresent) writer.struct(TransportMotionTriggerTimeControlStruct.Adapter).write(0x2u, value.timeControl.getOrNull())
          if (value.userDefined.isPresent) writer.bytearray.write(0x3u, value.userDefined.getOrNull())
        }
      }
    }
  }

  /**
   * Request (0x6) asks about one connection id, which may be null, and Response (0x7) returns a
   * list of configurations.
   */
  object FindTransportCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x6u)
    val responseId: ScopedCommandId = ScopedCommandId(id, 0x7u)

    class Request(
      val connectionId: UShort? = null,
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
         * Marked nullable; read uses getNullable for it and write passes null through rather than
         * omitting the tag.
         */
        connectionId("connectionId", 0x0u, "UShort", Type.UShort, false, true);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> connectionId
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && connectionId == other.connectionId

      override fun hashCode(): Int = listOf<Any?>(connectionId).hashCode()

      override fun toString(): String =
        "Request(connectionId=$connectionId)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.connectionId] as UShort?)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            connectionId = clusterPayload.ushort.getNullable(0x0u, "ConnectionId"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          // A null connectionId is handed to the writer as null, not skipped.
          writer.ushort.write(0x0u, value.connectionId)
        }
      }
    }

    /**
     * transportConfigurations defaults to an empty list and is not nullable.
     */
    class Response(
      val transportConfigurations: List<TransportConfigurationStruct> = listOf(),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        transportConfigurations("transportConfigurations", 0x0u, "TransportConfigurationStruct", Type.Struct, true, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> transportConfigurations
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Response && transportConfigurations == other.transportConfigurations

      override fun hashCode(): Int = listOf<Any?>(transportConfigurations).hashCode()

      override fun toString(): String =
        "Response(transportConfigurations=$transportConfigurations)"

      companion object Adapter : StructAdapter<Response> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Response(fields[CommandFields.transportConfigurations] as List<TransportConfigurationStruct>)
          }

        override fun read(reader: ClusterPayloadReader): Response {
          reader.unwrapPayload(responseId)
          val clusterPayload = reader.readPayload(mapOf(0x0u to TransportConfigurationStruct.Adapter))
          // getList makes tag 0x0 required, and each element is decoded by
          // TransportConfigurationStruct.Adapter registered above.
          return Response(
            transportConfigurations = clusterPayload.struct(TransportConfigurationStruct.Adapter) { TransportConfigurationStruct() }.getList(0x0u, "TransportConfigurations"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Response) {
          writer.wrapPayload(responseId)
          writer.struct(TransportConfigurationStruct.Adapter).writeList(0x0u, value.transportConfigurations)
        }
      }
    }
  }

  /**
   * Every field is nullable. descriptor points to EventFields of PushTransportBeginEvent in
   * PushAvStreamTransport, so the tags here must match that table and the adapter.
   */
  interface PushTransportBegin : ClusterStruct {
    val connectionId: UShort?
    val triggerType: TransportTriggerTypeEnum?
    val activationReason: TriggerActivationReasonEnum?
    val containerType: ContainerFormatEnum?
    val cmafSessionNumber: ULong?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = PushAvStreamTransport.PushTransportBeginEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> connectionId
        0x1u -> triggerType
        0x2u -> activationReason
        0x3u -> containerType
        0x4u -> cmafSessionNumber
        else -> null
      }
  }

  /**
   * Default construction gives a payload whose fields are all null. equals accepts any
   * PushTransportBegin, so it compares field by field with other implementations, including an
   * event that delegates to one.
   */
  class PushTransportBeginImpl(
    override val connectionId: UShort? = null,
    override val triggerType: TransportTriggerTypeEnum? = null,
    override val activationReason: TriggerActivationReasonEnum? = null,
    override val containerType: ContainerFormatEnum? = null,
    override val cmafSessionNumber: ULong? = null,
  ) : PushTransportBegin {
    override fun equals(other: Any?): Boolean =
      other is PushTransportBegin && connectionId == other.connectionId && triggerType == other.triggerType && activationReason == other.activationReason && containerType == other.containerType && cmafSessionNumber == other.cmafSessionNumber

    /**
     * Hashes the same five values that equals compares, in declaration order.
     */
    override fun hashCode(): Int = listOf<Any?>(connectionId, triggerType, activationReason, containerType, cmafSessionNumber).hashCode()

    override fun toString(): String = "PushTransportBegin(connectionId=$connectionId, triggerType=$triggerType, activationReason=$activationReason, containerType=$containerType, cmafSessionNumber=$cmafSessionNumber)"

    companion object Adapter : StructAdapter<PushTransportBegin> {
      /**
       * Event id 0x0 within the cluster. read unwraps this id, write wraps with it, and
       * PushTransportBeginEvent takes its eventId and factory registration from it.
       */
      val id: ScopedEventId = ScopedEventId(PushAvStreamTransportTrait.id, 0x0u)

      /**
       * Every field is read with getNullable, so a null or missing value becomes null rather than
       * an error.
       */
      override fun read(reader: ClusterPayloadReader): PushTransportBegin {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return PushTransportBeginImpl(
          connectionId = clusterPayload.ushort.getNullable(0x0u, "ConnectionId"),
          triggerType = clusterPayload.enum(TransportTriggerTypeEnum.adapter).getNullable(0x1u, "TriggerType"),
          activationReason = clusterPayload.enum(TriggerActivationReasonEnum.adapter).getNullable(0x2u, "ActivationReason"),
          containerType = clusterPayload.enum(ContainerFormatEnum.adapter).getNullable(0x3u, "ContainerType"),
          cmafSessionNumber = clusterPayload.ulong.getNullable(0x4u, "CmafSessionNumber"),
        )
      }

      /**
       * All five values are written, null included; nothing is skipped.
       */
      override fun write(writer: ClusterPayloadWriter, value: PushTransportBegin) {
        writer.wrapPayload(id)
        writer.ushort.write(0x0u, value.connectionId)
        writer.enum(TransportTriggerTypeEnum.adapter).write(0x1u, value.triggerType)
        writer.enum(TriggerActivationReasonEnum.adapter).write(0x2u, value.activationReason)
        writer.enum(ContainerFormatEnum.adapter).write(0x3u, value.containerType)
        writer.ulong.write(0x4u, value.cmafSessionNumber)
      }
    }
  }

  /**
   * Same pattern as PushTransportBegin with three nullable fields; descriptor points to
   * EventFields of PushTransportEndEvent.
   */
  interface PushTransportEnd : ClusterStruct {
    val connectionId: UShort?
    val containerType: ContainerFormatEnum?
    val cmafSessionNumber: ULong?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = PushAvStreamTransport.PushTransportEndEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> connectionId
        0x1u -> containerType
        0x2u -> cmafSessionNumber
        else -> null
      }
  }

  /**
   * Default construction gives a payload whose fields are all null. equals accepts any
   * PushTransportEnd and compares the three values.
   */
  class PushTransportEndImpl(
    override val connectionId: UShort? = null,
    override val containerType: ContainerFormatEnum? = null,
    override val cmafSessionNumber: ULong? = null,
  ) : PushTransportEnd {
    override fun equals(other: Any?): Boolean =
      other is PushTransportEnd && connectionId == other.connectionId && containerType == other.containerType && cmafSessionNumber == other.cmafSessionNumber

    override fun hashCode(): Int = listOf<Any?>(connectionId, containerType, cmafSessionNumber).hashCode()

    override fun toString(): String = "PushTransportEnd(connectionId=$connectionId, containerType=$containerType, cmafSessionNumber=$cmafSessionNumber)"

    companion object Adapter : StructAdapter<PushTransportEnd> {
      /**
       * Event id 0x1 within the cluster. PushTransportEndEvent's eventId and factory use it, and
       * read and write unwrap and wrap with it.
       */
      val id: ScopedEventId = ScopedEventId(PushAvStreamTransportTrait.id, 0x1u)

      /**
       * Reads tags 0x0 to 0x2 with getNullable; containerType here is tag 0x1, not 0x3 as in
       * PushTransportBegin.
       */
      override fun read(reader: ClusterPayloadReader): PushTransportEnd {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return PushTransportEndImpl(
          connectionId = clusterPayload.ushort.getNullable(0x0u, "ConnectionId"),
          containerType = clusterPayload.enum(ContainerFormatEnum.adapter).getNullable(0x1u, "ContainerType"),
          cmafSessionNumber = clusterPayload.ulong.getNullable(0x2u, "CmafSessionNumber"),
        )
      }

      /**
       * Wraps with the event id, then writes all three values, null included.
       */
      override fun write(writer: ClusterPayloadWriter, value: PushTransportEnd) {
        writer.wrapPayload(id)
        writer.ushort.write(0x0u, value.connectionId)
        writer.enum(ContainerFormatEnum.adapter).write(0x1u, value.containerType)
        writer.ulong.write(0x2u, value.cmafSessionNumber)
      }
    }
  }
}
