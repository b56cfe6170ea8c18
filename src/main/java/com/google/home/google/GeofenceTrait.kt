/*
 * Holds the wire model of Geofence: the cluster id, the LocationState enum, the Feature bitmap,
 * field-less structs, the Attributes interface with its Adapter, and AttributesImpl. Adapter.read
 * unwraps the cluster payload, reads each attribute by tag in ascending order and rebuilds
 * attributeList from what it found. Adapter.write wraps the payload and writes each attribute back
 * under the same tags, skipping unlisted ones under strict validation. AttributesImpl is the value
 * both sides exchange, and its attributeList is what GeofenceImpl.supports consults.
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
 * Data model of the Google trait Geofence (0x6006fe37). The trait has no public specification: the cluster
 * id, attribute, command and event ids, field tags and enum values are numbered in this file, in the
 * order of their declarations.
 * Structs with no known fields are written without fields, and enums with no known
 * entries hold only UnknownValue.
 */
@OptIn(HomeExperimentalGenericApi::class)
object GeofenceTrait {
  /**
   * LocationState and Feature build their traitId from a repeated copy of this literal rather than
   * from this value, so the copies must change together.
   */
  val id: ClusterId = ClusterId(0x6006fe37u, "Geofence")

  /**
   * Only UnknownValue is declared, so a non-null locationState can only be that entry, whatever
   * raw value arrived.
   */
  enum class LocationState(
    override val value: ULong,
    override val traitId: String = ClusterId(0x6006fe37u).traitId,
    override val typeName: String = "LocationState",
  ) : ClusterEnum {
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "LocationState"
        // Built from entries, so it holds the single UnknownValue key.
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * The adapter that the factory registers under "LocationState" and that Adapter uses for tag
       * 0x8u.
       */
      val adapter: EnumAdapter<LocationState> = EnumAdapter(values())
    }
  }

  /**
   * A bitmap with no known bits: every instance has raw value 0, all instances are equal and hash
   * to 0, so featureMap carries no information.
   */
  class Feature : ClusterBitmap(ClusterId(0x6006fe37u).traitId, "Feature") {
    override fun toRaw(): ULong = 0uL

    override fun equals(other: Any?): Boolean = other is Feature

    override fun hashCode(): Int = 0

    override fun toString(): String = "Feature()"

    companion object {
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          // Writes an empty bitmap whatever the value, so featureMap always goes out with no bits
          // set.
          override fun toRaw(value: Feature): Bitmap = MutableBitmap()

          // Ignores the incoming bits: a raw featureMap of 0b101 reads as Feature() and writes
          // back as 0.
          override fun toRuntime(value: Bitmap): Feature = Feature()
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          // Empty, since Feature names no bits.
          override val values: Map<ULong, EnumEntry> = mapOf()
        }
    }
  }

  /**
   * ClientEnvironment has no known fields: any instance equals any other, and reading it keeps
   * nothing of its payload.
   */
  class ClientEnvironment(
  ) : ClusterStruct {
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      ;
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }

    override fun equals(other: Any?): Boolean =
      other is ClientEnvironment

    /**
     * The hash of an empty list is 1, so every instance hashes alike, as equals requires.
     */
    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "ClientEnvironment()"

    /**
     * Registered for tag 0x7u in Attributes.Adapter.read and used for the same tag in write.
     */
    companion object Adapter : StructAdapter<ClientEnvironment> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Ignores the given field map and returns a fresh empty struct.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            ClientEnvironment()
        }

      override fun read(reader: ClusterPayloadReader): ClientEnvironment {
        // Reads the nested payload and drops it; the result is always an empty instance.
        val clusterPayload = reader.readPayload()
        return ClientEnvironment(
        )
      }

      /**
       * Writes nothing, so a ClientEnvironment goes out with no fields.
       */
      override fun write(writer: ClusterPayloadWriter, value: ClientEnvironment) {
      }
    }
  }

  /**
   * Attributes is both the value type and a ClusterStruct: generic code reads it by tag through
   * getFieldValueById, and typed code reads it through the properties.
   */
  interface Attributes : ClusterStruct {
    /**
     * The twelve trait attributes are nullable: null means the attribute was absent or was present
     * without a value, and once read the two cases are not told apart.
     */
    val currentGeofenceRadius: Double?
    val agentId: String?
    val structureId: String?
    val durationSinceRebootSeconds: Long?
    val addressId: String?
    val supportedGeofenceRadii: List<Double>?
    val agentDeviceId: String?
    val clientEnvironment: ClientEnvironment?
    val locationState: LocationState?
    val observedTimestampSeconds: Long?
    val localizedEventTime: String?
    val accuracyInMeters: Double?
    val generatedCommandList: List<UInt>
    /**
     * The global attributes are never null; attributeList says which trait attributes this
     * instance has.
     */
    val acceptedCommandList: List<UInt>
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = Geofence.Attribute.structDescriptor

    /**
     * Maps each tag to its property. An unknown tag and an absent attribute both give null, so use
     * attributeList to tell them apart. Example: 0x8u gives locationState, and 0xfffau gives null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> currentGeofenceRadius
        0x1u -> agentId
        0x2u -> structureId
        0x3u -> durationSinceRebootSeconds
        0x4u -> addressId
        0x5u -> supportedGeofenceRadii
        0x6u -> agentDeviceId
        0x7u -> clientEnvironment
        0x8u -> locationState
        0x9u -> observedTimestampSeconds
        0xau -> localizedEventTime
        0xbu -> accuracyInMeters
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        else -> null
      }

    /**
     * Converts between Attributes and the cluster payload; read and write use the same tags in the
     * same order.
     */
    companion object Adapter : StructAdapter<Attributes> {
      override fun read(reader: ClusterPayloadReader): Attributes {
        // Must precede readPayload; write's wrapPayload(id) is its counterpart at the same point.
        reader.unwrapPayload(id)
        // The map tells the reader to decode tag 0x7u with ClientEnvironment.Adapter; the other
        // tags are typed by the accessors below.
        val clusterPayload = reader.readPayload(mapOf(0x7u to ClientEnvironment.Adapter))
        // The attribute list is rebuilt from the attributes present with a value.
        val attributeList = mutableListOf<UInt>()
        // Each trait attribute follows this pattern: its tag is added only if it is present and
        // non-null, and the property gets the value or null. Example: tag 0x0u = 2.5 adds 0x0u and
        // sets 2.5, while tag 0x1u sent as null or left out adds nothing and sets null.
        val currentGeofenceRadius: Double? = clusterPayload.double.getOptionalNullable(0x0u, "CurrentGeofenceRadius").let {
          if (it.isPresent && it.value != null) attributeList.add(0x0u)
          it.getOrNull()
        }
        val agentId: String? = clusterPayload.string.getOptionalNullable(0x1u, "AgentId").let {
          if (it.isPresent && it.value != null) attributeList.add(0x1u)
          it.getOrNull()
        }
        val structureId: String? = clusterPayload.string.getOptionalNullable(0x2u, "StructureId").let {
          if (it.isPresent && it.value != null) attributeList.add(0x2u)
          it.getOrNull()
        }
        val durationSinceRebootSeconds: Long? = clusterPayload.long.getOptionalNullable(0x3u, "DurationSinceRebootSeconds").let {
          if (it.isPresent && it.value != null) attributeList.add(0x3u)
          it.getOrNull()
        }
        val addressId: String? = clusterPayload.string.getOptionalNullable(0x4u, "AddressId").let {
          if (it.isPresent && it.value != null) attributeList.add(0x4u)
          it.getOrNull()
        }
        // A list attribute uses the same rule: a present empty list is non-null, so it still adds
        // 0x5u.
        val supportedGeofenceRadii: List<Double>? = clusterPayload.double.getOptionalNullableList(0x5u, "SupportedGeofenceRadii").let {
          if (it.isPresent && it.value != null) attributeList.add(0x5u)
          it.getOrNull()
        }
        val agentDeviceId: String? = clusterPayload.string.getOptionalNullable(0x6u, "AgentDeviceId").let {
          if (it.isPresent && it.value != null) attributeList.add(0x6u)
          it.getOrNull()
        }
        // Builds ClientEnvironment through its adapter. Since the struct has no fields, a present
        // value is always an empty instance, yet it still adds 0x7u.
        val clientEnvironment: ClientEnvironment? = clusterPayload.struct(ClientEnvironment.Adapter) { ClientEnvironment() }.getOptionalNullable(0x7u, "ClientEnvironment").let {
          if (it.isPresent && it.value != null) attributeList.add(0x7u)
          it.getOrNull()
        }
        // Decoded through LocationState.adapter, the same adapter the factory registers.
        val locationState: LocationState? = clusterPayload.enum(LocationState.adapter).getOptionalNullable(0x8u, "LocationState").let {
          if (it.isPresent && it.value != null) attributeList.add(0x8u)
          it.getOrNull()
        }
        val observedTimestampSeconds: Long? = clusterPayload.long.getOptionalNullable(0x9u, "ObservedTimestampSeconds").let {
          if (it.isPresent && it.value != null) attributeList.add(0x9u)
          it.getOrNull()
        }
        val localizedEventTime: String? = clusterPayload.string.getOptionalNullable(0xau, "LocalizedEventTime").let {
          if (it.isPresent && it.value != null) attributeList.add(0xau)
          it.getOrNull()
        }
        val accuracyInMeters: Double? = clusterPayload.double.getOptionalNullable(0xbu, "AccuracyInMeters").let {
          if (it.isPresent && it.value != null) attributeList.add(0xbu)
          it.getOrNull()
        }
        // The global attributes are read with get and getList, with no presence check, and their
        // tags are appended unconditionally.
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // attributeList itself is never read from the payload: its tag is added, and the list
        // built here replaces whatever was sent. The result is in ascending tag order; with only
        // 0x0u present it ends as [0x0, 0xfff8, 0xfff9, 0xfffb, 0xfffc, 0xfffd].
        attributeList.add(0xfffbu)
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        // Arguments go in constructor order, which is tag order; a new attribute needs its slot in
        // the same position here, in AttributesImpl and in copy.
        return AttributesImpl(currentGeofenceRadius, agentId, structureId, durationSinceRebootSeconds, addressId, supportedGeofenceRadii, agentDeviceId, clientEnvironment, locationState, observedTimestampSeconds, localizedEventTime, accuracyInMeters, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      /**
       * Writes in the same tag order that read expects.
       */
      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        // Wrapping by cluster id must come first, mirroring read's unwrapPayload.
        writer.wrapPayload(id)
        // Under strict validation a trait attribute is written only if its tag is in
        // attributeList; otherwise every attribute is written, nulls included. A null written this
        // way reads back as present without a value, so its tag is dropped from the rebuilt list.
        if (!writer.strictOperationValidation || value.attributeList.contains(0x0u)) {
          writer.double.write(0x0u, value.currentGeofenceRadius)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1u)) {
          writer.string.write(0x1u, value.agentId)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x2u)) {
          writer.string.write(0x2u, value.structureId)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x3u)) {
          writer.long.write(0x3u, value.durationSinceRebootSeconds)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x4u)) {
          writer.string.write(0x4u, value.addressId)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x5u)) {
          writer.double.writeList(0x5u, value.supportedGeofenceRadii)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x6u)) {
          writer.string.write(0x6u, value.agentDeviceId)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x7u)) {
          // Uses the same ClientEnvironment.Adapter as read, which writes no fields.
          writer.struct(ClientEnvironment.Adapter).write(0x7u, value.clientEnvironment)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x8u)) {
          writer.enum(LocationState.adapter).write(0x8u, value.locationState)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x9u)) {
          writer.long.write(0x9u, value.observedTimestampSeconds)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0xau)) {
          writer.string.write(0xau, value.localizedEventTime)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0xbu)) {
          writer.double.write(0xbu, value.accuracyInMeters)
        }
        // Global attributes are written every time, whatever attributeList holds and whatever the
        // strict setting is.
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        // Written as given; on read it is rebuilt rather than taken from the payload.
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(Feature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * The defaults describe an instance with no trait values that still claims every tag:
   * attributeList lists all 17, so supports is true for each, and strict write sends each trait
   * attribute as null. Pass attributeList explicitly when building partial values.
   */
  open class AttributesImpl(
    override val currentGeofenceRadius: Double? = null,
    override val agentId: String? = null,
    override val structureId: String? = null,
    override val durationSinceRebootSeconds: Long? = null,
    override val addressId: String? = null,
    override val supportedGeofenceRadii: List<Double>? = null,
    override val agentDeviceId: String? = null,
    override val clientEnvironment: ClientEnvironment? = null,
    override val locationState: LocationState? = null,
    override val observedTimestampSeconds: Long? = null,
    override val localizedEventTime: String? = null,
    override val accuracyInMeters: Double? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0x0u,0x1u,0x2u,0x3u,0x4u,0x5u,0x6u,0x7u,0x8u,0x9u,0xau,0xbu,0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Copies each property of any Attributes implementation into an AttributesImpl, attributeList
     * included.
     */
    constructor(other: Attributes) : this(other.currentGeofenceRadius, other.agentId, other.structureId, other.durationSinceRebootSeconds, other.addressId, other.supportedGeofenceRadii, other.agentDeviceId, other.clientEnvironment, other.locationState, other.observedTimestampSeconds, other.localizedEventTime, other.accuracyInMeters, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    /**
     * copy never adjusts attributeList: copy(agentId = "a") on a value read without 0x1u keeps the
     * list without it, so strict write still skips agentId unless attributeList is passed too.
     */
    fun copy(
      currentGeofenceRadius: Double? = this.currentGeofenceRadius,
      agentId: String? = this.agentId,
      structureId: String? = this.structureId,
      durationSinceRebootSeconds: Long? = this.durationSinceRebootSeconds,
      addressId: String? = this.addressId,
      supportedGeofenceRadii: List<Double>? = this.supportedGeofenceRadii,
      agentDeviceId: String? = this.agentDeviceId,
      clientEnvironment: ClientEnvironment? = this.clientEnvironment,
      locationState: LocationState? = this.locationState,
      observedTimestampSeconds: Long? = this.observedTimestampSeconds,
      localizedEventTime: String? = this.localizedEventTime,
      accuracyInMeters: Double? = this.accuracyInMeters,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(currentGeofenceRadius, agentId, structureId, durationSinceRebootSeconds, addressId, supportedGeofenceRadii, agentDeviceId, clientEnvironment, locationState, observedTimestampSeconds, localizedEventTime, accuracyInMeters, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    /**
     * Accepts any Attributes implementation, not only AttributesImpl, and compares all 17
     * properties, attributeList included.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Attributes) return false
      if (currentGeofenceRadius != other.currentGeofenceRadius) return false
      if (agentId != other.agentId) return false
      if (structureId != other.structureId) return false
      if (durationSinceRebootSeconds != other.durationSinceRebootSeconds) return false
      if (addressId != other.addressId) return false
      if (supportedGeofenceRadii != other.supportedGeofenceRadii) return false
      if (agentDeviceId != other.agentDeviceId) return false
      if (clientEnvironment != other.clientEnvironment) return false
      if (locationState != other.locationState) return false
      if (observedTimestampSeconds != other.observedTimestampSeconds) return false
      if (localizedEventTime != other.localizedEventTime) return false
      if (accuracyInMeters != other.accuracyInMeters) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    /**
     * Hashes the same 17 properties that equals compares, in declaration order.
     */
    override fun hashCode(): Int = listOf<Any?>(currentGeofenceRadius, agentId, structureId, durationSinceRebootSeconds, addressId, supportedGeofenceRadii, agentDeviceId, clientEnvironment, locationState, observedTimestampSeconds, localizedEventTime, accuracyInMeters, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    /**
     * Prefixed with Geofence, which is also what GeofenceImpl.toString shows.
     */
    override fun toString(): String =
      "Geofence(currentGeofenceRadius=$currentGeofenceRadius, agentId=$agentId, structureId=$structureId, durationSinceRebootSeconds=$durationSinceRebootSeconds, addressId=$addressId, supportedGeofenceRadii=$supportedGeofenceRadii, agentDeviceId=$agentDeviceId, clientEnvironment=$clientEnvironment, locationState=$locationState, observedTimestampSeconds=$observedTimestampSeconds, localizedEventTime=$localizedEventTime, accuracyInMeters=$accuracyInMeters, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  // The tree names no fields of this struct: it reads and writes empty.
  class AndroidInfo(
  ) : ClusterStruct {
    /**
     * No entries, so the descriptor's field map is empty.
     */
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      ;
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }

    /**
     * Any two instances are equal and share the hash of the empty list.
     */
    override fun equals(other: Any?): Boolean =
      other is AndroidInfo

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "AndroidInfo()"

    companion object Adapter : StructAdapter<AndroidInfo> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Ignores the field map and always returns a new empty instance.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            AndroidInfo()
        }

      override fun read(reader: ClusterPayloadReader): AndroidInfo {
        // The payload is read and dropped; nothing of it survives in the result.
        val clusterPayload = reader.readPayload()
        return AndroidInfo(
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: AndroidInfo) {
      }
    }
  }

  // The tree names no fields of this struct: it reads and writes empty.
  class IosInfo(
  ) : ClusterStruct {
    /**
     * Like AndroidInfo, this has no entries, so no tag has a field and getFieldValueById always
     * gives null.
     */
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      ;
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }

    /**
     * Any two instances are equal, and hashCode gives every one the empty list's hash.
     */
    override fun equals(other: Any?): Boolean =
      other is IosInfo

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "IosInfo()"

    companion object Adapter : StructAdapter<IosInfo> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            IosInfo()
        }

      /**
       * Reads the nested payload only to return a new empty instance.
       */
      override fun read(reader: ClusterPayloadReader): IosInfo {
        val clusterPayload = reader.readPayload()
        return IosInfo(
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: IosInfo) {
      }
    }
  }
}
