/*
 * Defines the wire data for the TlsCertificateManagement cluster: the cluster id, an empty Feature
 * bitmap, two certificate structs, the Attributes view with its adapter and default
 * implementation, and one object per command. Each command object holds its scoped ids and its
 * Request or Response types. Every struct type pairs a Field enum of tags with getFieldValueById,
 * a StructDescriptor whose toStruct rebuilds the struct from a field map, and a StructAdapter
 * whose read and write use the same tags. Command and attribute adapters wrap the payload in their
 * scoped id when writing and unwrap that same id first when reading. A payload must therefore be
 * read by the adapter of the type that wrote it. Nested struct lists go through the adapters of
 * TlsCertStruct and TlsClientCertificateDetailStruct.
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

/** Data model of the Matter cluster TlsCertificateManagement (0x0801): ids and tags are those of the Matter specification. */
@OptIn(HomeExperimentalGenericApi::class)
object TlsCertificateManagementTrait {
  /**
   * Shared by every ScopedCommandId below and by Attributes.Adapter, which wraps and unwraps
   * attribute payloads with it.
   */
  val id: ClusterId = ClusterId(0x801u, "TlsCertificateManagement")

  /**
   * Built from an unnamed ClusterId with the same number as id. Feature holds no bits: toRaw is
   * always 0, every instance equals every other, and hashCode is the constant 0 to stay consistent
   * with that equals.
   */
  class Feature : ClusterBitmap(ClusterId(0x801u).traitId, "Feature") {
    override fun toRaw(): ULong = 0uL

    override fun equals(other: Any?): Boolean = other is Feature

    override fun hashCode(): Int = 0

    override fun toString(): String = "Feature()"

    companion object {
      /**
       * Writing always yields an empty MutableBitmap, and reading ignores whatever bits arrive, so
       * any raw value maps to Feature().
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
          // Empty because Feature defines no named bits.
          override val values: Map<ULong, EnumEntry> = mapOf()
        }
    }
  }

  /**
   * Fields default to 0u and absent, so TlsCertStruct() is a usable placeholder. certificate is
   * the only field that may be missing from a payload.
   */
  class TlsCertStruct(
    val caid: UShort = 0u,
    val certificate: OptionalValue<ByteArray> = OptionalValue.absent(),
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
      /**
       * The tags are 0x0, 0x1 and 0xfe. read, write, getFieldValueById and this enum must all
       * agree on them.
       */
      caid("caid", 0x0u, "UShort", Type.UShort, false, false),
      certificate("certificate", 0x1u, "ByteArray", Type.ByteArray, false, false),
      fabricIndex("fabricIndex", 0xfeu, "UByte", Type.UByte, false, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> caid
        0x1u -> certificate
        0xfeu -> fabricIndex
        else -> null
      }

    override fun equals(other: Any?): Boolean =
      other is TlsCertStruct && caid == other.caid && certificate == other.certificate && fabricIndex == other.fabricIndex

    /**
     * Hashes the same three values that equals compares, so equal structs hash alike.
     */
    override fun hashCode(): Int = listOf<Any?>(caid, certificate, fabricIndex).hashCode()

    override fun toString(): String =
      "TlsCertStruct(caid=$caid, certificate=$certificate, fabricIndex=$fabricIndex)"

    companion object Adapter : StructAdapter<TlsCertStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Expects certificate as an OptionalValue<ByteArray>, the same form getFieldValueById
          // returns. A missing caid or fabricIndex makes the non-null cast throw.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            TlsCertStruct(fields[StructFields.caid] as UShort, fields[StructFields.certificate] as OptionalValue<ByteArray>, fields[StructFields.fabricIndex] as UByte)
        }

      /**
       * Unlike command payloads, no unwrapPayload precedes this, because the struct is read as a
       * nested value.
       */
      override fun read(reader: ClusterPayloadReader): TlsCertStruct {
        // caid and fabricIndex are read with get. certificate is read with getOptional, which
        // yields an absent value when tag 0x1 is not there.
        val clusterPayload = reader.readPayload()
        return TlsCertStruct(
          caid = clusterPayload.ushort.get(0x0u, "Caid"),
          certificate = clusterPayload.bytearray.getOptional(0x1u, "Certificate"),
          fabricIndex = clusterPayload.ubyte.get(0xfeu, "FabricIndex"),
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: TlsCertStruct) {
        writer.ushort.write(0x0u, value.caid)
        // An absent certificate writes nothing at tag 0x1, so reading the payload back gives an
        // absent certificate again. A present one hands its bytes to the writer.
        if (value.certificate.isPresent) writer.bytearray.write(0x1u, value.certificate.getOrNull())
        writer.ubyte.write(0xfeu, value.fabricIndex)
      }
    }
  }

