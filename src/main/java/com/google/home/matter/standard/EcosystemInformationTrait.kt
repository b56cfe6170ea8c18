/*
 * Holds the data of the EcosystemInformation cluster and converts it to and from cluster payloads.
 * Each struct class keeps immutable fields, a StructFields enum, a tag-based getFieldValueById and
 * field-wise equality. Its companion Adapter reads and writes those fields by tag and, through its
 * StructDescriptor, builds an instance from a field map. Nested structs are decoded by passing
 * child adapters to readPayload: DeviceTypeStruct lists inside EcosystemDeviceStruct,
 * LocationDescriptorStruct inside EcosystemLocationStruct, and both directory structs inside
 * Attributes. Attributes.Adapter unwraps or wraps the payload with the cluster id and rebuilds
 * attributeList while reading, and it returns an AttributesImpl.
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

/** Data model of the Matter cluster EcosystemInformation (0x0750): ids and tags are those of the Matter specification. */
@OptIn(HomeExperimentalGenericApi::class)
object EcosystemInformationTrait {
  /**
   * Attributes.Adapter uses this id to unwrap and wrap payloads, and the EcosystemInformation
   * factory uses it as the cluster id.
   */
  val id: ClusterId = ClusterId(0x750u, "EcosystemInformation")

  /**
   * Feature has no flags: toRaw is always 0, every instance equals every other one and each hashes
   * to 0.
   */
  class Feature : ClusterBitmap(ClusterId(0x750u).traitId, "Feature") {
    override fun toRaw(): ULong = 0uL

    override fun equals(other: Any?): Boolean = other is Feature

    override fun hashCode(): Int = 0

    override fun toString(): String = "Feature()"

