/*
 * Defines the data model of the WiFiNetworkManagement cluster (0x451): its id, an empty Feature
 * bitmap, the Attributes struct and the NetworkPassphraseRequest command. Attributes.Adapter reads
 * a payload by unwrapping it with the cluster id and reading each attribute by tag. It then builds
 * an AttributesImpl whose attributeList records which attributes were present. Writing goes the
 * other way: it wraps with the same id, then writes attributes in tag order, and may skip the two
 * nullable ones depending on the writer's validation mode. The command's Request carries no
 * fields, and its Response carries one passphrase byte array. Each side is framed with its own
 * scoped command id.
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

/** Data model of the Matter cluster WiFiNetworkManagement (0x0451): ids and tags are those of the Matter specification. */
@OptIn(HomeExperimentalGenericApi::class)
object WiFiNetworkManagementTrait {
  /**
   * The same id frames attribute payloads in Attributes.Adapter and scopes both command ids below.
   */
  val id: ClusterId = ClusterId(0x451u, "WiFiNetworkManagement")

  /**
   * The bitmap defines no bits. toRaw is always 0, every Feature equals every other, and all share
   * hash code 0.
   */
  class Feature : ClusterBitmap(ClusterId(0x451u).traitId, "Feature") {
    override fun toRaw(): ULong = 0uL

    override fun equals(other: Any?): Boolean = other is Feature

    override fun hashCode(): Int = 0

    override fun toString(): String = "Feature()"

    companion object {
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          // Writes an empty bitmap whatever the value, and reading ignores the raw bits. Any bits
          // received are therefore dropped, and a round trip yields Feature().
          override fun toRaw(value: Feature): Bitmap = MutableBitmap()

          override fun toRuntime(value: Bitmap): Feature = Feature()
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          // No named bits, matching the empty bitmap above.
          override val values: Map<ULong, EnumEntry> = mapOf()
        }
    }
  }

  /**
   * ssid and passphraseSurrogate are nullable; the global attributes at 0xfff8 to 0xfffd are not.
   */
  interface Attributes : ClusterStruct {
    val ssid: ByteArray?
    val passphraseSurrogate: ULong?
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = WiFiNetworkManagement.Attribute.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> ssid
        0x1u -> passphraseSurrogate
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        else -> null
      }

    companion object Adapter : StructAdapter<Attributes> {
      override fun read(reader: ClusterPayloadReader): Attributes {
        // The payload must be unwrapped for this cluster's id before readPayload is called.
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        // The attribute list is rebuilt from the attributes present with a value, or present as null where the attribute is nullable.
        val attributeList = mutableListOf<UInt>()
        // For example, a payload that holds tag 0x0 as null and lacks tag 0x1 gives ssid = null
        // and passphraseSurrogate = null. The resulting attributeList is [0x0, 0xfff8, 0xfff9,
        // 0xfffb, 0xfffc, 0xfffd].
        val ssid: ByteArray? = clusterPayload.bytearray.getOptionalNullable(0x0u, "Ssid").let {
          if (it.isPresent) attributeList.add(0x0u)
          it.getOrNull()
        }
        val passphraseSurrogate: ULong? = clusterPayload.ulong.getOptionalNullable(0x1u, "PassphraseSurrogate").let {
          if (it.isPresent) attributeList.add(0x1u)
          it.getOrNull()
        }
        // The mandatory attributes are read with get or getList, and their tags are appended
        // unconditionally.
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // Tag 0xfffb is added without reading it, so any attribute list in the payload is replaced
        // by the one rebuilt here.
        attributeList.add(0xfffbu)
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        // Fields are passed positionally, in the constructor's parameter order.
        return AttributesImpl(ssid, passphraseSurrogate, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(id)
        // With strictOperationValidation off, ssid is always written, even as null. With it on,
        // ssid is written only if attributeList holds 0x0. So a struct read from a payload lacking
        // tag 0x0 also omits it when written back.
        if (!writer.strictOperationValidation || value.attributeList.contains(0x0u)) {
          writer.bytearray.write(0x0u, value.ssid)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1u)) {
          writer.ulong.write(0x1u, value.passphraseSurrogate)
        }
        // The mandatory attributes are written regardless of attributeList.
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        // Writes the list as stored. After a read it is the rebuilt list, so presence of the
        // nullable attributes survives a read and write round trip.
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(Feature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * The default attributeList names all seven tags. Under strict validation, a default instance
   * therefore writes ssid and passphraseSurrogate even when both are null.
   */
  open class AttributesImpl(
    override val ssid: ByteArray? = null,
    override val passphraseSurrogate: ULong? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0x0u,0x1u,0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Passes the other struct's ByteArray and lists by reference, so the new instance shares them.
     */
    constructor(other: Attributes) : this(other.ssid, other.passphraseSurrogate, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    fun copy(
      ssid: ByteArray? = this.ssid,
      passphraseSurrogate: ULong? = this.passphraseSurrogate,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(ssid, passphraseSurrogate, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    /**
     * Accepts any Attributes implementation. ssid is compared by content, so two null arrays or
     * two arrays with the same bytes are equal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Attributes) return false
      if (!ssid.contentEquals(other.ssid)) return false
      if (passphraseSurrogate != other.passphraseSurrogate) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    /**
     * contentHashCode keeps this consistent with equals for ssid: equal bytes give equal hashes,
     * and null gives 0.
     */
    override fun hashCode(): Int = listOf<Any?>(ssid.contentHashCode(), passphraseSurrogate, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    /**
     * ssid is printed with the array's default toString, not as its bytes.
     */
    override fun toString(): String =
      "WiFiNetworkManagement(ssid=$ssid, passphraseSurrogate=$passphraseSurrogate, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  object NetworkPassphraseRequestCommand {
    /**
     * The request and response share the cluster id and differ only in command tag, 0x0 and 0x1.
     */
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x0u)
    val responseId: ScopedCommandId = ScopedCommandId(id, 0x1u)

    /**
     * Has no fields, so all Request instances are equal and share the hash of an empty list.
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

            // Ignores the field map, since there is nothing to fill.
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
          // Only the request framing is written; there is no body.
          writer.wrapPayload(requestId)
        }
      }
    }

    class Response(
      val passphrase: ByteArray = ByteArray(0),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        passphrase("passphrase", 0x0u, "ByteArray", Type.ByteArray, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> passphrase
          else -> null
        }

      /**
       * Compared by content, so two responses with the same passphrase bytes are equal.
       */
      override fun equals(other: Any?): Boolean =
        other is Response && passphrase.contentEquals(other.passphrase)

      override fun hashCode(): Int = listOf<Any?>(passphrase.contentHashCode()).hashCode()

      override fun toString(): String =
        "Response(passphrase=$passphrase)"

      companion object Adapter : StructAdapter<Response> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Response(fields[CommandFields.passphrase] as ByteArray)
          }

        override fun read(reader: ClusterPayloadReader): Response {
          // Unwraps with the response id (tag 0x1), not the request id.
          reader.unwrapPayload(responseId)
          val clusterPayload = reader.readPayload()
          return Response(
            passphrase = clusterPayload.bytearray.get(0x0u, "Passphrase"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Response) {
          writer.wrapPayload(responseId)
          // The passphrase is always written, even when empty.
          writer.bytearray.write(0x0u, value.passphrase)
        }
      }
    }
  }
}
