/*
 * Models one cluster and how it is serialized. Attributes.Adapter unwraps a payload by the cluster
 * id into an AttributesImpl and writes one back, and
 * SetInterconnectCredentialsCommand.Request.Adapter does the same for the one command's request
 * under its request id. The CredentialStatus and Feature adapters cover the enum and bitmap
 * attribute types. On read, attributeList is rebuilt from the values found; on write under strict
 * validation, it decides which of the three trait attributes are written.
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
 * Data model of the Google trait Interconnect (0x6006fe39). The trait has no public specification: the cluster
 * id, attribute, command and event ids, field tags and enum values are numbered in this file, in the
 * order of their declarations.
 * Structs with no known fields are written without fields, and enums with no known
 * entries hold only UnknownValue.
 */
@OptIn(HomeExperimentalGenericApi::class)
object InterconnectTrait {
  /**
   * Attributes.Adapter uses this id to wrap and unwrap payloads, and it scopes the command's
   * request id.
   */
  val id: ClusterId = ClusterId(0x6006fe39u, "Interconnect")

  /**
   * Holds only UnknownValue, whose value is ULong.MAX_VALUE, so there is no other entry a raw
   * status can match.
   */
  enum class CredentialStatus(
    override val value: ULong,
    override val traitId: String = ClusterId(0x6006fe39u).traitId,
    override val typeName: String = "CredentialStatus",
  ) : ClusterEnum {
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "CredentialStatus"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * Built from values(), so it covers only UnknownValue.
       */
      val adapter: EnumAdapter<CredentialStatus> = EnumAdapter(values())
    }
  }

  /**
   * A feature bitmap with no known bits: it encodes to 0, every instance equals every other with
   * hash 0, and the adapter drops any bits it reads.
   */
  class Feature : ClusterBitmap(ClusterId(0x6006fe39u).traitId, "Feature") {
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

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          override val values: Map<ULong, EnumEntry> = mapOf()
        }
    }
  }

  /**
   * All three trait attributes are nullable; read sets each to null when it is absent or null in
   * the payload.
   */
  interface Attributes : ClusterStruct {
    val credentialStatus: CredentialStatus?
    val threadUuid: String?
    val lurkerCredsNeeded: Boolean?
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = Interconnect.Attribute.structDescriptor

    /**
     * Returns the attribute for its tag, or null for any unlisted tag such as 0xfffau. A null
     * result can also mean that a trait attribute holds null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> credentialStatus
        0x1u -> threadUuid
        0x2u -> lurkerCredsNeeded
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        else -> null
      }

    companion object Adapter : StructAdapter<Attributes> {
      /**
       * Unwraps with the cluster id first, then decodes the fields. Each trait attribute joins
       * attributeList only when present with a value, and the global ones always join, in tag
       * order. Example: credentialStatus and lurkerCredsNeeded present and threadUuid null give
       * [0x0u, 0x2u, 0xfff8u, 0xfff9u, 0xfffbu, 0xfffcu, 0xfffdu].
       */
      override fun read(reader: ClusterPayloadReader): Attributes {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        // The attribute list is rebuilt from the attributes present with a value.
        val attributeList = mutableListOf<UInt>()
        val credentialStatus: CredentialStatus? = clusterPayload.enum(CredentialStatus.adapter).getOptionalNullable(0x0u, "CredentialStatus").let {
          if (it.isPresent && it.value != null) attributeList.add(0x0u)
          it.getOrNull()
        }
        val threadUuid: String? = clusterPayload.string.getOptionalNullable(0x1u, "ThreadUuid").let {
          if (it.isPresent && it.value != null) attributeList.add(0x1u)
          it.getOrNull()
        }
        val lurkerCredsNeeded: Boolean? = clusterPayload.boolean.getOptionalNullable(0x2u, "LurkerCredsNeeded").let {
          if (it.isPresent && it.value != null) attributeList.add(0x2u)
          it.getOrNull()
        }
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // 0xfffbu is added without reading any attribute list from the payload, because the list
        // is being built right here.
        attributeList.add(0xfffbu)
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        return AttributesImpl(credentialStatus, threadUuid, lurkerCredsNeeded, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      /**
       * Wraps with the cluster id, then writes in tag order. Under strict validation, a trait
       * attribute is written only if attributeList holds its tag, so writing what read returned
       * leaves out the attributes read found missing. Otherwise all three are written, null or
       * not, and the global attributes are always written.
       */
      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(id)
        if (!writer.strictOperationValidation || value.attributeList.contains(0x0u)) {
          writer.enum(CredentialStatus.adapter).write(0x0u, value.credentialStatus)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1u)) {
          writer.string.write(0x1u, value.threadUuid)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x2u)) {
          writer.boolean.write(0x2u, value.lurkerCredsNeeded)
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
   * Value holder returned by read. The default attributeList names all eight tags, so a
   * default-built instance has all three null trait attributes written even under strict
   * validation.
   */
  open class AttributesImpl(
    override val credentialStatus: CredentialStatus? = null,
    override val threadUuid: String? = null,
    override val lurkerCredsNeeded: Boolean? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0x0u,0x1u,0x2u,0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Takes the values of any Attributes; the lists are shared, not copied.
     */
    constructor(other: Attributes) : this(other.credentialStatus, other.threadUuid, other.lurkerCredsNeeded, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    /**
     * Returns a new instance with the given values replaced; unchanged values, lists included, are
     * the same objects.
     */
    fun copy(
      credentialStatus: CredentialStatus? = this.credentialStatus,
      threadUuid: String? = this.threadUuid,
      lurkerCredsNeeded: Boolean? = this.lurkerCredsNeeded,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(credentialStatus, threadUuid, lurkerCredsNeeded, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    /**
     * Compares against any Attributes implementation, value by value over all eight.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Attributes) return false
      if (credentialStatus != other.credentialStatus) return false
      if (threadUuid != other.threadUuid) return false
      if (lurkerCredsNeeded != other.lurkerCredsNeeded) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    /**
     * Hashes the same eight values that equals compares.
     */
    override fun hashCode(): Int = listOf<Any?>(credentialStatus, threadUuid, lurkerCredsNeeded, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    override fun toString(): String =
      "Interconnect(credentialStatus=$credentialStatus, threadUuid=$threadUuid, lurkerCredsNeeded=$lurkerCredsNeeded, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  /**
   * The one command of this cluster; requestId pairs the cluster id with command tag 0x0u, the tag
   * of Interconnect.Command.setInterconnectCredentials.
   */
  object SetInterconnectCredentialsCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x0u)

    /**
     * The request payload; the defaults are zero and the empty string, used for any field omitted
     * at construction.
     */
    class Request(
      val threadPanId: Long = 0L,
      val networkKey: String = "",
      val networkChannel: Long = 0L,
    ) : ClusterStruct {
      // The field tags 0x0u to 0x2u here must match the ones that getFieldValueById, read and
      // write use.
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        threadPanId("threadPanId", 0x0u, "Long", Type.Long, false, false),
        networkKey("networkKey", 0x1u, "String", Type.String, false, false),
        networkChannel("networkChannel", 0x2u, "Long", Type.Long, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> threadPanId
          0x1u -> networkKey
          0x2u -> networkChannel
          else -> null
        }

      // Equality over all three fields, the same ones that hashCode combines.
      override fun equals(other: Any?): Boolean =
        other is Request && threadPanId == other.threadPanId && networkKey == other.networkKey && networkChannel == other.networkChannel

      override fun hashCode(): Int = listOf<Any?>(threadPanId, networkKey, networkChannel).hashCode()

      override fun toString(): String =
        "Request(threadPanId=$threadPanId, networkKey=$networkKey, networkChannel=$networkChannel)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // Casts each field from the map; a missing or null entry for any of the three makes
            // the cast throw instead of using the defaults.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.threadPanId] as Long, fields[CommandFields.networkKey] as String, fields[CommandFields.networkChannel] as Long)
          }

        /**
         * Unwraps by requestId rather than the cluster id, matching write, then reads the three
         * fields by tag.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            threadPanId = clusterPayload.long.get(0x0u, "ThreadPanId"),
            networkKey = clusterPayload.string.get(0x1u, "NetworkKey"),
            networkChannel = clusterPayload.long.get(0x2u, "NetworkChannel"),
          )
        }

        /**
         * Mirrors read: the same request-id wrapper, and the same tags in the same order.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.long.write(0x0u, value.threadPanId)
          writer.string.write(0x1u, value.networkKey)
          writer.long.write(0x2u, value.networkChannel)
        }
      }
    }
  }
}
