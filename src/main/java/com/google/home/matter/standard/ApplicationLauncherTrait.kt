/*
 * Defines the wire model of the ApplicationLauncher cluster: the StatusEnum and Feature bitmap,
 * two structs, the attribute set, and a Request and Response for each of the three commands. Each
 * struct's companion Adapter reads and writes its fields by numeric tag through
 * ClusterPayloadReader and ClusterPayloadWriter. Its StructDescriptor rebuilds the struct from a
 * Field-keyed map for generic access. Attributes.Adapter derives attributeList from which
 * attributes the payload carries, and its write consults that list under strict validation.
 * Command payloads are wrapped and unwrapped with their ScopedCommandId, and all three commands
 * share response id 0x3.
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

/** Data model of the Matter cluster ApplicationLauncher (0x050c): ids and tags are those of the Matter specification. */
@OptIn(HomeExperimentalGenericApi::class)
object ApplicationLauncherTrait {
  /**
   * Shared by the attribute adapter's wrap and unwrap calls and by every command's
   * ScopedCommandId.
   */
  val id: ClusterId = ClusterId(0x50cu, "ApplicationLauncher")

  /**
   * Entries carry their raw wire value, and traitId and typeName default to the same for every
   * entry, so only value tells entries apart.
   */
  enum class StatusEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x50cu).traitId,
    override val typeName: String = "StatusEnum",
  ) : ClusterEnum {
    Success(0x0UL),
    AppNotAvailable(0x1UL),
    SystemBusy(0x2UL),
    PendingUserApproval(0x3UL),
    Downloading(0x4UL),
    Installing(0x5UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "StatusEnum"
        // Keyed by each entry's raw value, so a generic reader maps for example 0x3 to
        // PendingUserApproval.
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * Converts between raw values and entries; the Response adapters and the factory's enum map
       * under the name StatusEnum both use it.
       */
      val adapter: EnumAdapter<StatusEnum> = EnumAdapter(values())
    }
  }

  /**
   * The cluster's feature map, with a single flag; equality and hashing come from the data class.
   */
  data class Feature(
    val applicationPlatform: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x50cu).traitId, "Feature") {
    /**
     * Goes through the same adapter as decoding, so toRaw of Feature(true) and the bitmap read
     * back by toRuntime agree on key 0x1.
     */
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          // Writes the flag under key 0x1: true sets it, false leaves it clear.
          override fun toRaw(value: Feature): Bitmap =
            MutableBitmap().apply {
              set(0x1uL, value.applicationPlatform)
            }

          // Reads only key 0x1, so any other key set in the incoming bitmap is dropped.
          override fun toRuntime(value: Bitmap): Feature =
            Feature(value.get(0x1uL))
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          // Uses the same key 0x1 as the adapter, so generic code names that bit
          // ApplicationPlatform.
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x1uL to EnumEntry("ApplicationPlatform"))
        }
    }
  }

  /**
   * Pairs an application with an optional endpoint: application is always written, endpoint only
   * when present.
   */
  class ApplicationEpStruct(
    val application: ApplicationStruct = ApplicationStruct(),
    val endpoint: OptionalValue<UShort> = OptionalValue.absent(),
  ) : ClusterStruct {
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      application("application", 0x0u, "ApplicationStruct", Type.Struct, false, false),
      endpoint("endpoint", 0x1u, "UShort", Type.UShort, false, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * Returns the OptionalValue wrapper for endpoint rather than its UShort, and null for any tag
     * other than 0x0 and 0x1.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> application
        0x1u -> endpoint
        else -> null
      }

    override fun equals(other: Any?): Boolean =
      other is ApplicationEpStruct && application == other.application && endpoint == other.endpoint

    /**
     * Hashes the same two fields that equals compares, so equal structs hash alike.
     */
    override fun hashCode(): Int = listOf<Any?>(application, endpoint).hashCode()

    override fun toString(): String =
      "ApplicationEpStruct(application=$application, endpoint=$endpoint)"

    companion object Adapter : StructAdapter<ApplicationEpStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // The casts are unchecked. The map must hold an ApplicationStruct under application and
          // an OptionalValue under endpoint, or the cast throws.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            ApplicationEpStruct(fields[StructFields.application] as ApplicationStruct, fields[StructFields.endpoint] as OptionalValue<UShort>)
        }

      override fun read(reader: ClusterPayloadReader): ApplicationEpStruct {
        // Registers the nested adapter for tag 0x0 so the reader can decode the embedded
        // ApplicationStruct.
        val clusterPayload = reader.readPayload(mapOf(0x0u to ApplicationStruct.Adapter))
        return ApplicationEpStruct(
          application = clusterPayload.struct(ApplicationStruct.Adapter) { ApplicationStruct() }.get(0x0u, "Application"),
          endpoint = clusterPayload.ushort.getOptional(0x1u, "Endpoint"),
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: ApplicationEpStruct) {
        writer.struct(ApplicationStruct.Adapter).write(0x0u, value.application)
        // Skipping the write when endpoint is absent leaves tag 0x1 out of the payload, which read
        // turns back into an absent value through getOptional.
        if (value.endpoint.isPresent) writer.ushort.write(0x1u, value.endpoint.getOrNull())
      }
    }
  }

  /**
   * Identifies an application by catalog vendor id and application id; both fields are required
   * and written every time.
   */
  class ApplicationStruct(
    val catalogVendorId: UShort = 0u,
    val applicationId: String = "",
  ) : ClusterStruct {
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      catalogVendorId("catalogVendorId", 0x0u, "UShort", Type.UShort, false, false),
      applicationId("applicationId", 0x1u, "String", Type.String, false, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> catalogVendorId
        0x1u -> applicationId
        else -> null
      }

    override fun equals(other: Any?): Boolean =
      other is ApplicationStruct && catalogVendorId == other.catalogVendorId && applicationId == other.applicationId

    override fun hashCode(): Int = listOf<Any?>(catalogVendorId, applicationId).hashCode()

    override fun toString(): String =
      "ApplicationStruct(catalogVendorId=$catalogVendorId, applicationId=$applicationId)"

    companion object Adapter : StructAdapter<ApplicationStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Unchecked casts as in ApplicationEpStruct: catalogVendorId must map to a UShort and
          // applicationId to a String.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            ApplicationStruct(fields[StructFields.catalogVendorId] as UShort, fields[StructFields.applicationId] as String)
        }

      override fun read(reader: ClusterPayloadReader): ApplicationStruct {
        // No nested adapter map is passed because both fields are scalars.
        val clusterPayload = reader.readPayload()
        return ApplicationStruct(
          catalogVendorId = clusterPayload.ushort.get(0x0u, "CatalogVendorId"),
          applicationId = clusterPayload.string.get(0x1u, "ApplicationId"),
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: ApplicationStruct) {
        writer.ushort.write(0x0u, value.catalogVendorId)
        writer.string.write(0x1u, value.applicationId)
      }
    }
  }

  /**
   * Snapshot of the cluster's attributes; catalogList and currentApp are nullable, the global
   * attributes are not.
   */
  interface Attributes : ClusterStruct {
    val catalogList: List<UShort>?
    val currentApp: ApplicationEpStruct?
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = ApplicationLauncher.Attribute.structDescriptor

    /**
     * Tags match ApplicationLauncher.Attribute, so a generic lookup by an Attribute's tag reaches
     * the matching property; unknown tags give null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> catalogList
        0x1u -> currentApp
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        else -> null
      }

    companion object Adapter : StructAdapter<Attributes> {
      override fun read(reader: ClusterPayloadReader): Attributes {
        // Undoes the cluster-id wrapper that write adds with wrapPayload. It runs before
        // readPayload so both directions agree on the payload layout.
        reader.unwrapPayload(id)
        // Registers the adapter for tag 0x1 so the nested ApplicationEpStruct of CurrentApp can be
        // decoded.
        val clusterPayload = reader.readPayload(mapOf(0x1u to ApplicationEpStruct.Adapter))
        // The attribute list is rebuilt from the attributes present with a value, or present as null where the attribute is nullable.
        val attributeList = mutableListOf<UInt>()
        // CatalogList counts only when it is present with a non-null value. A missing tag and an
        // explicit null both give catalogList null and leave 0x0 out of attributeList.
        val catalogList: List<UShort>? = clusterPayload.ushort.getOptionalNullableList(0x0u, "CatalogList").let {
          if (it.isPresent && it.value != null) attributeList.add(0x0u)
          it.getOrNull()
        }
        // CurrentApp is listed whenever its tag is present, even with a null value. So an explicit
        // null gives currentApp null with 0x1 listed, while a missing tag gives null with 0x1 left
        // out.
        val currentApp: ApplicationEpStruct? = clusterPayload.struct(ApplicationEpStruct.Adapter) { ApplicationEpStruct() }.getOptionalNullable(0x1u, "CurrentApp").let {
          if (it.isPresent) attributeList.add(0x1u)
          it.getOrNull()
        }
        // The global attributes are read as required values, and their tags are added to
        // attributeList every time.
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // 0xfffb is added without reading the payload's own AttributeList, so the list reflects
        // this read alone. For example, a payload with every attribute but CatalogList yields
        // [0x1, 0xfff8, 0xfff9, 0xfffb, 0xfffc, 0xfffd].
        attributeList.add(0xfffbu)
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        // Arguments must follow the AttributesImpl constructor order. The three List<UInt> values
        // share a type, so swapping them would still compile.
        return AttributesImpl(catalogList, currentApp, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        // Mirrors the unwrapPayload(id) that read starts with.
        writer.wrapPayload(id)
        // Under strict validation, CatalogList is written only if attributeList holds 0x0. Without
        // strict validation it is always written, even when null. A snapshot read without
        // CatalogList therefore writes back without it under strict validation.
        if (!writer.strictOperationValidation || value.attributeList.contains(0x0u)) {
          writer.ushort.writeList(0x0u, value.catalogList)
        }
        // Same rule for CurrentApp and tag 0x1.
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1u)) {
          writer.struct(ApplicationEpStruct.Adapter).write(0x1u, value.currentApp)
        }
        // The global attributes are written unconditionally, and attributeList is written exactly
        // as held, not recomputed.
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(Feature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * Immutable holder of the attributes, changed through copy. The default attributeList names all
   * seven tags. A default instance therefore reports support for every attribute and, under strict
   * validation, still writes CatalogList and CurrentApp while they are null.
   */
  open class AttributesImpl(
    override val catalogList: List<UShort>? = null,
    override val currentApp: ApplicationEpStruct? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0x0u,0x1u,0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Copies the seven values from any Attributes implementation into an AttributesImpl, which
     * makes copy available.
     */
    constructor(other: Attributes) : this(other.catalogList, other.currentApp, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    /**
     * copy does not recompute attributeList. Setting currentApp to null leaves 0x1 listed unless a
     * new attributeList is passed too.
     */
    fun copy(
      catalogList: List<UShort>? = this.catalogList,
      currentApp: ApplicationEpStruct? = this.currentApp,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(catalogList, currentApp, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // Accepts any Attributes implementation, not only AttributesImpl, and compares all seven
      // values.
      if (other !is Attributes) return false
      if (catalogList != other.catalogList) return false
      if (currentApp != other.currentApp) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    /**
     * Hashes the same seven values that equals compares.
     */
    override fun hashCode(): Int = listOf<Any?>(catalogList, currentApp, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    override fun toString(): String =
      "ApplicationLauncher(catalogList=$catalogList, currentApp=$currentApp, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  /**
   * Request id 0x0 matches ApplicationLauncher.Command.launchApp; response id 0x3 is shared with
   * StopApp and HideApp.
   */
  object LaunchAppCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x0u)
    val responseId: ScopedCommandId = ScopedCommandId(id, 0x3u)

    /**
     * Mutable holder that the caller's lambda fills; ApplicationLauncherImpl turns each property
     * into an OptionalValue for the Request.
     */
    interface OptionalArgs {
      var application: ApplicationStruct
      var `data`: ByteArray
    }

    /**
     * Both fields are optional; write omits an absent one, and read restores it as absent.
     */
    class Request(
      val application: OptionalValue<ApplicationStruct> = OptionalValue.absent(),
      val `data`: OptionalValue<ByteArray> = OptionalValue.absent(),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        application("application", 0x0u, "ApplicationStruct", Type.Struct, false, false),
        `data`("data", 0x1u, "ByteArray", Type.ByteArray, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> application
          0x1u -> `data`
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && application == other.application && `data` == other.`data`

      override fun hashCode(): Int = listOf<Any?>(application, `data`).hashCode()

      override fun toString(): String =
        "Request(application=$application, data=${`data`})"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // Both map values must already be OptionalValues, since the casts are unchecked.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.application] as OptionalValue<ApplicationStruct>, fields[CommandFields.`data`] as OptionalValue<ByteArray>)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          // Unwraps with LaunchApp's requestId, the same id write wraps with.
          reader.unwrapPayload(requestId)
          // Tag 0x0 gets the ApplicationStruct adapter so the nested application can be decoded.
          val clusterPayload = reader.readPayload(mapOf(0x0u to ApplicationStruct.Adapter))
          return Request(
            application = clusterPayload.struct(ApplicationStruct.Adapter) { ApplicationStruct() }.getOptional(0x0u, "Application"),
            `data` = clusterPayload.bytearray.getOptional(0x1u, "Data"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          // Each field is written only when present, so a Request with both fields absent encodes
          // nothing beyond the wrapper.
          if (value.application.isPresent) writer.struct(ApplicationStruct.Adapter).write(0x0u, value.application.getOrNull())
          if (value.`data`.isPresent) writer.bytearray.write(0x1u, value.`data`.getOrNull())
        }
      }
    }

    /**
     * Status is required and always written; data is optional.
     */
    class Response(
      val status: StatusEnum = StatusEnum.Success,
      val `data`: OptionalValue<ByteArray> = OptionalValue.absent(),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        status("status", 0x0u, "StatusEnum", Type.Enum, false, false),
        `data`("data", 0x1u, "ByteArray", Type.ByteArray, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> status
          0x1u -> `data`
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Response && status == other.status && `data` == other.`data`

      override fun hashCode(): Int = listOf<Any?>(status, `data`).hashCode()

      override fun toString(): String =
        "Response(status=$status, data=${`data`})"

      companion object Adapter : StructAdapter<Response> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Response(fields[CommandFields.status] as StatusEnum, fields[CommandFields.`data`] as OptionalValue<ByteArray>)
          }

        override fun read(reader: ClusterPayloadReader): Response {
          // Unwraps with the shared response id 0x3, the same one wrapPayload uses in write.
          reader.unwrapPayload(responseId)
          val clusterPayload = reader.readPayload()
          return Response(
            status = clusterPayload.enum(StatusEnum.adapter).get(0x0u, "Status"),
            `data` = clusterPayload.bytearray.getOptional(0x1u, "Data"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Response) {
          writer.wrapPayload(responseId)
          writer.enum(StatusEnum.adapter).write(0x0u, value.status)
          // data is emitted only when present, mirroring getOptional in read.
          if (value.`data`.isPresent) writer.bytearray.write(0x1u, value.`data`.getOrNull())
        }
      }
    }
  }

  /**
   * Request id 0x1 matches ApplicationLauncher.Command.stopApp; the response id 0x3 and the
   * Response layout are the same as LaunchApp's.
   */
  object StopAppCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x1u)
    val responseId: ScopedCommandId = ScopedCommandId(id, 0x3u)

    /**
     * Holds only application; ApplicationLauncherImpl passes it to the Request through
     * applicationAsOptional.
     */
    interface OptionalArgs {
      var application: ApplicationStruct
    }

    /**
     * Carries only the optional application; when it is absent, tag 0x0 is left out of the
     * payload.
     */
    class Request(
      val application: OptionalValue<ApplicationStruct> = OptionalValue.absent(),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        application("application", 0x0u, "ApplicationStruct", Type.Struct, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> application
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && application == other.application

      override fun hashCode(): Int = listOf<Any?>(application).hashCode()

      override fun toString(): String =
        "Request(application=$application)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // The application value must already be an OptionalValue, since the cast is unchecked.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.application] as OptionalValue<ApplicationStruct>)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          // Unwraps with StopApp's requestId 0x1, the same id write wraps with.
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload(mapOf(0x0u to ApplicationStruct.Adapter))
          return Request(
            application = clusterPayload.struct(ApplicationStruct.Adapter) { ApplicationStruct() }.getOptional(0x0u, "Application"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          // Writes tag 0x0 only when application is present, as getOptional in read expects.
          if (value.application.isPresent) writer.struct(ApplicationStruct.Adapter).write(0x0u, value.application.getOrNull())
        }
      }
    }

    /**
     * Same fields and tags as LaunchAppCommand.Response, wrapped under the same response id 0x3.
     */
    class Response(
      val status: StatusEnum = StatusEnum.Success,
      val `data`: OptionalValue<ByteArray> = OptionalValue.absent(),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        status("status", 0x0u, "StatusEnum", Type.Enum, false, false),
        `data`("data", 0x1u, "ByteArray", Type.ByteArray, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> status
          0x1u -> `data`
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Response && status == other.status && `data` == other.`data`

      override fun hashCode(): Int = listOf<Any?>(status, `data`).hashCode()

      override fun toString(): String =
        "Response(status=$status, data=${`data`})"

      companion object Adapter : StructAdapter<Response> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Response(fields[CommandFields.status] as StatusEnum, fields[CommandFields.`data`] as OptionalValue<ByteArray>)
          }

        override fun read(reader: ClusterPayloadReader): Response {
          // Unwraps with response id 0x3, which all three commands share.
          reader.unwrapPayload(responseId)
          val clusterPayload = reader.readPayload()
          return Response(
            status = clusterPayload.enum(StatusEnum.adapter).get(0x0u, "Status"),
            `data` = clusterPayload.bytearray.getOptional(0x1u, "Data"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Response) {
          writer.wrapPayload(responseId)
          writer.enum(StatusEnum.adapter).write(0x0u, value.status)
          // data is written only when present; status above is written every time.
          if (value.`data`.isPresent) writer.bytearray.write(0x1u, value.`data`.getOrNull())
        }
      }
    }
  }

  /**
   * Request id 0x2 matches ApplicationLauncher.Command.hideApp; otherwise laid out like
   * StopAppCommand.
   */
  object HideAppCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x2u)
    val responseId: ScopedCommandId = ScopedCommandId(id, 0x3u)

    interface OptionalArgs {
      var application: ApplicationStruct
    }

    /**
     * Only the optional application; when it is absent, tag 0x0 is left out of the payload.
     */
    class Request(
      val application: OptionalValue<ApplicationStruct> = OptionalValue.absent(),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        application("application", 0x0u, "ApplicationStruct", Type.Struct, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> application
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && application == other.application

      override fun hashCode(): Int = listOf<Any?>(application).hashCode()

      override fun toString(): String =
        "Request(application=$application)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.application] as OptionalValue<ApplicationStruct>)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          // Unwraps with HideApp's requestId 0x2, the same id write wraps with.
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload(mapOf(0x0u to ApplicationStruct.Adapter))
          return Request(
            application = clusterPayload.struct(ApplicationStruct.Adapter) { ApplicationStruct() }.getOptional(0x0u, "Application"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          // Writes tag 0x0 only when application is present, as getOptional in read expects.
          if (value.application.isPresent) writer.struct(ApplicationStruct.Adapter).write(0x0u, value.application.getOrNull())
        }
      }
    }

    /**
     * Same fields, tags and response id 0x3 as the other two commands' Response.
     */
    class Response(
      val status: StatusEnum = StatusEnum.Success,
      val `data`: OptionalValue<ByteArray> = OptionalValue.absent(),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        status("status", 0x0u, "StatusEnum", Type.Enum, false, false),
        `data`("data", 0x1u, "ByteArray", Type.ByteArray, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> status
          0x1u -> `data`
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Response && status == other.status && `data` == other.`data`

      override fun hashCode(): Int = listOf<Any?>(status, `data`).hashCode()

      override fun toString(): String =
        "Response(status=$status, data=${`data`})"

      companion object Adapter : StructAdapter<Response> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Response(fields[CommandFields.status] as StatusEnum, fields[CommandFields.`data`] as OptionalValue<ByteArray>)
          }

        override fun read(reader: ClusterPayloadReader): Response {
          // Unwraps with the shared response id 0x3.
          reader.unwrapPayload(responseId)
          val clusterPayload = reader.readPayload()
          return Response(
            status = clusterPayload.enum(StatusEnum.adapter).get(0x0u, "Status"),
            `data` = clusterPayload.bytearray.getOptional(0x1u, "Data"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Response) {
          writer.wrapPayload(responseId)
          // Status is always written; data only when present.
          writer.enum(StatusEnum.adapter).write(0x0u, value.status)
          if (value.`data`.isPresent) writer.bytearray.write(0x1u, value.`data`.getOrNull())
        }
      }
    }
  }
}
