/*
 * Defines the data model of the Thread network directory cluster and how each part is encoded into
 * and decoded from cluster payloads. The attribute and command adapters first unwrap the payload
 * by the cluster id or by a scoped command id, then read fields by tag. Their writes wrap with the
 * same id before writing any field, so wrap and unwrap must come before field access.
 * Attributes.Adapter.read rebuilds attributeList from what the payload holds, and
 * Attributes.Adapter.write consults that list under strict validation to decide which nullable
 * attributes go out. MutableAttributes layers one settable attribute over a decoded snapshot and
 * writes only that attribute.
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

/** Data model of the Matter cluster ThreadNetworkDirectory (0x0453): ids and tags are those of the Matter specification. */
@OptIn(HomeExperimentalGenericApi::class)
object ThreadNetworkDirectoryTrait {
  /**
   * The cluster id 0x453 is what the attribute adapters wrap and unwrap with, and it scopes every
   * command id below.
   */
  val id: ClusterId = ClusterId(0x453u, "ThreadNetworkDirectory")

  /**
   * Feature declares no bits: toRaw is always zero, every instance equals every other, and all
   * instances hash to 0.
   */
  class Feature : ClusterBitmap(ClusterId(0x453u).traitId, "Feature") {
    override fun toRaw(): ULong = 0uL

    override fun equals(other: Any?): Boolean = other is Feature

    override fun hashCode(): Int = 0

    override fun toString(): String = "Feature()"

