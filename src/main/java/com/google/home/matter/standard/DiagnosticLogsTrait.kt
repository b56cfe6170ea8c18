/*
 * Defines the wire model of the DiagnosticLogs cluster: three enums, an empty Feature bitmap, the
 * attribute struct with its reader and writer, and the RetrieveLogsRequest command's request and
 * response structs. Each struct exposes its fields three ways that must agree on tags. These are
 * an enum of fields for the descriptor, getFieldValueById for generic access, and an Adapter. The
 * Adapter's read unwraps the payload under the cluster or command id before reading the tagged
 * fields, and its write wraps first, then writes them. Optional fields are written only when
 * present and are read back as OptionalValue.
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

/** Data model of the Matter cluster DiagnosticLogs (0x0032): ids and tags are those of the Matter specification. */
@OptIn(HomeExperimentalGenericApi::class)
object DiagnosticLogsTrait {
  /**
   * The cluster id 0x32 scopes everything else: the Attributes payload wrapping and both command
   * ids are built from it.
   */
  val id: ClusterId = ClusterId(0x32u, "DiagnosticLogs")

  /**
   * Each entry's value is the raw code on the wire. traitId and typeName default to the same
   * strings for every entry, so each entry names its cluster and enum type.
   */
  enum class IntentEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x32u).traitId,
    override val typeName: String = "IntentEnum",
  ) : ClusterEnum {
    EndUserSupport(0x0UL),
    NetworkDiag(0x1UL),
    CrashLogs(0x2UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "IntentEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * Built from all entries, including UnknownValue, and registered by the trait factory under
       * "IntentEnum".
       */
      val adapter: EnumAdapter<IntentEnum> = EnumAdapter(values())
    }
  }

  enum class StatusEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x32u).traitId,
    override val typeName: String = "StatusEnum",
  ) : ClusterEnum {
    Success(0x0UL),
    Exhausted(0x1UL),
    NoLogs(0x2UL),
    Busy(0x3UL),
    Denied(0x4UL),
    /**
     * UnknownValue carries the largest ULong, which stays apart from every listed status code.
     */
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "StatusEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      val adapter: EnumAdapter<StatusEnum> = EnumAdapter(values())
    }
  }

  enum class TransferProtocolEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x32u).traitId,
    override val typeName: String = "TransferProtocolEnum",
  ) : ClusterEnum {
    ResponsePayload(0x0UL),
    Bdx(0x1UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "TransferProtocolEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      val adapter: EnumAdapter<TransferProtocolEnum> = EnumAdapter(values())
    }
  }

  /**
   * The cluster defines no feature bits, so Feature holds no state: its raw form is always 0,
   * every Feature equals every other, and all hash to 0.
   */
  class Feature : ClusterBitmap(ClusterId(0x32u).traitId, "Feature") {
    override fun toRaw(): ULong = 0uL

    override fun equals(other: Any?): Boolean = other is Feature

    override fun hashCode(): Int = 0

    override fun toString(): String = "Feature()"

    companion object {
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          // Writing yields an empty bitmap and reading ignores the bits it is given, so any
          // featureMap read from a device becomes a plain Feature().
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
   * The five global attributes as one struct; DiagnosticLogsImpl forwards its attribute getters to
   * an instance of this.
   */
  interface Attributes : ClusterStruct {
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = DiagnosticLogs.Attribute.structDescriptor

    /**
     * These tags must stay equal to those in DiagnosticLogs.Attribute and in the Adapter, and any
     * other tag returns null.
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
      override fun read(reader: ClusterPayloadReader): Attributes {
        // Must run before readPayload and under the cluster id, mirroring write, which wraps under
        // the same id first.
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        // The attribute list is rebuilt from the attributes present with a value.
        val attributeList = mutableListOf<UInt>()
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        // Each tag is appended right after its value is read, so the list ends in tag order:
        // 0xfff8, 0xfff9, 0xfffb, 0xfffc, 0xfffd.
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // 0xfffb is appended without a payload read, because this list is the attributeList value
        // being built.
        attributeList.add(0xfffbu)
        // Goes through Feature.adapter, so the bits read are dropped and a plain Feature results.
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        return AttributesImpl(generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        // After wrapping, fields are written in tag order, and unlike read, attributeList is
        // written exactly as held in value.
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
   * A default instance claims all five attributes but accepts no command. supports then returns
   * true for every Attribute and false for retrieveLogsRequest.
   */
  open class AttributesImpl(
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Stores the same five values from any Attributes, turning another implementation into this
     * class.
     */
    constructor(other: Attributes) : this(other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    /**
     * Each argument defaults to the current value, so copy(clusterRevision = 2u) keeps the other
     * four fields and replaces only the revision.
     */
    fun copy(
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    /**
     * Accepts any Attributes, not only this class, and after the identity shortcut compares the
     * fields in declaration order.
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
     * Hashes the same five values that equals compares, in the same order, so equal structs hash
     * alike.
     */
    override fun hashCode(): Int = listOf<Any?>(generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    override fun toString(): String =
      "DiagnosticLogs(generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  object RetrieveLogsRequestCommand {
    /**
     * The request uses tag 0x0, matching DiagnosticLogs.Command.retrieveLogsRequest. The response
     * has its own tag 0x1 under the same cluster.
     */
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x0u)
    val responseId: ScopedCommandId = ScopedCommandId(id, 0x1u)

    /**
     * The only optional request argument; callers set it inside the lambda passed to
     * retrieveLogsRequest.
     */
    interface OptionalArgs {
      var transferFileDesignator: String
    }

    /**
     * Defaults are intent EndUserSupport, protocol ResponsePayload and no designator.
     */
    class Request(
      val intent: IntentEnum = IntentEnum.EndUserSupport,
      val requestedProtocol: TransferProtocolEnum = TransferProtocolEnum.ResponsePayload,
      val transferFileDesignator: OptionalValue<String> = OptionalValue.absent(),
    ) : ClusterStruct {
      /**
       * Tags 0x0 to 0x2 must match getFieldValueById and the Adapter's read and write.
       */
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        intent("intent", 0x0u, "IntentEnum", Type.Enum, false, false),
        requestedProtocol("requestedProtocol", 0x1u, "TransferProtocolEnum", Type.Enum, false, false),
        transferFileDesignator("transferFileDesignator", 0x2u, "String", Type.String, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> intent
          0x1u -> requestedProtocol
          0x2u -> transferFileDesignator
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && intent == other.intent && requestedProtocol == other.requestedProtocol && transferFileDesignator == other.transferFileDesignator

      override fun hashCode(): Int = listOf<Any?>(intent, requestedProtocol, transferFileDesignator).hashCode()

      override fun toString(): String =
        "Request(intent=$intent, requestedProtocol=$requestedProtocol, transferFileDesignator=$transferFileDesignator)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // Casts each field by its enum key, so the designator must arrive as an OptionalValue
            // and not a bare String.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.intent] as IntentEnum, fields[CommandFields.requestedProtocol] as TransferProtocolEnum, fields[CommandFields.transferFileDesignator] as OptionalValue<String>)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          // Unwraps under requestId, the same id write wraps under, and not the cluster id the
          // attribute struct uses.
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          // The designator at tag 0x2 is read with getOptional into an OptionalValue, the
          // counterpart of write skipping it when absent.
          return Request(
            intent = clusterPayload.enum(IntentEnum.adapter).get(0x0u, "Intent"),
            requestedProtocol = clusterPayload.enum(TransferProtocolEnum.adapter).get(0x1u, "RequestedProtocol"),
            transferFileDesignator = clusterPayload.string.getOptional(0x2u, "TransferFileDesignator"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.enum(IntentEnum.adapter).write(0x0u, value.intent)
          writer.enum(TransferProtocolEnum.adapter).write(0x1u, value.requestedProtocol)
          // A Request with an absent designator therefore produces a payload holding only tags 0x0
          // and 0x1.
          if (value.transferFileDesignator.isPresent) writer.string.write(0x2u, value.transferFileDesignator.getOrNull())
        }
      }
    }

    /**
     * Defaults are Success, empty log content and both timestamps absent.
     */
    class Response(
      val status: StatusEnum = StatusEnum.Success,
      val logContent: ByteArray = ByteArray(0),
      val utcTimeStamp: OptionalValue<ULong> = OptionalValue.absent(),
      val timeSinceBoot: OptionalValue<ULong> = OptionalValue.absent(),
    ) : ClusterStruct {
      /**
       * Tags 0x0 to 0x3 must match getFieldValueById and the Adapter's read and write.
       */
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        status("status", 0x0u, "StatusEnum", Type.Enum, false, false),
        logContent("logContent", 0x1u, "ByteArray", Type.ByteArray, false, false),
        utcTimeStamp("utcTimeStamp", 0x2u, "ULong", Type.ULong, false, false),
        timeSinceBoot("timeSinceBoot", 0x3u, "ULong", Type.ULong, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> status
          0x1u -> logContent
          0x2u -> utcTimeStamp
          0x3u -> timeSinceBoot
          else -> null
        }

      /**
       * logContent is compared by content because arrays use identity for ==, so two responses
       * holding equal bytes in separate arrays are equal.
       */
      override fun equals(other: Any?): Boolean =
        other is Response && status == other.status && logContent.contentEquals(other.logContent) && utcTimeStamp == other.utcTimeStamp && timeSinceBoot == other.timeSinceBoot

      /**
       * contentHashCode keeps the hash consistent with the content-based equals.
       */
      override fun hashCode(): Int = listOf<Any?>(status, logContent.contentHashCode(), utcTimeStamp, timeSinceBoot).hashCode()

      /**
       * logContent is interpolated with the array's default toString, which shows its type and
       * identity hash, not its bytes.
       */
      override fun toString(): String =
        "Response(status=$status, logContent=$logContent, utcTimeStamp=$utcTimeStamp, timeSinceBoot=$timeSinceBoot)"

      companion object Adapter : StructAdapter<Response> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Response(fields[CommandFields.status] as StatusEnum, fields[CommandFields.logContent] as ByteArray, fields[CommandFields.utcTimeStamp] as OptionalValue<ULong>, fields[CommandFields.timeSinceBoot] as OptionalValue<ULong>)
          }

        override fun read(reader: ClusterPayloadReader): Response {
          reader.unwrapPayload(responseId)
          val clusterPayload = reader.readPayload()
          // Unwraps under responseId (tag 0x1). logContent is read with get, while both timestamps
          // use getOptional and may be absent.
          return Response(
            status = clusterPayload.enum(StatusEnum.adapter).get(0x0u, "Status"),
            logContent = clusterPayload.bytearray.get(0x1u, "LogContent"),
            utcTimeStamp = clusterPayload.ulong.getOptional(0x2u, "UtcTimeStamp"),
            timeSinceBoot = clusterPayload.ulong.getOptional(0x3u, "TimeSinceBoot"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Response) {
          writer.wrapPayload(responseId)
          writer.enum(StatusEnum.adapter).write(0x0u, value.status)
          writer.bytearray.write(0x1u, value.logContent)
          // Each timestamp is written only when present, so absent values leave their tags out of
          // the payload.
          if (value.utcTimeStamp.isPresent) writer.ulong.write(0x2u, value.utcTimeStamp.getOrNull())
          if (value.timeSinceBoot.isPresent) writer.ulong.write(0x3u, value.timeSinceBoot.getOrNull())
        }
      }
    }
  }
}
