/*
 * Holds the wire model of the CommissionerControl cluster: its cluster id, an empty feature
 * bitmap, the attribute struct and the request, response and event structs. Each struct's Adapter
 * writes fields under numeric tags inside a payload wrapped with a matching id, and reads them
 * back after unwrapping that same id. Reader and writer must therefore agree on the cluster,
 * command or event id. The Impl classes are the concrete values the adapters produce. The
 * descriptors in CommissionerControl also call these constructors when building structs from field
 * maps.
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

/** Data model of the Matter cluster CommissionerControl (0x0751): ids and tags are those of the Matter specification. */
@OptIn(HomeExperimentalGenericApi::class)
object CommissionerControlTrait {
  /**
   * Shared by the attribute adapter and by every ScopedCommandId and ScopedEventId in this object.
   */
  val id: ClusterId = ClusterId(0x751u, "CommissionerControl")

  /**
   * A bitmap with no flags defined; it carries no state, so every instance encodes to 0.
   */
  class Feature : ClusterBitmap(ClusterId(0x751u).traitId, "Feature") {
    override fun toRaw(): ULong = 0uL

    // Any two Feature instances are equal and hash to 0, in line with the empty state.
    override fun equals(other: Any?): Boolean = other is Feature

    override fun hashCode(): Int = 0

    override fun toString(): String = "Feature()"

