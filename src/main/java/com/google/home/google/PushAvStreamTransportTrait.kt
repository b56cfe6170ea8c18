/*
 * Defines the data model and serialization of PushAvStreamTransport: the cluster id,
 * TransportStatusEnum, an empty Feature bitmap, the Attributes struct with its Adapter and
 * AttributesImpl, three commands (FindTransport with a request and a response, ModifyPushTransport
 * and SetTransportStatus) and a set of field-less structs. Top-level payloads go through
 * unwrapPayload or wrapPayload with the cluster id or the command's scoped id, while nested
 * structs such as TransportOptionsStruct are read with their own Adapter, which the outer reader
 * hands to readPayload by tag.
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
 * Data model of the Google trait PushAvStreamTransport. It has no public specification:
 * the cluster id (0x6006FD00 + the trait's place in the trait registries) and the
 * attribute, command, field and event numbers, enum values and bits are numbered in this file, in the
 * order of their declarations.
 */
@OptIn(HomeExperimentalGenericApi::class)
object PushAvStreamTransportTrait {
  /**
   * The same number is repeated in TransportStatusEnum and Feature, whose traitId comes from a
   * ClusterId built from it, so a change must be made in all three places.
   */
  val id: ClusterId = ClusterId(0x6006fd4eu, "PushAvStreamTransport")