    companion object {
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          // Writing yields an empty bitmap and reading ignores the incoming bits, so a raw value
          // with any bits set reads back as Feature() and is written out with no bits.
          override fun toRaw(value: Feature): Bitmap = MutableBitmap()

          override fun toRuntime(value: Bitmap): Feature = Feature()
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          // The value map is empty because Feature names no bits.
          override val values: Map<ULong, EnumEntry> = mapOf()
        }
    }
  }

  /**
   * Both fields default to 0, so DeviceTypeStruct() equals DeviceTypeStruct(0u, 0u).
   */
  class DeviceTypeStruct(
    val deviceType: UInt = 0u,
    val revision: UShort = 0u,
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
       * These tags must match the ones used in getFieldValueById, read and write; a mismatch would
       * make descriptor lookups disagree with the encoded payload.
       */
      deviceType("deviceType", 0x0u, "UInt", Type.UInt, false, false),
      revision("revision", 0x1u, "UShort", Type.UShort, false, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> deviceType
        0x1u -> revision
        else -> null
      }

    /**
     * Compares field values, not identity; hashCode uses the same fields, so equal structs hash
     * alike.
     */
    override fun equals(other: Any?): Boolean =
      other is DeviceTypeStruct && deviceType == other.deviceType && revision == other.revision

    override fun hashCode(): Int = listOf<Any?>(deviceType, revision).hashCode()

    override fun toString(): String =
      "DeviceTypeStruct(deviceType=$deviceType, revision=$revision)"

    companion object Adapter : StructAdapter<DeviceTypeStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // A missing key gives null, and casting null to UInt or UShort throws, so toStruct needs
          // every field and does not fall back to the constructor defaults.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            DeviceTypeStruct(fields[StructFields.deviceType] as UInt, fields[StructFields.revision] as UShort)
        }

      /**
       * Each field is fetched by its tag; the second argument is the field's payload name.
       */
      override fun read(reader: ClusterPayloadReader): DeviceTypeStruct {
        val clusterPayload = reader.readPayload()
        return DeviceTypeStruct(
          deviceType = clusterPayload.uint.get(0x0u, "DeviceType"),
          revision = clusterPayload.ushort.get(0x1u, "Revision"),
        )
      }

      /**
       * Writes tags 0x0 and 0x1, the same tags read() fetches.
       */
      override fun write(writer: ClusterPayloadWriter, value: DeviceTypeStruct) {
        writer.uint.write(0x0u, value.deviceType)
        writer.ushort.write(0x1u, value.revision)
      }
    }
  }

  /**
   * deviceName is the only optional field; every other field is read and written unconditionally.
   */
  class EcosystemDeviceStruct(
    val deviceName: OptionalValue<String> = OptionalValue.absent(),
    val deviceNameLastEdit: ULong = 0uL,
    val bridgedEndpoint: UShort = 0u,
    val originalEndpoint: UShort = 0u,
    val deviceTypes: List<DeviceTypeStruct> = listOf(),
    val uniqueLocationIds: List<String> = listOf(),
    val uniqueLocationIdsLastEdit: ULong = 0uL,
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
      deviceName("deviceName", 0x0u, "String", Type.String, false, false),
      deviceNameLastEdit("deviceNameLastEdit", 0x1u, "ULong", Type.ULong, false, false),
      bridgedEndpoint("bridgedEndpoint", 0x2u, "UShort", Type.UShort, false, false),
      originalEndpoint("originalEndpoint", 0x3u, "UShort", Type.UShort, false, false),
      /**
       * The one list of nested structs in this class; read() registers DeviceTypeStruct.Adapter at
       * tag 0x4 for its elements.
       */
      deviceTypes("deviceTypes", 0x4u, "DeviceTypeStruct", Type.Struct, true, false),
      uniqueLocationIds("uniqueLocationIds", 0x5u, "String", Type.String, true, false),
      uniqueLocationIdsLastEdit("uniqueLocationIdsLastEdit", 0x6u, "ULong", Type.ULong, false, false),
      /**
       * fabricIndex uses tag 0xfe instead of the next free value 0x7, and getFieldValueById, read
       * and write all use 0xfe.
       */
      fabricIndex("fabricIndex", 0xfeu, "UByte", Type.UByte, false, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> deviceName
        0x1u -> deviceNameLastEdit
        0x2u -> bridgedEndpoint
        0x3u -> originalEndpoint
        0x4u -> deviceTypes
        0x5u -> uniqueLocationIds
        0x6u -> uniqueLocationIdsLastEdit
        0xfeu -> fabricIndex
        else -> null
      }

    override fun equals(other: Any?): Boolean =
      other is EcosystemDeviceStruct && deviceName == other.deviceName && deviceNameLastEdit == other.deviceNameLastEdit && bridgedEndpoint == other.bridgedEndpoint && originalEndpoint == other.originalEndpoint && deviceTypes == other.deviceTypes && uniqueLocationIds == other.uniqueLocationIds && uniqueLocationIdsLastEdit == other.uniqueLocationIdsLastEdit && fabricIndex == other.fabricIndex

    override fun hashCode(): Int = listOf<Any?>(deviceName, deviceNameLastEdit, bridgedEndpoint, originalEndpoint, deviceTypes, uniqueLocationIds, uniqueLocationIdsLastEdit, fabricIndex).hashCode()

    override fun toString(): String =
      "EcosystemDeviceStruct(deviceName=$deviceName, deviceNameLastEdit=$deviceNameLastEdit, bridgedEndpoint=$bridgedEndpoint, originalEndpoint=$originalEndpoint, deviceTypes=$deviceTypes, uniqueLocationIds=$uniqueLocationIds, uniqueLocationIdsLastEdit=$uniqueLocationIdsLastEdit, fabricIndex=$fabricIndex)"

    companion object Adapter : StructAdapter<EcosystemDeviceStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Casts to List<DeviceTypeStruct> and List<String> check only that the value is a List;
          // element types are erased and are checked only when an element is used.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            EcosystemDeviceStruct(fields[StructFields.deviceName] as OptionalValue<String>, fields[StructFields.deviceNameLastEdit] as ULong, fields[StructFields.bridgedEndpoint] as UShort, fields[StructFields.originalEndpoint] as UShort, fields[StructFields.deviceTypes] as List<DeviceTypeStruct>, fields[StructFields.uniqueLocationIds] as List<String>, fields[StructFields.uniqueLocationIdsLastEdit] as ULong, fields[StructFields.fabricIndex] as UByte)
        }

      override fun read(reader: ClusterPayloadReader): EcosystemDeviceStruct {
        // The tag-to-adapter map lets readPayload decode the struct elements stored under tag 0x4.
        val clusterPayload = reader.readPayload(mapOf(0x4u to DeviceTypeStruct.Adapter))
        // deviceName uses getOptional, so a payload without tag 0x0 gives an absent value; the
        // other fields use get or getList.
        return EcosystemDeviceStruct(
          deviceName = clusterPayload.string.getOptional(0x0u, "DeviceName"),
          deviceNameLastEdit = clusterPayload.ulong.get(0x1u, "DeviceNameLastEdit"),
          bridgedEndpoint = clusterPayload.ushort.get(0x2u, "BridgedEndpoint"),
          originalEndpoint = clusterPayload.ushort.get(0x3u, "OriginalEndpoint"),
          deviceTypes = clusterPayload.struct(DeviceTypeStruct.Adapter) { DeviceTypeStruct() }.getList(0x4u, "DeviceTypes"),
          uniqueLocationIds = clusterPayload.string.getList(0x5u, "UniqueLocationIds"),
          uniqueLocationIdsLastEdit = clusterPayload.ulong.get(0x6u, "UniqueLocationIdsLastEdit"),
          fabricIndex = clusterPayload.ubyte.get(0xfeu, "FabricIndex"),
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: EcosystemDeviceStruct) {
        // An absent deviceName writes nothing under tag 0x0, so reading the result gives an absent
        // value again and the round trip keeps the field absent.
        if (value.deviceName.isPresent) writer.string.write(0x0u, value.deviceName.getOrNull())
        writer.ulong.write(0x1u, value.deviceNameLastEdit)
        writer.ushort.write(0x2u, value.bridgedEndpoint)
        writer.ushort.write(0x3u, value.originalEndpoint)
        writer.struct(DeviceTypeStruct.Adapter).writeList(0x4u, value.deviceTypes)
        writer.string.writeList(0x5u, value.uniqueLocationIds)
        writer.ulong.write(0x6u, value.uniqueLocationIdsLastEdit)
        writer.ubyte.write(0xfeu, value.fabricIndex)
      }
    }
  }

  /**
   * Holds one nested LocationDescriptorStruct, not a list, plus its own edit value and
   * fabricIndex.
   */
  class EcosystemLocationStruct(
    val uniqueLocationId: String = "",
    val locationDescriptor: LocationDescriptorStruct = LocationDescriptorStruct(),
    val locationDescriptorLastEdit: ULong = 0uL,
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
      uniqueLocationId("uniqueLocationId", 0x0u, "String", Type.String, false, false),
      locationDescriptor("locationDescriptor", 0x1u, "LocationDescriptorStruct", Type.Struct, false, false),
      locationDescriptorLastEdit("locationDescriptorLastEdit", 0x2u, "ULong", Type.ULong, false, false),
      /**
       * fabricIndex uses tag 0xfe here as in EcosystemDeviceStruct.
       */
      fabricIndex("fabricIndex", 0xfeu, "UByte", Type.UByte, false, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> uniqueLocationId
        0x1u -> locationDescriptor
        0x2u -> locationDescriptorLastEdit
        0xfeu -> fabricIndex
        else -> null
      }

    override fun equals(other: Any?): Boolean =
      other is EcosystemLocationStruct && uniqueLocationId == other.uniqueLocationId && locationDescriptor == other.locationDescriptor && locationDescriptorLastEdit == other.locationDescriptorLastEdit && fabricIndex == other.fabricIndex

    override fun hashCode(): Int = listOf<Any?>(uniqueLocationId, locationDescriptor, locationDescriptorLastEdit, fabricIndex).hashCode()

    override fun toString(): String =
      "EcosystemLocationStruct(uniqueLocationId=$uniqueLocationId, locationDescriptor=$locationDescriptor, locationDescriptorLastEdit=$locationDescriptorLastEdit, fabricIndex=$fabricIndex)"

    companion object Adapter : StructAdapter<EcosystemLocationStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // As in the other structs, a missing non-null field makes the cast throw instead of
          // using the default.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            EcosystemLocationStruct(fields[StructFields.uniqueLocationId] as String, fields[StructFields.locationDescriptor] as LocationDescriptorStruct, fields[StructFields.locationDescriptorLastEdit] as ULong, fields[StructFields.fabricIndex] as UByte)
        }

      override fun read(reader: ClusterPayloadReader): EcosystemLocationStruct {
        // Registers LocationDescriptorStruct.Adapter at tag 0x1 so the single nested struct can be
        // decoded.
        val clusterPayload = reader.readPayload(mapOf(0x1u to LocationDescriptorStruct.Adapter))
        return EcosystemLocationStruct(
          uniqueLocationId = clusterPayload.string.get(0x0u, "UniqueLocationId"),
          locationDescriptor = clusterPayload.struct(LocationDescriptorStruct.Adapter) { LocationDescriptorStruct() }.get(0x1u, "LocationDescriptor"),
          locationDescriptorLastEdit = clusterPayload.ulong.get(0x2u, "LocationDescriptorLastEdit"),
          fabricIndex = clusterPayload.ubyte.get(0xfeu, "FabricIndex"),
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: EcosystemLocationStruct) {
        writer.string.write(0x0u, value.uniqueLocationId)
        // The nested descriptor is encoded through its own adapter, which writes tags 0x0 to 0x2
        // inside it.
        writer.struct(LocationDescriptorStruct.Adapter).write(0x1u, value.locationDescriptor)
        writer.ulong.write(0x2u, value.locationDescriptorLastEdit)
        writer.ubyte.write(0xfeu, value.fabricIndex)
      }
    }
  }

  /**
   * floorNumber and areaType are nullable and default to null; locationName defaults to an empty
   * string.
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
      /**
       * isNullable is true for floorNumber and areaType, matching their Short? and UByte? property
       * types.
       */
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

      override fun write(writer: ClusterPayloadWriter, value: LocationDescriptorStruct) {
        writer.string.write(0x0u, value.locationName)
        // Nullable values go straight to the writer, unlike EcosystemDeviceStruct.deviceName,
        // which is skipped when absent.
        writer.short.write(0x1u, value.floorNumber)
        writer.ubyte.write(0x2u, value.areaType)
      }
    }
  }

  /**
   * The attributes are exposed as a struct, and its descriptor is
   * EcosystemInformation.Attribute.structDescriptor.
   */
  interface Attributes : ClusterStruct {
    /**
     * Only the two directories are nullable; the five remaining attributes always hold a value
     * after read().
     */
    val deviceDirectory: List<EcosystemDeviceStruct>?
    val locationDirectory: List<EcosystemLocationStruct>?
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = EcosystemInformation.Attribute.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> deviceDirectory
        0x1u -> locationDirectory
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        else -> null
      }

    companion object Adapter : StructAdapter<Attributes> {
      override fun read(reader: ClusterPayloadReader): Attributes {
        // The cluster-id wrapper must be unwrapped before readPayload sees the fields; write()
        // mirrors this with wrapPayload(id) before any field is written.
        reader.unwrapPayload(id)
        // Maps tag 0x0 to the device struct adapter and tag 0x1 to the location struct adapter so
        // both directory lists can be decoded.
        val clusterPayload = reader.readPayload(mapOf(0x0u to EcosystemDeviceStruct.Adapter, 0x1u to EcosystemLocationStruct.Adapter))
        // The attribute list is rebuilt from the attributes present with a value.
        val attributeList = mutableListOf<UInt>()
        // A directory's tag is listed only if it is present and non-null. If tag 0x0 is absent, or
        // present with a null value, deviceDirectory becomes null and 0x0 is left out.
        val deviceDirectory: List<EcosystemDeviceStruct>? = clusterPayload.struct(EcosystemDeviceStruct.Adapter) { EcosystemDeviceStruct() }.getOptionalNullableList(0x0u, "DeviceDirectory").let {
          if (it.isPresent && it.value != null) attributeList.add(0x0u)
          it.getOrNull()
        }
        val locationDirectory: List<EcosystemLocationStruct>? = clusterPayload.struct(EcosystemLocationStruct.Adapter) { EcosystemLocationStruct() }.getOptionalNullableList(0x1u, "LocationDirectory").let {
          if (it.isPresent && it.value != null) attributeList.add(0x1u)
          it.getOrNull()
        }
        // The remaining attributes are read with get or getList and their tags are always
        // appended.
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // 0xfffb is appended without reading the payload, so any attributeList stored in the
        // payload is ignored in favour of the rebuilt one. With neither directory present the list
        // is [0xfff8, 0xfff9, 0xfffb, 0xfffc, 0xfffd].
        attributeList.add(0xfffbu)
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        // Arguments are positional and must follow AttributesImpl's constructor order.
        return AttributesImpl(deviceDirectory, locationDirectory, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(id)
        // Without strict validation both directories are always written, even when null; with it,
        // a directory is written only if its tag is in attributeList. For example, a value read
        // from a payload without deviceDirectory, written strictly, omits tag 0x0.
        if (!writer.strictOperationValidation || value.attributeList.contains(0x0u)) {
          writer.struct(EcosystemDeviceStruct.Adapter).writeList(0x0u, value.deviceDirectory)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1u)) {
          writer.struct(EcosystemLocationStruct.Adapter).writeList(0x1u, value.locationDirectory)
        }
        // The remaining attributes are written unconditionally.
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        // Writes attributeList as held, so a value produced by read() emits the rebuilt list.
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(Feature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * The default attributeList names all seven tags, so a strict write of a default instance still
   * writes tags 0x0 and 0x1 with their null lists.
   */
  open class AttributesImpl(
    override val deviceDirectory: List<EcosystemDeviceStruct>? = null,
    override val locationDirectory: List<EcosystemLocationStruct>? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0x0u,0x1u,0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Copies the properties of any Attributes implementation, for example the value returned by
     * Attributes.Adapter.read.
     */
    constructor(other: Attributes) : this(other.deviceDirectory, other.locationDirectory, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    /**
     * copy leaves attributeList as it was. A directory set through copy is therefore written under
     * strict validation only if its tag is already in the list.
     */
    fun copy(
      deviceDirectory: List<EcosystemDeviceStruct>? = this.deviceDirectory,
      locationDirectory: List<EcosystemLocationStruct>? = this.locationDirectory,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(deviceDirectory, locationDirectory, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    /**
     * Accepts any Attributes implementation, not only AttributesImpl, and compares all seven
     * properties.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Attributes) return false
      if (deviceDirectory != other.deviceDirectory) return false
      if (locationDirectory != other.locationDirectory) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    /**
     * Hashes the same seven properties in the same order equals checks them, so equal values hash
     * alike.
     */
    override fun hashCode(): Int = listOf<Any?>(deviceDirectory, locationDirectory, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    override fun toString(): String =
      "EcosystemInformation(deviceDirectory=$deviceDirectory, locationDirectory=$locationDirectory, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }
}
