/*
 * Defines the ContentLauncher data model as Kotlin types, plus the adapters that move them to and
 * from cluster payloads. Enums and bitmaps carry their wire values and descriptors. Each struct
 * pairs a field table of tags with a companion Adapter: its read pulls fields out of a
 * ClusterPayloadReader by tag, and its write emits them in tag order, handing nested structs to
 * their own adapters. The Attributes adapter covers the attribute set and rebuilds attributeList
 * on read. The two command objects hold request and response types whose adapters wrap or unwrap
 * the payload with a command id before touching any field.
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

/** Data model of the Matter cluster ContentLauncher (0x050a): ids and tags are those of the Matter specification. */
@OptIn(HomeExperimentalGenericApi::class)
object ContentLauncherTrait {
  /**
   * The enums and bitmaps below build their traitId from ClusterId(0x50au) rather than from this
   * value, so a change to the number has to be repeated there. The command ids and the Attributes
   * adapter use this value directly.
   */
  val id: ClusterId = ClusterId(0x50au, "ContentLauncher")

  /**
   * Each entry holds its wire number in value, while traitId and typeName keep their defaults for
   * every entry, so only value is passed. MetricTypeEnum, ParameterEnum and StatusEnum repeat this
   * shape.
   */
  enum class CharacteristicEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x50au).traitId,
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

    // enumDescriptor exposes the entries as a ULong-keyed map for descriptor-driven access, while
    // adapter is what payload readers and writers use. Both are built from the full entry list.
    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "CharacteristicEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      val adapter: EnumAdapter<CharacteristicEnum> = EnumAdapter(values())
    }
  }

  enum class MetricTypeEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x50au).traitId,
    override val typeName: String = "MetricTypeEnum",
  ) : ClusterEnum {
    Pixels(0x0UL),
    Percentage(0x1UL),
    /**
     * As in every enum here, UnknownValue is an ordinary entry, so values() and entries both
     * include it and it reaches the adapter and the descriptor.
     */
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "MetricTypeEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      val adapter: EnumAdapter<MetricTypeEnum> = EnumAdapter(values())
    }
  }

  /**
   * Kind of a search term in ParameterStruct; ParameterStruct defaults its type to Actor, the 0x0
   * entry.
   */
  enum class ParameterEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x50au).traitId,
    override val typeName: String = "ParameterEnum",
  ) : ClusterEnum {
    Actor(0x0UL),
    Channel(0x1UL),
    Character(0x2UL),
    Director(0x3UL),
    Event(0x4UL),
    Franchise(0x5UL),
    Genre(0x6UL),
    League(0x7UL),
    Popularity(0x8UL),
    Provider(0x9UL),
    Sport(0xaUL),
    SportsTeam(0xbUL),
    Type(0xcUL),
    Video(0xdUL),
    Season(0xeUL),
    Episode(0xfUL),
    Any(0x10UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "ParameterEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      val adapter: EnumAdapter<ParameterEnum> = EnumAdapter(values())
    }
  }

  /**
   * Result code carried by both command responses; each Response defaults status to Success.
   */
  enum class StatusEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x50au).traitId,
    override val typeName: String = "StatusEnum",
  ) : ClusterEnum {
    Success(0x0UL),
    UrlNotAvailable(0x1UL),
    AuthFailed(0x2UL),
    TextTrackNotAvailable(0x3UL),
    AudioTrackNotAvailable(0x4UL),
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
   * Each Boolean flag maps to its own single-bit mask: dash to 0x1 and hls to 0x2. The adapter and
   * the descriptor below use the same masks and have to stay in step.
   */
  data class SupportedProtocolsBitmap(
    val dash: Boolean = false,
    val hls: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x50au).traitId, "SupportedProtocolsBitmap") {
    /**
     * Goes through the companion adapter to get a Bitmap, then takes its raw number, so the masks
     * are defined in one place.
     */
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      val adapter: BitmapAdapter<SupportedProtocolsBitmap> =
        object : BitmapAdapter<SupportedProtocolsBitmap> {
          // Sets each mask from its flag; for dash = true, hls = false, only mask 0x1 is set.
          override fun toRaw(value: SupportedProtocolsBitmap): Bitmap =
            MutableBitmap().apply {
              set(0x1uL, value.dash)
              set(0x2uL, value.hls)
            }

          // Reads the same masks back in constructor order, so a bitmap with mask 0x2 set gives
          // dash = false, hls = true. Bits outside 0x1 and 0x2 have no field and are not carried
          // over.
          override fun toRuntime(value: Bitmap): SupportedProtocolsBitmap =
            SupportedProtocolsBitmap(value.get(0x1uL), value.get(0x2uL))
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "SupportedProtocolsBitmap"
          // Names each mask for generic access; the keys match the masks the adapter sets and
          // reads.
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x1uL to EnumEntry("Dash"), 0x2uL to EnumEntry("Hls"))
        }
    }
  }

  /**
   * Feature map of the cluster, read from attribute tag 0xfffc into Attributes.featureMap. It has
   * five flags at masks 0x1, 0x2, 0x4, 0x8 and 0x10.
   */
  data class Feature(
    val contentSearch: Boolean = false,
    val urlPlayback: Boolean = false,
    val advancedSeek: Boolean = false,
    val textTracks: Boolean = false,
    val audioTracks: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x50au).traitId, "Feature") {
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          override fun toRaw(value: Feature): Bitmap =
            MutableBitmap().apply {
              set(0x1uL, value.contentSearch)
              set(0x2uL, value.urlPlayback)
              set(0x4uL, value.advancedSeek)
              set(0x8uL, value.textTracks)
              set(0x10uL, value.audioTracks)
            }

          // Arguments follow constructor order. For example, a bitmap with masks 0x1 and 0x10 set
          // gives contentSearch = true and audioTracks = true, with the other three false. Adding
          // a flag means changing toRaw, toRuntime and the descriptor together.
          override fun toRuntime(value: Bitmap): Feature =
            Feature(value.get(0x1uL), value.get(0x2uL), value.get(0x4uL), value.get(0x8uL), value.get(0x10uL))
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          // Keys repeat the adapter's masks and pair each with a display name, for
          // descriptor-driven access.
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x1uL to EnumEntry("ContentSearch"), 0x2uL to EnumEntry("UrlPlayback"), 0x4uL to EnumEntry("AdvancedSeek"), 0x8uL to EnumEntry("TextTracks"), 0x10uL to EnumEntry("AudioTracks"))
        }
    }
  }

  /**
   * Name/value pair used in ParameterStruct.externalIdList. This is a plain class, not a data
   * class, so equals, hashCode and toString are written out and need updating with any new field.
   */
  class AdditionalInfoStruct(
    val name: String = "",
    val `value`: String = "",
  ) : ClusterStruct {
    /**
     * Per-field table for descriptor-driven access: field name, wire tag, type name, Type, whether
     * the field is a list, and isNullable. These tags are the ones read, write and
     * getFieldValueById use, so all four have to agree.
     */
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      Name("name", 0x0u, "String", Type.String, false, false),
      `value`("value", 0x1u, "String", Type.String, false, false);
    }

    /**
     * Points at the companion's shared descriptor, so every instance reports the same one.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * Returns the property for a tag, or null for any tag this struct does not have.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> name
        0x1u -> `value`
        else -> null
      }

    override fun equals(other: Any?): Boolean =
      other is AdditionalInfoStruct && name == other.name && `value` == other.`value`

    /**
     * Hashes exactly the fields equals compares, packed in a list, so equal structs hash alike.
     */
    override fun hashCode(): Int = listOf<Any?>(name, `value`).hashCode()

    override fun toString(): String =
      "AdditionalInfoStruct(name=$name, value=${`value`})"

    companion object Adapter : StructAdapter<AdditionalInfoStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Rebuilds the struct from a Field-keyed map. Each value is cast to its constructor
          // type, so a map missing a key, or holding another type, makes the cast throw instead of
          // falling back to the default.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            AdditionalInfoStruct(fields[StructFields.Name] as String, fields[StructFields.`value`] as String)
        }

      /**
       * Both fields are strings, so readPayload gets no nested adapters. Each tag is read with
       * get, unlike the getOptional and getNullable forms used elsewhere for optional or nullable
       * fields.
       */
      override fun read(reader: ClusterPayloadReader): AdditionalInfoStruct {
        val clusterPayload = reader.readPayload()
        return AdditionalInfoStruct(
          name = clusterPayload.string.get(0x0u, "Name"),
          `value` = clusterPayload.string.get(0x1u, "Value"),
        )
      }

      /**
       * Writes both tags unconditionally, in tag order.
       */
      override fun write(writer: ClusterPayloadWriter, value: AdditionalInfoStruct) {
        writer.string.write(0x0u, value.name)
        writer.string.write(0x1u, value.`value`)
      }
    }
  }

  /**
   * Branding for LaunchUrl: a required providerName plus five style slots, each an OptionalValue
   * defaulting to absent.
   */
  class BrandingInformationStruct(
    val providerName: String = "",
    val background: OptionalValue<StyleInformationStruct> = OptionalValue.absent(),
    val logo: OptionalValue<StyleInformationStruct> = OptionalValue.absent(),
    val progressBar: OptionalValue<StyleInformationStruct> = OptionalValue.absent(),
    val splash: OptionalValue<StyleInformationStruct> = OptionalValue.absent(),
    val watermark: OptionalValue<StyleInformationStruct> = OptionalValue.absent(),
  ) : ClusterStruct {
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      providerName("providerName", 0x0u, "String", Type.String, false, false),
      background("background", 0x1u, "StyleInformationStruct", Type.Struct, false, false),
      logo("logo", 0x2u, "StyleInformationStruct", Type.Struct, false, false),
      progressBar("progressBar", 0x3u, "StyleInformationStruct", Type.Struct, false, false),
      splash("splash", 0x4u, "StyleInformationStruct", Type.Struct, false, false),
      watermark("watermark", 0x5u, "StyleInformationStruct", Type.Struct, false, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> providerName
        0x1u -> background
        0x2u -> logo
        0x3u -> progressBar
        0x4u -> splash
        0x5u -> watermark
        else -> null
      }

    override fun equals(other: Any?): Boolean =
      other is BrandingInformationStruct && providerName == other.providerName && background == other.background && logo == other.logo && progressBar == other.progressBar && splash == other.splash && watermark == other.watermark

    override fun hashCode(): Int = listOf<Any?>(providerName, background, logo, progressBar, splash, watermark).hashCode()

    override fun toString(): String =
      "BrandingInformationStruct(providerName=$providerName, background=$background, logo=$logo, progressBar=$progressBar, splash=$splash, watermark=$watermark)"

    companion object Adapter : StructAdapter<BrandingInformationStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // The slot casts target OptionalValue, a non-null type, so a missing key throws here
          // rather than giving an absent slot.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            BrandingInformationStruct(fields[StructFields.providerName] as String, fields[StructFields.background] as OptionalValue<StyleInformationStruct>, fields[StructFields.logo] as OptionalValue<StyleInformationStruct>, fields[StructFields.progressBar] as OptionalValue<StyleInformationStruct>, fields[StructFields.splash] as OptionalValue<StyleInformationStruct>, fields[StructFields.watermark] as OptionalValue<StyleInformationStruct>)
        }

      override fun read(reader: ClusterPayloadReader): BrandingInformationStruct {
        // readPayload gets StyleInformationStruct.Adapter for each nested-struct tag, 0x1 through
        // 0x5. Every tag read through struct(...) below appears in this map, while the string tag
        // 0x0 does not.
        val clusterPayload = reader.readPayload(mapOf(0x1u to StyleInformationStruct.Adapter, 0x2u to StyleInformationStruct.Adapter, 0x3u to StyleInformationStruct.Adapter, 0x4u to StyleInformationStruct.Adapter, 0x5u to StyleInformationStruct.Adapter))
        return BrandingInformationStruct(
          providerName = clusterPayload.string.get(0x0u, "ProviderName"),
          background = clusterPayload.struct(StyleInformationStruct.Adapter) { StyleInformationStruct() }.getOptional(0x1u, "Background"),
          logo = clusterPayload.struct(StyleInformationStruct.Adapter) { StyleInformationStruct() }.getOptional(0x2u, "Logo"),
          progressBar = clusterPayload.struct(StyleInformationStruct.Adapter) { StyleInformationStruct() }.getOptional(0x3u, "ProgressBar"),
          splash = clusterPayload.struct(StyleInformationStruct.Adapter) { StyleInformationStruct() }.getOptional(0x4u, "Splash"),
          watermark = clusterPayload.struct(StyleInformationStruct.Adapter) { StyleInformationStruct() }.getOptional(0x5u, "Watermark"),
        )
      }

      /**
       * providerName is always written, but each style slot is written only when present, so an
       * absent slot leaves no tag in the payload. With only logo set, the payload holds tags 0x0
       * and 0x2.
       */
      override fun write(writer: ClusterPayloadWriter, value: BrandingInformationStruct) {
        writer.string.write(0x0u, value.providerName)
        if (value.background.isPresent) writer.struct(StyleInformationStruct.Adapter).write(0x1u, value.background.getOrNull())
        if (value.logo.isPresent) writer.struct(StyleInformationStruct.Adapter).write(0x2u, value.logo.getOrNull())
        if (value.progressBar.isPresent) writer.struct(StyleInformationStruct.Adapter).write(0x3u, value.progressBar.getOrNull())
        if (value.splash.isPresent) writer.struct(StyleInformationStruct.Adapter).write(0x4u, value.splash.getOrNull())
        if (value.watermark.isPresent) writer.struct(StyleInformationStruct.Adapter).write(0x5u, value.watermark.getOrNull())
      }
    }
  }

  /**
   * Search for LaunchContent: a list of ParameterStruct terms, empty by default.
   */
  class ContentSearchStruct(
    val parameterList: List<ParameterStruct> = listOf(),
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
       * isList is true, so typeName names the element type, ParameterStruct, rather than the list.
       */
      parameterList("parameterList", 0x0u, "ParameterStruct", Type.Struct, true, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> parameterList
        else -> null
      }

    override fun equals(other: Any?): Boolean =
      other is ContentSearchStruct && parameterList == other.parameterList

    override fun hashCode(): Int = listOf<Any?>(parameterList).hashCode()

    override fun toString(): String =
      "ContentSearchStruct(parameterList=$parameterList)"

    companion object Adapter : StructAdapter<ContentSearchStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            ContentSearchStruct(fields[StructFields.parameterList] as List<ParameterStruct>)
        }

      override fun read(reader: ClusterPayloadReader): ContentSearchStruct {
        // The element adapter is registered under tag 0x0, the one tag holding nested structs, and
        // the list is read with getList rather than an optional form.
        val clusterPayload = reader.readPayload(mapOf(0x0u to ParameterStruct.Adapter))
        return ContentSearchStruct(
          parameterList = clusterPayload.struct(ParameterStruct.Adapter) { ParameterStruct() }.getList(0x0u, "ParameterList"),
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: ContentSearchStruct) {
        // Written with no presence check, so the tag is emitted even for an empty list, unlike the
        // OptionalValue fields elsewhere.
        writer.struct(ParameterStruct.Adapter).writeList(0x0u, value.parameterList)
      }
    }
  }

  /**
   * Size used by StyleInformationStruct.size: width and height as Doubles, paired with a
   * MetricTypeEnum that defaults to Pixels.
   */
  class DimensionStruct(
    val width: Double = 0.0,
    val height: Double = 0.0,
    val metric: MetricTypeEnum = MetricTypeEnum.Pixels,
  ) : ClusterStruct {
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      width("width", 0x0u, "Double", Type.Double, false, false),
      height("height", 0x1u, "Double", Type.Double, false, false),
      metric("metric", 0x2u, "MetricTypeEnum", Type.Enum, false, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> width
        0x1u -> height
        0x2u -> metric
        else -> null
      }

    override fun equals(other: Any?): Boolean =
      other is DimensionStruct && width == other.width && height == other.height && metric == other.metric

    override fun hashCode(): Int = listOf<Any?>(width, height, metric).hashCode()

    override fun toString(): String =
      "DimensionStruct(width=$width, height=$height, metric=$metric)"

    companion object Adapter : StructAdapter<DimensionStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            DimensionStruct(fields[StructFields.width] as Double, fields[StructFields.height] as Double, fields[StructFields.metric] as MetricTypeEnum)
        }

      /**
       * No nested struct, so readPayload gets no adapter map; metric goes through
       * MetricTypeEnum.adapter on both read and write.
       */
      override fun read(reader: ClusterPayloadReader): DimensionStruct {
        val clusterPayload = reader.readPayload()
        return DimensionStruct(
          width = clusterPayload.double.get(0x0u, "Width"),
          height = clusterPayload.double.get(0x1u, "Height"),
          metric = clusterPayload.enum(MetricTypeEnum.adapter).get(0x2u, "Metric"),
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: DimensionStruct) {
        writer.double.write(0x0u, value.width)
        writer.double.write(0x1u, value.height)
        writer.enum(MetricTypeEnum.adapter).write(0x2u, value.metric)
      }
    }
  }

  /**
   * One search term: a ParameterEnum kind, a string value, and an optional list of
   * AdditionalInfoStruct entries.
   */
  class ParameterStruct(
    val `type`: ParameterEnum = ParameterEnum.Actor,
    val `value`: String = "",
    val externalIdList: OptionalValue<List<AdditionalInfoStruct>> = OptionalValue.absent(),
  ) : ClusterStruct {
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      `type`("type", 0x0u, "ParameterEnum", Type.Enum, false, false),
      `value`("value", 0x1u, "String", Type.String, false, false),
      /**
       * Both a list and optional: the Kotlin type is OptionalValue<List<...>>, read with
       * getOptionalList and written only when present.
       */
      externalIdList("externalIdList", 0x2u, "AdditionalInfoStruct", Type.Struct, true, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> `type`
        0x1u -> `value`
        0x2u -> externalIdList
        else -> null
      }

    override fun equals(other: Any?): Boolean =
      other is ParameterStruct && `type` == other.`type` && `value` == other.`value` && externalIdList == other.externalIdList

    override fun hashCode(): Int = listOf<Any?>(`type`, `value`, externalIdList).hashCode()

    override fun toString(): String =
      "ParameterStruct(type=${`type`}, value=${`value`}, externalIdList=$externalIdList)"

    companion object Adapter : StructAdapter<ParameterStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            ParameterStruct(fields[StructFields.`type`] as ParameterEnum, fields[StructFields.`value`] as String, fields[StructFields.externalIdList] as OptionalValue<List<AdditionalInfoStruct>>)
        }

      override fun read(reader: ClusterPayloadReader): ParameterStruct {
        // Only tag 0x2 holds nested structs, so only it gets an adapter; the enum and string tags
        // need none.
        val clusterPayload = reader.readPayload(mapOf(0x2u to AdditionalInfoStruct.Adapter))
        return ParameterStruct(
          `type` = clusterPayload.enum(ParameterEnum.adapter).get(0x0u, "Type"),
          `value` = clusterPayload.string.get(0x1u, "Value"),
          externalIdList = clusterPayload.struct(AdditionalInfoStruct.Adapter) { AdditionalInfoStruct() }.getOptionalList(0x2u, "ExternalIdList"),
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: ParameterStruct) {
        writer.enum(ParameterEnum.adapter).write(0x0u, value.`type`)
        writer.string.write(0x1u, value.`value`)
        // Absent and present-but-empty are kept apart: only a present list, empty or not, writes
        // tag 0x2.
        if (value.externalIdList.isPresent) writer.struct(AdditionalInfoStruct.Adapter).writeList(0x2u, value.externalIdList.getOrNull())
      }
    }
  }

  /**
   * Playback settings shared by both command requests. Its fields are nullable rather than
   * OptionalValue, so null is a value that gets written, not a missing tag.
   */
  class PlaybackPreferencesStruct(
    val playbackPosition: ULong? = null,
    val textTrack: TrackPreferenceStruct? = null,
    val audioTracks: List<TrackPreferenceStruct>? = null,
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
       * isNullable is true for all three fields, matching the nullable Kotlin types and the
       * getNullable reads.
       */
      playbackPosition("playbackPosition", 0x0u, "ULong", Type.ULong, false, true),
      textTrack("textTrack", 0x1u, "TrackPreferenceStruct", Type.Struct, false, true),
      audioTracks("audioTracks", 0x2u, "TrackPreferenceStruct", Type.Struct, true, true);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> playbackPosition
        0x1u -> textTrack
        0x2u -> audioTracks
        else -> null
      }

    override fun equals(other: Any?): Boolean =
      other is PlaybackPreferencesStruct && playbackPosition == other.playbackPosition && textTrack == other.textTrack && audioTracks == other.audioTracks

    override fun hashCode(): Int = listOf<Any?>(playbackPosition, textTrack, audioTracks).hashCode()

    override fun toString(): String =
      "PlaybackPreferencesStruct(playbackPosition=$playbackPosition, textTrack=$textTrack, audioTracks=$audioTracks)"

    companion object Adapter : StructAdapter<PlaybackPreferencesStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // These casts target nullable types, so a missing key gives a null field here instead of
          // a cast failure.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            PlaybackPreferencesStruct(fields[StructFields.playbackPosition] as ULong?, fields[StructFields.textTrack] as TrackPreferenceStruct?, fields[StructFields.audioTracks] as List<TrackPreferenceStruct>?)
        }

      /**
       * Tags 0x1 and 0x2 both carry TrackPreferenceStruct, one single and one a list, so both get
       * the same adapter.
       */
      override fun read(reader: ClusterPayloadReader): PlaybackPreferencesStruct {
        val clusterPayload = reader.readPayload(mapOf(0x1u to TrackPreferenceStruct.Adapter, 0x2u to TrackPreferenceStruct.Adapter))
        return PlaybackPreferencesStruct(
          playbackPosition = clusterPayload.ulong.getNullable(0x0u, "PlaybackPosition"),
          textTrack = clusterPayload.struct(TrackPreferenceStruct.Adapter) { TrackPreferenceStruct() }.getNullable(0x1u, "TextTrack"),
          audioTracks = clusterPayload.struct(TrackPreferenceStruct.Adapter) { TrackPreferenceStruct() }.getNullableList(0x2u, "AudioTracks"),
        )
      }

      /**
       * All three tags are written with no presence check, nulls included. The structs built on
       * OptionalValue skip absent fields instead.
       */
      override fun write(writer: ClusterPayloadWriter, value: PlaybackPreferencesStruct) {
        writer.ulong.write(0x0u, value.playbackPosition)
        writer.struct(TrackPreferenceStruct.Adapter).write(0x1u, value.textTrack)
        writer.struct(TrackPreferenceStruct.Adapter).writeList(0x2u, value.audioTracks)
      }
    }
  }

  /**
   * Style for one branding slot. All three fields are OptionalValue and default to absent, so a
   * default instance writes no tags at all.
   */
  class StyleInformationStruct(
    val imageUrl: OptionalValue<String> = OptionalValue.absent(),
    val color: OptionalValue<String> = OptionalValue.absent(),
    val size: OptionalValue<DimensionStruct> = OptionalValue.absent(),
  ) : ClusterStruct {
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      imageUrl("imageUrl", 0x0u, "String", Type.String, false, false),
      color("color", 0x1u, "String", Type.String, false, false),
      size("size", 0x2u, "DimensionStruct", Type.Struct, false, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> imageUrl
        0x1u -> color
        0x2u -> size
        else -> null
      }

    override fun equals(other: Any?): Boolean =
      other is StyleInformationStruct && imageUrl == other.imageUrl && color == other.color && size == other.size

    override fun hashCode(): Int = listOf<Any?>(imageUrl, color, size).hashCode()

    override fun toString(): String =
      "StyleInformationStruct(imageUrl=$imageUrl, color=$color, size=$size)"

    companion object Adapter : StructAdapter<StyleInformationStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            StyleInformationStruct(fields[StructFields.imageUrl] as OptionalValue<String>, fields[StructFields.color] as OptionalValue<String>, fields[StructFields.size] as OptionalValue<DimensionStruct>)
        }

      override fun read(reader: ClusterPayloadReader): StyleInformationStruct {
        // Only size, at tag 0x2, is a nested struct; the string tags read with getOptional and
        // need no adapter.
        val clusterPayload = reader.readPayload(mapOf(0x2u to DimensionStruct.Adapter))
        return StyleInformationStruct(
          imageUrl = clusterPayload.string.getOptional(0x0u, "ImageUrl"),
          color = clusterPayload.string.getOptional(0x1u, "Color"),
          size = clusterPayload.struct(DimensionStruct.Adapter) { DimensionStruct() }.getOptional(0x2u, "Size"),
        )
      }

      /**
       * Each field is written only when present; with only color set, tag 0x1 alone is written.
       */
      override fun write(writer: ClusterPayloadWriter, value: StyleInformationStruct) {
        if (value.imageUrl.isPresent) writer.string.write(0x0u, value.imageUrl.getOrNull())
        if (value.color.isPresent) writer.string.write(0x1u, value.color.getOrNull())
        if (value.size.isPresent) writer.struct(DimensionStruct.Adapter).write(0x2u, value.size.getOrNull())
      }
    }
  }

  /**
   * Track choice inside PlaybackPreferencesStruct: a required languageCode, characteristics that
   * can be absent, null or a list, and a nullable audioOutputIndex.
   */
  class TrackPreferenceStruct(
    val languageCode: String = "",
    val characteristics: OptionalValue<List<CharacteristicEnum>?> = OptionalValue.absent(),
    val audioOutputIndex: UByte? = null,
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
      /**
       * This field is both a list and nullable, and its Kotlin type also wraps it in
       * OptionalValue. That gives three states: absent, present but null, and present with a list.
       */
      characteristics("characteristics", 0x1u, "CharacteristicEnum", Type.Enum, true, true),
      audioOutputIndex("audioOutputIndex", 0x2u, "UByte", Type.UByte, false, true);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> languageCode
        0x1u -> characteristics
        0x2u -> audioOutputIndex
        else -> null
      }

    override fun equals(other: Any?): Boolean =
      other is TrackPreferenceStruct && languageCode == other.languageCode && characteristics == other.characteristics && audioOutputIndex == other.audioOutputIndex

    override fun hashCode(): Int = listOf<Any?>(languageCode, characteristics, audioOutputIndex).hashCode()

    override fun toString(): String =
      "TrackPreferenceStruct(languageCode=$languageCode, characteristics=$characteristics, audioOutputIndex=$audioOutputIndex)"

    companion object Adapter : StructAdapter<TrackPreferenceStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            TrackPreferenceStruct(fields[StructFields.languageCode] as String, fields[StructFields.characteristics] as OptionalValue<List<CharacteristicEnum>?>, fields[StructFields.audioOutputIndex] as UByte?)
        }

      override fun read(reader: ClusterPayloadReader): TrackPreferenceStruct {
        val clusterPayload = reader.readPayload()
        // characteristics is read with getOptionalNullableList to keep all three states apart, and
        // audioOutputIndex with getNullable.
        return TrackPreferenceStruct(
          languageCode = clusterPayload.string.get(0x0u, "LanguageCode"),
          characteristics = clusterPayload.enum(CharacteristicEnum.adapter).getOptionalNullableList(0x1u, "Characteristics"),
          audioOutputIndex = clusterPayload.ubyte.getNullable(0x2u, "AudioOutputIndex"),
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: TrackPreferenceStruct) {
        writer.string.write(0x0u, value.languageCode)
        // Absent characteristics write nothing. A present value goes through getOrNull, so a
        // present null reaches writeList as null.
        if (value.characteristics.isPresent) writer.enum(CharacteristicEnum.adapter).writeList(0x1u, value.characteristics.getOrNull())
        // audioOutputIndex is nullable but not optional, so it is written even when null.
        writer.ubyte.write(0x2u, value.audioOutputIndex)
      }
    }
  }

  /**
   * Attribute view of the cluster. The two nullable properties are the optional attributes at tags
   * 0x0 and 0x1, and the rest sit at the global tags from 0xfff8 up. ContentLauncherImpl delegates
   * its attribute reads to an instance of this.
   */
  interface Attributes : ClusterStruct {
    val acceptHeader: List<String>?
    val supportedStreamingProtocols: SupportedProtocolsBitmap?
    val generatedCommandList: List<UInt>
    /**
     * Tags of the commands the device accepts; ContentLauncherImpl.supports(Command) checks
     * membership here.
     */
    val acceptedCommandList: List<UInt>
    /**
     * Tags of the attributes present. read rebuilds this list from the payload, and write consults
     * it to decide which optional attributes to emit under strict validation.
     */
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = ContentLauncher.Attribute.structDescriptor

    /**
     * Any tag not listed gives null. A null acceptHeader or supportedStreamingProtocols also gives
     * null, so null alone does not tell a missing tag from a null value.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> acceptHeader
        0x1u -> supportedStreamingProtocols
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        else -> null
      }

    companion object Adapter : StructAdapter<Attributes> {
      override fun read(reader: ClusterPayloadReader): Attributes {
        // The payload is unwrapped with the cluster id before any field is read, matching
        // wrapPayload at the start of write.
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        // The attribute list is rebuilt from the attributes present with a value.
        val attributeList = mutableListOf<UInt>()
        // The tag joins attributeList only when the attribute is present with a non-null value.
        // The property is still getOrNull either way, so absent and null both come back as null.
        val acceptHeader: List<String>? = clusterPayload.string.getOptionalNullableList(0x0u, "AcceptHeader").let {
          if (it.isPresent && it.value != null) attributeList.add(0x0u)
          it.getOrNull()
        }
        val supportedStreamingProtocols: SupportedProtocolsBitmap? = clusterPayload.bitmap(SupportedProtocolsBitmap.adapter).getOptionalNullable(0x1u, "SupportedStreamingProtocols").let {
          if (it.isPresent && it.value != null) attributeList.add(0x1u)
          it.getOrNull()
        }
        // Global attributes are read with the required forms, and their tags are added
        // unconditionally.
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // attributeList is never read from the payload; only its tag is added, and the returned
        // list is the one built here. For example, a payload with acceptHeader null and
        // supportedStreamingProtocols set gives [0x1, 0xfff8, 0xfff9, 0xfffb, 0xfffc, 0xfffd].
        attributeList.add(0xfffbu)
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        return AttributesImpl(acceptHeader, supportedStreamingProtocols, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      /**
       * The cluster id is wrapped first, the counterpart of unwrapPayload in read.
       */
      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(id)
        // Without strict validation, both optional attributes are written, nulls included. With
        // it, each is written only when its tag is in value.attributeList, so a value from read
        // keeps absent attributes absent.
        if (!writer.strictOperationValidation || value.attributeList.contains(0x0u)) {
          writer.string.writeList(0x0u, value.acceptHeader)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1u)) {
          writer.bitmap(SupportedProtocolsBitmap.adapter).write(0x1u, value.supportedStreamingProtocols)
        }
        // Global attributes are written unconditionally, and attributeList goes out exactly as
        // supplied.
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(Feature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * Concrete Attributes with defaults. The default attributeList names all seven tags, so a
   * default instance lists both optional attributes even though their values are null. Instances
   * from Adapter.read carry a list built from the payload instead.
   */
  open class AttributesImpl(
    override val acceptHeader: List<String>? = null,
    override val supportedStreamingProtocols: SupportedProtocolsBitmap? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0x0u,0x1u,0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Copies every property from any Attributes implementation.
     */
    constructor(other: Attributes) : this(other.acceptHeader, other.supportedStreamingProtocols, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    /**
     * Data-class-style copy: any argument left out keeps this instance's value. Changing an
     * optional attribute does not touch attributeList, so pass both when the set of present
     * attributes changes.
     */
    fun copy(
      acceptHeader: List<String>? = this.acceptHeader,
      supportedStreamingProtocols: SupportedProtocolsBitmap? = this.supportedStreamingProtocols,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(acceptHeader, supportedStreamingProtocols, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    /**
     * The identity check short-circuits before the seven property comparisons.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // Accepts any Attributes, not only AttributesImpl, and then compares all seven properties
      // one by one.
      if (other !is Attributes) return false
      if (acceptHeader != other.acceptHeader) return false
      if (supportedStreamingProtocols != other.supportedStreamingProtocols) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    /**
     * Hashes the same seven properties equals compares.
     */
    override fun hashCode(): Int = listOf<Any?>(acceptHeader, supportedStreamingProtocols, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    /**
     * Starts with ContentLauncher; ContentLauncherImpl.toString returns this text when its
     * attributes are an AttributesImpl.
     */
    override fun toString(): String =
      "ContentLauncher(acceptHeader=$acceptHeader, supportedStreamingProtocols=$supportedStreamingProtocols, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  /**
   * Command 0x0 of the cluster. Its reply uses command id 0x2, the same responseId
   * LaunchUrlCommand uses, and the two Response types share one field layout.
   */
  object LaunchContentCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x0u)
    val responseId: ScopedCommandId = ScopedCommandId(id, 0x2u)

    /**
     * Setters that the caller's builder lambda fills in ContentLauncherImpl; each becomes one
     * OptionalValue field of Request.
     */
    interface OptionalArgs {
      var `data`: String
      var playbackPreferences: PlaybackPreferencesStruct
      var useCurrentContext: Boolean
    }

    /**
     * search and autoPlay are always written, while data, playbackPreferences and
     * useCurrentContext are OptionalValue and written only when present.
     */
    class Request(
      val search: ContentSearchStruct = ContentSearchStruct(),
      val autoPlay: Boolean = false,
      val `data`: OptionalValue<String> = OptionalValue.absent(),
      val playbackPreferences: OptionalValue<PlaybackPreferencesStruct> = OptionalValue.absent(),
      val useCurrentContext: OptionalValue<Boolean> = OptionalValue.absent(),
    ) : ClusterStruct {
      /**
       * Plays the StructFields role for the command payload; its tags have to match read, write
       * and getFieldValueById.
       */
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        search("search", 0x0u, "ContentSearchStruct", Type.Struct, false, false),
        autoPlay("autoPlay", 0x1u, "Boolean", Type.Boolean, false, false),
        `data`("data", 0x2u, "String", Type.String, false, false),
        playbackPreferences("playbackPreferences", 0x3u, "PlaybackPreferencesStruct", Type.Struct, false, false),
        useCurrentContext("useCurrentContext", 0x4u, "Boolean", Type.Boolean, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> search
          0x1u -> autoPlay
          0x2u -> `data`
          0x3u -> playbackPreferences
          0x4u -> useCurrentContext
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && search == other.search && autoPlay == other.autoPlay && `data` == other.`data` && playbackPreferences == other.playbackPreferences && useCurrentContext == other.useCurrentContext

      override fun hashCode(): Int = listOf<Any?>(search, autoPlay, `data`, playbackPreferences, useCurrentContext).hashCode()

      override fun toString(): String =
        "Request(search=$search, autoPlay=$autoPlay, data=${`data`}, playbackPreferences=$playbackPreferences, useCurrentContext=$useCurrentContext)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // The optional fields are cast to OptionalValue, a non-null type, so the map needs an
            // entry for each of them, absent or not.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.search] as ContentSearchStruct, fields[CommandFields.autoPlay] as Boolean, fields[CommandFields.`data`] as OptionalValue<String>, fields[CommandFields.playbackPreferences] as OptionalValue<PlaybackPreferencesStruct>, fields[CommandFields.useCurrentContext] as OptionalValue<Boolean>)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          // Unwrapping with requestId precedes every field read, mirroring wrapPayload at the
          // start of write.
          reader.unwrapPayload(requestId)
          // Tags 0x0 and 0x3 hold nested structs and get their adapters; the other three are
          // scalars.
          val clusterPayload = reader.readPayload(mapOf(0x0u to ContentSearchStruct.Adapter, 0x3u to PlaybackPreferencesStruct.Adapter))
          return Request(
            search = clusterPayload.struct(ContentSearchStruct.Adapter) { ContentSearchStruct() }.get(0x0u, "Search"),
            autoPlay = clusterPayload.boolean.get(0x1u, "AutoPlay"),
            `data` = clusterPayload.string.getOptional(0x2u, "Data"),
            playbackPreferences = clusterPayload.struct(PlaybackPreferencesStruct.Adapter) { PlaybackPreferencesStruct() }.getOptional(0x3u, "PlaybackPreferences"),
            useCurrentContext = clusterPayload.boolean.getOptional(0x4u, "UseCurrentContext"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          // wrapPayload is called before any field is written, in the same position unwrapPayload
          // holds in read.
          writer.wrapPayload(requestId)
          writer.struct(ContentSearchStruct.Adapter).write(0x0u, value.search)
          writer.boolean.write(0x1u, value.autoPlay)
          if (value.`data`.isPresent) writer.string.write(0x2u, value.`data`.getOrNull())
          if (value.playbackPreferences.isPresent) writer.struct(PlaybackPreferencesStruct.Adapter).write(0x3u, value.playbackPreferences.getOrNull())
          // For example, a Request with only search and autoPlay writes tags 0x0 and 0x1 and
          // nothing else.
          if (value.useCurrentContext.isPresent) writer.boolean.write(0x4u, value.useCurrentContext.getOrNull())
        }
      }
    }

    /**
     * Reply to LaunchContent: status defaults to Success and data to absent. Both read and write
     * use responseId.
     */
    class Response(
      val status: StatusEnum = StatusEnum.Success,
      val `data`: OptionalValue<String> = OptionalValue.absent(),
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
          0x1u -> `data`
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Response && status == other.status && `data` == other.`data`

      override fun hashCode(): Int = listOf<Any?>(status, `data`).hashCode()

      override fun toString(): String =
        "Response(status=$status, data=${`data`})"

      companion object Adapter : StructAdapter<Response> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Response(fields[CommandFields.status] as StatusEnum, fields[CommandFields.`data`] as OptionalValue<String>)
          }

        override fun read(reader: ClusterPayloadReader): Response {
          // Both this adapter and LaunchUrlCommand.Response's unwrap the same id, 0x2, and read
          // the same two tags.
          reader.unwrapPayload(responseId)
          val clusterPayload = reader.readPayload()
          return Response(
            status = clusterPayload.enum(StatusEnum.adapter).get(0x0u, "Status"),
            `data` = clusterPayload.string.getOptional(0x1u, "Data"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Response) {
          writer.wrapPayload(responseId)
          writer.enum(StatusEnum.adapter).write(0x0u, value.status)
          // data is written only when present, so a default Response writes tag 0x0 alone.
          if (value.`data`.isPresent) writer.string.write(0x1u, value.`data`.getOrNull())
        }
      }
    }
  }

  /**
   * Command 0x1 of the cluster, for launching by URL; its reply shares id 0x2 with
   * LaunchContentCommand.
   */
  object LaunchUrlCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x1u)
    val responseId: ScopedCommandId = ScopedCommandId(id, 0x2u)

    /**
     * Builder setters for LaunchUrl, turned by ContentLauncherImpl into the three optional Request
     * fields.
     */
    interface OptionalArgs {
      var displayString: String
      var brandingInformation: BrandingInformationStruct
      var playbackPreferences: PlaybackPreferencesStruct
    }

    /**
     * contentUrl is the only required field and defaults to an empty string; the other three are
     * OptionalValue and default to absent.
     */
    class Request(
      val contentUrl: String = "",
      val displayString: OptionalValue<String> = OptionalValue.absent(),
      val brandingInformation: OptionalValue<BrandingInformationStruct> = OptionalValue.absent(),
      val playbackPreferences: OptionalValue<PlaybackPreferencesStruct> = OptionalValue.absent(),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        contentUrl("contentUrl", 0x0u, "String", Type.String, false, false),
        displayString("displayString", 0x1u, "String", Type.String, false, false),
        brandingInformation("brandingInformation", 0x2u, "BrandingInformationStruct", Type.Struct, false, false),
        playbackPreferences("playbackPreferences", 0x3u, "PlaybackPreferencesStruct", Type.Struct, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> contentUrl
          0x1u -> displayString
          0x2u -> brandingInformation
          0x3u -> playbackPreferences
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && contentUrl == other.contentUrl && displayString == other.displayString && brandingInformation == other.brandingInformation && playbackPreferences == other.playbackPreferences

      override fun hashCode(): Int = listOf<Any?>(contentUrl, displayString, brandingInformation, playbackPreferences).hashCode()

      override fun toString(): String =
        "Request(contentUrl=$contentUrl, displayString=$displayString, brandingInformation=$brandingInformation, playbackPreferences=$playbackPreferences)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.contentUrl] as String, fields[CommandFields.displayString] as OptionalValue<String>, fields[CommandFields.brandingInformation] as OptionalValue<BrandingInformationStruct>, fields[CommandFields.playbackPreferences] as OptionalValue<PlaybackPreferencesStruct>)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          // Unwrapping with this command's requestId, 0x1, precedes every field read.
          reader.unwrapPayload(requestId)
          // Tags 0x2 and 0x3 carry nested structs. BrandingInformationStruct's own read then
          // registers StyleInformationStruct for its five slots.
          val clusterPayload = reader.readPayload(mapOf(0x2u to BrandingInformationStruct.Adapter, 0x3u to PlaybackPreferencesStruct.Adapter))
          return Request(
            contentUrl = clusterPayload.string.get(0x0u, "ContentUrl"),
            displayString = clusterPayload.string.getOptional(0x1u, "DisplayString"),
            brandingInformation = clusterPayload.struct(BrandingInformationStruct.Adapter) { BrandingInformationStruct() }.getOptional(0x2u, "BrandingInformation"),
            playbackPreferences = clusterPayload.struct(PlaybackPreferencesStruct.Adapter) { PlaybackPreferencesStruct() }.getOptional(0x3u, "PlaybackPreferences"),
          )
        }

        /**
         * Wraps first, then writes tags in order from 0x0 to 0x3. For example, a Request with only
         * contentUrl and displayString writes tags 0x0 and 0x1.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.string.write(0x0u, value.contentUrl)
          if (value.displayString.isPresent) writer.string.write(0x1u, value.displayString.getOrNull())
          if (value.brandingInformation.isPresent) writer.struct(BrandingInformationStruct.Adapter).write(0x2u, value.brandingInformation.getOrNull())
          if (value.playbackPreferences.isPresent) writer.struct(PlaybackPreferencesStruct.Adapter).write(0x3u, value.playbackPreferences.getOrNull())
        }
      }
    }

    /**
     * Same fields, defaults and response id as LaunchContentCommand.Response, kept as a separate
     * class.
     */
    class Response(
      val status: StatusEnum = StatusEnum.Success,
      val `data`: OptionalValue<String> = OptionalValue.absent(),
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
          0x1u -> `data`
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Response && status == other.status && `data` == other.`data`

      override fun hashCode(): Int = listOf<Any?>(status, `data`).hashCode()

      override fun toString(): String =
        "Response(status=$status, data=${`data`})"

      companion object Adapter : StructAdapter<Response> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Response(fields[CommandFields.status] as StatusEnum, fields[CommandFields.`data`] as OptionalValue<String>)
          }

        override fun read(reader: ClusterPayloadReader): Response {
          // Reads under responseId, 0x2, the same id LaunchContentCommand.Response unwraps.
          reader.unwrapPayload(responseId)
          val clusterPayload = reader.readPayload()
          return Response(
            status = clusterPayload.enum(StatusEnum.adapter).get(0x0u, "Status"),
            `data` = clusterPayload.string.getOptional(0x1u, "Data"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Response) {
          writer.wrapPayload(responseId)
          writer.enum(StatusEnum.adapter).write(0x0u, value.status)
          if (value.`data`.isPresent) writer.string.write(0x1u, value.`data`.getOrNull())
        }
      }
    }
  }
}