  /**
   * traitId and typeName have defaults, so each entry gives only its value; typeName is the key
   * that PushAvStreamTransport's factory uses for this enum's adapter.
   */
  enum class TransportStatusEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x6006fd4eu).traitId,
    override val typeName: String = "TransportStatusEnum",
  ) : ClusterEnum {
    // UnknownValue is the only entry, so enumDescriptor lists one value and
    // SetTransportStatusCommand.Request uses it as its default status.
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "TransportStatusEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * values() hands the adapter every entry in declaration order, here UnknownValue alone.
       */
      val adapter: EnumAdapter<TransportStatusEnum> = EnumAdapter(values())
    }
  }

  /**
   * toRaw is always 0, equals holds for any two Feature instances and they all hash to 0; the
   * adapter ignores its input in both directions.
   */
  class Feature : ClusterBitmap(ClusterId(0x6006fd4eu).traitId, "Feature") {
    override fun toRaw(): ULong = 0uL

    override fun equals(other: Any?): Boolean = other is Feature

    override fun hashCode(): Int = 0

    override fun toString(): String = "Feature()"

    companion object {
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          override fun toRaw(value: Feature): Bitmap = MutableBitmap()

          override fun toRuntime(value: Bitmap): Feature = Feature()
        }

      /**
       * values is an empty map, in line with a bitmap that has no flags.
       */
      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          override val values: Map<ULong, EnumEntry> = mapOf()
        }
    }
  }

  /**
   * The element type of currentConnections: the Attributes reader passes this Adapter to
   * readPayload under tag 0x0 and to struct() to build the list.
   */
  class PushAvStreamTransportConnectionStruct(
  ) : ClusterStruct {
    /**
     * The enum has no entries, so structDescriptor's fields map is empty and getFieldValueById
     * falls through to null for every tag.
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
     * All instances are equal and hash to 1, the hash code of an empty list.
     */
    override fun equals(other: Any?): Boolean =
      other is PushAvStreamTransportConnectionStruct

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "PushAvStreamTransportConnectionStruct()"

    companion object Adapter : StructAdapter<PushAvStreamTransportConnectionStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            PushAvStreamTransportConnectionStruct()
        }

      /**
       * readPayload is still called, but the result is built from none of it, and no id is
       * unwrapped, unlike in the Attributes reader.
       */
      override fun read(reader: ClusterPayloadReader): PushAvStreamTransportConnectionStruct {
        val clusterPayload = reader.readPayload()
        return PushAvStreamTransportConnectionStruct(
        )
      }

      /**
       * Emits nothing, so no part of an instance reaches the writer.
       */
      override fun write(writer: ClusterPayloadWriter, value: PushAvStreamTransportConnectionStruct) {
      }
    }
  }

  /**
   * The type of ModifyPushTransportCommand.Request.transportOptions, which that request reads at
   * tag 0x1.
   */
  class TransportOptionsStruct(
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

    /**
     * Equality is by type alone and every instance hashes to 1.
     */
    override fun equals(other: Any?): Boolean =
      other is TransportOptionsStruct

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "TransportOptionsStruct()"

    companion object Adapter : StructAdapter<TransportOptionsStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // toStruct ignores its fields map and returns a new instance.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            TransportOptionsStruct()
        }

      /**
       * Like the connection struct's reader, it skips unwrapPayload and takes nothing from the
       * payload.
       */
      override fun read(reader: ClusterPayloadReader): TransportOptionsStruct {
        val clusterPayload = reader.readPayload()
        return TransportOptionsStruct(
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: TransportOptionsStruct) {
      }
    }
  }

  /**
   * getFieldValueById returns these by the same tags as PushAvStreamTransport.Attribute, so the
   * two sets of numbers must match.
   */
  interface Attributes : ClusterStruct {
    val currentConnections: List<PushAvStreamTransportConnectionStruct>?
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = PushAvStreamTransport.Attribute.structDescriptor

    /**
     * Any unlisted tag returns null, as does tag 0x0 when currentConnections is null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> currentConnections
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        else -> null
      }

    companion object Adapter : StructAdapter<Attributes> {
      /**
       * Fields are read in ascending tag order after the payload is unwrapped with the cluster id.
       */
      override fun read(reader: ClusterPayloadReader): Attributes {
        reader.unwrapPayload(id)
        // The map tells readPayload which adapter decodes the structs under tag 0x0.
        val clusterPayload = reader.readPayload(mapOf(0x0u to PushAvStreamTransportConnectionStruct.Adapter))
        // The attribute list is rebuilt from the attributes present with a value.
        val attributeList = mutableListOf<UInt>()
        // The list counts only if it is present and non-null; a present null leaves 0x0 out of
        // attributeList, so the attribute then shows as unsupported there.
        val currentConnections: List<PushAvStreamTransportConnectionStruct>? = clusterPayload.struct(PushAvStreamTransportConnectionStruct.Adapter) { PushAvStreamTransportConnectionStruct() }.getOptionalNullableList(0x0u, "CurrentConnections").let {
          if (it.isPresent && it.value != null) attributeList.add(0x0u)
          it.getOrNull()
        }
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // 0xfffb is appended without reading anything, because attributeList itself is what is
        // being built.
        attributeList.add(0xfffbu)
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        // Example: a payload with a non-null currentConnections gives attributeList [0x0, 0xfff8,
        // 0xfff9, 0xfffb, 0xfffc, 0xfffd]; without it the leading 0x0 is missing.
        return AttributesImpl(currentConnections, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(id)
        // With strictOperationValidation on, currentConnections is written only when attributeList
        // has 0x0; with it off it is always written, even when null.
        if (!writer.strictOperationValidation || value.attributeList.contains(0x0u)) {
          writer.struct(PushAvStreamTransportConnectionStruct.Adapter).writeList(0x0u, value.currentConnections)
        }
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        // The value's own attributeList is written as given, though the reader does not read it
        // back and rebuilds it instead.
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(Feature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * The default attributeList holds all six tags while currentConnections defaults to null, so for
   * a default instance the list does not follow from the values.
   */
  open class AttributesImpl(
    override val currentConnections: List<PushAvStreamTransportConnectionStruct>? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0x0u,0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Copies the six values from any Attributes implementation into this class.
     */
    constructor(other: Attributes) : this(other.currentConnections, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    /**
     * Each argument defaults to the current value; copy(clusterRevision = 3u) keeps the other five
     * and passes on the same list instances.
     */
    fun copy(
      currentConnections: List<PushAvStreamTransportConnectionStruct>? = this.currentConnections,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(currentConnections, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    /**
     * Accepts any Attributes, not just AttributesImpl, comparing fields in declaration order and
     * stopping at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Attributes) return false
      if (currentConnections != other.currentConnections) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    /**
     * Hash of the six values as one list, consistent with equals between instances of this class.
     */
    override fun hashCode(): Int = listOf<Any?>(currentConnections, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    override fun toString(): String =
      "PushAvStreamTransport(currentConnections=$currentConnections, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  object FindTransportCommand {
    /**
     * Both ids are scoped to this cluster, and the response number 0x3 differs from every request
     * number used by the three commands, 0x0 to 0x2.
     */
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x0u)
    val responseId: ScopedCommandId = ScopedCommandId(id, 0x3u)

    interface OptionalArgs {
      var connectionId: UShort?
    }

    /**
     * connectionId has three states that OptionalValue keeps apart: absent, the default, present
     * with null, and present with a value.
     */
    class Request(
      val connectionId: OptionalValue<UShort?> = OptionalValue.absent(),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        connectionId("connectionId", 0x0u, "UShort", Type.UShort, false, true);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> connectionId
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && connectionId == other.connectionId

      override fun hashCode(): Int = listOf<Any?>(connectionId).hashCode()

      override fun toString(): String =
        "Request(connectionId=$connectionId)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // The map must hold an OptionalValue under connectionId; a bare UShort or a missing
            // entry fails the cast.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.connectionId] as OptionalValue<UShort?>)
          }

        /**
         * getOptionalNullable keeps an absent connectionId apart from a present null.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            connectionId = clusterPayload.ushort.getOptionalNullable(0x0u, "connectionId"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          // An absent connectionId writes no tag at all; a present one is passed to the writer
          // even when its value is null.
          if (value.connectionId.isPresent) writer.ushort.write(0x0u, value.connectionId.getOrNull())
        }
      }
    }

    /**
     * The response has no fields: its reader unwraps with responseId and returns a new Response,
     * and its writer only wraps with that id.
     */
    class Response(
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

      override fun equals(other: Any?): Boolean =
        other is Response

      override fun hashCode(): Int = listOf<Any?>().hashCode()

      override fun toString(): String =
        "Response()"

      companion object Adapter : StructAdapter<Response> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Response()
          }

        override fun read(reader: ClusterPayloadReader): Response {
          reader.unwrapPayload(responseId)
          val clusterPayload = reader.readPayload()
          return Response(
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Response) {
          writer.wrapPayload(responseId)
        }
      }
    }
  }

  object ModifyPushTransportCommand {
    /**
     * Command number 0x1, which PushAvStreamTransport.Command.modifyPushTransport also uses as its
     * tag.
     */
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x1u)

    /**
     * Both fields are required, with defaults of 0 and a new TransportOptionsStruct.
     */
    class Request(
      val connectionId: UShort = 0u,
      val transportOptions: TransportOptionsStruct = TransportOptionsStruct(),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        connectionId("connectionId", 0x0u, "UShort", Type.UShort, false, false),
        transportOptions("transportOptions", 0x1u, "TransportOptionsStruct", Type.Struct, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> connectionId
          0x1u -> transportOptions
          else -> null
        }

      // Since every TransportOptionsStruct equals every other, equality here turns on connectionId
      // alone.
      override fun equals(other: Any?): Boolean =
        other is Request && connectionId == other.connectionId && transportOptions == other.transportOptions

      override fun hashCode(): Int = listOf<Any?>(connectionId, transportOptions).hashCode()

      override fun toString(): String =
        "Request(connectionId=$connectionId, transportOptions=$transportOptions)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // Both casts need entries of the exact types; a missing connectionId is null and fails
            // the cast to the non-null UShort.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.connectionId] as UShort, fields[CommandFields.transportOptions] as TransportOptionsStruct)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          // The map hands readPayload the adapter for the struct under tag 0x1, the same adapter
          // then given to struct() to get the value.
          val clusterPayload = reader.readPayload(mapOf(0x1u to TransportOptionsStruct.Adapter))
          return Request(
            connectionId = clusterPayload.ushort.get(0x0u, "connectionId"),
            transportOptions = clusterPayload.struct(TransportOptionsStruct.Adapter) { TransportOptionsStruct() }.get(0x1u, "transportOptions"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          // connectionId and then transportOptions are always written, in tag order.
          writer.ushort.write(0x0u, value.connectionId)
          writer.struct(TransportOptionsStruct.Adapter).write(0x1u, value.transportOptions)
        }
      }
    }
  }

  object SetTransportStatusCommand {
    /**
     * Command number 0x2, also the tag of PushAvStreamTransport.Command.setTransportStatus.
     */
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x2u)

    /**
     * connectionId is the command's only optional field and matches the OptionalValue field of
     * Request.
     */
    interface OptionalArgs {
      var connectionId: UShort?
    }

    /**
     * transportStatus defaults to UnknownValue, the enum's only entry; connectionId is optional in
     * the same way as in FindTransport.
     */
    class Request(
      val connectionId: OptionalValue<UShort?> = OptionalValue.absent(),
      val transportStatus: TransportStatusEnum = TransportStatusEnum.UnknownValue,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        connectionId("connectionId", 0x0u, "UShort", Type.UShort, false, true),
        transportStatus("transportStatus", 0x1u, "TransportStatusEnum", Type.Enum, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> connectionId
          0x1u -> transportStatus
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && connectionId == other.connectionId && transportStatus == other.transportStatus

      override fun hashCode(): Int = listOf<Any?>(connectionId, transportStatus).hashCode()

      override fun toString(): String =
        "Request(connectionId=$connectionId, transportStatus=$transportStatus)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // The connectionId entry must be an OptionalValue and transportStatus a
            // TransportStatusEnum; a missing transportStatus fails the non-null cast.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.connectionId] as OptionalValue<UShort?>, fields[CommandFields.transportStatus] as TransportStatusEnum)
          }

        /**
         * Reads the optional connectionId with getOptionalNullable and the required status at tag
         * 0x1 through TransportStatusEnum.adapter.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            connectionId = clusterPayload.ushort.getOptionalNullable(0x0u, "connectionId"),
            transportStatus = clusterPayload.enum(TransportStatusEnum.adapter).get(0x1u, "transportStatus"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          // connectionId is skipped when absent, while transportStatus is always written after it,
          // which keeps tag order.
          if (value.connectionId.isPresent) writer.ushort.write(0x0u, value.connectionId.getOrNull())
          writer.enum(TransportStatusEnum.adapter).write(0x1u, value.transportStatus)
        }
      }
    }
  }

  // The tree names no fields of this struct: it reads and writes empty.
  class CmafContainerOptionsStruct(
  ) : ClusterStruct {
    /**
     * StructFields has no entries, so structDescriptor's fields map is empty and no Field can be
     * found in it.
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
     * Any two instances compare equal and share the hash code 1, that of an empty list.
     */
    override fun equals(other: Any?): Boolean =
      other is CmafContainerOptionsStruct

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "CmafContainerOptionsStruct()"

    companion object Adapter : StructAdapter<CmafContainerOptionsStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            CmafContainerOptionsStruct()
        }

      /**
       * Builds a new instance without using the value readPayload returns and without unwrapping
       * an id first.
       */
      override fun read(reader: ClusterPayloadReader): CmafContainerOptionsStruct {
        val clusterPayload = reader.readPayload()
        return CmafContainerOptionsStruct(
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: CmafContainerOptionsStruct) {
      }
    }
  }

  // The tree names no fields of this struct: it reads and writes empty.
  class ContainerOptionsStruct(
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

    /**
     * With no branch but else, every tag maps to null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }

    override fun equals(other: Any?): Boolean =
      other is ContainerOptionsStruct

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "ContainerOptionsStruct()"

    companion object Adapter : StructAdapter<ContainerOptionsStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // toStruct disregards its fields map and returns a fresh instance.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            ContainerOptionsStruct()
        }

      /**
       * No unwrapPayload call comes before readPayload here, unlike in the command request
       * readers.
       */
      override fun read(reader: ClusterPayloadReader): ContainerOptionsStruct {
        val clusterPayload = reader.readPayload()
        return ContainerOptionsStruct(
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: ContainerOptionsStruct) {
      }
    }
  }

  // The tree names no fields of this struct: it reads and writes empty.
  class TransportConfigurationStruct(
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

    /**
     * Equality is by type alone, and hashCode is 1 for every instance.
     */
    override fun equals(other: Any?): Boolean =
      other is TransportConfigurationStruct

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "TransportConfigurationStruct()"

    companion object Adapter : StructAdapter<TransportConfigurationStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            TransportConfigurationStruct()
        }

      /**
       * The payload is read, but none of it goes into the new instance.
       */
      override fun read(reader: ClusterPayloadReader): TransportConfigurationStruct {
        val clusterPayload = reader.readPayload()
        return TransportConfigurationStruct(
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: TransportConfigurationStruct) {
      }
    }
  }

  // The tree names no fields of this struct: it reads and writes empty.
  class TransportMotionTriggerTimeControlStruct(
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

    /**
     * Every tag, 0x0 included, yields null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }

    override fun equals(other: Any?): Boolean =
      other is TransportMotionTriggerTimeControlStruct

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "TransportMotionTriggerTimeControlStruct()"

    companion object Adapter : StructAdapter<TransportMotionTriggerTimeControlStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          // fields is an empty map because StructFields declares nothing.
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            TransportMotionTriggerTimeControlStruct()
        }

      /**
       * Reads through readPayload without unwrapping an id and returns a new instance.
       */
      override fun read(reader: ClusterPayloadReader): TransportMotionTriggerTimeControlStruct {
        val clusterPayload = reader.readPayload()
        return TransportMotionTriggerTimeControlStruct(
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: TransportMotionTriggerTimeControlStruct) {
      }
    }
  }

  // The tree names no fields of this struct: it reads and writes empty.
  class TransportTriggerOptionsStruct(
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

    /**
     * Every instance equals every other and hashes to 1.
     */
    override fun equals(other: Any?): Boolean =
      other is TransportTriggerOptionsStruct

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "TransportTriggerOptionsStruct()"

    companion object Adapter : StructAdapter<TransportTriggerOptionsStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Ignores the fields map entirely and returns a new instance.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            TransportTriggerOptionsStruct()
        }

      /**
       * As with the other field-less structs, no part of the payload goes into the result.
       */
      override fun read(reader: ClusterPayloadReader): TransportTriggerOptionsStruct {
        val clusterPayload = reader.readPayload()
        return TransportTriggerOptionsStruct(
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: TransportTriggerOptionsStruct) {
      }
    }
  }

  // The tree names no fields of this struct: it reads and writes empty.
  class TransportZoneOptionsStruct(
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

    /**
     * A type check only, so all instances are equal, and hashCode is 1.
     */
    override fun equals(other: Any?): Boolean =
      other is TransportZoneOptionsStruct

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "TransportZoneOptionsStruct()"

    companion object Adapter : StructAdapter<TransportZoneOptionsStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Returns a new instance whatever the fields map holds.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            TransportZoneOptionsStruct()
        }

      /**
       * No id is unwrapped, and nothing from readPayload's result reaches the struct.
       */
      override fun read(reader: ClusterPayloadReader): TransportZoneOptionsStruct {
        val clusterPayload = reader.readPayload()
        return TransportZoneOptionsStruct(
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: TransportZoneOptionsStruct) {
      }
    }
  }
}