  /**
   * clientCertificate has three states: absent, present but null, and present with bytes.
   * intermediateCertificates is either absent or a list.
   */
  class TlsClientCertificateDetailStruct(
    val ccdid: UShort = 0u,
    val clientCertificate: OptionalValue<ByteArray?> = OptionalValue.absent(),
    val intermediateCertificates: OptionalValue<List<ByteArray>> = OptionalValue.absent(),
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
      ccdid("ccdid", 0x0u, "UShort", Type.UShort, false, false),
      /**
       * isNullable is true only for clientCertificate, matching its OptionalValue<ByteArray?>
       * type. intermediateCertificates has isList true, with ByteArray naming the element type.
       */
      clientCertificate("clientCertificate", 0x1u, "ByteArray", Type.ByteArray, false, true),
      intermediateCertificates("intermediateCertificates", 0x2u, "ByteArray", Type.ByteArray, true, false),
      fabricIndex("fabricIndex", 0xfeu, "UByte", Type.UByte, false, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> ccdid
        0x1u -> clientCertificate
        0x2u -> intermediateCertificates
        0xfeu -> fabricIndex
        else -> null
      }

    /**
     * Compares all four fields, the two optional ones through OptionalValue's own equals.
     */
    override fun equals(other: Any?): Boolean =
      other is TlsClientCertificateDetailStruct && ccdid == other.ccdid && clientCertificate == other.clientCertificate && intermediateCertificates == other.intermediateCertificates && fabricIndex == other.fabricIndex

    override fun hashCode(): Int = listOf<Any?>(ccdid, clientCertificate, intermediateCertificates, fabricIndex).hashCode()

    override fun toString(): String =
      "TlsClientCertificateDetailStruct(ccdid=$ccdid, clientCertificate=$clientCertificate, intermediateCertificates=$intermediateCertificates, fabricIndex=$fabricIndex)"

    companion object Adapter : StructAdapter<TlsClientCertificateDetailStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Both optional fields must be given as OptionalValue wrappers, and ccdid and
          // fabricIndex must be present, or the casts throw.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            TlsClientCertificateDetailStruct(fields[StructFields.ccdid] as UShort, fields[StructFields.clientCertificate] as OptionalValue<ByteArray?>, fields[StructFields.intermediateCertificates] as OptionalValue<List<ByteArray>>, fields[StructFields.fabricIndex] as UByte)
        }

      override fun read(reader: ClusterPayloadReader): TlsClientCertificateDetailStruct {
        // getOptionalNullable keeps apart a missing tag 0x1 and an explicit null. getOptionalList
        // yields absent when tag 0x2 is missing.
        val clusterPayload = reader.readPayload()
        return TlsClientCertificateDetailStruct(
          ccdid = clusterPayload.ushort.get(0x0u, "Ccdid"),
          clientCertificate = clusterPayload.bytearray.getOptionalNullable(0x1u, "ClientCertificate"),
          intermediateCertificates = clusterPayload.bytearray.getOptionalList(0x2u, "IntermediateCertificates"),
          fabricIndex = clusterPayload.ubyte.get(0xfeu, "FabricIndex"),
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: TlsClientCertificateDetailStruct) {
        writer.ushort.write(0x0u, value.ccdid)
        // When clientCertificate is present, getOrNull passes its inner value to the writer, which
        // is null in the present-but-null state. When it is absent, tag 0x1 is skipped.
        if (value.clientCertificate.isPresent) writer.bytearray.write(0x1u, value.clientCertificate.getOrNull())
        // The list is written at tag 0x2 only when present, so an absent list reads back as
        // absent.
        if (value.intermediateCertificates.isPresent) writer.bytearray.writeList(0x2u, value.intermediateCertificates.getOrNull())
        writer.ubyte.write(0xfeu, value.fabricIndex)
      }
    }
  }

