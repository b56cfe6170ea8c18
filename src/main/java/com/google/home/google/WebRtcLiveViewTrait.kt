/*
 * Models the WebRtcLiveView trait's data and converts it to and from cluster payloads: two enums,
 * an empty Feature bitmap, the attributes and six commands. Attributes.Adapter reads and writes
 * the attribute payload under the cluster id and produces an AttributesImpl. Each command object
 * holds a ScopedCommandId built from that id and a tag, plus a Request; three of them also have a
 * Response. Every struct's Adapter writes by wrapping the payload in its command id and then
 * writing fields by tag, and it reads them back in the same order. Each struct's structDescriptor
 * maps its CommandFields by tag and rebuilds the struct from a field map.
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
 * Data model of the Google trait WebRtcLiveView. It has no public specification:
 * the cluster id (0x6006FD00 + the trait's place in the trait registries) and the
 * attribute, command, field and event numbers, enum values and bits are numbered in this file, in the
 * order of their declarations.
 */
@OptIn(HomeExperimentalGenericApi::class)
object WebRtcLiveViewTrait {
  /**
   * Every requestId and responseId below is scoped to this id. The enum and Feature traitId
   * defaults rebuild the same number inline, so changing it means changing them too.
   */
  val id: ClusterId = ClusterId(0x6006fd6au, "WebRtcLiveView")

  /**
   * typeName must stay equal to the "QualityHint" key under which WebRtcLiveView registers the
   * adapter, and to the typeName in WebRtcLiveView.Attribute.
   */
  enum class QualityHint(
    override val value: ULong,
    override val traitId: String = ClusterId(0x6006fd6au).traitId,
    override val typeName: String = "QualityHint",
  ) : ClusterEnum {
    // The default qualityHint of a ChangeLiveViewQualityCommand.Request.
    Unspecified(0x0UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      /**
       * Built from entries, so it lists Unspecified and UnknownValue and picks up any entry added
       * above.
       */
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "QualityHint"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * Shared by the attribute adapter for tag 0x1 and by the ChangeLiveViewQuality and
       * StartLiveView request adapters.
       */
      val adapter: EnumAdapter<QualityHint> = EnumAdapter(values())
    }
  }

