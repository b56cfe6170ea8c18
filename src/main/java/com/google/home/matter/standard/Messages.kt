/*
 * Exposes the Matter Messages cluster to the Home API's generic trait layer. The interface joins
 * the attribute struct from MessagesTrait with the command interface. Its companion hands
 * MatterTraitFactory the cluster id, the attributes adapter, the Attribute entries, enum and
 * bitmap adapters keyed by type name, the MessagesImpl constructor and the three event factories
 * keyed by event name. Each event class wraps one decoded MessagesTrait payload, delegates field
 * access to it and adds name, importance, sequence number and an Instant timestamp. The Field
 * enums carry tag, name and type for each field, and their structDescriptor.toStruct turns a
 * field-to-value map back into the matching MessagesTrait struct.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.ClusterStruct
import com.google.home.Descriptor
import com.google.home.Event
import com.google.home.EventFactory
import com.google.home.EventImportance
import com.google.home.Field
import com.google.home.NoOpDescriptor
import com.google.home.StructDescriptor
import com.google.home.TraitFactory
import com.google.home.Type
import com.google.home.Updatable
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterEventFactory
import com.google.home.matter.MatterTrait
import com.google.home.matter.MatterTraitFactory
import com.google.home.matter.serialization.OptionalValue
import com.google.home.toDescriptorMap
import java.time.Instant

/** The Matter cluster Messages as a trait: its attributes, commands and events. */
@OptIn(HomeExperimentalGenericApi::class)
interface Messages : MatterTrait, MessagesTrait.Attributes, MessagesCommands {
  /**
   * Every instance returns the shared companion, so adapters, attribute lookups and event
   * factories are the same for all Messages objects.
   */
  override val factory: TraitFactory<Messages>
    get() = Companion

  fun supports(attribute: Attribute): Boolean

  fun supports(command: Command): Boolean