  /**
   * Read-only view of the five global attributes. AttributesImpl is the concrete form produced by
   * both the adapter and the descriptor's toStruct.
   */
  interface Attributes : ClusterStruct {
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort

    /**
     * All implementations share the descriptor held by TlsCertificateManagement.Attribute.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = TlsCertificateManagement.Attribute.structDescriptor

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
       * unwrapPayload(id) runs before readPayload, mirroring wrapPayload(id) in write, so only
       * payloads wrapped with this cluster id are accepted.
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
        // Tag 0xfffb is added without reading any value. When read returns, the rebuilt list is
        // always 0xfff8, 0xfff9, 0xfffb, 0xfffc, 0xfffd in that order, which is the same as the
        // AttributesImpl default.
        attributeList.add(0xfffbu)
        // Feature.adapter ignores the raw bits, so featureMap comes back as Feature() whatever was
        // sent.
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        return AttributesImpl(generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        // Wraps with the cluster id first, then writes the five values in tag order. attributeList
        // is written as given, but read does not return it, because read builds its own list.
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
   * The defaults give empty command lists, a revision of 0 and the five global attribute tags.
   */
  open class AttributesImpl(
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Takes the values from any Attributes implementation. The lists are passed by reference, not
     * copied.
     */
    constructor(other: Attributes) : this(other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    /**
     * Each parameter defaults to the current value, so copy(clusterRevision = 2u) changes only the
     * revision.
     */
    fun copy(
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    /**
     * Accepts any Attributes implementation, not only AttributesImpl, and compares the five values
     * one by one.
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
     * Hashes the same five values that equals compares.
     */
    override fun hashCode(): Int = listOf<Any?>(generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    override fun toString(): String =
      "TlsCertificateManagement(generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  /**
   * Ids are scoped to the cluster id: request 0x0 and response 0x1. The request tag matches
   * TlsCertificateManagement.Command.provisionRootCertificate.
   */
  object ProvisionRootCertificateCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x0u)
    val responseId: ScopedCommandId = ScopedCommandId(id, 0x1u)

    /**
     * certificate is required and defaults to an empty array. caid is nullable and defaults to
     * null.
     */
    class Request(
      val certificate: ByteArray = ByteArray(0),
      val caid: UShort? = null,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        certificate("certificate", 0x0u, "ByteArray", Type.ByteArray, false, false),
        /**
         * caid is the only field here that may carry null.
         */
        caid("caid", 0x1u, "UShort", Type.UShort, false, true);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> certificate
          0x1u -> caid
          else -> null
        }

      // certificate is compared with contentEquals, so two requests with the same bytes are equal.
      // hashCode uses contentHashCode so that equal requests get equal hashes.
      override fun equals(other: Any?): Boolean =
        other is Request && certificate.contentEquals(other.certificate) && caid == other.caid

      override fun hashCode(): Int = listOf<Any?>(certificate.contentHashCode(), caid).hashCode()

      override fun toString(): String =
        "Request(certificate=$certificate, caid=$caid)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // The certificate must be present as a ByteArray. caid may be missing or null, since
            // the cast targets UShort?.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.certificate] as ByteArray, fields[CommandFields.caid] as UShort?)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          // Rejects payloads not wrapped with requestId 0x0.
          reader.unwrapPayload(requestId)
          // get at tag 0x0 expects the certificate, while getNullable accepts null at tag 0x1.
          val clusterPayload = reader.readPayload()
          return Request(
            certificate = clusterPayload.bytearray.get(0x0u, "Certificate"),
            caid = clusterPayload.ushort.getNullable(0x1u, "Caid"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.bytearray.write(0x0u, value.certificate)
          // caid is handed to the writer even when null, so Request() sends an empty certificate
          // at 0x0 and null at 0x1.
          writer.ushort.write(0x1u, value.caid)
        }
      }
    }

    /**
     * Carries one required caid at tag 0x0, wrapped with responseId 0x1.
     */
    class Response(
      val caid: UShort = 0u,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        caid("caid", 0x0u, "UShort", Type.UShort, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> caid
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Response && caid == other.caid

      override fun hashCode(): Int = listOf<Any?>(caid).hashCode()

      override fun toString(): String =
        "Response(caid=$caid)"

      companion object Adapter : StructAdapter<Response> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Response(fields[CommandFields.caid] as UShort)
          }

        override fun read(reader: ClusterPayloadReader): Response {
          // Only payloads wrapped with responseId are read here, so the request payload cannot be
          // parsed as a response.
          reader.unwrapPayload(responseId)
          val clusterPayload = reader.readPayload()
          return Response(
            caid = clusterPayload.ushort.get(0x0u, "Caid"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Response) {
          writer.wrapPayload(responseId)
          writer.ushort.write(0x0u, value.caid)
        }
      }
    }
  }

  /**
   * Request 0x2 and response 0x3.
   */
  object FindRootCertificateCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x2u)
    val responseId: ScopedCommandId = ScopedCommandId(id, 0x3u)

    /**
     * caid is nullable and defaults to null.
     */
    class Request(
      val caid: UShort? = null,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        caid("caid", 0x0u, "UShort", Type.UShort, false, true);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> caid
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && caid == other.caid

      override fun hashCode(): Int = listOf<Any?>(caid).hashCode()

      override fun toString(): String =
        "Request(caid=$caid)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.caid] as UShort?)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            caid = clusterPayload.ushort.getNullable(0x0u, "Caid"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          // Null is handed to the writer as is.
          writer.ushort.write(0x0u, value.caid)
        }
      }
    }

