/*
 * Holds the ServiceArea data model and moves it to and from cluster payloads. Each struct class
 * pairs its fields with a StructFields enum of tags, a getFieldValueById lookup and a companion
 * Adapter whose read and write work through ClusterPayloadReader and ClusterPayloadWriter tag by
 * tag. Nested structs are decoded by passing their adapters, keyed by tag, to readPayload. The
 * Attributes adapter turns a whole cluster payload into an AttributesImpl, rebuilding the
 * attribute list as it reads, and writes it back wrapped under the cluster id. The command objects
 * derive their request and response ids from that same id, and every command adapter wraps or
 * unwraps the payload with its id before it touches any field.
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

/** Data model of the Matter cluster ServiceArea (0x0150): ids and tags are those of the Matter specification. */
@OptIn(HomeExperimentalGenericApi::class)
object ServiceAreaTrait {
  /**
   * The enums and Feature below build the same 0x150 id again inline for their traitId defaults,
   * so a change to the number here must be repeated there.
   */
  val id: ClusterId = ClusterId(0x150u, "ServiceArea")

  /**
   * This is the status of a single area inside a ProgressStruct. Each entry's value is the number
   * carried on the wire.
   */
  enum class OperationalStatusEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x150u).traitId,
    override val typeName: String = "OperationalStatusEnum",
  ) : ClusterEnum {
    Pending(0x0UL),
    Operating(0x1UL),
    Skipped(0x2UL),
    Completed(0x3UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "OperationalStatusEnum"
        // This map is built from every entry, UnknownValue included, keyed by value.
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * values() passes every entry, so the adapter knows the same set as the descriptor.
       */
      val adapter: EnumAdapter<OperationalStatusEnum> = EnumAdapter(values())
    }
  }

  /**
   * This is the status carried by SelectAreasCommand.Response. InvalidInMode shares the value 0x2
   * with SkipAreaStatus.InvalidInMode, but the two are different types and are not
   * interchangeable.
   */
  enum class SelectAreasStatus(
    override val value: ULong,
    override val traitId: String = ClusterId(0x150u).traitId,
    override val typeName: String = "SelectAreasStatus",
  ) : ClusterEnum {
    Success(0x0UL),
    UnsupportedArea(0x1UL),
    InvalidInMode(0x2UL),
    InvalidSet(0x3UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "SelectAreasStatus"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      val adapter: EnumAdapter<SelectAreasStatus> = EnumAdapter(values())
    }
  }

  /**
   * This is the status carried by SkipAreaCommand.Response. Its entries after Success differ in
   * meaning from SelectAreasStatus even where the numbers match.
   */
  enum class SkipAreaStatus(
    override val value: ULong,
    override val traitId: String = ClusterId(0x150u).traitId,
    override val typeName: String = "SkipAreaStatus",
  ) : ClusterEnum {
    Success(0x0UL),
    InvalidAreaList(0x1UL),
    InvalidInMode(0x2UL),
    InvalidSkippedArea(0x3UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "SkipAreaStatus"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      val adapter: EnumAdapter<SkipAreaStatus> = EnumAdapter(values())
    }
  }

  /**
   * Each flag maps to one bit of the cluster feature map, and all three default to off.
   */
  data class Feature(
    val selectWhileRunning: Boolean = false,
    val progressReporting: Boolean = false,
    val maps: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x150u).traitId, "Feature") {
    /**
     * This goes through the adapter below. For example, Feature(selectWhileRunning = true, maps =
     * true) sets masks 0x1 and 0x4 and leaves 0x2 clear.
     */
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          // Each flag is written to its own mask, so the order of the set calls does not affect
          // the result.
          override fun toRaw(value: Feature): Bitmap =
            MutableBitmap().apply {
              set(0x1uL, value.selectWhileRunning)
              set(0x2uL, value.progressReporting)
              set(0x4uL, value.maps)
            }

          // Arguments are positional and must follow the constructor order. Only masks 0x1, 0x2
          // and 0x4 are read, so any other bit in the incoming bitmap is dropped.
          override fun toRuntime(value: Bitmap): Feature =
            Feature(value.get(0x1uL), value.get(0x2uL), value.get(0x4uL))
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          // The masks and names here must stay in step with the adapter above, since the two are
          // kept separately.
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x1uL to EnumEntry("SelectWhileRunning"), 0x2uL to EnumEntry("ProgressReporting"), 0x4uL to EnumEntry("Maps"))
        }
    }
  }

  /**
   * Both parts are optional and default to null, so AreaInfoStruct() is an empty area description.
   */
  class AreaInfoStruct(
    val locationInfo: LocationDescriptorStruct? = null,
    val landmarkInfo: LandmarkInfoStruct? = null,
  ) : ClusterStruct {
    /**
     * isNullable mirrors the Kotlin nullability of the matching constructor parameter, and tag is
     * the field's number on the wire.
     */
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      locationInfo("locationInfo", 0x0u, "LocationDescriptorStruct", Type.Struct, false, true),
      landmarkInfo("landmarkInfo", 0x1u, "LandmarkInfoStruct", Type.Struct, false, true);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> locationInfo
        0x1u -> landmarkInfo
        else -> null
      }

    /**
     * This compares field by field. hashCode below hashes the same fields in a list, so equal
     * instances hash alike.
     */
    override fun equals(other: Any?): Boolean =
      other is AreaInfoStruct && locationInfo == other.locationInfo && landmarkInfo == other.landmarkInfo

    override fun hashCode(): Int = listOf<Any?>(locationInfo, landmarkInfo).hashCode()

    override fun toString(): String =
      "AreaInfoStruct(locationInfo=$locationInfo, landmarkInfo=$landmarkInfo)"

    companion object Adapter : StructAdapter<AreaInfoStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // A missing key yields null, which both nullable casts accept, so an empty map builds an
          // empty AreaInfoStruct.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            AreaInfoStruct(fields[StructFields.locationInfo] as LocationDescriptorStruct?, fields[StructFields.landmarkInfo] as LandmarkInfoStruct?)
        }

      override fun read(reader: ClusterPayloadReader): AreaInfoStruct {
        // Both fields are nested structs, so their adapters are registered under their tags for
        // readPayload to decode them.
        val clusterPayload = reader.readPayload(mapOf(0x0u to LocationDescriptorStruct.Adapter, 0x1u to LandmarkInfoStruct.Adapter))
        return AreaInfoStruct(
          locationInfo = clusterPayload.struct(LocationDescriptorStruct.Adapter) { LocationDescriptorStruct() }.getNullable(0x0u, "LocationInfo"),
          landmarkInfo = clusterPayload.struct(LandmarkInfoStruct.Adapter) { LandmarkInfoStruct() }.getNullable(0x1u, "LandmarkInfo"),
        )
      }

      /**
       * Tags are written in ascending order, and null fields are handed to write unchanged.
       */
      override fun write(writer: ClusterPayloadWriter, value: AreaInfoStruct) {
        writer.struct(LocationDescriptorStruct.Adapter).write(0x0u, value.locationInfo)
        writer.struct(LandmarkInfoStruct.Adapter).write(0x1u, value.landmarkInfo)
      }
    }
  }

  /**
   * areaId and areaInfo are required and only mapId may be null. areaInfo defaults to an empty
   * AreaInfoStruct rather than null.
   */
  class AreaStruct(
    val areaId: UInt = 0u,
    val mapId: UInt? = null,
    val areaInfo: AreaInfoStruct = AreaInfoStruct(),
  ) : ClusterStruct {
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      areaId("areaId", 0x0u, "UInt", Type.UInt, false, false),
      mapId("mapId", 0x1u, "UInt", Type.UInt, false, true),
      areaInfo("areaInfo", 0x2u, "AreaInfoStruct", Type.Struct, false, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> areaId
        0x1u -> mapId
        0x2u -> areaInfo
        else -> null
      }

    override fun equals(other: Any?): Boolean =
      other is AreaStruct && areaId == other.areaId && mapId == other.mapId && areaInfo == other.areaInfo

    override fun hashCode(): Int = listOf<Any?>(areaId, mapId, areaInfo).hashCode()

    override fun toString(): String =
      "AreaStruct(areaId=$areaId, mapId=$mapId, areaInfo=$areaInfo)"

    companion object Adapter : StructAdapter<AreaStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            AreaStruct(fields[StructFields.areaId] as UInt, fields[StructFields.mapId] as UInt?, fields[StructFields.areaInfo] as AreaInfoStruct)
        }

      override fun read(reader: ClusterPayloadReader): AreaStruct {
        // Only tag 0x2 holds a nested struct, so only its adapter is registered. Tags 0x0 and 0x1
        // are plain unsigned ints.
        val clusterPayload = reader.readPayload(mapOf(0x2u to AreaInfoStruct.Adapter))
        return AreaStruct(
          areaId = clusterPayload.uint.get(0x0u, "AreaId"),
          mapId = clusterPayload.uint.getNullable(0x1u, "MapId"),
          areaInfo = clusterPayload.struct(AreaInfoStruct.Adapter) { AreaInfoStruct() }.get(0x2u, "AreaInfo"),
        )
      }

      /**
       * Fields go out in ascending tag order, matching the StructFields tags.
       */
      override fun write(writer: ClusterPayloadWriter, value: AreaStruct) {
        writer.uint.write(0x0u, value.areaId)
        writer.uint.write(0x1u, value.mapId)
        writer.struct(AreaInfoStruct.Adapter).write(0x2u, value.areaInfo)
      }
    }
  }

  /**
   * Both tags are single unsigned bytes. relativePositionTag may be null, but landmarkTag is
   * required and defaults to 0.
   */
  class LandmarkInfoStruct(
    val landmarkTag: UByte = 0u,
    val relativePositionTag: UByte? = null,
  ) : ClusterStruct {
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      landmarkTag("landmarkTag", 0x0u, "UByte", Type.UByte, false, false),
      relativePositionTag("relativePositionTag", 0x1u, "UByte", Type.UByte, false, true);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> landmarkTag
        0x1u -> relativePositionTag
        else -> null
      }

    override fun equals(other: Any?): Boolean =
      other is LandmarkInfoStruct && landmarkTag == other.landmarkTag && relativePositionTag == other.relativePositionTag

    override fun hashCode(): Int = listOf<Any?>(landmarkTag, relativePositionTag).hashCode()

    override fun toString(): String =
      "LandmarkInfoStruct(landmarkTag=$landmarkTag, relativePositionTag=$relativePositionTag)"

    companion object Adapter : StructAdapter<LandmarkInfoStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            LandmarkInfoStruct(fields[StructFields.landmarkTag] as UByte, fields[StructFields.relativePositionTag] as UByte?)
        }

      override fun read(reader: ClusterPayloadReader): LandmarkInfoStruct {
        // This struct has no nested structs, so readPayload gets no adapter map.
        val clusterPayload = reader.readPayload()
        return LandmarkInfoStruct(
          landmarkTag = clusterPayload.ubyte.get(0x0u, "LandmarkTag"),
          relativePositionTag = clusterPayload.ubyte.getNullable(0x1u, "RelativePositionTag"),
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: LandmarkInfoStruct) {
        writer.ubyte.write(0x0u, value.landmarkTag)
        writer.ubyte.write(0x1u, value.relativePositionTag)
      }
    }
  }

  /**
   * floorNumber is a signed Short, while areaType is an unsigned byte. locationName is required
   * and defaults to "".
   */
  class LocationDescriptorStruct(
    val locationName: String = "",
    val floorNumber: Short? = null,
    val areaType: UByte? = null,
  ) : ClusterStruct {
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      locationName("locationName", 0x0u, "String", Type.String, false, false),
      floorNumber("floorNumber", 0x1u, "Short", Type.Short, false, true),
      areaType("areaType", 0x2u, "UByte", Type.UByte, false, true);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> locationName
        0x1u -> floorNumber
        0x2u -> areaType
        else -> null
      }

    override fun equals(other: Any?): Boolean =
      other is LocationDescriptorStruct && locationName == other.locationName && floorNumber == other.floorNumber && areaType == other.areaType

    override fun hashCode(): Int = listOf<Any?>(locationName, floorNumber, areaType).hashCode()

    override fun toString(): String =
      "LocationDescriptorStruct(locationName=$locationName, floorNumber=$floorNumber, areaType=$areaType)"

    companion object Adapter : StructAdapter<LocationDescriptorStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            LocationDescriptorStruct(fields[StructFields.locationName] as String, fields[StructFields.floorNumber] as Short?, fields[StructFields.areaType] as UByte?)
        }

      override fun read(reader: ClusterPayloadReader): LocationDescriptorStruct {
        val clusterPayload = reader.readPayload()
        return LocationDescriptorStruct(
          locationName = clusterPayload.string.get(0x0u, "LocationName"),
          floorNumber = clusterPayload.short.getNullable(0x1u, "FloorNumber"),
          areaType = clusterPayload.ubyte.getNullable(0x2u, "AreaType"),
        )
      }

      /**
       * Nullable fields are passed to the writer as they are, null included.
       */
      override fun write(writer: ClusterPayloadWriter, value: LocationDescriptorStruct) {
        writer.string.write(0x0u, value.locationName)
        writer.short.write(0x1u, value.floorNumber)
        writer.ubyte.write(0x2u, value.areaType)
      }
    }
  }

  /**
   * Both fields are required, with defaults of 0u and "".
   */
  class MapStruct(
    val mapId: UInt = 0u,
    val name: String = "",
  ) : ClusterStruct {
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      mapId("mapId", 0x0u, "UInt", Type.UInt, false, false),
      /**
       * This entry is spelled Name while its fieldName is "name". toStruct below looks it up as
       * StructFields.Name, so a rename must touch both.
       */
      Name("name", 0x1u, "String", Type.String, false, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> mapId
        0x1u -> name
        else -> null
      }

    override fun equals(other: Any?): Boolean =
      other is MapStruct && mapId == other.mapId && name == other.name

    override fun hashCode(): Int = listOf<Any?>(mapId, name).hashCode()

    override fun toString(): String =
      "MapStruct(mapId=$mapId, name=$name)"

    companion object Adapter : StructAdapter<MapStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            MapStruct(fields[StructFields.mapId] as UInt, fields[StructFields.Name] as String)
        }

      override fun read(reader: ClusterPayloadReader): MapStruct {
        val clusterPayload = reader.readPayload()
        return MapStruct(
          mapId = clusterPayload.uint.get(0x0u, "MapId"),
          name = clusterPayload.string.get(0x1u, "Name"),
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: MapStruct) {
        writer.uint.write(0x0u, value.mapId)
        writer.string.write(0x1u, value.name)
      }
    }
  }

  /**
   * The two time fields have three states: OptionalValue.absent(), present with null, or present
   * with a number. All three survive a write and a read.
   */
  class ProgressStruct(
    val areaId: UInt = 0u,
    val status: OperationalStatusEnum = OperationalStatusEnum.Pending,
    val totalOperationalTime: OptionalValue<UInt?> = OptionalValue.absent(),
    val estimatedTime: OptionalValue<UInt?> = OptionalValue.absent(),
  ) : ClusterStruct {
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      areaId("areaId", 0x0u, "UInt", Type.UInt, false, false),
      status("status", 0x1u, "OperationalStatusEnum", Type.Enum, false, false),
      totalOperationalTime("totalOperationalTime", 0x2u, "UInt", Type.UInt, false, true),
      estimatedTime("estimatedTime", 0x3u, "UInt", Type.UInt, false, true);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> areaId
        0x1u -> status
        0x2u -> totalOperationalTime
        0x3u -> estimatedTime
        else -> null
      }

    override fun equals(other: Any?): Boolean =
      other is ProgressStruct && areaId == other.areaId && status == other.status && totalOperationalTime == other.totalOperationalTime && estimatedTime == other.estimatedTime

    override fun hashCode(): Int = listOf<Any?>(areaId, status, totalOperationalTime, estimatedTime).hashCode()

    override fun toString(): String =
      "ProgressStruct(areaId=$areaId, status=$status, totalOperationalTime=$totalOperationalTime, estimatedTime=$estimatedTime)"

    companion object Adapter : StructAdapter<ProgressStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            ProgressStruct(fields[StructFields.areaId] as UInt, fields[StructFields.status] as OperationalStatusEnum, fields[StructFields.totalOperationalTime] as OptionalValue<UInt?>, fields[StructFields.estimatedTime] as OptionalValue<UInt?>)
        }

      override fun read(reader: ClusterPayloadReader): ProgressStruct {
        val clusterPayload = reader.readPayload()
        return ProgressStruct(
          areaId = clusterPayload.uint.get(0x0u, "AreaId"),
          status = clusterPayload.enum(OperationalStatusEnum.adapter).get(0x1u, "Status"),
          totalOperationalTime = clusterPayload.uint.getOptionalNullable(0x2u, "TotalOperationalTime"),
          estimatedTime = clusterPayload.uint.getOptionalNullable(0x3u, "EstimatedTime"),
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: ProgressStruct) {
        writer.uint.write(0x0u, value.areaId)
        writer.enum(OperationalStatusEnum.adapter).write(0x1u, value.status)
        // An absent value writes nothing at its tag, so reading back gives absent again. For
        // example, estimatedTime = OptionalValue.absent() emits nothing at 0x3. A value present as
        // null passes null to write at that tag.
        if (value.totalOperationalTime.isPresent) writer.uint.write(0x2u, value.totalOperationalTime.getOrNull())
        if (value.estimatedTime.isPresent) writer.uint.write(0x3u, value.estimatedTime.getOrNull())
      }
    }
  }

  /**
   * The six cluster attributes are nullable and the five global ones are not, matching the
   * isNullable flags in ServiceArea.Attribute.
   */
  interface Attributes : ClusterStruct {
    val supportedAreas: List<AreaStruct>?
    val supportedMaps: List<MapStruct>?
    val selectedAreas: List<UInt>?
    val currentArea: UInt?
    val estimatedEndTime: UInt?
    val progress: List<ProgressStruct>?
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort

    /**
     * All implementations share the descriptor defined on ServiceArea.Attribute rather than one of
     * their own.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = ServiceArea.Attribute.structDescriptor

    /**
     * These tags must match ServiceArea.Attribute and the tags used in read and write below.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> supportedAreas
        0x1u -> supportedMaps
        0x2u -> selectedAreas
        0x3u -> currentArea
        0x4u -> estimatedEndTime
        0x5u -> progress
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        else -> null
      }

    companion object Adapter : StructAdapter<Attributes> {
      override fun read(reader: ClusterPayloadReader): Attributes {
        // The payload is unwrapped with the cluster id before any field is read, mirroring the
        // wrapPayload(id) that write performs first.
        reader.unwrapPayload(id)
        // Adapters are registered only for tags 0x0, 0x1 and 0x5, which hold lists of structs. Tag
        // 0x2 is a list of uints and needs none.
        val clusterPayload = reader.readPayload(mapOf(0x0u to AreaStruct.Adapter, 0x1u to MapStruct.Adapter, 0x5u to ProgressStruct.Adapter))
        // The attribute list is rebuilt from the attributes present with a value, or present as null where the attribute is nullable.
        val attributeList = mutableListOf<UInt>()
        // For the list attributes a tag is recorded only when the value is present and non-null. A
        // supportedAreas sent as null therefore reads as null and leaves 0x0 out of attributeList.
        val supportedAreas: List<AreaStruct>? = clusterPayload.struct(AreaStruct.Adapter) { AreaStruct() }.getOptionalNullableList(0x0u, "SupportedAreas").let {
          if (it.isPresent && it.value != null) attributeList.add(0x0u)
          it.getOrNull()
        }
        val supportedMaps: List<MapStruct>? = clusterPayload.struct(MapStruct.Adapter) { MapStruct() }.getOptionalNullableList(0x1u, "SupportedMaps").let {
          if (it.isPresent && it.value != null) attributeList.add(0x1u)
          it.getOrNull()
        }
        val selectedAreas: List<UInt>? = clusterPayload.uint.getOptionalNullableList(0x2u, "SelectedAreas").let {
          if (it.isPresent && it.value != null) attributeList.add(0x2u)
          it.getOrNull()
        }
        // For scalar attributes a tag is recorded whenever the value is present, even as null. A
        // currentArea present as null adds 0x3 and sets the field to null.
        val currentArea: UInt? = clusterPayload.uint.getOptionalNullable(0x3u, "CurrentArea").let {
          if (it.isPresent) attributeList.add(0x3u)
          it.getOrNull()
        }
        val estimatedEndTime: UInt? = clusterPayload.uint.getOptionalNullable(0x4u, "EstimatedEndTime").let {
          if (it.isPresent) attributeList.add(0x4u)
          it.getOrNull()
        }
        val progress: List<ProgressStruct>? = clusterPayload.struct(ProgressStruct.Adapter) { ProgressStruct() }.getOptionalNullableList(0x5u, "Progress").let {
          if (it.isPresent && it.value != null) attributeList.add(0x5u)
          it.getOrNull()
        }
        // These global attributes use get and getList rather than the optional forms, and their
        // tags are always added.
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // 0xfffb is added without reading its payload value. The list being built here takes the
        // place of whatever attribute list the payload held.
        attributeList.add(0xfffbu)
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        // Tags are appended in ascending order because the checks above run in that order. For
        // example, a payload with only supportedMaps among the cluster attributes gives [0x1,
        // 0xfff8, 0xfff9, 0xfffb, 0xfffc, 0xfffd].
        return AttributesImpl(supportedAreas, supportedMaps, selectedAreas, currentArea, estimatedEndTime, progress, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        // Wrapping must come before any field is written, to match read, which unwraps before
        // reading.
        writer.wrapPayload(id)
        // Without strict validation every cluster attribute is written. With it, only those whose
        // tag is in attributeList are written: an attributeList of [0x2, 0xfff8, 0xfff9, 0xfffb,
        // 0xfffc, 0xfffd] writes selectedAreas alone among tags 0x0 to 0x5.
        if (!writer.strictOperationValidation || value.attributeList.contains(0x0u)) {
          writer.struct(AreaStruct.Adapter).writeList(0x0u, value.supportedAreas)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1u)) {
          writer.struct(MapStruct.Adapter).writeList(0x1u, value.supportedMaps)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x2u)) {
          writer.uint.writeList(0x2u, value.selectedAreas)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x3u)) {
          writer.uint.write(0x3u, value.currentArea)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x4u)) {
          writer.uint.write(0x4u, value.estimatedEndTime)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x5u)) {
          writer.struct(ProgressStruct.Adapter).writeList(0x5u, value.progress)
        }
        // The five global attributes are written whatever the mode, including attributeList itself
        // at 0xfffb.
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(Feature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * By default every nullable attribute is null and the command lists are empty, yet attributeList
   * names all eleven tags. A default instance under strict validation therefore hands all six
   * cluster attributes, null ones included, to the writer.
   */
  open class AttributesImpl(
    override val supportedAreas: List<AreaStruct>? = null,
    override val supportedMaps: List<MapStruct>? = null,
    override val selectedAreas: List<UInt>? = null,
    override val currentArea: UInt? = null,
    override val estimatedEndTime: UInt? = null,
    override val progress: List<ProgressStruct>? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0x0u,0x1u,0x2u,0x3u,0x4u,0x5u,0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Fields are taken from any Attributes implementation in constructor order, so the argument
     * order must follow the primary constructor.
     */
    constructor(other: Attributes) : this(other.supportedAreas, other.supportedMaps, other.selectedAreas, other.currentArea, other.estimatedEndTime, other.progress, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    /**
     * Changing a field here does not touch attributeList. When an attribute is added or cleared,
     * pass a matching attributeList too, or strict writes will include or omit the wrong tags.
     */
    fun copy(
      supportedAreas: List<AreaStruct>? = this.supportedAreas,
      supportedMaps: List<MapStruct>? = this.supportedMaps,
      selectedAreas: List<UInt>? = this.selectedAreas,
      currentArea: UInt? = this.currentArea,
      estimatedEndTime: UInt? = this.estimatedEndTime,
      progress: List<ProgressStruct>? = this.progress,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(supportedAreas, supportedMaps, selectedAreas, currentArea, estimatedEndTime, progress, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    /**
     * This compares against any Attributes implementation, not only AttributesImpl, field by
     * field, and returns false at the first difference, attributeList included.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Attributes) return false
      if (supportedAreas != other.supportedAreas) return false
      if (supportedMaps != other.supportedMaps) return false
      if (selectedAreas != other.selectedAreas) return false
      if (currentArea != other.currentArea) return false
      if (estimatedEndTime != other.estimatedEndTime) return false
      if (progress != other.progress) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    /**
     * It hashes the same eleven fields that equals compares, so equal instances hash alike.
     */
    override fun hashCode(): Int = listOf<Any?>(supportedAreas, supportedMaps, selectedAreas, currentArea, estimatedEndTime, progress, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    /**
     * The text is prefixed "ServiceArea" rather than with the class name.
     */
    override fun toString(): String =
      "ServiceArea(supportedAreas=$supportedAreas, supportedMaps=$supportedMaps, selectedAreas=$selectedAreas, currentArea=$currentArea, estimatedEndTime=$estimatedEndTime, progress=$progress, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  /**
   * Request and response ids are 0x0 and 0x1, both scoped to the cluster id. The request tag
   * matches ServiceArea.Command.selectAreas.
   */
  object SelectAreasCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x0u)
    val responseId: ScopedCommandId = ScopedCommandId(id, 0x1u)

    /**
     * newAreas is a required list. It defaults to empty, and an empty list is written as an empty
     * list, not left out.
     */
    class Request(
      val newAreas: List<UInt> = listOf(),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        newAreas("newAreas", 0x0u, "UInt", Type.UInt, true, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> newAreas
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && newAreas == other.newAreas

      override fun hashCode(): Int = listOf<Any?>(newAreas).hashCode()

      override fun toString(): String =
        "Request(newAreas=$newAreas)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.newAreas] as List<UInt>)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          // Requests are unwrapped with requestId, and the Response adapter uses responseId, so
          // each side must use its own adapter.
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            newAreas = clusterPayload.uint.getList(0x0u, "NewAreas"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          // The request id is wrapped before the field is written, mirroring read.
          writer.wrapPayload(requestId)
          writer.uint.writeList(0x0u, value.newAreas)
        }
      }
    }

    /**
     * Both fields are required. status defaults to Success and statusText to "".
     */
    class Response(
      val status: SelectAreasStatus = SelectAreasStatus.Success,
      val statusText: String = "",
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        status("status", 0x0u, "SelectAreasStatus", Type.Enum, false, false),
        statusText("statusText", 0x1u, "String", Type.String, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> status
          0x1u -> statusText
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Response && status == other.status && statusText == other.statusText

      override fun hashCode(): Int = listOf<Any?>(status, statusText).hashCode()

      override fun toString(): String =
        "Response(status=$status, statusText=$statusText)"

      companion object Adapter : StructAdapter<Response> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Response(fields[CommandFields.status] as SelectAreasStatus, fields[CommandFields.statusText] as String)
          }

        override fun read(reader: ClusterPayloadReader): Response {
          // The payload is unwrapped with responseId, the 0x1 id, before status and statusText are
          // read.
          reader.unwrapPayload(responseId)
          val clusterPayload = reader.readPayload()
          return Response(
            status = clusterPayload.enum(SelectAreasStatus.adapter).get(0x0u, "Status"),
            statusText = clusterPayload.string.get(0x1u, "StatusText"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Response) {
          // The response id wraps the payload before status and statusText are written.
          writer.wrapPayload(responseId)
          writer.enum(SelectAreasStatus.adapter).write(0x0u, value.status)
          writer.string.write(0x1u, value.statusText)
        }
      }
    }
  }

  /**
   * Request and response ids are 0x2 and 0x3, scoped to the cluster id. The request tag matches
   * ServiceArea.Command.skipArea.
   */
  object SkipAreaCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x2u)
    val responseId: ScopedCommandId = ScopedCommandId(id, 0x3u)

    /**
     * skippedArea is a single required area id, with a default of 0u.
     */
    class Request(
      val skippedArea: UInt = 0u,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        skippedArea("skippedArea", 0x0u, "UInt", Type.UInt, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> skippedArea
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && skippedArea == other.skippedArea

      override fun hashCode(): Int = listOf<Any?>(skippedArea).hashCode()

      override fun toString(): String =
        "Request(skippedArea=$skippedArea)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.skippedArea] as UInt)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          // The payload is unwrapped with requestId, 0x2, before the required skippedArea is read
          // with get.
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            skippedArea = clusterPayload.uint.get(0x0u, "SkippedArea"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          // Wrapping comes first, as in the other command adapters.
          writer.wrapPayload(requestId)
          writer.uint.write(0x0u, value.skippedArea)
        }
      }
    }

    /**
     * This has the same layout as SelectAreasCommand.Response, but status is a SkipAreaStatus and
     * uses its adapter.
     */
    class Response(
      val status: SkipAreaStatus = SkipAreaStatus.Success,
      val statusText: String = "",
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        status("status", 0x0u, "SkipAreaStatus", Type.Enum, false, false),
        statusText("statusText", 0x1u, "String", Type.String, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> status
          0x1u -> statusText
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Response && status == other.status && statusText == other.statusText

      override fun hashCode(): Int = listOf<Any?>(status, statusText).hashCode()

      override fun toString(): String =
        "Response(status=$status, statusText=$statusText)"

      companion object Adapter : StructAdapter<Response> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Response(fields[CommandFields.status] as SkipAreaStatus, fields[CommandFields.statusText] as String)
          }

        override fun read(reader: ClusterPayloadReader): Response {
          // The response id 0x3 is unwrapped before the fields are read.
          reader.unwrapPayload(responseId)
          val clusterPayload = reader.readPayload()
          return Response(
            status = clusterPayload.enum(SkipAreaStatus.adapter).get(0x0u, "Status"),
            statusText = clusterPayload.string.get(0x1u, "StatusText"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Response) {
          // The payload is wrapped with responseId and then the fields are written in tag order.
          writer.wrapPayload(responseId)
          writer.enum(SkipAreaStatus.adapter).write(0x0u, value.status)
          writer.string.write(0x1u, value.statusText)
        }
      }
    }
  }
}
