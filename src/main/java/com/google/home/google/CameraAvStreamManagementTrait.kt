/*
 * Defines the wire model of the trait CameraAvStreamManagement: its cluster id, five value enums,
 * the Feature bitmap, five struct types and the attribute set, each with its reader, writer and
 * descriptor. Attributes.Adapter.read unwraps by trait id, reads every attribute and rebuilds
 * attributeList from the optional attributes that came with a value, plus the five global ones.
 * Its write emits each optional attribute either always or, under strict validation, only when
 * attributeList names it. MutableAttributes wraps a read result, keeps local overrides for six
 * attributes and writes only the ones that were set.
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
 * Data model of the Google trait CameraAvStreamManagement. It has the shape of the Matter cluster of that
 * name: attribute, command and field ids, enum values and bits are that cluster's; the cluster id is
 * numbered in this file.
 */
// Attributes that the specification data lacks (vendor extensions) take tags from 0xff00 on,
// numbered in this file.
@OptIn(HomeExperimentalGenericApi::class)
object CameraAvStreamManagementTrait {
  /**
   * The same number appears as traitId in every enum and in Feature below, so a change here must
   * be made there too.
   */
  val id: ClusterId = ClusterId(0x6006fe08u, "CameraAvStreamManagement")

  /**
   * Codes are read and written through EnumAdapter by their value. UnknownValue holds the all-ones
   * 64-bit value, well above the listed codes 0x0 and 0x1.
   */
  enum class AudioCodecEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x6006fe08u).traitId,
    override val typeName: String = "AudioCodecEnum",
  ) : ClusterEnum {
    // Opus (0x0) is the default audioCodec of AudioStreamStruct.
    Opus(0x0UL),
    AacLc(0x1UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "AudioCodecEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * Built from every entry, including UnknownValue.
       */
      val adapter: EnumAdapter<AudioCodecEnum> = EnumAdapter(values())
    }
  }

  /**
   * Internal (0x0) is the default stream usage of a newly built AudioStreamStruct or
   * VideoStreamStruct.
   */
  enum class StreamUsageEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x6006fe08u).traitId,
    override val typeName: String = "StreamUsageEnum",
  ) : ClusterEnum {
    Internal(0x0UL),
    Recording(0x1UL),
    Analysis(0x2UL),
    LiveView(0x3UL),
    /**
     * UnknownValue holds the all-ones value, apart from the codes 0x0 to 0x3.
     */
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "StreamUsageEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * Used for single values, such as AudioStreamStruct.streamUsage, and for the list
       * supportedStreamUsages at tag 0xe.
       */
      val adapter: EnumAdapter<StreamUsageEnum> = EnumAdapter(values())
    }
  }

  /**
   * Type of statusLightBrightness (tag 0x28). Auto is 0x0, and the levels rise from Low (0x1) to
   * High (0x3).
   */
  enum class ThreeLevelAutoEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x6006fe08u).traitId,
    override val typeName: String = "ThreeLevelAutoEnum",
  ) : ClusterEnum {
    Auto(0x0UL),
    Low(0x1UL),
    Medium(0x2UL),
    High(0x3UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "ThreeLevelAutoEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * Used for statusLightBrightness at 0x28 by both Attributes.Adapter and
       * MutableAttributes.Adapter.
       */
      val adapter: EnumAdapter<ThreeLevelAutoEnum> = EnumAdapter(values())
    }
  }

  /**
   * Type of nightVision (tag 0x16): Off is 0x0, On is 0x1 and Auto is 0x2.
   */
  enum class TriStateAutoEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x6006fe08u).traitId,
    override val typeName: String = "TriStateAutoEnum",
  ) : ClusterEnum {
    Off(0x0UL),
    On(0x1UL),
    Auto(0x2UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "TriStateAutoEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * Used for nightVision at 0x16 by both Attributes.Adapter and MutableAttributes.Adapter.
       */
      val adapter: EnumAdapter<TriStateAutoEnum> = EnumAdapter(values())
    }
  }

  /**
   * H264 (0x0) is the default codec of VideoStreamStruct.
   */
  enum class VideoCodecEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x6006fe08u).traitId,
    override val typeName: String = "VideoCodecEnum",
  ) : ClusterEnum {
    H264(0x0UL),
    Hevc(0x1UL),
    Vvc(0x2UL),
    Av1(0x3UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "VideoCodecEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * Used only by VideoStreamStruct, at its field tag 0x2.
       */
      val adapter: EnumAdapter<VideoCodecEnum> = EnumAdapter(values())
    }
  }

  /**
   * Each flag owns one bit, from audio at 0x1 to nightVision at 0x400. As a data class, equals and
   * hashCode compare all eleven flags.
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
  ) : ClusterBitmap(ClusterId(0x6006fe08u).traitId, "Feature") {
    /**
     * Goes through the adapter. With audio, video and speaker set, the bits 0x1, 0x2 and 0x10 give
     * raw 0x13.
     */
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          // The bit masks here, in toRuntime and in bitmapDescriptor must stay the same. A mask
          // changed in only one place would make a value read back with a different flag set.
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

          // Positional: the eleven masks follow the constructor order, so raw 0x13 reads back with
          // audio, video and speaker true and every other flag false.
          override fun toRuntime(value: Bitmap): Feature =
            Feature(value.get(0x1uL), value.get(0x2uL), value.get(0x4uL), value.get(0x8uL), value.get(0x10uL), value.get(0x20uL), value.get(0x40uL), value.get(0x80uL), value.get(0x100uL), value.get(0x200uL), value.get(0x400uL))
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          // Display names keyed by the same masks the adapter uses.
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x1uL to EnumEntry("Audio"), 0x2uL to EnumEntry("Video"), 0x4uL to EnumEntry("Snapshot"), 0x8uL to EnumEntry("Privacy"), 0x10uL to EnumEntry("Speaker"), 0x20uL to EnumEntry("ImageControl"), 0x40uL to EnumEntry("Watermark"), 0x80uL to EnumEntry("OnScreenDisplay"), 0x100uL to EnumEntry("LocalStorage"), 0x200uL to EnumEntry("HighDynamicRange"), 0x400uL to EnumEntry("NightVision"))
        }
    }
  }

  /**
   * One allocated audio stream, as listed in allocatedAudioStreams (tag 0x10). All eight fields
   * are required on the wire.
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
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      /**
       * Tags 0x0 to 0x7 follow declaration order and must match read, write and getFieldValueById.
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

    /**
     * Returns the companion's structDescriptor, whose field map is built from StructFields.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * Returns each field by its tag; tag 0x8 or higher gives null.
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
     * Compares field by field, so two streams with the same audioStreamId but a different
     * referenceCount are not equal.
     */
    override fun equals(other: Any?): Boolean =
      other is AudioStreamStruct && audioStreamId == other.audioStreamId && streamUsage == other.streamUsage && audioCodec == other.audioCodec && channelCount == other.channelCount && sampleRate == other.sampleRate && bitRate == other.bitRate && bitDepth == other.bitDepth && referenceCount == other.referenceCount

    /**
     * Hashes the eight fields in tag order, which matches equals.
     */
    override fun hashCode(): Int = listOf<Any?>(audioStreamId, streamUsage, audioCodec, channelCount, sampleRate, bitRate, bitDepth, referenceCount).hashCode()

    override fun toString(): String =
      "AudioStreamStruct(audioStreamId=$audioStreamId, streamUsage=$streamUsage, audioCodec=$audioCodec, channelCount=$channelCount, sampleRate=$sampleRate, bitRate=$bitRate, bitDepth=$bitDepth, referenceCount=$referenceCount)"

    companion object Adapter : StructAdapter<AudioStreamStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Casts each of the eight map entries to its field type. None of the types is nullable,
          // so a missing entry, or one of another type, makes a cast throw.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            AudioStreamStruct(fields[StructFields.audioStreamId] as UShort, fields[StructFields.streamUsage] as StreamUsageEnum, fields[StructFields.audioCodec] as AudioCodecEnum, fields[StructFields.channelCount] as UByte, fields[StructFields.sampleRate] as UInt, fields[StructFields.bitRate] as UInt, fields[StructFields.bitDepth] as UByte, fields[StructFields.referenceCount] as UByte)
        }

      /**
       * Reads every tag from 0x0 to 0x7 with get rather than getOptional, because no field of this
       * struct is optional.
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
       * Writes all eight fields in tag order.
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
   * A width and height pair, used for minViewportResolution (tag 0x4) and for the minimum and
   * maximum resolutions of a VideoStreamStruct. Both values default to 0.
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

    override fun equals(other: Any?): Boolean =
      other is VideoResolutionStruct && width == other.width && height == other.height

    override fun hashCode(): Int = listOf<Any?>(width, height).hashCode()

    override fun toString(): String =
      "VideoResolutionStruct(width=$width, height=$height)"

    companion object Adapter : StructAdapter<VideoResolutionStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // A map that lacks width or height makes the cast to UShort throw.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            VideoResolutionStruct(fields[StructFields.width] as UShort, fields[StructFields.height] as UShort)
        }

      /**
       * Needs no nested adapters, since both fields are UShort. It serves both the attribute at
       * 0x4 and the nested resolutions of VideoStreamStruct.
       */
      override fun read(reader: ClusterPayloadReader): VideoResolutionStruct {
        val clusterPayload = reader.readPayload()
        return VideoResolutionStruct(
          width = clusterPayload.ushort.get(0x0u, "Width"),
          height = clusterPayload.ushort.get(0x1u, "Height"),
        )
      }

      /**
       * Writes width first, then height; read looks each one up by its tag.
       */
      override fun write(writer: ClusterPayloadWriter, value: VideoResolutionStruct) {
        writer.ushort.write(0x0u, value.width)
        writer.ushort.write(0x1u, value.height)
      }
    }
  }

  /**
   * Sensor size and frame-rate limits, the value of videoSensorParams (tag 0x2), held in four
   * required UShort fields.
   */
  class VideoSensorParamsStruct(
    val sensorWidth: UShort = 0u,
    val sensorHeight: UShort = 0u,
    val maxFps: UShort = 0u,
    val maxHdrfps: UShort = 0u,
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
       * Tags 0x0 to 0x3 in declaration order. The same numbers appear in read, write and
       * getFieldValueById.
       */
      sensorWidth("sensorWidth", 0x0u, "UShort", Type.UShort, false, false),
      sensorHeight("sensorHeight", 0x1u, "UShort", Type.UShort, false, false),
      maxFps("maxFps", 0x2u, "UShort", Type.UShort, false, false),
      maxHdrfps("maxHdrfps", 0x3u, "UShort", Type.UShort, false, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> sensorWidth
        0x1u -> sensorHeight
        0x2u -> maxFps
        0x3u -> maxHdrfps
        else -> null
      }

    override fun equals(other: Any?): Boolean =
      other is VideoSensorParamsStruct && sensorWidth == other.sensorWidth && sensorHeight == other.sensorHeight && maxFps == other.maxFps && maxHdrfps == other.maxHdrfps

    override fun hashCode(): Int = listOf<Any?>(sensorWidth, sensorHeight, maxFps, maxHdrfps).hashCode()

    override fun toString(): String =
      "VideoSensorParamsStruct(sensorWidth=$sensorWidth, sensorHeight=$sensorHeight, maxFps=$maxFps, maxHdrfps=$maxHdrfps)"

    companion object Adapter : StructAdapter<VideoSensorParamsStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // All four entries must be present as UShort, or a cast throws.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            VideoSensorParamsStruct(fields[StructFields.sensorWidth] as UShort, fields[StructFields.sensorHeight] as UShort, fields[StructFields.maxFps] as UShort, fields[StructFields.maxHdrfps] as UShort)
        }

      override fun read(reader: ClusterPayloadReader): VideoSensorParamsStruct {
        val clusterPayload = reader.readPayload()
        return VideoSensorParamsStruct(
          sensorWidth = clusterPayload.ushort.get(0x0u, "SensorWidth"),
          sensorHeight = clusterPayload.ushort.get(0x1u, "SensorHeight"),
          maxFps = clusterPayload.ushort.get(0x2u, "MaxFps"),
          maxHdrfps = clusterPayload.ushort.get(0x3u, "MaxHdrfps"),
        )
      }

      /**
       * Writes all four fields, since none is optional.
       */
      override fun write(writer: ClusterPayloadWriter, value: VideoSensorParamsStruct) {
        writer.ushort.write(0x0u, value.sensorWidth)
        writer.ushort.write(0x1u, value.sensorHeight)
        writer.ushort.write(0x2u, value.maxFps)
        writer.ushort.write(0x3u, value.maxHdrfps)
      }
    }
  }

  /**
   * One allocated video stream, as listed in allocatedVideoStreams (tag 0xf). osdEnabled is the
   * only optional field, and the two resolutions are nested VideoResolutionStruct values.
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
    val watermarkEnabled: Boolean = false,
    val osdEnabled: OptionalValue<Boolean> = OptionalValue.absent(),
    val referenceCount: UByte = 0u,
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
       * Thirteen tags, 0x0 to 0xc, in declaration order. minResolution and maxResolution, at 0x5
       * and 0x6, are nested structs.
       */
      videoStreamId("videoStreamId", 0x0u, "UShort", Type.UShort, false, false),
      streamUsage("streamUsage", 0x1u, "StreamUsageEnum", Type.Enum, false, false),
      videoCodec("videoCodec", 0x2u, "VideoCodecEnum", Type.Enum, false, false),
      minFrameRate("minFrameRate", 0x3u, "UShort", Type.UShort, false, false),
      maxFrameRate("maxFrameRate", 0x4u, "UShort", Type.UShort, false, false),
      minResolution("minResolution", 0x5u, "VideoResolutionStruct", Type.Struct, false, false),
      maxResolution("maxResolution", 0x6u, "VideoResolutionStruct", Type.Struct, false, false),
      minBitRate("minBitRate", 0x7u, "UInt", Type.UInt, false, false),
      maxBitRate("maxBitRate", 0x8u, "UInt", Type.UInt, false, false),
      keyFrameInterval("keyFrameInterval", 0x9u, "UShort", Type.UShort, false, false),
      watermarkEnabled("watermarkEnabled", 0xau, "Boolean", Type.Boolean, false, false),
      /**
       * toStruct expects this entry as OptionalValue<Boolean>, matching the property, and
       * getFieldValueById returns that wrapper.
       */
      osdEnabled("osdEnabled", 0xbu, "Boolean", Type.Boolean, false, false),
      referenceCount("referenceCount", 0xcu, "UByte", Type.UByte, false, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * For osdEnabled (tag 0xb), this returns the OptionalValue wrapper, not the Boolean.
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
     * Nested resolutions are compared with VideoResolutionStruct.equals, so two separate
     * resolution objects of the same size count as equal.
     */
    override fun equals(other: Any?): Boolean =
      other is VideoStreamStruct && videoStreamId == other.videoStreamId && streamUsage == other.streamUsage && videoCodec == other.videoCodec && minFrameRate == other.minFrameRate && maxFrameRate == other.maxFrameRate && minResolution == other.minResolution && maxResolution == other.maxResolution && minBitRate == other.minBitRate && maxBitRate == other.maxBitRate && keyFrameInterval == other.keyFrameInterval && watermarkEnabled == other.watermarkEnabled && osdEnabled == other.osdEnabled && referenceCount == other.referenceCount

    /**
     * Hashes all thirteen fields, including the nested resolutions and the osdEnabled wrapper.
     */
    override fun hashCode(): Int = listOf<Any?>(videoStreamId, streamUsage, videoCodec, minFrameRate, maxFrameRate, minResolution, maxResolution, minBitRate, maxBitRate, keyFrameInterval, watermarkEnabled, osdEnabled, referenceCount).hashCode()

    override fun toString(): String =
      "VideoStreamStruct(videoStreamId=$videoStreamId, streamUsage=$streamUsage, videoCodec=$videoCodec, minFrameRate=$minFrameRate, maxFrameRate=$maxFrameRate, minResolution=$minResolution, maxResolution=$maxResolution, minBitRate=$minBitRate, maxBitRate=$maxBitRate, keyFrameInterval=$keyFrameInterval, watermarkEnabled=$watermarkEnabled, osdEnabled=$osdEnabled, referenceCount=$referenceCount)"

    companion object Adapter : StructAdapter<VideoStreamStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // All thirteen entries must be present with their exact types, osdEnabled as an
          // OptionalValue, or a cast throws.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            VideoStreamStruct(fields[StructFields.videoStreamId] as UShort, fields[StructFields.streamUsage] as StreamUsageEnum, fields[StructFields.videoCodec] as VideoCodecEnum, fields[StructFields.minFrameRate] as UShort, fields[StructFields.maxFrameRate] as UShort, fields[StructFields.minResolution] as VideoResolutionStruct, fields[StructFields.maxResolution] as VideoResolutionStruct, fields[StructFields.minBitRate] as UInt, fields[StructFields.maxBitRate] as UInt, fields[StructFields.keyFrameInterval] as UShort, fields[StructFields.watermarkEnabled] as Boolean, fields[StructFields.osdEnabled] as OptionalValue<Boolean>, fields[StructFields.referenceCount] as UByte)
        }

      override fun read(reader: ClusterPayloadReader): VideoStreamStruct {
        // Gives the reader the VideoResolutionStruct adapter for the two nested struct tags, 0x5
        // and 0x6.
        val clusterPayload = reader.readPayload(mapOf(0x5u to VideoResolutionStruct.Adapter, 0x6u to VideoResolutionStruct.Adapter))
        // Every field uses get except osdEnabled at 0xb. That field is read with getOptional to
        // match write, which skips it when it is absent.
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
          watermarkEnabled = clusterPayload.boolean.get(0xau, "WatermarkEnabled"),
          osdEnabled = clusterPayload.boolean.getOptional(0xbu, "OsdEnabled"),
          referenceCount = clusterPayload.ubyte.get(0xcu, "ReferenceCount"),
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: VideoStreamStruct) {
        writer.ushort.write(0x0u, value.videoStreamId)
        writer.enum(StreamUsageEnum.adapter).write(0x1u, value.streamUsage)
        writer.enum(VideoCodecEnum.adapter).write(0x2u, value.videoCodec)
        writer.ushort.write(0x3u, value.minFrameRate)
        writer.ushort.write(0x4u, value.maxFrameRate)
        // Nested resolutions are written with the same adapter that read registers for tags 0x5
        // and 0x6.
        writer.struct(VideoResolutionStruct.Adapter).write(0x5u, value.minResolution)
        writer.struct(VideoResolutionStruct.Adapter).write(0x6u, value.maxResolution)
        writer.uint.write(0x7u, value.minBitRate)
        writer.uint.write(0x8u, value.maxBitRate)
        writer.ushort.write(0x9u, value.keyFrameInterval)
        writer.boolean.write(0xau, value.watermarkEnabled)
        // A stream built with the default osdEnabled writes no tag 0xb, so its payload holds
        // twelve fields.
        if (value.osdEnabled.isPresent) writer.boolean.write(0xbu, value.osdEnabled.getOrNull())
        writer.ubyte.write(0xcu, value.referenceCount)
      }
    }
  }

  /**
   * A rectangle given by two corner points. It is the value of viewport (tag 0x18), one of the six
   * attributes MutableAttributes can set.
   */
  class ViewportStruct(
    val x1: UShort = 0u,
    val y1: UShort = 0u,
    val x2: UShort = 0u,
    val y2: UShort = 0u,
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
       * Tags 0x0 to 0x3 for x1, y1, x2 and y2; only the field order tells the two corners apart.
       */
      x1("x1", 0x0u, "UShort", Type.UShort, false, false),
      y1("y1", 0x1u, "UShort", Type.UShort, false, false),
      x2("x2", 0x2u, "UShort", Type.UShort, false, false),
      y2("y2", 0x3u, "UShort", Type.UShort, false, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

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
     * Compares the coordinates one by one, so (0, 0, 10, 10) differs from (10, 10, 0, 0).
     */
    override fun equals(other: Any?): Boolean =
      other is ViewportStruct && x1 == other.x1 && y1 == other.y1 && x2 == other.x2 && y2 == other.y2

    override fun hashCode(): Int = listOf<Any?>(x1, y1, x2, y2).hashCode()

    override fun toString(): String =
      "ViewportStruct(x1=$x1, y1=$y1, x2=$x2, y2=$y2)"

    companion object Adapter : StructAdapter<ViewportStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Four UShort casts; a missing coordinate makes a cast throw.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            ViewportStruct(fields[StructFields.x1] as UShort, fields[StructFields.y1] as UShort, fields[StructFields.x2] as UShort, fields[StructFields.y2] as UShort)
        }

      override fun read(reader: ClusterPayloadReader): ViewportStruct {
        val clusterPayload = reader.readPayload()
        return ViewportStruct(
          x1 = clusterPayload.ushort.get(0x0u, "X1"),
          y1 = clusterPayload.ushort.get(0x1u, "Y1"),
          x2 = clusterPayload.ushort.get(0x2u, "X2"),
          y2 = clusterPayload.ushort.get(0x3u, "Y2"),
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: ViewportStruct) {
        writer.ushort.write(0x0u, value.x1)
        writer.ushort.write(0x1u, value.y1)
        writer.ushort.write(0x2u, value.x2)
        writer.ushort.write(0x3u, value.y2)
      }
    }
  }

  /**
   * The full attribute set as read from a device. The fourteen trait attributes are nullable and
   * are null when the read payload had no value for them; the five global ones always hold a
   * value.
   */
  interface Attributes : ClusterStruct {
    val videoSensorParams: VideoSensorParamsStruct?
    val minViewportResolution: VideoResolutionStruct?
    val supportedStreamUsages: List<StreamUsageEnum>?
    val allocatedVideoStreams: List<VideoStreamStruct>?
    val allocatedAudioStreams: List<AudioStreamStruct>?
    val nightVision: TriStateAutoEnum?
    val viewport: ViewportStruct?
    val speakerVolumeLevel: UByte?
    val speakerMaxLevel: UByte?
    val speakerMinLevel: UByte?
    val microphoneMuted: Boolean?
    val imageRotation: UShort?
    val statusLightBrightness: ThreeLevelAutoEnum?
    val recordingMicrophoneMuted: Boolean?
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = CameraAvStreamManagement.Attribute.structDescriptor

    /**
     * Tag-to-property lookup for generic access. The fourteen trait attributes come first in
     * ascending tag order, 0x2 to 0xff00, and any tag outside the nineteen listed, such as 0x3,
     * returns null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x2u -> videoSensorParams
        0x4u -> minViewportResolution
        0xeu -> supportedStreamUsages
        0xfu -> allocatedVideoStreams
        0x10u -> allocatedAudioStreams
        0x16u -> nightVision
        0x18u -> viewport
        0x1au -> speakerVolumeLevel
        0x1bu -> speakerMaxLevel
        0x1cu -> speakerMinLevel
        0x1du -> microphoneMuted
        0x22u -> imageRotation
        0x28u -> statusLightBrightness
        0xff00u -> recordingMicrophoneMuted
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        else -> null
      }

    /**
     * Reader and writer for a full attribute set; read always returns an AttributesImpl.
     */
    companion object Adapter : StructAdapter<Attributes> {
      override fun read(reader: ClusterPayloadReader): Attributes {
        // Unwraps with the trait id before reading, the reverse of wrapPayload at the start of
        // write.
        reader.unwrapPayload(id)
        // Names the struct adapter for each struct-valued tag: 0x2, 0x4, 0xf, 0x10 and 0x18.
        val clusterPayload = reader.readPayload(mapOf(0x2u to VideoSensorParamsStruct.Adapter, 0x4u to VideoResolutionStruct.Adapter, 0xfu to VideoStreamStruct.Adapter, 0x10u to AudioStreamStruct.Adapter, 0x18u to ViewportStruct.Adapter))
        // The attribute list is rebuilt from the attributes present with a value.
        val attributeList = mutableListOf<UInt>()
        // Each optional attribute is read with getOptionalNullable, which tells an absent tag from
        // a present null. Only a present, non-null value adds the tag to attributeList, and
        // getOrNull turns both other cases into null.
        val videoSensorParams: VideoSensorParamsStruct? = clusterPayload.struct(VideoSensorParamsStruct.Adapter) { VideoSensorParamsStruct() }.getOptionalNullable(0x2u, "VideoSensorParams").let {
          if (it.isPresent && it.value != null) attributeList.add(0x2u)
          it.getOrNull()
        }
        // Same pattern as videoSensorParams, for the minimum viewport size at tag 0x4.
        val minViewportResolution: VideoResolutionStruct? = clusterPayload.struct(VideoResolutionStruct.Adapter) { VideoResolutionStruct() }.getOptionalNullable(0x4u, "MinViewportResolution").let {
          if (it.isPresent && it.value != null) attributeList.add(0x4u)
          it.getOrNull()
        }
        // List-valued attributes use getOptionalNullableList. A present empty list is not null, so
        // its tag is still listed.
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
        val nightVision: TriStateAutoEnum? = clusterPayload.enum(TriStateAutoEnum.adapter).getOptionalNullable(0x16u, "NightVision").let {
          if (it.isPresent && it.value != null) attributeList.add(0x16u)
          it.getOrNull()
        }
        val viewport: ViewportStruct? = clusterPayload.struct(ViewportStruct.Adapter) { ViewportStruct() }.getOptionalNullable(0x18u, "Viewport").let {
          if (it.isPresent && it.value != null) attributeList.add(0x18u)
          it.getOrNull()
        }
        // The three speaker levels are separate attributes at 0x1a, 0x1b and 0x1c, each listed on
        // its own, so a device that reports only the volume lists 0x1a alone.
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
        val imageRotation: UShort? = clusterPayload.ushort.getOptionalNullable(0x22u, "ImageRotation").let {
          if (it.isPresent && it.value != null) attributeList.add(0x22u)
          it.getOrNull()
        }
        val statusLightBrightness: ThreeLevelAutoEnum? = clusterPayload.enum(ThreeLevelAutoEnum.adapter).getOptionalNullable(0x28u, "StatusLightBrightness").let {
          if (it.isPresent && it.value != null) attributeList.add(0x28u)
          it.getOrNull()
        }
        // The attribute at 0xff00 follows the same rule as the others.
        val recordingMicrophoneMuted: Boolean? = clusterPayload.boolean.getOptionalNullable(0xff00u, "RecordingMicrophoneMuted").let {
          if (it.isPresent && it.value != null) attributeList.add(0xff00u)
          it.getOrNull()
        }
        // Global attributes are read with get and listed without any check, so every rebuilt
        // attributeList ends with 0xfff8, 0xfff9, 0xfffb, 0xfffc and 0xfffd.
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // 0xfffb is listed without being read, so the payload's own attributeList never reaches
        // the result. For example, a payload with nightVision On, speakerVolumeLevel null and
        // everything else absent gives [0x16, 0xfff8, 0xfff9, 0xfffb, 0xfffc, 0xfffd].
        attributeList.add(0xfffbu)
        // Read through the Feature bitmap adapter, so a raw 0x13 becomes audio, video and speaker
        // set.
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        // Positional arguments in AttributesImpl constructor order; moving a parameter there means
        // moving it here as well.
        return AttributesImpl(videoSensorParams, minViewportResolution, supportedStreamUsages, allocatedVideoStreams, allocatedAudioStreams, nightVision, viewport, speakerVolumeLevel, speakerMaxLevel, speakerMinLevel, microphoneMuted, imageRotation, statusLightBrightness, recordingMicrophoneMuted, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      /**
       * Wraps with the trait id, then emits the attributes in tag order.
       */
      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(id)
        // Without strict validation, every optional attribute is written, including null ones.
        // With it, only attributes whose tag appears in attributeList are written. Since read
        // lists only non-null values, reading and then writing under strict validation skips the
        // attributes that came back null.
        if (!writer.strictOperationValidation || value.attributeList.contains(0x2u)) {
          writer.struct(VideoSensorParamsStruct.Adapter).write(0x2u, value.videoSensorParams)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x4u)) {
          writer.struct(VideoResolutionStruct.Adapter).write(0x4u, value.minViewportResolution)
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
        if (!writer.strictOperationValidation || value.attributeList.contains(0x16u)) {
          writer.enum(TriStateAutoEnum.adapter).write(0x16u, value.nightVision)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x18u)) {
          writer.struct(ViewportStruct.Adapter).write(0x18u, value.viewport)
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
        if (!writer.strictOperationValidation || value.attributeList.contains(0x22u)) {
          writer.ushort.write(0x22u, value.imageRotation)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x28u)) {
          writer.enum(ThreeLevelAutoEnum.adapter).write(0x28u, value.statusLightBrightness)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0xff00u)) {
          writer.boolean.write(0xff00u, value.recordingMicrophoneMuted)
        }
        // The five global attributes are written in every mode.
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        // Written from the value, so for a read result this is the rebuilt list, not the list the
        // device sent.
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(Feature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * The defaults set every optional attribute to null, give empty command lists, an attributeList
   * naming all nineteen tags, an empty Feature and revision 0. Under strict validation, that
   * default list lets write emit all fourteen optional attributes, null ones included.
   */
  open class AttributesImpl(
    override val videoSensorParams: VideoSensorParamsStruct? = null,
    override val minViewportResolution: VideoResolutionStruct? = null,
    override val supportedStreamUsages: List<StreamUsageEnum>? = null,
    override val allocatedVideoStreams: List<VideoStreamStruct>? = null,
    override val allocatedAudioStreams: List<AudioStreamStruct>? = null,
    override val nightVision: TriStateAutoEnum? = null,
    override val viewport: ViewportStruct? = null,
    override val speakerVolumeLevel: UByte? = null,
    override val speakerMaxLevel: UByte? = null,
    override val speakerMinLevel: UByte? = null,
    override val microphoneMuted: Boolean? = null,
    override val imageRotation: UShort? = null,
    override val statusLightBrightness: ThreeLevelAutoEnum? = null,
    override val recordingMicrophoneMuted: Boolean? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0x2u,0x4u,0xeu,0xfu,0x10u,0x16u,0x18u,0x1au,0x1bu,0x1cu,0x1du,0x22u,0x28u,0xff00u,0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Copies all nineteen properties from any Attributes; MutableAttributes builds its base this
     * way.
     */
    constructor(other: Attributes) : this(other.videoSensorParams, other.minViewportResolution, other.supportedStreamUsages, other.allocatedVideoStreams, other.allocatedAudioStreams, other.nightVision, other.viewport, other.speakerVolumeLevel, other.speakerMaxLevel, other.speakerMinLevel, other.microphoneMuted, other.imageRotation, other.statusLightBrightness, other.recordingMicrophoneMuted, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    /**
     * Returns a new instance with the named properties replaced. attributeList is left as it is,
     * so giving an attribute a value here does not add its tag.
     */
    fun copy(
      videoSensorParams: VideoSensorParamsStruct? = this.videoSensorParams,
      minViewportResolution: VideoResolutionStruct? = this.minViewportResolution,
      supportedStreamUsages: List<StreamUsageEnum>? = this.supportedStreamUsages,
      allocatedVideoStreams: List<VideoStreamStruct>? = this.allocatedVideoStreams,
      allocatedAudioStreams: List<AudioStreamStruct>? = this.allocatedAudioStreams,
      nightVision: TriStateAutoEnum? = this.nightVision,
      viewport: ViewportStruct? = this.viewport,
      speakerVolumeLevel: UByte? = this.speakerVolumeLevel,
      speakerMaxLevel: UByte? = this.speakerMaxLevel,
      speakerMinLevel: UByte? = this.speakerMinLevel,
      microphoneMuted: Boolean? = this.microphoneMuted,
      imageRotation: UShort? = this.imageRotation,
      statusLightBrightness: ThreeLevelAutoEnum? = this.statusLightBrightness,
      recordingMicrophoneMuted: Boolean? = this.recordingMicrophoneMuted,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(videoSensorParams, minViewportResolution, supportedStreamUsages, allocatedVideoStreams, allocatedAudioStreams, nightVision, viewport, speakerVolumeLevel, speakerMaxLevel, speakerMinLevel, microphoneMuted, imageRotation, statusLightBrightness, recordingMicrophoneMuted, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    /**
     * Accepts any Attributes and compares the nineteen properties through their getters, so the
     * overridden getters of MutableAttributes take part.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Attributes) return false
      if (videoSensorParams != other.videoSensorParams) return false
      if (minViewportResolution != other.minViewportResolution) return false
      if (supportedStreamUsages != other.supportedStreamUsages) return false
      if (allocatedVideoStreams != other.allocatedVideoStreams) return false
      if (allocatedAudioStreams != other.allocatedAudioStreams) return false
      if (nightVision != other.nightVision) return false
      if (viewport != other.viewport) return false
      if (speakerVolumeLevel != other.speakerVolumeLevel) return false
      if (speakerMaxLevel != other.speakerMaxLevel) return false
      if (speakerMinLevel != other.speakerMinLevel) return false
      if (microphoneMuted != other.microphoneMuted) return false
      if (imageRotation != other.imageRotation) return false
      if (statusLightBrightness != other.statusLightBrightness) return false
      if (recordingMicrophoneMuted != other.recordingMicrophoneMuted) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    /**
     * Hashes the same nineteen values that equals checks, read through the getters.
     */
    override fun hashCode(): Int = listOf<Any?>(videoSensorParams, minViewportResolution, supportedStreamUsages, allocatedVideoStreams, allocatedAudioStreams, nightVision, viewport, speakerVolumeLevel, speakerMaxLevel, speakerMinLevel, microphoneMuted, imageRotation, statusLightBrightness, recordingMicrophoneMuted, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    override fun toString(): String =
      "CameraAvStreamManagement(videoSensorParams=$videoSensorParams, minViewportResolution=$minViewportResolution, supportedStreamUsages=$supportedStreamUsages, allocatedVideoStreams=$allocatedVideoStreams, allocatedAudioStreams=$allocatedAudioStreams, nightVision=$nightVision, viewport=$viewport, speakerVolumeLevel=$speakerVolumeLevel, speakerMaxLevel=$speakerMaxLevel, speakerMinLevel=$speakerMinLevel, microphoneMuted=$microphoneMuted, imageRotation=$imageRotation, statusLightBrightness=$statusLightBrightness, recordingMicrophoneMuted=$recordingMicrophoneMuted, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  /**
   * Update builder: starts from a copy of an Attributes and holds a local value for six
   * attributes: nightVision, viewport, speakerVolumeLevel, microphoneMuted, imageRotation and
   * statusLightBrightness. Each getter returns the local value when it is set and the base value
   * otherwise, and Adapter.write emits only the local values.
   */
  class MutableAttributes(attributes: Attributes) : AttributesImpl(attributes) {
    /**
     * Null means not set; the getter then falls back to the value copied from the base attributes.
     */
    internal var _nightVision: TriStateAutoEnum? = null
    override var nightVision: TriStateAutoEnum?
      get() = _nightVision ?: super.nightVision
      set(value) {
        // Setting null clears the local value, so the getter shows the base value again and write
        // skips the attribute.
        _nightVision = value
      }

    internal var _viewport: ViewportStruct? = null
    override var viewport: ViewportStruct?
      get() = _viewport ?: super.viewport
      set(value) {
        _viewport = value
      }

    /**
     * A local value of 0 is not null and so counts as set: the getter returns 0 and write emits
     * tag 0x1a.
     */
    internal var _speakerVolumeLevel: UByte? = null
    override var speakerVolumeLevel: UByte?
      get() = _speakerVolumeLevel ?: super.speakerVolumeLevel
      set(value) {
        _speakerVolumeLevel = value
      }

    /**
     * A local false is not null and counts as set, so write emits tag 0x1d with false.
     */
    internal var _microphoneMuted: Boolean? = null
    override var microphoneMuted: Boolean?
      get() = _microphoneMuted ?: super.microphoneMuted
      set(value) {
        _microphoneMuted = value
      }

    internal var _imageRotation: UShort? = null
    override var imageRotation: UShort?
      get() = _imageRotation ?: super.imageRotation
      set(value) {
        _imageRotation = value
      }

    internal var _statusLightBrightness: ThreeLevelAutoEnum? = null
    override var statusLightBrightness: ThreeLevelAutoEnum?
      get() = _statusLightBrightness ?: super.statusLightBrightness
      set(value) {
        _statusLightBrightness = value
      }

    /**
     * Equal only to another MutableAttributes whose effective values, local or base, match.
     */
    override fun equals(other: Any?): Boolean = other is MutableAttributes && super.equals(other)

    /**
     * Uses the base-class hash over the effective values, which is consistent with equals.
     */
    override fun hashCode(): Int = super.hashCode()

    override fun toString(): String = "CameraAvStreamManagement.MutableAttributes(${super.toString()})"

    /**
     * Its read and write are not symmetric: write emits only local values, and read produces none.
     */
    companion object Adapter : StructAdapter<MutableAttributes> {
      /**
       * Reads a full attribute set and wraps it, so no local value is set yet, and writing the
       * result emits only the trait-id wrapping.
       */
      override fun read(reader: ClusterPayloadReader): MutableAttributes =
        MutableAttributes(Attributes.Adapter.read(reader))

      /** Writes only the attributes that were set. */
      override fun write(writer: ClusterPayloadWriter, value: MutableAttributes) {
        // After wrapping, emits each attribute that has a local value, in tag order 0x16, 0x18,
        // 0x1a, 0x1d, 0x22, 0x28. For example, with only speakerVolumeLevel set to 40, the payload
        // carries the single tag 0x1a.
        writer.wrapPayload(id)
        value._nightVision?.let { writer.enum(TriStateAutoEnum.adapter).write(0x16u, it) }
        value._viewport?.let { writer.struct(ViewportStruct.Adapter).write(0x18u, it) }
        value._speakerVolumeLevel?.let { writer.ubyte.write(0x1au, it) }
        value._microphoneMuted?.let { writer.boolean.write(0x1du, it) }
        value._imageRotation?.let { writer.ushort.write(0x22u, it) }
        value._statusLightBrightness?.let { writer.enum(ThreeLevelAutoEnum.adapter).write(0x28u, it) }
      }
    }
  }
}