    /**
     * A list of TlsCertStruct entries at tag 0x0, empty by default.
     */
    class Response(
      val certificateDetails: List<TlsCertStruct> = listOf(),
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
         * Type.Struct with isList true; typeName names the element struct.
         */
        certificateDetails("certificateDetails", 0x0u, "TlsCertStruct", Type.Struct, true, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> certificateDetails
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Response && certificateDetails == other.certificateDetails

      override fun hashCode(): Int = listOf<Any?>(certificateDetails).hashCode()

      override fun toString(): String =
        "Response(certificateDetails=$certificateDetails)"

      companion object Adapter : StructAdapter<Response> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // The value must be a List; its element type is not checked by the cast.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Response(fields[CommandFields.certificateDetails] as List<TlsCertStruct>)
          }

        override fun read(reader: ClusterPayloadReader): Response {
          reader.unwrapPayload(responseId)
          // The map hands readPayload the TlsCertStruct adapter for tag 0x0 so that the nested
          // entries can be decoded. The lambda passed to struct supplies a default
          // TlsCertStruct().
          val clusterPayload = reader.readPayload(mapOf(0x0u to TlsCertStruct.Adapter))
          return Response(
            certificateDetails = clusterPayload.struct(TlsCertStruct.Adapter) { TlsCertStruct() }.getList(0x0u, "CertificateDetails"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Response) {
          writer.wrapPayload(responseId)
          // Entries are written through TlsCertStruct.Adapter, the same adapter read uses, at tag
          // 0x0.
          writer.struct(TlsCertStruct.Adapter).writeList(0x0u, value.certificateDetails)
        }
      }
    }
  }

