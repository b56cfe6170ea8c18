/*
 * Maps the Groups cluster between Kotlin values and tagged cluster payloads. It covers two
 * one-flag bitmaps, the attribute set, the requests of five commands and the responses of four.
 * Each struct has a companion StructAdapter. Its write wraps the writer with the cluster or
 * command id, then writes every field under its numeric tag. Its read unwraps with the same id,
 * calls readPayload and fetches each field by tag and name. Each struct also exposes a
 * StructDescriptor and getFieldValueById, so generic code can list fields by tag, read a value by
 * tag, or rebuild a struct from a field map.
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

/** Data model of the Matter cluster Groups (0x0004): ids and tags are those of the Matter specification. */
@OptIn(HomeExperimentalGenericApi::class)
object GroupsTrait {
  /**
   * Cluster id 0x4. Attributes.Adapter wraps and unwraps attribute payloads with it, and every
   * ScopedCommandId below is built on it.
   */
  val id: ClusterId = ClusterId(0x4u, "Groups")

  /**
   * One-flag bitmap whose single property, groupNames, is carried at mask 0x80. toRaw goes through
   * the companion adapter and then Bitmap.toRaw.
   */
  data class NameSupportBitmap(
    val groupNames: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x4u).traitId, "NameSupportBitmap") {
    // Builds a Bitmap with the companion adapter and turns it into its ULong form. The only mask
    // the adapter touches is 0x80, set from groupNames.
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      // Both directions touch only mask 0x80: toRaw sets it from groupNames and toRuntime reads it
      // back. Any other bit in an incoming Bitmap is dropped, so it does not survive a round trip.
      val adapter: BitmapAdapter<NameSupportBitmap> =
        object : BitmapAdapter<NameSupportBitmap> {
          override fun toRaw(value: NameSupportBitmap): Bitmap =
            MutableBitmap().apply {
              set(0x80uL, value.groupNames)
            }

          override fun toRuntime(value: Bitmap): NameSupportBitmap =
            NameSupportBitmap(value.get(0x80uL))
        }

      // Names the single defined bit for generic code: mask 0x80 maps to the entry GroupNames, and
      // no other mask is listed.
      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "NameSupportBitmap"
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x80uL to EnumEntry("GroupNames"))
        }
    }
  }

  /**
   * Feature map of the cluster, with the same single flag as NameSupportBitmap but at mask 0x1
   * instead of 0x80. The two adapters are therefore not interchangeable: each reads only its own
   * mask.
   */
  data class Feature(
    val groupNames: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x4u).traitId, "Feature") {
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      // Round-trip example: Feature(groupNames = true) becomes a Bitmap with mask 0x1 set, and
      // toRuntime reads mask 0x1 back as true. Every other bit of the input is ignored.
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          override fun toRaw(value: Feature): Bitmap =
            MutableBitmap().apply {
              set(0x1uL, value.groupNames)
            }

          override fun toRuntime(value: Bitmap): Feature =
            Feature(value.get(0x1uL))
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x1uL to EnumEntry("GroupNames"))
        }
    }
  }

  /**
   * Read-only view of the cluster attributes. getFieldValueById and the Adapter tie each property
   * to its tag: 0x0 for NameSupport, and 0xfff8, 0xfff9, 0xfffb, 0xfffc and 0xfffd for the others.
   */
  interface Attributes : ClusterStruct {
    /**
     * Null when the payload had no NameSupport value or carried it as null. In both cases read
     * also leaves tag 0x0 out of attributeList.
     */
    val nameSupport: NameSupportBitmap?
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    /**
     * Tags of the attributes held. read rebuilds this list instead of decoding it, and write
     * consults it to decide whether NameSupport is emitted.
     */
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = Groups.Attribute.structDescriptor

    /**
     * Maps a tag to its property. An unknown tag returns null, which a caller cannot tell apart
     * from a null nameSupport at tag 0x0.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> nameSupport
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        else -> null
      }

    /**
     * Converts Attributes to and from a payload wrapped with the cluster id. read and write handle
     * the same six tags, and nameSupport is the only conditional one.
     */
    companion object Adapter : StructAdapter<Attributes> {
      override fun read(reader: ClusterPayloadReader): Attributes {
        // The reader is unwrapped with the cluster id before readPayload, matching the
        // wrapPayload(id) call that starts write.
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        // The attribute list is rebuilt from the attributes present with a value.
        val attributeList = mutableListOf<UInt>()
        // NameSupport is optional and nullable. Its tag joins attributeList only when the value is
        // present and non-null, and getOrNull gives the property value either way.
        val nameSupport: NameSupportBitmap? = clusterPayload.bitmap(NameSupportBitmap.adapter).getOptionalNullable(0x0u, "NameSupport").let {
          if (it.isPresent && it.value != null) attributeList.add(0x0u)
          it.getOrNull()
        }
        // Each mandatory attribute is read with get or getList, and its tag is appended right
        // after. The rebuilt list therefore follows ascending tag order.
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // Tag 0xfffb is added without reading anything, since the attribute list itself is being
        // rebuilt here. For a payload without NameSupport the result is [0xfff8, 0xfff9, 0xfffb,
        // 0xfffc, 0xfffd].
        attributeList.add(0xfffbu)
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        // The rebuilt list is stored, not any list carried in the payload. A later write under
        // strict validation therefore sends NameSupport only if read found it with a value.
        return AttributesImpl(nameSupport, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      /**
       * Writes the six tags, in ascending order, inside a payload wrapped with the cluster id.
       */
      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(id)
        // With strictOperationValidation off, NameSupport is written every time, even when null.
        // With it on, it is written only if attributeList holds 0x0, so a value read without
        // NameSupport is written back without that tag.
        if (!writer.strictOperationValidation || value.attributeList.contains(0x0u)) {
          writer.bitmap(NameSupportBitmap.adapter).write(0x0u, value.nameSupport)
        }
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        // The attribute list is written as the value holds it and is not compared with the tags
        // actually written above.
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(Feature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * Plain implementation of Attributes with defaults. The default attributeList names all six
   * tags, so a default instance written under strict validation still emits NameSupport, with a
   * null value.
   */
  open class AttributesImpl(
    override val nameSupport: NameSupportBitmap? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0x0u,0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Copies every property of any Attributes implementation into an AttributesImpl, so the result
     * gains copy, equals and hashCode.
     */
    constructor(other: Attributes) : this(other.nameSupport, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    /**
     * Not a data class, so this copy plays that role: any argument left out keeps the current
     * value, and a new AttributesImpl is returned.
     */
    fun copy(
      nameSupport: NameSupportBitmap? = this.nameSupport,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(nameSupport, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    /**
     * Equality is by value over all six properties. The other side may be any Attributes, so an
     * AttributesImpl can equal another implementation holding the same values.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Attributes) return false
      if (nameSupport != other.nameSupport) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    /**
     * Hashes the same six values, in the same order that equals compares them, so equal
     * AttributesImpl instances hash alike.
     */
    override fun hashCode(): Int = listOf<Any?>(nameSupport, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    /**
     * The output is labelled Groups rather than AttributesImpl.
     */
    override fun toString(): String =
      "Groups(nameSupport=$nameSupport, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  /**
   * Command 0x0 of the cluster. Request carries groupId and groupName, and Response returns status
   * with the groupId.
   */
  object AddGroupCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x0u)
    /**
     * Scoped with the same command number 0x0 as requestId. Request.Adapter wraps and unwraps with
     * requestId, and Response.Adapter with responseId.
     */
    val responseId: ScopedCommandId = ScopedCommandId(id, 0x0u)

    /**
     * Value class without data-class support: equals, hashCode and toString are written out below
     * over groupId and groupName. The companion Adapter holds both the StructAdapter and the
     * descriptor.
     */
    class Request(
      val groupId: UShort = 0u,
      val groupName: String = "",
    ) : ClusterStruct {
      // Describes each field for generic access: name, tag, type name, Type value and list flag.
      // isNullable is a plain property here and is not part of Field.
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        /**
         * These tags must match those used by read, write and getFieldValueById: groupId is 0x0
         * and groupName is 0x1.
         */
        groupId("groupId", 0x0u, "UShort", Type.UShort, false, false),
        groupName("groupName", 0x1u, "String", Type.String, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      // Returns the field stored under a tag, or null for any tag other than 0x0 and 0x1.
      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> groupId
          0x1u -> groupName
          else -> null
        }

      // Compares field values, not identity. hashCode below hashes the same two values.
      override fun equals(other: Any?): Boolean =
        other is Request && groupId == other.groupId && groupName == other.groupName

      override fun hashCode(): Int = listOf<Any?>(groupId, groupName).hashCode()

      override fun toString(): String =
        "Request(groupId=$groupId, groupName=$groupName)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            // Field map built from every CommandFields entry and keyed by UInt.
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // Builds a Request from a map keyed by CommandFields entries. A missing key yields
            // null, and casting null to a non-null type throws, so both entries must be supplied.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.groupId] as UShort, fields[CommandFields.groupName] as String)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          // Unwraps with requestId before reading. It then fetches groupId at tag 0x0 and
          // groupName at tag 0x1, passing each field name alongside its tag.
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            groupId = clusterPayload.ushort.get(0x0u, "GroupId"),
            groupName = clusterPayload.string.get(0x1u, "GroupName"),
          )
        }

        /**
         * Mirrors read: wraps with requestId, then writes tags 0x0 and 0x1 in ascending order.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.ushort.write(0x0u, value.groupId)
          writer.string.write(0x1u, value.groupName)
        }
      }
    }

    /**
     * Reply to this command: a UByte status and the groupId it refers to.
     */
    class Response(
      val status: UByte = 0u,
      val groupId: UShort = 0u,
    ) : ClusterStruct {
      /**
       * status is at tag 0x0 and groupId at 0x1, the reverse of the Request, where groupId holds
       * 0x0.
       */
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        status("status", 0x0u, "UByte", Type.UByte, false, false),
        groupId("groupId", 0x1u, "UShort", Type.UShort, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> status
          0x1u -> groupId
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Response && status == other.status && groupId == other.groupId

      override fun hashCode(): Int = listOf<Any?>(status, groupId).hashCode()

      override fun toString(): String =
        "Response(status=$status, groupId=$groupId)"

      companion object Adapter : StructAdapter<Response> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // Rebuilds a Response from a CommandFields-keyed map. status must be a UByte and
            // groupId a UShort, or the cast throws.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Response(fields[CommandFields.status] as UByte, fields[CommandFields.groupId] as UShort)
          }

        override fun read(reader: ClusterPayloadReader): Response {
          // Uses responseId, not requestId, although both carry command number 0x0.
          reader.unwrapPayload(responseId)
          val clusterPayload = reader.readPayload()
          return Response(
            status = clusterPayload.ubyte.get(0x0u, "Status"),
            groupId = clusterPayload.ushort.get(0x1u, "GroupId"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Response) {
          writer.wrapPayload(responseId)
          writer.ubyte.write(0x0u, value.status)
          writer.ushort.write(0x1u, value.groupId)
        }
      }
    }
  }

  /**
   * Command 0x1. The request holds only groupId, and the response adds groupName after status and
   * groupId.
   */
  object ViewGroupCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x1u)
    /**
     * Same command number 0x1 as requestId. Each adapter picks the id for its own direction.
     */
    val responseId: ScopedCommandId = ScopedCommandId(id, 0x1u)

    class Request(
      val groupId: UShort = 0u,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        groupId("groupId", 0x0u, "UShort", Type.UShort, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> groupId
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && groupId == other.groupId

      override fun hashCode(): Int = listOf<Any?>(groupId).hashCode()

      override fun toString(): String =
        "Request(groupId=$groupId)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.groupId] as UShort)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            groupId = clusterPayload.ushort.get(0x0u, "GroupId"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.ushort.write(0x0u, value.groupId)
        }
      }
    }

    /**
     * Three fields at tags 0x0 to 0x2. read, write, toStruct and getFieldValueById all use this
     * order.
     */
    class Response(
      val status: UByte = 0u,
      val groupId: UShort = 0u,
      val groupName: String = "",
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        status("status", 0x0u, "UByte", Type.UByte, false, false),
        groupId("groupId", 0x1u, "UShort", Type.UShort, false, false),
        groupName("groupName", 0x2u, "String", Type.String, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> status
          0x1u -> groupId
          0x2u -> groupName
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Response && status == other.status && groupId == other.groupId && groupName == other.groupName

      override fun hashCode(): Int = listOf<Any?>(status, groupId, groupName).hashCode()

      override fun toString(): String =
        "Response(status=$status, groupId=$groupId, groupName=$groupName)"

      companion object Adapter : StructAdapter<Response> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // All three entries must be present and of the cast types, since none of these fields
            // is nullable.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Response(fields[CommandFields.status] as UByte, fields[CommandFields.groupId] as UShort, fields[CommandFields.groupName] as String)
          }

        override fun read(reader: ClusterPayloadReader): Response {
          // Unwraps with responseId, then reads status, groupId and groupName at tags 0x0, 0x1 and
          // 0x2.
          reader.unwrapPayload(responseId)
          val clusterPayload = reader.readPayload()
          return Response(
            status = clusterPayload.ubyte.get(0x0u, "Status"),
            groupId = clusterPayload.ushort.get(0x1u, "GroupId"),
            groupName = clusterPayload.string.get(0x2u, "GroupName"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Response) {
          writer.wrapPayload(responseId)
          writer.ubyte.write(0x0u, value.status)
          writer.ushort.write(0x1u, value.groupId)
          writer.string.write(0x2u, value.groupName)
        }
      }
    }
  }

  /**
   * Command 0x2. The request and the response both carry a list of UShort group ids, and the
   * response adds a nullable capacity.
   */
  object GetGroupMembershipCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x2u)
    val responseId: ScopedCommandId = ScopedCommandId(id, 0x2u)

    /**
     * Its only field is a list, so equality compares the lists element by element, in order.
     */
    class Request(
      val groupList: List<UShort> = listOf(),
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
         * isList is true. Type.UShort describes each element, while the field value itself is a
         * List<UShort>.
         */
        groupList("groupList", 0x0u, "UShort", Type.UShort, true, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> groupList
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && groupList == other.groupList

      override fun hashCode(): Int = listOf<Any?>(groupList).hashCode()

      override fun toString(): String =
        "Request(groupList=$groupList)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // Only the List part of this cast is checked at run time, because of type erasure. A
            // list with other element types passes here and fails only when an element is used as
            // a UShort.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.groupList] as List<UShort>)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            groupList = clusterPayload.ushort.getList(0x0u, "GroupList"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.ushort.writeList(0x0u, value.groupList)
        }
      }
    }

    /**
     * capacity is the only nullable field across these commands. It defaults to null, and
     * groupList defaults to an empty list.
     */
    class Response(
      val capacity: UByte? = null,
      val groupList: List<UShort> = listOf(),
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
         * isNullable is true only for capacity, matching getNullable in read and the UByte? cast
         * in toStruct.
         */
        capacity("capacity", 0x0u, "UByte", Type.UByte, false, true),
        groupList("groupList", 0x1u, "UShort", Type.UShort, true, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> capacity
          0x1u -> groupList
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Response && capacity == other.capacity && groupList == other.groupList

      override fun hashCode(): Int = listOf<Any?>(capacity, groupList).hashCode()

      override fun toString(): String =
        "Response(capacity=$capacity, groupList=$groupList)"

      companion object Adapter : StructAdapter<Response> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // capacity is cast to UByte?, so a missing or null entry gives a null capacity.
            // groupList must be present and a list.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Response(fields[CommandFields.capacity] as UByte?, fields[CommandFields.groupList] as List<UShort>)
          }

        override fun read(reader: ClusterPayloadReader): Response {
          reader.unwrapPayload(responseId)
          val clusterPayload = reader.readPayload()
          return Response(
            capacity = clusterPayload.ubyte.getNullable(0x0u, "Capacity"),
            groupList = clusterPayload.ushort.getList(0x1u, "GroupList"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Response) {
          writer.wrapPayload(responseId)
          // The nullable capacity is passed to the same ubyte.write used for non-null values.
          // groupList follows at tag 0x1.
          writer.ubyte.write(0x0u, value.capacity)
          writer.ushort.writeList(0x1u, value.groupList)
        }
      }
    }
  }

  /**
   * Command 0x3, with the same field layout as AddGroupCommand: the request holds groupId, and the
   * response holds status and groupId.
   */
  object RemoveGroupCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x3u)
    /**
     * Same command number 0x3 as requestId. Request.Adapter and Response.Adapter each use their
     * own property.
     */
    val responseId: ScopedCommandId = ScopedCommandId(id, 0x3u)

    class Request(
      val groupId: UShort = 0u,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        groupId("groupId", 0x0u, "UShort", Type.UShort, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> groupId
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && groupId == other.groupId

      // Hashes a one-element list, so equal groupId values give equal hashes.
      override fun hashCode(): Int = listOf<Any?>(groupId).hashCode()

      override fun toString(): String =
        "Request(groupId=$groupId)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.groupId] as UShort)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            groupId = clusterPayload.ushort.get(0x0u, "GroupId"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.ushort.write(0x0u, value.groupId)
        }
      }
    }

    /**
     * status at tag 0x0 and groupId at 0x1, the same layout as AddGroupCommand.Response.
     */
    class Response(
      val status: UByte = 0u,
      val groupId: UShort = 0u,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        status("status", 0x0u, "UByte", Type.UByte, false, false),
        groupId("groupId", 0x1u, "UShort", Type.UShort, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> status
          0x1u -> groupId
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Response && status == other.status && groupId == other.groupId

      /**
       * Hashes the same two values that equals compares.
       */
      override fun hashCode(): Int = listOf<Any?>(status, groupId).hashCode()

      override fun toString(): String =
        "Response(status=$status, groupId=$groupId)"

      companion object Adapter : StructAdapter<Response> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Response(fields[CommandFields.status] as UByte, fields[CommandFields.groupId] as UShort)
          }

        override fun read(reader: ClusterPayloadReader): Response {
          // Unwraps with responseId, then reads status at tag 0x0 and groupId at tag 0x1.
          reader.unwrapPayload(responseId)
          val clusterPayload = reader.readPayload()
          return Response(
            status = clusterPayload.ubyte.get(0x0u, "Status"),
            groupId = clusterPayload.ushort.get(0x1u, "GroupId"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Response) {
          writer.wrapPayload(responseId)
          writer.ubyte.write(0x0u, value.status)
          writer.ushort.write(0x1u, value.groupId)
        }
      }
    }
  }

  /**
   * Command 0x5, with the same fields and tags as AddGroupCommand.Request. It defines only
   * requestId, so no response struct is modelled for it.
   */
  object AddGroupIfIdentifyingCommand {
    /**
     * Scoped under cluster id 0x4 with command number 0x5. Both adapter methods below wrap and
     * unwrap with it.
     */
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x5u)

    class Request(
      val groupId: UShort = 0u,
      val groupName: String = "",
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        groupId("groupId", 0x0u, "UShort", Type.UShort, false, false),
        groupName("groupName", 0x1u, "String", Type.String, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> groupId
          0x1u -> groupName
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && groupId == other.groupId && groupName == other.groupName

      override fun hashCode(): Int = listOf<Any?>(groupId, groupName).hashCode()

      override fun toString(): String =
        "Request(groupId=$groupId, groupName=$groupName)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // Both entries are required: each cast is to a non-null type, so a missing key throws.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.groupId] as UShort, fields[CommandFields.groupName] as String)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          // Same read steps as AddGroupCommand.Request, but unwrapped with command 0x5 instead of
          // 0x0.
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            groupId = clusterPayload.ushort.get(0x0u, "GroupId"),
            groupName = clusterPayload.string.get(0x1u, "GroupName"),
          )
        }

        /**
         * Wraps with command 0x5, then writes groupId at tag 0x0 and groupName at tag 0x1,
         * matching read.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.ushort.write(0x0u, value.groupId)
          writer.string.write(0x1u, value.groupName)
        }
      }
    }
  }
}
