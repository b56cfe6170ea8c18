/*
 * Holds the data model used by the group key management trait: the cluster id, the Feature bitmap,
 * the security policy enum, the GroupKeySetStruct payload, and the Attributes interface with its
 * default implementation. It also has one object per command, each with a request class and, for
 * two commands, a response class. Each struct type pairs a Field enum, a getFieldValueById switch
 * and a companion Adapter whose read and write walk the same tags in the same order. The command
 * adapters and the Attributes adapter wrap or unwrap their payload with an id before touching any
 * field. Descriptors build structs from Field maps for generic access.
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

/** Data model of the Matter cluster GroupKeyManagement (0x003f): ids and tags are those of the Matter specification. */
@OptIn(HomeExperimentalGenericApi::class)
object GroupKeyManagementTrait {
  /**
   * Cluster 0x3f: every ScopedCommandId below is built from this id, and the Attributes adapter
   * wraps and unwraps its payload with it.
   */
  val id: ClusterId = ClusterId(0x3fu, "GroupKeyManagement")

  /**
   * Two feature flags, both false by default; as a data class it has value equality, which
   * AttributesImpl.equals relies on when comparing featureMap.
   */
  data class Feature(
    val cacheAndSync: Boolean = false,
    val groupcast: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x3fu).traitId, "Feature") {
    // Goes through the companion adapter, so toRaw and adapter.toRaw always agree on where each
    // flag is placed.
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          // cacheAndSync is set under key 0x1 and groupcast under 0x2; toRuntime reads the same
          // keys, so a Feature written and read back keeps both flags.
          override fun toRaw(value: Feature): Bitmap =
            MutableBitmap().apply {
              set(0x1uL, value.cacheAndSync)
              set(0x2uL, value.groupcast)
            }

          override fun toRuntime(value: Bitmap): Feature =
            Feature(value.get(0x1uL), value.get(0x2uL))
        }

      // The names use the same keys as the adapter, so the descriptor entry 0x2 labels the flag
      // that groupcast sets.
      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x1uL to EnumEntry("CacheAndSync"), 0x2uL to EnumEntry("Groupcast"))
        }
    }
  }

  /**
   * Each entry takes the default traitId and typeName, so entries differ only in their numeric
   * value.
   */
  enum class GroupKeySecurityPolicyEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x3fu).traitId,
    override val typeName: String = "GroupKeySecurityPolicyEnum",
  ) : ClusterEnum {
    TrustFirst(0x0UL),
    CacheAndSync(0x1UL),
    /**
     * Uses the largest ULong, so it cannot share a value with TrustFirst (0) or CacheAndSync (1).
     */
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "GroupKeySecurityPolicyEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * Built from all three entries, UnknownValue included; both read and write of
       * GroupKeySetStruct use this adapter for tag 0x1.
       */
      val adapter: EnumAdapter<GroupKeySecurityPolicyEnum> = EnumAdapter(values())
    }
  }

  /**
   * The defaults give id 0, policy TrustFirst and no epoch keys or start times; each of the three
   * epoch key and start time pairs is nullable field by field.
   */
  class GroupKeySetStruct(
    val groupKeySetId: UShort = 0u,
    val groupKeySecurityPolicy: GroupKeySecurityPolicyEnum = GroupKeySecurityPolicyEnum.TrustFirst,
    val epochKey0: ByteArray? = null,
    val epochStartTime0: ULong? = null,
    val epochKey1: ByteArray? = null,
    val epochStartTime1: ULong? = null,
    val epochKey2: ByteArray? = null,
    val epochStartTime2: ULong? = null,
  ) : ClusterStruct {
    /**
     * Tags 0x0 to 0x7 here must stay the same as in getFieldValueById, read and write; only the
     * six epoch fields are nullable.
     */
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      groupKeySetId("groupKeySetId", 0x0u, "UShort", Type.UShort, false, false),
      groupKeySecurityPolicy("groupKeySecurityPolicy", 0x1u, "GroupKeySecurityPolicyEnum", Type.Enum, false, false),
      epochKey0("epochKey0", 0x2u, "ByteArray", Type.ByteArray, false, true),
      epochStartTime0("epochStartTime0", 0x3u, "ULong", Type.ULong, false, true),
      epochKey1("epochKey1", 0x4u, "ByteArray", Type.ByteArray, false, true),
      epochStartTime1("epochStartTime1", 0x5u, "ULong", Type.ULong, false, true),
      epochKey2("epochKey2", 0x6u, "ByteArray", Type.ByteArray, false, true),
      epochStartTime2("epochStartTime2", 0x7u, "ULong", Type.ULong, false, true);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * Returns null both for an epoch field that is null and for any tag above 0x7, so a caller
     * cannot tell the two cases apart from the result.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> groupKeySetId
        0x1u -> groupKeySecurityPolicy
        0x2u -> epochKey0
        0x3u -> epochStartTime0
        0x4u -> epochKey1
        0x5u -> epochStartTime1
        0x6u -> epochKey2
        0x7u -> epochStartTime2
        else -> null
      }

    /**
     * ByteArray fields are compared by content with the nullable contentEquals, so two null keys
     * match, while a null key never matches an empty array.
     */
    override fun equals(other: Any?): Boolean =
      other is GroupKeySetStruct && groupKeySetId == other.groupKeySetId && groupKeySecurityPolicy == other.groupKeySecurityPolicy && epochKey0.contentEquals(other.epochKey0) && epochStartTime0 == other.epochStartTime0 && epochKey1.contentEquals(other.epochKey1) && epochStartTime1 == other.epochStartTime1 && epochKey2.contentEquals(other.epochKey2) && epochStartTime2 == other.epochStartTime2

    /**
     * Hashes the keys with contentHashCode, which gives 0 for null, so structs that are equal
     * under equals also get equal hashes.
     */
    override fun hashCode(): Int = listOf<Any?>(groupKeySetId, groupKeySecurityPolicy, epochKey0.contentHashCode(), epochStartTime0, epochKey1.contentHashCode(), epochStartTime1, epochKey2.contentHashCode(), epochStartTime2).hashCode()

    override fun toString(): String =
      "GroupKeySetStruct(groupKeySetId=$groupKeySetId, groupKeySecurityPolicy=$groupKeySecurityPolicy, epochKey0=$epochKey0, epochStartTime0=$epochStartTime0, epochKey1=$epochKey1, epochStartTime1=$epochStartTime1, epochKey2=$epochKey2, epochStartTime2=$epochStartTime2)"

    /**
     * The companion is the adapter, so GroupKeySetStruct.Adapter is what command requests and
     * responses pass for nested reads and writes.
     */
    companion object Adapter : StructAdapter<GroupKeySetStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // groupKeySetId and groupKeySecurityPolicy are cast to non-null types, so the map must
          // contain both; a missing epoch field becomes null.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            GroupKeySetStruct(fields[StructFields.groupKeySetId] as UShort, fields[StructFields.groupKeySecurityPolicy] as GroupKeySecurityPolicyEnum, fields[StructFields.epochKey0] as ByteArray?, fields[StructFields.epochStartTime0] as ULong?, fields[StructFields.epochKey1] as ByteArray?, fields[StructFields.epochStartTime1] as ULong?, fields[StructFields.epochKey2] as ByteArray?, fields[StructFields.epochStartTime2] as ULong?)
        }

      /**
       * Reads a nested payload without unwrapping an id, unlike the command adapters;
       * groupKeySetId and the policy use get, while the epoch fields use getNullable.
       */
      override fun read(reader: ClusterPayloadReader): GroupKeySetStruct {
        val clusterPayload = reader.readPayload()
        return GroupKeySetStruct(
          groupKeySetId = clusterPayload.ushort.get(0x0u, "GroupKeySetId"),
          groupKeySecurityPolicy = clusterPayload.enum(GroupKeySecurityPolicyEnum.adapter).get(0x1u, "GroupKeySecurityPolicy"),
          epochKey0 = clusterPayload.bytearray.getNullable(0x2u, "EpochKey0"),
          epochStartTime0 = clusterPayload.ulong.getNullable(0x3u, "EpochStartTime0"),
          epochKey1 = clusterPayload.bytearray.getNullable(0x4u, "EpochKey1"),
          epochStartTime1 = clusterPayload.ulong.getNullable(0x5u, "EpochStartTime1"),
          epochKey2 = clusterPayload.bytearray.getNullable(0x6u, "EpochKey2"),
          epochStartTime2 = clusterPayload.ulong.getNullable(0x7u, "EpochStartTime2"),
        )
      }

      /**
       * Writes the fields in tag order 0x0 to 0x7 and passes null epoch values to write unchanged.
       */
      override fun write(writer: ClusterPayloadWriter, value: GroupKeySetStruct) {
        writer.ushort.write(0x0u, value.groupKeySetId)
        writer.enum(GroupKeySecurityPolicyEnum.adapter).write(0x1u, value.groupKeySecurityPolicy)
        writer.bytearray.write(0x2u, value.epochKey0)
        writer.ulong.write(0x3u, value.epochStartTime0)
        writer.bytearray.write(0x4u, value.epochKey1)
        writer.ulong.write(0x5u, value.epochStartTime1)
        writer.bytearray.write(0x6u, value.epochKey2)
        writer.ulong.write(0x7u, value.epochStartTime2)
      }
    }
  }

  /**
   * These are the five global attributes of the cluster; GroupKeyManagementImpl delegates these
   * properties to an instance of this interface.
   */
  interface Attributes : ClusterStruct {
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = GroupKeyManagement.Attribute.structDescriptor

    /**
     * Maps the same tags as GroupKeyManagement.Attribute; 0xfffa and any other tag give null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        else -> null
      }

    companion object Adapter : StructAdapter<Attributes> {
      /**
       * Expects a payload wrapped with the cluster id, which is the counterpart of write.
       */
      override fun read(reader: ClusterPayloadReader): Attributes {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        // The attribute list is rebuilt from the attributes present with a value.
        val attributeList = mutableListOf<UInt>()
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // The attributeList tag is added without reading 0xfffb from the payload, so a successful
        // read always lists 0xfff8, 0xfff9, 0xfffb, 0xfffc and 0xfffd in that order.
        attributeList.add(0xfffbu)
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        return AttributesImpl(generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      /**
       * Writes attributeList exactly as given, but read ignores that value and rebuilds it, so a
       * custom attributeList does not survive a write followed by a read.
       */
      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(id)
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(Feature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * The default attributeList names all five global tags, the same list that read builds, while
   * the command lists start empty and clusterRevision starts at 0.
   */
  open class AttributesImpl(
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Copies the five values from any Attributes, such as the result of a read, into an
     * AttributesImpl.
     */
    constructor(other: Attributes) : this(other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    /**
     * Works like a data class copy: any argument left out keeps this instance's value.
     */
    fun copy(
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    /**
     * Accepts any Attributes, not only AttributesImpl, and compares the five properties one after
     * another.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Attributes) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    /**
     * Hashes, as a list, the same five values that equals compares.
     */
    override fun hashCode(): Int = listOf<Any?>(generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    override fun toString(): String =
      "GroupKeyManagement(generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  /**
   * Defines only a request: the class has no response.
   */
  object KeySetWriteCommand {
    /**
     * Built from the cluster id and command tag 0x0, the same tag as
     * GroupKeyManagement.Command.keySetWrite.
     */
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x0u)

    /**
     * Wraps one GroupKeySetStruct under tag 0x0; by default that struct has all its own defaults.
     */
    class Request(
      val groupKeySet: GroupKeySetStruct = GroupKeySetStruct(),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        groupKeySet("groupKeySet", 0x0u, "GroupKeySetStruct", Type.Struct, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> groupKeySet
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && groupKeySet == other.groupKeySet

      override fun hashCode(): Int = listOf<Any?>(groupKeySet).hashCode()

      override fun toString(): String =
        "Request(groupKeySet=$groupKeySet)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.groupKeySet] as GroupKeySetStruct)
          }

        /**
         * Unwraps with requestId first, then registers GroupKeySetStruct.Adapter for tag 0x0 in
         * readPayload and reads that tag back with the same adapter.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload(mapOf(0x0u to GroupKeySetStruct.Adapter))
          return Request(
            groupKeySet = clusterPayload.struct(GroupKeySetStruct.Adapter) { GroupKeySetStruct() }.get(0x0u, "GroupKeySet"),
          )
        }

        /**
         * Mirrors read: wraps with requestId, then writes the struct at tag 0x0 through
         * GroupKeySetStruct.Adapter.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.struct(GroupKeySetStruct.Adapter).write(0x0u, value.groupKeySet)
        }
      }
    }
  }

  /**
   * The request and the response have separate ids, 0x1 and 0x2, and the read and write of each
   * class use that class's own id.
   */
  object KeySetReadCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x1u)
    val responseId: ScopedCommandId = ScopedCommandId(id, 0x2u)

    /**
     * Carries only the 16-bit id of the key set to look up, with a default of 0.
     */
    class Request(
      val groupKeySetId: UShort = 0u,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        groupKeySetId("groupKeySetId", 0x0u, "UShort", Type.UShort, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> groupKeySetId
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && groupKeySetId == other.groupKeySetId

      override fun hashCode(): Int = listOf<Any?>(groupKeySetId).hashCode()

      override fun toString(): String =
        "Request(groupKeySetId=$groupKeySetId)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.groupKeySetId] as UShort)
          }

        /**
         * Reads a single UShort after unwrapping with requestId; write uses the same id and tag.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            groupKeySetId = clusterPayload.ushort.get(0x0u, "GroupKeySetId"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.ushort.write(0x0u, value.groupKeySetId)
        }
      }
    }

    /**
     * Shaped like KeySetWriteCommand.Request, with one GroupKeySetStruct at tag 0x0, but wrapped
     * with responseId 0x2 instead.
     */
    class Response(
      val groupKeySet: GroupKeySetStruct = GroupKeySetStruct(),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        groupKeySet("groupKeySet", 0x0u, "GroupKeySetStruct", Type.Struct, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> groupKeySet
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Response && groupKeySet == other.groupKeySet

      override fun hashCode(): Int = listOf<Any?>(groupKeySet).hashCode()

      override fun toString(): String =
        "Response(groupKeySet=$groupKeySet)"

      companion object Adapter : StructAdapter<Response> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Response(fields[CommandFields.groupKeySet] as GroupKeySetStruct)
          }

        /**
         * Follows the same pattern as the write request: unwrap with responseId, register
         * GroupKeySetStruct.Adapter for tag 0x0, then read the struct back.
         */
        override fun read(reader: ClusterPayloadReader): Response {
          reader.unwrapPayload(responseId)
          val clusterPayload = reader.readPayload(mapOf(0x0u to GroupKeySetStruct.Adapter))
          return Response(
            groupKeySet = clusterPayload.struct(GroupKeySetStruct.Adapter) { GroupKeySetStruct() }.get(0x0u, "GroupKeySet"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Response) {
          writer.wrapPayload(responseId)
          writer.struct(GroupKeySetStruct.Adapter).write(0x0u, value.groupKeySet)
        }
      }
    }
  }

  /**
   * Like the KeySetRead request, it holds one UShort at tag 0x0, but under command tag 0x3 and
   * with no response class.
   */
  object KeySetRemoveCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x3u)

    class Request(
      val groupKeySetId: UShort = 0u,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        groupKeySetId("groupKeySetId", 0x0u, "UShort", Type.UShort, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> groupKeySetId
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && groupKeySetId == other.groupKeySetId

      override fun hashCode(): Int = listOf<Any?>(groupKeySetId).hashCode()

      override fun toString(): String =
        "Request(groupKeySetId=$groupKeySetId)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.groupKeySetId] as UShort)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            groupKeySetId = clusterPayload.ushort.get(0x0u, "GroupKeySetId"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.ushort.write(0x0u, value.groupKeySetId)
        }
      }
    }
  }

  /**
   * Request id 0x4 and response id 0x5.
   */
  object KeySetReadAllIndicesCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x4u)
    val responseId: ScopedCommandId = ScopedCommandId(id, 0x5u)

    /**
     * Has no fields, so the CommandFields enum is empty and getFieldValueById returns null for
     * every tag.
     */
    class Request(
    ) : ClusterStruct {
      enum class CommandFields(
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

      // All instances are equal, and each one hashes the empty list to 1, which keeps hashCode
      // consistent with equals.
      override fun equals(other: Any?): Boolean =
        other is Request

      override fun hashCode(): Int = listOf<Any?>().hashCode()

      override fun toString(): String =
        "Request()"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request()
          }

        /**
         * Only the unwrap with requestId and readPayload run; no field is taken from the payload.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
          )
        }

        /**
         * Writes nothing but the wrapper, which is the counterpart of read.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
        }
      }
    }

    /**
     * Lists the stored key set ids as UShort values under tag 0x0; isList is true for that field,
     * and the default is an empty list.
     */
    class Response(
      val groupKeySetIds: List<UShort> = listOf(),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        groupKeySetIds("groupKeySetIds", 0x0u, "UShort", Type.UShort, true, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> groupKeySetIds
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Response && groupKeySetIds == other.groupKeySetIds

      override fun hashCode(): Int = listOf<Any?>(groupKeySetIds).hashCode()

      override fun toString(): String =
        "Response(groupKeySetIds=$groupKeySetIds)"

      companion object Adapter : StructAdapter<Response> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // The list is cast unchecked, so the types of its elements are not verified here.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Response(fields[CommandFields.groupKeySetIds] as List<UShort>)
          }

        /**
         * Reads the id list with getList at tag 0x0 after unwrapping with responseId.
         */
        override fun read(reader: ClusterPayloadReader): Response {
          reader.unwrapPayload(responseId)
          val clusterPayload = reader.readPayload()
          return Response(
            groupKeySetIds = clusterPayload.ushort.getList(0x0u, "GroupKeySetIds"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Response) {
          writer.wrapPayload(responseId)
          writer.ushort.writeList(0x0u, value.groupKeySetIds)
        }
      }
    }
  }
}
