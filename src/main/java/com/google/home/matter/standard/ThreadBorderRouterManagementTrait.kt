/*
 * Models the ThreadBorderRouterManagement cluster for serialization: the Feature bitmap, the
 * Attributes struct with its adapter and value class, and one object per command holding its
 * scoped ids and Request or Response structs. On write, each Adapter frames the payload with
 * wrapPayload. On read, it calls unwrapPayload with the same id: the cluster id for attributes,
 * the scoped command id for commands. Reading attributes rebuilds attributeList from the tags it
 * finds. Writing consults that list when the writer applies strict operation validation. Every
 * struct also exposes a StructDescriptor and getFieldValueById, so generic code can reach fields
 * by tag.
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

/** Data model of the Matter cluster ThreadBorderRouterManagement (0x0452): ids and tags are those of the Matter specification. */
@OptIn(HomeExperimentalGenericApi::class)
object ThreadBorderRouterManagementTrait {
  /**
   * This id carries the cluster name, while Feature builds its own ClusterId from the same number
   * without a name.
   */
  val id: ClusterId = ClusterId(0x452u, "ThreadBorderRouterManagement")

  /**
   * The bitmap has a single flag, which is false unless given.
   */
  data class Feature(
    val panChange: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x452u).traitId, "Feature") {
    // The flags first pass through adapter.toRaw into a Bitmap, and Bitmap.toRaw then flattens
    // that into the ULong.
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          // panChange is stored under key 0x1uL, and toRuntime reads that same key back.
          override fun toRaw(value: Feature): Bitmap =
            MutableBitmap().apply {
              set(0x1uL, value.panChange)
            }

          // Round trip: Feature(panChange = true) sets key 0x1uL, and reading that bitmap gives
          // Feature(panChange = true) again. A bitmap without the key gives the default Feature().
          override fun toRuntime(value: Bitmap): Feature =
            Feature(value.get(0x1uL))
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          // The descriptor labels the same key 0x1uL as "PanChange", so generic code can name the
          // bit the adapter sets.
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x1uL to EnumEntry("PanChange"))
        }
    }
  }

  /**
   * Implemented by AttributesImpl and filled by Adapter.read. The six cluster attributes may be
   * null, while the command lists, attribute list, feature map and revision always hold a value.
   */
  interface Attributes : ClusterStruct {
    val borderRouterName: String?
    val borderAgentId: ByteArray?
    val threadVersion: UShort?
    val interfaceEnabled: Boolean?
    val activeDatasetTimestamp: ULong?
    val pendingDatasetTimestamp: ULong?
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort

    /**
     * The descriptor is not built per instance: every implementation returns the one held by the
     * Attribute enum's companion.
     */
    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = ThreadBorderRouterManagement.Attribute.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> borderRouterName
        0x1u -> borderAgentId
        0x2u -> threadVersion
        0x3u -> interfaceEnabled
        0x4u -> activeDatasetTimestamp
        0x5u -> pendingDatasetTimestamp
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        else -> null
      }

    /**
     * The adapter converts the whole attribute set to and from a payload framed under the cluster
     * id.
     */
    companion object Adapter : StructAdapter<Attributes> {
      override fun read(reader: ClusterPayloadReader): Attributes {
        // read expects the framing that write adds with wrapPayload(id), so the unwrap must come
        // before readPayload.
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        // The attribute list is rebuilt from the attributes present with a value, or present as null where the attribute is nullable.
        val attributeList = mutableListOf<UInt>()
        // For tags 0x0 to 0x3, a tag goes into the list only when present with a non-null value. A
        // value present as null still yields null here but leaves its tag out.
        val borderRouterName: String? = clusterPayload.string.getOptionalNullable(0x0u, "BorderRouterName").let {
          if (it.isPresent && it.value != null) attributeList.add(0x0u)
          it.getOrNull()
        }
        val borderAgentId: ByteArray? = clusterPayload.bytearray.getOptionalNullable(0x1u, "BorderAgentId").let {
          if (it.isPresent && it.value != null) attributeList.add(0x1u)
          it.getOrNull()
        }
        val threadVersion: UShort? = clusterPayload.ushort.getOptionalNullable(0x2u, "ThreadVersion").let {
          if (it.isPresent && it.value != null) attributeList.add(0x2u)
          it.getOrNull()
        }
        val interfaceEnabled: Boolean? = clusterPayload.boolean.getOptionalNullable(0x3u, "InterfaceEnabled").let {
          if (it.isPresent && it.value != null) attributeList.add(0x3u)
          it.getOrNull()
        }
        // For the two timestamps, presence alone counts. With 0x4 present as null and 0x0 present
        // as null, the list gains 0x4u but not 0x0u, and both properties are null.
        val activeDatasetTimestamp: ULong? = clusterPayload.ulong.getOptionalNullable(0x4u, "ActiveDatasetTimestamp").let {
          if (it.isPresent) attributeList.add(0x4u)
          it.getOrNull()
        }
        val pendingDatasetTimestamp: ULong? = clusterPayload.ulong.getOptionalNullable(0x5u, "PendingDatasetTimestamp").let {
          if (it.isPresent) attributeList.add(0x5u)
          it.getOrNull()
        }
        // The global attributes are read with get or getList rather than the optional form, and
        // their tags are added unconditionally.
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // The payload's own attributeList is never read; its tag is simply added. If only
        // borderRouterName and threadVersion are present, the list becomes 0x0, 0x2, 0xfff8,
        // 0xfff9, 0xfffb, 0xfffc, 0xfffd, in that order.
        attributeList.add(0xfffbu)
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        // The arguments are positional and must follow the AttributesImpl constructor's order.
        return AttributesImpl(borderRouterName, borderAgentId, threadVersion, interfaceEnabled, activeDatasetTimestamp, pendingDatasetTimestamp, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        // The cluster-id framing written here is what read unwraps.
        writer.wrapPayload(id)
        // Under strict validation, each of the six cluster attributes is written only if its tag
        // is in value.attributeList; otherwise all six are written, nulls included. For example, a
        // strict writer with a list lacking 0x1u skips borderAgentId entirely.
        if (!writer.strictOperationValidation || value.attributeList.contains(0x0u)) {
          writer.string.write(0x0u, value.borderRouterName)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1u)) {
          writer.bytearray.write(0x1u, value.borderAgentId)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x2u)) {
          writer.ushort.write(0x2u, value.threadVersion)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x3u)) {
          writer.boolean.write(0x3u, value.interfaceEnabled)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x4u)) {
          writer.ulong.write(0x4u, value.activeDatasetTimestamp)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x5u)) {
          writer.ulong.write(0x5u, value.pendingDatasetTimestamp)
        }
        // The five global attributes are always written. attributeList goes out as the value
        // carries it, not as recomputed from what was written above.
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(Feature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * Every field has a default. attributeList defaults to all eleven tags, so a strict writer still
   * emits all six cluster attributes, even when null. clusterRevision defaults to 0.
   */
  open class AttributesImpl(
    override val borderRouterName: String? = null,
    override val borderAgentId: ByteArray? = null,
    override val threadVersion: UShort? = null,
    override val interfaceEnabled: Boolean? = null,
    override val activeDatasetTimestamp: ULong? = null,
    override val pendingDatasetTimestamp: ULong? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0x0u,0x1u,0x2u,0x3u,0x4u,0x5u,0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Builds an instance from any Attributes implementation, passing its values through as they
     * are, including the list and array references.
     */
    constructor(other: Attributes) : this(other.borderRouterName, other.borderAgentId, other.threadVersion, other.interfaceEnabled, other.activeDatasetTimestamp, other.pendingDatasetTimestamp, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    /**
     * Works like a data class copy: any argument left out keeps this instance's value.
     */
    fun copy(
      borderRouterName: String? = this.borderRouterName,
      borderAgentId: ByteArray? = this.borderAgentId,
      threadVersion: UShort? = this.threadVersion,
      interfaceEnabled: Boolean? = this.interfaceEnabled,
      activeDatasetTimestamp: ULong? = this.activeDatasetTimestamp,
      pendingDatasetTimestamp: ULong? = this.pendingDatasetTimestamp,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(borderRouterName, borderAgentId, threadVersion, interfaceEnabled, activeDatasetTimestamp, pendingDatasetTimestamp, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    /**
     * Accepts any Attributes implementation, not only AttributesImpl. borderAgentId is compared by
     * content, so two equal byte arrays match even as different objects, and two nulls also match.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Attributes) return false
      if (borderRouterName != other.borderRouterName) return false
      if (!borderAgentId.contentEquals(other.borderAgentId)) return false
      if (threadVersion != other.threadVersion) return false
      if (interfaceEnabled != other.interfaceEnabled) return false
      if (activeDatasetTimestamp != other.activeDatasetTimestamp) return false
      if (pendingDatasetTimestamp != other.pendingDatasetTimestamp) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    /**
     * Hashing borderAgentId with contentHashCode keeps hashCode consistent with the content-based
     * equals.
     */
    override fun hashCode(): Int = listOf<Any?>(borderRouterName, borderAgentId.contentHashCode(), threadVersion, interfaceEnabled, activeDatasetTimestamp, pendingDatasetTimestamp, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    override fun toString(): String =
      "ThreadBorderRouterManagement(borderRouterName=$borderRouterName, borderAgentId=$borderAgentId, threadVersion=$threadVersion, interfaceEnabled=$interfaceEnabled, activeDatasetTimestamp=$activeDatasetTimestamp, pendingDatasetTimestamp=$pendingDatasetTimestamp, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  /**
   * Both ids are scoped to the cluster: requests use tag 0x0 and responses tag 0x2.
   */
  object GetActiveDatasetRequestCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x0u)
    /**
     * GetPendingDatasetRequestCommand uses the same response id, so a response payload is framed
     * identically for either Get command.
     */
    val responseId: ScopedCommandId = ScopedCommandId(id, 0x2u)

    /**
     * The request carries no fields: every instance equals every other, and hashCode is that of an
     * empty list.
     */
    class Request(
    ) : ClusterStruct {
      // The enum has no entries, so the descriptor's field map is empty and toStruct ignores its
      // input.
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

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request()
          }

        /**
         * read checks the request-id framing and returns a fresh Request without taking any field
         * from the payload.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          // Writing consists only of the request-id frame, since there are no fields.
          writer.wrapPayload(requestId)
        }
      }
    }

    /**
     * The dataset defaults to an empty array.
     */
    class Response(
      val dataset: ByteArray = ByteArray(0),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        dataset("dataset", 0x0u, "ByteArray", Type.ByteArray, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> dataset
          else -> null
        }

      /**
       * Responses compare by the bytes of dataset, not by array identity.
       */
      override fun equals(other: Any?): Boolean =
        other is Response && dataset.contentEquals(other.dataset)

      override fun hashCode(): Int = listOf<Any?>(dataset.contentHashCode()).hashCode()

      override fun toString(): String =
        "Response(dataset=$dataset)"

      companion object Adapter : StructAdapter<Response> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // toStruct expects a ByteArray under the dataset field; a missing or null entry makes
            // the cast throw.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Response(fields[CommandFields.dataset] as ByteArray)
          }

        /**
         * dataset is read with get rather than getOptional, so tag 0x0 is treated as required.
         */
        override fun read(reader: ClusterPayloadReader): Response {
          reader.unwrapPayload(responseId)
          val clusterPayload = reader.readPayload()
          return Response(
            dataset = clusterPayload.bytearray.get(0x0u, "Dataset"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Response) {
          writer.wrapPayload(responseId)
          writer.bytearray.write(0x0u, value.dataset)
        }
      }
    }
  }

  /**
   * Mirrors GetActiveDatasetRequestCommand with request tag 0x1, and reuses response tag 0x2.
   */
  object GetPendingDatasetRequestCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x1u)
    val responseId: ScopedCommandId = ScopedCommandId(id, 0x2u)

    class Request(
    ) : ClusterStruct {
      // The enum has no entries, so this request's descriptor exposes no fields.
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

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request()
          }

        /**
         * Only the framing under requestId is checked; the returned Request holds nothing from the
         * payload.
         */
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

    class Response(
      val dataset: ByteArray = ByteArray(0),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        dataset("dataset", 0x0u, "ByteArray", Type.ByteArray, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> dataset
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Response && dataset.contentEquals(other.dataset)

      override fun hashCode(): Int = listOf<Any?>(dataset.contentHashCode()).hashCode()

      override fun toString(): String =
        "Response(dataset=$dataset)"

      companion object Adapter : StructAdapter<Response> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // Like the Get active response, this cast fails when the map has no ByteArray for
            // dataset.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Response(fields[CommandFields.dataset] as ByteArray)
          }

        /**
         * The framing checked here uses the same responseId as the Get active response, so either
         * Response adapter expects the same frame.
         */
        override fun read(reader: ClusterPayloadReader): Response {
          reader.unwrapPayload(responseId)
          val clusterPayload = reader.readPayload()
          return Response(
            dataset = clusterPayload.bytearray.get(0x0u, "Dataset"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Response) {
          writer.wrapPayload(responseId)
          writer.bytearray.write(0x0u, value.dataset)
        }
      }
    }
  }

  /**
   * Only a request id is declared; this command has no response struct.
   */
  object SetActiveDatasetRequestCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x3u)

    /**
     * breadcrumb is the command's one optional argument, here as a plain mutable ULong rather than
     * an OptionalValue.
     */
    interface OptionalArgs {
      var breadcrumb: ULong
    }

    /**
     * activeDataset defaults to an empty array, and breadcrumb defaults to absent.
     */
    class Request(
      val activeDataset: ByteArray = ByteArray(0),
      val breadcrumb: OptionalValue<ULong> = OptionalValue.absent(),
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
         * breadcrumb is marked non-nullable even though the Request wraps it in an OptionalValue.
         */
        activeDataset("activeDataset", 0x0u, "ByteArray", Type.ByteArray, false, false),
        breadcrumb("breadcrumb", 0x1u, "ULong", Type.ULong, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> activeDataset
          // The field lookup returns the OptionalValue wrapper itself, not the ULong inside it.
          0x1u -> breadcrumb
          else -> null
        }

      /**
       * activeDataset is compared by content, and breadcrumb by OptionalValue equality.
       */
      override fun equals(other: Any?): Boolean =
        other is Request && activeDataset.contentEquals(other.activeDataset) && breadcrumb == other.breadcrumb

      override fun hashCode(): Int = listOf<Any?>(activeDataset.contentHashCode(), breadcrumb).hashCode()

      override fun toString(): String =
        "Request(activeDataset=$activeDataset, breadcrumb=$breadcrumb)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // The fields map must hold a ByteArray for activeDataset and an OptionalValue for
            // breadcrumb. The OptionalValue cast is unchecked for its type argument.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.activeDataset] as ByteArray, fields[CommandFields.breadcrumb] as OptionalValue<ULong>)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          // activeDataset is read with get and breadcrumb with getOptional, matching the required
          // and optional fields.
          return Request(
            activeDataset = clusterPayload.bytearray.get(0x0u, "ActiveDataset"),
            breadcrumb = clusterPayload.ulong.getOptional(0x1u, "Breadcrumb"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.bytearray.write(0x0u, value.activeDataset)
          // An absent breadcrumb leaves tag 0x1 out of the payload, while activeDataset is always
          // written.
          if (value.breadcrumb.isPresent) writer.ulong.write(0x1u, value.breadcrumb.getOrNull())
        }
      }
    }
  }

  /**
   * Only a request id with tag 0x4 is declared; the request has a single required byte-array
   * field.
   */
  object SetPendingDatasetRequestCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x4u)

    class Request(
      val pendingDataset: ByteArray = ByteArray(0),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        pendingDataset("pendingDataset", 0x0u, "ByteArray", Type.ByteArray, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> pendingDataset
          else -> null
        }

      // Equality depends only on the bytes of pendingDataset.
      override fun equals(other: Any?): Boolean =
        other is Request && pendingDataset.contentEquals(other.pendingDataset)

      override fun hashCode(): Int = listOf<Any?>(pendingDataset.contentHashCode()).hashCode()

      override fun toString(): String =
        "Request(pendingDataset=$pendingDataset)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // toStruct requires a ByteArray under pendingDataset; otherwise the cast throws.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.pendingDataset] as ByteArray)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          // pendingDataset is read with get, so tag 0x0 must be present in the payload.
          return Request(
            pendingDataset = clusterPayload.bytearray.get(0x0u, "PendingDataset"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          // The dataset is written unconditionally, even when it is the default empty array.
          writer.bytearray.write(0x0u, value.pendingDataset)
        }
      }
    }
  }
}
