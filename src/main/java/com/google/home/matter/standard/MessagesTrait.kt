/*
 * Defines the data model and wire encoding of Matter cluster 0x97: two enums, two bitmaps, a
 * response-option struct, the attribute struct, the two command requests and the three event
 * payloads. The adapters for attributes, requests and events read by calling unwrapPayload with
 * their own id (cluster, scoped command or scoped event), then readPayload, then fetching every
 * field by tag. Their write functions mirror this with wrapPayload and one write per tag, so both
 * directions must use the same tags. MessageResponseOptionStruct skips the wrap step and is read
 * as the element type of a request's list field. Descriptors and getFieldValueById expose the same
 * tags and names to the generic API, and types holding ByteArray compare and hash by content.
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

/** Data model of the Matter cluster Messages (0x0097): ids and tags are those of the Matter specification. */
@OptIn(HomeExperimentalGenericApi::class)
object MessagesTrait {
  /**
   * Root id for the whole file: the Attributes adapter wraps with it, and every ScopedCommandId
   * and ScopedEventId below is built from it.
   */
  val id: ClusterId = ClusterId(0x97u, "Messages")

  /**
   * value is the number sent on the wire, 0x0 to 0x4 for the named preferences; UnknownValue's
   * all-ones value lies outside that range.
   */
  enum class FutureMessagePreferenceEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x97u).traitId,
    override val typeName: String = "FutureMessagePreferenceEnum",
  ) : ClusterEnum {
    Allowed(0x0UL),
    Increased(0x1UL),
    Reduced(0x2UL),
    Disallowed(0x3UL),
    Banned(0x4UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "FutureMessagePreferenceEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * Built from values(), so every entry, UnknownValue included, is known to the adapter.
       */
      val adapter: EnumAdapter<FutureMessagePreferenceEnum> = EnumAdapter(values())
    }
  }

  /**
   * Each flag maps to one bit; with every default false, no bit is set.
   */
  data class MessageControlBitmap(
    val confirmationRequired: Boolean = false,
    val responseRequired: Boolean = false,
    val replyMessage: Boolean = false,
    val messageConfirmed: Boolean = false,
    val messageProtected: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x97u).traitId, "MessageControlBitmap") {
    /**
     * Converts through the adapter below, so the two stay in step. For example, setting
     * confirmationRequired and replyMessage gives bits 0x1 and 0x4, a raw value of 0x5.
     */
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      val adapter: BitmapAdapter<MessageControlBitmap> =
        object : BitmapAdapter<MessageControlBitmap> {
          // Masks rise in the order of the constructor parameters, and toRuntime passes them
          // positionally in that same order. Adding or reordering a flag therefore means changing
          // both functions and bitmapDescriptor.
          override fun toRaw(value: MessageControlBitmap): Bitmap =
            MutableBitmap().apply {
              set(0x1uL, value.confirmationRequired)
              set(0x2uL, value.responseRequired)
              set(0x4uL, value.replyMessage)
              set(0x8uL, value.messageConfirmed)
              set(0x10uL, value.messageProtected)
            }

          // Only these five masks are read, so any other bit is dropped: a raw 0x25 gives
          // confirmationRequired and replyMessage true and loses 0x20.
          override fun toRuntime(value: Bitmap): MessageControlBitmap =
            MessageControlBitmap(value.get(0x1uL), value.get(0x2uL), value.get(0x4uL), value.get(0x8uL), value.get(0x10uL))
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "MessageControlBitmap"
          // Names the same five masks for the generic API; it is separate from the adapter and
          // must be kept in step with it by hand.
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x1uL to EnumEntry("ConfirmationRequired"), 0x2uL to EnumEntry("ResponseRequired"), 0x4uL to EnumEntry("ReplyMessage"), 0x8uL to EnumEntry("MessageConfirmed"), 0x10uL to EnumEntry("MessageProtected"))
        }
    }
  }

  /**
   * Wire values run from 0x0 to 0x3; Low is the default priority of a
   * PresentMessagesRequestCommand.Request.
   */
  enum class MessagePriorityEnum(
    override val value: ULong,
    override val traitId: String = ClusterId(0x97u).traitId,
    override val typeName: String = "MessagePriorityEnum",
  ) : ClusterEnum {
    Low(0x0UL),
    Medium(0x1UL),
    High(0x2UL),
    Critical(0x3UL),
    UnknownValue(0xFFFFFFFFFFFFFFFFUL);

    companion object {
      @HomeExperimentalGenericApi
      val enumDescriptor: EnumDescriptor = object : EnumDescriptor {
        override val name: String = "MessagePriorityEnum"
        override val values: Map<ULong, EnumEntry> = entries.toEnumDescriptor()
      }

      /**
       * As with FutureMessagePreferenceEnum, the adapter covers all entries, including
       * UnknownValue.
       */
      val adapter: EnumAdapter<MessagePriorityEnum> = EnumAdapter(values())
    }
  }

  /**
   * Decoded form of the featureMap attribute, one bit per flag; receivedConfirmation plus
   * protectedMessages correspond to 0x1 | 0x8 = 0x9.
   */
  data class Feature(
    val receivedConfirmation: Boolean = false,
    val confirmationResponse: Boolean = false,
    val confirmationReply: Boolean = false,
    val protectedMessages: Boolean = false,
  ) : ClusterBitmap(ClusterId(0x97u).traitId, "Feature") {
    override fun toRaw(): ULong = Bitmap.toRaw(adapter.toRaw(this))

    companion object {
      val adapter: BitmapAdapter<Feature> =
        object : BitmapAdapter<Feature> {
          override fun toRaw(value: Feature): Bitmap =
            MutableBitmap().apply {
              set(0x1uL, value.receivedConfirmation)
              set(0x2uL, value.confirmationResponse)
              set(0x4uL, value.confirmationReply)
              set(0x8uL, value.protectedMessages)
            }

          // Positional order must match the four constructor parameters; bits other than these
          // four masks are not kept.
          override fun toRuntime(value: Bitmap): Feature =
            Feature(value.get(0x1uL), value.get(0x2uL), value.get(0x4uL), value.get(0x8uL))
        }

      @HomeExperimentalGenericApi
      val bitmapDescriptor: BitmapDescriptor =
        object : BitmapDescriptor {
          override val name: String = "Feature"
          // Must list the same four masks as the adapter.
          override val values: Map<ULong, EnumEntry> =
            mapOf(0x1uL to EnumEntry("ReceivedConfirmation"), 0x2uL to EnumEntry("ConfirmationResponse"), 0x4uL to EnumEntry("ConfirmationReply"), 0x8uL to EnumEntry("ProtectedMessages"))
        }
    }
  }

  /**
   * A response choice offered in a PresentMessagesRequestCommand.Request. The no-argument instance
   * built from these defaults is what Request.read passes in the lambda to struct(...).
   */
  class MessageResponseOptionStruct(
    val messageResponseId: UInt = 0u,
    val label: String = "",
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
       * Neither field is nullable; the tags 0x0 and 0x1 must match getFieldValueById, read and
       * write.
       */
      messageResponseId("messageResponseId", 0x0u, "UInt", Type.UInt, false, false),
      label("label", 0x1u, "String", Type.String, false, false);
    }

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = structDescriptor

    /**
     * Any tag other than 0x0 and 0x1 gives null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> messageResponseId
        0x1u -> label
        else -> null
      }

    /**
     * Value equality on both fields. hashCode hashes a list of the same two fields, so equal
     * structs hash equally.
     */
    override fun equals(other: Any?): Boolean =
      other is MessageResponseOptionStruct && messageResponseId == other.messageResponseId && label == other.label

    override fun hashCode(): Int = listOf<Any?>(messageResponseId, label).hashCode()

    override fun toString(): String =
      "MessageResponseOptionStruct(messageResponseId=$messageResponseId, label=$label)"

    companion object Adapter : StructAdapter<MessageResponseOptionStruct> {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = StructFields.entries.toDescriptorMap()

          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            MessageResponseOptionStruct(fields[StructFields.messageResponseId] as UInt, fields[StructFields.label] as String)
        }

      /**
       * There is no unwrapPayload call here, because this adapter is registered as the element
       * adapter for tag 0x6 when Request.read calls readPayload.
       */
      override fun read(reader: ClusterPayloadReader): MessageResponseOptionStruct {
        val clusterPayload = reader.readPayload()
        return MessageResponseOptionStruct(
          messageResponseId = clusterPayload.uint.get(0x0u, "MessageResponseId"),
          label = clusterPayload.string.get(0x1u, "Label"),
        )
      }

      /**
       * Writes tag 0x0 then 0x1, the tags read expects.
       */
      override fun write(writer: ClusterPayloadWriter, value: MessageResponseOptionStruct) {
        writer.uint.write(0x0u, value.messageResponseId)
        writer.string.write(0x1u, value.label)
      }
    }
  }

  /**
   * Holds the cluster's five global attributes. Its descriptor is
   * Messages.Attribute.structDescriptor, whose toStruct builds an AttributesImpl.
   */
  interface Attributes : ClusterStruct {
    val generatedCommandList: List<UInt>
    val acceptedCommandList: List<UInt>
    val attributeList: List<UInt>
    val featureMap: Feature
    val clusterRevision: UShort

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = Messages.Attribute.structDescriptor

    /**
     * 0xfffa is not among the tags, so it and any other unlisted tag give null.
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
       * Reads from the cluster-level payload: unwrapPayload(id) uses the cluster id, then each
       * attribute is fetched by its global tag.
       */
      override fun read(reader: ClusterPayloadReader): Attributes {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        // The attribute list is rebuilt from the attributes present with a value.
        val attributeList = mutableListOf<UInt>()
        val generatedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff8u, "GeneratedCommandList")
        // Every read that returns adds the same five tags in this order, giving [0xfff8, 0xfff9,
        // 0xfffb, 0xfffc, 0xfffd], which is also the default of AttributesImpl.
        attributeList.add(0xfff8u)
        val acceptedCommandList: List<UInt> = clusterPayload.uint.getList(0xfff9u, "AcceptedCommandList")
        attributeList.add(0xfff9u)
        // 0xfffb is appended without reading anything; the payload's own attributeList under that
        // tag is never read.
        attributeList.add(0xfffbu)
        // featureMap is decoded through Feature.adapter, so feature bits other than 0x1, 0x2, 0x4
        // and 0x8 are lost.
        val featureMap: Feature = clusterPayload.bitmap(Feature.adapter).get(0xfffcu, "FeatureMap")
        attributeList.add(0xfffcu)
        val clusterRevision: UShort = clusterPayload.ushort.get(0xfffdu, "ClusterRevision")
        attributeList.add(0xfffdu)
        return AttributesImpl(generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)
      }

      /**
       * Writes value.attributeList as given, while read rebuilds it. A write followed by a read
       * therefore returns the fixed five-tag list, whatever list was written.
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
   * Defaults give empty command lists, the five-tag attribute list, no features and revision 0.
   */
  open class AttributesImpl(
    override val generatedCommandList: List<UInt> = listOf(),
    override val acceptedCommandList: List<UInt> = listOf(),
    override val attributeList: List<UInt> = listOf(0xfff8u,0xfff9u,0xfffbu,0xfffcu,0xfffdu),
    override val featureMap: Feature = Feature(),
    override val clusterRevision: UShort = 0u,
  ) : Attributes {
    /**
     * Copies the five values of any Attributes implementation into an AttributesImpl.
     */
    constructor(other: Attributes) : this(other.generatedCommandList, other.acceptedCommandList, other.attributeList, other.featureMap, other.clusterRevision)

    /**
     * Works like a data class copy: arguments left out keep this instance's values, and a new
     * AttributesImpl is returned.
     */
    fun copy(
      generatedCommandList: List<UInt> = this.generatedCommandList,
      acceptedCommandList: List<UInt> = this.acceptedCommandList,
      attributeList: List<UInt> = this.attributeList,
      featureMap: Feature = this.featureMap,
      clusterRevision: UShort = this.clusterRevision,
    ): AttributesImpl = AttributesImpl(generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision)

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // Accepts any Attributes, not just AttributesImpl, and compares the five properties; lists
      // compare element by element.
      if (other !is Attributes) return false
      if (generatedCommandList != other.generatedCommandList) return false
      if (acceptedCommandList != other.acceptedCommandList) return false
      if (attributeList != other.attributeList) return false
      if (featureMap != other.featureMap) return false
      if (clusterRevision != other.clusterRevision) return false
      return true
    }

    /**
     * Hashes the same five values in the same order that equals compares them.
     */
    override fun hashCode(): Int = listOf<Any?>(generatedCommandList, acceptedCommandList, attributeList, featureMap, clusterRevision).hashCode()

    override fun toString(): String =
      "Messages(generatedCommandList=$generatedCommandList, acceptedCommandList=$acceptedCommandList, attributeList=$attributeList, featureMap=$featureMap, clusterRevision=$clusterRevision)"
  }

  /**
   * Groups the request struct with its command id, 0x0 under the cluster id, which read and write
   * use to unwrap and wrap the payload.
   */
  object PresentMessagesRequestCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x0u)

    /**
     * Receiver of the optionalArgs lambda in MessagesCommands; its one property matches the only
     * optional request field, responses.
     */
    interface OptionalArgs {
      var responses: List<MessageResponseOptionStruct>
    }

    /**
     * Defaults are an empty messageId, Low priority, no control flags, null startTime and
     * duration, empty text and absent responses.
     */
    class Request(
      val messageId: ByteArray = ByteArray(0),
      val priority: MessagePriorityEnum = MessagePriorityEnum.Low,
      val messageControl: MessageControlBitmap = MessageControlBitmap(),
      val startTime: UInt? = null,
      val duration: ULong? = null,
      val messageText: String = "",
      val responses: OptionalValue<List<MessageResponseOptionStruct>> = OptionalValue.absent(),
    ) : ClusterStruct {
      enum class CommandFields(
        override val fieldName: String,
        override val tag: UInt,
        override val typeName: String,
        override val typeEnum: Type,
        override val isList: Boolean,
        val isNullable: Boolean,
      ) : Field {
        messageId("messageId", 0x0u, "ByteArray", Type.ByteArray, false, false),
        priority("priority", 0x1u, "MessagePriorityEnum", Type.Enum, false, false),
        messageControl("messageControl", 0x2u, "MessageControlBitmap", Type.Bitmap, false, false),
        /**
         * startTime and duration are the only nullable fields, matching their UInt? and ULong?
         * types and the getNullable calls in read.
         */
        startTime("startTime", 0x3u, "UInt", Type.UInt, false, true),
        duration("duration", 0x4u, "ULong", Type.ULong, false, true),
        messageText("messageText", 0x5u, "String", Type.String, false, false),
        /**
         * isNullable is false because responses is optional rather than nullable: the Request
         * holds it as an OptionalValue that is either absent or present.
         */
        responses("responses", 0x6u, "MessageResponseOptionStruct", Type.Struct, true, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> messageId
          0x1u -> priority
          0x2u -> messageControl
          0x3u -> startTime
          0x4u -> duration
          0x5u -> messageText
          // Returns the OptionalValue wrapper, not the list inside it.
          0x6u -> responses
          else -> null
        }

      /**
       * messageId compares by content, so two Requests built from separate byteArrayOf(1) arrays
       * are equal; hashCode uses contentHashCode to match.
       */
      override fun equals(other: Any?): Boolean =
        other is Request && messageId.contentEquals(other.messageId) && priority == other.priority && messageControl == other.messageControl && startTime == other.startTime && duration == other.duration && messageText == other.messageText && responses == other.responses

      override fun hashCode(): Int = listOf<Any?>(messageId.contentHashCode(), priority, messageControl, startTime, duration, messageText, responses).hashCode()

      /**
       * messageId goes through ByteArray's default toString, which shows the array's type and
       * identity hash, not its bytes.
       */
      override fun toString(): String =
        "Request(messageId=$messageId, priority=$priority, messageControl=$messageControl, startTime=$startTime, duration=$duration, messageText=$messageText, responses=$responses)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            // The non-null casts throw when their field is missing; responses must already be an
            // OptionalValue, not a bare list.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.messageId] as ByteArray, fields[CommandFields.priority] as MessagePriorityEnum, fields[CommandFields.messageControl] as MessageControlBitmap, fields[CommandFields.startTime] as UInt?, fields[CommandFields.duration] as ULong?, fields[CommandFields.messageText] as String, fields[CommandFields.responses] as OptionalValue<List<MessageResponseOptionStruct>>)
          }

        /**
         * Unwraps with requestId, then readPayload is given MessageResponseOptionStruct.Adapter
         * for tag 0x6 so the elements of the responses list can be decoded.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload(mapOf(0x6u to MessageResponseOptionStruct.Adapter))
          return Request(
            messageId = clusterPayload.bytearray.get(0x0u, "MessageId"),
            priority = clusterPayload.enum(MessagePriorityEnum.adapter).get(0x1u, "Priority"),
            messageControl = clusterPayload.bitmap(MessageControlBitmap.adapter).get(0x2u, "MessageControl"),
            startTime = clusterPayload.uint.getNullable(0x3u, "StartTime"),
            duration = clusterPayload.ulong.getNullable(0x4u, "Duration"),
            messageText = clusterPayload.string.get(0x5u, "MessageText"),
            responses = clusterPayload.struct(MessageResponseOptionStruct.Adapter) { MessageResponseOptionStruct() }.getOptionalList(0x6u, "Responses"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.bytearray.write(0x0u, value.messageId)
          writer.enum(MessagePriorityEnum.adapter).write(0x1u, value.priority)
          writer.bitmap(MessageControlBitmap.adapter).write(0x2u, value.messageControl)
          writer.uint.write(0x3u, value.startTime)
          writer.ulong.write(0x4u, value.duration)
          writer.string.write(0x5u, value.messageText)
          // Tag 0x6 is written only when responses is present, so an absent value leaves it out of
          // the payload; the other six fields are written on every call.
          if (value.responses.isPresent) writer.struct(MessageResponseOptionStruct.Adapter).writeList(0x6u, value.responses.getOrNull())
        }
      }
    }
  }

  /**
   * Command id 0x1 under the cluster id; read and write use it to unwrap and wrap the payload.
   */
  object CancelMessagesRequestCommand {
    val requestId: ScopedCommandId = ScopedCommandId(id, 0x1u)

    class Request(
      val messageIds: List<ByteArray> = listOf(),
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
         * One required list of byte arrays: isList is true and typeName names the element type.
         */
        messageIds("messageIds", 0x0u, "ByteArray", Type.ByteArray, true, false);
      }

      @HomeExperimentalGenericApi
      override val descriptor: StructDescriptor
        get() = structDescriptor

      @HomeExperimentalGenericApi
      override fun getFieldValueById(tagId: UInt): Any? =
        when (tagId) {
          0x0u -> messageIds
          else -> null
        }

      // The size check is needed because zip stops at the shorter list. Each pair is then compared
      // by content in order, so [a, b] and [b, a] differ unless a and b hold the same bytes.
      override fun equals(other: Any?): Boolean =
        other is Request && messageIds.size == other.messageIds.size && messageIds.zip(other.messageIds).all { (a, b) -> a.contentEquals(b) }

      // Hashes the list of per-array content hashes, so equal Requests hash equally.
      override fun hashCode(): Int = listOf<Any?>(messageIds.map { it.contentHashCode() }).hashCode()

      override fun toString(): String =
        "Request(messageIds=$messageIds)"

      companion object Adapter : StructAdapter<Request> {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = CommandFields.entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              Request(fields[CommandFields.messageIds] as List<ByteArray>)
          }

        /**
         * Unwraps with requestId and reads tag 0x0 as a list of byte arrays.
         */
        override fun read(reader: ClusterPayloadReader): Request {
          reader.unwrapPayload(requestId)
          val clusterPayload = reader.readPayload()
          return Request(
            messageIds = clusterPayload.bytearray.getList(0x0u, "MessageIds"),
          )
        }

        override fun write(writer: ClusterPayloadWriter, value: Request) {
          writer.wrapPayload(requestId)
          writer.bytearray.writeList(0x0u, value.messageIds)
        }
      }
    }
  }

  /**
   * Payload of the MessageComplete event. Every field is nullable, and the descriptor is the one
   * on Messages.MessageCompleteEvent.EventFields.
   */
  interface MessageComplete : ClusterStruct {
    val messageId: ByteArray?
    val responseId: UInt?
    val reply: String?
    val futureMessagesPreference: FutureMessagePreferenceEnum?
    val fabricIndex: UByte?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = Messages.MessageCompleteEvent.EventFields.structDescriptor

    /**
     * Tags 0x0 to 0x3 and 0xfe; any other tag gives null.
     */
    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> messageId
        0x1u -> responseId
        0x2u -> reply
        0x3u -> futureMessagesPreference
        0xfeu -> fabricIndex
        else -> null
      }
  }

  /**
   * Every field defaults to null.
   */
  class MessageCompleteImpl(
    override val messageId: ByteArray? = null,
    override val responseId: UInt? = null,
    override val reply: String? = null,
    override val futureMessagesPreference: FutureMessagePreferenceEnum? = null,
    override val fabricIndex: UByte? = null,
  ) : MessageComplete {
    /**
     * contentEquals on nullable arrays treats two null messageIds as equal and a null against a
     * non-null as unequal. equals accepts any MessageComplete, not just this class.
     */
    override fun equals(other: Any?): Boolean =
      other is MessageComplete && messageId.contentEquals(other.messageId) && responseId == other.responseId && reply == other.reply && futureMessagesPreference == other.futureMessagesPreference && fabricIndex == other.fabricIndex

    /**
     * contentHashCode of a null messageId is 0, so a null id still hashes.
     */
    override fun hashCode(): Int = listOf<Any?>(messageId.contentHashCode(), responseId, reply, futureMessagesPreference, fabricIndex).hashCode()

    override fun toString(): String = "MessageComplete(messageId=$messageId, responseId=$responseId, reply=$reply, futureMessagesPreference=$futureMessagesPreference, fabricIndex=$fabricIndex)"

    companion object Adapter : StructAdapter<MessageComplete> {
      /**
       * Scoped event id 0x2; MessagePresented uses 0x1 and MessageQueued uses 0x0. The matching
       * Messages event classes take their eventId from these.
       */
      val id: ScopedEventId = ScopedEventId(MessagesTrait.id, 0x2u)

      /**
       * Unwraps with the event id, then reads every field with getNullable into the nullable
       * properties.
       */
      override fun read(reader: ClusterPayloadReader): MessageComplete {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return MessageCompleteImpl(
          messageId = clusterPayload.bytearray.getNullable(0x0u, "MessageId"),
          responseId = clusterPayload.uint.getNullable(0x1u, "ResponseId"),
          reply = clusterPayload.string.getNullable(0x2u, "Reply"),
          futureMessagesPreference = clusterPayload.enum(FutureMessagePreferenceEnum.adapter).getNullable(0x3u, "FutureMessagesPreference"),
          fabricIndex = clusterPayload.ubyte.getNullable(0xfeu, "FabricIndex"),
        )
      }

      /**
       * Writes all five tags, passing null values through to the writer.
       */
      override fun write(writer: ClusterPayloadWriter, value: MessageComplete) {
        writer.wrapPayload(id)
        writer.bytearray.write(0x0u, value.messageId)
        writer.uint.write(0x1u, value.responseId)
        writer.string.write(0x2u, value.reply)
        writer.enum(FutureMessagePreferenceEnum.adapter).write(0x3u, value.futureMessagesPreference)
        writer.ubyte.write(0xfeu, value.fabricIndex)
      }
    }
  }

  /**
   * Holds messageId and fabricIndex, both nullable, the same shape as MessageQueued.
   */
  interface MessagePresented : ClusterStruct {
    val messageId: ByteArray?
    val fabricIndex: UByte?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = Messages.MessagePresentedEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> messageId
        0xfeu -> fabricIndex
        else -> null
      }
  }

  /**
   * Both fields default to null; equals and hashCode compare messageId by content, as in
   * MessageCompleteImpl.
   */
  class MessagePresentedImpl(
    override val messageId: ByteArray? = null,
    override val fabricIndex: UByte? = null,
  ) : MessagePresented {
    override fun equals(other: Any?): Boolean =
      other is MessagePresented && messageId.contentEquals(other.messageId) && fabricIndex == other.fabricIndex

    override fun hashCode(): Int = listOf<Any?>(messageId.contentHashCode(), fabricIndex).hashCode()

    override fun toString(): String = "MessagePresented(messageId=$messageId, fabricIndex=$fabricIndex)"

    companion object Adapter : StructAdapter<MessagePresented> {
      /**
       * Scoped event id 0x1.
       */
      val id: ScopedEventId = ScopedEventId(MessagesTrait.id, 0x1u)

      override fun read(reader: ClusterPayloadReader): MessagePresented {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return MessagePresentedImpl(
          messageId = clusterPayload.bytearray.getNullable(0x0u, "MessageId"),
          fabricIndex = clusterPayload.ubyte.getNullable(0xfeu, "FabricIndex"),
        )
      }

      override fun write(writer: ClusterPayloadWriter, value: MessagePresented) {
        writer.wrapPayload(id)
        writer.bytearray.write(0x0u, value.messageId)
        writer.ubyte.write(0xfeu, value.fabricIndex)
      }
    }
  }

  /**
   * Same two fields as MessagePresented; only the descriptor and the event id differ.
   */
  interface MessageQueued : ClusterStruct {
    val messageId: ByteArray?
    val fabricIndex: UByte?

    @HomeExperimentalGenericApi
    override val descriptor: StructDescriptor
      get() = Messages.MessageQueuedEvent.EventFields.structDescriptor

    @HomeExperimentalGenericApi
    override fun getFieldValueById(tagId: UInt): Any? =
      when (tagId) {
        0x0u -> messageId
        0xfeu -> fabricIndex
        else -> null
      }
  }

  class MessageQueuedImpl(
    override val messageId: ByteArray? = null,
    override val fabricIndex: UByte? = null,
  ) : MessageQueued {
    override fun equals(other: Any?): Boolean =
      other is MessageQueued && messageId.contentEquals(other.messageId) && fabricIndex == other.fabricIndex

    override fun hashCode(): Int = listOf<Any?>(messageId.contentHashCode(), fabricIndex).hashCode()

    override fun toString(): String = "MessageQueued(messageId=$messageId, fabricIndex=$fabricIndex)"

    companion object Adapter : StructAdapter<MessageQueued> {
      /**
       * Scoped event id 0x0.
       */
      val id: ScopedEventId = ScopedEventId(MessagesTrait.id, 0x0u)

      override fun read(reader: ClusterPayloadReader): MessageQueued {
        reader.unwrapPayload(id)
        val clusterPayload = reader.readPayload()
        return MessageQueuedImpl(
          messageId = clusterPayload.bytearray.getNullable(0x0u, "MessageId"),
          fabricIndex = clusterPayload.ubyte.getNullable(0xfeu, "FabricIndex"),
        )
      }

      /**
       * Wraps with event id 0x0 and writes both tags, nulls included.
       */
      override fun write(writer: ClusterPayloadWriter, value: MessageQueued) {
        writer.wrapPayload(id)
        writer.bytearray.write(0x0u, value.messageId)
        writer.ubyte.write(0xfeu, value.fabricIndex)
      }
    }
  }
}
