/*
 * Defines the typed model of one Matter cluster and the adapters that move it to and from cluster
 * payloads: enums and a bitmap for typed values, the ProviderLocation struct, an Attributes
 * snapshot with immutable and mutable implementations, one command request and three event
 * structs. Each top-level adapter's read unwraps the payload under its cluster, command or event
 * id before reading fields by tag, and its write wraps under that same id first, so the two must
 * agree on the id. Descriptors and getFieldValueById expose the same tags for generic access that
 * bypasses the typed properties.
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

/** Data model of the Matter cluster OtaSoftwareUpdateRequestor (0x002a): ids and tags are those of the Matter specification. */
@OptIn(HomeExperimentalGenericApi::class)
object OtaSoftwareUpdateRequestorTrait {
  /**
   * The attribute payload wrapper, the command's ScopedCommandId and each event's ScopedEventId
   * all use this id. The enums and Feature build their own ClusterId(0x2au) only to get traitId.
   */
  val id: ClusterId = ClusterId(0x2au, "OtaSoftwareUpdateRequestor")

  /**
   * Each entry's value is the number read and written through adapter. No entry overrides traitId
   * or typeName, so value alone tells the entries apart.
   */
  enum class AnnouncementReasonEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x2au).traitId,
    override val typeName: String = "AnnouncementReasonEnum",
  ) : ClusterEnum {
    SimpleAnnouncement(0x0UL),
    UpdateAvailable(0x1UL),
    UrgentUpdateAvailable(0x2UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "AnnouncementReasonEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * The adapter is built from values(), the same entries the descriptor maps by value, so both
       * views cover the same set, UnknownValue included.
       */
      val adapter: EnumAdapter<AnnouncementReasonEnum> = EnumAdapter(values())
    }
  }

  /**
   * In this file, only the reason field of the StateTransition event uses this enum. It follows
   * the same descriptor and adapter pattern as AnnouncementReasonEnum.
   */
  enum class ChangeReasonEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x2au).traitId,
    override val typeName: String = "ChangeReasonEnum",
  ) : ClusterEnum {
    Unknown(0x0UL),
    Success(0x1UL),
    Failure(0x2UL),
    TimeOut(0x3UL),
    DelayByProvider(0x4UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "ChangeReasonEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      val adapter: EnumAdapter<ChangeReasonEnum> = EnumAdapter(values())
    }
  }

  /**
   * Serves the updateState attribute and the previousState and newState fields of StateTransition,
   * so one adapter instance decodes all three.
   */
  enum class UpdateStateEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x2au).traitId,
    override val typeName: String = "UpdateStateEnum",
  ) : ClusterEnum {
    Unknown(0x0UL),
    Idle(0x1UL),
    Querying(0x2UL),
    DelayedOnQuery(0x3UL),
    Downloading(0x4UL),
    Applying(0x5UL),
    DelayedOnApply(0x6UL),
    RollingBack(0x7UL),
    DelayedOnUserConsent(0x8UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "UpdateStateEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      val adapter: EnumAdapter<UpdateStateEnum> = EnumAdapter(values())
    }
  }

  /**
   * A bitmap with no defined bits. toRaw is always 0, every instance equals every other and hashes
   * to 0, and the adapter below ignores the raw bits it is given. A FeatureMap read with any bit
   * set therefore comes back as Feature() and is written back as an empty MutableBitmap.
   */
  class Feature : ClusterBitmap(ClusterId(0x2au).traitId, "Feature") {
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
   * All fields default to 0. Attributes.Adapter.read passes a default-constructed instance as the
   * factory argument of clusterPayload.struct.
   */
  class ProviderLocation(
    val providerNodeId: ULong = 0uL,
    val endpoint: UShort = 0u,
    val fabricIndex: UByte = 0u,
  ) : ClusterStruct {
    /**
     * The entry tags must match read, write and getFieldValueById. A new field needs all of them
     * updated together, plus toStruct.
     */
    enum class StructFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      providerNodeId("providerNodeId", 0x1u, "ULong", Type.ULong, false, false),
      endpoint("endpoint", 0x2u, "UShort", Type.UShort, false, false),
      fabricIndex("fabricIndex", 0xfeu, "UByte", Type.UByte, false, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x1u -> providerNodeId
        0x2u -> endpoint
        0xfeu -> fabricIndex
        else -> null
      }

    override fun equals(other: Any?): Boolean =
      other is ProviderLocation && providerNodeId == other.providerNodeId && endpoint == other.endpoint && fabricIndex == other.fabricIndex

    override fun hashCode(): Int = listOf<Any?>(providerNodeId, endpoint, fabricIndex).hashCode()

    override fun toString(): String =
      "ProviderLocation(providerNodeId=$providerNodeId, endpoint=$endpoint, fabricIndex=$fabricIndex)"

    companion object Adapter : StructAdapter<ProviderLocation> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          // Each field is cast to a non-null type. A map that lacks any of the three fields, or
          // holds a value of another type, throws instead of falling back to the constructor
          // defaults.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            ProviderLocation(fields[StructFields.providerNodeId] as ULong, fields[StructFields.endpoint] as UShort, fields[StructFields.fabricIndex] as UByte)
        }

      /**
       * All three tags are read with get, so each must be present in the element. Unlike
       * Attributes.Adapter.read, this read gets no adapter map, and no field here is a struct.
       */
      override fun read(reader: ClusterPayloadReader): ProviderLocation {
        val clusterPayload = reader.readPayload()
        return ProviderLocation(
          providerNodeId = clusterPayload.ulong.get(0x1u, "ProviderNodeId"),
          endpoint = clusterPayload.ushort.get(0x2u, "Endpoint"),
          fabricIndex = clusterPayload.ubyte.get(0xfeu, "FabricIndex"),
        )
      }

      /**
       * Writes all three fields unconditionally in tag order. Unlike the top-level adapters, it
       * makes no wrapPayload call, and read likewise makes no unwrapPayload call.
       */
      override fun write(writer: ClusterPayloadWriter, value: ProviderLocation) {
        writer.ulong.write(0x1u, value.providerNodeId)
        writer.ushort.write(0x2u, value.endpoint)
        writer.ubyte.write(0xfeu, value.fabricIndex)
      }
    }
  }

  /**
   * The four cluster-specific attributes are nullable because read stores getOrNull results for
   * them. The two command lists, featureMap and clusterRevision are read with get, and
   * attributeList is rebuilt locally, so none of those five is null.
   */
  interface Attributes : ClusterStruct {
    val defaultOtaProviders: List<ProviderLocation>?
    val updatePossible: Boolean?
    val updateState: UpdateStateEnum?
    val updateStateProgress: UByte?
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = OtaSoftwareUpdateRequestor.Attribute.structDescriptor

    /**
     * Returns null for any tag not listed. A null result alone therefore does not separate an
     * unknown tag from an attribute whose value is null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> defaultOtaProviders
        0x1u -> updatePossible
        0x2u -> updateState
        0x3u -> updateStateProgress
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        else -> null
      }

    companion object Adapter : StructAdapter<Attributes> {
      /**
       * unwrapPayload(id) runs first, so fields are read inside the cluster wrapper. The map given
       * to readPayload pairs tag 0x0 with ProviderLocation.Adapter, the adapter used for the
       * defaultOtaProviders list elements.
       */
      override fun read(reader: ClusterPayloadReader): Attributes {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload(mapOf(0x0u to ProviderLocation.Adapter))
        // The attribute list is rebuilt from the attributes present with a value, or present as null where the attribute is nullable.
        val attributeList = mutableListOf<UInt>()
        // Example: a payload with DefaultOtaProviders present as null, UpdatePossible true, no
        // UpdateState, and UpdateStateProgress present as null. It yields null, true, null and
        // null for the four attributes, and an attributeList of 0x1, 0x3, 0xfff8, 0xfff9, 0xfffb,
        // 0xfffc, 0xfffd.
        val defaultOtaProviders: List<ProviderLocation>? = clusterPayload.struct(ProviderLocation.Adapter) { ProviderLocation() }.getOptionalNullableList(0x0u, "DefaultOtaProviders").let {
          if (it.isPresent && it.value != null) attributeList.add(0x0u)
          it.getOrNull()
        }
        val updatePossible: Boolean? = clusterPayload.boolean.getOptionalNullable(0x1u, "UpdatePossible").let {
          if (it.isPresent && it.value != null) attributeList.add(0x1u)
          it.getOrNull()
        }
        val updateState: UpdateStateEnum? = clusterPayload.enum(UpdateStateEnum.adapter).getOptionalNullable(0x2u, "UpdateState").let {
          if (it.isPresent && it.value != null) attributeList.add(0x2u)
          it.getOrNull()
        }
        // Here the presence check ignores the value, which lets the null case add tag 0x3.
        val updateStateProgress: UByte? = clusterPayload.ubyte.getOptionalNullable(0x3u, "UpdateStateProgress").let {
          if (it.isPresent) attributeList.add(0x3u)
          it.getOrNull()
        }
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // Tag 0xfffb is added without reading anything. Any AttributeList in the payload is
        // ignored and replaced by the list being built, which always ends with the five global
        // tags in this order.
        attributeList.add(0xfffbu)
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        return AttributesImpl(defaultOtaProviders, updatePossible, updateState, updateStateProgress, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      /**
       * With strictOperationValidation off, all four cluster attributes are passed to the writer,
       * even when null. With it on, only those whose tag is in value.attributeList are written.
       * Example: a snapshot read from a payload lacking UpdateState has no 0x2 in its list, so a
       * strict writer skips tag 0x2, while a lax one passes its null value to write.
       */
      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(id)
        if (!writer.strictOperationValidation || value.attributeList.contains(0x0u)) {
          writer.struct(ProviderLocation.Adapter).writeList(0x0u, value.defaultOtaProviders)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1u)) {
          writer.boolean.write(0x1u, value.updatePossible)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x2u)) {
          writer.enum(UpdateStateEnum.adapter).write(0x2u, value.updateState)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x3u)) {
          writer.ubyte.write(0x3u, value.updateStateProgress)
        }
        // The remaining five attributes are written unconditionally, including attributeList
        // itself at 0xfffb. Reading that payload back discards the written list in favour of the
        // rebuilt one.
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(Feature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * The default attributeList names all nine tags, so a default-built snapshot passes every strict
   * check in Attributes.Adapter.write even though its four cluster attributes are null.
   */
  open class AttributesImpl(
    override val defaultOtaProviders: List<ProviderLocation>? = null,
    override val updatePossible: Boolean? = null,
    override val updateState: UpdateStateEnum? = null,
    override val updateStateProgress: UByte? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0x0u,0x1u,0x2u,0x3u,0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Copies references, not contents, so the list properties are shared with the source snapshot.
     * MutableAttributes relies on this constructor.
     */
    constructor(other: Attributes) : this(other.defaultOtaProviders, other.updatePossible, other.updateState, other.updateStateProgress, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    /**
     * Each parameter defaults to the current value, so copy(updateState = x) changes one
     * attribute. attributeList is not adjusted to match, which decides what a strict write emits.
     */
    fun copy(
      defaultOtaProviders: List<ProviderLocation>? = this.defaultOtaProviders,
      updatePossible: Boolean? = this.updatePossible,
      updateState: UpdateStateEnum? = this.updateState,
      updateStateProgress: UByte? = this.updateStateProgress,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(defaultOtaProviders, updatePossible, updateState, updateStateProgress, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    /**
     * Accepts any Attributes implementation and compares all nine values, so the concrete class
     * does not matter. hashCode hashes the same nine values.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Attributes) return false
      if (defaultOtaProviders != other.defaultOtaProviders) return false
      if (updatePossible != other.updatePossible) return false
      if (updateState != other.updateState) return false
      if (updateStateProgress != other.updateStateProgress) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    override fun hashCode(): Int = listOf<Any?>(defaultOtaProviders, updatePossible, updateState, updateStateProgress, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    override fun toString(): String =
      "OtaSoftwareUpdateRequestor(defaultOtaProviders=$defaultOtaProviders, updatePossible=$updatePossible, updateState=$updateState, updateStateProgress=$updateStateProgress, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  /**
   * Only defaultOtaProviders can be changed; every other property keeps the value copied from the
   * constructor argument. The getter falls back to the copied value while _defaultOtaProviders is
   * null, so assigning null brings back the copied value on read and leaves nothing to write.
   */
  class MutableAttributes(attributes: Attributes) : AttributesImpl(attributes) {
    internal var _defaultOtaProviders: List<ProviderLocation>? = null
    override var defaultOtaProviders: List<ProviderLocation>?
      get() = _defaultOtaProviders ?: super.defaultOtaProviders
      set(value) {
        _defaultOtaProviders = value
      }

    /**
     * The other object must also be a MutableAttributes before the nine values are compared.
     * hashCode stays as in AttributesImpl, so equal objects keep equal hashes.
     */
    override fun equals(other: Any?): Boolean = other is MutableAttributes && super.equals(other)

    override fun hashCode(): Int = super.hashCode()

    override fun toString(): String = "OtaSoftwareUpdateRequestor.MutableAttributes(${super.toString()})"

    companion object Adapter : StructAdapter<MutableAttributes> {
      /**
       * Decodes through Attributes.Adapter and copies the result. A freshly read MutableAttributes
       * has no assigned values, so its write emits no attribute tags.
       */
      override fun read(reader: ClusterPayloadReader): MutableAttributes =
        MutableAttributes(Attributes.Adapter.read(reader))

      /** Writes only the attributes that were set. */
      override fun write(writer: ClusterPayloadWriter, value: MutableAttributes) {
        writer.wrapPayload(id)
        // Tag 0x0 is written only when _defaultOtaProviders holds a non-null list; an empty list
        // still counts as set. No other attribute is ever written here, whatever its value.
        value._defaultOtaProviders?.let { writer.struct(ProviderLocation.Adapter).writeList(0x0u, it) }
      }
    }
  }

  /**
   * requestId scopes command 0x0 under this cluster. Request.Adapter wraps and unwraps under
   * requestId rather than the cluster id.
   */
  object AnnounceOtaProviderCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x0u)

    /**
     * This is the receiver of the optionalArgs block in OtaSoftwareUpdateRequestorImpl. Assigning
     * metadataForNode there marks it present in the built Request.
     */
    interface OptionalArgs {
      var metadataForNode: ByteArray
    }

    /**
     * metadataForNode is an OptionalValue so that an absent value stays distinct from an empty
     * array; read requires the other four fields.
     */
    class Request(
      val providerNodeId: Long = 0L,
      val vendorId: UShort = 0u,
      val announcementReason: AnnouncementReasonEnum = AnnouncementReasonEnum.SimpleAnnouncement,
      val metadataForNode: OptionalValue<ByteArray> = OptionalValue.absent(),
      val endpoint: UShort = 0u,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        providerNodeId("providerNodeId", 0x0u, "Long", Type.Long, false, false),
        vendorId("vendorId", 0x1u, "UShort", Type.UShort, false, false),
        announcementReason("announcementReason", 0x2u, "AnnouncementReasonEnum", Type.Enum, false, false),
        metadataForNode("metadataForNode", 0x3u, "ByteArray", Type.ByteArray, false, false),
        endpoint("endpoint", 0x4u, "UShort", Type.UShort, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> providerNodeId
          0x1u -> vendorId
          0x2u -> announcementReason
          0x3u -> metadataForNode
          0x4u -> endpoint
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && providerNodeId == other.providerNodeId && vendorId == other.vendorId && announcementReason == other.announcementReason && metadataForNode == other.metadataForNode && endpoint == other.endpoint

      override fun hashCode(): Int = listOf<Any?>(providerNodeId, vendorId, announcementReason, metadataForNode, endpoint).hashCode()

      override fun toString(): String =
        "Request(providerNodeId=$providerNodeId, vendorId=$vendorId, announcementReason=$announcementReason, metadataForNode=$metadataForNode, endpoint=$endpoint)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // The metadataForNode entry must already be an OptionalValue, not a raw ByteArray, or
            // its cast fails. A missing field also fails its non-null cast.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.providerNodeId] as Long, fields[CommandFields.vendorId] as UShort, fields[CommandFields.announcementReason] as AnnouncementReasonEnum, fields[CommandFields.metadataForNode] as OptionalValue<ByteArray>, fields[CommandFields.endpoint] as UShort)
          }

        /**
         * Tag 0x3 is read with getOptional, so its absence gives an absent OptionalValue; the
         * other four tags use get.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            providerNodeId = clusterPayload.long.get(0x0u, "ProviderNodeId"),
            vendorId = clusterPayload.ushort.get(0x1u, "VendorId"),
            announcementReason = clusterPayload.enum(AnnouncementReasonEnum.adapter).get(0x2u, "AnnouncementReason"),
            metadataForNode = clusterPayload.bytearray.getOptional(0x3u, "MetadataForNode"),
            endpoint = clusterPayload.ushort.get(0x4u, "Endpoint"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.long.write(0x0u, value.providerNodeId)
          writer.ushort.write(0x1u, value.vendorId)
          writer.enum(AnnouncementReasonEnum.adapter).write(0x2u, value.announcementReason)
          // Tag 0x3 is omitted entirely when absent, so a missing field and an empty array stay
          // distinct in the payload.
          if (value.metadataForNode.isPresent) writer.bytearray.write(0x3u, value.metadataForNode.getOrNull())
          writer.ushort.write(0x4u, value.endpoint)
        }
      }
    }
  }

  /**
   * Every field of this event struct is nullable and read with getNullable, and write passes each
   * value, null or not, to the writer.
   */
  interface DownloadError : ClusterStruct {
    val softwareVersion: UInt?
    val bytesDownloaded: ULong?
    val progressPercent: UByte?
    val platformCode: Long?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = OtaSoftwareUpdateRequestor.DownloadErrorEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> softwareVersion
        0x1u -> bytesDownloaded
        0x2u -> progressPercent
        0x3u -> platformCode
        else -> null
      }
  }

  class DownloadErrorImpl(
    override val softwareVersion: UInt? = null,
    override val bytesDownloaded: ULong? = null,
    override val progressPercent: UByte? = null,
    override val platformCode: Long? = null,
  ) : DownloadError {
    override fun equals(other: Any?): Boolean =
      other is DownloadError && softwareVersion == other.softwareVersion && bytesDownloaded == other.bytesDownloaded && progressPercent == other.progressPercent && platformCode == other.platformCode

    override fun hashCode(): Int = listOf<Any?>(softwareVersion, bytesDownloaded, progressPercent, platformCode).hashCode()

    override fun toString(): String = "DownloadError(softwareVersion=$softwareVersion, bytesDownloaded=$bytesDownloaded, progressPercent=$progressPercent, platformCode=$platformCode)"

    companion object Adapter : StructAdapter<DownloadError> {
      /**
       * Qualified with OtaSoftwareUpdateRequestorTrait because, inside this companion, the bare
       * name id means this property itself. unwrapPayload and wrapPayload below use this event id.
       */
      val id: ScopedEventId = ScopedEventId(OtaSoftwareUpdateRequestorTrait.id, 0x2u)

      override fun read(reader: ClusterPayloadReader): DownloadError {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return DownloadErrorImpl(
          softwareVersion = clusterPayload.uint.getNullable(0x0u, "SoftwareVersion"),
          bytesDownloaded = clusterPayload.ulong.getNullable(0x1u, "BytesDownloaded"),
          progressPercent = clusterPayload.ubyte.getNullable(0x2u, "ProgressPercent"),
          platformCode = clusterPayload.long.getNullable(0x3u, "PlatformCode"),
        )
      }

      /**
       * Writes all four tags in order, with no presence checks.
       */
      override fun write(writer: ClusterPayloadWriter, value: DownloadError) {
        writer.wrapPayload(id)
        writer.uint.write(0x0u, value.softwareVersion)
        writer.ulong.write(0x1u, value.bytesDownloaded)
        writer.ubyte.write(0x2u, value.progressPercent)
        writer.long.write(0x3u, value.platformCode)
      }
    }
  }

  interface StateTransition : ClusterStruct {
    val previousState: UpdateStateEnum?
    val newState: UpdateStateEnum?
    val reason: ChangeReasonEnum?
    val targetSoftwareVersion: UInt?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = OtaSoftwareUpdateRequestor.StateTransitionEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> previousState
        0x1u -> newState
        0x2u -> reason
        0x3u -> targetSoftwareVersion
        else -> null
      }
  }

  class StateTransitionImpl(
    override val previousState: UpdateStateEnum? = null,
    override val newState: UpdateStateEnum? = null,
    override val reason: ChangeReasonEnum? = null,
    override val targetSoftwareVersion: UInt? = null,
  ) : StateTransition {
    override fun equals(other: Any?): Boolean =
      other is StateTransition && previousState == other.previousState && newState == other.newState && reason == other.reason && targetSoftwareVersion == other.targetSoftwareVersion

    override fun hashCode(): Int = listOf<Any?>(previousState, newState, reason, targetSoftwareVersion).hashCode()

    override fun toString(): String = "StateTransition(previousState=$previousState, newState=$newState, reason=$reason, targetSoftwareVersion=$targetSoftwareVersion)"

    companion object Adapter : StructAdapter<StateTransition> {
      /**
       * Event 0x0 follows the DownloadError pattern. Both state fields use
       * UpdateStateEnum.adapter, and reason uses ChangeReasonEnum.adapter.
       */
      val id: ScopedEventId = ScopedEventId(OtaSoftwareUpdateRequestorTrait.id, 0x0u)

      override fun read(reader: ClusterPayloadReader): StateTransition {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return StateTransitionImpl(
          previousState = clusterPayload.enum(UpdateStateEnum.adapter).getNullable(0x0u, "PreviousState"),
          newState = clusterPayload.enum(UpdateStateEnum.adapter).getNullable(0x1u, "NewState"),
          reason = clusterPayload.enum(ChangeReasonEnum.adapter).getNullable(0x2u, "Reason"),
          targetSoftwareVersion = clusterPayload.uint.getNullable(0x3u, "TargetSoftwareVersion"),
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: StateTransition) {
        writer.wrapPayload(id)
        writer.enum(UpdateStateEnum.adapter).write(0x0u, value.previousState)
        writer.enum(UpdateStateEnum.adapter).write(0x1u, value.newState)
        writer.enum(ChangeReasonEnum.adapter).write(0x2u, value.reason)
        writer.uint.write(0x3u, value.targetSoftwareVersion)
      }
    }
  }

  interface VersionApplied : ClusterStruct {
    val softwareVersion: UInt?
    val productId: UShort?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = OtaSoftwareUpdateRequestor.VersionAppliedEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> softwareVersion
        0x1u -> productId
        else -> null
      }
  }

  class VersionAppliedImpl(
    override val softwareVersion: UInt? = null,
    override val productId: UShort? = null,
  ) : VersionApplied {
    override fun equals(other: Any?): Boolean =
      other is VersionApplied && softwareVersion == other.softwareVersion && productId == other.productId

    override fun hashCode(): Int = listOf<Any?>(softwareVersion, productId).hashCode()

    override fun toString(): String = "VersionApplied(softwareVersion=$softwareVersion, productId=$productId)"

    companion object Adapter : StructAdapter<VersionApplied> {
      /**
       * Event 0x1 has only two nullable fields, read and written in tag order like the other
       * events.
       */
      val id: ScopedEventId = ScopedEventId(OtaSoftwareUpdateRequestorTrait.id, 0x1u)

      override fun read(reader: ClusterPayloadReader): VersionApplied {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return VersionAppliedImpl(
          softwareVersion = clusterPayload.uint.getNullable(0x0u, "SoftwareVersion"),
          productId = clusterPayload.ushort.getNullable(0x1u, "ProductId"),
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: VersionApplied) {
        writer.wrapPayload(id)
        writer.uint.write(0x0u, value.softwareVersion)
        writer.ushort.write(0x1u, value.productId)
      }
    }
  }
}
