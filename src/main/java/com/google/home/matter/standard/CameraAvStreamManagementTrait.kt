/*
 * Holds the cluster's data model and its binary form: the enums, the Feature bitmap, the value
 * structs, the attribute set in read-only, copyable and mutable forms, and one object per command.
 * Each struct or command payload pairs a fields enum of names and tags with getFieldValueById and
 * a companion Adapter that reads and writes under the same tags. Each Adapter also has a
 * descriptor that rebuilds an instance from a Field-keyed map. Command adapters wrap or unwrap the
 * payload with their scoped command id, and the attribute adapters do so with the cluster id.
 * Nothing checks the tags against each other, so they must be changed together.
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

/** Data model of the Matter cluster CameraAvStreamManagement (0x0551): ids and tags are those of the Matter specification. */
@OptIn(HomeExperimentalGenericApi::class)
object CameraAvStreamManagementTrait {
  /**
   * Every ScopedCommandId below, and the wrapPayload and unwrapPayload calls of the attribute
   * adapters, take this value. The enums and Feature build their own ClusterId(0x551u) for
   * traitId, so a different id has to be set in both places.
   */
  val id: ClusterId = ClusterId(0x551u, "CameraAvStreamManagement")

  /**
   * value is the number sent on the wire. traitId and typeName are default parameters evaluated
   * for each constant, so every entry carries the cluster's traitId and the enum's own name
   * without repeating them.
   */
  enum class AudioCodecEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x551u).traitId,
    override val typeName: String = "AudioCodecEnum",
  ) : ClusterEnum {
    // Opus, value 0x0, is also the default audioCodec of AudioStreamStruct and of the allocate
    // request. A record built without naming a codec therefore carries Opus.
    Opus(0x0UL),
    AacLc(0x1UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    // Both members are built from the constants: enumDescriptor for generic, name-based access and
    // adapter for the payload readers and writers.
    companion object {
      /**
       * The descriptor's map comes from entries. It therefore lists UnknownValue with its all-ones
       * number next to the real codecs.
       */
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        // Must equal the typeName default above and the key in the CameraAvStreamManagement
        // companion's enum map; all three read AudioCodecEnum.
        override val name: String = "AudioCodecEnum"
        // Keyed by the ULong value, so two constants given the same value would collide here. As
        // listed, the values are distinct.
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * Built from values(), so the adapter knows every constant, UnknownValue included. This is
       * the instance registered under AudioCodecEnum and used by the codec fields of
       * AudioCapabilitiesStruct, AudioStreamStruct and the audio allocate request.
       */
      val adapter: EnumAdapter<AudioCodecEnum> = EnumAdapter(values())
    }
  }

  /**
   * Image codecs for snapshots. The codec fields of SnapshotCapabilitiesStruct and
   * SnapshotStreamStruct, the snapshot allocate request and the capture response use them, each
   * through ImageCodecEnum.adapter.
   */
  enum class ImageCodecEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x551u).traitId,
    override val typeName: String = "ImageCodecEnum",
  ) : ClusterEnum {
    /**
     * Jpeg, value 0x0, is the default image codec wherever a snapshot record or request is built
     * without one.
     */
    Jpeg(0x0UL),
    Heic(0x1UL),
    /**
     * UnknownValue is 0xFFFFFFFFFFFFFFFF, the largest ULong. It lies far outside the contiguous
     * range the real codecs use, so it cannot clash with an added codec numbered 0x2, 0x3 and so
     * on.
     */
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "ImageCodecEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * The same adapter instance decodes the capture response's imageCodec and the capability
       * records inside the snapshotCapabilities list.
       */
      val adapter: EnumAdapter<ImageCodecEnum> = EnumAdapter(values())
    }
  }

  /**
   * Stream purposes. supportedStreamUsages and streamUsagePriorities hold lists of them, and
   * AudioStreamStruct, VideoStreamStruct and the audio and video allocate requests each hold one.
   * SetStreamPriorities sends a list.
   */
  enum class StreamUsageEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x551u).traitId,
    override val typeName: String = "StreamUsageEnum",
  ) : ClusterEnum {
    /**
     * Internal, value 0x0, is the default streamUsage of stream records and allocate requests
     * built without one.
     */
    Internal(0x0UL),
    Recording(0x1UL),
    Analysis(0x2UL),
    LiveView(0x3UL),
    /**
     * UnknownValue is the all-ones 64-bit number, as in every enum of this cluster.
     */
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "StreamUsageEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * Registered under StreamUsageEnum and used both for single values through get and write and
       * for lists through getList and writeList.
       */
      val adapter: EnumAdapter<StreamUsageEnum> = EnumAdapter(values())
    }
  }

  /**
   * Levels for statusLightBrightness, the only attribute that uses this type. MutableAttributes
   * can set it.
   */
  enum class ThreeLevelAutoEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x551u).traitId,
    override val typeName: String = "ThreeLevelAutoEnum",
  ) : ClusterEnum {
    /**
     * Auto is 0x0 here but 0x2 in TriStateAutoEnum. Raw values mean nothing outside their own
     * enum, so compare constants and not the numbers.
     */
    Auto(0x0UL),
    Low(0x1UL),
    Medium(0x2UL),
    High(0x3UL),
    /**
     * UnknownValue comes last, after High at 0x3, and has the all-ones number.
     */
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "ThreeLevelAutoEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * Used only by the statusLightBrightness read and writes in the attribute adapters.
       */
      val adapter: EnumAdapter<ThreeLevelAutoEnum> = EnumAdapter(values())
    }
  }

  /**
   * Off, On and Auto states for nightVision and nightVisionIllum. Both attributes are readable and
   * can be set through MutableAttributes.
   */
  enum class TriStateAutoEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x551u).traitId,
    override val typeName: String = "TriStateAutoEnum",
  ) : ClusterEnum {
    Off(0x0UL),
    On(0x1UL),
    /**
     * Auto is 0x2 in this enum. Example: a wire value of 0x2 read through this adapter gives Auto,
     * while the same number through ThreeLevelAutoEnum.adapter gives Medium.
     */
    Auto(0x2UL),
    /**
     * The all-ones UnknownValue follows the three states.
     */
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "TriStateAutoEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * Both nightVision tags, 0x16 and 0x17, read and write through this one adapter.
       */
      val adapter: EnumAdapter<TriStateAutoEnum> = EnumAdapter(values())
    }
  }

  /**
   * Two-way talk modes for the read-only twoWayTalkSupport attribute at tag 0x9.
   */
  enum class TwoWayTalkSupportTypeEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x551u).traitId,
    override val typeName: String = "TwoWayTalkSupportTypeEnum",
  ) : ClusterEnum {
    /**
     * NotSupported is 0x0, and the numbers rise with capability up to FullDuplex at 0x2.
     */
    NotSupported(0x0UL),
    HalfDuplex(0x1UL),
    FullDuplex(0x2UL),
    /**
     * UnknownValue has the all-ones number.
     */
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "TwoWayTalkSupportTypeEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * Used by Attributes.Adapter for tag 0x9 and registered by name in the
       * CameraAvStreamManagement companion.
       */
      val adapter: EnumAdapter<TwoWayTalkSupportTypeEnum> = EnumAdapter(values())
    }
  }

  /**
   * Video codecs for the trade-off points, the allocated video streams and the video allocate
   * request.
   */
  enum class VideoCodecEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x551u).traitId,
    override val typeName: String = "VideoCodecEnum",
  ) : ClusterEnum {
    /**
     * H264, value 0x0, is the default codec of RateDistortionTradeOffPointsStruct,
     * VideoStreamStruct and the video allocate request.
     */
    H264(0x0UL),
    Hevc(0x1UL),
    Vvc(0x2UL),
    Av1(0x3UL),
    /**
     * UnknownValue follows Av1 at 0x3 and has the all-ones number.
     */
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "VideoCodecEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * This adapter instance handles codec fields in trade-off points, stream records and
       * requests alike.
       */
      val adapter: EnumAdapter<VideoCodecEnum> = EnumAdapter(values())
    }
  }

  /**
   * The cluster's feature map as eleven flags. Each flag owns one bit, from 0x1 for audio up to
   * 0x400 for nightVision, and the mask doubles at each step. Every flag defaults to false, so
   * Feature() is the empty map, and AttributesImpl uses it as the default featureMap.
   */
  data class Feature(
    val audio: Boolean = false,
    val video: Boolean = false,
    val snapshot: Boolean = false,
    val privacy: Boolean = false,
    val speaker: Boolean = false,
    val imageControl: Boolean = false,
    val watermark: Boolean = false,
    val onScreenDisplay: Boolean = false,
    val localStorage: Boolean = false,
    val highDynamicRange: Boolean = false,
    val nightVision: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x551u).traitId, "Feature") {
    /**
     * Goes through the adapter's MutableBitmap and then Bitmap.toRaw, so the number has exactly
     * the bits the adapter sets. Example: Feature(audio = true, video = true, privacy = true) sets
     * 0x1, 0x2 and 0x8, which gives 0xB.
     */
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    /**
     * The masks appear three times, in toRaw, in toRuntime and in bitmapDescriptor, and the three
     * must agree.
     */
    companion object {
      // Registered under Feature in the CameraAvStreamManagement companion. Attributes.Adapter
      // uses it for featureMap at tag 0xfffc.
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          // Makes one set call per flag, each with its own mask. A new flag needs a constructor
          // parameter, a mask here, the same mask in toRuntime and an entry in bitmapDescriptor.
          override fun toRaw(value: Feature): Bitmap =
            MutableBitmap().apply {
              set(0x1uL, value.audio)
              set(0x2uL, value.video)
              set(0x4uL, value.snapshot)
              set(0x8uL, value.privacy)
              set(0x10uL, value.speaker)
              set(0x20uL, value.imageControl)
              set(0x40uL, value.watermark)
              set(0x80uL, value.onScreenDisplay)
              set(0x100uL, value.localStorage)
              set(0x200uL, value.highDynamicRange)
              set(0x400uL, value.nightVision)
            }

          // Passes the eleven bits positionally, so they must follow the constructor order: audio,
          // video, snapshot and on to nightVision. Bits outside these masks are never read. A
          // bitmap with 0x800 set gives the same Feature as one without it, so toRaw cannot
          // restore that bit.
          override fun toRuntime(value: Bitmap): Feature =
            Feature(value.get(0x1uL), value.get(0x2uL), value.get(0x4uL), value.get(0x8uL), value.get(0x10uL), value.get(0x20uL), value.get(0x40uL), value.get(0x80uL), value.get(0x100uL), value.get(0x200uL), value.get(0x400uL))
        }

      // Names each mask for generic display. The keys are the same masks as in toRaw, and the
      // names are the flags in PascalCase.
      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          // Same string as the ClusterBitmap typeName and the featureMap entry's typeName.
          override val name: String = "Feature"
          // Eleven entries, one per mask, with nothing for bits the data class has no flag for.
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x1uL to EnumEntry("Audio"), 0x2uL to EnumEntry("Video"), 0x4uL to EnumEntry("Snapshot"), 0x8uL to EnumEntry("Privacy"), 0x10uL to EnumEntry("Speaker"), 0x20uL to EnumEntry("ImageControl"), 0x40uL to EnumEntry("Watermark"), 0x80uL to EnumEntry("OnScreenDisplay"), 0x100uL to EnumEntry("LocalStorage"), 0x200uL to EnumEntry("HighDynamicRange"), 0x400uL to EnumEntry("NightVision"))
        }
    }
  }

  /**
   * One audio capability record. microphoneCapabilities at 0x7 and speakerCapabilities at 0x8 both
   * use it. Three of its four fields are lists, and every default is zero or an empty list, so
   * AudioCapabilitiesStruct() is an all-empty record.
   */
  class AudioCapabilitiesStruct(
    val maxNumberOfChannels: UByte = 0u,
    val supportedCodecs: List<AudioCodecEnum> = listOf(),
    val supportedSampleRates: List<UInt> = listOf(),
    val supportedBitDepths: List<UByte> = listOf(),
  ) : ClusterStruct {
    /**
     * Tags 0x0 to 0x3 follow the constructor order. isList marks the three list fields, typeName
     * names their element type, and no field is nullable.
     */
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      maxNumberOfChannels("maxNumberOfChannels", 0x0u, "UByte", Type.UByte, false, false),
      /**
       * The codec list is decoded and encoded element by element through AudioCodecEnum.adapter.
       */
      supportedCodecs("supportedCodecs", 0x1u, "AudioCodecEnum", Type.Enum, true, false),
      supportedSampleRates("supportedSampleRates", 0x2u, "UInt", Type.UInt, true, false),
      supportedBitDepths("supportedBitDepths", 0x3u, "UByte", Type.UByte, true, false);
    }

    /**
     * Returns the companion's single descriptor, so every instance shares one descriptor object.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * Uses the same tags as StructFields. An unknown tag such as 0x4 gives null and not an error.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> maxNumberOfChannels
        0x1u -> supportedCodecs
        0x2u -> supportedSampleRates
        0x3u -> supportedBitDepths
        else -> null
      }

    /**
     * Compares all four fields. The lists compare element by element and in order, so two records
     * whose codecs differ only in order are not equal.
     */
    override fun equals(other: Any?): Boolean =
      other is AudioCapabilitiesStruct && maxNumberOfChannels == other.maxNumberOfChannels && supportedCodecs == other.supportedCodecs && supportedSampleRates == other.supportedSampleRates && supportedBitDepths == other.supportedBitDepths

    /**
     * Hashes the same four values, in the same order, through a list, so records that are equal
     * give equal hashes.
     */
    override fun hashCode(): Int = listOf<Any?>(maxNumberOfChannels, supportedCodecs, supportedSampleRates, supportedBitDepths).hashCode()

    override fun toString(): String =
      "AudioCapabilitiesStruct(maxNumberOfChannels=$maxNumberOfChannels, supportedCodecs=$supportedCodecs, supportedSampleRates=$supportedSampleRates, supportedBitDepths=$supportedBitDepths)"

    /**
     * The companion is the StructAdapter itself. Attributes.Adapter registers it for tags 0x7 and
     * 0x8.
     */
    companion object Adapter : StructAdapter<AudioCapabilitiesStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          // Index from tag to Field, built from StructFields, so it has exactly the four tags
          // above.
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Casts every value to a non-null type, so the map must hold all four keys, and a
          // missing key throws at its cast. The three list casts are not checked per element.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            AudioCapabilitiesStruct(fields[StructFields.maxNumberOfChannels] as UByte, fields[StructFields.supportedCodecs] as List<AudioCodecEnum>, fields[StructFields.supportedSampleRates] as List<UInt>, fields[StructFields.supportedBitDepths] as List<UByte>)
        }

      /**
       * Decodes the record with one readPayload call and then takes each field by tag. The name
       * strings passed here are PascalCase, while StructFields uses camelCase.
       */
      override fun read(reader: ClusterPayloadReader): AudioCapabilitiesStruct {
        // No adapter map is passed, because this record has no nested struct field.
        val clusterPayload = reader.readPayload()
        return AudioCapabilitiesStruct(
          maxNumberOfChannels = clusterPayload.ubyte.get(0x0u, "MaxNumberOfChannels"),
          supportedCodecs = clusterPayload.enum(AudioCodecEnum.adapter).getList(0x1u, "SupportedCodecs"),
          supportedSampleRates = clusterPayload.uint.getList(0x2u, "SupportedSampleRates"),
          supportedBitDepths = clusterPayload.ubyte.getList(0x3u, "SupportedBitDepths"),
        )
      }

      /**
       * Writes the four fields in tag order. The lists go through writeList with the matching
       * element writer.
       */
      override fun write(writer: ClusterPayloadWriter, value: AudioCapabilitiesStruct) {
        writer.ubyte.write(0x0u, value.maxNumberOfChannels)
        writer.enum(AudioCodecEnum.adapter).writeList(0x1u, value.supportedCodecs)
        writer.uint.writeList(0x2u, value.supportedSampleRates)
        writer.ubyte.writeList(0x3u, value.supportedBitDepths)
      }
    }
  }

  /**
   * One allocated audio stream, as listed in allocatedAudioStreams at tag 0x10. All eight fields
   * are required on the wire. The constructor defaults give an all-default record, and
   * Attributes.Adapter.read hands AudioStreamStruct() to its struct accessor.
   */
  class AudioStreamStruct(
    val audioStreamId: UShort = 0u,
    val streamUsage: StreamUsageEnum = StreamUsageEnum.Internal,
    val audioCodec: AudioCodecEnum = AudioCodecEnum.Opus,
    val channelCount: UByte = 0u,
    val sampleRate: UInt = 0u,
    val bitRate: UInt = 0u,
    val bitDepth: UByte = 0u,
    val referenceCount: UByte = 0u,
  ) : ClusterStruct {
    /**
     * Tags 0x0 to 0x7 in constructor order. No field is a list and none is nullable.
     */
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      /**
       * audioStreamId is the first tag. The allocate request has no such field, so the request's
       * tags sit one lower than the matching ones here.
       */
      audioStreamId("audioStreamId", 0x0u, "UShort", Type.UShort, false, false),
      streamUsage("streamUsage", 0x1u, "StreamUsageEnum", Type.Enum, false, false),
      audioCodec("audioCodec", 0x2u, "AudioCodecEnum", Type.Enum, false, false),
      channelCount("channelCount", 0x3u, "UByte", Type.UByte, false, false),
      sampleRate("sampleRate", 0x4u, "UInt", Type.UInt, false, false),
      bitRate("bitRate", 0x5u, "UInt", Type.UInt, false, false),
      bitDepth("bitDepth", 0x6u, "UByte", Type.UByte, false, false),
      referenceCount("referenceCount", 0x7u, "UByte", Type.UByte, false, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * Eight branches, one per StructFields tag. Any other tag returns null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> audioStreamId
        0x1u -> streamUsage
        0x2u -> audioCodec
        0x3u -> channelCount
        0x4u -> sampleRate
        0x5u -> bitRate
        0x6u -> bitDepth
        0x7u -> referenceCount
        else -> null
      }

    /**
     * Compares all eight fields, enums by constant and numbers by value.
     */
    override fun equals(other: Any?): Boolean =
      other is AudioStreamStruct && audioStreamId == other.audioStreamId && streamUsage == other.streamUsage && audioCodec == other.audioCodec && channelCount == other.channelCount && sampleRate == other.sampleRate && bitRate == other.bitRate && bitDepth == other.bitDepth && referenceCount == other.referenceCount

    override fun hashCode(): Int = listOf<Any?>(audioStreamId, streamUsage, audioCodec, channelCount, sampleRate, bitRate, bitDepth, referenceCount).hashCode()

    override fun toString(): String =
      "AudioStreamStruct(audioStreamId=$audioStreamId, streamUsage=$streamUsage, audioCodec=$audioCodec, channelCount=$channelCount, sampleRate=$sampleRate, bitRate=$bitRate, bitDepth=$bitDepth, referenceCount=$referenceCount)"

    /**
     * Attributes.Adapter registers this companion for the list at tag 0x10.
     */
    companion object Adapter : StructAdapter<AudioStreamStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Arguments are positional, so the casts must follow constructor order from
          // audioStreamId to referenceCount. Swapping two UInt casts such as sampleRate and
          // bitRate would still compile and would exchange the two values.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            AudioStreamStruct(fields[StructFields.audioStreamId] as UShort, fields[StructFields.streamUsage] as StreamUsageEnum, fields[StructFields.audioCodec] as AudioCodecEnum, fields[StructFields.channelCount] as UByte, fields[StructFields.sampleRate] as UInt, fields[StructFields.bitRate] as UInt, fields[StructFields.bitDepth] as UByte, fields[StructFields.referenceCount] as UByte)
        }

      /**
       * Reads the eight required fields. The two enums go through their adapters and the rest
       * through the plain number readers.
       */
      override fun read(reader: ClusterPayloadReader): AudioStreamStruct {
        val clusterPayload = reader.readPayload()
        return AudioStreamStruct(
          audioStreamId = clusterPayload.ushort.get(0x0u, "AudioStreamId"),
          streamUsage = clusterPayload.enum(StreamUsageEnum.adapter).get(0x1u, "StreamUsage"),
          audioCodec = clusterPayload.enum(AudioCodecEnum.adapter).get(0x2u, "AudioCodec"),
          channelCount = clusterPayload.ubyte.get(0x3u, "ChannelCount"),
          sampleRate = clusterPayload.uint.get(0x4u, "SampleRate"),
          bitRate = clusterPayload.uint.get(0x5u, "BitRate"),
          bitDepth = clusterPayload.ubyte.get(0x6u, "BitDepth"),
          referenceCount = clusterPayload.ubyte.get(0x7u, "ReferenceCount"),
        )
      }

      /**
       * Writes all eight fields in tag order, with no optional field to skip.
       */
      override fun write(writer: ClusterPayloadWriter, value: AudioStreamStruct) {
        writer.ushort.write(0x0u, value.audioStreamId)
        writer.enum(StreamUsageEnum.adapter).write(0x1u, value.streamUsage)
        writer.enum(AudioCodecEnum.adapter).write(0x2u, value.audioCodec)
        writer.ubyte.write(0x3u, value.channelCount)
        writer.uint.write(0x4u, value.sampleRate)
        writer.uint.write(0x5u, value.bitRate)
        writer.ubyte.write(0x6u, value.bitDepth)
        writer.ubyte.write(0x7u, value.referenceCount)
      }
    }
  }

  /**
   * One rate-distortion trade-off point: a codec, a resolution and a minimum bit rate. It is the
   * element type of the list attribute at 0x5 and nests a VideoResolutionStruct.
   */
  class RateDistortionTradeOffPointsStruct(
    val codec: VideoCodecEnum = VideoCodecEnum.H264,
    val resolution: VideoResolutionStruct = VideoResolutionStruct(),
    val minBitRate: UInt = 0u,
  ) : ClusterStruct {
    /**
     * resolution at 0x1 is the only struct-typed field, and it is the only tag that needs a nested
     * adapter when reading.
     */
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      codec("codec", 0x0u, "VideoCodecEnum", Type.Enum, false, false),
      resolution("resolution", 0x1u, "VideoResolutionStruct", Type.Struct, false, false),
      minBitRate("minBitRate", 0x2u, "UInt", Type.UInt, false, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * Returns the nested VideoResolutionStruct object itself for tag 0x1, not its width and
     * height.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> codec
        0x1u -> resolution
        0x2u -> minBitRate
        else -> null
      }

    /**
     * resolution compares through VideoResolutionStruct.equals, which checks width and height, so
     * two points with separately built but equal resolutions are equal.
     */
    override fun equals(other: Any?): Boolean =
      other is RateDistortionTradeOffPointsStruct && codec == other.codec && resolution == other.resolution && minBitRate == other.minBitRate

    override fun hashCode(): Int = listOf<Any?>(codec, resolution, minBitRate).hashCode()

    override fun toString(): String =
      "RateDistortionTradeOffPointsStruct(codec=$codec, resolution=$resolution, minBitRate=$minBitRate)"

    /**
     * Attributes.Adapter registers it for rateDistortionTradeOffPoints at tag 0x5.
     */
    companion object Adapter : StructAdapter<RateDistortionTradeOffPointsStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // The resolution value must already be a VideoResolutionStruct. A nested Field-keyed map
          // would fail the cast.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            RateDistortionTradeOffPointsStruct(fields[StructFields.codec] as VideoCodecEnum, fields[StructFields.resolution] as VideoResolutionStruct, fields[StructFields.minBitRate] as UInt)
        }

      override fun read(reader: ClusterPayloadReader): RateDistortionTradeOffPointsStruct {
        // Pairs tag 0x1 with VideoResolutionStruct.Adapter, the same adapter the struct accessor
        // below uses. A new struct field needs an entry here as well as its own accessor call.
        val clusterPayload = reader.readPayload(mapOf(0x1u to VideoResolutionStruct.Adapter))
        // The lambda given to the struct accessor supplies a default VideoResolutionStruct() to
        // that accessor.
        return RateDistortionTradeOffPointsStruct(
          codec = clusterPayload.enum(VideoCodecEnum.adapter).get(0x0u, "Codec"),
          resolution = clusterPayload.struct(VideoResolutionStruct.Adapter) { VideoResolutionStruct() }.get(0x1u, "Resolution"),
          minBitRate = clusterPayload.uint.get(0x2u, "MinBitRate"),
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: RateDistortionTradeOffPointsStruct) {
        writer.enum(VideoCodecEnum.adapter).write(0x0u, value.codec)
        // Writes the nested resolution through writer.struct with the resolution adapter at tag
        // 0x1.
        writer.struct(VideoResolutionStruct.Adapter).write(0x1u, value.resolution)
        writer.uint.write(0x2u, value.minBitRate)
      }
    }
  }

  /**
   * One snapshot capability: a resolution, a maximum frame rate, a codec and two requirement
   * flags. It is the element type of snapshotCapabilities at 0xa. Both flags default to false.
   */
  class SnapshotCapabilitiesStruct(
    val resolution: VideoResolutionStruct = VideoResolutionStruct(),
    val maxFrameRate: UShort = 0u,
    val imageCodec: ImageCodecEnum = ImageCodecEnum.Jpeg,
    val requiresEncodedPixels: Boolean = false,
    val requiresHardwareEncoder: Boolean = false,
  ) : ClusterStruct {
    /**
     * Tags 0x0 to 0x4. The nested resolution comes first here, unlike
     * RateDistortionTradeOffPointsStruct, where it is at 0x1.
     */
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      resolution("resolution", 0x0u, "VideoResolutionStruct", Type.Struct, false, false),
      maxFrameRate("maxFrameRate", 0x1u, "UShort", Type.UShort, false, false),
      imageCodec("imageCodec", 0x2u, "ImageCodecEnum", Type.Enum, false, false),
      requiresEncodedPixels("requiresEncodedPixels", 0x3u, "Boolean", Type.Boolean, false, false),
      requiresHardwareEncoder("requiresHardwareEncoder", 0x4u, "Boolean", Type.Boolean, false, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * Five branches. A tag of 0x5 or above returns null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> resolution
        0x1u -> maxFrameRate
        0x2u -> imageCodec
        0x3u -> requiresEncodedPixels
        0x4u -> requiresHardwareEncoder
        else -> null
      }

    /**
     * The two Boolean flags take part in equality, so records differing only in
     * requiresHardwareEncoder are not equal.
     */
    override fun equals(other: Any?): Boolean =
      other is SnapshotCapabilitiesStruct && resolution == other.resolution && maxFrameRate == other.maxFrameRate && imageCodec == other.imageCodec && requiresEncodedPixels == other.requiresEncodedPixels && requiresHardwareEncoder == other.requiresHardwareEncoder

    override fun hashCode(): Int = listOf<Any?>(resolution, maxFrameRate, imageCodec, requiresEncodedPixels, requiresHardwareEncoder).hashCode()

    override fun toString(): String =
      "SnapshotCapabilitiesStruct(resolution=$resolution, maxFrameRate=$maxFrameRate, imageCodec=$imageCodec, requiresEncodedPixels=$requiresEncodedPixels, requiresHardwareEncoder=$requiresHardwareEncoder)"

    /**
     * Registered by Attributes.Adapter for the list at tag 0xa.
     */
    companion object Adapter : StructAdapter<SnapshotCapabilitiesStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Positional casts in constructor order. The two Boolean casts must not be swapped,
          // because that would compile and exchange the flags.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            SnapshotCapabilitiesStruct(fields[StructFields.resolution] as VideoResolutionStruct, fields[StructFields.maxFrameRate] as UShort, fields[StructFields.imageCodec] as ImageCodecEnum, fields[StructFields.requiresEncodedPixels] as Boolean, fields[StructFields.requiresHardwareEncoder] as Boolean)
        }

      override fun read(reader: ClusterPayloadReader): SnapshotCapabilitiesStruct {
        // The nested resolution is at tag 0x0, so the adapter map pairs 0x0, not 0x1, with
        // VideoResolutionStruct.Adapter.
        val clusterPayload = reader.readPayload(mapOf(0x0u to VideoResolutionStruct.Adapter))
        return SnapshotCapabilitiesStruct(
          resolution = clusterPayload.struct(VideoResolutionStruct.Adapter) { VideoResolutionStruct() }.get(0x0u, "Resolution"),
          maxFrameRate = clusterPayload.ushort.get(0x1u, "MaxFrameRate"),
          imageCodec = clusterPayload.enum(ImageCodecEnum.adapter).get(0x2u, "ImageCodec"),
          requiresEncodedPixels = clusterPayload.boolean.get(0x3u, "RequiresEncodedPixels"),
          requiresHardwareEncoder = clusterPayload.boolean.get(0x4u, "RequiresHardwareEncoder"),
        )
      }

      /**
       * Writes all five fields, the nested resolution first, in tag order.
       */
      override fun write(writer: ClusterPayloadWriter, value: SnapshotCapabilitiesStruct) {
        writer.struct(VideoResolutionStruct.Adapter).write(0x0u, value.resolution)
        writer.ushort.write(0x1u, value.maxFrameRate)
        writer.enum(ImageCodecEnum.adapter).write(0x2u, value.imageCodec)
        writer.boolean.write(0x3u, value.requiresEncodedPixels)
        writer.boolean.write(0x4u, value.requiresHardwareEncoder)
      }
    }
  }

  /**
   * One allocated snapshot stream, the element of allocatedSnapshotStreams at 0x11. It has eleven
   * fields. watermarkEnabled and osdEnabled are OptionalValue and absent by default, and a present
   * false is a different value from absent.
   */
  class SnapshotStreamStruct(
    val snapshotStreamId: UShort = 0u,
    val imageCodec: ImageCodecEnum = ImageCodecEnum.Jpeg,
    val frameRate: UShort = 0u,
    val minResolution: VideoResolutionStruct = VideoResolutionStruct(),
    val maxResolution: VideoResolutionStruct = VideoResolutionStruct(),
    val quality: UByte = 0u,
    val referenceCount: UByte = 0u,
    val encodedPixels: Boolean = false,
    val hardwareEncoder: Boolean = false,
    val watermarkEnabled: OptionalValue<Boolean> = OptionalValue.absent(),
    val osdEnabled: OptionalValue<Boolean> = OptionalValue.absent(),
  ) : ClusterStruct {
    /**
     * The optional fields are marked neither nullable nor list. Their optional nature lives only
     * in the OptionalValue type and in the getOptional and isPresent calls of the adapter.
     */
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      snapshotStreamId("snapshotStreamId", 0x0u, "UShort", Type.UShort, false, false),
      imageCodec("imageCodec", 0x1u, "ImageCodecEnum", Type.Enum, false, false),
      frameRate("frameRate", 0x2u, "UShort", Type.UShort, false, false),
      /**
       * minResolution at 0x3 and maxResolution at 0x4 are both VideoResolutionStruct. Nothing here
       * requires the first to be smaller than the second.
       */
      minResolution("minResolution", 0x3u, "VideoResolutionStruct", Type.Struct, false, false),
      maxResolution("maxResolution", 0x4u, "VideoResolutionStruct", Type.Struct, false, false),
      quality("quality", 0x5u, "UByte", Type.UByte, false, false),
      referenceCount("referenceCount", 0x6u, "UByte", Type.UByte, false, false),
      encodedPixels("encodedPixels", 0x7u, "Boolean", Type.Boolean, false, false),
      hardwareEncoder("hardwareEncoder", 0x8u, "Boolean", Type.Boolean, false, false),
      watermarkEnabled("watermarkEnabled", 0x9u, "Boolean", Type.Boolean, false, false),
      osdEnabled("osdEnabled", 0xau, "Boolean", Type.Boolean, false, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * For 0x9 and 0xa it returns the OptionalValue wrapper, not a bare Boolean, so generic callers
     * see the presence state too.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> snapshotStreamId
        0x1u -> imageCodec
        0x2u -> frameRate
        0x3u -> minResolution
        0x4u -> maxResolution
        0x5u -> quality
        0x6u -> referenceCount
        0x7u -> encodedPixels
        0x8u -> hardwareEncoder
        0x9u -> watermarkEnabled
        0xau -> osdEnabled
        else -> null
      }

    /**
     * Compares all eleven fields, the two OptionalValue fields through their own equals.
     */
    override fun equals(other: Any?): Boolean =
      other is SnapshotStreamStruct && snapshotStreamId == other.snapshotStreamId && imageCodec == other.imageCodec && frameRate == other.frameRate && minResolution == other.minResolution && maxResolution == other.maxResolution && quality == other.quality && referenceCount == other.referenceCount && encodedPixels == other.encodedPixels && hardwareEncoder == other.hardwareEncoder && watermarkEnabled == other.watermarkEnabled && osdEnabled == other.osdEnabled

    override fun hashCode(): Int = listOf<Any?>(snapshotStreamId, imageCodec, frameRate, minResolution, maxResolution, quality, referenceCount, encodedPixels, hardwareEncoder, watermarkEnabled, osdEnabled).hashCode()

    override fun toString(): String =
      "SnapshotStreamStruct(snapshotStreamId=$snapshotStreamId, imageCodec=$imageCodec, frameRate=$frameRate, minResolution=$minResolution, maxResolution=$maxResolution, quality=$quality, referenceCount=$referenceCount, encodedPixels=$encodedPixels, hardwareEncoder=$hardwareEncoder, watermarkEnabled=$watermarkEnabled, osdEnabled=$osdEnabled)"

    /**
     * Registered by Attributes.Adapter for the list at 0x11.
     */
    companion object Adapter : StructAdapter<SnapshotStreamStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // The two OptionalValue casts are checked only against OptionalValue, not against the
          // Boolean inside. The map must therefore hold OptionalValue objects for those keys, and
          // a bare Boolean fails the cast.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            SnapshotStreamStruct(fields[StructFields.snapshotStreamId] as UShort, fields[StructFields.imageCodec] as ImageCodecEnum, fields[StructFields.frameRate] as UShort, fields[StructFields.minResolution] as VideoResolutionStruct, fields[StructFields.maxResolution] as VideoResolutionStruct, fields[StructFields.quality] as UByte, fields[StructFields.referenceCount] as UByte, fields[StructFields.encodedPixels] as Boolean, fields[StructFields.hardwareEncoder] as Boolean, fields[StructFields.watermarkEnabled] as OptionalValue<Boolean>, fields[StructFields.osdEnabled] as OptionalValue<Boolean>)
        }

      override fun read(reader: ClusterPayloadReader): SnapshotStreamStruct {
        // Two nested-struct tags, 0x3 and 0x4, both use VideoResolutionStruct.Adapter, so the map
        // has two entries for the same adapter.
        val clusterPayload = reader.readPayload(mapOf(0x3u to VideoResolutionStruct.Adapter, 0x4u to VideoResolutionStruct.Adapter))
        // Nine required fields are read with get. The last two use getOptional, which yields an
        // OptionalValue instead of a bare value.
        return SnapshotStreamStruct(
          snapshotStreamId = clusterPayload.ushort.get(0x0u, "SnapshotStreamId"),
          imageCodec = clusterPayload.enum(ImageCodecEnum.adapter).get(0x1u, "ImageCodec"),
          frameRate = clusterPayload.ushort.get(0x2u, "FrameRate"),
          minResolution = clusterPayload.struct(VideoResolutionStruct.Adapter) { VideoResolutionStruct() }.get(0x3u, "MinResolution"),
          maxResolution = clusterPayload.struct(VideoResolutionStruct.Adapter) { VideoResolutionStruct() }.get(0x4u, "MaxResolution"),
          quality = clusterPayload.ubyte.get(0x5u, "Quality"),
          referenceCount = clusterPayload.ubyte.get(0x6u, "ReferenceCount"),
          encodedPixels = clusterPayload.boolean.get(0x7u, "EncodedPixels"),
          hardwareEncoder = clusterPayload.boolean.get(0x8u, "HardwareEncoder"),
          watermarkEnabled = clusterPayload.boolean.getOptional(0x9u, "WatermarkEnabled"),
          osdEnabled = clusterPayload.boolean.getOptional(0xau, "OsdEnabled"),
        )
      }

      /**
       * Required fields are written whatever their value. Only the two optional fields depend on
       * presence.
       */
      override fun write(writer: ClusterPayloadWriter, value: SnapshotStreamStruct) {
        writer.ushort.write(0x0u, value.snapshotStreamId)
        writer.enum(ImageCodecEnum.adapter).write(0x1u, value.imageCodec)
        writer.ushort.write(0x2u, value.frameRate)
        writer.struct(VideoResolutionStruct.Adapter).write(0x3u, value.minResolution)
        writer.struct(VideoResolutionStruct.Adapter).write(0x4u, value.maxResolution)
        writer.ubyte.write(0x5u, value.quality)
        writer.ubyte.write(0x6u, value.referenceCount)
        writer.boolean.write(0x7u, value.encodedPixels)
        writer.boolean.write(0x8u, value.hardwareEncoder)
        // An absent watermarkEnabled writes nothing at 0x9, so the tag is missing from the output
        // rather than carrying a default false.
        if (value.watermarkEnabled.isPresent) writer.boolean.write(0x9u, value.watermarkEnabled.getOrNull())
        if (value.osdEnabled.isPresent) writer.boolean.write(0xau, value.osdEnabled.getOrNull())
      }
    }
  }

  /**
   * Width and height pair nested in most records of this cluster and in several requests. It has
   * no nested struct itself, so its reader calls readPayload with no adapter map. The default is 0
   * by 0.
   */
  class VideoResolutionStruct(
    val width: UShort = 0u,
    val height: UShort = 0u,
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
       * width at 0x0 and height at 0x1, both UShort, so each side ranges from 0 to 65535.
       */
      width("width", 0x0u, "UShort", Type.UShort, false, false),
      height("height", 0x1u, "UShort", Type.UShort, false, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> width
        0x1u -> height
        else -> null
      }

    /**
     * Equal when both sides match. Example: VideoResolutionStruct(640u, 480u) equals another 640
     * by 480, but not VideoResolutionStruct(480u, 640u).
     */
    override fun equals(other: Any?): Boolean =
      other is VideoResolutionStruct && width == other.width && height == other.height

    /**
     * Hashes listOf(width, height), so the two records from the equals example that are equal also
     * hash alike.
     */
    override fun hashCode(): Int = listOf<Any?>(width, height).hashCode()

    override fun toString(): String =
      "VideoResolutionStruct(width=$width, height=$height)"

    /**
     * The struct accessors and the adapter maps of every record, request and response in this
     * cluster that holds a resolution use this companion.
     */
    companion object Adapter : StructAdapter<VideoResolutionStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Both casts are to UShort, so a map holding an Int width fails the cast even when the
          // number fits.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            VideoResolutionStruct(fields[StructFields.width] as UShort, fields[StructFields.height] as UShort)
        }

      /**
       * Reads width then height with plain get. Both are required.
       */
      override fun read(reader: ClusterPayloadReader): VideoResolutionStruct {
        val clusterPayload = reader.readPayload()
        return VideoResolutionStruct(
          width = clusterPayload.ushort.get(0x0u, "Width"),
          height = clusterPayload.ushort.get(0x1u, "Height"),
        )
      }

      /**
       * Writes width at 0x0 and then height at 0x1.
       */
      override fun write(writer: ClusterPayloadWriter, value: VideoResolutionStruct) {
        writer.ushort.write(0x0u, value.width)
        writer.ushort.write(0x1u, value.height)
      }
    }
  }

  /**
   * Sensor parameters for the videoSensorParams attribute at 0x2: width, height, maximum frame
   * rate and an optional maximum HDR frame rate that is absent by default.
   */
  class VideoSensorParamsStruct(
    val sensorWidth: UShort = 0u,
    val sensorHeight: UShort = 0u,
    val maxFps: UShort = 0u,
    val maxHdrfps: OptionalValue<UShort> = OptionalValue.absent(),
  ) : ClusterStruct {
    /**
     * Four tags, 0x0 to 0x3. maxHdrfps is marked neither nullable nor list, and its optional
     * nature comes from OptionalValue alone.
     */
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      sensorWidth("sensorWidth", 0x0u, "UShort", Type.UShort, false, false),
      sensorHeight("sensorHeight", 0x1u, "UShort", Type.UShort, false, false),
      maxFps("maxFps", 0x2u, "UShort", Type.UShort, false, false),
      maxHdrfps("maxHdrfps", 0x3u, "UShort", Type.UShort, false, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * Tag 0x3 returns the OptionalValue wrapper of maxHdrfps, not a bare UShort.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> sensorWidth
        0x1u -> sensorHeight
        0x2u -> maxFps
        0x3u -> maxHdrfps
        else -> null
      }

    /**
     * maxHdrfps compares through OptionalValue equality, so absent and a present value are
     * compared by that type's own rules.
     */
    override fun equals(other: Any?): Boolean =
      other is VideoSensorParamsStruct && sensorWidth == other.sensorWidth && sensorHeight == other.sensorHeight && maxFps == other.maxFps && maxHdrfps == other.maxHdrfps

    override fun hashCode(): Int = listOf<Any?>(sensorWidth, sensorHeight, maxFps, maxHdrfps).hashCode()

    override fun toString(): String =
      "VideoSensorParamsStruct(sensorWidth=$sensorWidth, sensorHeight=$sensorHeight, maxFps=$maxFps, maxHdrfps=$maxHdrfps)"

    /**
     * Attributes.Adapter registers this companion for the single struct at tag 0x2.
     */
    companion object Adapter : StructAdapter<VideoSensorParamsStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // The fourth cast expects an OptionalValue. A bare UShort in the map for maxHdrfps fails
          // there.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            VideoSensorParamsStruct(fields[StructFields.sensorWidth] as UShort, fields[StructFields.sensorHeight] as UShort, fields[StructFields.maxFps] as UShort, fields[StructFields.maxHdrfps] as OptionalValue<UShort>)
        }

      /**
       * Three required fields are read with get, and maxHdrfps with getOptional.
       */
      override fun read(reader: ClusterPayloadReader): VideoSensorParamsStruct {
        // No nested struct field, so readPayload gets no adapter map.
        val clusterPayload = reader.readPayload()
        return VideoSensorParamsStruct(
          sensorWidth = clusterPayload.ushort.get(0x0u, "SensorWidth"),
          sensorHeight = clusterPayload.ushort.get(0x1u, "SensorHeight"),
          maxFps = clusterPayload.ushort.get(0x2u, "MaxFps"),
          maxHdrfps = clusterPayload.ushort.getOptional(0x3u, "MaxHdrfps"),
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: VideoSensorParamsStruct) {
        writer.ushort.write(0x0u, value.sensorWidth)
        writer.ushort.write(0x1u, value.sensorHeight)
        writer.ushort.write(0x2u, value.maxFps)
        // maxHdrfps is written only when present, so an absent value leaves tag 0x3 out of the
        // payload.
        if (value.maxHdrfps.isPresent) writer.ushort.write(0x3u, value.maxHdrfps.getOrNull())
      }
    }
  }

  /**
   * One allocated video stream, the element of allocatedVideoStreams at 0xf. Its thirteen fields
   * include two nested resolutions and, at 0xa and 0xb, two optional flags followed by the
   * required referenceCount at 0xc.
   */
  class VideoStreamStruct(
    val videoStreamId: UShort = 0u,
    val streamUsage: StreamUsageEnum = StreamUsageEnum.Internal,
    val videoCodec: VideoCodecEnum = VideoCodecEnum.H264,
    val minFrameRate: UShort = 0u,
    val maxFrameRate: UShort = 0u,
    val minResolution: VideoResolutionStruct = VideoResolutionStruct(),
    val maxResolution: VideoResolutionStruct = VideoResolutionStruct(),
    val minBitRate: UInt = 0u,
    val maxBitRate: UInt = 0u,
    val keyFrameInterval: UShort = 0u,
    val watermarkEnabled: OptionalValue<Boolean> = OptionalValue.absent(),
    val osdEnabled: OptionalValue<Boolean> = OptionalValue.absent(),
    val referenceCount: UByte = 0u,
  ) : ClusterStruct {
    /**
     * Tags 0x0 to 0xc in constructor order. The nested resolutions are at 0x5 and 0x6.
     */
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      videoStreamId("videoStreamId", 0x0u, "UShort", Type.UShort, false, false),
      streamUsage("streamUsage", 0x1u, "StreamUsageEnum", Type.Enum, false, false),
      videoCodec("videoCodec", 0x2u, "VideoCodecEnum", Type.Enum, false, false),
      minFrameRate("minFrameRate", 0x3u, "UShort", Type.UShort, false, false),
      maxFrameRate("maxFrameRate", 0x4u, "UShort", Type.UShort, false, false),
      minResolution("minResolution", 0x5u, "VideoResolutionStruct", Type.Struct, false, false),
      maxResolution("maxResolution", 0x6u, "VideoResolutionStruct", Type.Struct, false, false),
      minBitRate("minBitRate", 0x7u, "UInt", Type.UInt, false, false),
      maxBitRate("maxBitRate", 0x8u, "UInt", Type.UInt, false, false),
      /**
       * keyFrameInterval is at 0x9 here but 0x8 in VideoStreamAllocateCommand.Request, because
       * this record starts with videoStreamId.
       */
      keyFrameInterval("keyFrameInterval", 0x9u, "UShort", Type.UShort, false, false),
      watermarkEnabled("watermarkEnabled", 0xau, "Boolean", Type.Boolean, false, false),
      osdEnabled("osdEnabled", 0xbu, "Boolean", Type.Boolean, false, false),
      referenceCount("referenceCount", 0xcu, "UByte", Type.UByte, false, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * Thirteen branches, one per StructFields tag. The optional flags come back as OptionalValue
     * wrappers.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> videoStreamId
        0x1u -> streamUsage
        0x2u -> videoCodec
        0x3u -> minFrameRate
        0x4u -> maxFrameRate
        0x5u -> minResolution
        0x6u -> maxResolution
        0x7u -> minBitRate
        0x8u -> maxBitRate
        0x9u -> keyFrameInterval
        0xau -> watermarkEnabled
        0xbu -> osdEnabled
        0xcu -> referenceCount
        else -> null
      }

    /**
     * Compares all thirteen fields, the nested resolutions through VideoResolutionStruct.equals.
     */
    override fun equals(other: Any?): Boolean =
      other is VideoStreamStruct && videoStreamId == other.videoStreamId && streamUsage == other.streamUsage && videoCodec == other.videoCodec && minFrameRate == other.minFrameRate && maxFrameRate == other.maxFrameRate && minResolution == other.minResolution && maxResolution == other.maxResolution && minBitRate == other.minBitRate && maxBitRate == other.maxBitRate && keyFrameInterval == other.keyFrameInterval && watermarkEnabled == other.watermarkEnabled && osdEnabled == other.osdEnabled && referenceCount == other.referenceCount

    override fun hashCode(): Int = listOf<Any?>(videoStreamId, streamUsage, videoCodec, minFrameRate, maxFrameRate, minResolution, maxResolution, minBitRate, maxBitRate, keyFrameInterval, watermarkEnabled, osdEnabled, referenceCount).hashCode()

    override fun toString(): String =
      "VideoStreamStruct(videoStreamId=$videoStreamId, streamUsage=$streamUsage, videoCodec=$videoCodec, minFrameRate=$minFrameRate, maxFrameRate=$maxFrameRate, minResolution=$minResolution, maxResolution=$maxResolution, minBitRate=$minBitRate, maxBitRate=$maxBitRate, keyFrameInterval=$keyFrameInterval, watermarkEnabled=$watermarkEnabled, osdEnabled=$osdEnabled, referenceCount=$referenceCount)"

    /**
     * Registered by Attributes.Adapter for the list at tag 0xf.
     */
    companion object Adapter : StructAdapter<VideoStreamStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Thirteen positional casts in constructor order. Pairs of one type, such as
          // minFrameRate and maxFrameRate or minBitRate and maxBitRate, would compile if swapped
          // and would then exchange their values.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            VideoStreamStruct(fields[StructFields.videoStreamId] as UShort, fields[StructFields.streamUsage] as StreamUsageEnum, fields[StructFields.videoCodec] as VideoCodecEnum, fields[StructFields.minFrameRate] as UShort, fields[StructFields.maxFrameRate] as UShort, fields[StructFields.minResolution] as VideoResolutionStruct, fields[StructFields.maxResolution] as VideoResolutionStruct, fields[StructFields.minBitRate] as UInt, fields[StructFields.maxBitRate] as UInt, fields[StructFields.keyFrameInterval] as UShort, fields[StructFields.watermarkEnabled] as OptionalValue<Boolean>, fields[StructFields.osdEnabled] as OptionalValue<Boolean>, fields[StructFields.referenceCount] as UByte)
        }

      override fun read(reader: ClusterPayloadReader): VideoStreamStruct {
        // Adapter entries for the two nested resolutions at 0x5 and 0x6.
        val clusterPayload = reader.readPayload(mapOf(0x5u to VideoResolutionStruct.Adapter, 0x6u to VideoResolutionStruct.Adapter))
        return VideoStreamStruct(
          videoStreamId = clusterPayload.ushort.get(0x0u, "VideoStreamId"),
          streamUsage = clusterPayload.enum(StreamUsageEnum.adapter).get(0x1u, "StreamUsage"),
          videoCodec = clusterPayload.enum(VideoCodecEnum.adapter).get(0x2u, "VideoCodec"),
          minFrameRate = clusterPayload.ushort.get(0x3u, "MinFrameRate"),
          maxFrameRate = clusterPayload.ushort.get(0x4u, "MaxFrameRate"),
          minResolution = clusterPayload.struct(VideoResolutionStruct.Adapter) { VideoResolutionStruct() }.get(0x5u, "MinResolution"),
          maxResolution = clusterPayload.struct(VideoResolutionStruct.Adapter) { VideoResolutionStruct() }.get(0x6u, "MaxResolution"),
          minBitRate = clusterPayload.uint.get(0x7u, "MinBitRate"),
          maxBitRate = clusterPayload.uint.get(0x8u, "MaxBitRate"),
          keyFrameInterval = clusterPayload.ushort.get(0x9u, "KeyFrameInterval"),
          watermarkEnabled = clusterPayload.boolean.getOptional(0xau, "WatermarkEnabled"),
          osdEnabled = clusterPayload.boolean.getOptional(0xbu, "OsdEnabled"),
          referenceCount = clusterPayload.ubyte.get(0xcu, "ReferenceCount"),
        )
      }

      /**
       * Writes the fields in tag order. Only 0xa and 0xb depend on presence.
       */
      override fun write(writer: ClusterPayloadWriter, value: VideoStreamStruct) {
        writer.ushort.write(0x0u, value.videoStreamId)
        writer.enum(StreamUsageEnum.adapter).write(0x1u, value.streamUsage)
        writer.enum(VideoCodecEnum.adapter).write(0x2u, value.videoCodec)
        writer.ushort.write(0x3u, value.minFrameRate)
        writer.ushort.write(0x4u, value.maxFrameRate)
        writer.struct(VideoResolutionStruct.Adapter).write(0x5u, value.minResolution)
        writer.struct(VideoResolutionStruct.Adapter).write(0x6u, value.maxResolution)
        writer.uint.write(0x7u, value.minBitRate)
        writer.uint.write(0x8u, value.maxBitRate)
        writer.ushort.write(0x9u, value.keyFrameInterval)
        // An absent watermarkEnabled or osdEnabled skips its tag, but the writes stay in tag
        // order.
        if (value.watermarkEnabled.isPresent) writer.boolean.write(0xau, value.watermarkEnabled.getOrNull())
        if (value.osdEnabled.isPresent) writer.boolean.write(0xbu, value.osdEnabled.getOrNull())
        // referenceCount follows the optional fields and is always written, so tag 0xc appears
        // even when 0xa and 0xb are both skipped.
        writer.ubyte.write(0xcu, value.referenceCount)
      }
    }
  }

  /**
   * A rectangle given by two corner points, x1,y1 and x2,y2, each a UShort. It is used for the
   * viewport attribute at 0x18, which MutableAttributes can set. The four values are stored and
   * sent as given, and no order between the corners is applied here.
   */
  class ViewportStruct(
    val x1: UShort = 0u,
    val y1: UShort = 0u,
    val x2: UShort = 0u,
    val y2: UShort = 0u,
  ) : ClusterStruct {
    /**
     * Four UShort tags, 0x0 to 0x3, in the order x1, y1, x2, y2.
     */
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      x1("x1", 0x0u, "UShort", Type.UShort, false, false),
      y1("y1", 0x1u, "UShort", Type.UShort, false, false),
      x2("x2", 0x2u, "UShort", Type.UShort, false, false),
      y2("y2", 0x3u, "UShort", Type.UShort, false, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * Tags follow the same x1, y1, x2, y2 order. A tag of 0x4 or above returns null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> x1
        0x1u -> y1
        0x2u -> x2
        0x3u -> y2
        else -> null
      }

    /**
     * Equal only when all four coordinates match, so the same rectangle given with its corners
     * swapped is a different viewport.
     */
    override fun equals(other: Any?): Boolean =
      other is ViewportStruct && x1 == other.x1 && y1 == other.y1 && x2 == other.x2 && y2 == other.y2

    override fun hashCode(): Int = listOf<Any?>(x1, y1, x2, y2).hashCode()

    override fun toString(): String =
      "ViewportStruct(x1=$x1, y1=$y1, x2=$x2, y2=$y2)"

    /**
     * Used by Attributes.Adapter for tag 0x18 and by MutableAttributes.Adapter when an edited
     * viewport is written.
     */
    companion object Adapter : StructAdapter<ViewportStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Positional casts. x and y values swapped in the map would compile and transpose the
          // rectangle.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            ViewportStruct(fields[StructFields.x1] as UShort, fields[StructFields.y1] as UShort, fields[StructFields.x2] as UShort, fields[StructFields.y2] as UShort)
        }

      /**
       * Reads the four coordinates in tag order. All are required.
       */
      override fun read(reader: ClusterPayloadReader): ViewportStruct {
        val clusterPayload = reader.readPayload()
        return ViewportStruct(
          x1 = clusterPayload.ushort.get(0x0u, "X1"),
          y1 = clusterPayload.ushort.get(0x1u, "Y1"),
          x2 = clusterPayload.ushort.get(0x2u, "X2"),
          y2 = clusterPayload.ushort.get(0x3u, "Y2"),
        )
      }

      /**
       * Writes the coordinates in the same order the reader expects.
       */
      override fun write(writer: ClusterPayloadWriter, value: ViewportStruct) {
        writer.ushort.write(0x0u, value.x1)
        writer.ushort.write(0x1u, value.y1)
        writer.ushort.write(0x2u, value.x2)
        writer.ushort.write(0x3u, value.y2)
      }
    }
  }

  /**
   * Read view of all 46 attributes. The 41 cluster attributes are nullable, and Adapter.read sets
   * null both when an attribute is missing and when it is present as null. The five global ones
   * are non-null. descriptor and getFieldValueById give generic code tag-based access, and the
   * Adapter converts the whole set to and from a payload.
   */
  interface Attributes : ClusterStruct {
    /**
     * The nullable properties run in tag order from 0x0 to 0x28. AttributesImpl, Adapter.read and
     * Adapter.write all keep that order.
     */
    val maxConcurrentEncoders: UByte?
    val maxEncodedPixelRate: UInt?
    val videoSensorParams: VideoSensorParamsStruct?
    val nightVisionUsesInfrared: Boolean?
    val minViewportResolution: VideoResolutionStruct?
    val rateDistortionTradeOffPoints: List<RateDistortionTradeOffPointsStruct>?
    val maxContentBufferSize: UInt?
    val microphoneCapabilities: AudioCapabilitiesStruct?
    val speakerCapabilities: AudioCapabilitiesStruct?
    val twoWayTalkSupport: TwoWayTalkSupportTypeEnum?
    val snapshotCapabilities: List<SnapshotCapabilitiesStruct>?
    val maxNetworkBandwidth: UInt?
    val currentFrameRate: UShort?
    val hdrModeEnabled: Boolean?
    val supportedStreamUsages: List<StreamUsageEnum>?
    val allocatedVideoStreams: List<VideoStreamStruct>?
    val allocatedAudioStreams: List<AudioStreamStruct>?
    val allocatedSnapshotStreams: List<SnapshotStreamStruct>?
    val streamUsagePriorities: List<StreamUsageEnum>?
    val softRecordingPrivacyModeEnabled: Boolean?
    val softLivestreamPrivacyModeEnabled: Boolean?
    val hardPrivacyModeOn: Boolean?
    val nightVision: TriStateAutoEnum?
    val nightVisionIllum: TriStateAutoEnum?
    val viewport: ViewportStruct?
    val speakerMuted: Boolean?
    val speakerVolumeLevel: UByte?
    val speakerMaxLevel: UByte?
    val speakerMinLevel: UByte?
    val microphoneMuted: Boolean?
    val microphoneVolumeLevel: UByte?
    val microphoneMaxLevel: UByte?
    val microphoneMinLevel: UByte?
    val microphoneAgcEnabled: Boolean?
    val imageRotation: UShort?
    val imageFlipHorizontal: Boolean?
    val imageFlipVertical: Boolean?
    val localVideoRecordingEnabled: Boolean?
    val localSnapshotRecordingEnabled: Boolean?
    val statusLightEnabled: Boolean?
    val statusLightBrightness: ThreeLevelAutoEnum?
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    /**
     * The tags this object lists as having. Adapter.read builds it from the values it finds, and
     * Adapter.write consults it when strictOperationValidation is on.
     */
    val attributeList: List<UInt>
    /**
     * Decoded through Feature.adapter, so only the eleven known bits survive a read.
     */
    val featureMap: Feature
    val clusterRevision: UShort

    /**
     * Points at the descriptor held by the Attribute enum's companion, so this interface and
     * CameraAvStreamManagementAttributeStructDescriptor describe the same set.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = CameraAvStreamManagement.Attribute.structDescriptor

    /**
     * Uses the same tags as the Attribute enum. An unknown tag such as 0xfffa returns null, which
     * cannot be told apart from a cluster attribute whose value is null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> maxConcurrentEncoders
        0x1u -> maxEncodedPixelRate
        0x2u -> videoSensorParams
        0x3u -> nightVisionUsesInfrared
        0x4u -> minViewportResolution
        0x5u -> rateDistortionTradeOffPoints
        0x6u -> maxContentBufferSize
        0x7u -> microphoneCapabilities
        0x8u -> speakerCapabilities
        0x9u -> twoWayTalkSupport
        0xau -> snapshotCapabilities
        0xbu -> maxNetworkBandwidth
        0xcu -> currentFrameRate
        0xdu -> hdrModeEnabled
        0xeu -> supportedStreamUsages
        0xfu -> allocatedVideoStreams
        0x10u -> allocatedAudioStreams
        0x11u -> allocatedSnapshotStreams
        0x12u -> streamUsagePriorities
        0x13u -> softRecordingPrivacyModeEnabled
        0x14u -> softLivestreamPrivacyModeEnabled
        0x15u -> hardPrivacyModeOn
        0x16u -> nightVision
        0x17u -> nightVisionIllum
        0x18u -> viewport
        0x19u -> speakerMuted
        0x1au -> speakerVolumeLevel
        0x1bu -> speakerMaxLevel
        0x1cu -> speakerMinLevel
        0x1du -> microphoneMuted
        0x1eu -> microphoneVolumeLevel
        0x1fu -> microphoneMaxLevel
        0x20u -> microphoneMinLevel
        0x21u -> microphoneAgcEnabled
        0x22u -> imageRotation
        0x23u -> imageFlipHorizontal
        0x24u -> imageFlipVertical
        0x25u -> localVideoRecordingEnabled
        0x26u -> localSnapshotRecordingEnabled
        0x27u -> statusLightEnabled
        0x28u -> statusLightBrightness
        // The global tags here skip 0xfffa as well, matching the Attribute enum.
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        else -> null
      }

    /**
     * The companion is the adapter for the full attribute set. MutableAttributes.Adapter calls its
     * read and then wraps the result.
     */
    companion object Adapter : StructAdapter<Attributes> {
      /**
       * Reads every attribute in ascending tag order. It records the tag of each cluster attribute
       * that is present with a non-null value and then appends the global tags whatever the
       * payload held. Example: a payload with maxConcurrentEncoders = 2 and nightVision = null
       * besides the globals gives [0x0, 0xfff8, 0xfff9, 0xfffb, 0xfffc, 0xfffd]. nightVision is
       * present but null, so 0x16 is left out.
       */
      override fun read(reader: ClusterPayloadReader): Attributes {
        // Unwraps with the cluster id before any field is read, mirroring write, which wraps with
        // the same id before its first field.
        reader.unwrapPayload(id)
        // One adapter entry per tag that holds a struct or a list of structs: 0x2, 0x4, 0x5, 0x7,
        // 0x8, 0xa, 0xf, 0x10, 0x11 and 0x18. A new struct-typed attribute needs an entry here
        // besides its accessor call.
        val clusterPayload = reader.readPayload(mapOf(0x2u to VideoSensorParamsStruct.Adapter, 0x4u to VideoResolutionStruct.Adapter, 0x5u to RateDistortionTradeOffPointsStruct.Adapter, 0x7u to AudioCapabilitiesStruct.Adapter, 0x8u to AudioCapabilitiesStruct.Adapter, 0xau to SnapshotCapabilitiesStruct.Adapter, 0xfu to VideoStreamStruct.Adapter, 0x10u to AudioStreamStruct.Adapter, 0x11u to SnapshotStreamStruct.Adapter, 0x18u to ViewportStruct.Adapter))
        // The attribute list is rebuilt from the attributes present with a value.
        val attributeList = mutableListOf<UInt>()
        // Every cluster attribute has this shape. getOptionalNullable yields an OptionalValue, the
        // let block adds the tag only when the value is present and non-null, and getOrNull passes
        // the value, or null, to the local.
        val maxConcurrentEncoders: UByte? = clusterPayload.ubyte.getOptionalNullable(0x0u, "MaxConcurrentEncoders").let {
          if (it.isPresent && it.value != null) attributeList.add(0x0u)
          it.getOrNull()
        }
        val maxEncodedPixelRate: UInt? = clusterPayload.uint.getOptionalNullable(0x1u, "MaxEncodedPixelRate").let {
          if (it.isPresent && it.value != null) attributeList.add(0x1u)
          it.getOrNull()
        }
        val videoSensorParams: VideoSensorParamsStruct? = clusterPayload.struct(VideoSensorParamsStruct.Adapter) { VideoSensorParamsStruct() }.getOptionalNullable(0x2u, "VideoSensorParams").let {
          if (it.isPresent && it.value != null) attributeList.add(0x2u)
          it.getOrNull()
        }
        val nightVisionUsesInfrared: Boolean? = clusterPayload.boolean.getOptionalNullable(0x3u, "NightVisionUsesInfrared").let {
          if (it.isPresent && it.value != null) attributeList.add(0x3u)
          it.getOrNull()
        }
        val minViewportResolution: VideoResolutionStruct? = clusterPayload.struct(VideoResolutionStruct.Adapter) { VideoResolutionStruct() }.getOptionalNullable(0x4u, "MinViewportResolution").let {
          if (it.isPresent && it.value != null) attributeList.add(0x4u)
          it.getOrNull()
        }
        // List attributes use getOptionalNullableList. A present empty list is not null, so its
        // tag is recorded.
        val rateDistortionTradeOffPoints: List<RateDistortionTradeOffPointsStruct>? = clusterPayload.struct(RateDistortionTradeOffPointsStruct.Adapter) { RateDistortionTradeOffPointsStruct() }.getOptionalNullableList(0x5u, "RateDistortionTradeOffPoints").let {
          if (it.isPresent && it.value != null) attributeList.add(0x5u)
          it.getOrNull()
        }
        val maxContentBufferSize: UInt? = clusterPayload.uint.getOptionalNullable(0x6u, "MaxContentBufferSize").let {
          if (it.isPresent && it.value != null) attributeList.add(0x6u)
          it.getOrNull()
        }
        val microphoneCapabilities: AudioCapabilitiesStruct? = clusterPayload.struct(AudioCapabilitiesStruct.Adapter) { AudioCapabilitiesStruct() }.getOptionalNullable(0x7u, "MicrophoneCapabilities").let {
          if (it.isPresent && it.value != null) attributeList.add(0x7u)
          it.getOrNull()
        }
        val speakerCapabilities: AudioCapabilitiesStruct? = clusterPayload.struct(AudioCapabilitiesStruct.Adapter) { AudioCapabilitiesStruct() }.getOptionalNullable(0x8u, "SpeakerCapabilities").let {
          if (it.isPresent && it.value != null) attributeList.add(0x8u)
          it.getOrNull()
        }
        val twoWayTalkSupport: TwoWayTalkSupportTypeEnum? = clusterPayload.enum(TwoWayTalkSupportTypeEnum.adapter).getOptionalNullable(0x9u, "TwoWayTalkSupport").let {
          if (it.isPresent && it.value != null) attributeList.add(0x9u)
          it.getOrNull()
        }
        val snapshotCapabilities: List<SnapshotCapabilitiesStruct>? = clusterPayload.struct(SnapshotCapabilitiesStruct.Adapter) { SnapshotCapabilitiesStruct() }.getOptionalNullableList(0xau, "SnapshotCapabilities").let {
          if (it.isPresent && it.value != null) attributeList.add(0xau)
          it.getOrNull()
        }
        val maxNetworkBandwidth: UInt? = clusterPayload.uint.getOptionalNullable(0xbu, "MaxNetworkBandwidth").let {
          if (it.isPresent && it.value != null) attributeList.add(0xbu)
          it.getOrNull()
        }
        val currentFrameRate: UShort? = clusterPayload.ushort.getOptionalNullable(0xcu, "CurrentFrameRate").let {
          if (it.isPresent && it.value != null) attributeList.add(0xcu)
          it.getOrNull()
        }
        val hdrModeEnabled: Boolean? = clusterPayload.boolean.getOptionalNullable(0xdu, "HdrModeEnabled").let {
          if (it.isPresent && it.value != null) attributeList.add(0xdu)
          it.getOrNull()
        }
        val supportedStreamUsages: List<StreamUsageEnum>? = clusterPayload.enum(StreamUsageEnum.adapter).getOptionalNullableList(0xeu, "SupportedStreamUsages").let {
          if (it.isPresent && it.value != null) attributeList.add(0xeu)
          it.getOrNull()
        }
        val allocatedVideoStreams: List<VideoStreamStruct>? = clusterPayload.struct(VideoStreamStruct.Adapter) { VideoStreamStruct() }.getOptionalNullableList(0xfu, "AllocatedVideoStreams").let {
          if (it.isPresent && it.value != null) attributeList.add(0xfu)
          it.getOrNull()
        }
        val allocatedAudioStreams: List<AudioStreamStruct>? = clusterPayload.struct(AudioStreamStruct.Adapter) { AudioStreamStruct() }.getOptionalNullableList(0x10u, "AllocatedAudioStreams").let {
          if (it.isPresent && it.value != null) attributeList.add(0x10u)
          it.getOrNull()
        }
        val allocatedSnapshotStreams: List<SnapshotStreamStruct>? = clusterPayload.struct(SnapshotStreamStruct.Adapter) { SnapshotStreamStruct() }.getOptionalNullableList(0x11u, "AllocatedSnapshotStreams").let {
          if (it.isPresent && it.value != null) attributeList.add(0x11u)
          it.getOrNull()
        }
        val streamUsagePriorities: List<StreamUsageEnum>? = clusterPayload.enum(StreamUsageEnum.adapter).getOptionalNullableList(0x12u, "StreamUsagePriorities").let {
          if (it.isPresent && it.value != null) attributeList.add(0x12u)
          it.getOrNull()
        }
        val softRecordingPrivacyModeEnabled: Boolean? = clusterPayload.boolean.getOptionalNullable(0x13u, "SoftRecordingPrivacyModeEnabled").let {
          if (it.isPresent && it.value != null) attributeList.add(0x13u)
          it.getOrNull()
        }
        val softLivestreamPrivacyModeEnabled: Boolean? = clusterPayload.boolean.getOptionalNullable(0x14u, "SoftLivestreamPrivacyModeEnabled").let {
          if (it.isPresent && it.value != null) attributeList.add(0x14u)
          it.getOrNull()
        }
        val hardPrivacyModeOn: Boolean? = clusterPayload.boolean.getOptionalNullable(0x15u, "HardPrivacyModeOn").let {
          if (it.isPresent && it.value != null) attributeList.add(0x15u)
          it.getOrNull()
        }
        val nightVision: TriStateAutoEnum? = clusterPayload.enum(TriStateAutoEnum.adapter).getOptionalNullable(0x16u, "NightVision").let {
          if (it.isPresent && it.value != null) attributeList.add(0x16u)
          it.getOrNull()
        }
        val nightVisionIllum: TriStateAutoEnum? = clusterPayload.enum(TriStateAutoEnum.adapter).getOptionalNullable(0x17u, "NightVisionIllum").let {
          if (it.isPresent && it.value != null) attributeList.add(0x17u)
          it.getOrNull()
        }
        val viewport: ViewportStruct? = clusterPayload.struct(ViewportStruct.Adapter) { ViewportStruct() }.getOptionalNullable(0x18u, "Viewport").let {
          if (it.isPresent && it.value != null) attributeList.add(0x18u)
          it.getOrNull()
        }
        val speakerMuted: Boolean? = clusterPayload.boolean.getOptionalNullable(0x19u, "SpeakerMuted").let {
          if (it.isPresent && it.value != null) attributeList.add(0x19u)
          it.getOrNull()
        }
        val speakerVolumeLevel: UByte? = clusterPayload.ubyte.getOptionalNullable(0x1au, "SpeakerVolumeLevel").let {
          if (it.isPresent && it.value != null) attributeList.add(0x1au)
          it.getOrNull()
        }
        val speakerMaxLevel: UByte? = clusterPayload.ubyte.getOptionalNullable(0x1bu, "SpeakerMaxLevel").let {
          if (it.isPresent && it.value != null) attributeList.add(0x1bu)
          it.getOrNull()
        }
        val speakerMinLevel: UByte? = clusterPayload.ubyte.getOptionalNullable(0x1cu, "SpeakerMinLevel").let {
          if (it.isPresent && it.value != null) attributeList.add(0x1cu)
          it.getOrNull()
        }
        val microphoneMuted: Boolean? = clusterPayload.boolean.getOptionalNullable(0x1du, "MicrophoneMuted").let {
          if (it.isPresent && it.value != null) attributeList.add(0x1du)
          it.getOrNull()
        }
        val microphoneVolumeLevel: UByte? = clusterPayload.ubyte.getOptionalNullable(0x1eu, "MicrophoneVolumeLevel").let {
          if (it.isPresent && it.value != null) attributeList.add(0x1eu)
          it.getOrNull()
        }
        val microphoneMaxLevel: UByte? = clusterPayload.ubyte.getOptionalNullable(0x1fu, "MicrophoneMaxLevel").let {
          if (it.isPresent && it.value != null) attributeList.add(0x1fu)
          it.getOrNull()
        }
        val microphoneMinLevel: UByte? = clusterPayload.ubyte.getOptionalNullable(0x20u, "MicrophoneMinLevel").let {
          if (it.isPresent && it.value != null) attributeList.add(0x20u)
          it.getOrNull()
        }
        val microphoneAgcEnabled: Boolean? = clusterPayload.boolean.getOptionalNullable(0x21u, "MicrophoneAgcEnabled").let {
          if (it.isPresent && it.value != null) attributeList.add(0x21u)
          it.getOrNull()
        }
        val imageRotation: UShort? = clusterPayload.ushort.getOptionalNullable(0x22u, "ImageRotation").let {
          if (it.isPresent && it.value != null) attributeList.add(0x22u)
          it.getOrNull()
        }
        val imageFlipHorizontal: Boolean? = clusterPayload.boolean.getOptionalNullable(0x23u, "ImageFlipHorizontal").let {
          if (it.isPresent && it.value != null) attributeList.add(0x23u)
          it.getOrNull()
        }
        val imageFlipVertical: Boolean? = clusterPayload.boolean.getOptionalNullable(0x24u, "ImageFlipVertical").let {
          if (it.isPresent && it.value != null) attributeList.add(0x24u)
          it.getOrNull()
        }
        val localVideoRecordingEnabled: Boolean? = clusterPayload.boolean.getOptionalNullable(0x25u, "LocalVideoRecordingEnabled").let {
          if (it.isPresent && it.value != null) attributeList.add(0x25u)
          it.getOrNull()
        }
        val localSnapshotRecordingEnabled: Boolean? = clusterPayload.boolean.getOptionalNullable(0x26u, "LocalSnapshotRecordingEnabled").let {
          if (it.isPresent && it.value != null) attributeList.add(0x26u)
          it.getOrNull()
        }
        val statusLightEnabled: Boolean? = clusterPayload.boolean.getOptionalNullable(0x27u, "StatusLightEnabled").let {
          if (it.isPresent && it.value != null) attributeList.add(0x27u)
          it.getOrNull()
        }
        val statusLightBrightness: ThreeLevelAutoEnum? = clusterPayload.enum(ThreeLevelAutoEnum.adapter).getOptionalNullable(0x28u, "StatusLightBrightness").let {
          if (it.isPresent && it.value != null) attributeList.add(0x28u)
          it.getOrNull()
        }
        // The global attributes are read with plain getList and get, with no optional wrapper.
        // Their tags are appended without any presence check.
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // The payload's own attributeList at 0xfffb is never read. Its tag is added, and the list
        // built above is stored in its place.
        attributeList.add(0xfffbu)
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        // A positional call in constructor order. The locals are declared in tag order, which is
        // also the order of the AttributesImpl parameters.
        return AttributesImpl(maxConcurrentEncoders, maxEncodedPixelRate, videoSensorParams, nightVisionUsesInfrared, minViewportResolution, rateDistortionTradeOffPoints, maxContentBufferSize, microphoneCapabilities, speakerCapabilities, twoWayTalkSupport, snapshotCapabilities, maxNetworkBandwidth, currentFrameRate, hdrModeEnabled, supportedStreamUsages, allocatedVideoStreams, allocatedAudioStreams, allocatedSnapshotStreams, streamUsagePriorities, softRecordingPrivacyModeEnabled, softLivestreamPrivacyModeEnabled, hardPrivacyModeOn, nightVision, nightVisionIllum, viewport, speakerMuted, speakerVolumeLevel, speakerMaxLevel, speakerMinLevel, microphoneMuted, microphoneVolumeLevel, microphoneMaxLevel, microphoneMinLevel, microphoneAgcEnabled, imageRotation, imageFlipHorizontal, imageFlipVertical, localVideoRecordingEnabled, localSnapshotRecordingEnabled, statusLightEnabled, statusLightBrightness, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      /**
       * Wraps with the cluster id, writes the 41 cluster attributes in tag order, each behind the
       * same gate, and then the five global ones without a gate.
       */
      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(id)
        // With strictOperationValidation off, every attribute is written and null values are
        // passed on. With it on, only tags listed in value.attributeList are written. Example: a
        // value read from a payload without speakerMuted has no 0x19 in its list, so a strict
        // writer skips 0x19, while a lenient one writes it with null.
        if (!writer.strictOperationValidation || value.attributeList.contains(0x0u)) {
          writer.ubyte.write(0x0u, value.maxConcurrentEncoders)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1u)) {
          writer.uint.write(0x1u, value.maxEncodedPixelRate)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x2u)) {
          writer.struct(VideoSensorParamsStruct.Adapter).write(0x2u, value.videoSensorParams)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x3u)) {
          writer.boolean.write(0x3u, value.nightVisionUsesInfrared)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x4u)) {
          writer.struct(VideoResolutionStruct.Adapter).write(0x4u, value.minViewportResolution)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x5u)) {
          // List attributes go through writeList with the element's struct or enum adapter, and
          // single structs through write.
          writer.struct(RateDistortionTradeOffPointsStruct.Adapter).writeList(0x5u, value.rateDistortionTradeOffPoints)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x6u)) {
          writer.uint.write(0x6u, value.maxContentBufferSize)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x7u)) {
          writer.struct(AudioCapabilitiesStruct.Adapter).write(0x7u, value.microphoneCapabilities)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x8u)) {
          writer.struct(AudioCapabilitiesStruct.Adapter).write(0x8u, value.speakerCapabilities)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x9u)) {
          writer.enum(TwoWayTalkSupportTypeEnum.adapter).write(0x9u, value.twoWayTalkSupport)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0xau)) {
          writer.struct(SnapshotCapabilitiesStruct.Adapter).writeList(0xau, value.snapshotCapabilities)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0xbu)) {
          writer.uint.write(0xbu, value.maxNetworkBandwidth)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0xcu)) {
          writer.ushort.write(0xcu, value.currentFrameRate)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0xdu)) {
          writer.boolean.write(0xdu, value.hdrModeEnabled)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0xeu)) {
          writer.enum(StreamUsageEnum.adapter).writeList(0xeu, value.supportedStreamUsages)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0xfu)) {
          writer.struct(VideoStreamStruct.Adapter).writeList(0xfu, value.allocatedVideoStreams)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x10u)) {
          writer.struct(AudioStreamStruct.Adapter).writeList(0x10u, value.allocatedAudioStreams)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x11u)) {
          writer.struct(SnapshotStreamStruct.Adapter).writeList(0x11u, value.allocatedSnapshotStreams)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x12u)) {
          writer.enum(StreamUsageEnum.adapter).writeList(0x12u, value.streamUsagePriorities)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x13u)) {
          writer.boolean.write(0x13u, value.softRecordingPrivacyModeEnabled)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x14u)) {
          writer.boolean.write(0x14u, value.softLivestreamPrivacyModeEnabled)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x15u)) {
          writer.boolean.write(0x15u, value.hardPrivacyModeOn)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x16u)) {
          writer.enum(TriStateAutoEnum.adapter).write(0x16u, value.nightVision)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x17u)) {
          writer.enum(TriStateAutoEnum.adapter).write(0x17u, value.nightVisionIllum)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x18u)) {
          writer.struct(ViewportStruct.Adapter).write(0x18u, value.viewport)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x19u)) {
          writer.boolean.write(0x19u, value.speakerMuted)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1au)) {
          writer.ubyte.write(0x1au, value.speakerVolumeLevel)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1bu)) {
          writer.ubyte.write(0x1bu, value.speakerMaxLevel)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1cu)) {
          writer.ubyte.write(0x1cu, value.speakerMinLevel)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1du)) {
          writer.boolean.write(0x1du, value.microphoneMuted)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1eu)) {
          writer.ubyte.write(0x1eu, value.microphoneVolumeLevel)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1fu)) {
          writer.ubyte.write(0x1fu, value.microphoneMaxLevel)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x20u)) {
          writer.ubyte.write(0x20u, value.microphoneMinLevel)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x21u)) {
          writer.boolean.write(0x21u, value.microphoneAgcEnabled)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x22u)) {
          writer.ushort.write(0x22u, value.imageRotation)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x23u)) {
          writer.boolean.write(0x23u, value.imageFlipHorizontal)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x24u)) {
          writer.boolean.write(0x24u, value.imageFlipVertical)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x25u)) {
          writer.boolean.write(0x25u, value.localVideoRecordingEnabled)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x26u)) {
          writer.boolean.write(0x26u, value.localSnapshotRecordingEnabled)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x27u)) {
          writer.boolean.write(0x27u, value.statusLightEnabled)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x28u)) {
          writer.enum(ThreeLevelAutoEnum.adapter).write(0x28u, value.statusLightBrightness)
        }
        // The globals are written whatever the validation flag says. attributeList is written as
        // stored, so after a read it is the rebuilt list and not the one received.
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(Feature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * Plain holder of all 46 values. It is open so that MutableAttributes can override the writable
   * ones. The cluster attributes default to null, but attributeList defaults to all 46 tags. A
   * default instance therefore lists every attribute while holding no values, and a strict writer
   * writes all of them.
   */
  open class AttributesImpl(
    override val maxConcurrentEncoders: UByte? = null,
    override val maxEncodedPixelRate: UInt? = null,
    override val videoSensorParams: VideoSensorParamsStruct? = null,
    override val nightVisionUsesInfrared: Boolean? = null,
    override val minViewportResolution: VideoResolutionStruct? = null,
    override val rateDistortionTradeOffPoints: List<RateDistortionTradeOffPointsStruct>? = null,
    override val maxContentBufferSize: UInt? = null,
    override val microphoneCapabilities: AudioCapabilitiesStruct? = null,
    override val speakerCapabilities: AudioCapabilitiesStruct? = null,
    override val twoWayTalkSupport: TwoWayTalkSupportTypeEnum? = null,
    override val snapshotCapabilities: List<SnapshotCapabilitiesStruct>? = null,
    override val maxNetworkBandwidth: UInt? = null,
    override val currentFrameRate: UShort? = null,
    override val hdrModeEnabled: Boolean? = null,
    override val supportedStreamUsages: List<StreamUsageEnum>? = null,
    override val allocatedVideoStreams: List<VideoStreamStruct>? = null,
    override val allocatedAudioStreams: List<AudioStreamStruct>? = null,
    override val allocatedSnapshotStreams: List<SnapshotStreamStruct>? = null,
    override val streamUsagePriorities: List<StreamUsageEnum>? = null,
    override val softRecordingPrivacyModeEnabled: Boolean? = null,
    override val softLivestreamPrivacyModeEnabled: Boolean? = null,
    override val hardPrivacyModeOn: Boolean? = null,
    override val nightVision: TriStateAutoEnum? = null,
    override val nightVisionIllum: TriStateAutoEnum? = null,
    override val viewport: ViewportStruct? = null,
    override val speakerMuted: Boolean? = null,
    override val speakerVolumeLevel: UByte? = null,
    override val speakerMaxLevel: UByte? = null,
    override val speakerMinLevel: UByte? = null,
    override val microphoneMuted: Boolean? = null,
    override val microphoneVolumeLevel: UByte? = null,
    override val microphoneMaxLevel: UByte? = null,
    override val microphoneMinLevel: UByte? = null,
    override val microphoneAgcEnabled: Boolean? = null,
    override val imageRotation: UShort? = null,
    override val imageFlipHorizontal: Boolean? = null,
    override val imageFlipVertical: Boolean? = null,
    override val localVideoRecordingEnabled: Boolean? = null,
    override val localSnapshotRecordingEnabled: Boolean? = null,
    override val statusLightEnabled: Boolean? = null,
    override val statusLightBrightness: ThreeLevelAutoEnum? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0x0u,0x1u,0x2u,0x3u,0x4u,0x5u,0x6u,0x7u,0x8u,0x9u,0xau,0xbu,0xcu,0xdu,0xeu,0xfu,0x10u,0x11u,0x12u,0x13u,0x14u,0x15u,0x16u,0x17u,0x18u,0x19u,0x1au,0x1bu,0x1cu,0x1du,0x1eu,0x1fu,0x20u,0x21u,0x22u,0x23u,0x24u,0x25u,0x26u,0x27u,0x28u,0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    // Takes each value from the getters of other. A MutableAttributes passed here gives its edited
    // values merged with its base ones.
    constructor(other: Attributes) : this(other.maxConcurrentEncoders, other.maxEncodedPixelRate, other.videoSensorParams, other.nightVisionUsesInfrared, other.minViewportResolution, other.rateDistortionTradeOffPoints, other.maxContentBufferSize, other.microphoneCapabilities, other.speakerCapabilities, other.twoWayTalkSupport, other.snapshotCapabilities, other.maxNetworkBandwidth, other.currentFrameRate, other.hdrModeEnabled, other.supportedStreamUsages, other.allocatedVideoStreams, other.allocatedAudioStreams, other.allocatedSnapshotStreams, other.streamUsagePriorities, other.softRecordingPrivacyModeEnabled, other.softLivestreamPrivacyModeEnabled, other.hardPrivacyModeOn, other.nightVision, other.nightVisionIllum, other.viewport, other.speakerMuted, other.speakerVolumeLevel, other.speakerMaxLevel, other.speakerMinLevel, other.microphoneMuted, other.microphoneVolumeLevel, other.microphoneMaxLevel, other.microphoneMinLevel, other.microphoneAgcEnabled, other.imageRotation, other.imageFlipHorizontal, other.imageFlipVertical, other.localVideoRecordingEnabled, other.localSnapshotRecordingEnabled, other.statusLightEnabled, other.statusLightBrightness, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    // The defaults read this object's getters, so copy on a MutableAttributes folds its edits into
    // the values. The result is a plain AttributesImpl, which no longer tracks which values were
    // set.
    fun copy(
      maxConcurrentEncoders: UByte? = this.maxConcurrentEncoders,
      maxEncodedPixelRate: UInt? = this.maxEncodedPixelRate,
      videoSensorParams: VideoSensorParamsStruct? = this.videoSensorParams,
      nightVisionUsesInfrared: Boolean? = this.nightVisionUsesInfrared,
      minViewportResolution: VideoResolutionStruct? = this.minViewportResolution,
      rateDistortionTradeOffPoints: List<RateDistortionTradeOffPointsStruct>? = this.rateDistortionTradeOffPoints,
      maxContentBufferSize: UInt? = this.maxContentBufferSize,
      microphoneCapabilities: AudioCapabilitiesStruct? = this.microphoneCapabilities,
      speakerCapabilities: AudioCapabilitiesStruct? = this.speakerCapabilities,
      twoWayTalkSupport: TwoWayTalkSupportTypeEnum? = this.twoWayTalkSupport,
      snapshotCapabilities: List<SnapshotCapabilitiesStruct>? = this.snapshotCapabilities,
      maxNetworkBandwidth: UInt? = this.maxNetworkBandwidth,
      currentFrameRate: UShort? = this.currentFrameRate,
      hdrModeEnabled: Boolean? = this.hdrModeEnabled,
      supportedStreamUsages: List<StreamUsageEnum>? = this.supportedStreamUsages,
      allocatedVideoStreams: List<VideoStreamStruct>? = this.allocatedVideoStreams,
      allocatedAudioStreams: List<AudioStreamStruct>? = this.allocatedAudioStreams,
      allocatedSnapshotStreams: List<SnapshotStreamStruct>? = this.allocatedSnapshotStreams,
      streamUsagePriorities: List<StreamUsageEnum>? = this.streamUsagePriorities,
      softRecordingPrivacyModeEnabled: Boolean? = this.softRecordingPrivacyModeEnabled,
      softLivestreamPrivacyModeEnabled: Boolean? = this.softLivestreamPrivacyModeEnabled,
      hardPrivacyModeOn: Boolean? = this.hardPrivacyModeOn,
      nightVision: TriStateAutoEnum? = this.nightVision,
      nightVisionIllum: TriStateAutoEnum? = this.nightVisionIllum,
      viewport: ViewportStruct? = this.viewport,
      speakerMuted: Boolean? = this.speakerMuted,
      speakerVolumeLevel: UByte? = this.speakerVolumeLevel,
      speakerMaxLevel: UByte? = this.speakerMaxLevel,
      speakerMinLevel: UByte? = this.speakerMinLevel,
      microphoneMuted: Boolean? = this.microphoneMuted,
      microphoneVolumeLevel: UByte? = this.microphoneVolumeLevel,
      microphoneMaxLevel: UByte? = this.microphoneMaxLevel,
      microphoneMinLevel: UByte? = this.microphoneMinLevel,
      microphoneAgcEnabled: Boolean? = this.microphoneAgcEnabled,
      imageRotation: UShort? = this.imageRotation,
      imageFlipHorizontal: Boolean? = this.imageFlipHorizontal,
      imageFlipVertical: Boolean? = this.imageFlipVertical,
      localVideoRecordingEnabled: Boolean? = this.localVideoRecordingEnabled,
      localSnapshotRecordingEnabled: Boolean? = this.localSnapshotRecordingEnabled,
      statusLightEnabled: Boolean? = this.statusLightEnabled,
      statusLightBrightness: ThreeLevelAutoEnum? = this.statusLightBrightness,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(maxConcurrentEncoders, maxEncodedPixelRate, videoSensorParams, nightVisionUsesInfrared, minViewportResolution, rateDistortionTradeOffPoints, maxContentBufferSize, microphoneCapabilities, speakerCapabilities, twoWayTalkSupport, snapshotCapabilities, maxNetworkBandwidth, currentFrameRate, hdrModeEnabled, supportedStreamUsages, allocatedVideoStreams, allocatedAudioStreams, allocatedSnapshotStreams, streamUsagePriorities, softRecordingPrivacyModeEnabled, softLivestreamPrivacyModeEnabled, hardPrivacyModeOn, nightVision, nightVisionIllum, viewport, speakerMuted, speakerVolumeLevel, speakerMaxLevel, speakerMinLevel, microphoneMuted, microphoneVolumeLevel, microphoneMaxLevel, microphoneMinLevel, microphoneAgcEnabled, imageRotation, imageFlipHorizontal, imageFlipVertical, localVideoRecordingEnabled, localSnapshotRecordingEnabled, statusLightEnabled, statusLightBrightness, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    // Accepts any Attributes and compares through getters, field by field, returning false at the
    // first difference. Overridden getters in a subclass therefore take part.
    override fun equals(other: Any?): Boolean {
      // Same instance: no field comparison needed.
      if (this === other) return true
      // Any implementation of Attributes can be equal, not only AttributesImpl.
      if (other !is Attributes) return false
      if (maxConcurrentEncoders != other.maxConcurrentEncoders) return false
      if (maxEncodedPixelRate != other.maxEncodedPixelRate) return false
      if (videoSensorParams != other.videoSensorParams) return false
      if (nightVisionUsesInfrared != other.nightVisionUsesInfrared) return false
      if (minViewportResolution != other.minViewportResolution) return false
      if (rateDistortionTradeOffPoints != other.rateDistortionTradeOffPoints) return false
      if (maxContentBufferSize != other.maxContentBufferSize) return false
      if (microphoneCapabilities != other.microphoneCapabilities) return false
      if (speakerCapabilities != other.speakerCapabilities) return false
      if (twoWayTalkSupport != other.twoWayTalkSupport) return false
      if (snapshotCapabilities != other.snapshotCapabilities) return false
      if (maxNetworkBandwidth != other.maxNetworkBandwidth) return false
      if (currentFrameRate != other.currentFrameRate) return false
      if (hdrModeEnabled != other.hdrModeEnabled) return false
      if (supportedStreamUsages != other.supportedStreamUsages) return false
      if (allocatedVideoStreams != other.allocatedVideoStreams) return false
      if (allocatedAudioStreams != other.allocatedAudioStreams) return false
      if (allocatedSnapshotStreams != other.allocatedSnapshotStreams) return false
      if (streamUsagePriorities != other.streamUsagePriorities) return false
      if (softRecordingPrivacyModeEnabled != other.softRecordingPrivacyModeEnabled) return false
      if (softLivestreamPrivacyModeEnabled != other.softLivestreamPrivacyModeEnabled) return false
      if (hardPrivacyModeOn != other.hardPrivacyModeOn) return false
      if (nightVision != other.nightVision) return false
      if (nightVisionIllum != other.nightVisionIllum) return false
      if (viewport != other.viewport) return false
      if (speakerMuted != other.speakerMuted) return false
      if (speakerVolumeLevel != other.speakerVolumeLevel) return false
      if (speakerMaxLevel != other.speakerMaxLevel) return false
      if (speakerMinLevel != other.speakerMinLevel) return false
      if (microphoneMuted != other.microphoneMuted) return false
      if (microphoneVolumeLevel != other.microphoneVolumeLevel) return false
      if (microphoneMaxLevel != other.microphoneMaxLevel) return false
      if (microphoneMinLevel != other.microphoneMinLevel) return false
      if (microphoneAgcEnabled != other.microphoneAgcEnabled) return false
      if (imageRotation != other.imageRotation) return false
      if (imageFlipHorizontal != other.imageFlipHorizontal) return false
      if (imageFlipVertical != other.imageFlipVertical) return false
      if (localVideoRecordingEnabled != other.localVideoRecordingEnabled) return false
      if (localSnapshotRecordingEnabled != other.localSnapshotRecordingEnabled) return false
      if (statusLightEnabled != other.statusLightEnabled) return false
      if (statusLightBrightness != other.statusLightBrightness) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      // attributeList is compared in order. Two objects holding the same values but different tag
      // lists are not equal.
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    // Hashes the same 46 getters in the same order as equals, so equal objects hash alike.
    override fun hashCode(): Int = listOf<Any?>(maxConcurrentEncoders, maxEncodedPixelRate, videoSensorParams, nightVisionUsesInfrared, minViewportResolution, rateDistortionTradeOffPoints, maxContentBufferSize, microphoneCapabilities, speakerCapabilities, twoWayTalkSupport, snapshotCapabilities, maxNetworkBandwidth, currentFrameRate, hdrModeEnabled, supportedStreamUsages, allocatedVideoStreams, allocatedAudioStreams, allocatedSnapshotStreams, streamUsagePriorities, softRecordingPrivacyModeEnabled, softLivestreamPrivacyModeEnabled, hardPrivacyModeOn, nightVision, nightVisionIllum, viewport, speakerMuted, speakerVolumeLevel, speakerMaxLevel, speakerMinLevel, microphoneMuted, microphoneVolumeLevel, microphoneMaxLevel, microphoneMinLevel, microphoneAgcEnabled, imageRotation, imageFlipHorizontal, imageFlipVertical, localVideoRecordingEnabled, localSnapshotRecordingEnabled, statusLightEnabled, statusLightBrightness, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    // Prints every attribute, with the cluster name as prefix.
    override fun toString(): String =
      "CameraAvStreamManagement(maxConcurrentEncoders=$maxConcurrentEncoders, maxEncodedPixelRate=$maxEncodedPixelRate, videoSensorParams=$videoSensorParams, nightVisionUsesInfrared=$nightVisionUsesInfrared, minViewportResolution=$minViewportResolution, rateDistortionTradeOffPoints=$rateDistortionTradeOffPoints, maxContentBufferSize=$maxContentBufferSize, microphoneCapabilities=$microphoneCapabilities, speakerCapabilities=$speakerCapabilities, twoWayTalkSupport=$twoWayTalkSupport, snapshotCapabilities=$snapshotCapabilities, maxNetworkBandwidth=$maxNetworkBandwidth, currentFrameRate=$currentFrameRate, hdrModeEnabled=$hdrModeEnabled, supportedStreamUsages=$supportedStreamUsages, allocatedVideoStreams=$allocatedVideoStreams, allocatedAudioStreams=$allocatedAudioStreams, allocatedSnapshotStreams=$allocatedSnapshotStreams, streamUsagePriorities=$streamUsagePriorities, softRecordingPrivacyModeEnabled=$softRecordingPrivacyModeEnabled, softLivestreamPrivacyModeEnabled=$softLivestreamPrivacyModeEnabled, hardPrivacyModeOn=$hardPrivacyModeOn, nightVision=$nightVision, nightVisionIllum=$nightVisionIllum, viewport=$viewport, speakerMuted=$speakerMuted, speakerVolumeLevel=$speakerVolumeLevel, speakerMaxLevel=$speakerMaxLevel, speakerMinLevel=$speakerMinLevel, microphoneMuted=$microphoneMuted, microphoneVolumeLevel=$microphoneVolumeLevel, microphoneMaxLevel=$microphoneMaxLevel, microphoneMinLevel=$microphoneMinLevel, microphoneAgcEnabled=$microphoneAgcEnabled, imageRotation=$imageRotation, imageFlipHorizontal=$imageFlipHorizontal, imageFlipVertical=$imageFlipVertical, localVideoRecordingEnabled=$localVideoRecordingEnabled, localSnapshotRecordingEnabled=$localSnapshotRecordingEnabled, statusLightEnabled=$statusLightEnabled, statusLightBrightness=$statusLightBrightness, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  /**
   * Editable view over the values of an Attributes. Eighteen attributes can be set. Each has an
   * internal backing field that starts null and a getter that falls back to the base value, so
   * reads show the edits and the write adapter sends only those edits. The other attributes stay
   * read-only.
   */
  class MutableAttributes(attributes: Attributes) : AttributesImpl(attributes) {
    /**
     * Null in the backing field means unset, and the getter then returns the base value. Setting
     * hdrModeEnabled to null does not clear it. Example: with a base of false, setting true reads
     * true and writes 0xd as true. Setting null afterwards reads false again and writes nothing
     * for 0xd.
     */
    internal var _hdrModeEnabled: Boolean? = null
    /**
     * The override turns the inherited val into a var, so assignments go to the backing field and
     * leave the base value as it was.
     */
    override var hdrModeEnabled: Boolean?
      get() = _hdrModeEnabled ?: super.hdrModeEnabled
      set(value) {
        _hdrModeEnabled = value
      }

    /**
     * The same unset-means-inherited rule holds for softRecordingPrivacyModeEnabled, written at
     * tag 0x13.
     */
    internal var _softRecordingPrivacyModeEnabled: Boolean? = null
    override var softRecordingPrivacyModeEnabled: Boolean?
      get() = _softRecordingPrivacyModeEnabled ?: super.softRecordingPrivacyModeEnabled
      set(value) {
        _softRecordingPrivacyModeEnabled = value
      }

    /**
     * softLivestreamPrivacyModeEnabled, written at tag 0x14, follows the same rule.
     */
    internal var _softLivestreamPrivacyModeEnabled: Boolean? = null
    override var softLivestreamPrivacyModeEnabled: Boolean?
      get() = _softLivestreamPrivacyModeEnabled ?: super.softLivestreamPrivacyModeEnabled
      set(value) {
        _softLivestreamPrivacyModeEnabled = value
      }

    /**
     * nightVision and nightVisionIllum are written through TriStateAutoEnum.adapter at 0x16 and
     * 0x17.
     */
    internal var _nightVision: TriStateAutoEnum? = null
    override var nightVision: TriStateAutoEnum?
      get() = _nightVision ?: super.nightVision
      set(value) {
        _nightVision = value
      }

    internal var _nightVisionIllum: TriStateAutoEnum? = null
    override var nightVisionIllum: TriStateAutoEnum?
      get() = _nightVisionIllum ?: super.nightVisionIllum
      set(value) {
        _nightVisionIllum = value
      }

    /**
     * viewport is the only settable struct. It is written through ViewportStruct.Adapter at 0x18.
     */
    internal var _viewport: ViewportStruct? = null
    override var viewport: ViewportStruct?
      get() = _viewport ?: super.viewport
      set(value) {
        _viewport = value
      }

    /**
     * speakerMuted and speakerVolumeLevel can be set, but speakerMaxLevel and speakerMinLevel
     * cannot.
     */
    internal var _speakerMuted: Boolean? = null
    override var speakerMuted: Boolean?
      get() = _speakerMuted ?: super.speakerMuted
      set(value) {
        _speakerMuted = value
      }

    /**
     * Stored and sent as given. No range from speakerMinLevel or speakerMaxLevel is applied in
     * this class.
     */
    internal var _speakerVolumeLevel: UByte? = null
    override var speakerVolumeLevel: UByte?
      get() = _speakerVolumeLevel ?: super.speakerVolumeLevel
      set(value) {
        _speakerVolumeLevel = value
      }

    internal var _microphoneMuted: Boolean? = null
    override var microphoneMuted: Boolean?
      get() = _microphoneMuted ?: super.microphoneMuted
      set(value) {
        _microphoneMuted = value
      }

    /**
     * Likewise stored as given, without a check against microphoneMinLevel or microphoneMaxLevel.
     */
    internal var _microphoneVolumeLevel: UByte? = null
    override var microphoneVolumeLevel: UByte?
      get() = _microphoneVolumeLevel ?: super.microphoneVolumeLevel
      set(value) {
        _microphoneVolumeLevel = value
      }

    internal var _microphoneAgcEnabled: Boolean? = null
    override var microphoneAgcEnabled: Boolean?
      get() = _microphoneAgcEnabled ?: super.microphoneAgcEnabled
      set(value) {
        _microphoneAgcEnabled = value
      }

    /**
     * The rotation is kept as any UShort value, with no range applied here.
     */
    internal var _imageRotation: UShort? = null
    override var imageRotation: UShort?
      get() = _imageRotation ?: super.imageRotation
      set(value) {
        _imageRotation = value
      }

    internal var _imageFlipHorizontal: Boolean? = null
    override var imageFlipHorizontal: Boolean?
      get() = _imageFlipHorizontal ?: super.imageFlipHorizontal
      set(value) {
        _imageFlipHorizontal = value
      }

    internal var _imageFlipVertical: Boolean? = null
    override var imageFlipVertical: Boolean?
      get() = _imageFlipVertical ?: super.imageFlipVertical
      set(value) {
        _imageFlipVertical = value
      }

    internal var _localVideoRecordingEnabled: Boolean? = null
    override var localVideoRecordingEnabled: Boolean?
      get() = _localVideoRecordingEnabled ?: super.localVideoRecordingEnabled
      set(value) {
        _localVideoRecordingEnabled = value
      }

    internal var _localSnapshotRecordingEnabled: Boolean? = null
    override var localSnapshotRecordingEnabled: Boolean?
      get() = _localSnapshotRecordingEnabled ?: super.localSnapshotRecordingEnabled
      set(value) {
        _localSnapshotRecordingEnabled = value
      }

    internal var _statusLightEnabled: Boolean? = null
    override var statusLightEnabled: Boolean?
      get() = _statusLightEnabled ?: super.statusLightEnabled
      set(value) {
        _statusLightEnabled = value
      }

    /**
     * statusLightBrightness is written through ThreeLevelAutoEnum.adapter at 0x28.
     */
    internal var _statusLightBrightness: ThreeLevelAutoEnum? = null
    override var statusLightBrightness: ThreeLevelAutoEnum?
      get() = _statusLightBrightness ?: super.statusLightBrightness
      set(value) {
        _statusLightBrightness = value
      }

    /**
     * Requires the other side to be a MutableAttributes too, then compares through the getters,
     * edits included.
     */
    override fun equals(other: Any?): Boolean = other is MutableAttributes && super.equals(other)

    /**
     * super.hashCode reads the same overridden getters, so it stays consistent with equals.
     */
    override fun hashCode(): Int = super.hashCode()

    /**
     * Wraps the base text, so the output shows the merged values and not which ones were edited.
     */
    override fun toString(): String = "CameraAvStreamManagement.MutableAttributes(${super.toString()})"

    /**
     * The companion is the adapter for the editable form.
     */
    companion object Adapter : StructAdapter<MutableAttributes> {
      /**
       * Reads a full Attributes and wraps it, so a freshly read object has no edits and writes
       * only the wrapper.
       */
      override fun read(reader: ClusterPayloadReader): MutableAttributes =
        MutableAttributes(Attributes.Adapter.read(reader))

      /** Writes only the attributes that were set. */
      override fun write(writer: ClusterPayloadWriter, value: MutableAttributes) {
        // Wraps with the cluster id like Attributes.Adapter.write, but writes no global attribute
        // and no attributeList. The output holds only the wrapper and the edited tags, in
        // ascending tag order.
        writer.wrapPayload(id)
        // Tests the backing field and not the getter, so a value inherited from the base is never
        // sent again.
        value._hdrModeEnabled?.let { writer.boolean.write(0xdu, it) }
        value._softRecordingPrivacyModeEnabled?.let { writer.boolean.write(0x13u, it) }
        value._softLivestreamPrivacyModeEnabled?.let { writer.boolean.write(0x14u, it) }
        value._nightVision?.let { writer.enum(TriStateAutoEnum.adapter).write(0x16u, it) }
        value._nightVisionIllum?.let { writer.enum(TriStateAutoEnum.adapter).write(0x17u, it) }
        value._viewport?.let { writer.struct(ViewportStruct.Adapter).write(0x18u, it) }
        value._speakerMuted?.let { writer.boolean.write(0x19u, it) }
        value._speakerVolumeLevel?.let { writer.ubyte.write(0x1au, it) }
        value._microphoneMuted?.let { writer.boolean.write(0x1du, it) }
        value._microphoneVolumeLevel?.let { writer.ubyte.write(0x1eu, it) }
        value._microphoneAgcEnabled?.let { writer.boolean.write(0x21u, it) }
        value._imageRotation?.let { writer.ushort.write(0x22u, it) }
        value._imageFlipHorizontal?.let { writer.boolean.write(0x23u, it) }
        value._imageFlipVertical?.let { writer.boolean.write(0x24u, it) }
        value._localVideoRecordingEnabled?.let { writer.boolean.write(0x25u, it) }
        value._localSnapshotRecordingEnabled?.let { writer.boolean.write(0x26u, it) }
        value._statusLightEnabled?.let { writer.boolean.write(0x27u, it) }
        value._statusLightBrightness?.let { writer.enum(ThreeLevelAutoEnum.adapter).write(0x28u, it) }
      }
    }
  }

  /**
   * Audio stream allocation. Both ids are scoped to the cluster id: the request has tag 0x0 and
   * the response 0x1. The Command enum of CameraAvStreamManagement lists only the request tag.
   */
  object AudioStreamAllocateCommand {
    /**
     * Both the read and the write of Request use this id, so a request payload is wrapped and
     * unwrapped under the same command.
     */
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x0u)
    val responseId: ScopedCommandId = ScopedCommandId(id, 0x1u)

    /**
     * Six required arguments. An argument that is not given takes its default, such as Internal,
     * Opus or zero, and is sent like any other value.
     */
    class Request(
      val streamUsage: StreamUsageEnum = StreamUsageEnum.Internal,
      val audioCodec: AudioCodecEnum = AudioCodecEnum.Opus,
      val channelCount: UByte = 0u,
      val sampleRate: UInt = 0u,
      val bitRate: UInt = 0u,
      val bitDepth: UByte = 0u,
    ) : ClusterStruct {
      // The request's tags start at 0x0 and are independent of AudioStreamStruct. streamUsage is
      // 0x0 here but 0x1 there, because the stream record begins with audioStreamId.
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        streamUsage("streamUsage", 0x0u, "StreamUsageEnum", Type.Enum, false, false),
        audioCodec("audioCodec", 0x1u, "AudioCodecEnum", Type.Enum, false, false),
        channelCount("channelCount", 0x2u, "UByte", Type.UByte, false, false),
        sampleRate("sampleRate", 0x3u, "UInt", Type.UInt, false, false),
        bitRate("bitRate", 0x4u, "UInt", Type.UInt, false, false),
        bitDepth("bitDepth", 0x5u, "UByte", Type.UByte, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      // Six branches, one per CommandFields tag. Any other tag returns null.
      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> streamUsage
          0x1u -> audioCodec
          0x2u -> channelCount
          0x3u -> sampleRate
          0x4u -> bitRate
          0x5u -> bitDepth
          else -> null
        }

      // Compares all six arguments.
      override fun equals(other: Any?): Boolean =
        other is Request && streamUsage == other.streamUsage && audioCodec == other.audioCodec && channelCount == other.channelCount && sampleRate == other.sampleRate && bitRate == other.bitRate && bitDepth == other.bitDepth

      override fun hashCode(): Int = listOf<Any?>(streamUsage, audioCodec, channelCount, sampleRate, bitRate, bitDepth).hashCode()

      override fun toString(): String =
        "Request(streamUsage=$streamUsage, audioCodec=$audioCodec, channelCount=$channelCount, sampleRate=$sampleRate, bitRate=$bitRate, bitDepth=$bitDepth)"

      // The companion is the StructAdapter for the request and also holds its descriptor.
      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // Positional casts in constructor order. sampleRate and bitRate, both UInt, would
            // compile if swapped and would exchange their values.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.streamUsage] as StreamUsageEnum, fields[CommandFields.audioCodec] as AudioCodecEnum, fields[CommandFields.channelCount] as UByte, fields[CommandFields.sampleRate] as UInt, fields[CommandFields.bitRate] as UInt, fields[CommandFields.bitDepth] as UByte)
          }

        /**
         * Unwraps with requestId before reading any field, mirroring write, which wraps with the
         * same id first.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            streamUsage = clusterPayload.enum(StreamUsageEnum.adapter).get(0x0u, "StreamUsage"),
            audioCodec = clusterPayload.enum(AudioCodecEnum.adapter).get(0x1u, "AudioCodec"),
            channelCount = clusterPayload.ubyte.get(0x2u, "ChannelCount"),
            sampleRate = clusterPayload.uint.get(0x3u, "SampleRate"),
            bitRate = clusterPayload.uint.get(0x4u, "BitRate"),
            bitDepth = clusterPayload.ubyte.get(0x5u, "BitDepth"),
          )
        }

        /**
         * Wraps with requestId and then writes the six arguments in tag order. None of them is
         * optional.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.enum(StreamUsageEnum.adapter).write(0x0u, value.streamUsage)
          writer.enum(AudioCodecEnum.adapter).write(0x1u, value.audioCodec)
          writer.ubyte.write(0x2u, value.channelCount)
          writer.uint.write(0x3u, value.sampleRate)
          writer.uint.write(0x4u, value.bitRate)
          writer.ubyte.write(0x5u, value.bitDepth)
        }
      }
    }

    /**
     * Carries a single audioStreamId at tag 0x0.
     */
    class Response(
      val audioStreamId: UShort = 0u,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        audioStreamId("audioStreamId", 0x0u, "UShort", Type.UShort, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> audioStreamId
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Response && audioStreamId == other.audioStreamId

      override fun hashCode(): Int = listOf<Any?>(audioStreamId).hashCode()

      override fun toString(): String =
        "Response(audioStreamId=$audioStreamId)"

      companion object Adapter : StructAdapter<Response> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Response(fields[CommandFields.audioStreamId] as UShort)
          }

        /**
         * Unwraps with responseId, not requestId, so this reader matches only payloads wrapped by
         * the response writer below.
         */
        override fun read(reader: ClusterPayloadReader): Response {
          reader.unwrapPayload(responseId)
          val clusterPayload = reader.readPayload()
          return Response(
            audioStreamId = clusterPayload.ushort.get(0x0u, "AudioStreamId"),
          )
        }

        /**
         * Wraps with responseId and writes the one field.
         */
        override fun write(writer: ClusterPayloadWriter, value: Response) {
          writer.wrapPayload(responseId)
          writer.ushort.write(0x0u, value.audioStreamId)
        }
      }
    }
  }

  /**
   * Audio stream deallocation at tag 0x2. There is no responseId and no Response class.
   */
  object AudioStreamDeallocateCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x2u)

    /**
     * One required field, audioStreamId, at tag 0x0.
     */
    class Request(
      val audioStreamId: UShort = 0u,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        audioStreamId("audioStreamId", 0x0u, "UShort", Type.UShort, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> audioStreamId
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && audioStreamId == other.audioStreamId

      override fun hashCode(): Int = listOf<Any?>(audioStreamId).hashCode()

      override fun toString(): String =
        "Request(audioStreamId=$audioStreamId)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.audioStreamId] as UShort)
          }

        /**
         * Unwraps with this command's requestId and then reads the id.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            audioStreamId = clusterPayload.ushort.get(0x0u, "AudioStreamId"),
          )
        }

        /**
         * Wraps and writes the single id at tag 0x0.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.ushort.write(0x0u, value.audioStreamId)
        }
      }
    }
  }

  /**
   * Video stream allocation. The request has tag 0x3 and the response 0x4.
   */
  object VideoStreamAllocateCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x3u)
    val responseId: ScopedCommandId = ScopedCommandId(id, 0x4u)

    /**
     * Declares the two optional arguments as plain mutable Booleans, while Request keeps them as
     * OptionalValue so that absent can be told from false.
     */
    interface OptionalArgs {
      var watermarkEnabled: Boolean
      var osdEnabled: Boolean
    }

    /**
     * Eleven arguments, the last two optional and absent by default. The two resolutions default
     * to 0 by 0.
     */
    class Request(
      val streamUsage: StreamUsageEnum = StreamUsageEnum.Internal,
      val videoCodec: VideoCodecEnum = VideoCodecEnum.H264,
      val minFrameRate: UShort = 0u,
      val maxFrameRate: UShort = 0u,
      val minResolution: VideoResolutionStruct = VideoResolutionStruct(),
      val maxResolution: VideoResolutionStruct = VideoResolutionStruct(),
      val minBitRate: UInt = 0u,
      val maxBitRate: UInt = 0u,
      val keyFrameInterval: UShort = 0u,
      val watermarkEnabled: OptionalValue<Boolean> = OptionalValue.absent(),
      val osdEnabled: OptionalValue<Boolean> = OptionalValue.absent(),
    ) : ClusterStruct {
      /**
       * Tags 0x0 to 0xa. Unlike VideoStreamStruct, the request has no videoStreamId and no
       * referenceCount, so each shared field sits one tag lower. For example, keyFrameInterval is
       * 0x8 here and 0x9 there.
       */
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        streamUsage("streamUsage", 0x0u, "StreamUsageEnum", Type.Enum, false, false),
        videoCodec("videoCodec", 0x1u, "VideoCodecEnum", Type.Enum, false, false),
        minFrameRate("minFrameRate", 0x2u, "UShort", Type.UShort, false, false),
        maxFrameRate("maxFrameRate", 0x3u, "UShort", Type.UShort, false, false),
        minResolution("minResolution", 0x4u, "VideoResolutionStruct", Type.Struct, false, false),
        maxResolution("maxResolution", 0x5u, "VideoResolutionStruct", Type.Struct, false, false),
        minBitRate("minBitRate", 0x6u, "UInt", Type.UInt, false, false),
        maxBitRate("maxBitRate", 0x7u, "UInt", Type.UInt, false, false),
        keyFrameInterval("keyFrameInterval", 0x8u, "UShort", Type.UShort, false, false),
        watermarkEnabled("watermarkEnabled", 0x9u, "Boolean", Type.Boolean, false, false),
        osdEnabled("osdEnabled", 0xau, "Boolean", Type.Boolean, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      /**
       * Eleven branches. Tags 0x9 and 0xa return OptionalValue wrappers.
       */
      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> streamUsage
          0x1u -> videoCodec
          0x2u -> minFrameRate
          0x3u -> maxFrameRate
          0x4u -> minResolution
          0x5u -> maxResolution
          0x6u -> minBitRate
          0x7u -> maxBitRate
          0x8u -> keyFrameInterval
          0x9u -> watermarkEnabled
          0xau -> osdEnabled
          else -> null
        }

      /**
       * Compares all eleven arguments, the optional ones through OptionalValue equality.
       */
      override fun equals(other: Any?): Boolean =
        other is Request && streamUsage == other.streamUsage && videoCodec == other.videoCodec && minFrameRate == other.minFrameRate && maxFrameRate == other.maxFrameRate && minResolution == other.minResolution && maxResolution == other.maxResolution && minBitRate == other.minBitRate && maxBitRate == other.maxBitRate && keyFrameInterval == other.keyFrameInterval && watermarkEnabled == other.watermarkEnabled && osdEnabled == other.osdEnabled

      override fun hashCode(): Int = listOf<Any?>(streamUsage, videoCodec, minFrameRate, maxFrameRate, minResolution, maxResolution, minBitRate, maxBitRate, keyFrameInterval, watermarkEnabled, osdEnabled).hashCode()

      override fun toString(): String =
        "Request(streamUsage=$streamUsage, videoCodec=$videoCodec, minFrameRate=$minFrameRate, maxFrameRate=$maxFrameRate, minResolution=$minResolution, maxResolution=$maxResolution, minBitRate=$minBitRate, maxBitRate=$maxBitRate, keyFrameInterval=$keyFrameInterval, watermarkEnabled=$watermarkEnabled, osdEnabled=$osdEnabled)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // The last two casts expect OptionalValue objects. A bare Boolean for either key fails
            // the cast.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.streamUsage] as StreamUsageEnum, fields[CommandFields.videoCodec] as VideoCodecEnum, fields[CommandFields.minFrameRate] as UShort, fields[CommandFields.maxFrameRate] as UShort, fields[CommandFields.minResolution] as VideoResolutionStruct, fields[CommandFields.maxResolution] as VideoResolutionStruct, fields[CommandFields.minBitRate] as UInt, fields[CommandFields.maxBitRate] as UInt, fields[CommandFields.keyFrameInterval] as UShort, fields[CommandFields.watermarkEnabled] as OptionalValue<Boolean>, fields[CommandFields.osdEnabled] as OptionalValue<Boolean>)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          // The nested resolutions are at 0x4 and 0x5 in the request, not at 0x5 and 0x6 as in
          // VideoStreamStruct.
          val clusterPayload = reader.readPayload(mapOf(0x4u to VideoResolutionStruct.Adapter, 0x5u to VideoResolutionStruct.Adapter))
          return Request(
            streamUsage = clusterPayload.enum(StreamUsageEnum.adapter).get(0x0u, "StreamUsage"),
            videoCodec = clusterPayload.enum(VideoCodecEnum.adapter).get(0x1u, "VideoCodec"),
            minFrameRate = clusterPayload.ushort.get(0x2u, "MinFrameRate"),
            maxFrameRate = clusterPayload.ushort.get(0x3u, "MaxFrameRate"),
            minResolution = clusterPayload.struct(VideoResolutionStruct.Adapter) { VideoResolutionStruct() }.get(0x4u, "MinResolution"),
            maxResolution = clusterPayload.struct(VideoResolutionStruct.Adapter) { VideoResolutionStruct() }.get(0x5u, "MaxResolution"),
            minBitRate = clusterPayload.uint.get(0x6u, "MinBitRate"),
            maxBitRate = clusterPayload.uint.get(0x7u, "MaxBitRate"),
            keyFrameInterval = clusterPayload.ushort.get(0x8u, "KeyFrameInterval"),
            watermarkEnabled = clusterPayload.boolean.getOptional(0x9u, "WatermarkEnabled"),
            osdEnabled = clusterPayload.boolean.getOptional(0xau, "OsdEnabled"),
          )
        }

        /**
         * Wraps with requestId and writes the nine required arguments in tag order, then the
         * optional ones.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.enum(StreamUsageEnum.adapter).write(0x0u, value.streamUsage)
          writer.enum(VideoCodecEnum.adapter).write(0x1u, value.videoCodec)
          writer.ushort.write(0x2u, value.minFrameRate)
          writer.ushort.write(0x3u, value.maxFrameRate)
          writer.struct(VideoResolutionStruct.Adapter).write(0x4u, value.minResolution)
          writer.struct(VideoResolutionStruct.Adapter).write(0x5u, value.maxResolution)
          writer.uint.write(0x6u, value.minBitRate)
          writer.uint.write(0x7u, value.maxBitRate)
          writer.ushort.write(0x8u, value.keyFrameInterval)
          // The optional flags are written only when present. A request that sets neither ends at
          // tag 0x8.
          if (value.watermarkEnabled.isPresent) writer.boolean.write(0x9u, value.watermarkEnabled.getOrNull())
          if (value.osdEnabled.isPresent) writer.boolean.write(0xau, value.osdEnabled.getOrNull())
        }
      }
    }

    /**
     * Carries videoStreamId at tag 0x0 under responseId 0x4.
     */
    class Response(
      val videoStreamId: UShort = 0u,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        videoStreamId("videoStreamId", 0x0u, "UShort", Type.UShort, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> videoStreamId
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Response && videoStreamId == other.videoStreamId

      override fun hashCode(): Int = listOf<Any?>(videoStreamId).hashCode()

      override fun toString(): String =
        "Response(videoStreamId=$videoStreamId)"

      companion object Adapter : StructAdapter<Response> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Response(fields[CommandFields.videoStreamId] as UShort)
          }

        /**
         * Unwraps with responseId and then reads the one field.
         */
        override fun read(reader: ClusterPayloadReader): Response {
          reader.unwrapPayload(responseId)
          val clusterPayload = reader.readPayload()
          return Response(
            videoStreamId = clusterPayload.ushort.get(0x0u, "VideoStreamId"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Response) {
          writer.wrapPayload(responseId)
          writer.ushort.write(0x0u, value.videoStreamId)
        }
      }
    }
  }

  /**
   * Video stream modification at tag 0x5. There is no response. The request holds a stream id and
   * two optional flags.
   */
  object VideoStreamModifyCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x5u)

    /**
     * The same two optional arguments as in allocation, as plain Booleans.
     */
    interface OptionalArgs {
      var watermarkEnabled: Boolean
      var osdEnabled: Boolean
    }

    /**
     * Only videoStreamId is required. Both flags default to absent.
     */
    class Request(
      val videoStreamId: UShort = 0u,
      val watermarkEnabled: OptionalValue<Boolean> = OptionalValue.absent(),
      val osdEnabled: OptionalValue<Boolean> = OptionalValue.absent(),
    ) : ClusterStruct {
      /**
       * Tags 0x0 to 0x2. The flags take 0x1 and 0x2 here, not the 0x9 and 0xa they have in the
       * allocate request.
       */
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        videoStreamId("videoStreamId", 0x0u, "UShort", Type.UShort, false, false),
        watermarkEnabled("watermarkEnabled", 0x1u, "Boolean", Type.Boolean, false, false),
        osdEnabled("osdEnabled", 0x2u, "Boolean", Type.Boolean, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> videoStreamId
          0x1u -> watermarkEnabled
          0x2u -> osdEnabled
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && videoStreamId == other.videoStreamId && watermarkEnabled == other.watermarkEnabled && osdEnabled == other.osdEnabled

      override fun hashCode(): Int = listOf<Any?>(videoStreamId, watermarkEnabled, osdEnabled).hashCode()

      override fun toString(): String =
        "Request(videoStreamId=$videoStreamId, watermarkEnabled=$watermarkEnabled, osdEnabled=$osdEnabled)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // One UShort cast and two OptionalValue casts, in constructor order.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.videoStreamId] as UShort, fields[CommandFields.watermarkEnabled] as OptionalValue<Boolean>, fields[CommandFields.osdEnabled] as OptionalValue<Boolean>)
          }

        /**
         * Reads the id with get and both flags with getOptional.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            videoStreamId = clusterPayload.ushort.get(0x0u, "VideoStreamId"),
            watermarkEnabled = clusterPayload.boolean.getOptional(0x1u, "WatermarkEnabled"),
            osdEnabled = clusterPayload.boolean.getOptional(0x2u, "OsdEnabled"),
          )
        }

        /**
         * Wraps with requestId, writes the id and then each flag only when present. A request
         * built with only videoStreamId writes just tag 0x0.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.ushort.write(0x0u, value.videoStreamId)
          if (value.watermarkEnabled.isPresent) writer.boolean.write(0x1u, value.watermarkEnabled.getOrNull())
          if (value.osdEnabled.isPresent) writer.boolean.write(0x2u, value.osdEnabled.getOrNull())
        }
      }
    }
  }

  /**
   * Video stream deallocation at tag 0x6. It has one required field and no response.
   */
  object VideoStreamDeallocateCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x6u)

    class Request(
      val videoStreamId: UShort = 0u,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        videoStreamId("videoStreamId", 0x0u, "UShort", Type.UShort, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> videoStreamId
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && videoStreamId == other.videoStreamId

      override fun hashCode(): Int = listOf<Any?>(videoStreamId).hashCode()

      override fun toString(): String =
        "Request(videoStreamId=$videoStreamId)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.videoStreamId] as UShort)
          }

        /**
         * Unwraps with requestId and then reads videoStreamId at 0x0.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            videoStreamId = clusterPayload.ushort.get(0x0u, "VideoStreamId"),
          )
        }

        /**
         * Wraps and writes the single id.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.ushort.write(0x0u, value.videoStreamId)
        }
      }
    }
  }

  /**
   * Snapshot stream allocation. The request has tag 0x7 and the response 0x8.
   */
  object SnapshotStreamAllocateCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x7u)
    val responseId: ScopedCommandId = ScopedCommandId(id, 0x8u)

    /**
     * The two optional arguments, as plain Booleans.
     */
    interface OptionalArgs {
      var watermarkEnabled: Boolean
      var osdEnabled: Boolean
    }

    /**
     * Seven arguments, the last two optional. It has no minimum frame rate, only maxFrameRate at
     * 0x1, with the resolutions at 0x2 and 0x3.
     */
    class Request(
      val imageCodec: ImageCodecEnum = ImageCodecEnum.Jpeg,
      val maxFrameRate: UShort = 0u,
      val minResolution: VideoResolutionStruct = VideoResolutionStruct(),
      val maxResolution: VideoResolutionStruct = VideoResolutionStruct(),
      val quality: UByte = 0u,
      val watermarkEnabled: OptionalValue<Boolean> = OptionalValue.absent(),
      val osdEnabled: OptionalValue<Boolean> = OptionalValue.absent(),
    ) : ClusterStruct {
      /**
       * Tags 0x0 to 0x6. The flags are at 0x5 and 0x6 here, a different position from every other
       * command that has them.
       */
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        imageCodec("imageCodec", 0x0u, "ImageCodecEnum", Type.Enum, false, false),
        maxFrameRate("maxFrameRate", 0x1u, "UShort", Type.UShort, false, false),
        minResolution("minResolution", 0x2u, "VideoResolutionStruct", Type.Struct, false, false),
        maxResolution("maxResolution", 0x3u, "VideoResolutionStruct", Type.Struct, false, false),
        quality("quality", 0x4u, "UByte", Type.UByte, false, false),
        watermarkEnabled("watermarkEnabled", 0x5u, "Boolean", Type.Boolean, false, false),
        osdEnabled("osdEnabled", 0x6u, "Boolean", Type.Boolean, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> imageCodec
          0x1u -> maxFrameRate
          0x2u -> minResolution
          0x3u -> maxResolution
          0x4u -> quality
          0x5u -> watermarkEnabled
          0x6u -> osdEnabled
          else -> null
        }

      /**
       * Compares all seven arguments.
       */
      override fun equals(other: Any?): Boolean =
        other is Request && imageCodec == other.imageCodec && maxFrameRate == other.maxFrameRate && minResolution == other.minResolution && maxResolution == other.maxResolution && quality == other.quality && watermarkEnabled == other.watermarkEnabled && osdEnabled == other.osdEnabled

      override fun hashCode(): Int = listOf<Any?>(imageCodec, maxFrameRate, minResolution, maxResolution, quality, watermarkEnabled, osdEnabled).hashCode()

      override fun toString(): String =
        "Request(imageCodec=$imageCodec, maxFrameRate=$maxFrameRate, minResolution=$minResolution, maxResolution=$maxResolution, quality=$quality, watermarkEnabled=$watermarkEnabled, osdEnabled=$osdEnabled)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // Positional casts. The two resolution casts would compile if swapped and would
            // exchange minimum and maximum.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.imageCodec] as ImageCodecEnum, fields[CommandFields.maxFrameRate] as UShort, fields[CommandFields.minResolution] as VideoResolutionStruct, fields[CommandFields.maxResolution] as VideoResolutionStruct, fields[CommandFields.quality] as UByte, fields[CommandFields.watermarkEnabled] as OptionalValue<Boolean>, fields[CommandFields.osdEnabled] as OptionalValue<Boolean>)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          // The nested resolutions are at 0x2 and 0x3, so the adapter map pairs those two tags
          // with VideoResolutionStruct.Adapter.
          val clusterPayload = reader.readPayload(mapOf(0x2u to VideoResolutionStruct.Adapter, 0x3u to VideoResolutionStruct.Adapter))
          return Request(
            imageCodec = clusterPayload.enum(ImageCodecEnum.adapter).get(0x0u, "ImageCodec"),
            maxFrameRate = clusterPayload.ushort.get(0x1u, "MaxFrameRate"),
            minResolution = clusterPayload.struct(VideoResolutionStruct.Adapter) { VideoResolutionStruct() }.get(0x2u, "MinResolution"),
            maxResolution = clusterPayload.struct(VideoResolutionStruct.Adapter) { VideoResolutionStruct() }.get(0x3u, "MaxResolution"),
            quality = clusterPayload.ubyte.get(0x4u, "Quality"),
            watermarkEnabled = clusterPayload.boolean.getOptional(0x5u, "WatermarkEnabled"),
            osdEnabled = clusterPayload.boolean.getOptional(0x6u, "OsdEnabled"),
          )
        }

        /**
         * Wraps with requestId and writes the five required arguments in tag order, then the
         * flags.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.enum(ImageCodecEnum.adapter).write(0x0u, value.imageCodec)
          writer.ushort.write(0x1u, value.maxFrameRate)
          writer.struct(VideoResolutionStruct.Adapter).write(0x2u, value.minResolution)
          writer.struct(VideoResolutionStruct.Adapter).write(0x3u, value.maxResolution)
          writer.ubyte.write(0x4u, value.quality)
          // Optional flags are written only when present, as in the other commands.
          if (value.watermarkEnabled.isPresent) writer.boolean.write(0x5u, value.watermarkEnabled.getOrNull())
          if (value.osdEnabled.isPresent) writer.boolean.write(0x6u, value.osdEnabled.getOrNull())
        }
      }
    }

    /**
     * Carries snapshotStreamId at tag 0x0 under responseId 0x8.
     */
    class Response(
      val snapshotStreamId: UShort = 0u,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        snapshotStreamId("snapshotStreamId", 0x0u, "UShort", Type.UShort, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> snapshotStreamId
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Response && snapshotStreamId == other.snapshotStreamId

      override fun hashCode(): Int = listOf<Any?>(snapshotStreamId).hashCode()

      override fun toString(): String =
        "Response(snapshotStreamId=$snapshotStreamId)"

      companion object Adapter : StructAdapter<Response> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Response(fields[CommandFields.snapshotStreamId] as UShort)
          }

        /**
         * Unwraps with responseId and reads the single id.
         */
        override fun read(reader: ClusterPayloadReader): Response {
          reader.unwrapPayload(responseId)
          val clusterPayload = reader.readPayload()
          return Response(
            snapshotStreamId = clusterPayload.ushort.get(0x0u, "SnapshotStreamId"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Response) {
          writer.wrapPayload(responseId)
          writer.ushort.write(0x0u, value.snapshotStreamId)
        }
      }
    }
  }

  /**
   * Snapshot stream modification at tag 0x9. It has no response and mirrors the video modify
   * request: an id and two optional flags.
   */
  object SnapshotStreamModifyCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x9u)

    interface OptionalArgs {
      var watermarkEnabled: Boolean
      var osdEnabled: Boolean
    }

    /**
     * Only snapshotStreamId is required. Both flags default to absent.
     */
    class Request(
      val snapshotStreamId: UShort = 0u,
      val watermarkEnabled: OptionalValue<Boolean> = OptionalValue.absent(),
      val osdEnabled: OptionalValue<Boolean> = OptionalValue.absent(),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        snapshotStreamId("snapshotStreamId", 0x0u, "UShort", Type.UShort, false, false),
        watermarkEnabled("watermarkEnabled", 0x1u, "Boolean", Type.Boolean, false, false),
        osdEnabled("osdEnabled", 0x2u, "Boolean", Type.Boolean, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> snapshotStreamId
          0x1u -> watermarkEnabled
          0x2u -> osdEnabled
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && snapshotStreamId == other.snapshotStreamId && watermarkEnabled == other.watermarkEnabled && osdEnabled == other.osdEnabled

      override fun hashCode(): Int = listOf<Any?>(snapshotStreamId, watermarkEnabled, osdEnabled).hashCode()

      override fun toString(): String =
        "Request(snapshotStreamId=$snapshotStreamId, watermarkEnabled=$watermarkEnabled, osdEnabled=$osdEnabled)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.snapshotStreamId] as UShort, fields[CommandFields.watermarkEnabled] as OptionalValue<Boolean>, fields[CommandFields.osdEnabled] as OptionalValue<Boolean>)
          }

        /**
         * Reads the id with get and the flags with getOptional.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            snapshotStreamId = clusterPayload.ushort.get(0x0u, "SnapshotStreamId"),
            watermarkEnabled = clusterPayload.boolean.getOptional(0x1u, "WatermarkEnabled"),
            osdEnabled = clusterPayload.boolean.getOptional(0x2u, "OsdEnabled"),
          )
        }

        /**
         * Wraps with requestId, writes the id and then each flag only when present.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.ushort.write(0x0u, value.snapshotStreamId)
          if (value.watermarkEnabled.isPresent) writer.boolean.write(0x1u, value.watermarkEnabled.getOrNull())
          if (value.osdEnabled.isPresent) writer.boolean.write(0x2u, value.osdEnabled.getOrNull())
        }
      }
    }
  }

  /**
   * Snapshot stream deallocation at tag 0xa. It has one required field and no response.
   */
  object SnapshotStreamDeallocateCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0xau)

    class Request(
      val snapshotStreamId: UShort = 0u,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        snapshotStreamId("snapshotStreamId", 0x0u, "UShort", Type.UShort, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> snapshotStreamId
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && snapshotStreamId == other.snapshotStreamId

      override fun hashCode(): Int = listOf<Any?>(snapshotStreamId).hashCode()

      override fun toString(): String =
        "Request(snapshotStreamId=$snapshotStreamId)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.snapshotStreamId] as UShort)
          }

        /**
         * Unwraps with requestId and reads snapshotStreamId at 0x0.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            snapshotStreamId = clusterPayload.ushort.get(0x0u, "SnapshotStreamId"),
          )
        }

        /**
         * Wraps and writes the single id.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.ushort.write(0x0u, value.snapshotStreamId)
        }
      }
    }
  }

  /**
   * Sets the stream priorities at tag 0xb. The request holds one list and there is no response.
   */
  object SetStreamPrioritiesCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0xbu)

    /**
     * The list defaults to empty. Its order is kept as given, and equals compares it in order.
     */
    class Request(
      val streamPriorities: List<StreamUsageEnum> = listOf(),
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
         * The only field is a list of StreamUsageEnum, so isList is true and typeName names the
         * element type.
         */
        streamPriorities("streamPriorities", 0x0u, "StreamUsageEnum", Type.Enum, true, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> streamPriorities
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && streamPriorities == other.streamPriorities

      override fun hashCode(): Int = listOf<Any?>(streamPriorities).hashCode()

      override fun toString(): String =
        "Request(streamPriorities=$streamPriorities)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // The list cast is not checked per element. A list of other values passes here and
            // fails only when an element is used as a StreamUsageEnum.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.streamPriorities] as List<StreamUsageEnum>)
          }

        /**
         * Reads the whole list with getList through StreamUsageEnum.adapter.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            streamPriorities = clusterPayload.enum(StreamUsageEnum.adapter).getList(0x0u, "StreamPriorities"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          // writeList is called even for an empty list, so tag 0x0 is always passed to the writer.
          writer.enum(StreamUsageEnum.adapter).writeList(0x0u, value.streamPriorities)
        }
      }
    }
  }

  /**
   * Snapshot capture. The request has tag 0xc and the response 0xd.
   */
  object CaptureSnapshotCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0xcu)
    val responseId: ScopedCommandId = ScopedCommandId(id, 0xdu)

    /**
     * snapshotStreamId is nullable, and it is the only nullable command field in this file. Null
     * is a valid argument and differs from the optional fields elsewhere, which are OptionalValue.
     * requestedResolution is required.
     */
    class Request(
      val snapshotStreamId: UShort? = null,
      val requestedResolution: VideoResolutionStruct = VideoResolutionStruct(),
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
         * isNullable is true here, matching the UShort? property and the getNullable read below.
         */
        snapshotStreamId("snapshotStreamId", 0x0u, "UShort", Type.UShort, false, true),
        requestedResolution("requestedResolution", 0x1u, "VideoResolutionStruct", Type.Struct, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> snapshotStreamId
          0x1u -> requestedResolution
          else -> null
        }

      // Null ids compare equal to each other, so two requests with a null id and the same
      // resolution are equal.
      override fun equals(other: Any?): Boolean =
        other is Request && snapshotStreamId == other.snapshotStreamId && requestedResolution == other.requestedResolution

      override fun hashCode(): Int = listOf<Any?>(snapshotStreamId, requestedResolution).hashCode()

      override fun toString(): String =
        "Request(snapshotStreamId=$snapshotStreamId, requestedResolution=$requestedResolution)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // Casts to UShort?, so a missing key or a null value gives a null id rather than an
            // exception.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.snapshotStreamId] as UShort?, fields[CommandFields.requestedResolution] as VideoResolutionStruct)
          }

        /**
         * Reads the id with getNullable and the resolution through the nested adapter mapped at
         * 0x1.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload(mapOf(0x1u to VideoResolutionStruct.Adapter))
          return Request(
            snapshotStreamId = clusterPayload.ushort.getNullable(0x0u, "SnapshotStreamId"),
            requestedResolution = clusterPayload.struct(VideoResolutionStruct.Adapter) { VideoResolutionStruct() }.get(0x1u, "RequestedResolution"),
          )
        }

        /**
         * Wraps with requestId and always writes both fields.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          // Passes the nullable id on as it is, so tag 0x0 is written even when the id is null.
          writer.ushort.write(0x0u, value.snapshotStreamId)
          writer.struct(VideoResolutionStruct.Adapter).write(0x1u, value.requestedResolution)
        }
      }
    }

    /**
     * The captured image: raw bytes, their codec and their resolution.
     */
    class Response(
      val `data`: ByteArray = ByteArray(0),
      val imageCodec: ImageCodecEnum = ImageCodecEnum.Jpeg,
      val resolution: VideoResolutionStruct = VideoResolutionStruct(),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        `data`("data", 0x0u, "ByteArray", Type.ByteArray, false, false),
        imageCodec("imageCodec", 0x1u, "ImageCodecEnum", Type.Enum, false, false),
        resolution("resolution", 0x2u, "VideoResolutionStruct", Type.Struct, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> `data`
          0x1u -> imageCodec
          0x2u -> resolution
          else -> null
        }

      /**
       * Uses contentEquals because == on two arrays compares identity. Example: two responses each
       * holding its own array with the bytes 1, 2, 3 are equal, although the arrays themselves are
       * not ==.
       */
      override fun equals(other: Any?): Boolean =
        other is Response && `data`.contentEquals(other.`data`) && imageCodec == other.imageCodec && resolution == other.resolution

      /**
       * contentHashCode hashes the bytes, which keeps the hash consistent with the content-based
       * equals.
       */
      override fun hashCode(): Int = listOf<Any?>(`data`.contentHashCode(), imageCodec, resolution).hashCode()

      /**
       * Interpolating the array gives the JVM default form, a type code and an identity hash, and
       * not its bytes.
       */
      override fun toString(): String =
        "Response(data=${`data`}, imageCodec=$imageCodec, resolution=$resolution)"

      companion object Adapter : StructAdapter<Response> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // The data cast expects a ByteArray. A List of bytes in the map fails the cast.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Response(fields[CommandFields.`data`] as ByteArray, fields[CommandFields.imageCodec] as ImageCodecEnum, fields[CommandFields.resolution] as VideoResolutionStruct)
          }

        /**
         * Unwraps with responseId and reads the bytes with bytearray.get. The resolution is read
         * through the adapter mapped at 0x2.
         */
        override fun read(reader: ClusterPayloadReader): Response {
          reader.unwrapPayload(responseId)
          val clusterPayload = reader.readPayload(mapOf(0x2u to VideoResolutionStruct.Adapter))
          return Response(
            `data` = clusterPayload.bytearray.get(0x0u, "Data"),
            imageCodec = clusterPayload.enum(ImageCodecEnum.adapter).get(0x1u, "ImageCodec"),
            resolution = clusterPayload.struct(VideoResolutionStruct.Adapter) { VideoResolutionStruct() }.get(0x2u, "Resolution"),
          )
        }

        /**
         * Wraps with responseId and writes the bytes, the codec and the resolution in tag order.
         */
        override fun write(writer: ClusterPayloadWriter, value: Response) {
          writer.wrapPayload(responseId)
          writer.bytearray.write(0x0u, value.`data`)
          writer.enum(ImageCodecEnum.adapter).write(0x1u, value.imageCodec)
          writer.struct(VideoResolutionStruct.Adapter).write(0x2u, value.resolution)
        }
      }
    }
  }
}