  /**
   * Declares only UnknownValue, so a supportedTalkbackType that is not null can only be that
   * entry.
   */
  enum class TalkbackType(
    override val value: ULong,
    override val traitId: String = ClusterId(0x6006fd6au).traitId,
    override val typeName: String = "TalkbackType",
  ) : ClusterEnum {
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "TalkbackType"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * Used by Attributes.Adapter for tag 0x0, and registered under "TalkbackType" by
       * WebRtcLiveView.
       */
      val adapter: EnumAdapter<TalkbackType> = EnumAdapter(values())
    }
  }

  /**
   * Like VolumeTrait's Feature, it has no bits. toRaw is 0, all instances are equal with hash 0,
   * and the adapter ignores incoming bits and writes an empty MutableBitmap.
   */
  class Feature : ClusterBitmap(ClusterId(0x6006fd6au).traitId, "Feature") {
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
          // Empty, since there are no bits to name.
          override val values: Map<ULong, EnumEntry> = mapOf()
        }
    }
  }

  /**
   * supportedTalkbackType and supportedQualityHints may be null. The five list, bitmap and
   * revision members are always set by read.
   */
  interface Attributes : ClusterStruct {
    val supportedTalkbackType: TalkbackType?
    val supportedQualityHints: List<QualityHint>?
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = WebRtcLiveView.Attribute.structDescriptor

    /**
     * Tags match WebRtcLiveView.Attribute and the adapter. An unknown tag gives null, the same as
     * a null attribute, so the result alone cannot tell the two apart.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> supportedTalkbackType
        0x1u -> supportedQualityHints
        0xfff8u -> generatedCommandList
        0xfff9u -> acceptedCommandList
        0xfffbu -> attributeList
        0xfffcu -> featureMap
        0xfffdu -> clusterRevision
        else -> null
      }

    companion object Adapter : StructAdapter<Attributes> {
      /**
       * Reads tags in ascending order; unlike in VolumeTrait, an attribute sent as null stays out
       * of attributeList. Example: talkback sent as null and hints [Unspecified] give
       * attributeList [0x1, 0xfff8, 0xfff9, 0xfffb, 0xfffc, 0xfffd].
       */
      override fun read(reader: ClusterPayloadReader): Attributes {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        // The attribute list is rebuilt from the attributes present with a value.
        val attributeList = mutableListOf<UInt>()
        val supportedTalkbackType: TalkbackType? = clusterPayload.enum(TalkbackType.adapter).getOptionalNullable(0x0u, "SupportedTalkbackType").let {
          // Both checks are needed, because isPresent alone would also list an attribute sent
          // explicitly as null.
          if (it.isPresent && it.value != null) attributeList.add(0x0u)
          it.getOrNull()
        }
        // The list as a whole is optional and nullable. getOrNull yields null when it is missing
        // or null, and the list otherwise; a present empty list still adds tag 0x1.
        val supportedQualityHints: List<QualityHint>? = clusterPayload.enum(QualityHint.adapter).getOptionalNullableList(0x1u, "SupportedQualityHints").let {
          if (it.isPresent && it.value != null) attributeList.add(0x1u)
          it.getOrNull()
        }
        // Required members use get or getList, and their tags are added with no presence check.
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // Tag 0xfffb is added without reading the payload's own attribute list, so the list the
        // sender wrote is discarded.
        attributeList.add(0xfffbu)
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        return AttributesImpl(supportedTalkbackType, supportedQualityHints, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      /**
       * Tag order matches read. Under strict operation validation, an optional attribute is
       * written only if attributeList names it; otherwise both are written even when null. So
       * reading and then writing with strict validation drops an attribute that arrived as null,
       * because read left its tag out.
       */
      override fun write(writer: ClusterPayloadWriter, value: Attributes) {
        writer.wrapPayload(id)
        if (!writer.strictOperationValidation || value.attributeList.contains(0x0u)) {
          writer.enum(TalkbackType.adapter).write(0x0u, value.supportedTalkbackType)
        }
        if (!writer.strictOperationValidation || value.attributeList.contains(0x1u)) {
          // The nullable list is passed on unchanged, so null and an empty list both reach the
          // writer as given.
          writer.enum(QualityHint.adapter).writeList(0x1u, value.supportedQualityHints)
        }
        writer.uint.writeList(0xfff8u, value.generatedCommandList)
        writer.uint.writeList(0xfff9u, value.acceptedCommandList)
        // Written as held in value.attributeList, which need not agree with which attributes are
        // null.
        writer.uint.writeList(0xfffbu, value.attributeList)
        writer.bitmap(Feature.adapter).write(0xfffcu, value.featureMap)
        writer.ushort.write(0xfffdu, value.clusterRevision)
      }
    }
  }

  /**
   * The default attributeList names all seven tags, so a value built from the defaults still
   * passes null for tags 0x0 and 0x1 to the writer under strict validation.
   */
  open class AttributesImpl(
    override val supportedTalkbackType: TalkbackType? = null,
    override val supportedQualityHints: List<QualityHint>? = null,
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0x0u,0x1u,0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Takes every member from other, turning any Attributes into an AttributesImpl that has copy
     * and value equality.
     */
    constructor(other: Attributes) : this(other.supportedTalkbackType, other.supportedQualityHints, other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    /**
     * Returns a new AttributesImpl; arguments left out keep this value's members.
     */
    fun copy(
      supportedTalkbackType: TalkbackType? = this.supportedTalkbackType,
      supportedQualityHints: List<QualityHint>? = this.supportedQualityHints,
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(supportedTalkbackType, supportedQualityHints, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // Any Attributes implementation can compare equal, and featureMap never makes two values
      // differ.
      if (other !is Attributes) return false
      if (supportedTalkbackType != other.supportedTalkbackType) return false
      if (supportedQualityHints != other.supportedQualityHints) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    /**
     * Built from the same seven members that equals compares, in declaration order.
     */
    override fun hashCode(): Int = listOf<Any?>(supportedTalkbackType, supportedQualityHints, generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    /**
     * Prints under the trait name "WebRtcLiveView", not the class name.
     */
    override fun toString(): String =
      "WebRtcLiveView(supportedTalkbackType=$supportedTalkbackType, supportedQualityHints=$supportedQualityHints, generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  /**
   * Request id 0x0 and response id 0x6. The response ids 0x6, 0x7 and 0x8 continue after the six
   * request ids 0x0 to 0x5.
   */
  object ChangeLiveViewQualityCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x0u)
    val responseId: ScopedCommandId = ScopedCommandId(id, 0x6u)

    /**
     * Both fields are required on the wire. The defaults, an empty id and Unspecified, are written
     * like any other value.
     */
    class Request(
      val mediaSessionId: String = "",
      val qualityHint: QualityHint = QualityHint.Unspecified,
    ) : ClusterStruct {
      // These are the tags that read and write use; toDescriptorMap keys them by tag for
      // structDescriptor.
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        mediaSessionId("mediaSessionId", 0x0u, "String", Type.String, false, false),
        qualityHint("qualityHint", 0x1u, "QualityHint", Type.Enum, false, false);
      }

      // Resolves to the companion's structDescriptor, which every Request of this command shares.
      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> mediaSessionId
          0x1u -> qualityHint
          else -> null
        }

      // Compares both fields; unlike AttributesImpl.equals, it only matches another Request of
      // this same command.
      override fun equals(other: Any?): Boolean =
        other is Request && mediaSessionId == other.mediaSessionId && qualityHint == other.qualityHint

      override fun hashCode(): Int = listOf<Any?>(mediaSessionId, qualityHint).hashCode()

      override fun toString(): String =
        "Request(mediaSessionId=$mediaSessionId, qualityHint=$qualityHint)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // Casts without checks. The map must hold a String for mediaSessionId and a
            // QualityHint for qualityHint, because a missing key gives null and null cannot be
            // cast to a non-null type, so the cast throws.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.mediaSessionId] as String, fields[CommandFields.qualityHint] as QualityHint)
          }

        /**
         * Mirrors write: unwraps by requestId, then reads both fields as required.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            mediaSessionId = clusterPayload.string.get(0x0u, "mediaSessionId"),
            qualityHint = clusterPayload.enum(QualityHint.adapter).get(0x1u, "qualityHint"),
          )
        }

        /**
         * Frames the payload with requestId, then writes tags 0x0 and 0x1 in that order.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.string.write(0x0u, value.mediaSessionId)
          writer.enum(QualityHint.adapter).write(0x1u, value.qualityHint)
        }
      }
    }

    /**
     * Carries no fields, so any two Responses are equal.
     */
    class Response(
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
         * An empty enum, so the descriptor built from it has no fields.
         */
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
        other is Response

      /**
       * The hash of an empty list, which the List contract fixes at 1, so every Response hashes
       * alike.
       */
      override fun hashCode(): Int = listOf<Any?>().hashCode()

      override fun toString(): String =
        "Response()"

      companion object Adapter : StructAdapter<Response> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Response()
          }

        /**
         * The payload is read but nothing is taken from it, so any fields it holds are dropped.
         */
        override fun read(reader: ClusterPayloadReader): Response {
          reader.unwrapPayload(responseId)
          val clusterPayload = reader.readPayload()
          return Response(
          )
        }

        /**
         * Writes only the frame for responseId, since there is no field to add.
         */
        override fun write(writer: ClusterPayloadWriter, value: Response) {
          writer.wrapPayload(responseId)
        }
      }
    }
  }

  /**
   * Request id 0x1 and response id 0x7; the Response again has no fields.
   */
  object ExtendLiveViewCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x1u)
    val responseId: ScopedCommandId = ScopedCommandId(id, 0x7u)

    /**
     * Lists the one Request argument that may be left out on the wire.
     */
    interface OptionalArgs {
      var extendedDurationSeconds: UShort
    }

    /**
     * extendedDurationSeconds defaults to absent, which leaves tag 0x1 out of the payload;
     * mediaSessionId is always sent.
     */
    class Request(
      val mediaSessionId: String = "",
      val extendedDurationSeconds: OptionalValue<UShort> = OptionalValue.absent(),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        mediaSessionId("mediaSessionId", 0x0u, "String", Type.String, false, false),
        /**
         * isNullable is false: the field may be absent, but not null.
         */
        extendedDurationSeconds("extendedDurationSeconds", 0x1u, "UShort", Type.UShort, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> mediaSessionId
          0x1u -> extendedDurationSeconds
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && mediaSessionId == other.mediaSessionId && extendedDurationSeconds == other.extendedDurationSeconds

      override fun hashCode(): Int = listOf<Any?>(mediaSessionId, extendedDurationSeconds).hashCode()

      override fun toString(): String =
        "Request(mediaSessionId=$mediaSessionId, extendedDurationSeconds=$extendedDurationSeconds)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // The cast to OptionalValue<UShort> is unchecked for its type argument, so a wrong
            // element type shows up only when the value is used. A missing mediaSessionId entry
            // makes the String cast throw.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.mediaSessionId] as String, fields[CommandFields.extendedDurationSeconds] as OptionalValue<UShort>)
          }

        /**
         * getOptional turns a missing tag 0x1 into an absent value, which write then omits again,
         * so a read-then-write keeps the field absent.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            mediaSessionId = clusterPayload.string.get(0x0u, "mediaSessionId"),
            extendedDurationSeconds = clusterPayload.ushort.getOptional(0x1u, "extendedDurationSeconds"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.string.write(0x0u, value.mediaSessionId)
          // Writes tag 0x1 only when the value is present; an absent value gives a payload with
          // tag 0x0 alone.
          if (value.extendedDurationSeconds.isPresent) writer.ushort.write(0x1u, value.extendedDurationSeconds.getOrNull())
        }
      }
    }

    class Response(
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
        other is Response

      override fun hashCode(): Int = listOf<Any?>().hashCode()

      override fun toString(): String =
        "Response()"

      companion object Adapter : StructAdapter<Response> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Response()
          }

        /**
         * Like ChangeLiveViewQuality's Response, it reads the payload and drops it.
         */
        override fun read(reader: ClusterPayloadReader): Response {
          reader.unwrapPayload(responseId)
          val clusterPayload = reader.readPayload()
          return Response(
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Response) {
          writer.wrapPayload(responseId)
        }
      }
    }
  }

  /**
   * Request id 0x2 and response id 0x8; this is the only command whose Response carries fields.
   */
  object StartLiveViewCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x2u)
    val responseId: ScopedCommandId = ScopedCommandId(id, 0x8u)

    interface OptionalArgs {
      var qualityHint: QualityHint
    }

    /**
     * offerSdp is required and qualityHint is optional. An absent qualityHint leaves tag 0x1 out,
     * whereas ChangeLiveViewQuality always writes it.
     */
    class Request(
      val offerSdp: String = "",
      val qualityHint: OptionalValue<QualityHint> = OptionalValue.absent(),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        offerSdp("offerSdp", 0x0u, "String", Type.String, false, false),
        qualityHint("qualityHint", 0x1u, "QualityHint", Type.Enum, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> offerSdp
          0x1u -> qualityHint
          else -> null
        }

      /**
       * Compares the OptionalValue itself, so an absent hint and a present Unspecified hint are
       * not equal.
       */
      override fun equals(other: Any?): Boolean =
        other is Request && offerSdp == other.offerSdp && qualityHint == other.qualityHint

      override fun hashCode(): Int = listOf<Any?>(offerSdp, qualityHint).hashCode()

      override fun toString(): String =
        "Request(offerSdp=$offerSdp, qualityHint=$qualityHint)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // The cast of the OptionalValue type argument is unchecked, and a missing offerSdp
            // entry makes the String cast throw.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.offerSdp] as String, fields[CommandFields.qualityHint] as OptionalValue<QualityHint>)
          }

        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            offerSdp = clusterPayload.string.get(0x0u, "offerSdp"),
            qualityHint = clusterPayload.enum(QualityHint.adapter).getOptional(0x1u, "qualityHint"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.string.write(0x0u, value.offerSdp)
          // An absent hint omits tag 0x1; a present one is written through the QualityHint
          // adapter.
          if (value.qualityHint.isPresent) writer.enum(QualityHint.adapter).write(0x1u, value.qualityHint.getOrNull())
        }
      }
    }

    /**
     * All three fields are required. The defaults are an empty id, an empty answer and a duration
     * of 0.
     */
    class Response(
      val mediaSessionId: String = "",
      val answerSdp: String = "",
      val liveSessionDurationSeconds: UShort = 0u,
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        mediaSessionId("mediaSessionId", 0x0u, "String", Type.String, false, false),
        answerSdp("answerSdp", 0x1u, "String", Type.String, false, false),
        liveSessionDurationSeconds("liveSessionDurationSeconds", 0x2u, "UShort", Type.UShort, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> mediaSessionId
          0x1u -> answerSdp
          0x2u -> liveSessionDurationSeconds
          else -> null
        }

      /**
       * Compares all three fields, and only against another StartLiveView Response.
       */
      override fun equals(other: Any?): Boolean =
        other is Response && mediaSessionId == other.mediaSessionId && answerSdp == other.answerSdp && liveSessionDurationSeconds == other.liveSessionDurationSeconds

      override fun hashCode(): Int = listOf<Any?>(mediaSessionId, answerSdp, liveSessionDurationSeconds).hashCode()

      override fun toString(): String =
        "Response(mediaSessionId=$mediaSessionId, answerSdp=$answerSdp, liveSessionDurationSeconds=$liveSessionDurationSeconds)"

      companion object Adapter : StructAdapter<Response> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // All three casts are to non-null types, so each field must be in the map.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Response(fields[CommandFields.mediaSessionId] as String, fields[CommandFields.answerSdp] as String, fields[CommandFields.liveSessionDurationSeconds] as UShort)
          }

        /**
         * Reads the three fields in tag order 0x0, 0x1, 0x2, each as required.
         */
        override fun read(reader: ClusterPayloadReader): Response {
          reader.unwrapPayload(responseId)
          val clusterPayload = reader.readPayload()
          return Response(
            mediaSessionId = clusterPayload.string.get(0x0u, "mediaSessionId"),
            answerSdp = clusterPayload.string.get(0x1u, "answerSdp"),
            liveSessionDurationSeconds = clusterPayload.ushort.get(0x2u, "liveSessionDurationSeconds"),
          )
        }

        /**
         * Writes the same three tags in the order read expects.
         */
        override fun write(writer: ClusterPayloadWriter, value: Response) {
          writer.wrapPayload(responseId)
          writer.string.write(0x0u, value.mediaSessionId)
          writer.string.write(0x1u, value.answerSdp)
          writer.ushort.write(0x2u, value.liveSessionDurationSeconds)
        }
      }
    }
  }

  /**
   * Request id 0x3 with no responseId, so this command has no Response struct.
   */
  object StartTalkbackCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x3u)

    interface OptionalArgs {
      var offerSdp: String
    }

    /**
     * offerSdp is optional here, unlike in StartLiveView, where it is the required first field.
     */
    class Request(
      val mediaSessionId: String = "",
      val offerSdp: OptionalValue<String> = OptionalValue.absent(),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        mediaSessionId("mediaSessionId", 0x0u, "String", Type.String, false, false),
        offerSdp("offerSdp", 0x1u, "String", Type.String, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> mediaSessionId
          0x1u -> offerSdp
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && mediaSessionId == other.mediaSessionId && offerSdp == other.offerSdp

      override fun hashCode(): Int = listOf<Any?>(mediaSessionId, offerSdp).hashCode()

      override fun toString(): String =
        "Request(mediaSessionId=$mediaSessionId, offerSdp=$offerSdp)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // The cast to OptionalValue<String> is unchecked, and mediaSessionId must be a String
            // in the map.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.mediaSessionId] as String, fields[CommandFields.offerSdp] as OptionalValue<String>)
          }

        /**
         * An absent tag 0x1 reads as an absent offerSdp.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            mediaSessionId = clusterPayload.string.get(0x0u, "mediaSessionId"),
            offerSdp = clusterPayload.string.getOptional(0x1u, "offerSdp"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.string.write(0x0u, value.mediaSessionId)
          // Omits tag 0x1 when offerSdp is absent; a present empty string is still written.
          if (value.offerSdp.isPresent) writer.string.write(0x1u, value.offerSdp.getOrNull())
        }
      }
    }
  }

  /**
   * Request id 0x4 with no response; the request holds only the session id.
   */
  object StopLiveViewCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x4u)

    class Request(
      val mediaSessionId: String = "",
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        mediaSessionId("mediaSessionId", 0x0u, "String", Type.String, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> mediaSessionId
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && mediaSessionId == other.mediaSessionId

      override fun hashCode(): Int = listOf<Any?>(mediaSessionId).hashCode()

      override fun toString(): String =
        "Request(mediaSessionId=$mediaSessionId)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // A missing mediaSessionId entry makes the cast throw.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.mediaSessionId] as String)
          }

        /**
         * Reads the single required tag 0x0 after unwrapping by requestId.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            mediaSessionId = clusterPayload.string.get(0x0u, "mediaSessionId"),
          )
        }

        /**
         * Writes the frame and tag 0x0; an empty default id is written as it is.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.string.write(0x0u, value.mediaSessionId)
        }
      }
    }
  }

  /**
   * Request id 0x5, the last request id. It has the same one-field shape as StopLiveViewCommand,
   * so the two payloads differ only in their frame.
   */
  object StopTalkbackCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x5u)

    class Request(
      val mediaSessionId: String = "",
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        mediaSessionId("mediaSessionId", 0x0u, "String", Type.String, false, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> mediaSessionId
          else -> null
        }

      override fun equals(other: Any?): Boolean =
        other is Request && mediaSessionId == other.mediaSessionId

      override fun hashCode(): Int = listOf<Any?>(mediaSessionId).hashCode()

      override fun toString(): String =
        "Request(mediaSessionId=$mediaSessionId)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // Casts the map entry to String, so the entry must be present.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.mediaSessionId] as String)
          }

        /**
         * Unwraps by this command's requestId 0x5, not StopLiveView's 0x4.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            mediaSessionId = clusterPayload.string.get(0x0u, "mediaSessionId"),
          )
        }

        /**
         * Writes the frame for id 0x5, then tag 0x0.
         */
        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.string.write(0x0u, value.mediaSessionId)
        }
      }
    }
  }
}
