/*
 * Models the Matter TimeSynchronization cluster (0x38) as Kotlin types and binds each one to the
 * wire through a StructAdapter whose read and write walk the same tags. Enums and the Feature
 * bitmap carry their raw wire values. The three structs serve as attribute values and, through
 * their adapters, as nested payloads that Attributes.read registers by tag. Attributes.read
 * unwraps the cluster id, decodes each attribute and rebuilds attributeList from what it found,
 * while Attributes.write emits attributes under the writer's strictOperationValidation rule.
 * SetUtcTimeCommand and the five event types wrap their payloads in a command or event id, so each
 * read must unwrap the same id that its write wrapped.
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

/** Data model of the Matter cluster TimeSynchronization (0x0038): ids and tags are those of the Matter specification. */
@OptIn(HomeExperimentalGenericApi::class)
object TimeSynchronizationTrait {
  /**
   * Cluster id 0x38 with its name. The enums and Feature build ClusterId(0x38u) without the name
   * only to take its traitId, and every command and event id below is scoped to this value.
   */
  val id: ClusterId = ClusterId(0x38u, "TimeSynchronization")

  /**
   * Time granularity as carried on the wire: value is the raw number for each entry, while traitId
   * and typeName default to the same strings for every entry.
   */
  enum class GranularityEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x38u).traitId,
    override val typeName: String = "GranularityEnum",
  ) : ClusterEnum {
    // The listed entries run 0x0 to 0x4 in order, and UnknownValue sits at 0xFFFFFFFFFFFFFFFF, far
    // above them. A new entry needs a number that is unique among these.
    NoTimeGranularity(0x0UL),
    MinutesGranularity(0x1UL),
    SecondsGranularity(0x2UL),
    MillisecondsGranularity(0x3UL),
    MicrosecondsGranularity(0x4UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      /**
       * enumDescriptor exposes the entries keyed by raw value for generic code, including
       * UnknownValue, since entries holds every constant.
       */
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "GranularityEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * The adapter is built from values(), so an entry added to the enum reaches the wire codec
       * with no other change.
       */
      val adapter: EnumAdapter<GranularityEnum> = EnumAdapter(values())
    }
  }

  /**
   * Where the time came from: 17 listed sources from 0x0 to 0x10, plus UnknownValue, with the same
   * descriptor and adapter pattern as GranularityEnum.
   */
  enum class TimeSourceEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x38u).traitId,
    override val typeName: String = "TimeSourceEnum",
  ) : ClusterEnum {
    /**
     * None (0x0), Unknown (0x1) and UnknownValue are three distinct constants, so a check for an
     * unrecognised source has to name which one it means.
     */
    None(0x0UL),
    Unknown(0x1UL),
    Admin(0x2UL),
    NodeTimeCluster(0x3UL),
    NonMatterSntp(0x4UL),
    NonMatterNtp(0x5UL),
    MatterSntp(0x6UL),
    MatterNtp(0x7UL),
    MixedNtp(0x8UL),
    NonMatterSntpnts(0x9UL),
    NonMatterNtpnts(0xaUL),
    MatterSntpnts(0xbUL),
    MatterNtpnts(0xcUL),
    MixedNtpnts(0xdUL),
    CloudSource(0xeUL),
    Ptp(0xfUL),
    Gnss(0x10UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "TimeSourceEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      val adapter: EnumAdapter<TimeSourceEnum> = EnumAdapter(values())
    }
  }

  /**
   * Its None is 0x2, a different constant from TimeSourceEnum.None at 0x0. Code that imports both
   * enums must qualify the name.
   */
  enum class TimeZoneDatabaseEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x38u).traitId,
    override val typeName: String = "TimeZoneDatabaseEnum",
  ) : ClusterEnum {
    Full(0x0UL),
    Partial(0x1UL),
    None(0x2UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "TimeZoneDatabaseEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      val adapter: EnumAdapter<TimeZoneDatabaseEnum> = EnumAdapter(values())
    }
  }

  /**
   * Cluster feature flags as four booleans. As a data class it gets structural equality and copy.
   * The default instance has every flag false, which is what AttributesImpl uses when no
   * featureMap is given.
   */
  data class Feature(
    val timeZone: Boolean = false,
    val ntpClient: Boolean = false,
    val ntpServer: Boolean = false,
    val timeSyncClient: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x38u).traitId, "Feature") {
    /**
     * Goes through the companion adapter, so toRaw and the wire encoding share the same bit masks.
     */
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          // Each flag owns one mask: timeZone 0x1, ntpClient 0x2, ntpServer 0x4 and timeSyncClient
          // 0x8. For example, timeZone and ntpServer set to true mark the bits 0x1 and 0x4.
          override fun toRaw(value: Feature): Bitmap =
            MutableBitmap().apply {
              set(0x1uL, value.timeZone)
              set(0x2uL, value.ntpClient)
              set(0x4uL, value.ntpServer)
              set(0x8uL, value.timeSyncClient)
            }

          // Reads the same masks back in constructor order, so this mapping, toRaw and
          // bitmapDescriptor must change together. Bits outside the four masks have nowhere to go:
          // a bitmap with 0x2 and 0x10 set becomes Feature(ntpClient = true).
          override fun toRuntime(value: Bitmap): Feature =
            Feature(value.get(0x1uL), value.get(0x2uL), value.get(0x4uL), value.get(0x8uL))
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          // Per-mask names for generic display. They start upper-case, while the Kotlin properties
          // start lower-case.
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x1uL to EnumEntry("TimeZone"), 0x2uL to EnumEntry("NtpClient"), 0x4uL to EnumEntry("NtpServer"), 0x8uL to EnumEntry("TimeSyncClient"))
        }
    }
  }

  /**
   * One daylight-saving entry: offset is a signed Int, validStarting is required and validUntil
   * may be null. The no-argument form DstOffsetStruct() is what Attributes.read supplies in the
   * lambda for tag 0x6.
   */
  class DstOffsetStruct(
    val offset: Int = 0,
    val validStarting: ULong = 0uL,
    val validUntil: ULong? = null,
  ) : ClusterStruct {
    /**
     * Per-tag field metadata for generic access. isNullable is a plain property outside the Field
     * interface, and only validUntil sets it to true.
     */
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      offset("offset", 0x0u, "Int", Type.Int, false, false),
      validStarting("validStarting", 0x1u, "ULong", Type.ULong, false, false),
      validUntil("validUntil", 0x2u, "ULong", Type.ULong, false, true);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * Maps each tag to its property, using the same tags as read and write. An unknown tag yields
     * null, which cannot be told apart from a null validUntil at tag 0x2.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> offset
        0x1u -> validStarting
        0x2u -> validUntil
        else -> null
      }

    override fun equals(other: Any?): Boolean =
      other is DstOffsetStruct && offset == other.offset && validStarting == other.validStarting && validUntil == other.validUntil

    /**
     * Hashes the same three values that equals compares, via the List hash, so equal structs share
     * a hash.
     */
    override fun hashCode(): Int = listOf<Any?>(offset, validStarting, validUntil).hashCode()

    override fun toString(): String =
      "DstOffsetStruct(offset=$offset, validStarting=$validStarting, validUntil=$validUntil)"

    /**
     * Adapter is the companion object, so both DstOffsetStruct.Adapter and the bare class name
     * used as a value refer to this codec.
     */
    companion object Adapter : StructAdapter<DstOffsetStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Casts straight from the map. A missing offset or validStarting makes its cast to a
          // non-null type throw, while a missing validUntil simply yields null.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            DstOffsetStruct(fields[StructFields.offset] as Int, fields[StructFields.validStarting] as ULong, fields[StructFields.validUntil] as ULong?)
        }

      /**
       * Reads the fields directly, with no unwrapPayload step: this struct has no id of its own
       * and is read where an enclosing payload places it.
       */
      override fun read(reader: ClusterPayloadReader): DstOffsetStruct {
        val clusterPayload = reader.readPayload()
        return DstOffsetStruct(
          offset = clusterPayload.int.get(0x0u, "Offset"),
          validStarting = clusterPayload.ulong.get(0x1u, "ValidStarting"),
          validUntil = clusterPayload.ulong.getNullable(0x2u, "ValidUntil"),
        )
      }

      /**
       * Writes all three tags in ascending order and passes a null validUntil to the writer as it
       * is, rather than skipping the tag.
       */
      override fun write(writer: ClusterPayloadWriter, value: DstOffsetStruct) {
        writer.int.write(0x0u, value.offset)
        writer.ulong.write(0x1u, value.validStarting)
        writer.ulong.write(0x2u, value.validUntil)
      }
    }
  }

  /**
   * One time-zone entry. name is an OptionalValue rather than a nullable String, so absent and
   * present are told apart by isPresent, and the default leaves it absent.
   */
  class TimeZoneStruct(
    val offset: Int = 0,
    val validAt: ULong = 0uL,
    val name: OptionalValue<String> = OptionalValue.absent(),
  ) : ClusterStruct {
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      offset("offset", 0x0u, "Int", Type.Int, false, false),
      validAt("validAt", 0x1u, "ULong", Type.ULong, false, false),
      /**
       * Name is the one capitalised entry: lookups by enum name, such as StructFields.valueOf,
       * must use Name, while fieldName stays "name".
       */
      Name("name", 0x2u, "String", Type.String, false, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> offset
        0x1u -> validAt
        // Returns the OptionalValue wrapper itself, not the String, so callers must unwrap it. The
        // typeName "String" in StructFields describes the inner value.
        0x2u -> name
        else -> null
      }

    override fun equals(other: Any?): Boolean =
      other is TimeZoneStruct && offset == other.offset && validAt == other.validAt && name == other.name

    override fun hashCode(): Int = listOf<Any?>(offset, validAt, name).hashCode()

    override fun toString(): String =
      "TimeZoneStruct(offset=$offset, validAt=$validAt, name=$name)"

    companion object Adapter : StructAdapter<TimeZoneStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // The cast to OptionalValue<String> is unchecked because of erasure. A missing Name
          // entry is null, and its cast to a non-null type throws, so generic callers must pass
          // OptionalValue.absent() rather than omit the entry.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            TimeZoneStruct(fields[StructFields.offset] as Int, fields[StructFields.validAt] as ULong, fields[StructFields.Name] as OptionalValue<String>)
        }

      /**
       * getOptional at tag 0x2 matches write, which leaves that tag out when name is absent.
       */
      override fun read(reader: ClusterPayloadReader): TimeZoneStruct {
        val clusterPayload = reader.readPayload()
        return TimeZoneStruct(
          offset = clusterPayload.int.get(0x0u, "Offset"),
          validAt = clusterPayload.ulong.get(0x1u, "ValidAt"),
          name = clusterPayload.string.getOptional(0x2u, "Name"),
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: TimeZoneStruct) {
        writer.int.write(0x0u, value.offset)
        writer.ulong.write(0x1u, value.validAt)
        // An absent name produces no tag 0x2 at all, so it is distinct from a present name in the
        // payload.
        if (value.name.isPresent) writer.string.write(0x2u, value.name.getOrNull())
      }
    }
  }

  /**
   * A time source identified by fabric index, node id and endpoint. All three are read with get
   * rather than getNullable, and the zero defaults serve the no-argument form that Attributes.read
   * supplies for tag 0x3.
   */
  class TrustedTimeSourceStruct(
    val fabricIndex: UByte = 0u,
    val nodeId: ULong = 0uL,
    val endpoint: UShort = 0u,
  ) : ClusterStruct {
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      fabricIndex("fabricIndex", 0x0u, "UByte", Type.UByte, false, false),
      nodeId("nodeId", 0x1u, "ULong", Type.ULong, false, false),
      endpoint("endpoint", 0x2u, "UShort", Type.UShort, false, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> fabricIndex
        0x1u -> nodeId
        0x2u -> endpoint
        else -> null
      }

    override fun equals(other: Any?): Boolean =
      other is TrustedTimeSourceStruct && fabricIndex == other.fabricIndex && nodeId == other.nodeId && endpoint == other.endpoint

    override fun hashCode(): Int = listOf<Any?>(fabricIndex, nodeId, endpoint).hashCode()

    override fun toString(): String =
      "TrustedTimeSourceStruct(fabricIndex=$fabricIndex, nodeId=$nodeId, endpoint=$endpoint)"

    companion object Adapter : StructAdapter<TrustedTimeSourceStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // All three casts are to non-null types, so a map lacking any of the fields throws.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            TrustedTimeSourceStruct(fields[StructFields.fabricIndex] as UByte, fields[StructFields.nodeId] as ULong, fields[StructFields.endpoint] as UShort)
        }

      override fun read(reader: ClusterPayloadReader): TrustedTimeSourceStruct {
        val clusterPayload = reader.readPayload()
        return TrustedTimeSourceStruct(
          fabricIndex = clusterPayload.ubyte.get(0x0u, "FabricIndex"),
          nodeId = clusterPayload.ulong.get(0x1u, "NodeId"),
          endpoint = clusterPayload.ushort.get(0x2u, "Endpoint"),
        )
      }

      /**
       * Writes UByte, ULong and UShort in tag order, the same widths that read uses.
       */
      override fun write(writer: ClusterPayloadWriter, value: TrustedTimeSourceStruct) {
        writer.ubyte.write(0x0u, value.fabricIndex)
        writer.ulong.write(0x1u, value.nodeId)
        writer.ushort.write(0x2u, value.endpoint)
      }
    }
  }

  /**
   * Read-only view of every cluster attribute. The 13 cluster-specific attributes are nullable and
   * the five global ones, at 0xfff8 and above, are not, so null tests apply only to the first
   * group.
   */
  interface Attributes : ClusterStruct {
    val utcTime: ULong?
    val granularity: GranularityEnum?
    val timeSource: TimeSourceEnum?
    val trustedTimeSource: TrustedTimeSourceStruct?
    val defaultNtp: String?
    val timeZone: List<TimeZoneStruct>?
    val dstOffset: List<DstOffsetStruct>?
    val localTime: ULong?
    val timeZoneDatabase: TimeZoneDatabaseEnum?
    val ntpServerAvailable: Boolean?
    val timeZoneListMaxSize: UByte?
    val dstOffsetListMaxSize: UByte?
    val supportsDnsResolve: Boolean?
    val generatedCommandList: List<UInt>
    /**
     * TimeSynchronizationImpl.supports(command) tests command tags against this list.
     */
    val acceptedCommandList: List<UInt>
    /**
     * TimeSynchronizationImpl.supports(attribute) tests this list. With strictOperationValidation
     * on, Adapter.write emits only the optional attributes whose tags appear here.
     */
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = TimeSynchronization.Attribute.structDescriptor

    /**
     * Tags follow the attribute ids: 0x0 to 0xc for the cluster attributes, then 0xfff8, 0xfff9
     * and 0xfffb to 0xfffd. Any other tag, 0xfffa included, falls to else and returns null, just
     * like a null attribute.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> utcTime
        0x1u -> granularity
        0x2u -> timeSource
        0x3u -> trustedTimeSource
        0x4u -> defaultNtp
        0x5u -> timeZone
        0x6u -> dstOffset
        0x7u -> localTime
        0x8u -> timeZoneDatabase
        0x9u -> ntpServerAvailable
        0xau -> timeZoneListMaxSize
        0xbu -> dstOffsetListMaxSize
        0xcu -> supportsDnsResolve
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        else -> null
      }

    companion object Adapter : StructAdapter<Attributes> {
      override fun read(reader: ClusterPayloadReader): Attributes {
        // The cluster id must be consumed before any field, mirroring write, which calls
        // wrapPayload(id) first.
        reader.unwrapPayload(id)
        // Registers the struct adapters for the struct-valued tags 0x3, 0x5 and 0x6 before any
        // field is decoded.
        val clusterPayload = reader.readPayload(mapOf(0x3u to TrustedTimeSourceStruct.Adapter, 0x5u to TimeZoneStruct.Adapter, 0x6u to DstOffsetStruct.Adapter))
        // The attribute list is rebuilt from the attributes present with a value, or present as null where the attribute is nullable.
        val attributeList = mutableListOf<UInt>()
        // utcTime joins attributeList whenever its tag is present, even with a null value, and the
        // same holds for 0x3, 0x4 and 0x7. The other nullable-typed attributes also need a
        // non-null value. For example, utcTime and granularity both present as null give a list
        // containing 0x0 but not 0x1.
        val utcTime: ULong? = clusterPayload.ulong.getOptionalNullable(0x0u, "UtcTime").let {
          if (it.isPresent) attributeList.add(0x0u)
          it.getOrNull()
        }
        val granularity: GranularityEnum? = clusterPayload.enum(GranularityEnum.adapter).getOptionalNullable(0x1u, "Granularity").let {
          if (it.isPresent && it.value != null) attributeList.add(0x1u)
          it.getOrNull()
        }
        val timeSource: TimeSourceEnum? = clusterPayload.enum(TimeSourceEnum.adapter).getOptionalNullable(0x2u, "TimeSource").let {
          if (it.isPresent && it.value != null) attributeList.add(0x2u)
          it.getOrNull()
        }
        val trustedTimeSource: TrustedTimeSourceStruct? = clusterPayload.struct(TrustedTimeSourceStruct.Adapter) { TrustedTimeSourceStruct() }.getOptionalNullable(0x3u, "TrustedTimeSource").let {
          if (it.isPresent) attributeList.add(0x3u)
          it.getOrNull()
        }
        val defaultNtp: String? = clusterPayload.string.getOptionalNullable(0x4u, "DefaultNtp").let {
          if (it.isPresent) attributeList.add(0x4u)
          it.getOrNull()
        }
        // getOptionalNullableList yields the whole list or null. An empty list is still non-null,
        // so it adds 0x5.
        val timeZone: List<TimeZoneStruct>? = clusterPayload.struct(TimeZoneStruct.Adapter) { TimeZoneStruct() }.getOptionalNullableList(0x5u, "TimeZone").let {
          if (it.isPresent && it.value != null) attributeList.add(0x5u)
          it.getOrNull()
        }
        val dstOffset: List<DstOffsetStruct>? = clusterPayload.struct(DstOffsetStruct.Adapter) { DstOffsetStruct() }.getOptionalNullableList(0x6u, "DstOffset").let {
          if (it.isPresent && it.value != null) attributeList.add(0x6u)
          it.getOrNull()
        }
        val localTime: ULong? = clusterPayload.ulong.getOptionalNullable(0x7u, "LocalTime").let {
          if (it.isPresent) attributeList.add(0x7u)
          it.getOrNull()
        }
        val timeZoneDatabase: TimeZoneDatabaseEnum? = clusterPayload.enum(TimeZoneDatabaseEnum.adapter).getOptionalNullable(0x8u, "TimeZoneDatabase").let {
          if (it.isPresent && it.value != null) attributeList.add(0x8u)
          it.getOrNull()
        }
        val ntpServerAvailable: Boolean? = clusterPayload.boolean.getOptionalNullable(0x9u, "NtpServerAvailable").let {
          if (it.isPresent && it.value != null) attributeList.add(0x9u)
          it.getOrNull()
        }
        val timeZoneListMaxSize: UByte? = clusterPayload.ubyte.getOptionalNullable(0xau, "TimeZoneListMaxSize").let {
          if (it.isPresent && it.value != null) attributeList.add(0xau)
          it.getOrNull()
        }
        val dstOffsetListMaxSize: UByte? = clusterPayload.ubyte.getOptionalNullable(0xbu, "DstOffsetListMaxSize").let {
          if (it.isPresent && it.value != null) attributeList.add(0xbu)
          it.getOrNull()
        }
        val supportsDnsResolve: Boolean? = clusterPayload.boolean.getOptionalNullable(0xcu, "SupportsDnsResolve").let {
          if (it.isPresent && it.value != null) attributeList.add(0xcu)
          it.getOrNull()
        }
        // The two command lists are read with getList and listed unconditionally, matching their
        // non-null types in Attributes.
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // 0xfffb is listed without reading any attribute list from the payload. The list returned
        // is the one built here, which replaces whatever the sender wrote.
        attributeList.add(0xfffbu)
        // featureMap and clusterRevision use get, not an optional getter, and are listed
        // unconditionally like the other global attributes.
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        // Entries are appended in tag order, so the rebuilt list is ascending. For example, a
        // payload with only utcTime and localTime values gives [0x0, 0x7, 0xfff8, 0xfff9, 0xfffb,
        // 0xfffc, 0xfffd].
        return AttributesImpl(utcTime, granularity, timeSource, trustedTimeSource, defaultNtp, timeZone, dstOffset, localTime, timeZoneDatabase, ntpServerAvailable, timeZoneListMaxSize, dstOffsetListMaxSize, supportsDnsResolve, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(id)
        // With strictOperationValidation off, every optional attribute goes to the writer, null or
        // not. With it on, only tags found in value.attributeList do. For example, attributeList
        // [0x0, 0xfff8, 0xfff9, 0xfffb, 0xfffc, 0xfffd] writes utcTime alone among tags 0x0 to
        // 0xc.
        if (!writer.strictOperationValidation || value.attributeList.contains(0x0u)) {
          writer.ulong.write(0x0u, value.utcTime)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1u)) {
          writer.enum(GranularityEnum.adapter).write(0x1u, value.granularity)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x2u)) {
          writer.enum(TimeSourceEnum.adapter).write(0x2u, value.timeSource)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x3u)) {
          writer.struct(TrustedTimeSourceStruct.Adapter).write(0x3u, value.trustedTimeSource)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x4u)) {
          writer.string.write(0x4u, value.defaultNtp)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x5u)) {
          // timeZone and dstOffset use writeList with the same struct adapters that read registers
          // for tags 0x5 and 0x6.
          writer.struct(TimeZoneStruct.Adapter).writeList(0x5u, value.timeZone)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x6u)) {
          writer.struct(DstOffsetStruct.Adapter).writeList(0x6u, value.dstOffset)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x7u)) {
          writer.ulong.write(0x7u, value.localTime)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x8u)) {
          writer.enum(TimeZoneDatabaseEnum.adapter).write(0x8u, value.timeZoneDatabase)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x9u)) {
          writer.boolean.write(0x9u, value.ntpServerAvailable)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0xau)) {
          writer.ubyte.write(0xau, value.timeZoneListMaxSize)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0xbu)) {
          writer.ubyte.write(0xbu, value.dstOffsetListMaxSize)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0xcu)) {
          writer.boolean.write(0xcu, value.supportsDnsResolve)
        }
        // The five global attributes are written every time, in ascending tag order, after the
        // optional ones.
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        // This list is not read back: Attributes.read rebuilds its own from the values it finds,
        // so the decoded attributeList can differ from the one written.
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(Feature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * Plain value implementation of Attributes. Defaults are null or empty, featureMap has all flags
   * false and clusterRevision is 0. The default attributeList names all 18 tags, so a default
   * instance written under strictOperationValidation still passes every optional attribute, null
   * values included, to the writer.
   */
  open class AttributesImpl(
    override val utcTime: ULong? = null,
    override val granularity: GranularityEnum? = null,
    override val timeSource: TimeSourceEnum? = null,
    override val trustedTimeSource: TrustedTimeSourceStruct? = null,
    override val defaultNtp: String? = null,
    override val timeZone: List<TimeZoneStruct>? = null,
    override val dstOffset: List<DstOffsetStruct>? = null,
    override val localTime: ULong? = null,
    override val timeZoneDatabase: TimeZoneDatabaseEnum? = null,
    override val ntpServerAvailable: Boolean? = null,
    override val timeZoneListMaxSize: UByte? = null,
    override val dstOffsetListMaxSize: UByte? = null,
    override val supportsDnsResolve: Boolean? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0x0u,0x1u,0x2u,0x3u,0x4u,0x5u,0x6u,0x7u,0x8u,0x9u,0xau,0xbu,0xcu,0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Snapshots any Attributes, for example a decoded one, into an AttributesImpl so that copy
     * becomes available. The lists are passed by reference, not duplicated.
     */
    constructor(other: Attributes) : this(other.utcTime, other.granularity, other.timeSource, other.trustedTimeSource, other.defaultNtp, other.timeZone, other.dstOffset, other.localTime, other.timeZoneDatabase, other.ntpServerAvailable, other.timeZoneListMaxSize, other.dstOffsetListMaxSize, other.supportsDnsResolve, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    /**
     * Mirrors a data-class copy: each parameter defaults to the current value, so copy(utcTime =
     * 5uL) changes only utcTime. attributeList is kept too, so an attribute newly set but not
     * listed there stays unwritten under strictOperationValidation.
     */
    fun copy(
      utcTime: ULong? = this.utcTime,
      granularity: GranularityEnum? = this.granularity,
      timeSource: TimeSourceEnum? = this.timeSource,
      trustedTimeSource: TrustedTimeSourceStruct? = this.trustedTimeSource,
      defaultNtp: String? = this.defaultNtp,
      timeZone: List<TimeZoneStruct>? = this.timeZone,
      dstOffset: List<DstOffsetStruct>? = this.dstOffset,
      localTime: ULong? = this.localTime,
      timeZoneDatabase: TimeZoneDatabaseEnum? = this.timeZoneDatabase,
      ntpServerAvailable: Boolean? = this.ntpServerAvailable,
      timeZoneListMaxSize: UByte? = this.timeZoneListMaxSize,
      dstOffsetListMaxSize: UByte? = this.dstOffsetListMaxSize,
      supportsDnsResolve: Boolean? = this.supportsDnsResolve,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(utcTime, granularity, timeSource, trustedTimeSource, defaultNtp, timeZone, dstOffset, localTime, timeZoneDatabase, ntpServerAvailable, timeZoneListMaxSize, dstOffsetListMaxSize, supportsDnsResolve, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // Accepts any Attributes, not only AttributesImpl, and compares all 18 properties one by
      // one, stopping at the first difference.
      if (other !is Attributes) return false
      if (utcTime != other.utcTime) return false
      if (granularity != other.granularity) return false
      if (timeSource != other.timeSource) return false
      if (trustedTimeSource != other.trustedTimeSource) return false
      if (defaultNtp != other.defaultNtp) return false
      if (timeZone != other.timeZone) return false
      if (dstOffset != other.dstOffset) return false
      if (localTime != other.localTime) return false
      if (timeZoneDatabase != other.timeZoneDatabase) return false
      if (ntpServerAvailable != other.ntpServerAvailable) return false
      if (timeZoneListMaxSize != other.timeZoneListMaxSize) return false
      if (dstOffsetListMaxSize != other.dstOffsetListMaxSize) return false
      if (supportsDnsResolve != other.supportsDnsResolve) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    /**
     * Hashes the same 18 properties that equals compares, in the same order, so equal instances
     * hash alike.
     */
    override fun hashCode(): Int = listOf<Any?>(utcTime, granularity, timeSource, trustedTimeSource, defaultNtp, timeZone, dstOffset, localTime, timeZoneDatabase, ntpServerAvailable, timeZoneListMaxSize, dstOffsetListMaxSize, supportsDnsResolve, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    /**
     * The text starts with the cluster name rather than the class name.
     * TimeSynchronizationImpl.toString returns it when its attributes are an AttributesImpl.
     */
    override fun toString(): String =
      "TimeSynchronization(utcTime=$utcTime, granularity=$granularity, timeSource=$timeSource, trustedTimeSource=$trustedTimeSource, defaultNtp=$defaultNtp, timeZone=$timeZone, dstOffset=$dstOffset, localTime=$localTime, timeZoneDatabase=$timeZoneDatabase, ntpServerAvailable=$ntpServerAvailable, timeZoneListMaxSize=$timeZoneListMaxSize, dstOffsetListMaxSize=$dstOffsetListMaxSize, supportsDnsResolve=$supportsDnsResolve, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  /**
   * requestId scopes command 0x0 to this cluster. TimeSynchronizationImpl and this Request's
   * adapter both send and unwrap under it.
   */
  object SetUtcTimeCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x0u)

    /**
     * Receiver type of the optionalArgs lambda that TimeSynchronizationImpl applies before it
     * builds a Request.
     */
    interface OptionalArgs {
      var timeSource: TimeSourceEnum
    }

    /**
     * utcTime and granularity are always carried. timeSource stays absent unless given, and an
     * absent value leaves tag 0x2 out of the payload.
     */
    class Request(
      val utcTime: ULong = 0uL,
      val granularity: GranularityEnum = GranularityEnum.NoTimeGranularity,
      val timeSource: OptionalValue<TimeSourceEnum> = OptionalValue.absent(),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        utcTime("utcTime", 0x0u, "ULong", Type.ULong, false, false),
        granularity("granularity", 0x1u, "GranularityEnum", Type.Enum, false, false),
        /**
         * timeSource is marked non-nullable and not a list: its optionality lives in the
         * OptionalValue wrapper, not in this metadata.
         */
        timeSource("timeSource", 0x2u, "TimeSourceEnum", Type.Enum, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> utcTime
          0x1u -> granularity
          0x2u -> timeSource
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && utcTime == other.utcTime && granularity == other.granularity && timeSource == other.timeSource

      override fun hashCode(): Int = listOf<Any?>(utcTime, granularity, timeSource).hashCode()

      override fun toString(): String =
        "Request(utcTime=$utcTime, granularity=$granularity, timeSource=$timeSource)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // A missing utcTime, granularity or timeSource entry makes its non-null cast throw.
            // The timeSource cast is also unchecked because of erasure.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.utcTime] as ULong, fields[CommandFields.granularity] as GranularityEnum, fields[CommandFields.timeSource] as OptionalValue<TimeSourceEnum>)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          // Unwraps requestId, not the cluster id, matching write before the three tags are read.
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            utcTime = clusterPayload.ulong.get(0x0u, "UtcTime"),
            granularity = clusterPayload.enum(GranularityEnum.adapter).get(0x1u, "Granularity"),
            timeSource = clusterPayload.enum(TimeSourceEnum.adapter).getOptional(0x2u, "TimeSource"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.ulong.write(0x0u, value.utcTime)
          writer.enum(GranularityEnum.adapter).write(0x1u, value.granularity)
          // Tag 0x2 is written only when timeSource is present, so a Request built from defaults
          // carries just utcTime 0 and NoTimeGranularity.
          if (value.timeSource.isPresent) writer.enum(TimeSourceEnum.adapter).write(0x2u, value.timeSource.getOrNull())
        }
      }
    }
  }

  /**
   * Payload of event 0x1: the only field is a nullable dstOffsetActive at tag 0x0.
   */
  interface DstStatus : ClusterStruct {
    val dstOffsetActive: Boolean?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = TimeSynchronization.DstStatusEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> dstOffsetActive
        else -> null
      }
  }

  class DstStatusImpl(
    override val dstOffsetActive: Boolean? = null,
  ) : DstStatus {
    /**
     * Equal to any DstStatus with the same dstOffsetActive, including other implementations of the
     * interface.
     */
    override fun equals(other: Any?): Boolean =
      other is DstStatus && dstOffsetActive == other.dstOffsetActive

    override fun hashCode(): Int = listOf<Any?>(dstOffsetActive).hashCode()

    override fun toString(): String = "DstStatus(dstOffsetActive=$dstOffsetActive)"

    companion object Adapter : StructAdapter<DstStatus> {
      /**
       * Event ids, each scoped to the cluster id: DstTableEmpty 0x0, DstStatus 0x1, TimeZoneStatus
       * 0x2, TimeFailure 0x3 and MissingTrustedTimeSource 0x4. Each event's read and write unwrap
       * and wrap its own id.
       */
      val id: ScopedEventId = ScopedEventId(TimeSynchronizationTrait.id, 0x1u)

      override fun read(reader: ClusterPayloadReader): DstStatus {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return DstStatusImpl(
          dstOffsetActive = clusterPayload.boolean.getNullable(0x0u, "DstOffsetActive"),
        )
      }

      /**
       * A null dstOffsetActive is passed to the writer as it is, and read accepts it through
       * getNullable.
       */
      override fun write(writer: ClusterPayloadWriter, value: DstStatus) {
        writer.wrapPayload(id)
        writer.boolean.write(0x0u, value.dstOffsetActive)
      }
    }
  }

  /**
   * DstTableEmpty carries no fields: getFieldValueById returns null for every tag.
   */
  interface DstTableEmpty : ClusterStruct {

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = TimeSynchronization.DstTableEmptyEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }
  }

  class DstTableEmptyImpl(
  ) : DstTableEmpty {
    /**
     * Every DstTableEmpty equals every other one, and hashCode is the empty list's hash, 1, for
     * all of them, so the two stay consistent.
     */
    override fun equals(other: Any?): Boolean =
      other is DstTableEmpty

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String = "DstTableEmpty()"

    companion object Adapter : StructAdapter<DstTableEmpty> {
      val id: ScopedEventId = ScopedEventId(TimeSynchronizationTrait.id, 0x0u)

      /**
       * readPayload is still called after the unwrap, but its result is discarded, and the
       * returned instance holds nothing from it.
       */
      override fun read(reader: ClusterPayloadReader): DstTableEmpty {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return DstTableEmptyImpl(
        )
      }

      /**
       * Only the event id is written, since no fields follow.
       */
      override fun write(writer: ClusterPayloadWriter, value: DstTableEmpty) {
        writer.wrapPayload(id)
      }
    }
  }

  /**
   * Same field-less pattern as DstTableEmpty, under event id 0x4.
   */
  interface MissingTrustedTimeSource : ClusterStruct {

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = TimeSynchronization.MissingTrustedTimeSourceEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }
  }

  class MissingTrustedTimeSourceImpl(
  ) : MissingTrustedTimeSource {
    /**
     * As with DstTableEmpty, all instances are equal and all hash to 1.
     */
    override fun equals(other: Any?): Boolean =
      other is MissingTrustedTimeSource

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String = "MissingTrustedTimeSource()"

    companion object Adapter : StructAdapter<MissingTrustedTimeSource> {
      val id: ScopedEventId = ScopedEventId(TimeSynchronizationTrait.id, 0x4u)

      override fun read(reader: ClusterPayloadReader): MissingTrustedTimeSource {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return MissingTrustedTimeSourceImpl(
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: MissingTrustedTimeSource) {
        writer.wrapPayload(id)
      }
    }
  }

  /**
   * Same field-less pattern as DstTableEmpty, under event id 0x3.
   */
  interface TimeFailure : ClusterStruct {

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = TimeSynchronization.TimeFailureEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }
  }

  class TimeFailureImpl(
  ) : TimeFailure {
    override fun equals(other: Any?): Boolean =
      other is TimeFailure

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String = "TimeFailure()"

    companion object Adapter : StructAdapter<TimeFailure> {
      val id: ScopedEventId = ScopedEventId(TimeSynchronizationTrait.id, 0x3u)

      override fun read(reader: ClusterPayloadReader): TimeFailure {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return TimeFailureImpl(
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: TimeFailure) {
        writer.wrapPayload(id)
      }
    }
  }

  /**
   * Payload of event 0x2: offset at tag 0x0 and name at tag 0x1, both nullable. By contrast,
   * TimeZoneStruct requires offset and makes name optional.
   */
  interface TimeZoneStatus : ClusterStruct {
    val offset: Int?
    val name: String?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = TimeSynchronization.TimeZoneStatusEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> offset
        0x1u -> name
        else -> null
      }
  }

  class TimeZoneStatusImpl(
    override val offset: Int? = null,
    override val name: String? = null,
  ) : TimeZoneStatus {
    override fun equals(other: Any?): Boolean =
      other is TimeZoneStatus && offset == other.offset && name == other.name

    override fun hashCode(): Int = listOf<Any?>(offset, name).hashCode()

    override fun toString(): String = "TimeZoneStatus(offset=$offset, name=$name)"

    companion object Adapter : StructAdapter<TimeZoneStatus> {
      val id: ScopedEventId = ScopedEventId(TimeSynchronizationTrait.id, 0x2u)

      /**
       * Both fields use getNullable, so a null in either one carries into TimeZoneStatusImpl.
       */
      override fun read(reader: ClusterPayloadReader): TimeZoneStatus {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return TimeZoneStatusImpl(
          offset = clusterPayload.int.getNullable(0x0u, "Offset"),
          name = clusterPayload.string.getNullable(0x1u, "Name"),
        )
      }

      /**
       * Writes both tags every time, passing any null to the writer as it is. read uses the same
       * tags, 0x0 and 0x1.
       */
      override fun write(writer: ClusterPayloadWriter, value: TimeZoneStatus) {
        writer.wrapPayload(id)
        writer.int.write(0x0u, value.offset)
        writer.string.write(0x1u, value.name)
      }
    }
  }
}
