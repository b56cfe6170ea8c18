/*
 * Defines the value types of the MediaPlayback cluster and the adapters that move them to and from
 * cluster payloads. Enums carry numeric values plus an UnknownValue entry, and Feature ties five
 * flags to bitmap masks. Each struct pairs a Field enum of tags with a descriptor for generic
 * access and a companion adapter whose read and write repeat those same tags. Attributes.read
 * rebuilds attributeList from what the payload holds, and Attributes.write filters on that list
 * when the writer validates strictly. Commands and the StateChanged event are wrapped and
 * unwrapped with scoped ids around their fields.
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

/** Data model of the Matter cluster MediaPlayback (0x0506): ids and tags are those of the Matter specification. */
@OptIn(HomeExperimentalGenericApi::class)
object MediaPlaybackTrait {
  /**
   * Cluster id 0x506. Every ScopedCommandId and ScopedEventId below is built from this value, and
   * each enum and Feature derives its traitId from the same number.
   */
  val id: ClusterId = ClusterId(0x506u, "MediaPlayback")

  /**
   * Track characteristic values, used as list elements of TrackAttributesStruct.characteristics
   * and read through the adapter below.
   */
  enum class CharacteristicEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x506u).traitId,
    override val typeName: String = "CharacteristicEnum",
  ) : ClusterEnum {
    ForcedSubtitles(0x0UL),
    DescribesVideo(0x1UL),
    EasyToRead(0x2UL),
    FrameBased(0x3UL),
    MainProgram(0x4UL),
    OriginalContent(0x5UL),
    VoiceOverTranslation(0x6UL),
    Caption(0x7UL),
    Subtitle(0x8UL),
    Alternate(0x9UL),
    Supplementary(0xaUL),
    Commentary(0xbUL),
    DubbedTranslation(0xcUL),
    Description(0xdUL),
    Metadata(0xeUL),
    EnhancedAudioIntelligibility(0xfUL),
    Emergency(0x10UL),
    Karaoke(0x11UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      /**
       * Value-to-entry map built from entries, so a new entry shows up here and in adapter without
       * further edits.
       */
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "CharacteristicEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * Built from all entries, UnknownValue among them, whose value is the largest ULong and so
       * lies far above the defined range 0x0 to 0x11.
       */
      val adapter: EnumAdapter<CharacteristicEnum> = EnumAdapter(values())
    }
  }

  /**
   * Value type of the currentState attribute and of the StateChanged event's currentState field.
   */
  enum class PlaybackStateEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x506u).traitId,
    override val typeName: String = "PlaybackStateEnum",
  ) : ClusterEnum {
    Playing(0x0UL),
    Paused(0x1UL),
    NotPlaying(0x2UL),
    Buffering(0x3UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "PlaybackStateEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      val adapter: EnumAdapter<PlaybackStateEnum> = EnumAdapter(values())
    }
  }

  /**
   * Status returned by the Rewind and FastForward responses. A Response built with no arguments
   * carries Success.
   */
  enum class StatusEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x506u).traitId,
    override val typeName: String = "StatusEnum",
  ) : ClusterEnum {
    Success(0x0UL),
    InvalidStateForCommand(0x1UL),
    NotAllowed(0x2UL),
    NotActive(0x3UL),
    SpeedOutOfRange(0x4UL),
    SeekOutOfRange(0x5UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "StatusEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      val adapter: EnumAdapter<StatusEnum> = EnumAdapter(values())
    }
  }

  /**
   * Five feature flags, all false by default. The FeatureMap attribute at 0xfffc is read and
   * written through the adapter below.
   */
  data class Feature(
    val advancedSeek: Boolean = false,
    val variableSpeed: Boolean = false,
    val textTracks: Boolean = false,
    val audioTracks: Boolean = false,
    val audioAdvance: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x506u).traitId, "Feature") {
    /**
     * Goes through adapter.toRaw and then Bitmap.toRaw. For example, advancedSeek plus audioTracks
     * sets masks 0x1 and 0x8, which combine to raw 0x9.
     */
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          // Each flag sets its own mask. These masks must stay in step with toRuntime and with
          // bitmapDescriptor, which repeat the same five literals.
          override fun toRaw(value: Feature): Bitmap =
            MutableBitmap().apply {
              set(0x1uL, value.advancedSeek)
              set(0x2uL, value.variableSpeed)
              set(0x4uL, value.textTracks)
              set(0x8uL, value.audioTracks)
              set(0x10uL, value.audioAdvance)
            }

          // Reads the masks in constructor order. Bits outside the five masks have no field in
          // Feature, so a read followed by a write drops them.
          override fun toRuntime(value: Bitmap): Feature =
            Feature(value.get(0x1uL), value.get(0x2uL), value.get(0x4uL), value.get(0x8uL), value.get(0x10uL))
        }

      // Names each mask for generic display; its keys are the same five masks that the adapter
      // uses.
      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x1uL to EnumEntry("AdvancedSeek"), 0x2uL to EnumEntry("VariableSpeed"), 0x4uL to EnumEntry("TextTracks"), 0x8uL to EnumEntry("AudioTracks"), 0x10uL to EnumEntry("AudioAdvance"))
        }
    }
  }

  /**
   * Position sample where updatedAt is required and position may be null. A default-constructed
   * instance has updatedAt 0 and no position.
   */
  class PlaybackPositionStruct(
    val updatedAt: ULong = 0uL,
    val position: ULong? = null,
  ) : ClusterStruct {
    /**
     * Tag, type and nullability of each field. getFieldValueById, read and write repeat these tags
     * as literals, so a tag change must be made in all four places.
     */
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      updatedAt("updatedAt", 0x0u, "ULong", Type.ULong, false, false),
      position("position", 0x1u, "ULong", Type.ULong, false, true);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * Unknown tags return null, the same as a null position, so a null result does not show
     * whether the tag exists.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> updatedAt
        0x1u -> position
        else -> null
      }

    override fun equals(other: Any?): Boolean =
      other is PlaybackPositionStruct && updatedAt == other.updatedAt && position == other.position

    /**
     * Hashes the same two fields that equals compares, keeping the two consistent.
     */
    override fun hashCode(): Int = listOf<Any?>(updatedAt, position).hashCode()

    override fun toString(): String =
      "PlaybackPositionStruct(updatedAt=$updatedAt, position=$position)"

    companion object Adapter : StructAdapter<PlaybackPositionStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // The updatedAt cast is non-null, so a map without it throws; a missing position simply
          // becomes null.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            PlaybackPositionStruct(fields[StructFields.updatedAt] as ULong, fields[StructFields.position] as ULong?)
        }

      /**
       * Uses get for updatedAt and getNullable for position, matching the nullability flags in
       * StructFields.
       */
      override fun read(reader: ClusterPayloadReader): PlaybackPositionStruct {
        val clusterPayload = reader.readPayload()
        return PlaybackPositionStruct(
          updatedAt = clusterPayload.ulong.get(0x0u, "UpdatedAt"),
          position = clusterPayload.ulong.getNullable(0x1u, "Position"),
        )
      }

      /**
       * Writes position on every call, even when it is null; this struct has no optional fields to
       * skip.
       */
      override fun write(writer: ClusterPayloadWriter, value: PlaybackPositionStruct) {
        writer.ulong.write(0x0u, value.updatedAt)
        writer.ulong.write(0x1u, value.position)
      }
    }
  }

  /**
   * OptionalValue keeps an absent field, the default, apart from a field present with a null
   * value. This applies to characteristics and displayName.
   */
  class TrackAttributesStruct(
    val languageCode: String = "",
    val characteristics: OptionalValue<List<CharacteristicEnum>?> = OptionalValue.absent(),
    val displayName: OptionalValue<String?> = OptionalValue.absent(),
  ) : ClusterStruct {
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      languageCode("languageCode", 0x0u, "String", Type.String, false, false),
      characteristics("characteristics", 0x1u, "CharacteristicEnum", Type.Enum, true, true),
      displayName("displayName", 0x2u, "String", Type.String, false, true);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * Returns characteristics and displayName as their OptionalValue wrappers, not as unwrapped
     * values.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> languageCode
        0x1u -> characteristics
        0x2u -> displayName
        else -> null
      }

    override fun equals(other: Any?): Boolean =
      other is TrackAttributesStruct && languageCode == other.languageCode && characteristics == other.characteristics && displayName == other.displayName

    override fun hashCode(): Int = listOf<Any?>(languageCode, characteristics, displayName).hashCode()

    override fun toString(): String =
      "TrackAttributesStruct(languageCode=$languageCode, characteristics=$characteristics, displayName=$displayName)"

    companion object Adapter : StructAdapter<TrackAttributesStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // The casts expect the OptionalValue wrappers themselves in the map. A bare String or
          // List under those keys, or a missing key, fails the cast.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            TrackAttributesStruct(fields[StructFields.languageCode] as String, fields[StructFields.characteristics] as OptionalValue<List<CharacteristicEnum>?>, fields[StructFields.displayName] as OptionalValue<String?>)
        }

      /**
       * Decodes characteristics element by element through CharacteristicEnum.adapter as an
       * optional, nullable list.
       */
      override fun read(reader: ClusterPayloadReader): TrackAttributesStruct {
        val clusterPayload = reader.readPayload()
        return TrackAttributesStruct(
          languageCode = clusterPayload.string.get(0x0u, "LanguageCode"),
          characteristics = clusterPayload.enum(CharacteristicEnum.adapter).getOptionalNullableList(0x1u, "Characteristics"),
          displayName = clusterPayload.string.getOptionalNullable(0x2u, "DisplayName"),
        )
      }

      /**
       * An absent optional is skipped entirely. A present one is passed to write through
       * getOrNull, null included, so absent and null stay distinct.
       */
      override fun write(writer: ClusterPayloadWriter, value: TrackAttributesStruct) {
        writer.string.write(0x0u, value.languageCode)
        if (value.characteristics.isPresent) writer.enum(CharacteristicEnum.adapter).writeList(0x1u, value.characteristics.getOrNull())
        if (value.displayName.isPresent) writer.string.write(0x2u, value.displayName.getOrNull())
      }
    }
  }

  /**
   * Track with an id and nested attributes. The defaults give an empty id and a default
   * TrackAttributesStruct.
   */
  class TrackStruct(
    val id: String = "",
    val trackAttributes: TrackAttributesStruct = TrackAttributesStruct(),
  ) : ClusterStruct {
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      id("id", 0x0u, "String", Type.String, false, false),
      trackAttributes("trackAttributes", 0x1u, "TrackAttributesStruct", Type.Struct, false, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> id
        0x1u -> trackAttributes
        else -> null
      }

    override fun equals(other: Any?): Boolean =
      other is TrackStruct && id == other.id && trackAttributes == other.trackAttributes

    override fun hashCode(): Int = listOf<Any?>(id, trackAttributes).hashCode()

    override fun toString(): String =
      "TrackStruct(id=$id, trackAttributes=$trackAttributes)"

    companion object Adapter : StructAdapter<TrackStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            TrackStruct(fields[StructFields.id] as String, fields[StructFields.trackAttributes] as TrackAttributesStruct)
        }

      override fun read(reader: ClusterPayloadReader): TrackStruct {
        // Registers TrackAttributesStruct.Adapter for tag 0x1 before reading, the same tag that is
        // then decoded through struct() below.
        val clusterPayload = reader.readPayload(mapOf(0x1u to TrackAttributesStruct.Adapter))
        return TrackStruct(
          id = clusterPayload.string.get(0x0u, "Id"),
          trackAttributes = clusterPayload.struct(TrackAttributesStruct.Adapter) { TrackAttributesStruct() }.get(0x1u, "TrackAttributes"),
        )
      }

      /**
       * Writes the nested attributes through the same adapter that read registered for tag 0x1.
       */
      override fun write(writer: ClusterPayloadWriter, value: TrackStruct) {
        writer.string.write(0x0u, value.id)
        writer.struct(TrackAttributesStruct.Adapter).write(0x1u, value.trackAttributes)
      }
    }
  }

  /**
   * Cluster attributes: the eleven at tags 0x0 to 0xa are nullable, and the five global ones at
   * 0xfff8 to 0xfffd are non-null.
   */
  interface Attributes : ClusterStruct {
    val currentState: PlaybackStateEnum?
    val startTime: ULong?
    val duration: ULong?
    val sampledPosition: PlaybackPositionStruct?
    val playbackSpeed: Float?
    val seekRangeEnd: ULong?
    val seekRangeStart: ULong?
    val activeAudioTrack: TrackStruct?
    val availableAudioTracks: List<TrackStruct>?
    val activeTextTrack: TrackStruct?
    val availableTextTracks: List<TrackStruct>?
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort

    /**
     * Points at MediaPlayback.Attribute.structDescriptor, the descriptor that
     * MediaPlaybackAttributeStructDescriptor builds from.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = MediaPlayback.Attribute.structDescriptor

    /**
     * Tags jump from 0xa to 0xfff8. Tag 0xfffa, and any tag not listed, returns null, just like an
     * unset optional attribute.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> currentState
        0x1u -> startTime
        0x2u -> duration
        0x3u -> sampledPosition
        0x4u -> playbackSpeed
        0x5u -> seekRangeEnd
        0x6u -> seekRangeStart
        0x7u -> activeAudioTrack
        0x8u -> availableAudioTracks
        0x9u -> activeTextTrack
        0xau -> availableTextTracks
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        else -> null
      }

    companion object Adapter : StructAdapter<Attributes> {
      /**
       * unwrapPayload(id) must run before readPayload. The map then registers struct adapters for
       * 0x3, which holds a PlaybackPositionStruct, and for 0x7 to 0xa, which hold a single
       * TrackStruct or a list of them.
       */
      override fun read(reader: ClusterPayloadReader): Attributes {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload(mapOf(0x3u to PlaybackPositionStruct.Adapter, 0x7u to TrackStruct.Adapter, 0x8u to TrackStruct.Adapter, 0x9u to TrackStruct.Adapter, 0xau to TrackStruct.Adapter))
        // The attribute list is rebuilt from the attributes present with a value, or present as null where the attribute is nullable.
        val attributeList = mutableListOf<UInt>()
        // currentState, like playbackSpeed, is listed only when its value is non-null. A payload
        // with currentState present but null gives null here and no 0x0 in attributeList, so
        // supports returns false and a strict write skips it.
        val currentState: PlaybackStateEnum? = clusterPayload.enum(PlaybackStateEnum.adapter).getOptionalNullable(0x0u, "CurrentState").let {
          if (it.isPresent && it.value != null) attributeList.add(0x0u)
          it.getOrNull()
        }
        // Unlike currentState, a present null still adds 0x1, so startTime can be null while still
        // listed as supported.
        val startTime: ULong? = clusterPayload.ulong.getOptionalNullable(0x1u, "StartTime").let {
          if (it.isPresent) attributeList.add(0x1u)
          it.getOrNull()
        }
        val duration: ULong? = clusterPayload.ulong.getOptionalNullable(0x2u, "Duration").let {
          if (it.isPresent) attributeList.add(0x2u)
          it.getOrNull()
        }
        val sampledPosition: PlaybackPositionStruct? = clusterPayload.struct(PlaybackPositionStruct.Adapter) { PlaybackPositionStruct() }.getOptionalNullable(0x3u, "SampledPosition").let {
          if (it.isPresent) attributeList.add(0x3u)
          it.getOrNull()
        }
        val playbackSpeed: Float? = clusterPayload.float.getOptionalNullable(0x4u, "PlaybackSpeed").let {
          if (it.isPresent && it.value != null) attributeList.add(0x4u)
          it.getOrNull()
        }
        val seekRangeEnd: ULong? = clusterPayload.ulong.getOptionalNullable(0x5u, "SeekRangeEnd").let {
          if (it.isPresent) attributeList.add(0x5u)
          it.getOrNull()
        }
        val seekRangeStart: ULong? = clusterPayload.ulong.getOptionalNullable(0x6u, "SeekRangeStart").let {
          if (it.isPresent) attributeList.add(0x6u)
          it.getOrNull()
        }
        val activeAudioTrack: TrackStruct? = clusterPayload.struct(TrackStruct.Adapter) { TrackStruct() }.getOptionalNullable(0x7u, "ActiveAudioTrack").let {
          if (it.isPresent) attributeList.add(0x7u)
          it.getOrNull()
        }
        // List attributes use getOptionalNullableList. A list that is present adds 0x8 whether it
        // holds values or is null.
        val availableAudioTracks: List<TrackStruct>? = clusterPayload.struct(TrackStruct.Adapter) { TrackStruct() }.getOptionalNullableList(0x8u, "AvailableAudioTracks").let {
          if (it.isPresent) attributeList.add(0x8u)
          it.getOrNull()
        }
        val activeTextTrack: TrackStruct? = clusterPayload.struct(TrackStruct.Adapter) { TrackStruct() }.getOptionalNullable(0x9u, "ActiveTextTrack").let {
          if (it.isPresent) attributeList.add(0x9u)
          it.getOrNull()
        }
        val availableTextTracks: List<TrackStruct>? = clusterPayload.struct(TrackStruct.Adapter) { TrackStruct() }.getOptionalNullableList(0xau, "AvailableTextTracks").let {
          if (it.isPresent) attributeList.add(0xau)
          it.getOrNull()
        }
        // The global attributes are read with plain get and getList, and each is appended to
        // attributeList unconditionally.
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // 0xfffb is listed without reading the payload's own attributeList; the list rebuilt here
        // takes its place.
        attributeList.add(0xfffbu)
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        // Arguments follow the positional order of AttributesImpl. attributeList comes out in
        // ascending tag order because the appends run from 0x0 up to 0xfffd.
        return AttributesImpl(currentState, startTime, duration, sampledPosition, playbackSpeed, seekRangeEnd, seekRangeStart, activeAudioTrack, availableAudioTracks, activeTextTrack, availableTextTracks, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      /**
       * With strictOperationValidation off, every optional attribute is written, null or not. With
       * it on, only attributes whose tag is in value.attributeList are written. For example, a
       * read snapshot that lacked duration has no 0x2, so a strict writer omits duration while a
       * lax one writes 0x2 with null. The five globals are always written.
       */
      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(id)
        if (!writer.strictOperationValidation || value.attributeList.contains(0x0u)) {
          writer.enum(PlaybackStateEnum.adapter).write(0x0u, value.currentState)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1u)) {
          writer.ulong.write(0x1u, value.startTime)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x2u)) {
          writer.ulong.write(0x2u, value.duration)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x3u)) {
          writer.struct(PlaybackPositionStruct.Adapter).write(0x3u, value.sampledPosition)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x4u)) {
          writer.float.write(0x4u, value.playbackSpeed)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x5u)) {
          writer.ulong.write(0x5u, value.seekRangeEnd)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x6u)) {
          writer.ulong.write(0x6u, value.seekRangeStart)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x7u)) {
          writer.struct(TrackStruct.Adapter).write(0x7u, value.activeAudioTrack)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x8u)) {
          writer.struct(TrackStruct.Adapter).writeList(0x8u, value.availableAudioTracks)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x9u)) {
          writer.struct(TrackStruct.Adapter).write(0x9u, value.activeTextTrack)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0xau)) {
          writer.struct(TrackStruct.Adapter).writeList(0xau, value.availableTextTracks)
        }
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        // attributeList is written exactly as given, the same list the strict checks above
        // consulted.
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(Feature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * The default attributeList names all 16 tags. A default-built instance therefore reports every
   * attribute as supported, even though its optional values are null.
   */
  open class AttributesImpl(
    override val currentState: PlaybackStateEnum? = null,
    override val startTime: ULong? = null,
    override val duration: ULong? = null,
    override val sampledPosition: PlaybackPositionStruct? = null,
    override val playbackSpeed: Float? = null,
    override val seekRangeEnd: ULong? = null,
    override val seekRangeStart: ULong? = null,
    override val activeAudioTrack: TrackStruct? = null,
    override val availableAudioTracks: List<TrackStruct>? = null,
    override val activeTextTrack: TrackStruct? = null,
    override val availableTextTracks: List<TrackStruct>? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0x0u,0x1u,0x2u,0x3u,0x4u,0x5u,0x6u,0x7u,0x8u,0x9u,0xau,0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Builds an AttributesImpl from any Attributes, which makes copy available; the lists are
     * passed on as the same references.
     */
    constructor(other: Attributes) : this(other.currentState, other.startTime, other.duration, other.sampledPosition, other.playbackSpeed, other.seekRangeEnd, other.seekRangeStart, other.activeAudioTrack, other.availableAudioTracks, other.activeTextTrack, other.availableTextTracks, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    /**
     * attributeList is not adjusted when a value changes. Setting duration on an instance whose
     * list lacks 0x2 leaves it unlisted, so a strict write still skips it.
     */
    fun copy(
      currentState: PlaybackStateEnum? = this.currentState,
      startTime: ULong? = this.startTime,
      duration: ULong? = this.duration,
      sampledPosition: PlaybackPositionStruct? = this.sampledPosition,
      playbackSpeed: Float? = this.playbackSpeed,
      seekRangeEnd: ULong? = this.seekRangeEnd,
      seekRangeStart: ULong? = this.seekRangeStart,
      activeAudioTrack: TrackStruct? = this.activeAudioTrack,
      availableAudioTracks: List<TrackStruct>? = this.availableAudioTracks,
      activeTextTrack: TrackStruct? = this.activeTextTrack,
      availableTextTracks: List<TrackStruct>? = this.availableTextTracks,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(currentState, startTime, duration, sampledPosition, playbackSpeed, seekRangeEnd, seekRangeStart, activeAudioTrack, availableAudioTracks, activeTextTrack, availableTextTracks, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    /**
     * Accepts any Attributes implementation, not only AttributesImpl, and compares all 16 values,
     * attributeList included.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Attributes) return false
      if (currentState != other.currentState) return false
      if (startTime != other.startTime) return false
      if (duration != other.duration) return false
      if (sampledPosition != other.sampledPosition) return false
      if (playbackSpeed != other.playbackSpeed) return false
      if (seekRangeEnd != other.seekRangeEnd) return false
      if (seekRangeStart != other.seekRangeStart) return false
      if (activeAudioTrack != other.activeAudioTrack) return false
      if (availableAudioTracks != other.availableAudioTracks) return false
      if (activeTextTrack != other.activeTextTrack) return false
      if (availableTextTracks != other.availableTextTracks) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    /**
     * Hashes the same 16 values that equals compares.
     */
    override fun hashCode(): Int = listOf<Any?>(currentState, startTime, duration, sampledPosition, playbackSpeed, seekRangeEnd, seekRangeStart, activeAudioTrack, availableAudioTracks, activeTextTrack, availableTextTracks, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    override fun toString(): String =
      "MediaPlayback(currentState=$currentState, startTime=$startTime, duration=$duration, sampledPosition=$sampledPosition, playbackSpeed=$playbackSpeed, seekRangeEnd=$seekRangeEnd, seekRangeStart=$seekRangeStart, activeAudioTrack=$activeAudioTrack, availableAudioTracks=$availableAudioTracks, activeTextTrack=$activeTextTrack, availableTextTracks=$availableTextTracks, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  /**
   * Request id 0x6 and response id 0xa within the cluster. FastForwardCommand uses the same
   * response id 0xa.
   */
  object RewindCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x6u)
    val responseId: ScopedCommandId = ScopedCommandId(id, 0xau)

    /**
     * Filled in by the lambda passed to rewind. MediaPlaybackImpl reads it back through
     * audioAdvanceUnmutedAsOptional.
     */
    interface OptionalArgs {
      var audioAdvanceUnmuted: Boolean
    }

    class Request(
      val audioAdvanceUnmuted: OptionalValue<Boolean> = OptionalValue.absent(),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        audioAdvanceUnmuted("audioAdvanceUnmuted", 0x0u, "Boolean", Type.Boolean, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> audioAdvanceUnmuted
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && audioAdvanceUnmuted == other.audioAdvanceUnmuted

      override fun hashCode(): Int = listOf<Any?>(audioAdvanceUnmuted).hashCode()

      override fun toString(): String =
        "Request(audioAdvanceUnmuted=$audioAdvanceUnmuted)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // The map must hold an OptionalValue under audioAdvanceUnmuted; a missing key fails
            // the non-null cast.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.audioAdvanceUnmuted] as OptionalValue<Boolean>)
          }

        /**
         * Unwraps with requestId first. The field is read with getOptional, so a missing flag
         * becomes OptionalValue.absent rather than false.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            audioAdvanceUnmuted = clusterPayload.boolean.getOptional(0x0u, "AudioAdvanceUnmuted"),
          )
        }

        /**
         * With the flag absent, nothing is written after the wrapper, so the request carries no
         * fields.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          if (value.audioAdvanceUnmuted.isPresent) writer.boolean.write(0x0u, value.audioAdvanceUnmuted.getOrNull())
        }
      }
    }

    /**
     * status defaults to Success and data to absent.
     */
    class Response(
      val status: StatusEnum = StatusEnum.Success,
      val data: OptionalValue<String> = OptionalValue.absent(),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        status("status", 0x0u, "StatusEnum", Type.Enum, false, false),
        `data`("data", 0x1u, "String", Type.String, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> status
          0x1u -> data
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Response && status == other.status && data == other.data

      override fun hashCode(): Int = listOf<Any?>(status, data).hashCode()

      override fun toString(): String =
        "Response(status=$status, data=$data)"

      companion object Adapter : StructAdapter<Response> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Response(fields[CommandFields.status] as StatusEnum, fields[CommandFields.`data`] as OptionalValue<String>)
          }

        /**
         * Unwraps with responseId. status is required and read with get, while data is optional
         * and read with getOptional.
         */
        override fun read(reader: ClusterPayloadReader): Response {
          reader.unwrapPayload(responseId)
          val clusterPayload = reader.readPayload()
          return Response(
            status = clusterPayload.enum(StatusEnum.adapter).get(0x0u, "Status"),
            data = clusterPayload.string.getOptional(0x1u, "Data"),
          )
        }

        /**
         * status is always written; data is written only when present.
         */
        override fun write(writer: ClusterPayloadWriter, value: Response) {
          writer.wrapPayload(responseId)
          writer.enum(StatusEnum.adapter).write(0x0u, value.status)
          if (value.data.isPresent) writer.string.write(0x1u, value.data.getOrNull())
        }
      }
    }
  }

  /**
   * Same layout as RewindCommand but with request id 0x7. Its Request and Response are separate
   * types, so a FastForward Request never equals a Rewind Request even with equal fields.
   */
  object FastForwardCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x7u)
    val responseId: ScopedCommandId = ScopedCommandId(id, 0xau)

    interface OptionalArgs {
      var audioAdvanceUnmuted: Boolean
    }

    class Request(
      val audioAdvanceUnmuted: OptionalValue<Boolean> = OptionalValue.absent(),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        audioAdvanceUnmuted("audioAdvanceUnmuted", 0x0u, "Boolean", Type.Boolean, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> audioAdvanceUnmuted
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && audioAdvanceUnmuted == other.audioAdvanceUnmuted

      override fun hashCode(): Int = listOf<Any?>(audioAdvanceUnmuted).hashCode()

      override fun toString(): String =
        "Request(audioAdvanceUnmuted=$audioAdvanceUnmuted)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.audioAdvanceUnmuted] as OptionalValue<Boolean>)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            audioAdvanceUnmuted = clusterPayload.boolean.getOptional(0x0u, "AudioAdvanceUnmuted"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          if (value.audioAdvanceUnmuted.isPresent) writer.boolean.write(0x0u, value.audioAdvanceUnmuted.getOrNull())
        }
      }
    }

    class Response(
      val status: StatusEnum = StatusEnum.Success,
      val data: OptionalValue<String> = OptionalValue.absent(),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        status("status", 0x0u, "StatusEnum", Type.Enum, false, false),
        `data`("data", 0x1u, "String", Type.String, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> status
          0x1u -> data
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Response && status == other.status && data == other.data

      override fun hashCode(): Int = listOf<Any?>(status, data).hashCode()

      override fun toString(): String =
        "Response(status=$status, data=$data)"

      companion object Adapter : StructAdapter<Response> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Response(fields[CommandFields.status] as StatusEnum, fields[CommandFields.`data`] as OptionalValue<String>)
          }

        override fun read(reader: ClusterPayloadReader): Response {
          reader.unwrapPayload(responseId)
          val clusterPayload = reader.readPayload()
          return Response(
            status = clusterPayload.enum(StatusEnum.adapter).get(0x0u, "Status"),
            data = clusterPayload.string.getOptional(0x1u, "Data"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Response) {
          writer.wrapPayload(responseId)
          writer.enum(StatusEnum.adapter).write(0x0u, value.status)
          if (value.data.isPresent) writer.string.write(0x1u, value.data.getOrNull())
        }
      }
    }
  }

  /**
   * Event payload with nine fields. Every field is nullable, and none is optional, unlike the
   * attributes.
   */
  interface StateChanged : ClusterStruct {
    val currentState: PlaybackStateEnum?
    val startTime: ULong?
    val duration: ULong?
    val sampledPosition: PlaybackPositionStruct?
    val playbackSpeed: Float?
    val seekRangeEnd: ULong?
    val seekRangeStart: ULong?
    val data: ByteArray?
    val audioAdvanceUnmuted: Boolean?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = MediaPlayback.StateChangedEvent.EventFields.structDescriptor

    /**
     * Tags 0x0 to 0x6 hold the same values as the attribute tags 0x0 to 0x6; data sits at 0x7 and
     * audioAdvanceUnmuted at 0x8.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> currentState
        0x1u -> startTime
        0x2u -> duration
        0x3u -> sampledPosition
        0x4u -> playbackSpeed
        0x5u -> seekRangeEnd
        0x6u -> seekRangeStart
        0x7u -> data
        0x8u -> audioAdvanceUnmuted
        else -> null
      }
  }

  /**
   * Plain holder for a StateChanged event; every field defaults to null.
   */
  class StateChangedImpl(
    override val currentState: PlaybackStateEnum? = null,
    override val startTime: ULong? = null,
    override val duration: ULong? = null,
    override val sampledPosition: PlaybackPositionStruct? = null,
    override val playbackSpeed: Float? = null,
    override val seekRangeEnd: ULong? = null,
    override val seekRangeStart: ULong? = null,
    override val data: ByteArray? = null,
    override val audioAdvanceUnmuted: Boolean? = null,
  ) : StateChanged {
    /**
     * data is compared by content with contentEquals, so equal bytes in different arrays match,
     * and null data matches only null.
     */
    override fun equals(other: Any?): Boolean =
      other is StateChanged && currentState == other.currentState && startTime == other.startTime && duration == other.duration && sampledPosition == other.sampledPosition && playbackSpeed == other.playbackSpeed && seekRangeEnd == other.seekRangeEnd && seekRangeStart == other.seekRangeStart && data.contentEquals(other.data) && audioAdvanceUnmuted == other.audioAdvanceUnmuted

    /**
     * Uses contentHashCode for data, which gives 0 for null, so hashing stays consistent with the
     * content-based equals.
     */
    override fun hashCode(): Int = listOf<Any?>(currentState, startTime, duration, sampledPosition, playbackSpeed, seekRangeEnd, seekRangeStart, data.contentHashCode(), audioAdvanceUnmuted).hashCode()

    override fun toString(): String = "StateChanged(currentState=$currentState, startTime=$startTime, duration=$duration, sampledPosition=$sampledPosition, playbackSpeed=$playbackSpeed, seekRangeEnd=$seekRangeEnd, seekRangeStart=$seekRangeStart, data=$data, audioAdvanceUnmuted=$audioAdvanceUnmuted)"

    companion object Adapter : StructAdapter<StateChanged> {
      /**
       * Event id 0x0 scoped to the cluster; read and write wrap and unwrap with it.
       */
      val id: ScopedEventId = ScopedEventId(MediaPlaybackTrait.id, 0x0u)

      /**
       * Registers PlaybackPositionStruct.Adapter for 0x3, then reads each of the nine fields with
       * getNullable.
       */
      override fun read(reader: ClusterPayloadReader): StateChanged {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload(mapOf(0x3u to PlaybackPositionStruct.Adapter))
        return StateChangedImpl(
          currentState = clusterPayload.enum(PlaybackStateEnum.adapter).getNullable(0x0u, "CurrentState"),
          startTime = clusterPayload.ulong.getNullable(0x1u, "StartTime"),
          duration = clusterPayload.ulong.getNullable(0x2u, "Duration"),
          sampledPosition = clusterPayload.struct(PlaybackPositionStruct.Adapter) { PlaybackPositionStruct() }.getNullable(0x3u, "SampledPosition"),
          playbackSpeed = clusterPayload.float.getNullable(0x4u, "PlaybackSpeed"),
          seekRangeEnd = clusterPayload.ulong.getNullable(0x5u, "SeekRangeEnd"),
          seekRangeStart = clusterPayload.ulong.getNullable(0x6u, "SeekRangeStart"),
          data = clusterPayload.bytearray.getNullable(0x7u, "Data"),
          audioAdvanceUnmuted = clusterPayload.boolean.getNullable(0x8u, "AudioAdvanceUnmuted"),
        )
      }

      /**
       * Writes all nine fields on every call, nulls included; there is no strict filtering here,
       * unlike Attributes.write.
       */
      override fun write(writer: ClusterPayloadWriter, value: StateChanged) {
        writer.wrapPayload(id)
        writer.enum(PlaybackStateEnum.adapter).write(0x0u, value.currentState)
        writer.ulong.write(0x1u, value.startTime)
        writer.ulong.write(0x2u, value.duration)
        writer.struct(PlaybackPositionStruct.Adapter).write(0x3u, value.sampledPosition)
        writer.float.write(0x4u, value.playbackSpeed)
        writer.ulong.write(0x5u, value.seekRangeEnd)
        writer.ulong.write(0x6u, value.seekRangeStart)
        writer.bytearray.write(0x7u, value.data)
        writer.boolean.write(0x8u, value.audioAdvanceUnmuted)
      }
    }
  }
}