    companion object {
      /**
       * Ignores the incoming bits on read and writes an empty bitmap, so every decoded featureMap
       * is a plain Feature().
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
          // Empty because no bit has a named value.
          override val values: Map<ULong, EnumEntry> = mapOf()
        }
    }
  }

  /**
   * The cluster's five global attributes, read and written as one struct.
   */
  interface Attributes : ClusterStruct {
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = CommissionerControl.Attribute.structDescriptor

    /**
     * Maps each of the five global attribute tags to its property; any other tag gives null.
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
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        // The attribute list is rebuilt from the attributes present with a value.
        val attributeList = mutableListOf<UInt>()
        // Each tag is appended right after its value is read, in ascending tag order.
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // 0xfffb is appended without reading the payload's own attributeList. The result is
        // therefore always the five tags 0xfff8, 0xfff9, 0xfffb, 0xfffc and 0xfffd, whatever list
        // was written.
        attributeList.add(0xfffbu)
        // Decoding goes through Feature.adapter, which discards the bits.
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        // attributeList here is the rebuilt local list, not a value taken from the payload.
        return AttributesImpl(generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      /**
       * Writes all five attributes, including the stored attributeList, in the same tag order that
       * read uses. An attributeList of just [0xfff8] written here still comes back from read as
       * the full five-tag list.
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
   * Defaults are empty command lists, revision 0 and the same five-tag attributeList that
   * Adapter.read builds.
   */
  open class AttributesImpl(
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Copies the five values from any Attributes; the lists are stored as the same instances, not
     * duplicated.
     */
    constructor(other: Attributes) : this(other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    /**
     * Returns an AttributesImpl even when called on a subclass; any omitted argument is taken from
     * this instance.
     */
    fun copy(
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    /**
     * Accepts any Attributes, not only AttributesImpl, and compares the five values in declaration
     * order.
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
     * Hashes the five values through a List in the same order equals compares them, so equal
     * values give equal hashes.
     */
    override fun hashCode(): Int = listOf<Any?>(generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    override fun toString(): String =
      "CommissionerControl(generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  /**
   * Command 0x0 of the cluster; it defines only a Request, and no Response struct exists for it.
   */
  object RequestCommissioningApprovalCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x0u)

    /**
     * The builder block in CommissionerControlImpl assigns label here, and the assignment itself
     * is what marks the label as present.
     */
    interface OptionalArgs {
      var label: String
    }

    /**
     * label is an OptionalValue, so an absent label is kept apart from an empty one.
     */
    class Request(
      val requestId: ULong = 0uL,
      val vendorId: UShort = 0u,
      val productId: UShort = 0u,
      val label: OptionalValue<String> = OptionalValue.absent(),
    ) : ClusterStruct {
      /**
       * Field entries for the generic descriptor; their tags match the ones read and write use
       * below.
       */
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        requestId("requestId", 0x0u, "ULong", Type.ULong, false, false),
        vendorId("vendorId", 0x1u, "UShort", Type.UShort, false, false),
        productId("productId", 0x2u, "UShort", Type.UShort, false, false),
        /**
         * Marked non-nullable; absence is expressed through OptionalValue instead.
         */
        label("label", 0x3u, "String", Type.String, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      /**
       * label is returned as the OptionalValue itself, not as the unwrapped string.
       */
      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> requestId
          0x1u -> vendorId
          0x2u -> productId
          0x3u -> label
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && requestId == other.requestId && vendorId == other.vendorId && productId == other.productId && label == other.label

      override fun hashCode(): Int = listOf<Any?>(requestId, vendorId, productId, label).hashCode()

      override fun toString(): String =
        "Request(requestId=$requestId, vendorId=$vendorId, productId=$productId, label=$label)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // label is cast to a non-null OptionalValue<String>. A map with no label entry yields
            // null, which fails that cast, so callers must pass OptionalValue.absent() when there
            // is no label.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.requestId] as ULong, fields[CommandFields.vendorId] as UShort, fields[CommandFields.productId] as UShort, fields[CommandFields.label] as OptionalValue<String>)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          // Unwraps with the command's ScopedCommandId, not the cluster id.
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          // label is read with getOptional, while the other three fields use get.
          return Request(
            requestId = clusterPayload.ulong.get(0x0u, "RequestId"),
            vendorId = clusterPayload.ushort.get(0x1u, "VendorId"),
            productId = clusterPayload.ushort.get(0x2u, "ProductId"),
            label = clusterPayload.string.getOptional(0x3u, "Label"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.ulong.write(0x0u, value.requestId)
          writer.ushort.write(0x1u, value.vendorId)
          writer.ushort.write(0x2u, value.productId)
          // Tag 0x3 is written only when the label is present, so an absent label leaves no field
          // in the payload.
          if (value.label.isPresent) writer.string.write(0x3u, value.label.getOrNull())
        }
      }
    }
  }

  /**
   * Command 0x1; its reply arrives as a separate command 0x2 with its own Response struct.
   */
  object CommissionNodeCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x1u)
    /**
     * Only Response's adapter uses this id, to wrap and unwrap the reply payload.
     */
    val responseId: ScopedCommandId = ScopedCommandId(id, 0x2u)

    /**
     * responseTimeoutSeconds is a UShort, so it ranges from 0 to 65535.
     */
    class Request(
      val requestId: ULong = 0uL,
      val responseTimeoutSeconds: UShort = 0u,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        requestId("requestId", 0x0u, "ULong", Type.ULong, false, false),
        responseTimeoutSeconds("responseTimeoutSeconds", 0x1u, "UShort", Type.UShort, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> requestId
          0x1u -> responseTimeoutSeconds
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && requestId == other.requestId && responseTimeoutSeconds == other.responseTimeoutSeconds

      override fun hashCode(): Int = listOf<Any?>(requestId, responseTimeoutSeconds).hashCode()

      override fun toString(): String =
        "Request(requestId=$requestId, responseTimeoutSeconds=$responseTimeoutSeconds)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // Both casts are to non-null types, so a map missing either field throws.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.requestId] as ULong, fields[CommandFields.responseTimeoutSeconds] as UShort)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            requestId = clusterPayload.ulong.get(0x0u, "RequestId"),
            responseTimeoutSeconds = clusterPayload.ushort.get(0x1u, "ResponseTimeoutSeconds"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.ulong.write(0x0u, value.requestId)
          writer.ushort.write(0x1u, value.responseTimeoutSeconds)
        }
      }
    }

    /**
     * Byte arrays default to empty and numbers to 0.
     */
    class Response(
      val commissioningTimeout: UShort = 0u,
      val pakePasscodeVerifier: ByteArray = ByteArray(0),
      val discriminator: UShort = 0u,
      val iterations: UInt = 0u,
      val salt: ByteArray = ByteArray(0),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        commissioningTimeout("commissioningTimeout", 0x0u, "UShort", Type.UShort, false, false),
        pakePasscodeVerifier("pakePasscodeVerifier", 0x1u, "ByteArray", Type.ByteArray, false, false),
        discriminator("discriminator", 0x2u, "UShort", Type.UShort, false, false),
        iterations("iterations", 0x3u, "UInt", Type.UInt, false, false),
        salt("salt", 0x4u, "ByteArray", Type.ByteArray, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> commissioningTimeout
          0x1u -> pakePasscodeVerifier
          0x2u -> discriminator
          0x3u -> iterations
          0x4u -> salt
          else -> null
        }

      /**
       * Byte arrays are compared by content with contentEquals, so two responses holding equal
       * bytes in different arrays are equal.
       */
      override fun equals(other: Any?): Boolean =
        other is Response && commissioningTimeout == other.commissioningTimeout && pakePasscodeVerifier.contentEquals(other.pakePasscodeVerifier) && discriminator == other.discriminator && iterations == other.iterations && salt.contentEquals(other.salt)

      /**
       * contentHashCode keeps the hash consistent with the content comparison in equals.
       */
      override fun hashCode(): Int = listOf<Any?>(commissioningTimeout, pakePasscodeVerifier.contentHashCode(), discriminator, iterations, salt.contentHashCode()).hashCode()

      override fun toString(): String =
        "Response(commissioningTimeout=$commissioningTimeout, pakePasscodeVerifier=$pakePasscodeVerifier, discriminator=$discriminator, iterations=$iterations, salt=$salt)"

      companion object Adapter : StructAdapter<Response> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Response(fields[CommandFields.commissioningTimeout] as UShort, fields[CommandFields.pakePasscodeVerifier] as ByteArray, fields[CommandFields.discriminator] as UShort, fields[CommandFields.iterations] as UInt, fields[CommandFields.salt] as ByteArray)
          }

        override fun read(reader: ClusterPayloadReader): Response {
          // Unwraps with responseId (0x2), whereas the request adapters unwrap with their own
          // command's id.
          reader.unwrapPayload(responseId)
          val clusterPayload = reader.readPayload()
          return Response(
            commissioningTimeout = clusterPayload.ushort.get(0x0u, "CommissioningTimeout"),
            pakePasscodeVerifier = clusterPayload.bytearray.get(0x1u, "PakePasscodeVerifier"),
            discriminator = clusterPayload.ushort.get(0x2u, "Discriminator"),
            iterations = clusterPayload.uint.get(0x3u, "Iterations"),
            salt = clusterPayload.bytearray.get(0x4u, "Salt"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Response) {
          writer.wrapPayload(responseId)
          writer.ushort.write(0x0u, value.commissioningTimeout)
          writer.bytearray.write(0x1u, value.pakePasscodeVerifier)
          writer.ushort.write(0x2u, value.discriminator)
          writer.uint.write(0x3u, value.iterations)
          writer.bytearray.write(0x4u, value.salt)
        }
      }
    }
  }

  /**
   * Payload of event 0x0; every field is nullable, so a result may lack any of them.
   */
  interface CommissioningRequestResult : ClusterStruct {
    val requestId: ULong?
    val clientNodeId: ULong?
    val statusCode: UByte?
    val fabricIndex: UByte?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = CommissionerControl.CommissioningRequestResultEvent.EventFields.structDescriptor

    /**
     * fabricIndex is returned for tag 0xfe, the same tag that read and write use.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> requestId
        0x1u -> clientNodeId
        0x2u -> statusCode
        0xfeu -> fabricIndex
        else -> null
      }
  }

  /**
   * All fields default to null, so CommissioningRequestResultImpl() holds no values.
   */
  class CommissioningRequestResultImpl(
    override val requestId: ULong? = null,
    override val clientNodeId: ULong? = null,
    override val statusCode: UByte? = null,
    override val fabricIndex: UByte? = null,
  ) : CommissioningRequestResult {
    /**
     * Compares against any CommissioningRequestResult by its four nullable values.
     */
    override fun equals(other: Any?): Boolean =
      other is CommissioningRequestResult && requestId == other.requestId && clientNodeId == other.clientNodeId && statusCode == other.statusCode && fabricIndex == other.fabricIndex

    override fun hashCode(): Int = listOf<Any?>(requestId, clientNodeId, statusCode, fabricIndex).hashCode()

    override fun toString(): String = "CommissioningRequestResult(requestId=$requestId, clientNodeId=$clientNodeId, statusCode=$statusCode, fabricIndex=$fabricIndex)"

    companion object Adapter : StructAdapter<CommissioningRequestResult> {
      /**
       * Event 0x0 of the cluster; CommissionerControl's event class takes both its eventId and its
       * factory id from here.
       */
      val id: ScopedEventId = ScopedEventId(CommissionerControlTrait.id, 0x0u)

      /**
       * Each field is read with getNullable, in line with the nullable properties.
       */
      override fun read(reader: ClusterPayloadReader): CommissioningRequestResult {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return CommissioningRequestResultImpl(
          requestId = clusterPayload.ulong.getNullable(0x0u, "RequestId"),
          clientNodeId = clusterPayload.ulong.getNullable(0x1u, "ClientNodeId"),
          statusCode = clusterPayload.ubyte.getNullable(0x2u, "StatusCode"),
          fabricIndex = clusterPayload.ubyte.getNullable(0xfeu, "FabricIndex"),
        )
      }

      /**
       * Writes all four tags even when a value is null, passing each nullable value straight to
       * the writer.
       */
      override fun write(writer: ClusterPayloadWriter, value: CommissioningRequestResult) {
        writer.wrapPayload(id)
        writer.ulong.write(0x0u, value.requestId)
        writer.ulong.write(0x1u, value.clientNodeId)
        writer.ubyte.write(0x2u, value.statusCode)
        writer.ubyte.write(0xfeu, value.fabricIndex)
      }
    }
  }
}
