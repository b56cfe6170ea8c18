/*
 * Defines the data model of the ContentAppObserver cluster and how it is converted to and from
 * cluster payloads. StatusEnum and the Feature bitmap, which has no bits, supply the type adapters
 * the trait factory registers. Attributes is the read-only view that its Adapter reads and writes,
 * and AttributesImpl is the value class behind it. ContentAppMessageCommand holds the request and
 * response ids plus the Request and Response structs. Each struct's adapter wraps or unwraps the
 * payload with the matching id before handling fields by tag, and each struct also offers a
 * descriptor and field lookup by tag for generic access.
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

/** Data model of the Matter cluster ContentAppObserver (0x0510): ids and tags are those of the Matter specification. */
@OptIn(HomeExperimentalGenericApi::class)
object ContentAppObserverTrait {
  /**
   * Shared cluster id; Attributes.Adapter wraps and unwraps payloads with it, and both command ids
   * are scoped to it.
   */
  val id: ClusterId = ClusterId(0x510u, "ContentAppObserver")

  /**
   * traitId and typeName have defaults, so each constant supplies only its numeric value.
   */
  enum class StatusEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x510u).traitId,
    override val typeName: String = "StatusEnum",
  ) : ClusterEnum {
    Success(0x0UL),
    UnexpectedData(0x1UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "StatusEnum"
        // Maps each entry's value to its entry, for generic lookups by value.
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * Built from every constant, UnknownValue included.
       */
      val adapter: EnumAdapter<StatusEnum> = EnumAdapter(values())
    }
  }

  /**
   * The bitmap defines no bits: it always converts to raw 0, every instance equals every other and
   * they all share hash 0.
   */
  class Feature : ClusterBitmap(ClusterId(0x510u).traitId, "Feature") {
    override fun toRaw(): ULong = 0uL

    override fun equals(other: Any?): Boolean = other is Feature

    override fun hashCode(): Int = 0

    override fun toString(): String = "Feature()"

    companion object {
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          // Writing yields a new empty bitmap and reading ignores the raw value. Any Feature
          // therefore round-trips to Feature(), whatever bits the payload held.
          override fun toRaw(value: Feature): Bitmap = MutableBitmap()

          override fun toRuntime(value: Bitmap): Feature = Feature()
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          // There are no named bits, so the value map is empty.
          override val values: Map<ULong, EnumEntry> = mapOf()
        }
    }
  }

  /**
   * Read-only view of the cluster's five global attributes.
   */
  interface Attributes : ClusterStruct {
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = ContentAppObserver.Attribute.structDescriptor

    /**
     * Uses the same tags as ContentAppObserver.Attribute. Any other tag, such as 0xfffa, yields
     * null.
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
        // Each tag is added to attributeList only after its read returns, so the rebuilt list
        // follows read order: 0xfff8, 0xfff9, 0xfffb, 0xfffc, 0xfffd.
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // attributeList is never read from the payload. Its own tag is added unconditionally, and
        // whatever list the payload carried is ignored.
        attributeList.add(0xfffbu)
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        // Arguments are positional and must follow the AttributesImpl constructor order:
        // generated, accepted, attribute list, feature map, revision.
        return AttributesImpl(generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      /**
       * Writes all five attributes, including attributeList as held by value. A value produced by
       * read therefore writes back the rebuilt list.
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
   * The defaults describe an empty instance: no commands, a feature map with no bits, revision 0,
   * and an attribute list naming the five global tags. That is the same list read builds.
   */
  open class AttributesImpl(
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Copies the five fields from any Attributes implementation, so that copy becomes available on
     * it.
     */
    constructor(other: Attributes) : this(other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    /**
     * Each parameter defaults to the current value, so copy(clusterRevision = 2u) changes only the
     * revision and keeps the rest.
     */
    fun copy(
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    /**
     * Accepts any Attributes implementation, not only AttributesImpl, and compares the five fields
     * in order.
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
     * Hashes the five fields as a list, so the result depends on their order as well as their
     * values.
     */
    override fun hashCode(): Int = listOf<Any?>(generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    override fun toString(): String =
      "ContentAppObserver(generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  /**
   * The request and response ids share the cluster id and differ only in tag: 0x0 for the request
   * and 0x1 for the response.
   */
  object ContentAppMessageCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x0u)
    val responseId: ScopedCommandId = ScopedCommandId(id, 0x1u)

    /**
     * Names data as the command's optional argument; it corresponds to the OptionalValue field of
     * Request.
     */
    interface OptionalArgs {
      var `data`: String
    }

    /**
     * data is optional and starts absent. encodingHint is required and defaults to the empty
     * string.
     */
    class Request(
      val `data`: OptionalValue<String> = OptionalValue.absent(),
      val encodingHint: String = "",
    ) : ClusterStruct {
      /**
       * These tags are the payload tags that the adapter's read and write use.
       */
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        `data`("data", 0x0u, "String", Type.String, false, false),
        encodingHint("encodingHint", 0x1u, "String", Type.String, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      /**
       * Returns data as its OptionalValue wrapper, not as the bare string.
       */
      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> `data`
          0x1u -> encodingHint
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && `data` == other.`data` && encodingHint == other.encodingHint

      /**
       * Hashes both fields in order, consistent with equals.
       */
      override fun hashCode(): Int = listOf<Any?>(`data`, encodingHint).hashCode()

      override fun toString(): String =
        "Request(data=${`data`}, encodingHint=$encodingHint)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // Builds a Request from values keyed by CommandFields, casting each value to its
            // field's type.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.`data`] as OptionalValue<String>, fields[CommandFields.encodingHint] as String)
          }

        /**
         * Unwraps with requestId before reading. data is read as optional and encodingHint as
         * required.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            `data` = clusterPayload.string.getOptional(0x0u, "Data"),
            encodingHint = clusterPayload.string.get(0x1u, "EncodingHint"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          // Tag 0x0 is written only when data is present, so an absent value is left out of the
          // payload instead of being written as null.
          if (value.`data`.isPresent) writer.string.write(0x0u, value.`data`.getOrNull())
          writer.string.write(0x1u, value.encodingHint)
        }
      }
    }

    /**
     * Every field has a default: status is Success, and data and encodingHint are null.
     */
    class Response(
      val status: StatusEnum = StatusEnum.Success,
      val `data`: String? = null,
      val encodingHint: String? = null,
    ) : ClusterStruct {
      /**
       * status is the only field marked non-nullable; data and encodingHint are nullable, matching
       * their String? properties.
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
        `data`("data", 0x1u, "String", Type.String, false, true),
        encodingHint("encodingHint", 0x2u, "String", Type.String, false, true);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> status
          0x1u -> `data`
          0x2u -> encodingHint
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Response && status == other.status && `data` == other.`data` && encodingHint == other.encodingHint

      override fun hashCode(): Int = listOf<Any?>(status, `data`, encodingHint).hashCode()

      override fun toString(): String =
        "Response(status=$status, data=${`data`}, encodingHint=$encodingHint)"

      companion object Adapter : StructAdapter<Response> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // Rebuilds a Response from descriptor values, casting status to StatusEnum and both
            // strings to nullable String.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Response(fields[CommandFields.status] as StatusEnum, fields[CommandFields.`data`] as String?, fields[CommandFields.encodingHint] as String?)
          }

        /**
         * Unwraps with responseId. data and encodingHint are read with getNullable, so a null in
         * the payload becomes null here.
         */
        override fun read(reader: ClusterPayloadReader): Response {
          reader.unwrapPayload(responseId)
          val clusterPayload = reader.readPayload()
          return Response(
            status = clusterPayload.enum(StatusEnum.adapter).get(0x0u, "Status"),
            `data` = clusterPayload.string.getNullable(0x1u, "Data"),
            encodingHint = clusterPayload.string.getNullable(0x2u, "EncodingHint"),
          )
        }

        /**
         * Unlike Request.write, the nullable strings are written even when null, so tags 0x1 and
         * 0x2 are always passed to the writer.
         */
        override fun write(writer: ClusterPayloadWriter, value: Response) {
          writer.wrapPayload(responseId)
          writer.enum(StatusEnum.adapter).write(0x0u, value.status)
          writer.string.write(0x1u, value.`data`)
          writer.string.write(0x2u, value.encodingHint)
        }
      }
    }
  }
}
