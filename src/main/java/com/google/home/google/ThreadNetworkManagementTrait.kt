/*
 * Defines the serialized data model of ThreadNetworkManagement: the attribute struct and its
 * adapter, four command objects with requests (two of them also with responses), and the
 * EpskcModeDeactivated event payload. Each command and event adapter works in a fixed order. write
 * first wraps the payload with its scoped id and then writes fields by tag. read unwraps with the
 * same id before reading the payload. NetworkInfo, the field-less requests and responses, and the
 * event payload carry nothing, so their adapters do little beyond wrapping or unwrapping.
 * NetworkInfo's adapter does not even wrap.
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
 * Data model of the Google trait ThreadNetworkManagement. It has no public specification:
 * the cluster id (0x6006FD00 + the trait's place in the trait registries) and the
 * attribute, command, field and event numbers, enum values and bits are numbered in this file, in the
 * order of their declarations.
 */
@OptIn(HomeExperimentalGenericApi::class)
object ThreadNetworkManagementTrait {
  /**
   * ActivateEpskcModeStatus and Feature repeat this number as a literal. The command and event ids
   * below are scoped to it by passing id.
   */
  val id: ClusterId = ClusterId(0x6006fd66u, "ThreadNetworkManagement")

  /**
   * UnknownValue is the only constant and sits at the top of the ULong range. Response uses it as
   * its default status.
   */
  enum class ActivateEpskcModeStatus(
    override val value: ULong,
    override val traitId: String = ClusterId(0x6006fd66u).traitId,
    override val typeName: String = "ActivateEpskcModeStatus",
  ) : ClusterEnum {
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "ActivateEpskcModeStatus"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * Built over the single constant. The trait factory registers it under the key
       * "ActivateEpskcModeStatus".
       */
      val adapter: EnumAdapter<ActivateEpskcModeStatus> = EnumAdapter(values())
    }
  }

  /**
   * Carries no bits. Every instance converts to raw 0, equals every other Feature and hashes to 0.
   */
  class Feature : ClusterBitmap(ClusterId(0x6006fd66u).traitId, "Feature") {
    override fun toRaw(): ULong = 0uL

    override fun equals(other: Any?): Boolean = other is Feature

    override fun hashCode(): Int = 0

    override fun toString(): String = "Feature()"

    companion object {
      /**
       * Ignores content both ways. toRaw gives an empty MutableBitmap and toRuntime discards its
       * input, so any featureMap read back is a plain Feature().
       */
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          override fun toRaw(value: Feature): Bitmap = MutableBitmap()

          override fun toRuntime(value: Bitmap): Feature = Feature()
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          override val values: Map<ULong, EnumEntry> = mapOf()
        }
    }
  }

  /**
   * A struct with no fields. All instances are equal, hash like an empty list and print as
   * NetworkInfo(), and getFieldValueById returns null for every tag.
   */
  class NetworkInfo(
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
      other is NetworkInfo

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String =
      "NetworkInfo()"

    /**
     * Also serves as the struct adapter that Attributes.Adapter registers for tag 0x0 and hands to
     * the struct reader and writer.
     */
    companion object Adapter : StructAdapter<NetworkInfo> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            NetworkInfo()
        }

      /**
       * Reads the payload but takes nothing from it and returns an empty NetworkInfo. Unlike
       * Attributes.read, it does not unwrap first.
       */
      override fun read(reader: ClusterPayloadReader): NetworkInfo {
        val clusterPayload = reader.readPayload()
        return NetworkInfo(
        )
      }

      /**
       * Writes nothing and does not call wrapPayload, the mirror of read above.
       */
      override fun write(writer: ClusterPayloadWriter, value: NetworkInfo) {
      }
    }
  }

  /**
   * getFieldValueById uses the same tags as ThreadNetworkManagement.Attribute and the Adapter
   * below. Any tag that matches no attribute gives null.
   */
  interface Attributes : ClusterStruct {
    val activeNetworkInfo: NetworkInfo?
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = ThreadNetworkManagement.Attribute.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> activeNetworkInfo
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        else -> null
      }

    companion object Adapter : StructAdapter<Attributes> {
      /**
       * Unwraps with the trait id, then reads the payload with NetworkInfo.Adapter registered for
       * tag 0x0, the only struct-valued attribute. Five tags are always added, 0xfffb without
       * reading anything. A payload without activeNetworkInfo yields [0xfff8, 0xfff9, 0xfffb,
       * 0xfffc, 0xfffd]. One with it yields all six tags, with 0x0 first.
       */
      override fun read(reader: ClusterPayloadReader): Attributes {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload(mapOf(0x0u to NetworkInfo.Adapter))
        // The attribute list is rebuilt from the attributes present with a value.
        val attributeList = mutableListOf<UInt>()
        // The struct reader receives the adapter plus a lambda that builds an empty NetworkInfo.
        // The property holds whatever getOrNull yields, so an absent value and an explicit null
        // both become null.
        val activeNetworkInfo: NetworkInfo? = clusterPayload.struct(NetworkInfo.Adapter) { NetworkInfo() }.getOptionalNullable(0x0u, "ActiveNetworkInfo").let {
          if (it.isPresent && it.value != null) attributeList.add(0x0u)
          it.getOrNull()
        }
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        attributeList.add(0xfffbu)
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        // The arguments are positional, so their order must follow AttributesImpl's parameter
        // list.
        return AttributesImpl(activeNetworkInfo, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      /**
       * Wraps with the trait id. With strictOperationValidation off, activeNetworkInfo is written
       * even when null. With it on, it is written only if attributeList contains 0x0. The other
       * five attributes are always written in ascending tag order.
       */
      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(id)
        if (!writer.strictOperationValidation || value.attributeList.contains(0x0u)) {
          writer.struct(NetworkInfo.Adapter).write(0x0u, value.activeNetworkInfo)
        }
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(Feature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * The default attributeList names all six tags, so a default instance passes the
   * strict-validation check in write and writes activeNetworkInfo as null.
   */
  open class AttributesImpl(
    override val activeNetworkInfo: NetworkInfo? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0x0u,0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Takes the six properties of any Attributes implementation. The lists are shared as
     * references, not duplicated.
     */
    constructor(other: Attributes) : this(other.activeNetworkInfo, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    /**
     * Each argument left out keeps this instance's value, as in a data class copy.
     */
    fun copy(
      activeNetworkInfo: NetworkInfo? = this.activeNetworkInfo,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(activeNetworkInfo, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    /**
     * Accepts any Attributes implementation and compares the six properties one by one. Lists
     * compare by content.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Attributes) return false
      if (activeNetworkInfo != other.activeNetworkInfo) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    /**
     * Hashes the same six values that equals compares, in the same order.
     */
    override fun hashCode(): Int = listOf<Any?>(activeNetworkInfo, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    override fun toString(): String =
      "ThreadNetworkManagement(activeNetworkInfo=$activeNetworkInfo, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  /**
   * Pairs request id 0x0 with response id 0x4, both scoped to the trait id. Request's adapter
   * wraps and unwraps with requestId, and Response's adapter with responseId.
   */
  object ActivateEpskcModeCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x0u)
    val responseId: ScopedCommandId = ScopedCommandId(id, 0x4u)

    interface OptionalArgs {
      var requestedDurationSeconds: Short
    }

    /**
     * requestedDurationSeconds defaults to absent. An absent value writes only the wrapper. A
     * present value writes one short at tag 0x0, which read brings back through getOptional.
     */
    class Request(
      val requestedDurationSeconds: OptionalValue<Short> = OptionalValue.absent(),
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
         * Not nullable: the field is optional through OptionalValue, not through null.
         */
        requestedDurationSeconds("requestedDurationSeconds", 0x0u, "Short", Type.Short, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> requestedDurationSeconds
          else -> null
        }

      /**
       * Equality rests on comparing the two OptionalValue instances, so two absent durations make
       * two Requests equal.
       */
      override fun equals(other: Any?): Boolean =
        other is Request && requestedDurationSeconds == other.requestedDurationSeconds

      override fun hashCode(): Int = listOf<Any?>(requestedDurationSeconds).hashCode()

      override fun toString(): String =
        "Request(requestedDurationSeconds=$requestedDurationSeconds)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // The map must hold an OptionalValue under requestedDurationSeconds. A missing key
            // throws, because the cast cannot turn null into a non-null OptionalValue.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.requestedDurationSeconds] as OptionalValue<Short>)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            requestedDurationSeconds = clusterPayload.short.getOptional(0x0u, "requestedDurationSeconds"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          // Checks isPresent first, so an absent duration adds no tag 0x0 at all instead of
          // writing a null.
          if (value.requestedDurationSeconds.isPresent) writer.short.write(0x0u, value.requestedDurationSeconds.getOrNull())
        }
      }
    }

    /**
     * The defaults are UnknownValue, an empty string and 0, so Response() describes a response
     * whose status is not one of the declared values.
     */
    class Response(
      val status: ActivateEpskcModeStatus = ActivateEpskcModeStatus.UnknownValue,
      val epskc: String = "",
      val validDurationSeconds: Short = 0,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        status("status", 0x0u, "ActivateEpskcModeStatus", Type.Enum, false, false),
        epskc("epskc", 0x1u, "String", Type.String, false, false),
        validDurationSeconds("validDurationSeconds", 0x2u, "Short", Type.Short, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> status
          0x1u -> epskc
          0x2u -> validDurationSeconds
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Response && status == other.status && epskc == other.epskc && validDurationSeconds == other.validDurationSeconds

      override fun hashCode(): Int = listOf<Any?>(status, epskc, validDurationSeconds).hashCode()

      override fun toString(): String =
        "Response(status=$status, epskc=$epskc, validDurationSeconds=$validDurationSeconds)"

      companion object Adapter : StructAdapter<Response> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            // Built from the three CommandFields entries, keyed by their tags 0x0, 0x1 and 0x2.
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // Each cast needs the matching key with a non-null value of that type. A missing or
            // mistyped entry throws.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Response(fields[CommandFields.status] as ActivateEpskcModeStatus, fields[CommandFields.epskc] as String, fields[CommandFields.validDurationSeconds] as Short)
          }

        /**
         * All three fields are read with get rather than getOptional, so each is treated as
         * required in the response payload.
         */
        override fun read(reader: ClusterPayloadReader): Response {
          reader.unwrapPayload(responseId)
          val clusterPayload = reader.readPayload()
          return Response(
            status = clusterPayload.enum(ActivateEpskcModeStatus.adapter).get(0x0u, "status"),
            epskc = clusterPayload.string.get(0x1u, "epskc"),
            validDurationSeconds = clusterPayload.short.get(0x2u, "validDurationSeconds"),
          )
        }

        /**
         * Writes all three fields unconditionally, in tag order, after wrapping with responseId.
         */
        override fun write(writer: ClusterPayloadWriter, value: Response) {
          writer.wrapPayload(responseId)
          writer.enum(ActivateEpskcModeStatus.adapter).write(0x0u, value.status)
          writer.string.write(0x1u, value.epskc)
          writer.short.write(0x2u, value.validDurationSeconds)
        }
      }
    }
  }

  /**
   * A command with request id 0x1 and no response id. Its request has no fields, so write emits
   * only the wrapper and read only unwraps and returns a new Request().
   */
  object DeactivateEpskcModeCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x1u)

    class Request(
    ) : ClusterStruct {
      // The enum is empty, so the descriptor's field map is empty and toStruct ignores its input.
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

      // With no fields, every Request of this command is equal to every other and hashes like an
      // empty list.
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

        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
        }
      }
    }
  }

  /**
   * Pairs request id 0x2 with response id 0x5. The request carries one byte array and the response
   * carries nothing.
   */
  object JoinNetworkCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x2u)
    val responseId: ScopedCommandId = ScopedCommandId(id, 0x5u)

    /**
     * Holds the bytes it is given without copying them. The default is an empty array.
     */
    class Request(
      val operationalDatasetTlvs: ByteArray = ByteArray(0),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        operationalDatasetTlvs("operationalDatasetTlvs", 0x0u, "ByteArray", Type.ByteArray, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> operationalDatasetTlvs
          else -> null
        }

      // ByteArray's == compares references, so equality uses contentEquals and hashing uses
      // contentHashCode. Two requests built from separate arrays holding the same bytes are equal
      // and hash the same.
      override fun equals(other: Any?): Boolean =
        other is Request && operationalDatasetTlvs.contentEquals(other.operationalDatasetTlvs)

      override fun hashCode(): Int = listOf<Any?>(operationalDatasetTlvs.contentHashCode()).hashCode()

      override fun toString(): String =
        "Request(operationalDatasetTlvs=$operationalDatasetTlvs)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // The map must hold a non-null ByteArray under operationalDatasetTlvs, or the cast
            // throws.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.operationalDatasetTlvs] as ByteArray)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            operationalDatasetTlvs = clusterPayload.bytearray.get(0x0u, "operationalDatasetTlvs"),
          )
        }

        /**
         * Always writes tag 0x0, even when the array is empty. read fetches it with get at the
         * same tag.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.bytearray.write(0x0u, value.operationalDatasetTlvs)
        }
      }
    }

    /**
     * A response with no fields. Its adapter still wraps and unwraps with responseId 0x5, so the
     * response is identified only by that id.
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

  /**
   * A command with request id 0x3 and no response id. Like DeactivateEpskcModeCommand, its request
   * has no fields, so its adapter only wraps or unwraps.
   */
  object LeaveNetworkCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x3u)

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

      // Every Request of this command is equal to every other, because there are no fields to
      // compare.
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

        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
        }
      }
    }
  }

  /**
   * An event payload with no fields. Its descriptor is the empty EventFields descriptor on
   * ThreadNetworkManagement.EpskcModeDeactivatedEvent, and every tag maps to null.
   */
  interface EpskcModeDeactivated : ClusterStruct {

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = ThreadNetworkManagement.EpskcModeDeactivatedEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        else -> null
      }
  }

  /**
   * Every instance equals any EpskcModeDeactivated, other implementations included, and hashes
   * like an empty list.
   */
  class EpskcModeDeactivatedImpl(
  ) : EpskcModeDeactivated {
    override fun equals(other: Any?): Boolean =
      other is EpskcModeDeactivated

    override fun hashCode(): Int = listOf<Any?>().hashCode()

    override fun toString(): String = "EpskcModeDeactivated()"

    companion object Adapter : StructAdapter<EpskcModeDeactivated> {
      /**
       * Event 0x0 under this trait's cluster id. EpskcModeDeactivatedEvent derives its eventId
       * from this value, and MatterEventFactory receives it as the event's id.
       */
      val id: ScopedEventId = ScopedEventId(ThreadNetworkManagementTrait.id, 0x0u)

      /**
       * Unwraps with the event id, reads the payload and returns a new empty instance, since there
       * are no fields to take from it.
       */
      override fun read(reader: ClusterPayloadReader): EpskcModeDeactivated {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return EpskcModeDeactivatedImpl(
        )
      }

      /**
       * Only wraps with the event id, because the payload has no fields to write.
       */
      override fun write(writer: ClusterPayloadWriter, value: EpskcModeDeactivated) {
        writer.wrapPayload(id)
      }
    }
  }
}
