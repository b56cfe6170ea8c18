/*
 * Holds the wire model of the SimplifiedThermostat trait: the cluster id, the SystemModeEnum and
 * Feature types with their adapters and descriptors, the attributes interface with its reading and
 * writing adapter, a default implementation, and the SetSystemMode command request. Reading
 * unwraps a payload tagged with the cluster id, pulls each attribute by tag and builds an
 * AttributesImpl. Writing wraps the payload with the same id and emits each attribute by tag. The
 * Request has its own adapter, scoped to the command id, which the trait implementation passes
 * when sending or batching the command.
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
 * Data model of the Google trait SimplifiedThermostat. It has no public specification:
 * the cluster id (0x6006FD00 + the trait's place in the trait registries) and the
 * attribute, command, field and event numbers, enum values and bits are numbered in this file, in the
 * order of their declarations.
 */
@OptIn(HomeExperimentalGenericApi::class)
object SimplifiedThermostatTrait {
  /**
   * The same number is repeated literally in SystemModeEnum and Feature to derive their traitId,
   * so changing it means changing all three places.
   */
  val id: ClusterId = ClusterId(0x6006fd6eu, "SimplifiedThermostat")

  enum class SystemModeEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x6006fd6eu).traitId,
    override val typeName: String = "SystemModeEnum",
  ) : ClusterEnum {
    // The sole entry, and the default systemMode of SetSystemModeCommand.Request.
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "SystemModeEnum"
        // Derived from entries, so it follows whatever entries the enum declares.
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * Built from values(), the same entries as entries.
       */
      val adapter: EnumAdapter<SystemModeEnum> = EnumAdapter(values())
    }
  }

  class Feature : ClusterBitmap(ClusterId(0x6006fd6eu).traitId, "Feature") {
    /**
     * No bits are defined, so the raw form is always zero and every Feature equals every other,
     * with hash 0.
     */
    override fun toRaw(): ULong = 0uL

    override fun equals(other: Any?): Boolean = other is Feature

    override fun hashCode(): Int = 0

    override fun toString(): String = "Feature()"

    companion object {
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          // Both directions ignore bits: writing yields an empty bitmap, and any FeatureMap read
          // from a payload becomes an empty Feature.
          override fun toRaw(value: Feature): Bitmap = MutableBitmap()

          override fun toRuntime(value: Bitmap): Feature = Feature()
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          // Empty, because the bitmap declares no named bits.
          override val values: Map<ULong, EnumEntry> = mapOf()
        }
    }
  }

  interface Attributes : ClusterStruct {
    val systemMode: SystemModeEnum?
    val supportedSystemModes: List<SystemModeEnum>?
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = SimplifiedThermostat.Attribute.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> systemMode
        0x1u -> supportedSystemModes
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        else -> null
      }

    companion object Adapter : StructAdapter<Attributes> {
      override fun read(reader: ClusterPayloadReader): Attributes {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        // The attribute list is rebuilt from the attributes present with a value.
        val attributeList = mutableListOf<UInt>()
        // getOptionalNullable separates an absent field from one present but null; both leave the
        // tag out of the list and yield null.
        val systemMode: SystemModeEnum? = clusterPayload.enum(SystemModeEnum.adapter).getOptionalNullable(0x0u, "SystemMode").let {
          if (it.isPresent && it.value != null) attributeList.add(0x0u)
          it.getOrNull()
        }
        val supportedSystemModes: List<SystemModeEnum>? = clusterPayload.enum(SystemModeEnum.adapter).getOptionalNullableList(0x1u, "SupportedSystemModes").let {
          if (it.isPresent && it.value != null) attributeList.add(0x1u)
          it.getOrNull()
        }
        // The mandatory entries are read with get or getList, and their tags are appended
        // unconditionally after the two optional ones. For a payload with only systemMode set, the
        // rebuilt list is [0x0, 0xfff8, 0xfff9, 0xfffb, 0xfffc, 0xfffd].
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // The attributeList field of the payload is not read; its tag is only appended, in order.
        attributeList.add(0xfffbu)
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        return AttributesImpl(systemMode, supportedSystemModes, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        // Must precede the fields, mirroring unwrapPayload(id) in read.
        writer.wrapPayload(id)
        // With strictOperationValidation off, both trait attributes are always written, null
        // included. With it on, each is written only if its tag is in value.attributeList.
        if (!writer.strictOperationValidation || value.attributeList.contains(0x0u)) {
          writer.enum(SystemModeEnum.adapter).write(0x0u, value.systemMode)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1u)) {
          writer.enum(SystemModeEnum.adapter).writeList(0x1u, value.supportedSystemModes)
        }
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        // Writes the attributeList as value holds it, whereas read rebuilds it, so a write
        // followed by a read can return a different list, e.g. without 0x0 when systemMode was
        // null.
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(Feature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * All parameters have defaults: null trait attributes, empty command lists, an empty Feature,
   * revision 0, and an attributeList that lists all seven tags.
   */
  open class AttributesImpl(
    override val systemMode: SystemModeEnum? = null,
    override val supportedSystemModes: List<SystemModeEnum>? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0x0u,0x1u,0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Builds an AttributesImpl from any Attributes implementation, taking each of the seven
     * properties as it is.
     */
    constructor(other: Attributes) : this(other.systemMode, other.supportedSystemModes, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    /**
     * Returns a new instance holding the same list references. Changing systemMode through copy
     * leaves attributeList unchanged, so under strict writing a tag missing from the list still
     * suppresses the value.
     */
    fun copy(
      systemMode: SystemModeEnum? = this.systemMode,
      supportedSystemModes: List<SystemModeEnum>? = this.supportedSystemModes,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(systemMode, supportedSystemModes, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // Accepts any Attributes implementation, comparing all seven properties.
      if (other !is Attributes) return false
      if (systemMode != other.systemMode) return false
      if (supportedSystemModes != other.supportedSystemModes) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    /**
     * Hashes the seven properties through a list, in the same order that equals compares them.
     */
    override fun hashCode(): Int = listOf<Any?>(systemMode, supportedSystemModes, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    override fun toString(): String =
      "SimplifiedThermostat(systemMode=$systemMode, supportedSystemModes=$supportedSystemModes, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  object SetSystemModeCommand {
    /**
     * Command 0x0u scoped to this cluster's id; the Request adapter's read and write unwrap and
     * wrap with it.
     */
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x0u)

    class Request(
      val systemMode: SystemModeEnum = SystemModeEnum.UnknownValue,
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
         * Declared non-nullable, unlike the systemMode attribute.
         */
        systemMode("systemMode", 0x0u, "SystemModeEnum", Type.Enum, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> systemMode
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && systemMode == other.systemMode

      override fun hashCode(): Int = listOf<Any?>(systemMode).hashCode()

      override fun toString(): String =
        "Request(systemMode=$systemMode)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.systemMode] as SystemModeEnum)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            systemMode = clusterPayload.enum(SystemModeEnum.adapter).get(0x0u, "systemMode"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          // Always written; a Request built with defaults sends UnknownValue.
          writer.enum(SystemModeEnum.adapter).write(0x0u, value.systemMode)
        }
      }
    }
  }
}
