/*
 * Defines the wire model of the TlsClientManagement cluster: the cluster id, an empty Feature
 * bitmap, the endpoint struct, the attribute set, and the request and response payloads of its
 * three commands. Each struct type pairs a field enum with a companion adapter. The
 * StructDescriptor uses the field enum to rebuild a value from a field map, and the adapter reads
 * and writes the same tags through ClusterPayloadReader and ClusterPayloadWriter. Top-level
 * payloads are wrapped with the cluster or command id before their fields are written, and
 * unwrapped before their fields are read. The endpoint struct is read and written inline inside
 * whatever payload carries it. Reading attributes also rebuilds attributeList from the values the
 * payload held.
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

/** Data model of the Matter cluster TlsClientManagement (0x0802): ids and tags are those of the Matter specification. */
@OptIn(HomeExperimentalGenericApi::class)
object TlsClientManagementTrait {
  /**
   * The cluster id 0x802 scopes every command id below and wraps the attribute payload.
   */
  val id: ClusterId = ClusterId(0x802u, "TlsClientManagement")

  /**
   * Carries no feature bits. toRaw is always 0, every Feature equals every other, and all share
   * hash 0, so any two feature maps compare equal.
   */
  class Feature : ClusterBitmap(ClusterId(0x802u).traitId, "Feature") {
    override fun toRaw(): ULong = 0uL

    override fun equals(other: Any?): Boolean = other is Feature

    override fun hashCode(): Int = 0

    override fun toString(): String = "Feature()"