    companion object {
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          // Writing always produces an empty bitmap, and reading ignores the incoming bits, so any
          // bits a device reports are dropped on decode.
          override fun toRaw(value: Feature): Bitmap = MutableBitmap()

          override fun toRuntime(value: Bitmap): Feature = Feature()
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          // With no entries, no raw bit value maps to a named flag.
          override val values: Map<ULong, EnumEntry> = mapOf()
        }
    }
  }

  /**
   * Defaults give an empty byte array, an empty name and zeros. Attributes.Adapter.read uses the
   * no-argument form as the element factory for the threadNetworks list.
   */
  class ThreadNetworkStruct(
    val extendedPanId: ByteArray = ByteArray(0),
    val networkName: String = "",
    val channel: UShort = 0u,
    val activeTimestamp: ULong = 0uL,
  ) : ClusterStruct {
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      extendedPanId("extendedPanId", 0x0u, "ByteArray", Type.ByteArray, false, false),
      networkName("networkName", 0x1u, "String", Type.String, false, false),
      channel("channel", 0x2u, "UShort", Type.UShort, false, false),
      activeTimestamp("activeTimestamp", 0x3u, "ULong", Type.ULong, false, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * Tags 0x0 to 0x3 match StructFields and the tags used by read and write; any other tag yields
     * null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> extendedPanId
        0x1u -> networkName
        0x2u -> channel
        0x3u -> activeTimestamp
        else -> null
      }

    /**
     * Arrays are compared by content, not by identity. Two structs holding separate arrays with
     * the same bytes, and the same name, channel and timestamp, are therefore equal.
     */
    override fun equals(other: Any?): Boolean =
      other is ThreadNetworkStruct && extendedPanId.contentEquals(other.extendedPanId) && networkName == other.networkName && channel == other.channel && activeTimestamp == other.activeTimestamp

    /**
     * Hashing the array's content keeps hashCode consistent with the content-based equals.
     */
    override fun hashCode(): Int = listOf<Any?>(extendedPanId.contentHashCode(), networkName, channel, activeTimestamp).hashCode()

    override fun toString(): String =
      "ThreadNetworkStruct(extendedPanId=$extendedPanId, networkName=$networkName, channel=$channel, activeTimestamp=$activeTimestamp)"

    companion object Adapter : StructAdapter<ThreadNetworkStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Expects all four fields present with exactly these types; a missing entry or a
          // different type makes its cast throw.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            ThreadNetworkStruct(fields[StructFields.extendedPanId] as ByteArray, fields[StructFields.networkName] as String, fields[StructFields.channel] as UShort, fields[StructFields.activeTimestamp] as ULong)
        }

      /**
       * Unlike the attribute and command adapters, this read does no unwrap step. It reads all
       * four fields through get rather than an optional accessor, so each one is treated as
       * required.
       */
      override fun read(reader: ClusterPayloadReader): ThreadNetworkStruct {
        val clusterPayload = reader.readPayload()
        return ThreadNetworkStruct(
          extendedPanId = clusterPayload.bytearray.get(0x0u, "ExtendedPanId"),
          networkName = clusterPayload.string.get(0x1u, "NetworkName"),
          channel = clusterPayload.ushort.get(0x2u, "Channel"),
          activeTimestamp = clusterPayload.ulong.get(0x3u, "ActiveTimestamp"),
        )
      }

      /**
       * Writes the four fields at the same tags that read uses, in ascending tag order.
       */
      override fun write(writer: ClusterPayloadWriter, value: ThreadNetworkStruct) {
        writer.bytearray.write(0x0u, value.extendedPanId)
        writer.string.write(0x1u, value.networkName)
        writer.ushort.write(0x2u, value.channel)
        writer.ulong.write(0x3u, value.activeTimestamp)
      }
    }
  }

  /**
   * The three cluster attributes are nullable and may be absent from a decoded payload; the five
   * global attributes below are non-null and are read as required.
   */
  interface Attributes : ClusterStruct {
    val preferredExtendedPanId: ByteArray?
    val threadNetworks: List<ThreadNetworkStruct>?
    val threadNetworkTableSize: UByte?
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = ThreadNetworkDirectory.Attribute.structDescriptor

    /**
     * Answers by the same tags as ThreadNetworkDirectory.Attribute; an unknown tag yields null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> preferredExtendedPanId
        0x1u -> threadNetworks
        0x2u -> threadNetworkTableSize
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        else -> null
      }

    companion object Adapter : StructAdapter<Attributes> {
      override fun read(reader: ClusterPayloadReader): Attributes {
        // Removes the cluster-id wrapper that Adapter.write adds, before the fields inside are
        // read.
        reader.unwrapPayload(id)
        // The map binds tag 0x1 to the network struct adapter, so the elements of that list decode
        // as ThreadNetworkStruct.
        val clusterPayload = reader.readPayload(mapOf(0x1u to ThreadNetworkStruct.Adapter))
        // The attribute list is rebuilt from the attributes present with a value, or present as null where the attribute is nullable.
        val attributeList = mutableListOf<UInt>()
        // Tag 0x0 is listed whenever the attribute is present, even with a null value; an absent
        // attribute leaves it out and yields null.
        val preferredExtendedPanId: ByteArray? = clusterPayload.bytearray.getOptionalNullable(0x0u, "PreferredExtendedPanId").let {
          if (it.isPresent) attributeList.add(0x0u)
          it.getOrNull()
        }
        val threadNetworks: List<ThreadNetworkStruct>? = clusterPayload.struct(ThreadNetworkStruct.Adapter) { ThreadNetworkStruct() }.getOptionalNullableList(0x1u, "ThreadNetworks").let {
          // Unlike tag 0x0, tags 0x1 and 0x2 are listed only when present with a non-null value.
          // For example, a payload with 0x0 null, 0x1 null and 0x2 set to 5 yields the list 0x0,
          // 0x2, 0xfff8, 0xfff9, 0xfffb, 0xfffc, 0xfffd.
          if (it.isPresent && it.value != null) attributeList.add(0x1u)
          it.getOrNull()
        }
        val threadNetworkTableSize: UByte? = clusterPayload.ubyte.getOptionalNullable(0x2u, "ThreadNetworkTableSize").let {
          if (it.isPresent && it.value != null) attributeList.add(0x2u)
          it.getOrNull()
        }
        // The global command lists are read with getList, not an optional accessor, and their tags
        // are always added.
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // Tag 0xfffb is added without reading any incoming attribute list. The list returned is
        // always the one derived here, in ascending tag order because the steps run in that order.
        attributeList.add(0xfffbu)
        // Decodes through Feature.adapter, so the result is always an empty Feature, whatever bits
        // were sent.
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        // The derived attributeList replaces any attribute list the payload carried.
        return AttributesImpl(preferredExtendedPanId, threadNetworks, threadNetworkTableSize, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        // Wraps with the cluster id first, so Adapter.read can unwrap the same id.
        writer.wrapPayload(id)
        // With strict validation off, all three nullable attributes are written even when null.
        // With it on, only tags found in attributeList are written: a value read with
        // threadNetworks null, whose list lacks 0x1, writes no tag 0x1.
        if (!writer.strictOperationValidation || value.attributeList.contains(0x0u)) {
          writer.bytearray.write(0x0u, value.preferredExtendedPanId)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1u)) {
          writer.struct(ThreadNetworkStruct.Adapter).writeList(0x1u, value.threadNetworks)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x2u)) {
          writer.ubyte.write(0x2u, value.threadNetworkTableSize)
        }
        // The global attributes are written unconditionally, and attributeList goes out exactly as
        // the value carries it.
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(Feature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * The default attributeList names all eight tags, so under strict validation a default instance
   * writes all three nullable attributes, as null.
   */
  open class AttributesImpl(
    override val preferredExtendedPanId: ByteArray? = null,
    override val threadNetworks: List<ThreadNetworkStruct>? = null,
    override val threadNetworkTableSize: UByte? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0x0u,0x1u,0x2u,0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Takes every value from other as it is; arrays and lists are passed by reference, not cloned.
     */
    constructor(other: Attributes) : this(other.preferredExtendedPanId, other.threadNetworks, other.threadNetworkTableSize, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    /**
     * Works like a data class copy: each argument defaults to this instance's value, so only the
     * named arguments change.
     */
    fun copy(
      preferredExtendedPanId: ByteArray? = this.preferredExtendedPanId,
      threadNetworks: List<ThreadNetworkStruct>? = this.threadNetworks,
      threadNetworkTableSize: UByte? = this.threadNetworkTableSize,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(preferredExtendedPanId, threadNetworks, threadNetworkTableSize, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    /**
     * Accepts any Attributes, not only AttributesImpl, and compares the nullable array by content;
     * two null arrays count as equal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Attributes) return false
      if (!preferredExtendedPanId.contentEquals(other.preferredExtendedPanId)) return false
      if (threadNetworks != other.threadNetworks) return false
      if (threadNetworkTableSize != other.threadNetworkTableSize) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    /**
     * The content hash of a null array is 0, which agrees with equals treating two nulls as equal.
     */
    override fun hashCode(): Int = listOf<Any?>(preferredExtendedPanId.contentHashCode(), threadNetworks, threadNetworkTableSize, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    override fun toString(): String =
      "ThreadNetworkDirectory(preferredExtendedPanId=$preferredExtendedPanId, threadNetworks=$threadNetworks, threadNetworkTableSize=$threadNetworkTableSize, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  /**
   * Only preferredExtendedPanId can be changed. The new value sits in a separate backing field,
   * and every other attribute stays as taken from the snapshot.
   */
  class MutableAttributes(attributes: Attributes) : AttributesImpl(attributes) {
    internal var _preferredExtendedPanId: ByteArray? = null
    /**
     * A set value takes precedence on read. Assigning null falls back to the snapshot value, so
     * null cannot clear the attribute through this property.
     */
    override var preferredExtendedPanId: ByteArray?
      get() = _preferredExtendedPanId ?: super.preferredExtendedPanId
      set(value) {
        _preferredExtendedPanId = value
      }

    /**
     * Only another MutableAttributes compares equal here. The inherited checks read
     * preferredExtendedPanId through the overriding getter, so a set value takes part.
     */
    override fun equals(other: Any?): Boolean = other is MutableAttributes && super.equals(other)

    /**
     * Reuses the parent hash, which also reads the overriding getter.
     */
    override fun hashCode(): Int = super.hashCode()

    override fun toString(): String = "ThreadNetworkDirectory.MutableAttributes(${super.toString()})"

    companion object Adapter : StructAdapter<MutableAttributes> {
      /**
       * Decodes a full attribute set through Attributes.Adapter.read and starts with no value set,
       * so writing it back at once emits the wrapper with no attribute fields.
       */
      override fun read(reader: ClusterPayloadReader): MutableAttributes =
        MutableAttributes(Attributes.Adapter.read(reader))

      /** Writes only the attributes that were set. */
      override fun write(writer: ClusterPayloadWriter, value: MutableAttributes) {
        writer.wrapPayload(id)
        // Only tag 0x0 can be written, and only when it is set. For example, after
        // preferredExtendedPanId is set, the payload holds that one field and none of the global
        // attributes.
        value._preferredExtendedPanId?.let { writer.bytearray.write(0x0u, it) }
      }
    }
  }

  /**
   * AddNetwork carries one operational dataset under command tag 0x0 and declares no response
   * type.
   */
  object AddNetworkCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x0u)

    class Request(
      val operationalDataset: ByteArray = ByteArray(0),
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
         * The only field, at tag 0x0, is a required byte array.
         */
        operationalDataset("operationalDataset", 0x0u, "ByteArray", Type.ByteArray, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> operationalDataset
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && operationalDataset.contentEquals(other.operationalDataset)

      override fun hashCode(): Int = listOf<Any?>(operationalDataset.contentHashCode()).hashCode()

      override fun toString(): String =
        "Request(operationalDataset=$operationalDataset)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // Expects the operationalDataset entry as a ByteArray; a missing entry makes the cast
            // throw.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.operationalDataset] as ByteArray)
          }

        /**
         * Unwraps by requestId, the same scoped id that write wraps with, before reading the
         * field.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            operationalDataset = clusterPayload.bytearray.get(0x0u, "OperationalDataset"),
          )
        }

        /**
         * Wraps with requestId first, then writes the field at tag 0x0, mirroring read.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.bytearray.write(0x0u, value.operationalDataset)
        }
      }
    }
  }

  /**
   * RemoveNetwork sends a single extendedPanId under command tag 0x1 and declares no response
   * type.
   */
  object RemoveNetworkCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x1u)

    class Request(
      val extendedPanId: ByteArray = ByteArray(0),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        extendedPanId("extendedPanId", 0x0u, "ByteArray", Type.ByteArray, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> extendedPanId
          else -> null
        }

      // Compares by array content, so requests built from separate arrays with the same bytes are
      // equal.
      override fun equals(other: Any?): Boolean =
        other is Request && extendedPanId.contentEquals(other.extendedPanId)

      override fun hashCode(): Int = listOf<Any?>(extendedPanId.contentHashCode()).hashCode()

      override fun toString(): String =
        "Request(extendedPanId=$extendedPanId)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.extendedPanId] as ByteArray)
          }

        /**
         * Unwraps with the requestId for command tag 0x1 before reading the required field at tag
         * 0x0.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            extendedPanId = clusterPayload.bytearray.get(0x0u, "ExtendedPanId"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.bytearray.write(0x0u, value.extendedPanId)
        }
      }
    }
  }

  /**
   * GetOperationalDataset pairs a request at command tag 0x2 with a response at tag 0x3. Each is
   * wrapped and unwrapped with its own scoped id.
   */
  object GetOperationalDatasetCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x2u)
    val responseId: ScopedCommandId = ScopedCommandId(id, 0x3u)

    class Request(
      val extendedPanId: ByteArray = ByteArray(0),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        extendedPanId("extendedPanId", 0x0u, "ByteArray", Type.ByteArray, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> extendedPanId
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && extendedPanId.contentEquals(other.extendedPanId)

      override fun hashCode(): Int = listOf<Any?>(extendedPanId.contentHashCode()).hashCode()

      override fun toString(): String =
        "Request(extendedPanId=$extendedPanId)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // Expects the extendedPanId entry as a ByteArray; a missing entry makes the cast
            // throw.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.extendedPanId] as ByteArray)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            extendedPanId = clusterPayload.bytearray.get(0x0u, "ExtendedPanId"),
          )
        }

        /**
         * Wraps with requestId for tag 0x2, so the matching read can unwrap it.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.bytearray.write(0x0u, value.extendedPanId)
        }
      }
    }

    /**
     * The response returns one operational dataset, at tag 0x0 within the response payload.
     */
    class Response(
      val operationalDataset: ByteArray = ByteArray(0),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        operationalDataset("operationalDataset", 0x0u, "ByteArray", Type.ByteArray, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> operationalDataset
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Response && operationalDataset.contentEquals(other.operationalDataset)

      override fun hashCode(): Int = listOf<Any?>(operationalDataset.contentHashCode()).hashCode()

      override fun toString(): String =
        "Response(operationalDataset=$operationalDataset)"

      companion object Adapter : StructAdapter<Response> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Response(fields[CommandFields.operationalDataset] as ByteArray)
          }

        override fun read(reader: ClusterPayloadReader): Response {
          // Unwraps with responseId, not requestId, because the response has its own command tag,
          // 0x3.
          reader.unwrapPayload(responseId)
          val clusterPayload = reader.readPayload()
          return Response(
            operationalDataset = clusterPayload.bytearray.get(0x0u, "OperationalDataset"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Response) {
          // Wraps with responseId, so the read above unwraps the same id.
          writer.wrapPayload(responseId)
          writer.bytearray.write(0x0u, value.operationalDataset)
        }
      }
    }
  }
}
