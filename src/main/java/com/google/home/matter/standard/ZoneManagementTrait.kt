/*
 * Models one Matter cluster as Kotlin types, and pairs each type with an adapter that moves it to
 * and from cluster payloads by numeric tag. Enums and the Feature bitmap are the leaves. The
 * vertex, zone, zone-information and trigger structs nest in that order, and each adapter hands
 * the types it contains to their own adapters. Attributes is read and written whole, and on read
 * its attribute list is rebuilt from the attributes that carried a value; MutableAttributes tracks
 * one writable attribute and writes only that. Command and event adapters wrap their payload in a
 * scoped id before writing and unwrap the same id before reading.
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

/** Data model of the Matter cluster ZoneManagement (0x0550): ids and tags are those of the Matter specification. */
@OptIn(HomeExperimentalGenericApi::class)
object ZoneManagementTrait {
  /**
   * Every command and event id below is scoped under this value. The enums and Feature build their
   * own ClusterId(0x550u) for the trait id, so the two numbers have to stay equal.
   */
  val id: ClusterId = ClusterId(0x550u, "ZoneManagement")

  /**
   * Each constant carries its wire code as a ULong. traitId and typeName have class-wide defaults,
   * so a constant only supplies its code.
   */
  enum class ZoneEventStoppedReasonEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x550u).traitId,
    override val typeName: String = "ZoneEventStoppedReasonEnum",
  ) : ClusterEnum {
    ActionStopped(0x0UL),
    Timeout(0x1UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    // The companion gives two views of the same constants: a descriptor keyed by code for generic
    // access, and the adapter that payload readers and writers take.
    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "ZoneEventStoppedReasonEnum"
        // Because the map is built from entries, a constant added above appears here without
        // further edits.
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * values() includes UnknownValue, so the adapter is built over every code declared in this
       * enum.
       */
      val adapter: EnumAdapter<ZoneEventStoppedReasonEnum> = EnumAdapter(values())
    }
  }

  /**
   * Read and written as the reason field of ZoneTriggered events; Motion is the only code besides
   * UnknownValue.
   */
  enum class ZoneEventTriggeredReasonEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x550u).traitId,
    override val typeName: String = "ZoneEventTriggeredReasonEnum",
  ) : ClusterEnum {
    Motion(0x0UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "ZoneEventTriggeredReasonEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      val adapter: EnumAdapter<ZoneEventTriggeredReasonEnum> = EnumAdapter(values())
    }
  }

  /**
   * Type of ZoneInformationStruct.zoneSource, whose default is Mfg (code 0x0).
   */
  enum class ZoneSourceEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x550u).traitId,
    override val typeName: String = "ZoneSourceEnum",
  ) : ClusterEnum {
    Mfg(0x0UL),
    User(0x1UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "ZoneSourceEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      val adapter: EnumAdapter<ZoneSourceEnum> = EnumAdapter(values())
    }
  }

  /**
   * Type of ZoneInformationStruct.zoneType, whose default is TwoDcartZone, the only code besides
   * UnknownValue.
   */
  enum class ZoneTypeEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x550u).traitId,
    override val typeName: String = "ZoneTypeEnum",
  ) : ClusterEnum {
    TwoDcartZone(0x0UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "ZoneTypeEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      val adapter: EnumAdapter<ZoneTypeEnum> = EnumAdapter(values())
    }
  }

  /**
   * Carried at tag 0x1 of TwoDCartesianZoneStruct, whose default use is Motion (code 0x0).
   */
  enum class ZoneUseEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x550u).traitId,
    override val typeName: String = "ZoneUseEnum",
  ) : ClusterEnum {
    Motion(0x0UL),
    Privacy(0x1UL),
    Focus(0x2UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "ZoneUseEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      val adapter: EnumAdapter<ZoneUseEnum> = EnumAdapter(values())
    }
  }

  /**
   * Each flag owns one bit: twoDimensionalCartesianZone 0x1, perZoneSensitivity 0x2, userDefined
   * 0x4, focusZones 0x8. All flags default to false, so Feature() has raw value 0.
   */
  data class Feature(
    val twoDimensionalCartesianZone: Boolean = false,
    val perZoneSensitivity: Boolean = false,
    val userDefined: Boolean = false,
    val focusZones: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x550u).traitId, "Feature") {
    /**
     * The raw value goes through the shared adapter, so one bit layout serves both directions. For
     * example, Feature(twoDimensionalCartesianZone = true, focusZones = true) sets 0x1 and 0x8,
     * giving 0x9.
     */
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          // Sets each mask from its flag. These masks have to match toRuntime and the descriptor
          // below, or a round trip would move flags between bits.
          override fun toRaw(value: Feature): Bitmap =
            MutableBitmap().apply {
              set(0x1uL, value.twoDimensionalCartesianZone)
              set(0x2uL, value.perZoneSensitivity)
              set(0x4uL, value.userDefined)
              set(0x8uL, value.focusZones)
            }

          // Passes the flags by position in constructor order. Raw 0x5 decodes to
          // twoDimensionalCartesianZone and userDefined true and the other two false; bits outside
          // the four masks reach no flag.
          override fun toRuntime(value: Bitmap): Feature =
            Feature(value.get(0x1uL), value.get(0x2uL), value.get(0x4uL), value.get(0x8uL))
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x1uL to EnumEntry("TwoDimensionalCartesianZone"), 0x2uL to EnumEntry("PerZoneSensitivity"), 0x4uL to EnumEntry("UserDefined"), 0x8uL to EnumEntry("FocusZones"))
        }
    }
  }

  /**
   * A point with unsigned 16-bit coordinates, x at tag 0x0 and y at tag 0x1. Both default to 0.
   */
  class TwoDCartesianVertexStruct(
    val x: UShort = 0u,
    val y: UShort = 0u,
  ) : ClusterStruct {
    /**
     * Metadata for each field: name, tag, type name, type kind, list flag and nullability. Each
     * tag must agree with getFieldValueById, read and write.
     */
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      x("x", 0x0u, "UShort", Type.UShort, false, false),
      y("y", 0x1u, "UShort", Type.UShort, false, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> x
        0x1u -> y
        else -> null
      }

    /**
     * Equality covers both coordinates, and hashCode hashes a list of the same fields in the same
     * order, so equal vertices get equal hashes.
     */
    override fun equals(other: Any?): Boolean =
      other is TwoDCartesianVertexStruct && x == other.x && y == other.y

    override fun hashCode(): Int = listOf<Any?>(x, y).hashCode()

    override fun toString(): String =
      "TwoDCartesianVertexStruct(x=$x, y=$y)"

    companion object Adapter : StructAdapter<TwoDCartesianVertexStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Rebuilds a vertex from a map keyed by the StructFields constants. A missing or null
          // entry makes the non-null cast throw instead of defaulting to 0.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            TwoDCartesianVertexStruct(fields[StructFields.x] as UShort, fields[StructFields.y] as UShort)
        }

      /**
       * Reads the nested payload once, then takes each coordinate by tag, pairing each tag with a
       * field name.
       */
      override fun read(reader: ClusterPayloadReader): TwoDCartesianVertexStruct {
        val clusterPayload = reader.readPayload()
        return TwoDCartesianVertexStruct(
          x = clusterPayload.ushort.get(0x0u, "X"),
          y = clusterPayload.ushort.get(0x1u, "Y"),
        )
      }

      /**
       * Writes x then y under the same tags that read uses. Unlike the command, event and
       * attribute adapters, this one calls no wrapPayload.
       */
      override fun write(writer: ClusterPayloadWriter, value: TwoDCartesianVertexStruct) {
        writer.ushort.write(0x0u, value.x)
        writer.ushort.write(0x1u, value.y)
      }
    }
  }

  /**
   * A named 2D zone with a use, an ordered list of vertices and an optional color. Because color
   * is an OptionalValue, an absent color is kept apart from every string value, including the
   * empty string.
   */
  class TwoDCartesianZoneStruct(
    val name: String = "",
    val use: ZoneUseEnum = ZoneUseEnum.Motion,
    val vertices: List<TwoDCartesianVertexStruct> = listOf(),
    val color: OptionalValue<String> = OptionalValue.absent(),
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
       * The constant is spelled Name while its fieldName is "name". vertices is the only list
       * field, with Type.Struct because each element is a TwoDCartesianVertexStruct. color is not
       * nullable here, since its absence is carried by OptionalValue.
       */
      Name("name", 0x0u, "String", Type.String, false, false),
      use("use", 0x1u, "ZoneUseEnum", Type.Enum, false, false),
      vertices("vertices", 0x2u, "TwoDCartesianVertexStruct", Type.Struct, true, false),
      color("color", 0x3u, "String", Type.String, false, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> name
        0x1u -> use
        0x2u -> vertices
        0x3u -> color
        else -> null
      }

    /**
     * vertices are compared as lists, so the same points in a different order give an unequal
     * zone.
     */
    override fun equals(other: Any?): Boolean =
      other is TwoDCartesianZoneStruct && name == other.name && use == other.use && vertices == other.vertices && color == other.color

    override fun hashCode(): Int = listOf<Any?>(name, use, vertices, color).hashCode()

    override fun toString(): String =
      "TwoDCartesianZoneStruct(name=$name, use=$use, vertices=$vertices, color=$color)"

    companion object Adapter : StructAdapter<TwoDCartesianZoneStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // The vertices cast checks only that the value is a List, not its element type. color
          // must be supplied as an OptionalValue, not as a bare String, or the cast throws.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            TwoDCartesianZoneStruct(fields[StructFields.Name] as String, fields[StructFields.use] as ZoneUseEnum, fields[StructFields.vertices] as List<TwoDCartesianVertexStruct>, fields[StructFields.color] as OptionalValue<String>)
        }

      override fun read(reader: ClusterPayloadReader): TwoDCartesianZoneStruct {
        // Passes the vertex adapter keyed by tag 0x2, the same tag that is read below as a struct
        // list.
        val clusterPayload = reader.readPayload(mapOf(0x2u to TwoDCartesianVertexStruct.Adapter))
        return TwoDCartesianZoneStruct(
          name = clusterPayload.string.get(0x0u, "Name"),
          use = clusterPayload.enum(ZoneUseEnum.adapter).get(0x1u, "Use"),
          vertices = clusterPayload.struct(TwoDCartesianVertexStruct.Adapter) { TwoDCartesianVertexStruct() }.getList(0x2u, "Vertices"),
          color = clusterPayload.string.getOptional(0x3u, "Color"),
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: TwoDCartesianZoneStruct) {
        writer.string.write(0x0u, value.name)
        writer.enum(ZoneUseEnum.adapter).write(0x1u, value.use)
        writer.struct(TwoDCartesianVertexStruct.Adapter).writeList(0x2u, value.vertices)
        // Color is written only when present, so an absent color round-trips as absent: read finds
        // no tag 0x3 and getOptional yields absent again.
        if (value.color.isPresent) writer.string.write(0x3u, value.color.getOrNull())
      }
    }
  }

  /**
   * Ties a 2D zone to its id, type and source. The default nests a default
   * TwoDCartesianZoneStruct.
   */
  class ZoneInformationStruct(
    val zoneId: UShort = 0u,
    val zoneType: ZoneTypeEnum = ZoneTypeEnum.TwoDcartZone,
    val zoneSource: ZoneSourceEnum = ZoneSourceEnum.Mfg,
    val twoDCartesianZone: TwoDCartesianZoneStruct = TwoDCartesianZoneStruct(),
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
       * Tags 0x0 to 0x3 follow constructor order, which the positional call in toStruct also
       * relies on.
       */
      zoneId("zoneId", 0x0u, "UShort", Type.UShort, false, false),
      zoneType("zoneType", 0x1u, "ZoneTypeEnum", Type.Enum, false, false),
      zoneSource("zoneSource", 0x2u, "ZoneSourceEnum", Type.Enum, false, false),
      twoDCartesianZone("twoDCartesianZone", 0x3u, "TwoDCartesianZoneStruct", Type.Struct, false, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> zoneId
        0x1u -> zoneType
        0x2u -> zoneSource
        0x3u -> twoDCartesianZone
        else -> null
      }

    override fun equals(other: Any?): Boolean =
      other is ZoneInformationStruct && zoneId == other.zoneId && zoneType == other.zoneType && zoneSource == other.zoneSource && twoDCartesianZone == other.twoDCartesianZone

    override fun hashCode(): Int = listOf<Any?>(zoneId, zoneType, zoneSource, twoDCartesianZone).hashCode()

    override fun toString(): String =
      "ZoneInformationStruct(zoneId=$zoneId, zoneType=$zoneType, zoneSource=$zoneSource, twoDCartesianZone=$twoDCartesianZone)"

    companion object Adapter : StructAdapter<ZoneInformationStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            ZoneInformationStruct(fields[StructFields.zoneId] as UShort, fields[StructFields.zoneType] as ZoneTypeEnum, fields[StructFields.zoneSource] as ZoneSourceEnum, fields[StructFields.twoDCartesianZone] as TwoDCartesianZoneStruct)
        }

      override fun read(reader: ClusterPayloadReader): ZoneInformationStruct {
        // Supplies the adapter for the nested zone at tag 0x3. That zone reads its own vertex
        // list, so one read descends three levels: information, zone, vertices.
        val clusterPayload = reader.readPayload(mapOf(0x3u to TwoDCartesianZoneStruct.Adapter))
        return ZoneInformationStruct(
          zoneId = clusterPayload.ushort.get(0x0u, "ZoneId"),
          zoneType = clusterPayload.enum(ZoneTypeEnum.adapter).get(0x1u, "ZoneType"),
          zoneSource = clusterPayload.enum(ZoneSourceEnum.adapter).get(0x2u, "ZoneSource"),
          twoDCartesianZone = clusterPayload.struct(TwoDCartesianZoneStruct.Adapter) { TwoDCartesianZoneStruct() }.get(0x3u, "TwoDCartesianZone"),
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: ZoneInformationStruct) {
        writer.ushort.write(0x0u, value.zoneId)
        writer.enum(ZoneTypeEnum.adapter).write(0x1u, value.zoneType)
        writer.enum(ZoneSourceEnum.adapter).write(0x2u, value.zoneSource)
        // The nested zone adapter in turn writes its vertex list at its own tag 0x2, and writes
        // color only if present.
        writer.struct(TwoDCartesianZoneStruct.Adapter).write(0x3u, value.twoDCartesianZone)
      }
    }
  }

  /**
   * Trigger settings for one zone: four UInt durations and a UByte sensitivity, all defaulting to
   * 0.
   */
  class ZoneTriggerControlStruct(
    val zoneId: UShort = 0u,
    val initialDuration: UInt = 0u,
    val augmentationDuration: UInt = 0u,
    val maxDuration: UInt = 0u,
    val blindDuration: UInt = 0u,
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
      /**
       * Tags run 0x0 to 0x5 in constructor order.
       */
      zoneId("zoneId", 0x0u, "UShort", Type.UShort, false, false),
      initialDuration("initialDuration", 0x1u, "UInt", Type.UInt, false, false),
      augmentationDuration("augmentationDuration", 0x2u, "UInt", Type.UInt, false, false),
      maxDuration("maxDuration", 0x3u, "UInt", Type.UInt, false, false),
      blindDuration("blindDuration", 0x4u, "UInt", Type.UInt, false, false),
      sensitivity("sensitivity", 0x5u, "UByte", Type.UByte, false, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> zoneId
        0x1u -> initialDuration
        0x2u -> augmentationDuration
        0x3u -> maxDuration
        0x4u -> blindDuration
        0x5u -> sensitivity
        else -> null
      }

    override fun equals(other: Any?): Boolean =
      other is ZoneTriggerControlStruct && zoneId == other.zoneId && initialDuration == other.initialDuration && augmentationDuration == other.augmentationDuration && maxDuration == other.maxDuration && blindDuration == other.blindDuration && sensitivity == other.sensitivity

    override fun hashCode(): Int = listOf<Any?>(zoneId, initialDuration, augmentationDuration, maxDuration, blindDuration, sensitivity).hashCode()

    override fun toString(): String =
      "ZoneTriggerControlStruct(zoneId=$zoneId, initialDuration=$initialDuration, augmentationDuration=$augmentationDuration, maxDuration=$maxDuration, blindDuration=$blindDuration, sensitivity=$sensitivity)"

    companion object Adapter : StructAdapter<ZoneTriggerControlStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // The positional call has to keep constructor order: zoneId, initialDuration,
          // augmentationDuration, maxDuration, blindDuration, sensitivity. Swapping two UInt
          // durations would still compile.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            ZoneTriggerControlStruct(fields[StructFields.zoneId] as UShort, fields[StructFields.initialDuration] as UInt, fields[StructFields.augmentationDuration] as UInt, fields[StructFields.maxDuration] as UInt, fields[StructFields.blindDuration] as UInt, fields[StructFields.sensitivity] as UByte)
        }

      override fun read(reader: ClusterPayloadReader): ZoneTriggerControlStruct {
        val clusterPayload = reader.readPayload()
        return ZoneTriggerControlStruct(
          zoneId = clusterPayload.ushort.get(0x0u, "ZoneId"),
          initialDuration = clusterPayload.uint.get(0x1u, "InitialDuration"),
          augmentationDuration = clusterPayload.uint.get(0x2u, "AugmentationDuration"),
          maxDuration = clusterPayload.uint.get(0x3u, "MaxDuration"),
          blindDuration = clusterPayload.uint.get(0x4u, "BlindDuration"),
          sensitivity = clusterPayload.ubyte.get(0x5u, "Sensitivity"),
        )
      }

      /**
       * Writes all six fields each time; no field here is optional.
       */
      override fun write(writer: ClusterPayloadWriter, value: ZoneTriggerControlStruct) {
        writer.ushort.write(0x0u, value.zoneId)
        writer.uint.write(0x1u, value.initialDuration)
        writer.uint.write(0x2u, value.augmentationDuration)
        writer.uint.write(0x3u, value.maxDuration)
        writer.uint.write(0x4u, value.blindDuration)
        writer.ubyte.write(0x5u, value.sensitivity)
      }
    }
  }

  /**
   * The cluster's attribute view. zones, twoDCartesianMax and sensitivity are null when the
   * payload read gave no value. The global list, feature and revision attributes are never null.
   */
  interface Attributes : ClusterStruct {
    val zones: List<ZoneInformationStruct>?
    val twoDCartesianMax: TwoDCartesianVertexStruct?
    val sensitivity: UByte?
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = ZoneManagement.Attribute.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        // The tags are not in numeric order: zones 0x2, sensitivity 0x5, twoDCartesianMax 0x6. The
        // read and write adapters use the same pairs.
        0x2u -> zones
        0x6u -> twoDCartesianMax
        0x5u -> sensitivity
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        else -> null
      }

    companion object Adapter : StructAdapter<Attributes> {
      override fun read(reader: ClusterPayloadReader): Attributes {
        // The cluster id is unwrapped before any field is read; write wraps with the same id, so
        // the two calls must stay paired.
        reader.unwrapPayload(id)
        // Two nested adapters are needed: the zone-information list at 0x2 and the single vertex
        // at 0x6.
        val clusterPayload = reader.readPayload(mapOf(0x2u to ZoneInformationStruct.Adapter, 0x6u to TwoDCartesianVertexStruct.Adapter))
        // The attribute list is rebuilt from the attributes present with a value.
        val attributeList = mutableListOf<UInt>()
        // An absent tag and an explicit null both give null zones, and in neither case is 0x2
        // added to the list.
        val zones: List<ZoneInformationStruct>? = clusterPayload.struct(ZoneInformationStruct.Adapter) { ZoneInformationStruct() }.getOptionalNullableList(0x2u, "Zones").let {
          if (it.isPresent && it.value != null) attributeList.add(0x2u)
          it.getOrNull()
        }
        val twoDCartesianMax: TwoDCartesianVertexStruct? = clusterPayload.struct(TwoDCartesianVertexStruct.Adapter) { TwoDCartesianVertexStruct() }.getOptionalNullable(0x6u, "TwoDCartesianMax").let {
          if (it.isPresent && it.value != null) attributeList.add(0x6u)
          it.getOrNull()
        }
        val sensitivity: UByte? = clusterPayload.ubyte.getOptionalNullable(0x5u, "Sensitivity").let {
          if (it.isPresent && it.value != null) attributeList.add(0x5u)
          it.getOrNull()
        }
        // The global lists are read as required values, and their ids are appended
        // unconditionally.
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // The attribute list is not read from the payload; its own id is appended so the rebuilt
        // list names itself. Example: a payload with zones, a null sensitivity and no max gives
        // [0x2, 0xfff8, 0xfff9, 0xfffb, 0xfffc, 0xfffd].
        attributeList.add(0xfffbu)
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        // Arguments are positional, so their order must match the AttributesImpl constructor.
        return AttributesImpl(zones, twoDCartesianMax, sensitivity, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(id)
        // Without strict validation, all three optional attributes are written, nulls included.
        // With it, only those whose ids are in attributeList are written, and read puts an id
        // there only when its attribute had a value.
        if (!writer.strictOperationValidation || value.attributeList.contains(0x2u)) {
          writer.struct(ZoneInformationStruct.Adapter).writeList(0x2u, value.zones)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x6u)) {
          writer.struct(TwoDCartesianVertexStruct.Adapter).write(0x6u, value.twoDCartesianMax)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x5u)) {
          writer.ubyte.write(0x5u, value.sensitivity)
        }
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        // Writes the list held by the value as it stands; it is not recomputed from the attributes
        // actually written above.
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(Feature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * The default attributeList names all eight ids. A default instance written under strict
   * validation therefore still writes all three optional attributes, even though each is null.
   */
  open class AttributesImpl(
    override val zones: List<ZoneInformationStruct>? = null,
    override val twoDCartesianMax: TwoDCartesianVertexStruct? = null,
    override val sensitivity: UByte? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0x2u,0x6u,0x5u,0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Takes each value from another Attributes, keeping the same list instances. MutableAttributes
     * builds on this to layer its override over a read result.
     */
    constructor(other: Attributes) : this(other.zones, other.twoDCartesianMax, other.sensitivity, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    /**
     * Replaces only the named arguments. Defaults read through the getters, so on a
     * MutableAttributes a pending sensitivity is carried into the plain AttributesImpl result.
     */
    fun copy(
      zones: List<ZoneInformationStruct>? = this.zones,
      twoDCartesianMax: TwoDCartesianVertexStruct? = this.twoDCartesianMax,
      sensitivity: UByte? = this.sensitivity,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(zones, twoDCartesianMax, sensitivity, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    /**
     * Accepts any Attributes implementation and compares through the interface getters, so an
     * override in a subclass, such as MutableAttributes.sensitivity, takes part.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Attributes) return false
      if (zones != other.zones) return false
      if (twoDCartesianMax != other.twoDCartesianMax) return false
      if (sensitivity != other.sensitivity) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    /**
     * Hashes the same eight values as equals, in the same order, so equal instances hash equally.
     */
    override fun hashCode(): Int = listOf<Any?>(zones, twoDCartesianMax, sensitivity, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    override fun toString(): String =
      "ZoneManagement(zones=$zones, twoDCartesianMax=$twoDCartesianMax, sensitivity=$sensitivity, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  /**
   * Wraps a set of attributes and lets only sensitivity be changed.
   */
  class MutableAttributes(attributes: Attributes) : AttributesImpl(attributes) {
    /**
     * Pending value; null means nothing has been set. It is internal so the write adapter below
     * can tell a set value from one inherited from the source.
     */
    internal var _sensitivity: UByte? = null
    /**
     * While nothing is set, the getter falls back to the source's value, so assigning null
     * restores that value instead of storing null. Example: source 3; set 7 reads 7; set null
     * reads 3 again.
     */
    override var sensitivity: UByte?
      get() = _sensitivity ?: super.sensitivity
      set(value) {
        _sensitivity = value
      }

    /**
     * Equal only to another MutableAttributes. The comparison in super reads sensitivity through
     * the overriding getter, so a pending value counts, and hashCode reuses super for the same
     * reason.
     */
    override fun equals(other: Any?): Boolean = other is MutableAttributes && super.equals(other)

    override fun hashCode(): Int = super.hashCode()

    override fun toString(): String = "ZoneManagement.MutableAttributes(${super.toString()})"

    companion object Adapter : StructAdapter<MutableAttributes> {
      /**
       * The result starts with nothing pending, since a new instance has _sensitivity null.
       */
      override fun read(reader: ClusterPayloadReader): MutableAttributes =
        MutableAttributes(Attributes.Adapter.read(reader))

      /** Writes only the attributes that were set. */
      override fun write(writer: ClusterPayloadWriter, value: MutableAttributes) {
        // Wraps the cluster id just as Attributes.write does. With nothing set, the payload holds
        // only that wrapper; after sensitivity = 4, it also holds tag 0x5 with value 4.
        writer.wrapPayload(id)
        // Reads the backing field, not the property, so a value taken over from the source is
        // never written back.
        value._sensitivity?.let { writer.ubyte.write(0x5u, it) }
      }
    }
  }

  /**
   * The create command uses request id 0x0 and response id 0x1, and its response returns the zone
   * id.
   */
  object CreateTwoDCartesianZoneCommand {
    /**
     * Request and Response each wrap and unwrap their own id, so each reader expects the id its
     * own writer used.
     */
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x0u)
    val responseId: ScopedCommandId = ScopedCommandId(id, 0x1u)

    class Request(
      val zone: TwoDCartesianZoneStruct = TwoDCartesianZoneStruct(),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        zone("zone", 0x0u, "TwoDCartesianZoneStruct", Type.Struct, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> zone
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && zone == other.zone

      override fun hashCode(): Int = listOf<Any?>(zone).hashCode()

      override fun toString(): String =
        "Request(zone=$zone)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.zone] as TwoDCartesianZoneStruct)
          }

        /**
         * Unwraps requestId first, then reads the zone at tag 0x0 with the zone adapter supplied
         * for that tag.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload(mapOf(0x0u to TwoDCartesianZoneStruct.Adapter))
          return Request(
            zone = clusterPayload.struct(TwoDCartesianZoneStruct.Adapter) { TwoDCartesianZoneStruct() }.get(0x0u, "Zone"),
          )
        }

        /**
         * Wraps with requestId so that read's unwrap finds the matching id.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.struct(TwoDCartesianZoneStruct.Adapter).write(0x0u, value.zone)
        }
      }
    }

    /**
     * Carries the zone id returned for a create request.
     */
    class Response(
      val zoneId: UShort = 0u,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        zoneId("zoneId", 0x0u, "UShort", Type.UShort, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> zoneId
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Response && zoneId == other.zoneId

      override fun hashCode(): Int = listOf<Any?>(zoneId).hashCode()

      override fun toString(): String =
        "Response(zoneId=$zoneId)"

      companion object Adapter : StructAdapter<Response> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Response(fields[CommandFields.zoneId] as UShort)
          }

        /**
         * Uses responseId rather than requestId, mirroring write below.
         */
        override fun read(reader: ClusterPayloadReader): Response {
          reader.unwrapPayload(responseId)
          val clusterPayload = reader.readPayload()
          return Response(
            zoneId = clusterPayload.ushort.get(0x0u, "ZoneId"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Response) {
          writer.wrapPayload(responseId)
          writer.ushort.write(0x0u, value.zoneId)
        }
      }
    }
  }

  /**
   * The update command uses id 0x2 and declares no response id. Its zone sits at tag 0x1, after
   * zoneId at 0x0, unlike the create request, where the zone is at 0x0.
   */
  object UpdateTwoDCartesianZoneCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x2u)

    class Request(
      val zoneId: UShort = 0u,
      val zone: TwoDCartesianZoneStruct = TwoDCartesianZoneStruct(),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        zoneId("zoneId", 0x0u, "UShort", Type.UShort, false, false),
        zone("zone", 0x1u, "TwoDCartesianZoneStruct", Type.Struct, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> zoneId
          0x1u -> zone
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && zoneId == other.zoneId && zone == other.zone

      override fun hashCode(): Int = listOf<Any?>(zoneId, zone).hashCode()

      override fun toString(): String =
        "Request(zoneId=$zoneId, zone=$zone)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.zoneId] as UShort, fields[CommandFields.zone] as TwoDCartesianZoneStruct)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          // The nested adapter is keyed by 0x1 because that is where this request keeps the zone.
          val clusterPayload = reader.readPayload(mapOf(0x1u to TwoDCartesianZoneStruct.Adapter))
          return Request(
            zoneId = clusterPayload.ushort.get(0x0u, "ZoneId"),
            zone = clusterPayload.struct(TwoDCartesianZoneStruct.Adapter) { TwoDCartesianZoneStruct() }.get(0x1u, "Zone"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.ushort.write(0x0u, value.zoneId)
          writer.struct(TwoDCartesianZoneStruct.Adapter).write(0x1u, value.zone)
        }
      }
    }
  }

  /**
   * The remove-zone command uses id 0x3 and carries only the zone id at tag 0x0.
   */
  object RemoveZoneCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x3u)

    class Request(
      val zoneId: UShort = 0u,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        zoneId("zoneId", 0x0u, "UShort", Type.UShort, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> zoneId
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && zoneId == other.zoneId

      override fun hashCode(): Int = listOf<Any?>(zoneId).hashCode()

      override fun toString(): String =
        "Request(zoneId=$zoneId)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.zoneId] as UShort)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            zoneId = clusterPayload.ushort.get(0x0u, "ZoneId"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.ushort.write(0x0u, value.zoneId)
        }
      }
    }
  }

  /**
   * The create-or-update trigger command uses id 0x4. Its single field is the trigger struct,
   * which carries the zone id itself.
   */
  object CreateOrUpdateTriggerCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x4u)

    class Request(
      val trigger: ZoneTriggerControlStruct = ZoneTriggerControlStruct(),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        trigger("trigger", 0x0u, "ZoneTriggerControlStruct", Type.Struct, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> trigger
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && trigger == other.trigger

      override fun hashCode(): Int = listOf<Any?>(trigger).hashCode()

      override fun toString(): String =
        "Request(trigger=$trigger)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.trigger] as ZoneTriggerControlStruct)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          // Supplies the trigger adapter for tag 0x0 so the six nested fields can be read.
          val clusterPayload = reader.readPayload(mapOf(0x0u to ZoneTriggerControlStruct.Adapter))
          return Request(
            trigger = clusterPayload.struct(ZoneTriggerControlStruct.Adapter) { ZoneTriggerControlStruct() }.get(0x0u, "Trigger"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.struct(ZoneTriggerControlStruct.Adapter).write(0x0u, value.trigger)
        }
      }
    }
  }

  /**
   * The remove-trigger command uses id 0x5 and identifies the trigger by zone id alone.
   */
  object RemoveTriggerCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x5u)

    class Request(
      val zoneId: UShort = 0u,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        zoneId("zoneId", 0x0u, "UShort", Type.UShort, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> zoneId
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && zoneId == other.zoneId

      override fun hashCode(): Int = listOf<Any?>(zoneId).hashCode()

      override fun toString(): String =
        "Request(zoneId=$zoneId)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.zoneId] as UShort)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            zoneId = clusterPayload.ushort.get(0x0u, "ZoneId"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.ushort.write(0x0u, value.zoneId)
        }
      }
    }
  }

  /**
   * Event payload with two nullable fields, read with getNullable, so a null value is accepted for
   * either field.
   */
  interface ZoneStopped : ClusterStruct {
    val zone: UShort?
    val reason: ZoneEventStoppedReasonEnum?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = ZoneManagement.ZoneStoppedEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> zone
        0x1u -> reason
        else -> null
      }
  }

  /**
   * Equality accepts any ZoneStopped implementation and compares both fields.
   */
  class ZoneStoppedImpl(
    override val zone: UShort? = null,
    override val reason: ZoneEventStoppedReasonEnum? = null,
  ) : ZoneStopped {
    override fun equals(other: Any?): Boolean =
      other is ZoneStopped && zone == other.zone && reason == other.reason

    override fun hashCode(): Int = listOf<Any?>(zone, reason).hashCode()

    override fun toString(): String = "ZoneStopped(zone=$zone, reason=$reason)"

    companion object Adapter : StructAdapter<ZoneStopped> {
      /**
       * The stopped event uses event id 0x1, while ZoneTriggered uses 0x0 under the same cluster.
       */
      val id: ScopedEventId = ScopedEventId(ZoneManagementTrait.id, 0x1u)

      /**
       * Unwraps the event id, then reads zone and reason; each may come back null.
       */
      override fun read(reader: ClusterPayloadReader): ZoneStopped {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return ZoneStoppedImpl(
          zone = clusterPayload.ushort.getNullable(0x0u, "Zone"),
          reason = clusterPayload.enum(ZoneEventStoppedReasonEnum.adapter).getNullable(0x1u, "Reason"),
        )
      }

      /**
       * Writes both fields every time, passing null values through to the writer as they are.
       */
      override fun write(writer: ClusterPayloadWriter, value: ZoneStopped) {
        writer.wrapPayload(id)
        writer.ushort.write(0x0u, value.zone)
        writer.enum(ZoneEventStoppedReasonEnum.adapter).write(0x1u, value.reason)
      }
    }
  }

  /**
   * Same shape as ZoneStopped, but the reason uses ZoneEventTriggeredReasonEnum.
   */
  interface ZoneTriggered : ClusterStruct {
    val zone: UShort?
    val reason: ZoneEventTriggeredReasonEnum?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = ZoneManagement.ZoneTriggeredEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> zone
        0x1u -> reason
        else -> null
      }
  }

  class ZoneTriggeredImpl(
    override val zone: UShort? = null,
    override val reason: ZoneEventTriggeredReasonEnum? = null,
  ) : ZoneTriggered {
    override fun equals(other: Any?): Boolean =
      other is ZoneTriggered && zone == other.zone && reason == other.reason

    override fun hashCode(): Int = listOf<Any?>(zone, reason).hashCode()

    override fun toString(): String = "ZoneTriggered(zone=$zone, reason=$reason)"

    companion object Adapter : StructAdapter<ZoneTriggered> {
      /**
       * The triggered event uses event id 0x0; read and write both use this id.
       */
      val id: ScopedEventId = ScopedEventId(ZoneManagementTrait.id, 0x0u)

      override fun read(reader: ClusterPayloadReader): ZoneTriggered {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return ZoneTriggeredImpl(
          zone = clusterPayload.ushort.getNullable(0x0u, "Zone"),
          reason = clusterPayload.enum(ZoneEventTriggeredReasonEnum.adapter).getNullable(0x1u, "Reason"),
        )
      }

      /**
       * Like ZoneStopped, writes both fields every time, including nulls.
       */
      override fun write(writer: ClusterPayloadWriter, value: ZoneTriggered) {
        writer.wrapPayload(id)
        writer.ushort.write(0x0u, value.zone)
        writer.enum(ZoneEventTriggeredReasonEnum.adapter).write(0x1u, value.reason)
      }
    }
  }
}