  /**
   * Tags are the global attribute ids 0xfff8 to 0xfffd without 0xfffa. getAttributeById and
   * getAttributeByName in the companion search these five entries, and none of them is nullable.
   */
  enum class Attribute(
    override val fieldName: String,
    override val tag: UInt,
    override val typeName: String,
    override val typeEnum: Type,
    override val isList: Boolean,
    override val descriptor: Descriptor,
    val isNullable: Boolean,
  ) : Field {
    /**
     * For the three list attributes isList is true and typeName names the element type, UInt, not
     * the list.
     */
    generatedCommandList("generatedCommandList", 0xfff8u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    acceptedCommandList("acceptedCommandList", 0xfff9u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    attributeList("attributeList", 0xfffbu, "UInt", Type.UInt, true, NoOpDescriptor, false),
    /**
     * The typeName "Feature" is the same string that keys Feature.adapter in the bitmap adapter
     * map passed to MatterTraitFactory below.
     */
    featureMap("featureMap", 0xfffcu, "Feature", Type.Bitmap, false, NoOpDescriptor, false),
    clusterRevision("clusterRevision", 0xfffdu, "UShort", Type.UShort, false, NoOpDescriptor, false);

    companion object {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = entries.toDescriptorMap()

          // Every cast is to a non-null type, so all five fields must be in the map: a missing or
          // null entry makes the cast throw, and list element types are not checked at runtime
          // because of erasure.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            MessagesTrait.AttributesImpl(fields[generatedCommandList] as List<UInt>, fields[acceptedCommandList] as List<UInt>, fields[attributeList] as List<UInt>, fields[featureMap] as MessagesTrait.Feature, fields[clusterRevision] as UShort)
        }
    }
  }

  /**
   * The tags 0x0 and 0x1 equal the command ids used for PresentMessagesRequestCommand.requestId
   * and CancelMessagesRequestCommand.requestId in MessagesTrait.
   */
  enum class Command(val commandName: String, val tag: UInt) {
    presentMessagesRequest("PresentMessagesRequest", 0x0u),
    cancelMessagesRequest("CancelMessagesRequest", 0x1u);
  }

  /**
   * The constructor's parameter order is what MatterEventFactory receives as
   * ::MessageCompleteEvent. The MessageComplete properties, such as messageId and reply, are read
   * straight from data through delegation.
   */
  class MessageCompleteEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: MessagesTrait.MessageComplete,
  ) : Event, MessagesTrait.MessageComplete by data {
    /**
     * The id string comes from the scoped event id 0x2 of the cluster, so it is the same for every
     * MessageCompleteEvent.
     */
    override val eventId: String = MessagesTrait.MessageCompleteImpl.id.toString()

    /**
     * The raw timestamp is taken as milliseconds since the epoch; for example 1500 gives an
     * Instant one and a half seconds after it.
     */
    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    /**
     * Returns the wrapped data object itself, so the generic API sees its descriptor and
     * getFieldValueById from the MessageComplete interface.
     */
    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "MessageCompleteEvent($eventName, $timestamp, $data)"

    /**
     * All five fields are nullable, matching the nullable properties of MessageComplete.
     * fabricIndex uses tag 0xfe, the same tag MessageCompleteImpl's adapter reads and writes.
     */
    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      messageId("messageId", 0x0u, "ByteArray", Type.ByteArray, false, true),
      responseId("responseId", 0x1u, "UInt", Type.UInt, false, true),
      reply("reply", 0x2u, "String", Type.String, false, true),
      futureMessagesPreference("futureMessagesPreference", 0x3u, "FutureMessagePreferenceEnum", Type.Enum, false, true),
      fabricIndex("fabricIndex", 0xfeu, "UByte", Type.UByte, false, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // The casts are to nullable types, so a field missing from the map becomes null
            // instead of failing.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              MessagesTrait.MessageCompleteImpl(fields[messageId] as ByteArray?, fields[responseId] as UInt?, fields[reply] as String?, fields[futureMessagesPreference] as MessagesTrait.FutureMessagePreferenceEnum?, fields[fabricIndex] as UByte?)
          }
      }
    }

    /**
     * Binds together the scoped event id, the payload adapter, the constructor and the name
     * "MessageComplete", which is also this factory's key in the trait factory's event map.
     */
    companion object :
      EventFactory<MessageCompleteEvent>(
        MatterEventFactory(MessagesTrait.MessageCompleteImpl.id, "MessageComplete", MessagesTrait.MessageCompleteImpl.Adapter, ::MessageCompleteEvent)
      )
  }

  /**
   * Built like MessageCompleteEvent, but the payload has only messageId and fabricIndex.
   */
  class MessagePresentedEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: MessagesTrait.MessagePresented,
  ) : Event, MessagesTrait.MessagePresented by data {
    /**
     * Uses the scoped event id 0x1 of the cluster.
     */
    override val eventId: String = MessagesTrait.MessagePresentedImpl.id.toString()

    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "MessagePresentedEvent($eventName, $timestamp, $data)"

    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      messageId("messageId", 0x0u, "ByteArray", Type.ByteArray, false, true),
      fabricIndex("fabricIndex", 0xfeu, "UByte", Type.UByte, false, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              MessagesTrait.MessagePresentedImpl(fields[messageId] as ByteArray?, fields[fabricIndex] as UByte?)
          }
      }
    }

    companion object :
      EventFactory<MessagePresentedEvent>(
        MatterEventFactory(MessagesTrait.MessagePresentedImpl.id, "MessagePresented", MessagesTrait.MessagePresentedImpl.Adapter, ::MessagePresentedEvent)
      )
  }

  /**
   * Built like MessagePresentedEvent, with the same two fields, but tied to event id 0x0 through
   * MessageQueuedImpl.id.
   */
  class MessageQueuedEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: MessagesTrait.MessageQueued,
  ) : Event, MessagesTrait.MessageQueued by data {
    override val eventId: String = MessagesTrait.MessageQueuedImpl.id.toString()

    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "MessageQueuedEvent($eventName, $timestamp, $data)"

    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      messageId("messageId", 0x0u, "ByteArray", Type.ByteArray, false, true),
      fabricIndex("fabricIndex", 0xfeu, "UByte", Type.UByte, false, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              MessagesTrait.MessageQueuedImpl(fields[messageId] as ByteArray?, fields[fabricIndex] as UByte?)
          }
      }
    }

    companion object :
      EventFactory<MessageQueuedEvent>(
        MatterEventFactory(MessagesTrait.MessageQueuedImpl.id, "MessageQueued", MessagesTrait.MessageQueuedImpl.Adapter, ::MessageQueuedEvent)
      )
  }

  /**
   * The enum and bitmap adapter maps are keyed by the typeName strings the Field entries carry,
   * such as "MessagePriorityEnum" for the priority request field and "Feature" for featureMap. The
   * event map keys match the event names given to each MatterEventFactory.
   */
  companion object :
    TraitFactory<Messages>(
      MatterTraitFactory(
        MessagesTrait.id,
        MessagesTrait.Attributes.Adapter,
        Attribute.entries,
        mapOf("FutureMessagePreferenceEnum" to MessagesTrait.FutureMessagePreferenceEnum.adapter, "MessagePriorityEnum" to MessagesTrait.MessagePriorityEnum.adapter),
        mapOf("MessageControlBitmap" to MessagesTrait.MessageControlBitmap.adapter, "Feature" to MessagesTrait.Feature.adapter),
        ::MessagesImpl,
        mapOf("MessageComplete" to MessageCompleteEvent, "MessagePresented" to MessagePresentedEvent, "MessageQueued" to MessageQueuedEvent),
        emptyMap(),
      )
    ) {
    /**
     * Linear search over the five entries; a tag that is not listed, such as 0xfffa, gives null.
     */
    override fun getAttributeById(tagId: UInt): Field? = Attribute.entries.firstOrNull { it.tag == tagId }

    /**
     * Compares with fieldName exactly and case-sensitively: "featureMap" finds an entry, while
     * "FeatureMap" gives null.
     */
    override fun getAttributeByName(name: String): Field? = Attribute.entries.firstOrNull { it.fieldName == name }

    override fun toString(): String = "Messages"
  }
}