    companion object {
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          // Decoding ignores the incoming bits and encoding produces an empty bitmap, so bits set
          // on the wire do not survive a round trip through this adapter.
          override fun toRaw(value: Feature): Bitmap = MutableBitmap()

          override fun toRuntime(value: Bitmap): Feature = Feature()
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          // The empty value map means the descriptor names no bits.
          override val values: Map<ULong, EnumEntry> = mapOf()
        }
    }
  }

  /**
   * One provisioned endpoint, as held in provisionedEndpoints and returned by FindEndpoint.
   * hostname is raw bytes, and ccdid is the only field that may be null.
   */
  class TlsClientManagementEndpointStruct(
    val endpointId: UShort = 0u,
    val hostname: ByteArray = ByteArray(0),
    val port: UShort = 0u,
    val caid: UShort = 0u,
    val ccdid: UShort? = null,
    val referenceCount: UByte = 0u,
    val fabricIndex: UByte = 0u,
  ) : ClusterStruct {
    /**
     * Field tags for the generic descriptor path. They must stay equal to the tags used in
     * getFieldValueById, read and write, or the descriptor path and the adapter path disagree.
     */
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      endpointId("endpointId", 0x0u, "UShort", Type.UShort, false, false),
      hostname("hostname", 0x1u, "ByteArray", Type.ByteArray, false, false),
      port("port", 0x2u, "UShort", Type.UShort, false, false),
      caid("caid", 0x3u, "UShort", Type.UShort, false, false),
      ccdid("ccdid", 0x4u, "UShort", Type.UShort, false, true),
      referenceCount("referenceCount", 0x5u, "UByte", Type.UByte, false, false),
      /**
       * fabricIndex uses tag 0xfe rather than the next number, so its tag is not contiguous with
       * the other fields.
       */
      fabricIndex("fabricIndex", 0xfeu, "UByte", Type.UByte, false, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> endpointId
        0x1u -> hostname
        0x2u -> port
        0x3u -> caid
        0x4u -> ccdid
        0x5u -> referenceCount
        0xfeu -> fabricIndex
        else -> null
      }

    /**
     * hostname is compared with contentEquals because ByteArray equality is by reference. Two
     * structs holding the same bytes in different arrays are still equal.
     */
    override fun equals(other: Any?): Boolean =
      other is TlsClientManagementEndpointStruct && endpointId == other.endpointId && hostname.contentEquals(other.hostname) && port == other.port && caid == other.caid && ccdid == other.ccdid && referenceCount == other.referenceCount && fabricIndex == other.fabricIndex

    /**
     * Uses contentHashCode for hostname for the same reason, which keeps hashCode consistent with
     * equals.
     */
    override fun hashCode(): Int = listOf<Any?>(endpointId, hostname.contentHashCode(), port, caid, ccdid, referenceCount, fabricIndex).hashCode()

    override fun toString(): String =
      "TlsClientManagementEndpointStruct(endpointId=$endpointId, hostname=$hostname, port=$port, caid=$caid, ccdid=$ccdid, referenceCount=$referenceCount, fabricIndex=$fabricIndex)"

    companion object Adapter : StructAdapter<TlsClientManagementEndpointStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Casts each entry by its field. A missing or null entry for any field other than ccdid
          // fails the non-null cast and throws, so the map must hold all seven fields.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            TlsClientManagementEndpointStruct(fields[StructFields.endpointId] as UShort, fields[StructFields.hostname] as ByteArray, fields[StructFields.port] as UShort, fields[StructFields.caid] as UShort, fields[StructFields.ccdid] as UShort?, fields[StructFields.referenceCount] as UByte, fields[StructFields.fabricIndex] as UByte)
        }

      override fun read(reader: ClusterPayloadReader): TlsClientManagementEndpointStruct {
        // Reads inline without unwrapPayload, because this struct appears only nested inside an
        // attribute list or a command response.
        val clusterPayload = reader.readPayload()
        // ccdid is the only field read with getNullable, matching its nullable flag.
        return TlsClientManagementEndpointStruct(
          endpointId = clusterPayload.ushort.get(0x0u, "EndpointId"),
          hostname = clusterPayload.bytearray.get(0x1u, "Hostname"),
          port = clusterPayload.ushort.get(0x2u, "Port"),
          caid = clusterPayload.ushort.get(0x3u, "Caid"),
          ccdid = clusterPayload.ushort.getNullable(0x4u, "Ccdid"),
          referenceCount = clusterPayload.ubyte.get(0x5u, "ReferenceCount"),
          fabricIndex = clusterPayload.ubyte.get(0xfeu, "FabricIndex"),
        )
      }

      /**
       * Writes the fields in tag order with no wrapping, mirroring read. ccdid is passed through
       * even when it is null.
       */
      override fun write(writer: ClusterPayloadWriter, value: TlsClientManagementEndpointStruct) {
        writer.ushort.write(0x0u, value.endpointId)
        writer.bytearray.write(0x1u, value.hostname)
        writer.ushort.write(0x2u, value.port)
        writer.ushort.write(0x3u, value.caid)
        writer.ushort.write(0x4u, value.ccdid)
        writer.ubyte.write(0x5u, value.referenceCount)
        writer.ubyte.write(0xfeu, value.fabricIndex)
      }
    }
  }

  /**
   * Read-side view of all cluster attributes. The two cluster-specific attributes are nullable and
   * the global ones are not.
   */
  interface Attributes : ClusterStruct {
    val maxProvisioned: UByte?
    val provisionedEndpoints: List<TlsClientManagementEndpointStruct>?
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = TlsClientManagement.Attribute.structDescriptor

    /**
     * The tags match TlsClientManagement.Attribute, so a generic lookup by tag lands on the same
     * property.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> maxProvisioned
        0x1u -> provisionedEndpoints
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        else -> null
      }

    companion object Adapter : StructAdapter<Attributes> {
      override fun read(reader: ClusterPayloadReader): Attributes {
        // Removes the cluster id wrapper that write adds, before any field is read.
        reader.unwrapPayload(id)
        // Registers the endpoint struct adapter for tag 0x1, so the entries of the nested list
        // decode with it.
        val clusterPayload = reader.readPayload(mapOf(0x1u to TlsClientManagementEndpointStruct.Adapter))
        // The attribute list is rebuilt from the attributes present with a value.
        val attributeList = mutableListOf<UInt>()
        // getOptionalNullable keeps an absent attribute apart from one that is present but null.
        // Both give null here, but only a present non-null value adds 0x0 to attributeList.
        val maxProvisioned: UByte? = clusterPayload.ubyte.getOptionalNullable(0x0u, "MaxProvisioned").let {
          if (it.isPresent && it.value != null) attributeList.add(0x0u)
          it.getOrNull()
        }
        // The lambda supplies a default struct for the list decoder. The same presence rule as for
        // maxProvisioned decides whether tag 0x1 is listed.
        val provisionedEndpoints: List<TlsClientManagementEndpointStruct>? = clusterPayload.struct(TlsClientManagementEndpointStruct.Adapter) { TlsClientManagementEndpointStruct() }.getOptionalNullableList(0x1u, "ProvisionedEndpoints").let {
          if (it.isPresent && it.value != null) attributeList.add(0x1u)
          it.getOrNull()
        }
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // attributeList always lists itself, yet its wire value at 0xfffb is never read. For
        // example, a payload with maxProvisioned set and provisionedEndpoints absent gives [0x0,
        // 0xfff8, 0xfff9, 0xfffb, 0xfffc, 0xfffd].
        attributeList.add(0xfffbu)
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        return AttributesImpl(maxProvisioned, provisionedEndpoints, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(id)
        // Under strict validation, an optional attribute is written only if attributeList names
        // its tag. With attributeList [0xfff8, 0xfff9, 0xfffb, 0xfffc, 0xfffd], neither 0x0 nor
        // 0x1 is written. Without strict validation both are written, even when null.
        if (!writer.strictOperationValidation || value.attributeList.contains(0x0u)) {
          writer.ubyte.write(0x0u, value.maxProvisioned)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1u)) {
          writer.struct(TlsClientManagementEndpointStruct.Adapter).writeList(0x1u, value.provisionedEndpoints)
        }
        // The global attributes are written unconditionally, in tag order.
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(Feature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * Plain value holder. The default attributeList names all seven tags, so a default instance
   * lists every attribute even though both optional values are null.
   */
  open class AttributesImpl(
    override val maxProvisioned: UByte? = null,
    override val provisionedEndpoints: List<TlsClientManagementEndpointStruct>? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0x0u,0x1u,0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Copies every property, attributeList included, from any Attributes implementation.
     */
    constructor(other: Attributes) : this(other.maxProvisioned, other.provisionedEndpoints, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    /**
     * Keeps attributeList unless it is passed explicitly. Setting maxProvisioned to null through
     * copy therefore still leaves 0x0 listed.
     */
    fun copy(
      maxProvisioned: UByte? = this.maxProvisioned,
      provisionedEndpoints: List<TlsClientManagementEndpointStruct>? = this.provisionedEndpoints,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(maxProvisioned, provisionedEndpoints, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    /**
     * Accepts any Attributes, not only AttributesImpl, and compares the lists element by element.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Attributes) return false
      if (maxProvisioned != other.maxProvisioned) return false
      if (provisionedEndpoints != other.provisionedEndpoints) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    override fun hashCode(): Int = listOf<Any?>(maxProvisioned, provisionedEndpoints, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    override fun toString(): String =
      "TlsClientManagement(maxProvisioned=$maxProvisioned, provisionedEndpoints=$provisionedEndpoints, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  /**
   * ProvisionEndpoint sends request 0x0 and receives response 0x1, both scoped to the cluster id.
   */
  object ProvisionEndpointCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x0u)
    val responseId: ScopedCommandId = ScopedCommandId(id, 0x1u)

    /**
     * endpointId is nullable here alongside ccdid, and both are read with getNullable.
     */
    class Request(
      val hostname: ByteArray = ByteArray(0),
      val port: UShort = 0u,
      val caid: UShort = 0u,
      val ccdid: UShort? = null,
      val endpointId: UShort? = null,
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
         * Request tags start at 0x0 with hostname, while the endpoint struct puts hostname at 0x1.
         * The tag numbers differ between the two layouts even where field names match.
         */
        hostname("hostname", 0x0u, "ByteArray", Type.ByteArray, false, false),
        port("port", 0x1u, "UShort", Type.UShort, false, false),
        caid("caid", 0x2u, "UShort", Type.UShort, false, false),
        ccdid("ccdid", 0x3u, "UShort", Type.UShort, false, true),
        endpointId("endpointId", 0x4u, "UShort", Type.UShort, false, true);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> hostname
          0x1u -> port
          0x2u -> caid
          0x3u -> ccdid
          0x4u -> endpointId
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && hostname.contentEquals(other.hostname) && port == other.port && caid == other.caid && ccdid == other.ccdid && endpointId == other.endpointId

      override fun hashCode(): Int = listOf<Any?>(hostname.contentHashCode(), port, caid, ccdid, endpointId).hashCode()

      override fun toString(): String =
        "Request(hostname=$hostname, port=$port, caid=$caid, ccdid=$ccdid, endpointId=$endpointId)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // As in the endpoint struct, hostname, port and caid must be present and non-null, or
            // the cast throws.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.hostname] as ByteArray, fields[CommandFields.port] as UShort, fields[CommandFields.caid] as UShort, fields[CommandFields.ccdid] as UShort?, fields[CommandFields.endpointId] as UShort?)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          // Removes the requestId wrapper, so this adapter expects a payload wrapped with the
          // ProvisionEndpoint request id.
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            hostname = clusterPayload.bytearray.get(0x0u, "Hostname"),
            port = clusterPayload.ushort.get(0x1u, "Port"),
            caid = clusterPayload.ushort.get(0x2u, "Caid"),
            ccdid = clusterPayload.ushort.getNullable(0x3u, "Ccdid"),
            endpointId = clusterPayload.ushort.getNullable(0x4u, "EndpointId"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          // Wraps with requestId before any field, so that read can unwrap the same id.
          writer.wrapPayload(requestId)
          writer.bytearray.write(0x0u, value.hostname)
          writer.ushort.write(0x1u, value.port)
          writer.ushort.write(0x2u, value.caid)
          writer.ushort.write(0x3u, value.ccdid)
          writer.ushort.write(0x4u, value.endpointId)
        }
      }
    }

    /**
     * Carries the endpointId of the provisioned endpoint.
     */
    class Response(
      val endpointId: UShort = 0u,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        endpointId("endpointId", 0x0u, "UShort", Type.UShort, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> endpointId
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Response && endpointId == other.endpointId

      override fun hashCode(): Int = listOf<Any?>(endpointId).hashCode()

      override fun toString(): String =
        "Response(endpointId=$endpointId)"

      companion object Adapter : StructAdapter<Response> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Response(fields[CommandFields.endpointId] as UShort)
          }

        override fun read(reader: ClusterPayloadReader): Response {
          // Unwraps responseId 0x1, not the request id.
          reader.unwrapPayload(responseId)
          val clusterPayload = reader.readPayload()
          return Response(
            endpointId = clusterPayload.ushort.get(0x0u, "EndpointId"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Response) {
          writer.wrapPayload(responseId)
          writer.ushort.write(0x0u, value.endpointId)
        }
      }
    }
  }

  /**
   * FindEndpoint request 0x2 carries an endpointId, and response 0x3 carries the full endpoint
   * struct.
   */
  object FindEndpointCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x2u)
    val responseId: ScopedCommandId = ScopedCommandId(id, 0x3u)

    class Request(
      val endpointId: UShort = 0u,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        endpointId("endpointId", 0x0u, "UShort", Type.UShort, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> endpointId
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && endpointId == other.endpointId

      override fun hashCode(): Int = listOf<Any?>(endpointId).hashCode()

      override fun toString(): String =
        "Request(endpointId=$endpointId)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.endpointId] as UShort)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            endpointId = clusterPayload.ushort.get(0x0u, "EndpointId"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.ushort.write(0x0u, value.endpointId)
        }
      }
    }

    class Response(
      val endpoint: TlsClientManagementEndpointStruct = TlsClientManagementEndpointStruct(),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        endpoint("endpoint", 0x0u, "TlsClientManagementEndpointStruct", Type.Struct, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> endpoint
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Response && endpoint == other.endpoint

      override fun hashCode(): Int = listOf<Any?>(endpoint).hashCode()

      override fun toString(): String =
        "Response(endpoint=$endpoint)"

      companion object Adapter : StructAdapter<Response> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Response(fields[CommandFields.endpoint] as TlsClientManagementEndpointStruct)
          }

        override fun read(reader: ClusterPayloadReader): Response {
          reader.unwrapPayload(responseId)
          // Registers the endpoint adapter for tag 0x0 so the nested struct decodes with it.
          val clusterPayload = reader.readPayload(mapOf(0x0u to TlsClientManagementEndpointStruct.Adapter))
          return Response(
            endpoint = clusterPayload.struct(TlsClientManagementEndpointStruct.Adapter) { TlsClientManagementEndpointStruct() }.get(0x0u, "Endpoint"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Response) {
          writer.wrapPayload(responseId)
          // Writes the endpoint struct inline under tag 0x0, inside the response wrapper.
          writer.struct(TlsClientManagementEndpointStruct.Adapter).write(0x0u, value.endpoint)
        }
      }
    }
  }

  /**
   * RemoveEndpoint has only the request id 0x4; no response object is defined for it.
   */
  object RemoveEndpointCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x4u)

    class Request(
      val endpointId: UShort = 0u,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        endpointId("endpointId", 0x0u, "UShort", Type.UShort, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> endpointId
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && endpointId == other.endpointId

      override fun hashCode(): Int = listOf<Any?>(endpointId).hashCode()

      override fun toString(): String =
        "Request(endpointId=$endpointId)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.endpointId] as UShort)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            endpointId = clusterPayload.ushort.get(0x0u, "EndpointId"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.ushort.write(0x0u, value.endpointId)
        }
      }
    }
  }
}