  /**
   * Request 0x4 carries a fingerprint, and response 0x5 returns a caid.
   */
  object LookupRootCertificateCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x4u)
    val responseId: ScopedCommandId = ScopedCommandId(id, 0x5u)

    /**
     * fingerprint defaults to an empty array and is read with get, so it must be present.
     */
    class Request(
      val fingerprint: ByteArray = ByteArray(0),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        fingerprint("fingerprint", 0x0u, "ByteArray", Type.ByteArray, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> fingerprint
          else -> null
        }

      // contentEquals and contentHashCode base equality on the fingerprint bytes.
      override fun equals(other: Any?): Boolean =
        other is Request && fingerprint.contentEquals(other.fingerprint)

      override fun hashCode(): Int = listOf<Any?>(fingerprint.contentHashCode()).hashCode()

      override fun toString(): String =
        "Request(fingerprint=$fingerprint)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.fingerprint] as ByteArray)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            fingerprint = clusterPayload.bytearray.get(0x0u, "Fingerprint"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.bytearray.write(0x0u, value.fingerprint)
        }
      }
    }

    class Response(
      val caid: UShort = 0u,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        caid("caid", 0x0u, "UShort", Type.UShort, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> caid
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Response && caid == other.caid

      override fun hashCode(): Int = listOf<Any?>(caid).hashCode()

      override fun toString(): String =
        "Response(caid=$caid)"

      companion object Adapter : StructAdapter<Response> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Response(fields[CommandFields.caid] as UShort)
          }

        override fun read(reader: ClusterPayloadReader): Response {
          // Reads only payloads wrapped with responseId 0x5.
          reader.unwrapPayload(responseId)
          val clusterPayload = reader.readPayload()
          return Response(
            caid = clusterPayload.ushort.get(0x0u, "Caid"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Response) {
          writer.wrapPayload(responseId)
          writer.ushort.write(0x0u, value.caid)
        }
      }
    }
  }

  /**
   * Defines only requestId 0x6 and a Request, with no response id.
   */
  object RemoveRootCertificateCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x6u)

    /**
     * caid is required here and defaults to 0u, unlike the nullable caid of the provision and find
     * requests.
     */
    class Request(
      val caid: UShort = 0u,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        caid("caid", 0x0u, "UShort", Type.UShort, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> caid
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && caid == other.caid

      override fun hashCode(): Int = listOf<Any?>(caid).hashCode()

      override fun toString(): String =
        "Request(caid=$caid)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.caid] as UShort)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          // Read with get, so caid must be present and non-null.
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            caid = clusterPayload.ushort.get(0x0u, "Caid"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.ushort.write(0x0u, value.caid)
        }
      }
    }
  }

  /**
   * Request 0x7 and response 0x8.
   */
  object ClientCsrCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x7u)
    val responseId: ScopedCommandId = ScopedCommandId(id, 0x8u)

    /**
     * nonce is required. ccdid is nullable and defaults to null.
     */
    class Request(
      val nonce: ByteArray = ByteArray(0),
      val ccdid: UShort? = null,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        nonce("nonce", 0x0u, "ByteArray", Type.ByteArray, false, false),
        ccdid("ccdid", 0x1u, "UShort", Type.UShort, false, true);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> nonce
          0x1u -> ccdid
          else -> null
        }

      // nonce is compared by content, and hashCode uses contentHashCode to match.
      override fun equals(other: Any?): Boolean =
        other is Request && nonce.contentEquals(other.nonce) && ccdid == other.ccdid

      override fun hashCode(): Int = listOf<Any?>(nonce.contentHashCode(), ccdid).hashCode()

      override fun toString(): String =
        "Request(nonce=$nonce, ccdid=$ccdid)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.nonce] as ByteArray, fields[CommandFields.ccdid] as UShort?)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          // get at tag 0x0 expects the nonce, while getNullable accepts a null ccdid at tag 0x1.
          return Request(
            nonce = clusterPayload.bytearray.get(0x0u, "Nonce"),
            ccdid = clusterPayload.ushort.getNullable(0x1u, "Ccdid"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.bytearray.write(0x0u, value.nonce)
          // ccdid is handed to the writer even when null.
          writer.ushort.write(0x1u, value.ccdid)
        }
      }
    }

    /**
     * All three fields are required on read; the two byte fields default to empty arrays.
     */
    class Response(
      val ccdid: UShort = 0u,
      val csr: ByteArray = ByteArray(0),
      val nonceSignature: ByteArray = ByteArray(0),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        ccdid("ccdid", 0x0u, "UShort", Type.UShort, false, false),
        csr("csr", 0x1u, "ByteArray", Type.ByteArray, false, false),
        nonceSignature("nonceSignature", 0x2u, "ByteArray", Type.ByteArray, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> ccdid
          0x1u -> csr
          0x2u -> nonceSignature
          else -> null
        }

      /**
       * Both byte fields are compared by content, and hashCode uses contentHashCode on them so
       * equal responses hash alike.
       */
      override fun equals(other: Any?): Boolean =
        other is Response && ccdid == other.ccdid && csr.contentEquals(other.csr) && nonceSignature.contentEquals(other.nonceSignature)

      override fun hashCode(): Int = listOf<Any?>(ccdid, csr.contentHashCode(), nonceSignature.contentHashCode()).hashCode()

      override fun toString(): String =
        "Response(ccdid=$ccdid, csr=$csr, nonceSignature=$nonceSignature)"

      companion object Adapter : StructAdapter<Response> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Response(fields[CommandFields.ccdid] as UShort, fields[CommandFields.csr] as ByteArray, fields[CommandFields.nonceSignature] as ByteArray)
          }

        override fun read(reader: ClusterPayloadReader): Response {
          reader.unwrapPayload(responseId)
          val clusterPayload = reader.readPayload()
          // All three values are read with get at tags 0x0 to 0x2, in the order write puts them.
          return Response(
            ccdid = clusterPayload.ushort.get(0x0u, "Ccdid"),
            csr = clusterPayload.bytearray.get(0x1u, "Csr"),
            nonceSignature = clusterPayload.bytearray.get(0x2u, "NonceSignature"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Response) {
          writer.wrapPayload(responseId)
          writer.ushort.write(0x0u, value.ccdid)
          writer.bytearray.write(0x1u, value.csr)
          writer.bytearray.write(0x2u, value.nonceSignature)
        }
      }
    }
  }

  /**
   * Defines only requestId 0x9 and a Request, with no response id.
   */
  object ProvisionClientCertificateCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x9u)

    /**
     * All three fields are required. intermediateCertificates is read with getList rather than
     * getOptionalList, so it cannot be absent, unlike the same field in
     * TlsClientCertificateDetailStruct.
     */
    class Request(
      val ccdid: UShort = 0u,
      val clientCertificate: ByteArray = ByteArray(0),
      val intermediateCertificates: List<ByteArray> = listOf(),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        ccdid("ccdid", 0x0u, "UShort", Type.UShort, false, false),
        clientCertificate("clientCertificate", 0x1u, "ByteArray", Type.ByteArray, false, false),
        intermediateCertificates("intermediateCertificates", 0x2u, "ByteArray", Type.ByteArray, true, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> ccdid
          0x1u -> clientCertificate
          0x2u -> intermediateCertificates
          else -> null
        }

      // clientCertificate is compared by content; intermediateCertificates uses the List's equals.
      override fun equals(other: Any?): Boolean =
        other is Request && ccdid == other.ccdid && clientCertificate.contentEquals(other.clientCertificate) && intermediateCertificates == other.intermediateCertificates

      override fun hashCode(): Int = listOf<Any?>(ccdid, clientCertificate.contentHashCode(), intermediateCertificates).hashCode()

      override fun toString(): String =
        "Request(ccdid=$ccdid, clientCertificate=$clientCertificate, intermediateCertificates=$intermediateCertificates)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.ccdid] as UShort, fields[CommandFields.clientCertificate] as ByteArray, fields[CommandFields.intermediateCertificates] as List<ByteArray>)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            ccdid = clusterPayload.ushort.get(0x0u, "Ccdid"),
            clientCertificate = clusterPayload.bytearray.get(0x1u, "ClientCertificate"),
            intermediateCertificates = clusterPayload.bytearray.getList(0x2u, "IntermediateCertificates"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.ushort.write(0x0u, value.ccdid)
          writer.bytearray.write(0x1u, value.clientCertificate)
          // The list is always written at tag 0x2, even when empty.
          writer.bytearray.writeList(0x2u, value.intermediateCertificates)
        }
      }
    }
  }

  /**
   * Request 0xa and response 0xb.
   */
  object FindClientCertificateCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0xau)
    val responseId: ScopedCommandId = ScopedCommandId(id, 0xbu)

    /**
     * ccdid is nullable and defaults to null.
     */
    class Request(
      val ccdid: UShort? = null,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        ccdid("ccdid", 0x0u, "UShort", Type.UShort, false, true);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> ccdid
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && ccdid == other.ccdid

      override fun hashCode(): Int = listOf<Any?>(ccdid).hashCode()

      override fun toString(): String =
        "Request(ccdid=$ccdid)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.ccdid] as UShort?)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          // getNullable lets the ccdid at tag 0x0 be null.
          return Request(
            ccdid = clusterPayload.ushort.getNullable(0x0u, "Ccdid"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.ushort.write(0x0u, value.ccdid)
        }
      }
    }

    /**
     * A list of TlsClientCertificateDetailStruct entries at tag 0x0, empty by default.
     */
    class Response(
      val certificateDetails: List<TlsClientCertificateDetailStruct> = listOf(),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        certificateDetails("certificateDetails", 0x0u, "TlsClientCertificateDetailStruct", Type.Struct, true, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> certificateDetails
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Response && certificateDetails == other.certificateDetails

      override fun hashCode(): Int = listOf<Any?>(certificateDetails).hashCode()

      override fun toString(): String =
        "Response(certificateDetails=$certificateDetails)"

      companion object Adapter : StructAdapter<Response> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Response(fields[CommandFields.certificateDetails] as List<TlsClientCertificateDetailStruct>)
          }

        override fun read(reader: ClusterPayloadReader): Response {
          reader.unwrapPayload(responseId)
          // The map hands readPayload the TlsClientCertificateDetailStruct adapter for tag 0x0 so
          // that the nested entries can be decoded. The lambda supplies a default struct instance.
          val clusterPayload = reader.readPayload(mapOf(0x0u to TlsClientCertificateDetailStruct.Adapter))
          return Response(
            certificateDetails = clusterPayload.struct(TlsClientCertificateDetailStruct.Adapter) { TlsClientCertificateDetailStruct() }.getList(0x0u, "CertificateDetails"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Response) {
          writer.wrapPayload(responseId)
          // Entries go through TlsClientCertificateDetailStruct.Adapter, so each entry's optional
          // fields are written only when present.
          writer.struct(TlsClientCertificateDetailStruct.Adapter).writeList(0x0u, value.certificateDetails)
        }
      }
    }
  }

  /**
   * Request 0xc carries a fingerprint, and response 0xd returns a ccdid.
   */
  object LookupClientCertificateCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0xcu)
    val responseId: ScopedCommandId = ScopedCommandId(id, 0xdu)

    class Request(
      val fingerprint: ByteArray = ByteArray(0),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        fingerprint("fingerprint", 0x0u, "ByteArray", Type.ByteArray, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> fingerprint
          else -> null
        }

      // contentEquals and contentHashCode base equality on the fingerprint bytes.
      override fun equals(other: Any?): Boolean =
        other is Request && fingerprint.contentEquals(other.fingerprint)

      override fun hashCode(): Int = listOf<Any?>(fingerprint.contentHashCode()).hashCode()

      override fun toString(): String =
        "Request(fingerprint=$fingerprint)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.fingerprint] as ByteArray)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            fingerprint = clusterPayload.bytearray.get(0x0u, "Fingerprint"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.bytearray.write(0x0u, value.fingerprint)
        }
      }
    }

    class Response(
      val ccdid: UShort = 0u,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        ccdid("ccdid", 0x0u, "UShort", Type.UShort, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> ccdid
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Response && ccdid == other.ccdid

      override fun hashCode(): Int = listOf<Any?>(ccdid).hashCode()

      override fun toString(): String =
        "Response(ccdid=$ccdid)"

      companion object Adapter : StructAdapter<Response> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Response(fields[CommandFields.ccdid] as UShort)
          }

        override fun read(reader: ClusterPayloadReader): Response {
          // Reads only payloads wrapped with responseId 0xd.
          reader.unwrapPayload(responseId)
          val clusterPayload = reader.readPayload()
          return Response(
            ccdid = clusterPayload.ushort.get(0x0u, "Ccdid"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Response) {
          writer.wrapPayload(responseId)
          writer.ushort.write(0x0u, value.ccdid)
        }
      }
    }
  }

  /**
   * Defines only requestId 0xe and a Request, with no response id.
   */
  object RemoveClientCertificateCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0xeu)

    /**
     * ccdid is required and defaults to 0u, unlike the nullable ccdid of the find and CSR
     * requests.
     */
    class Request(
      val ccdid: UShort = 0u,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        ccdid("ccdid", 0x0u, "UShort", Type.UShort, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> ccdid
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && ccdid == other.ccdid

      override fun hashCode(): Int = listOf<Any?>(ccdid).hashCode()

      override fun toString(): String =
        "Request(ccdid=$ccdid)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.ccdid] as UShort)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          // Read with get, so ccdid must be present and non-null.
          return Request(
            ccdid = clusterPayload.ushort.get(0x0u, "Ccdid"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.ushort.write(0x0u, value.ccdid)
        }
      }
    }
  }
}
