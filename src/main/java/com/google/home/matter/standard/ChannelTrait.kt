/*
 * Holds the Channel cluster's data model and its wire codec: enums and bitmaps with their
 * adapters, structs that each pair with a companion Adapter reading and writing numbered tags, the
 * Attributes snapshot, and one object per command holding its scoped ids and its Request or
 * Response types. A read unwraps the cluster or command id first, calls readPayload with a map
 * from tag to nested struct adapter, then pulls each tag with get for required fields, getOptional
 * for optional ones and getOptionalNullable where a null may also appear. Writing mirrors this,
 * wrapping the id first and skipping optional fields that are absent.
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

/** Data model of the Matter cluster Channel (0x0504): ids and tags are those of the Matter specification. */
@OptIn(HomeExperimentalGenericApi::class)
object ChannelTrait {
  /**
   * Wrapped around every Attributes payload and used as the base of every ScopedCommandId below.
   */
  val id: ClusterId = ClusterId(0x504u, "Channel")

  /**
   * traitId is derived from a ClusterId built with the same number as id, so enum values carry the
   * cluster's trait id without going through id.
   */
  enum class ChannelTypeEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x504u).traitId,
    override val typeName: String = "ChannelTypeEnum",
  ) : ClusterEnum {
    // The wire value is the ULong passed here; UnknownValue uses the all-ones ULong, outside the 0
    // to 3 range of the other entries.
    Satellite(0x0UL),
    Cable(0x1UL),
    Terrestrial(0x2UL),
    Ott(0x3UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "ChannelTypeEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * Built from values(), registered in Channel's factory under "ChannelTypeEnum", and used for
       * the type field of ChannelInfoStruct.
       */
      val adapter: EnumAdapter<ChannelTypeEnum> = EnumAdapter(values())
    }
  }

  /**
   * Has one defined value, Mso, besides UnknownValue; Mso is also the default lineupInfoType of
   * LineupInfoStruct.
   */
  enum class LineupInfoTypeEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x504u).traitId,
    override val typeName: String = "LineupInfoTypeEnum",
  ) : ClusterEnum {
    Mso(0x0UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "LineupInfoTypeEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * Registered under "LineupInfoTypeEnum" in Channel's factory and used by LineupInfoStruct's
       * read and write.
       */
      val adapter: EnumAdapter<LineupInfoTypeEnum> = EnumAdapter(values())
    }
  }

  /**
   * Three flags, each mapped to its own mask in the adapter below; used by ProgramStruct and by
   * the GetProgramGuide request.
   */
  data class RecordingFlagBitmap(
    val scheduled: Boolean = false,
    val recordSeries: Boolean = false,
    val recorded: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x504u).traitId, "RecordingFlagBitmap") {
    /**
     * Goes through the adapter, so the mask layout is defined in one place; with scheduled and
     * recorded true, masks 0x1 and 0x4 are set, giving 0x5.
     */
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      val adapter: BitmapAdapter<RecordingFlagBitmap> =
        object : BitmapAdapter<RecordingFlagBitmap> {
          // Each flag sets or clears its mask; the masks do not overlap, so the order of the calls
          // does not matter.
          override fun toRaw(value: RecordingFlagBitmap): Bitmap =
            MutableBitmap().apply {
              set(0x1uL, value.scheduled)
              set(0x2uL, value.recordSeries)
              set(0x4uL, value.recorded)
            }

          // Only masks 0x1, 0x2 and 0x4 are read; any other set bits in value are dropped, so they
          // do not survive a read followed by a write.
          override fun toRuntime(value: Bitmap): RecordingFlagBitmap =
            RecordingFlagBitmap(value.get(0x1uL), value.get(0x2uL), value.get(0x4uL))
        }

      // The masks here must match the adapter's, or generic display and the wire form would
      // disagree.
      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "RecordingFlagBitmap"
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x1uL to EnumEntry("Scheduled"), 0x2uL to EnumEntry("RecordSeries"), 0x4uL to EnumEntry("Recorded"))
        }
    }
  }

  /**
   * Feature flags of the cluster, read from and written to the featureMap attribute; channelList
   * and recordProgram set together give masks 0x1 and 0x8, so the raw value is 0x9.
   */
  data class Feature(
    val channelList: Boolean = false,
    val lineupInfo: Boolean = false,
    val electronicGuide: Boolean = false,
    val recordProgram: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x504u).traitId, "Feature") {
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          // One mask per flag, from 0x1 to 0x8 in constructor order.
          override fun toRaw(value: Feature): Bitmap =
            MutableBitmap().apply {
              set(0x1uL, value.channelList)
              set(0x2uL, value.lineupInfo)
              set(0x4uL, value.electronicGuide)
              set(0x8uL, value.recordProgram)
            }

          // Positional arguments follow constructor order, so reordering the properties requires
          // reordering these reads too.
          override fun toRuntime(value: Bitmap): Feature =
            Feature(value.get(0x1uL), value.get(0x2uL), value.get(0x4uL), value.get(0x8uL))
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          // Names each mask for generic display; it must match the masks used by the adapter.
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x1uL to EnumEntry("ChannelList"), 0x2uL to EnumEntry("LineupInfo"), 0x4uL to EnumEntry("ElectronicGuide"), 0x8uL to EnumEntry("RecordProgram"))
        }
    }
  }

  /**
   * A name and value pair of strings, used in the externalIdList of programs and of the command
   * requests; both fields are required on the wire.
   */
  class AdditionalInfoStruct(
    val name: String = "",
    val `value`: String = "",
  ) : ClusterStruct {
    /**
     * Each entry's tag must match getFieldValueById, read and write; isNullable is false for both.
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
     * Returns the companion's single descriptor instead of a new one per struct.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> name
        0x1u -> `value`
        else -> null
      }

    /**
     * Compares field by field, since this is a plain class and would otherwise compare by
     * identity.
     */
    override fun equals(other: Any?): Boolean =
      other is AdditionalInfoStruct && name == other.name && `value` == other.`value`

    /**
     * Built from the same fields as equals, so equal structs hash equally.
     */
    override fun hashCode(): Int = listOf<Any?>(name, `value`).hashCode()

    override fun toString(): String =
      "AdditionalInfoStruct(name=$name, value=${`value`})"

    /**
     * The companion object is the struct's adapter, so AdditionalInfoStruct.Adapter and the class
     * name both refer to it.
     */
    companion object Adapter : StructAdapter<AdditionalInfoStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          // toDescriptorMap keys the field entries by their tags for generic lookups.
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Generic construction from a field map; both entries must hold Strings, and a missing
          // or mistyped entry makes the cast throw.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            AdditionalInfoStruct(fields[StructFields.Name] as String, fields[StructFields.`value`] as String)
        }

      /**
       * Both tags are read with get, the required form; this struct has no nested structs, so
       * readPayload needs no adapter map.
       */
      override fun read(reader: ClusterPayloadReader): AdditionalInfoStruct {
        val clusterPayload = reader.readPayload()
        return AdditionalInfoStruct(
          name = clusterPayload.string.get(0x0u, "Name"),
          `value` = clusterPayload.string.get(0x1u, "Value"),
        )
      }

      /**
       * Both fields are always written, empty strings included.
       */
      override fun write(writer: ClusterPayloadWriter, value: AdditionalInfoStruct) {
        writer.string.write(0x0u, value.name)
        writer.string.write(0x1u, value.`value`)
      }
    }
  }

  /**
   * A channel identified by majorNumber and minorNumber, which are required; the other five fields
   * are optional and default to absent, so ChannelInfoStruct() describes channel 0.0 with nothing
   * else.
   */
  class ChannelInfoStruct(
    val majorNumber: UShort = 0u,
    val minorNumber: UShort = 0u,
    val name: OptionalValue<String> = OptionalValue.absent(),
    val callSign: OptionalValue<String> = OptionalValue.absent(),
    val affiliateCallSign: OptionalValue<String> = OptionalValue.absent(),
    val identifier: OptionalValue<String> = OptionalValue.absent(),
    val `type`: OptionalValue<ChannelTypeEnum> = OptionalValue.absent(),
  ) : ClusterStruct {
    /**
     * Tags 0x0 to 0x6 in declaration order; isNullable is false for all seven, so optional means
     * absent, never null.
     */
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      majorNumber("majorNumber", 0x0u, "UShort", Type.UShort, false, false),
      minorNumber("minorNumber", 0x1u, "UShort", Type.UShort, false, false),
      Name("name", 0x2u, "String", Type.String, false, false),
      callSign("callSign", 0x3u, "String", Type.String, false, false),
      affiliateCallSign("affiliateCallSign", 0x4u, "String", Type.String, false, false),
      identifier("identifier", 0x5u, "String", Type.String, false, false),
      `type`("type", 0x6u, "ChannelTypeEnum", Type.Enum, false, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> majorNumber
        0x1u -> minorNumber
        0x2u -> name
        0x3u -> callSign
        0x4u -> affiliateCallSign
        0x5u -> identifier
        0x6u -> `type`
        else -> null
      }

    /**
     * Optional fields compare as OptionalValue, so an absent name never equals a present empty
     * one.
     */
    override fun equals(other: Any?): Boolean =
      other is ChannelInfoStruct && majorNumber == other.majorNumber && minorNumber == other.minorNumber && name == other.name && callSign == other.callSign && affiliateCallSign == other.affiliateCallSign && identifier == other.identifier && `type` == other.`type`

    /**
     * Same seven fields as equals, in the same order.
     */
    override fun hashCode(): Int = listOf<Any?>(majorNumber, minorNumber, name, callSign, affiliateCallSign, identifier, `type`).hashCode()

    override fun toString(): String =
      "ChannelInfoStruct(majorNumber=$majorNumber, minorNumber=$minorNumber, name=$name, callSign=$callSign, affiliateCallSign=$affiliateCallSign, identifier=$identifier, type=${`type`})"

    companion object Adapter : StructAdapter<ChannelInfoStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // The casts to OptionalValue with a type argument are unchecked because of type erasure,
          // so only the OptionalValue itself is checked here and a wrong inner type fails later,
          // where the value is used.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            ChannelInfoStruct(fields[StructFields.majorNumber] as UShort, fields[StructFields.minorNumber] as UShort, fields[StructFields.Name] as OptionalValue<String>, fields[StructFields.callSign] as OptionalValue<String>, fields[StructFields.affiliateCallSign] as OptionalValue<String>, fields[StructFields.identifier] as OptionalValue<String>, fields[StructFields.`type`] as OptionalValue<ChannelTypeEnum>)
        }

      /**
       * No adapter map is needed because no field holds a nested struct; the enum field is decoded
       * through ChannelTypeEnum.adapter.
       */
      override fun read(reader: ClusterPayloadReader): ChannelInfoStruct {
        val clusterPayload = reader.readPayload()
        return ChannelInfoStruct(
          majorNumber = clusterPayload.ushort.get(0x0u, "MajorNumber"),
          minorNumber = clusterPayload.ushort.get(0x1u, "MinorNumber"),
          name = clusterPayload.string.getOptional(0x2u, "Name"),
          callSign = clusterPayload.string.getOptional(0x3u, "CallSign"),
          affiliateCallSign = clusterPayload.string.getOptional(0x4u, "AffiliateCallSign"),
          identifier = clusterPayload.string.getOptional(0x5u, "Identifier"),
          `type` = clusterPayload.enum(ChannelTypeEnum.adapter).getOptional(0x6u, "Type"),
        )
      }

      /**
       * The two numbers are always written; each optional tag is written only when present, so a
       * struct with only name set produces tags 0x0, 0x1 and 0x2 and comes back from read with the
       * same fields absent.
       */
      override fun write(writer: ClusterPayloadWriter, value: ChannelInfoStruct) {
        writer.ushort.write(0x0u, value.majorNumber)
        writer.ushort.write(0x1u, value.minorNumber)
        if (value.name.isPresent) writer.string.write(0x2u, value.name.getOrNull())
        if (value.callSign.isPresent) writer.string.write(0x3u, value.callSign.getOrNull())
        if (value.affiliateCallSign.isPresent) writer.string.write(0x4u, value.affiliateCallSign.getOrNull())
        if (value.identifier.isPresent) writer.string.write(0x5u, value.identifier.getOrNull())
        if (value.`type`.isPresent) writer.enum(ChannelTypeEnum.adapter).write(0x6u, value.`type`.getOrNull())
      }
    }
  }

  /**
   * Each token has three states: absent, present with null, and present with a PageTokenStruct,
   * which is why the type is OptionalValue of a nullable struct.
   */
  class ChannelPagingStruct(
    val previousToken: OptionalValue<PageTokenStruct?> = OptionalValue.absent(),
    val nextToken: OptionalValue<PageTokenStruct?> = OptionalValue.absent(),
  ) : ClusterStruct {
    /**
     * Both entries are nullable, matching the nullable inner type of the properties.
     */
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      previousToken("previousToken", 0x0u, "PageTokenStruct", Type.Struct, false, true),
      nextToken("nextToken", 0x1u, "PageTokenStruct", Type.Struct, false, true);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> previousToken
        0x1u -> nextToken
        else -> null
      }

    /**
     * Compares both tokens as OptionalValue, keeping the absent, null and value states apart.
     */
    override fun equals(other: Any?): Boolean =
      other is ChannelPagingStruct && previousToken == other.previousToken && nextToken == other.nextToken

    override fun hashCode(): Int = listOf<Any?>(previousToken, nextToken).hashCode()

    override fun toString(): String =
      "ChannelPagingStruct(previousToken=$previousToken, nextToken=$nextToken)"

    companion object Adapter : StructAdapter<ChannelPagingStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Unchecked casts again: only OptionalValue is checked, not the nullable PageTokenStruct
          // inside.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            ChannelPagingStruct(fields[StructFields.previousToken] as OptionalValue<PageTokenStruct?>, fields[StructFields.nextToken] as OptionalValue<PageTokenStruct?>)
        }

      override fun read(reader: ClusterPayloadReader): ChannelPagingStruct {
        // Both tags hold PageTokenStruct, so the adapter map gives the same adapter for 0x0 and
        // 0x1 before the fields are decoded.
        val clusterPayload = reader.readPayload(mapOf(0x0u to PageTokenStruct.Adapter, 0x1u to PageTokenStruct.Adapter))
        return ChannelPagingStruct(
          previousToken = clusterPayload.struct(PageTokenStruct.Adapter) { PageTokenStruct() }.getOptionalNullable(0x0u, "PreviousToken"),
          nextToken = clusterPayload.struct(PageTokenStruct.Adapter) { PageTokenStruct() }.getOptionalNullable(0x1u, "NextToken"),
        )
      }

      /**
       * Only presence decides whether a tag is written; a present token holding null is passed to
       * write as null, which keeps it distinct from an absent one.
       */
      override fun write(writer: ClusterPayloadWriter, value: ChannelPagingStruct) {
        if (value.previousToken.isPresent) writer.struct(PageTokenStruct.Adapter).write(0x0u, value.previousToken.getOrNull())
        if (value.nextToken.isPresent) writer.struct(PageTokenStruct.Adapter).write(0x1u, value.nextToken.getOrNull())
      }
    }
  }

  /**
   * operatorName and lineupInfoType are required and always on the wire; lineupName and postalCode
   * are optional.
   */
  class LineupInfoStruct(
    val operatorName: String = "",
    val lineupName: OptionalValue<String> = OptionalValue.absent(),
    val postalCode: OptionalValue<String> = OptionalValue.absent(),
    val lineupInfoType: LineupInfoTypeEnum = LineupInfoTypeEnum.Mso,
  ) : ClusterStruct {
    /**
     * Tags 0x0 to 0x3; the enum field's typeName points at LineupInfoTypeEnum for generic
     * handling.
     */
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      operatorName("operatorName", 0x0u, "String", Type.String, false, false),
      lineupName("lineupName", 0x1u, "String", Type.String, false, false),
      postalCode("postalCode", 0x2u, "String", Type.String, false, false),
      lineupInfoType("lineupInfoType", 0x3u, "LineupInfoTypeEnum", Type.Enum, false, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> operatorName
        0x1u -> lineupName
        0x2u -> postalCode
        0x3u -> lineupInfoType
        else -> null
      }

    /**
     * Compares all four fields; the enum is compared by identity, which holds for enum entries.
     */
    override fun equals(other: Any?): Boolean =
      other is LineupInfoStruct && operatorName == other.operatorName && lineupName == other.lineupName && postalCode == other.postalCode && lineupInfoType == other.lineupInfoType

    override fun hashCode(): Int = listOf<Any?>(operatorName, lineupName, postalCode, lineupInfoType).hashCode()

    override fun toString(): String =
      "LineupInfoStruct(operatorName=$operatorName, lineupName=$lineupName, postalCode=$postalCode, lineupInfoType=$lineupInfoType)"

    companion object Adapter : StructAdapter<LineupInfoStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Casts are positional in constructor order; the enum cast checks its type at runtime,
          // the OptionalValue casts are unchecked.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            LineupInfoStruct(fields[StructFields.operatorName] as String, fields[StructFields.lineupName] as OptionalValue<String>, fields[StructFields.postalCode] as OptionalValue<String>, fields[StructFields.lineupInfoType] as LineupInfoTypeEnum)
        }

      /**
       * lineupInfoType is read with get, so a payload without tag 0x3 does not fall back to the
       * Mso default here.
       */
      override fun read(reader: ClusterPayloadReader): LineupInfoStruct {
        val clusterPayload = reader.readPayload()
        return LineupInfoStruct(
          operatorName = clusterPayload.string.get(0x0u, "OperatorName"),
          lineupName = clusterPayload.string.getOptional(0x1u, "LineupName"),
          postalCode = clusterPayload.string.getOptional(0x2u, "PostalCode"),
          lineupInfoType = clusterPayload.enum(LineupInfoTypeEnum.adapter).get(0x3u, "LineupInfoType"),
        )
      }

      /**
       * Required fields are written unconditionally, optional ones only when present.
       */
      override fun write(writer: ClusterPayloadWriter, value: LineupInfoStruct) {
        writer.string.write(0x0u, value.operatorName)
        if (value.lineupName.isPresent) writer.string.write(0x1u, value.lineupName.getOrNull())
        if (value.postalCode.isPresent) writer.string.write(0x2u, value.postalCode.getOrNull())
        writer.enum(LineupInfoTypeEnum.adapter).write(0x3u, value.lineupInfoType)
      }
    }
  }

  /**
   * Every field is optional, so PageTokenStruct() holds nothing and writes an empty struct; used
   * for pageToken in GetProgramGuide and for the paging tokens in ChannelPagingStruct.
   */
  class PageTokenStruct(
    val limit: OptionalValue<UShort> = OptionalValue.absent(),
    val after: OptionalValue<String> = OptionalValue.absent(),
    val before: OptionalValue<String> = OptionalValue.absent(),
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
       * Tags 0x0 to 0x2; none of them is a list or nullable.
       */
      limit("limit", 0x0u, "UShort", Type.UShort, false, false),
      after("after", 0x1u, "String", Type.String, false, false),
      before("before", 0x2u, "String", Type.String, false, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> limit
        0x1u -> after
        0x2u -> before
        else -> null
      }

    /**
     * Compares all three OptionalValue fields, so a token with limit present never equals one with
     * limit absent.
     */
    override fun equals(other: Any?): Boolean =
      other is PageTokenStruct && limit == other.limit && after == other.after && before == other.before

    override fun hashCode(): Int = listOf<Any?>(limit, after, before).hashCode()

    override fun toString(): String =
      "PageTokenStruct(limit=$limit, after=$after, before=$before)"

    companion object Adapter : StructAdapter<PageTokenStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // All three casts are unchecked because of erasure.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            PageTokenStruct(fields[StructFields.limit] as OptionalValue<UShort>, fields[StructFields.after] as OptionalValue<String>, fields[StructFields.before] as OptionalValue<String>)
        }

      /**
       * All three tags are read with getOptional, so a payload with none of them yields an
       * all-absent token.
       */
      override fun read(reader: ClusterPayloadReader): PageTokenStruct {
        val clusterPayload = reader.readPayload()
        return PageTokenStruct(
          limit = clusterPayload.ushort.getOptional(0x0u, "Limit"),
          after = clusterPayload.string.getOptional(0x1u, "After"),
          before = clusterPayload.string.getOptional(0x2u, "Before"),
        )
      }

      /**
       * Each tag is written only when present; with only limit set, the struct carries tag 0x0
       * alone.
       */
      override fun write(writer: ClusterPayloadWriter, value: PageTokenStruct) {
        if (value.limit.isPresent) writer.ushort.write(0x0u, value.limit.getOrNull())
        if (value.after.isPresent) writer.string.write(0x1u, value.after.getOrNull())
        if (value.before.isPresent) writer.string.write(0x2u, value.before.getOrNull())
      }
    }
  }

  /**
   * Two required strings for a cast member, used in the castList of ProgramStruct.
   */
  class ProgramCastStruct(
    val name: String = "",
    val role: String = "",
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
       * Entry Name carries fieldName "name" and tag 0x0; role is tag 0x1.
       */
      Name("name", 0x0u, "String", Type.String, false, false),
      role("role", 0x1u, "String", Type.String, false, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> name
        0x1u -> role
        else -> null
      }

    override fun equals(other: Any?): Boolean =
      other is ProgramCastStruct && name == other.name && role == other.role

    override fun hashCode(): Int = listOf<Any?>(name, role).hashCode()

    override fun toString(): String =
      "ProgramCastStruct(name=$name, role=$role)"

    companion object Adapter : StructAdapter<ProgramCastStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            ProgramCastStruct(fields[StructFields.Name] as String, fields[StructFields.role] as String)
        }

      /**
       * Both fields are read with get, so each tag must be in the payload.
       */
      override fun read(reader: ClusterPayloadReader): ProgramCastStruct {
        val clusterPayload = reader.readPayload()
        return ProgramCastStruct(
          name = clusterPayload.string.get(0x0u, "Name"),
          role = clusterPayload.string.get(0x1u, "Role"),
        )
      }

      /**
       * Both fields are always written, empty strings included.
       */
      override fun write(writer: ClusterPayloadWriter, value: ProgramCastStruct) {
        writer.string.write(0x0u, value.name)
        writer.string.write(0x1u, value.role)
      }
    }
  }

  /**
   * category is required while subCategory is optional; used in the categoryList of ProgramStruct.
   */
  class ProgramCategoryStruct(
    val category: String = "",
    val subCategory: OptionalValue<String> = OptionalValue.absent(),
  ) : ClusterStruct {
    /**
     * Tags 0x0 and 0x1; subCategory's optional status lives in the property type, not in this
     * table.
     */
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      category("category", 0x0u, "String", Type.String, false, false),
      subCategory("subCategory", 0x1u, "String", Type.String, false, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> category
        0x1u -> subCategory
        else -> null
      }

    override fun equals(other: Any?): Boolean =
      other is ProgramCategoryStruct && category == other.category && subCategory == other.subCategory

    override fun hashCode(): Int = listOf<Any?>(category, subCategory).hashCode()

    override fun toString(): String =
      "ProgramCategoryStruct(category=$category, subCategory=$subCategory)"

    companion object Adapter : StructAdapter<ProgramCategoryStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // subCategory's cast is unchecked; category's String cast is checked.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            ProgramCategoryStruct(fields[StructFields.category] as String, fields[StructFields.subCategory] as OptionalValue<String>)
        }

      /**
       * category uses get and subCategory uses getOptional, matching required and optional.
       */
      override fun read(reader: ClusterPayloadReader): ProgramCategoryStruct {
        val clusterPayload = reader.readPayload()
        return ProgramCategoryStruct(
          category = clusterPayload.string.get(0x0u, "Category"),
          subCategory = clusterPayload.string.getOptional(0x1u, "SubCategory"),
        )
      }

      /**
       * category is always written; tag 0x1 only when subCategory is present.
       */
      override fun write(writer: ClusterPayloadWriter, value: ProgramCategoryStruct) {
        writer.string.write(0x0u, value.category)
        if (value.subCategory.isPresent) writer.string.write(0x1u, value.subCategory.getOrNull())
      }
    }
  }

  /**
   * One program guide entry: identifier, channel, startTime, endTime, title and recordingFlag are
   * required and always written, and the other thirteen fields are optional. seriesInfo is the
   * only one that may be present with null.
   */
  class ProgramStruct(
    val identifier: String = "",
    val channel: ChannelInfoStruct = ChannelInfoStruct(),
    val startTime: UInt = 0u,
    val endTime: UInt = 0u,
    val title: String = "",
    val subtitle: OptionalValue<String> = OptionalValue.absent(),
    val description: OptionalValue<String> = OptionalValue.absent(),
    val audioLanguages: OptionalValue<List<String>> = OptionalValue.absent(),
    val ratings: OptionalValue<List<String>> = OptionalValue.absent(),
    val thumbnailUrl: OptionalValue<String> = OptionalValue.absent(),
    val posterArtUrl: OptionalValue<String> = OptionalValue.absent(),
    val dvbiUrl: OptionalValue<String> = OptionalValue.absent(),
    val releaseDate: OptionalValue<String> = OptionalValue.absent(),
    val parentalGuidanceText: OptionalValue<String> = OptionalValue.absent(),
    val recordingFlag: RecordingFlagBitmap = RecordingFlagBitmap(),
    val seriesInfo: OptionalValue<SeriesInfoStruct?> = OptionalValue.absent(),
    val categoryList: OptionalValue<List<ProgramCategoryStruct>> = OptionalValue.absent(),
    val castList: OptionalValue<List<ProgramCastStruct>> = OptionalValue.absent(),
    val externalIdList: OptionalValue<List<AdditionalInfoStruct>> = OptionalValue.absent(),
  ) : ClusterStruct {
    /**
     * Nineteen entries with tags 0x0 to 0x12 and no gaps; isList is true for the five list fields
     * and isNullable only for seriesInfo.
     */
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      identifier("identifier", 0x0u, "String", Type.String, false, false),
      channel("channel", 0x1u, "ChannelInfoStruct", Type.Struct, false, false),
      startTime("startTime", 0x2u, "UInt", Type.UInt, false, false),
      endTime("endTime", 0x3u, "UInt", Type.UInt, false, false),
      title("title", 0x4u, "String", Type.String, false, false),
      subtitle("subtitle", 0x5u, "String", Type.String, false, false),
      description("description", 0x6u, "String", Type.String, false, false),
      audioLanguages("audioLanguages", 0x7u, "String", Type.String, true, false),
      ratings("ratings", 0x8u, "String", Type.String, true, false),
      thumbnailUrl("thumbnailUrl", 0x9u, "String", Type.String, false, false),
      posterArtUrl("posterArtUrl", 0xau, "String", Type.String, false, false),
      dvbiUrl("dvbiUrl", 0xbu, "String", Type.String, false, false),
      releaseDate("releaseDate", 0xcu, "String", Type.String, false, false),
      parentalGuidanceText("parentalGuidanceText", 0xdu, "String", Type.String, false, false),
      recordingFlag("recordingFlag", 0xeu, "RecordingFlagBitmap", Type.Bitmap, false, false),
      seriesInfo("seriesInfo", 0xfu, "SeriesInfoStruct", Type.Struct, false, true),
      categoryList("categoryList", 0x10u, "ProgramCategoryStruct", Type.Struct, true, false),
      castList("castList", 0x11u, "ProgramCastStruct", Type.Struct, true, false),
      externalIdList("externalIdList", 0x12u, "AdditionalInfoStruct", Type.Struct, true, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * Each branch returns the stored property, an OptionalValue for the optional fields; any tag
     * above 0x12 gives null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> identifier
        0x1u -> channel
        0x2u -> startTime
        0x3u -> endTime
        0x4u -> title
        0x5u -> subtitle
        0x6u -> description
        0x7u -> audioLanguages
        0x8u -> ratings
        0x9u -> thumbnailUrl
        0xau -> posterArtUrl
        0xbu -> dvbiUrl
        0xcu -> releaseDate
        0xdu -> parentalGuidanceText
        0xeu -> recordingFlag
        0xfu -> seriesInfo
        0x10u -> categoryList
        0x11u -> castList
        0x12u -> externalIdList
        else -> null
      }

    /**
     * Nested values compare through their own equals: channel through ChannelInfoStruct, and the
     * lists element by element.
     */
    override fun equals(other: Any?): Boolean =
      other is ProgramStruct && identifier == other.identifier && channel == other.channel && startTime == other.startTime && endTime == other.endTime && title == other.title && subtitle == other.subtitle && description == other.description && audioLanguages == other.audioLanguages && ratings == other.ratings && thumbnailUrl == other.thumbnailUrl && posterArtUrl == other.posterArtUrl && dvbiUrl == other.dvbiUrl && releaseDate == other.releaseDate && parentalGuidanceText == other.parentalGuidanceText && recordingFlag == other.recordingFlag && seriesInfo == other.seriesInfo && categoryList == other.categoryList && castList == other.castList && externalIdList == other.externalIdList

    /**
     * Hashes the same nineteen fields in the same order as equals.
     */
    override fun hashCode(): Int = listOf<Any?>(identifier, channel, startTime, endTime, title, subtitle, description, audioLanguages, ratings, thumbnailUrl, posterArtUrl, dvbiUrl, releaseDate, parentalGuidanceText, recordingFlag, seriesInfo, categoryList, castList, externalIdList).hashCode()

    override fun toString(): String =
      "ProgramStruct(identifier=$identifier, channel=$channel, startTime=$startTime, endTime=$endTime, title=$title, subtitle=$subtitle, description=$description, audioLanguages=$audioLanguages, ratings=$ratings, thumbnailUrl=$thumbnailUrl, posterArtUrl=$posterArtUrl, dvbiUrl=$dvbiUrl, releaseDate=$releaseDate, parentalGuidanceText=$parentalGuidanceText, recordingFlag=$recordingFlag, seriesInfo=$seriesInfo, categoryList=$categoryList, castList=$castList, externalIdList=$externalIdList)"

    companion object Adapter : StructAdapter<ProgramStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Nineteen positional casts in constructor order; the OptionalValue and List casts are
          // unchecked, so a mistyped element surfaces only when used.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            ProgramStruct(fields[StructFields.identifier] as String, fields[StructFields.channel] as ChannelInfoStruct, fields[StructFields.startTime] as UInt, fields[StructFields.endTime] as UInt, fields[StructFields.title] as String, fields[StructFields.subtitle] as OptionalValue<String>, fields[StructFields.description] as OptionalValue<String>, fields[StructFields.audioLanguages] as OptionalValue<List<String>>, fields[StructFields.ratings] as OptionalValue<List<String>>, fields[StructFields.thumbnailUrl] as OptionalValue<String>, fields[StructFields.posterArtUrl] as OptionalValue<String>, fields[StructFields.dvbiUrl] as OptionalValue<String>, fields[StructFields.releaseDate] as OptionalValue<String>, fields[StructFields.parentalGuidanceText] as OptionalValue<String>, fields[StructFields.recordingFlag] as RecordingFlagBitmap, fields[StructFields.seriesInfo] as OptionalValue<SeriesInfoStruct?>, fields[StructFields.categoryList] as OptionalValue<List<ProgramCategoryStruct>>, fields[StructFields.castList] as OptionalValue<List<ProgramCastStruct>>, fields[StructFields.externalIdList] as OptionalValue<List<AdditionalInfoStruct>>)
        }

      /**
       * The adapter map lists every tag holding a nested struct: channel 0x1, seriesInfo 0xf, and
       * the list tags 0x10, 0x11 and 0x12. A new struct-typed field needs its tag added here as
       * well as its own read.
       */
      override fun read(reader: ClusterPayloadReader): ProgramStruct {
        val clusterPayload = reader.readPayload(mapOf(0x1u to ChannelInfoStruct.Adapter, 0xfu to SeriesInfoStruct.Adapter, 0x10u to ProgramCategoryStruct.Adapter, 0x11u to ProgramCastStruct.Adapter, 0x12u to AdditionalInfoStruct.Adapter))
        return ProgramStruct(
          identifier = clusterPayload.string.get(0x0u, "Identifier"),
          channel = clusterPayload.struct(ChannelInfoStruct.Adapter) { ChannelInfoStruct() }.get(0x1u, "Channel"),
          startTime = clusterPayload.uint.get(0x2u, "StartTime"),
          endTime = clusterPayload.uint.get(0x3u, "EndTime"),
          title = clusterPayload.string.get(0x4u, "Title"),
          subtitle = clusterPayload.string.getOptional(0x5u, "Subtitle"),
          description = clusterPayload.string.getOptional(0x6u, "Description"),
          audioLanguages = clusterPayload.string.getOptionalList(0x7u, "AudioLanguages"),
          ratings = clusterPayload.string.getOptionalList(0x8u, "Ratings"),
          thumbnailUrl = clusterPayload.string.getOptional(0x9u, "ThumbnailUrl"),
          posterArtUrl = clusterPayload.string.getOptional(0xau, "PosterArtUrl"),
          dvbiUrl = clusterPayload.string.getOptional(0xbu, "DvbiUrl"),
          releaseDate = clusterPayload.string.getOptional(0xcu, "ReleaseDate"),
          parentalGuidanceText = clusterPayload.string.getOptional(0xdu, "ParentalGuidanceText"),
          recordingFlag = clusterPayload.bitmap(RecordingFlagBitmap.adapter).get(0xeu, "RecordingFlag"),
          seriesInfo = clusterPayload.struct(SeriesInfoStruct.Adapter) { SeriesInfoStruct() }.getOptionalNullable(0xfu, "SeriesInfo"),
          categoryList = clusterPayload.struct(ProgramCategoryStruct.Adapter) { ProgramCategoryStruct() }.getOptionalList(0x10u, "CategoryList"),
          castList = clusterPayload.struct(ProgramCastStruct.Adapter) { ProgramCastStruct() }.getOptionalList(0x11u, "CastList"),
          externalIdList = clusterPayload.struct(AdditionalInfoStruct.Adapter) { AdditionalInfoStruct() }.getOptionalList(0x12u, "ExternalIdList"),
        )
      }

      /**
       * Writes tags in ascending order; optional ones are skipped when absent, list fields use
       * writeList, and nested structs go through their own adapters.
       */
      override fun write(writer: ClusterPayloadWriter, value: ProgramStruct) {
        writer.string.write(0x0u, value.identifier)
        writer.struct(ChannelInfoStruct.Adapter).write(0x1u, value.channel)
        writer.uint.write(0x2u, value.startTime)
        writer.uint.write(0x3u, value.endTime)
        writer.string.write(0x4u, value.title)
        if (value.subtitle.isPresent) writer.string.write(0x5u, value.subtitle.getOrNull())
        if (value.description.isPresent) writer.string.write(0x6u, value.description.getOrNull())
        if (value.audioLanguages.isPresent) writer.string.writeList(0x7u, value.audioLanguages.getOrNull())
        if (value.ratings.isPresent) writer.string.writeList(0x8u, value.ratings.getOrNull())
        if (value.thumbnailUrl.isPresent) writer.string.write(0x9u, value.thumbnailUrl.getOrNull())
        if (value.posterArtUrl.isPresent) writer.string.write(0xau, value.posterArtUrl.getOrNull())
        if (value.dvbiUrl.isPresent) writer.string.write(0xbu, value.dvbiUrl.getOrNull())
        if (value.releaseDate.isPresent) writer.string.write(0xcu, value.releaseDate.getOrNull())
        if (value.parentalGuidanceText.isPresent) writer.string.write(0xdu, value.parentalGuidanceText.getOrNull())
        // recordingFlag is required, so it is written even when all three flags are false.
        writer.bitmap(RecordingFlagBitmap.adapter).write(0xeu, value.recordingFlag)
        // A present seriesInfo holding null is still passed to write, which keeps it apart from an
        // absent one.
        if (value.seriesInfo.isPresent) writer.struct(SeriesInfoStruct.Adapter).write(0xfu, value.seriesInfo.getOrNull())
        if (value.categoryList.isPresent) writer.struct(ProgramCategoryStruct.Adapter).writeList(0x10u, value.categoryList.getOrNull())
        if (value.castList.isPresent) writer.struct(ProgramCastStruct.Adapter).writeList(0x11u, value.castList.getOrNull())
        if (value.externalIdList.isPresent) writer.struct(AdditionalInfoStruct.Adapter).writeList(0x12u, value.externalIdList.getOrNull())
      }
    }
  }

  /**
   * Season and episode as two required strings; referenced by ProgramStruct.seriesInfo.
   */
  class SeriesInfoStruct(
    val season: String = "",
    val episode: String = "",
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
       * Both fields are plain strings at tags 0x0 and 0x1.
       */
      season("season", 0x0u, "String", Type.String, false, false),
      episode("episode", 0x1u, "String", Type.String, false, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> season
        0x1u -> episode
        else -> null
      }

    override fun equals(other: Any?): Boolean =
      other is SeriesInfoStruct && season == other.season && episode == other.episode

    override fun hashCode(): Int = listOf<Any?>(season, episode).hashCode()

    override fun toString(): String =
      "SeriesInfoStruct(season=$season, episode=$episode)"

    companion object Adapter : StructAdapter<SeriesInfoStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            SeriesInfoStruct(fields[StructFields.season] as String, fields[StructFields.episode] as String)
        }

      /**
       * Both tags are read with get, so a missing one is not replaced by an empty string.
       */
      override fun read(reader: ClusterPayloadReader): SeriesInfoStruct {
        val clusterPayload = reader.readPayload()
        return SeriesInfoStruct(
          season = clusterPayload.string.get(0x0u, "Season"),
          episode = clusterPayload.string.get(0x1u, "Episode"),
        )
      }

      /**
       * Both strings are always written.
       */
      override fun write(writer: ClusterPayloadWriter, value: SeriesInfoStruct) {
        writer.string.write(0x0u, value.season)
        writer.string.write(0x1u, value.episode)
      }
    }
  }

  /**
   * Read-only snapshot of the cluster's attribute values; ChannelImpl delegates its attribute
   * properties to one of these, and its supports checks read attributeList and acceptedCommandList
   * from it.
   */
  interface Attributes : ClusterStruct {
    /**
     * The first three properties are nullable and the five global ones are not, matching
     * isNullable in Channel.Attribute.
     */
    val channelList: List<ChannelInfoStruct>?
    val lineup: LineupInfoStruct?
    val currentChannel: ChannelInfoStruct?
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort

    /**
     * Shared descriptor from Channel.Attribute, not a per-struct one like the other structs.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = Channel.Attribute.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> channelList
        0x1u -> lineup
        0x2u -> currentChannel
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        else -> null
      }

    companion object Adapter : StructAdapter<Attributes> {
      /**
       * Decodes a full attribute report into an AttributesImpl and builds attributeList from what
       * was actually received rather than reading it.
       */
      override fun read(reader: ClusterPayloadReader): Attributes {
        // Must come before readPayload: it strips the cluster id framing that write adds with
        // wrapPayload.
        reader.unwrapPayload(id)
        // Only the first three tags hold nested structs, so only they need adapters.
        val clusterPayload = reader.readPayload(mapOf(0x0u to ChannelInfoStruct.Adapter, 0x1u to LineupInfoStruct.Adapter, 0x2u to ChannelInfoStruct.Adapter))
        // The attribute list is rebuilt from the attributes present with a value.
        val attributeList = mutableListOf<UInt>()
        // A tag is listed only when the value is present and non-null; for example, if lineup
        // arrives as null, 0x1u stays out of attributeList and supports(lineup) is false.
        val channelList: List<ChannelInfoStruct>? = clusterPayload.struct(ChannelInfoStruct.Adapter) { ChannelInfoStruct() }.getOptionalNullableList(0x0u, "ChannelList").let {
          if (it.isPresent && it.value != null) attributeList.add(0x0u)
          it.getOrNull()
        }
        val lineup: LineupInfoStruct? = clusterPayload.struct(LineupInfoStruct.Adapter) { LineupInfoStruct() }.getOptionalNullable(0x1u, "Lineup").let {
          if (it.isPresent && it.value != null) attributeList.add(0x1u)
          it.getOrNull()
        }
        val currentChannel: ChannelInfoStruct? = clusterPayload.struct(ChannelInfoStruct.Adapter) { ChannelInfoStruct() }.getOptionalNullable(0x2u, "CurrentChannel").let {
          if (it.isPresent && it.value != null) attributeList.add(0x2u)
          it.getOrNull()
        }
        // The global attributes are read with required getters, so their tags are added
        // unconditionally after each read succeeds.
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // attributeList itself is never read from the payload; only its own tag is added so the
        // rebuilt list names it.
        attributeList.add(0xfffbu)
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        // Positional arguments in constructor order, passing the rebuilt attributeList.
        return AttributesImpl(channelList, lineup, currentChannel, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      /**
       * Writes the snapshot back out, framed by the cluster id, with the global attributes always
       * included.
       */
      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(id)
        // With strictOperationValidation off, all three nullable attributes are written whatever
        // attributeList holds; with it on, only those whose tag is listed, so a list without 0x1u
        // skips lineup.
        if (!writer.strictOperationValidation || value.attributeList.contains(0x0u)) {
          writer.struct(ChannelInfoStruct.Adapter).writeList(0x0u, value.channelList)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1u)) {
          writer.struct(LineupInfoStruct.Adapter).write(0x1u, value.lineup)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x2u)) {
          writer.struct(ChannelInfoStruct.Adapter).write(0x2u, value.currentChannel)
        }
        // The five global attributes have no such check and are always written.
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        // Writes the list the snapshot holds, which after a read is the rebuilt one, not the
        // payload's.
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(Feature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * Open so it can be extended. By default the nullable attributes are null and the global lists
   * are empty, while attributeList names all eight tags, so supports() is true for every Attribute
   * of a default instance.
   */
  open class AttributesImpl(
    override val channelList: List<ChannelInfoStruct>? = null,
    override val lineup: LineupInfoStruct? = null,
    override val currentChannel: ChannelInfoStruct? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0x0u,0x1u,0x2u,0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Copies the values from any Attributes implementation, whether or not it is an
     * AttributesImpl.
     */
    constructor(other: Attributes) : this(other.channelList, other.lineup, other.currentChannel, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    /**
     * Each parameter defaults to the current value, so copy(lineup = null) changes only lineup and
     * leaves attributeList as it was.
     */
    fun copy(
      channelList: List<ChannelInfoStruct>? = this.channelList,
      lineup: LineupInfoStruct? = this.lineup,
      currentChannel: ChannelInfoStruct? = this.currentChannel,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(channelList, lineup, currentChannel, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    /**
     * Accepts any Attributes, not only AttributesImpl, and compares all eight properties, the same
     * ones hashCode uses.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Attributes) return false
      if (channelList != other.channelList) return false
      if (lineup != other.lineup) return false
      if (currentChannel != other.currentChannel) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    /**
     * Hashes the eight properties in the same order as equals compares them.
     */
    override fun hashCode(): Int = listOf<Any?>(channelList, lineup, currentChannel, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    /**
     * The "Channel(" prefix is also what ChannelImpl.toString prints.
     */
    override fun toString(): String =
      "Channel(channelList=$channelList, lineup=$lineup, currentChannel=$currentChannel, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  /**
   * Groups the ChangeChannelByNumber command's id and request; the command has no response type.
   */
  object ChangeChannelByNumberCommand {
    /**
     * Scoped to the cluster id with command tag 0x2, the same tag as
     * Channel.Command.changeChannelByNumber.
     */
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x2u)

    /**
     * Both numbers are required and default to 0.
     */
    class Request(
      val majorNumber: UShort = 0u,
      val minorNumber: UShort = 0u,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        majorNumber("majorNumber", 0x0u, "UShort", Type.UShort, false, false),
        minorNumber("minorNumber", 0x1u, "UShort", Type.UShort, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> majorNumber
          0x1u -> minorNumber
          else -> null
        }

      // Compares both numbers; Request is a plain class, so without this it would compare by
      // identity.
      override fun equals(other: Any?): Boolean =
        other is Request && majorNumber == other.majorNumber && minorNumber == other.minorNumber

      override fun hashCode(): Int = listOf<Any?>(majorNumber, minorNumber).hashCode()

      override fun toString(): String =
        "Request(majorNumber=$majorNumber, minorNumber=$minorNumber)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // Both casts to UShort are checked and throw on a missing or mistyped entry.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.majorNumber] as UShort, fields[CommandFields.minorNumber] as UShort)
          }

        /**
         * Unwraps the command id before any field is read, the reverse of write.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            majorNumber = clusterPayload.ushort.get(0x0u, "MajorNumber"),
            minorNumber = clusterPayload.ushort.get(0x1u, "MinorNumber"),
          )
        }

        /**
         * wrapPayload must come first so the fields sit inside the command frame that read
         * unwraps.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.ushort.write(0x0u, value.majorNumber)
          writer.ushort.write(0x1u, value.minorNumber)
        }
      }
    }
  }

  /**
   * Request and response use separate scoped ids: 0x4 for the request and 0x5 for the reply that
   * Response.Adapter unwraps.
   */
  object GetProgramGuideCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x4u)
    val responseId: ScopedCommandId = ScopedCommandId(id, 0x5u)

    /**
     * Mutable receiver for the lambda that ChannelImpl.getProgramGuideRequest runs; each property
     * feeds the Request field with the same name, and only assigned ones are sent.
     */
    interface OptionalArgs {
      var startTime: UInt
      var endTime: UInt
      var channelList: List<ChannelInfoStruct>
      var pageToken: PageTokenStruct
      var recordingFlag: RecordingFlagBitmap
      var externalIdList: List<AdditionalInfoStruct>
      var `data`: ByteArray
    }

    /**
     * All seven fields are optional and default to absent, so Request() encodes to the command
     * frame with no fields.
     */
    class Request(
      val startTime: OptionalValue<UInt> = OptionalValue.absent(),
      val endTime: OptionalValue<UInt> = OptionalValue.absent(),
      val channelList: OptionalValue<List<ChannelInfoStruct>> = OptionalValue.absent(),
      val pageToken: OptionalValue<PageTokenStruct> = OptionalValue.absent(),
      val recordingFlag: OptionalValue<RecordingFlagBitmap> = OptionalValue.absent(),
      val externalIdList: OptionalValue<List<AdditionalInfoStruct>> = OptionalValue.absent(),
      val `data`: OptionalValue<ByteArray> = OptionalValue.absent(),
    ) : ClusterStruct {
      /**
       * Tags skip 0x4: recordingFlag is 0x5, externalIdList 0x6 and data 0x7, and read, write and
       * getFieldValueById use the same numbers.
       */
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        startTime("startTime", 0x0u, "UInt", Type.UInt, false, false),
        endTime("endTime", 0x1u, "UInt", Type.UInt, false, false),
        channelList("channelList", 0x2u, "ChannelInfoStruct", Type.Struct, true, false),
        pageToken("pageToken", 0x3u, "PageTokenStruct", Type.Struct, false, false),
        recordingFlag("recordingFlag", 0x5u, "RecordingFlagBitmap", Type.Bitmap, false, false),
        externalIdList("externalIdList", 0x6u, "AdditionalInfoStruct", Type.Struct, true, false),
        `data`("data", 0x7u, "ByteArray", Type.ByteArray, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      /**
       * Tag 0x4 falls through to null like any other unknown tag.
       */
      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> startTime
          0x1u -> endTime
          0x2u -> channelList
          0x3u -> pageToken
          0x5u -> recordingFlag
          0x6u -> externalIdList
          0x7u -> `data`
          else -> null
        }

      /**
       * data is compared by content, because ByteArray equality is identity, and presence is
       * checked separately; two requests whose data arrays hold the same bytes in different arrays
       * are equal.
       */
      override fun equals(other: Any?): Boolean =
        other is Request && startTime == other.startTime && endTime == other.endTime && channelList == other.channelList && pageToken == other.pageToken && recordingFlag == other.recordingFlag && externalIdList == other.externalIdList && `data`.isPresent == other.`data`.isPresent && `data`.getOrNull().contentEquals(other.`data`.getOrNull())

      /**
       * Hashes presence and the array content instead of the OptionalValue holding the array,
       * keeping hashCode consistent with the content comparison in equals.
       */
      override fun hashCode(): Int = listOf<Any?>(startTime, endTime, channelList, pageToken, recordingFlag, externalIdList, `data`.isPresent, `data`.getOrNull().contentHashCode()).hashCode()

      override fun toString(): String =
        "Request(startTime=$startTime, endTime=$endTime, channelList=$channelList, pageToken=$pageToken, recordingFlag=$recordingFlag, externalIdList=$externalIdList, data=${`data`})"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // Every cast is to OptionalValue with a type argument and therefore unchecked.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.startTime] as OptionalValue<UInt>, fields[CommandFields.endTime] as OptionalValue<UInt>, fields[CommandFields.channelList] as OptionalValue<List<ChannelInfoStruct>>, fields[CommandFields.pageToken] as OptionalValue<PageTokenStruct>, fields[CommandFields.recordingFlag] as OptionalValue<RecordingFlagBitmap>, fields[CommandFields.externalIdList] as OptionalValue<List<AdditionalInfoStruct>>, fields[CommandFields.`data`] as OptionalValue<ByteArray>)
          }

        /**
         * Unwraps with requestId, then decodes nested structs for tags 0x2, 0x3 and 0x6 through
         * the adapter map.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload(mapOf(0x2u to ChannelInfoStruct.Adapter, 0x3u to PageTokenStruct.Adapter, 0x6u to AdditionalInfoStruct.Adapter))
          return Request(
            startTime = clusterPayload.uint.getOptional(0x0u, "StartTime"),
            endTime = clusterPayload.uint.getOptional(0x1u, "EndTime"),
            channelList = clusterPayload.struct(ChannelInfoStruct.Adapter) { ChannelInfoStruct() }.getOptionalList(0x2u, "ChannelList"),
            pageToken = clusterPayload.struct(PageTokenStruct.Adapter) { PageTokenStruct() }.getOptional(0x3u, "PageToken"),
            recordingFlag = clusterPayload.bitmap(RecordingFlagBitmap.adapter).getOptional(0x5u, "RecordingFlag"),
            externalIdList = clusterPayload.struct(AdditionalInfoStruct.Adapter) { AdditionalInfoStruct() }.getOptionalList(0x6u, "ExternalIdList"),
            `data` = clusterPayload.bytearray.getOptional(0x7u, "Data"),
          )
        }

        /**
         * After the frame, each tag is written only when present, so the empty default lambda of
         * Channel.getProgramGuide produces a frame alone.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          if (value.startTime.isPresent) writer.uint.write(0x0u, value.startTime.getOrNull())
          if (value.endTime.isPresent) writer.uint.write(0x1u, value.endTime.getOrNull())
          if (value.channelList.isPresent) writer.struct(ChannelInfoStruct.Adapter).writeList(0x2u, value.channelList.getOrNull())
          if (value.pageToken.isPresent) writer.struct(PageTokenStruct.Adapter).write(0x3u, value.pageToken.getOrNull())
          if (value.recordingFlag.isPresent) writer.bitmap(RecordingFlagBitmap.adapter).write(0x5u, value.recordingFlag.getOrNull())
          if (value.externalIdList.isPresent) writer.struct(AdditionalInfoStruct.Adapter).writeList(0x6u, value.externalIdList.getOrNull())
          if (value.`data`.isPresent) writer.bytearray.write(0x7u, value.`data`.getOrNull())
        }
      }
    }

    /**
     * Reply to GetProgramGuide: both fields are required and default to empty paging and an empty
     * program list.
     */
    class Response(
      val paging: ChannelPagingStruct = ChannelPagingStruct(),
      val programList: List<ProgramStruct> = listOf(),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        paging("paging", 0x0u, "ChannelPagingStruct", Type.Struct, false, false),
        programList("programList", 0x1u, "ProgramStruct", Type.Struct, true, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> paging
          0x1u -> programList
          else -> null
        }

      /**
       * programList is compared element by element through ProgramStruct.equals.
       */
      override fun equals(other: Any?): Boolean =
        other is Response && paging == other.paging && programList == other.programList

      override fun hashCode(): Int = listOf<Any?>(paging, programList).hashCode()

      override fun toString(): String =
        "Response(paging=$paging, programList=$programList)"

      companion object Adapter : StructAdapter<Response> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // The List cast is unchecked, so elements are not checked as ProgramStruct here.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Response(fields[CommandFields.paging] as ChannelPagingStruct, fields[CommandFields.programList] as List<ProgramStruct>)
          }

        /**
         * Unwraps responseId, not requestId; a payload framed with the request id is not what this
         * reader unwraps.
         */
        override fun read(reader: ClusterPayloadReader): Response {
          reader.unwrapPayload(responseId)
          val clusterPayload = reader.readPayload(mapOf(0x0u to ChannelPagingStruct.Adapter, 0x1u to ProgramStruct.Adapter))
          return Response(
            paging = clusterPayload.struct(ChannelPagingStruct.Adapter) { ChannelPagingStruct() }.get(0x0u, "Paging"),
            programList = clusterPayload.struct(ProgramStruct.Adapter) { ProgramStruct() }.getList(0x1u, "ProgramList"),
          )
        }

        /**
         * Framed with responseId; paging is written even when both of its tokens are absent.
         */
        override fun write(writer: ClusterPayloadWriter, value: Response) {
          writer.wrapPayload(responseId)
          writer.struct(ChannelPagingStruct.Adapter).write(0x0u, value.paging)
          writer.struct(ProgramStruct.Adapter).writeList(0x1u, value.programList)
        }
      }
    }
  }

  /**
   * Holds the RecordProgram command's id and request; the command has no response type.
   */
  object RecordProgramCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x6u)

    /**
     * All four fields are required; the defaults give an empty identifier, false, an empty list
     * and a zero-length array.
     */
    class Request(
      val programIdentifier: String = "",
      val shouldRecordSeries: Boolean = false,
      val externalIdList: List<AdditionalInfoStruct> = listOf(),
      val `data`: ByteArray = ByteArray(0),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        programIdentifier("programIdentifier", 0x0u, "String", Type.String, false, false),
        shouldRecordSeries("shouldRecordSeries", 0x1u, "Boolean", Type.Boolean, false, false),
        externalIdList("externalIdList", 0x2u, "AdditionalInfoStruct", Type.Struct, true, false),
        `data`("data", 0x3u, "ByteArray", Type.ByteArray, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> programIdentifier
          0x1u -> shouldRecordSeries
          0x2u -> externalIdList
          0x3u -> `data`
          else -> null
        }

      // data is compared with contentEquals, so equal bytes in different arrays are equal.
      override fun equals(other: Any?): Boolean =
        other is Request && programIdentifier == other.programIdentifier && shouldRecordSeries == other.shouldRecordSeries && externalIdList == other.externalIdList && `data`.contentEquals(other.`data`)

      // Uses contentHashCode for data to stay consistent with equals.
      override fun hashCode(): Int = listOf<Any?>(programIdentifier, shouldRecordSeries, externalIdList, `data`.contentHashCode()).hashCode()

      override fun toString(): String =
        "Request(programIdentifier=$programIdentifier, shouldRecordSeries=$shouldRecordSeries, externalIdList=$externalIdList, data=${`data`})"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // The List cast is unchecked; the String, Boolean and ByteArray casts are checked.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.programIdentifier] as String, fields[CommandFields.shouldRecordSeries] as Boolean, fields[CommandFields.externalIdList] as List<AdditionalInfoStruct>, fields[CommandFields.`data`] as ByteArray)
          }

        /**
         * Every tag is read with a required getter; only tag 0x2 holds nested structs, so only it
         * is in the adapter map.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload(mapOf(0x2u to AdditionalInfoStruct.Adapter))
          return Request(
            programIdentifier = clusterPayload.string.get(0x0u, "ProgramIdentifier"),
            shouldRecordSeries = clusterPayload.boolean.get(0x1u, "ShouldRecordSeries"),
            externalIdList = clusterPayload.struct(AdditionalInfoStruct.Adapter) { AdditionalInfoStruct() }.getList(0x2u, "ExternalIdList"),
            `data` = clusterPayload.bytearray.get(0x3u, "Data"),
          )
        }

        /**
         * Every field is written even when empty, so a zero-length data array still produces tag
         * 0x3.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.string.write(0x0u, value.programIdentifier)
          writer.boolean.write(0x1u, value.shouldRecordSeries)
          writer.struct(AdditionalInfoStruct.Adapter).writeList(0x2u, value.externalIdList)
          writer.bytearray.write(0x3u, value.`data`)
        }
      }
    }
  }

  /**
   * Same fields, tags and codec as RecordProgramCommand; only requestId, with command tag 0x7,
   * sets the two apart on the wire.
   */
  object CancelRecordProgramCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x7u)

    class Request(
      val programIdentifier: String = "",
      val shouldRecordSeries: Boolean = false,
      val externalIdList: List<AdditionalInfoStruct> = listOf(),
      val `data`: ByteArray = ByteArray(0),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        programIdentifier("programIdentifier", 0x0u, "String", Type.String, false, false),
        shouldRecordSeries("shouldRecordSeries", 0x1u, "Boolean", Type.Boolean, false, false),
        externalIdList("externalIdList", 0x2u, "AdditionalInfoStruct", Type.Struct, true, false),
        `data`("data", 0x3u, "ByteArray", Type.ByteArray, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> programIdentifier
          0x1u -> shouldRecordSeries
          0x2u -> externalIdList
          0x3u -> `data`
          else -> null
        }

      // Byte content decides equality for data, as in RecordProgramCommand.Request.
      override fun equals(other: Any?): Boolean =
        other is Request && programIdentifier == other.programIdentifier && shouldRecordSeries == other.shouldRecordSeries && externalIdList == other.externalIdList && `data`.contentEquals(other.`data`)

      // Content hash of data, matching the comparison in equals.
      override fun hashCode(): Int = listOf<Any?>(programIdentifier, shouldRecordSeries, externalIdList, `data`.contentHashCode()).hashCode()

      override fun toString(): String =
        "Request(programIdentifier=$programIdentifier, shouldRecordSeries=$shouldRecordSeries, externalIdList=$externalIdList, data=${`data`})"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.programIdentifier] as String, fields[CommandFields.shouldRecordSeries] as Boolean, fields[CommandFields.externalIdList] as List<AdditionalInfoStruct>, fields[CommandFields.`data`] as ByteArray)
          }

        /**
         * Unwraps this command's own requestId, so a payload framed for RecordProgram is not what
         * this reader unwraps.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload(mapOf(0x2u to AdditionalInfoStruct.Adapter))
          return Request(
            programIdentifier = clusterPayload.string.get(0x0u, "ProgramIdentifier"),
            shouldRecordSeries = clusterPayload.boolean.get(0x1u, "ShouldRecordSeries"),
            externalIdList = clusterPayload.struct(AdditionalInfoStruct.Adapter) { AdditionalInfoStruct() }.getList(0x2u, "ExternalIdList"),
            `data` = clusterPayload.bytearray.get(0x3u, "Data"),
          )
        }

        /**
         * All four tags are always written inside the frame, in tag order.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.string.write(0x0u, value.programIdentifier)
          writer.boolean.write(0x1u, value.shouldRecordSeries)
          writer.struct(AdditionalInfoStruct.Adapter).writeList(0x2u, value.externalIdList)
          writer.bytearray.write(0x3u, value.`data`)
        }
      }
    }
  }
}
