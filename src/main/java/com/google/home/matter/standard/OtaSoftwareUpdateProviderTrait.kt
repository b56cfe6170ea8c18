/*
 * Holds the data model of the OtaSoftwareUpdateProvider cluster for serialization: enums for
 * statuses, download protocols and apply actions, an empty Feature bitmap, the five global
 * attributes, and the request and response payloads of three commands. Each payload class pairs a
 * value type with an Adapter that wraps or unwraps its payload under a ScopedCommandId and reads
 * or writes tagged fields in ascending order. QueryImage and ApplyUpdateRequest each have a
 * request id and a response id, while NotifyUpdateApplied has only a request id. Descriptors and
 * getFieldValueById give the same values by tag for generic access, and toStruct rebuilds a value
 * from a field map.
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

/** Data model of the Matter cluster OtaSoftwareUpdateProvider (0x0029): ids and tags are those of the Matter specification. */
@OptIn(HomeExperimentalGenericApi::class)
object OtaSoftwareUpdateProviderTrait {
  /**
   * Cluster id from which every ScopedCommandId below is built and under which Attributes are
   * wrapped.
   */
  val id: ClusterId = ClusterId(0x29u, "OtaSoftwareUpdateProvider")

  /**
   * The action returned in ApplyUpdateRequest's Response; UnknownValue lies at the ULong maximum,
   * above every listed value.
   */
  enum class ApplyUpdateActionEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x29u).traitId,
    override val typeName: String = "ApplyUpdateActionEnum",
  ) : ClusterEnum {
    Proceed(0x0UL),
    AwaitNextAction(0x1UL),
    Discontinue(0x2UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "ApplyUpdateActionEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * Built from values(), so it covers every entry; Response.Adapter passes it to enum(), and
       * the trait factory registers it by type name.
       */
      val adapter: EnumAdapter<ApplyUpdateActionEnum> = EnumAdapter(values())
    }
  }

  /**
   * The protocols a requestor lists in QueryImage's protocolsSupported; UnknownValue follows the
   * same ULong-maximum scheme.
   */
  enum class DownloadProtocolEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x29u).traitId,
    override val typeName: String = "DownloadProtocolEnum",
  ) : ClusterEnum {
    BdxSynchronous(0x0UL),
    BdxAsynchronous(0x1UL),
    Https(0x2UL),
    VendorSpecific(0x3UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "DownloadProtocolEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * Used for the whole protocolsSupported list through getList and writeList.
       */
      val adapter: EnumAdapter<DownloadProtocolEnum> = EnumAdapter(values())
    }
  }

  /**
   * Status of a QueryImage response; UpdateAvailable (0) is Response's default status.
   */
  enum class StatusEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x29u).traitId,
    override val typeName: String = "StatusEnum",
  ) : ClusterEnum {
    UpdateAvailable(0x0UL),
    Busy(0x1UL),
    NotAvailable(0x2UL),
    DownloadProtocolNotSupported(0x3UL),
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

  /**
   * No feature bits are defined: toRaw is always 0, all Features are equal with hash 0, and the
   * adapter ignores the bitmap it reads and writes an empty one.
   */
  class Feature : ClusterBitmap(ClusterId(0x29u).traitId, "Feature") {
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
       * The descriptor lists no bit names, matching the empty bitmap.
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
   * Only the global attributes exist here, all non-null and always read and written.
   */
  interface Attributes : ClusterStruct {
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = OtaSoftwareUpdateProvider.Attribute.structDescriptor

    /**
     * Any tag other than these five yields null.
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
       * unwrapPayload(id) comes first, matching wrapPayload(id) in write; readPayload gets no
       * struct adapters since no attribute is a struct.
       */
      override fun read(reader: ClusterPayloadReader): Attributes {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        // The attribute list is rebuilt from the attributes present with a value.
        val attributeList = mutableListOf<UInt>()
        // Both command lists are required: each is read with getList, and its tag is listed
        // unconditionally.
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // Tag 0xfffb is never read from the payload; the list built here replaces it, so it is
        // always [0xfff8, 0xfff9, 0xfffb, 0xfffc, 0xfffd] whatever was sent.
        attributeList.add(0xfffbu)
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        return AttributesImpl(generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      /**
       * Has no strict-validation branch because every attribute is written; attributeList goes out
       * as the caller holds it.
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
   * The default attributeList equals the one read always builds.
   */
  open class AttributesImpl(
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Copies the five values of any Attributes into an AttributesImpl.
     */
    constructor(other: Attributes) : this(other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    /**
     * Parameters left out keep their current values.
     */
    fun copy(
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    /**
     * Matches any Attributes implementation field by field; hashCode hashes the same five values
     * in the same order.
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

    override fun hashCode(): Int = listOf<Any?>(generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    override fun toString(): String =
      "OtaSoftwareUpdateProvider(generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  /**
   * Request id 0x0 and response id 0x1, both under the cluster id; the request and response
   * adapters wrap and unwrap under their own id.
   */
  object QueryImageCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x0u)
    val responseId: ScopedCommandId = ScopedCommandId(id, 0x1u)

    /**
     * Mutable holder that the queryImage caller's lambda sets; the implementation turns its four
     * values into Request's OptionalValue fields.
     */
    interface OptionalArgs {
      var hardwareVersion: UShort
      var location: String
      var requestorCanConsent: Boolean
      var metadataForProvider: ByteArray
    }

    /**
     * The first four fields are required on the wire; the last four are optional and absent by
     * default.
     */
    class Request(
      val vendorId: UShort = 0u,
      val productId: UShort = 0u,
      val softwareVersion: UInt = 0u,
      val protocolsSupported: List<DownloadProtocolEnum> = listOf(),
      val hardwareVersion: OptionalValue<UShort> = OptionalValue.absent(),
      val location: OptionalValue<String> = OptionalValue.absent(),
      val requestorCanConsent: OptionalValue<Boolean> = OptionalValue.absent(),
      val metadataForProvider: OptionalValue<ByteArray> = OptionalValue.absent(),
    ) : ClusterStruct {
      /**
       * protocolsSupported is the only list field; the optional fields are marked non-nullable
       * because OptionalValue carries their absence.
       */
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        vendorId("vendorId", 0x0u, "UShort", Type.UShort, false, false),
        productId("productId", 0x1u, "UShort", Type.UShort, false, false),
        softwareVersion("softwareVersion", 0x2u, "UInt", Type.UInt, false, false),
        protocolsSupported("protocolsSupported", 0x3u, "DownloadProtocolEnum", Type.Enum, true, false),
        hardwareVersion("hardwareVersion", 0x4u, "UShort", Type.UShort, false, false),
        location("location", 0x5u, "String", Type.String, false, false),
        requestorCanConsent("requestorCanConsent", 0x6u, "Boolean", Type.Boolean, false, false),
        metadataForProvider("metadataForProvider", 0x7u, "ByteArray", Type.ByteArray, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      /**
       * Optional fields return their OptionalValue wrapper, not the bare value; unknown tags give
       * null.
       */
      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> vendorId
          0x1u -> productId
          0x2u -> softwareVersion
          0x3u -> protocolsSupported
          0x4u -> hardwareVersion
          0x5u -> location
          0x6u -> requestorCanConsent
          0x7u -> metadataForProvider
          else -> null
        }

      /**
       * Compares all eight fields with ==, the four optional ones through OptionalValue's own
       * equals; hashCode uses the same order.
       */
      override fun equals(other: Any?): Boolean =
        other is Request && vendorId == other.vendorId && productId == other.productId && softwareVersion == other.softwareVersion && protocolsSupported == other.protocolsSupported && hardwareVersion == other.hardwareVersion && location == other.location && requestorCanConsent == other.requestorCanConsent && metadataForProvider == other.metadataForProvider

      override fun hashCode(): Int = listOf<Any?>(vendorId, productId, softwareVersion, protocolsSupported, hardwareVersion, location, requestorCanConsent, metadataForProvider).hashCode()

      override fun toString(): String =
        "Request(vendorId=$vendorId, productId=$productId, softwareVersion=$softwareVersion, protocolsSupported=$protocolsSupported, hardwareVersion=$hardwareVersion, location=$location, requestorCanConsent=$requestorCanConsent, metadataForProvider=$metadataForProvider)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // Each required key must be present with its exact type, or the non-null cast throws;
            // the optional keys must already hold OptionalValue wrappers.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.vendorId] as UShort, fields[CommandFields.productId] as UShort, fields[CommandFields.softwareVersion] as UInt, fields[CommandFields.protocolsSupported] as List<DownloadProtocolEnum>, fields[CommandFields.hardwareVersion] as OptionalValue<UShort>, fields[CommandFields.location] as OptionalValue<String>, fields[CommandFields.requestorCanConsent] as OptionalValue<Boolean>, fields[CommandFields.metadataForProvider] as OptionalValue<ByteArray>)
          }

        /**
         * Required fields use get and optional ones getOptional, after unwrapping under requestId.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            vendorId = clusterPayload.ushort.get(0x0u, "VendorId"),
            productId = clusterPayload.ushort.get(0x1u, "ProductId"),
            softwareVersion = clusterPayload.uint.get(0x2u, "SoftwareVersion"),
            protocolsSupported = clusterPayload.enum(DownloadProtocolEnum.adapter).getList(0x3u, "ProtocolsSupported"),
            hardwareVersion = clusterPayload.ushort.getOptional(0x4u, "HardwareVersion"),
            location = clusterPayload.string.getOptional(0x5u, "Location"),
            requestorCanConsent = clusterPayload.boolean.getOptional(0x6u, "RequestorCanConsent"),
            metadataForProvider = clusterPayload.bytearray.getOptional(0x7u, "MetadataForProvider"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.ushort.write(0x0u, value.vendorId)
          writer.ushort.write(0x1u, value.productId)
          writer.uint.write(0x2u, value.softwareVersion)
          // The protocol list is always written, even when it is empty.
          writer.enum(DownloadProtocolEnum.adapter).writeList(0x3u, value.protocolsSupported)
          // Each optional tag is written only when present, so an absent hardwareVersion leaves
          // tag 0x4 out of the payload.
          if (value.hardwareVersion.isPresent) writer.ushort.write(0x4u, value.hardwareVersion.getOrNull())
          if (value.location.isPresent) writer.string.write(0x5u, value.location.getOrNull())
          if (value.requestorCanConsent.isPresent) writer.boolean.write(0x6u, value.requestorCanConsent.getOrNull())
          if (value.metadataForProvider.isPresent) writer.bytearray.write(0x7u, value.metadataForProvider.getOrNull())
        }
      }
    }

    /**
     * Only status is required; the other seven fields are nullable and default to null.
     */
    class Response(
      val status: StatusEnum = StatusEnum.UpdateAvailable,
      val delayedActionTime: UInt? = null,
      val imageUri: String? = null,
      val softwareVersion: UInt? = null,
      val softwareVersionString: String? = null,
      val updateToken: ByteArray? = null,
      val userConsentNeeded: Boolean? = null,
      val metadataForRequestor: ByteArray? = null,
    ) : ClusterStruct {
      /**
       * status is the only non-nullable field, matching the getNullable reads of tags 0x1 to 0x7.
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
        delayedActionTime("delayedActionTime", 0x1u, "UInt", Type.UInt, false, true),
        imageUri("imageUri", 0x2u, "String", Type.String, false, true),
        softwareVersion("softwareVersion", 0x3u, "UInt", Type.UInt, false, true),
        softwareVersionString("softwareVersionString", 0x4u, "String", Type.String, false, true),
        updateToken("updateToken", 0x5u, "ByteArray", Type.ByteArray, false, true),
        userConsentNeeded("userConsentNeeded", 0x6u, "Boolean", Type.Boolean, false, true),
        metadataForRequestor("metadataForRequestor", 0x7u, "ByteArray", Type.ByteArray, false, true);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> status
          0x1u -> delayedActionTime
          0x2u -> imageUri
          0x3u -> softwareVersion
          0x4u -> softwareVersionString
          0x5u -> updateToken
          0x6u -> userConsentNeeded
          0x7u -> metadataForRequestor
          else -> null
        }

      /**
       * The ByteArray fields use contentEquals, which treats two nulls as equal and otherwise
       * compares bytes, so two separate arrays holding [1, 2] count as equal.
       */
      override fun equals(other: Any?): Boolean =
        other is Response && status == other.status && delayedActionTime == other.delayedActionTime && imageUri == other.imageUri && softwareVersion == other.softwareVersion && softwareVersionString == other.softwareVersionString && updateToken.contentEquals(other.updateToken) && userConsentNeeded == other.userConsentNeeded && metadataForRequestor.contentEquals(other.metadataForRequestor)

      /**
       * contentHashCode is 0 for a null array and depends on content otherwise, which keeps
       * hashCode consistent with equals.
       */
      override fun hashCode(): Int = listOf<Any?>(status, delayedActionTime, imageUri, softwareVersion, softwareVersionString, updateToken.contentHashCode(), userConsentNeeded, metadataForRequestor.contentHashCode()).hashCode()

      /**
       * The ByteArray fields appear in their default array string form, not as bytes.
       */
      override fun toString(): String =
        "Response(status=$status, delayedActionTime=$delayedActionTime, imageUri=$imageUri, softwareVersion=$softwareVersion, softwareVersionString=$softwareVersionString, updateToken=$updateToken, userConsentNeeded=$userConsentNeeded, metadataForRequestor=$metadataForRequestor)"

      companion object Adapter : StructAdapter<Response> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // status must be present, but nullable entries may be missing from the map, since
            // casting null to a nullable type simply gives null.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Response(fields[CommandFields.status] as StatusEnum, fields[CommandFields.delayedActionTime] as UInt?, fields[CommandFields.imageUri] as String?, fields[CommandFields.softwareVersion] as UInt?, fields[CommandFields.softwareVersionString] as String?, fields[CommandFields.updateToken] as ByteArray?, fields[CommandFields.userConsentNeeded] as Boolean?, fields[CommandFields.metadataForRequestor] as ByteArray?)
          }

        /**
         * unwrapPayload(responseId) pairs with wrapPayload(responseId) in write; status is read
         * with get, the rest with getNullable.
         */
        override fun read(reader: ClusterPayloadReader): Response {
          reader.unwrapPayload(responseId)
          val clusterPayload = reader.readPayload()
          return Response(
            status = clusterPayload.enum(StatusEnum.adapter).get(0x0u, "Status"),
            delayedActionTime = clusterPayload.uint.getNullable(0x1u, "DelayedActionTime"),
            imageUri = clusterPayload.string.getNullable(0x2u, "ImageUri"),
            softwareVersion = clusterPayload.uint.getNullable(0x3u, "SoftwareVersion"),
            softwareVersionString = clusterPayload.string.getNullable(0x4u, "SoftwareVersionString"),
            updateToken = clusterPayload.bytearray.getNullable(0x5u, "UpdateToken"),
            userConsentNeeded = clusterPayload.boolean.getNullable(0x6u, "UserConsentNeeded"),
            metadataForRequestor = clusterPayload.bytearray.getNullable(0x7u, "MetadataForRequestor"),
          )
        }

        /**
         * Every tag is written with nulls included, unlike Request, which skips absent optional
         * fields.
         */
        override fun write(writer: ClusterPayloadWriter, value: Response) {
          writer.wrapPayload(responseId)
          writer.enum(StatusEnum.adapter).write(0x0u, value.status)
          writer.uint.write(0x1u, value.delayedActionTime)
          writer.string.write(0x2u, value.imageUri)
          writer.uint.write(0x3u, value.softwareVersion)
          writer.string.write(0x4u, value.softwareVersionString)
          writer.bytearray.write(0x5u, value.updateToken)
          writer.boolean.write(0x6u, value.userConsentNeeded)
          writer.bytearray.write(0x7u, value.metadataForRequestor)
        }
      }
    }
  }

  /**
   * Request id 0x2 and response id 0x3 under the same cluster id.
   */
  object ApplyUpdateRequestCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x2u)
    val responseId: ScopedCommandId = ScopedCommandId(id, 0x3u)

    /**
     * Both fields are required; the default token is an empty array.
     */
    class Request(
      val updateToken: ByteArray = ByteArray(0),
      val newVersion: UInt = 0u,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        updateToken("updateToken", 0x0u, "ByteArray", Type.ByteArray, false, false),
        newVersion("newVersion", 0x1u, "UInt", Type.UInt, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> updateToken
          0x1u -> newVersion
          else -> null
        }

      // updateToken is compared by content, so two Requests with separate arrays of equal bytes
      // are equal; hashCode uses contentHashCode to match.
      override fun equals(other: Any?): Boolean =
        other is Request && updateToken.contentEquals(other.updateToken) && newVersion == other.newVersion

      override fun hashCode(): Int = listOf<Any?>(updateToken.contentHashCode(), newVersion).hashCode()

      override fun toString(): String =
        "Request(updateToken=$updateToken, newVersion=$newVersion)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // Both keys are required, because a missing one casts null to a non-null type and
            // throws.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.updateToken] as ByteArray, fields[CommandFields.newVersion] as UInt)
          }

        /**
         * Both fields are read with get as required fields after unwrapping under requestId.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            updateToken = clusterPayload.bytearray.get(0x0u, "UpdateToken"),
            newVersion = clusterPayload.uint.get(0x1u, "NewVersion"),
          )
        }

        /**
         * Writes both tags in ascending order under requestId, mirroring read.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.bytearray.write(0x0u, value.updateToken)
          writer.uint.write(0x1u, value.newVersion)
        }
      }
    }

    /**
     * Both fields are required; the defaults are Proceed with a delay of 0.
     */
    class Response(
      val action: ApplyUpdateActionEnum = ApplyUpdateActionEnum.Proceed,
      val delayedActionTime: UInt = 0u,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        action("action", 0x0u, "ApplyUpdateActionEnum", Type.Enum, false, false),
        delayedActionTime("delayedActionTime", 0x1u, "UInt", Type.UInt, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> action
          0x1u -> delayedActionTime
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Response && action == other.action && delayedActionTime == other.delayedActionTime

      override fun hashCode(): Int = listOf<Any?>(action, delayedActionTime).hashCode()

      override fun toString(): String =
        "Response(action=$action, delayedActionTime=$delayedActionTime)"

      companion object Adapter : StructAdapter<Response> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // Both keys must be present, or the non-null casts throw.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Response(fields[CommandFields.action] as ApplyUpdateActionEnum, fields[CommandFields.delayedActionTime] as UInt)
          }

        /**
         * Unwraps under responseId, then reads action and delay with get as required fields.
         */
        override fun read(reader: ClusterPayloadReader): Response {
          reader.unwrapPayload(responseId)
          val clusterPayload = reader.readPayload()
          return Response(
            action = clusterPayload.enum(ApplyUpdateActionEnum.adapter).get(0x0u, "Action"),
            delayedActionTime = clusterPayload.uint.get(0x1u, "DelayedActionTime"),
          )
        }

        /**
         * Wraps under responseId and writes both tags, mirroring read.
         */
        override fun write(writer: ClusterPayloadWriter, value: Response) {
          writer.wrapPayload(responseId)
          writer.enum(ApplyUpdateActionEnum.adapter).write(0x0u, value.action)
          writer.uint.write(0x1u, value.delayedActionTime)
        }
      }
    }
  }

  /**
   * Has only a request id, 0x4, and no response class, which is why the implementation's
   * notifyUpdateApplied returns Unit.
   */
  object NotifyUpdateAppliedCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x4u)

    /**
     * Both fields are required; the default token is an empty array.
     */
    class Request(
      val updateToken: ByteArray = ByteArray(0),
      val softwareVersion: UInt = 0u,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        updateToken("updateToken", 0x0u, "ByteArray", Type.ByteArray, false, false),
        softwareVersion("softwareVersion", 0x1u, "UInt", Type.UInt, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> updateToken
          0x1u -> softwareVersion
          else -> null
        }

      // The token is compared by content, and hashCode uses contentHashCode so that equal Requests
      // hash alike.
      override fun equals(other: Any?): Boolean =
        other is Request && updateToken.contentEquals(other.updateToken) && softwareVersion == other.softwareVersion

      override fun hashCode(): Int = listOf<Any?>(updateToken.contentHashCode(), softwareVersion).hashCode()

      override fun toString(): String =
        "Request(updateToken=$updateToken, softwareVersion=$softwareVersion)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // A missing key casts null to a non-null type and throws, so both fields must be in
            // the map.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.updateToken] as ByteArray, fields[CommandFields.softwareVersion] as UInt)
          }

        /**
         * Unwraps under requestId, then reads both fields with get.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            updateToken = clusterPayload.bytearray.get(0x0u, "UpdateToken"),
            softwareVersion = clusterPayload.uint.get(0x1u, "SoftwareVersion"),
          )
        }

        /**
         * Writes both tags in ascending order under requestId, mirroring read's get calls.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.bytearray.write(0x0u, value.updateToken)
          writer.uint.write(0x1u, value.softwareVersion)
        }
      }
    }
  }
}
