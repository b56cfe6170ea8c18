/*
 * Exposes the Actions cluster as a trait interface, built the same way as AccountLogin: attribute,
 * command and event field enums keyed by wire tag, two event wrappers, and a companion factory.
 * Its commands come from ActionsCommands, and the Command enum here only supplies names and tags
 * for the supports checks. The companion passes MatterTraitFactory the attribute adapter and
 * entries, four enum adapters and two bitmap adapters keyed by type name, the ActionsImpl
 * constructor, and factories for the ActionFailed and StateChanged events; the factory property
 * returns that companion.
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

/** The Matter cluster Actions as a trait: its attributes, commands and events. */
@OptIn(HomeExperimentalGenericApi::class)
interface Actions : MatterTrait, ActionsTrait.Attributes, ActionsCommands {
  override val factory: TraitFactory<Actions>
    get() = Companion

  fun supports(attribute: Attribute): Boolean

  fun supports(command: Command): Boolean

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
     * The three cluster attributes at tags 0x0 to 0x2 are nullable; the five global attributes
     * that follow are not.
     */
    actionList("actionList", 0x0u, "ActionStruct", Type.Struct, true, NoOpDescriptor, true),
    endpointLists("endpointLists", 0x1u, "EndpointListStruct", Type.Struct, true, NoOpDescriptor, true),
    setupUrl("setupUrl", 0x2u, "String", Type.String, false, NoOpDescriptor, true),
    generatedCommandList("generatedCommandList", 0xfff8u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    acceptedCommandList("acceptedCommandList", 0xfff9u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    attributeList("attributeList", 0xfffbu, "UInt", Type.UInt, true, NoOpDescriptor, false),
    featureMap("featureMap", 0xfffcu, "Feature", Type.Bitmap, false, NoOpDescriptor, false),
    clusterRevision("clusterRevision", 0xfffdu, "UShort", Type.UShort, false, NoOpDescriptor, false);

    companion object {
      /**
       * A single descriptor is shared by every entry, as in AccountLogin.Attribute.
       */
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor = AttributeStructDescriptor()
    }
  }

  enum class Command(val commandName: String, val tag: UInt) {
    /**
     * Tags run from 0x0 through 0xb in declaration order, and each WithDuration or WithTransition
     * variant comes right after its base command.
     */
    instantAction("InstantAction", 0x0u),
    instantActionWithTransition("InstantActionWithTransition", 0x1u),
    startAction("StartAction", 0x2u),
    startActionWithDuration("StartActionWithDuration", 0x3u),
    stopAction("StopAction", 0x4u),
    pauseAction("PauseAction", 0x5u),
    pauseActionWithDuration("PauseActionWithDuration", 0x6u),
    resumeAction("ResumeAction", 0x7u),
    enableAction("EnableAction", 0x8u),
    enableActionWithDuration("EnableActionWithDuration", 0x9u),
    disableAction("DisableAction", 0xau),
    disableActionWithDuration("DisableActionWithDuration", 0xbu);
  }

  /**
   * Delegates the ActionFailed fields to data and returns data as payload, so the event reads like
   * the struct plus its metadata.
   */
  class ActionFailedEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: ActionsTrait.ActionFailed,
  ) : Event, ActionsTrait.ActionFailed by data {
    override val eventId: String = ActionsTrait.ActionFailedImpl.id.toString()

    /**
     * The timestamp is in epoch milliseconds, so 2000 becomes two seconds past the epoch.
     */
    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "ActionFailedEvent($eventName, $timestamp, $data)"

    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      /**
       * All four fields are nullable; newState and error are enums whose adapters the companion
       * registers under "ActionStateEnum" and "ActionErrorEnum", the same strings as their
       * typeName here.
       */
      actionId("actionId", 0x0u, "UShort", Type.UShort, false, true),
      invokeId("invokeId", 0x1u, "UInt", Type.UInt, false, true),
      newState("newState", 0x2u, "ActionStateEnum", Type.Enum, false, true),
      error("error", 0x3u, "ActionErrorEnum", Type.Enum, false, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // The nullable casts turn a missing key into null instead of throwing; a present key
            // holding the wrong type still fails its cast.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              ActionsTrait.ActionFailedImpl(fields[actionId] as UShort?, fields[invokeId] as UInt?, fields[newState] as ActionsTrait.ActionStateEnum?, fields[error] as ActionsTrait.ActionErrorEnum?)
          }
      }
    }

    companion object :
      EventFactory<ActionFailedEvent>(
        MatterEventFactory(ActionsTrait.ActionFailedImpl.id, "ActionFailed", ActionsTrait.ActionFailedImpl.Adapter, ::ActionFailedEvent)
      )
  }

  /**
   * Has the same shape as ActionFailedEvent, without the error field.
   */
  class StateChangedEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: ActionsTrait.StateChanged,
  ) : Event, ActionsTrait.StateChanged by data {
    override val eventId: String = ActionsTrait.StateChangedImpl.id.toString()

    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "StateChangedEvent($eventName, $timestamp, $data)"

    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      /**
       * Uses the same tags as ActionFailedEvent's first three fields, so 0x0 to 0x2 name the same
       * data in both events.
       */
      actionId("actionId", 0x0u, "UShort", Type.UShort, false, true),
      invokeId("invokeId", 0x1u, "UInt", Type.UInt, false, true),
      newState("newState", 0x2u, "ActionStateEnum", Type.Enum, false, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // As with ActionFailed, absent keys give null fields.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              ActionsTrait.StateChangedImpl(fields[actionId] as UShort?, fields[invokeId] as UInt?, fields[newState] as ActionsTrait.ActionStateEnum?)
          }
      }
    }

    companion object :
      EventFactory<StateChangedEvent>(
        MatterEventFactory(ActionsTrait.StateChangedImpl.id, "StateChanged", ActionsTrait.StateChangedImpl.Adapter, ::StateChangedEvent)
      )
  }

  /**
   * The adapter map keys match typeName strings of the fields, for example "Feature" for
   * featureMap and "ActionStateEnum" for newState.
   */
  companion object :
    TraitFactory<Actions>(
      MatterTraitFactory(
        ActionsTrait.id,
        ActionsTrait.Attributes.Adapter,
        Attribute.entries,
        mapOf("ActionErrorEnum" to ActionsTrait.ActionErrorEnum.adapter, "ActionStateEnum" to ActionsTrait.ActionStateEnum.adapter, "ActionTypeEnum" to ActionsTrait.ActionTypeEnum.adapter, "EndpointListTypeEnum" to ActionsTrait.EndpointListTypeEnum.adapter),
        mapOf("CommandBits" to ActionsTrait.CommandBits.adapter, "Feature" to ActionsTrait.Feature.adapter),
        ::ActionsImpl,
        mapOf("ActionFailed" to ActionFailedEvent, "StateChanged" to StateChangedEvent),
        emptyMap(),
      )
    ) {
    /**
     * Does a linear search over the eight entries; an unknown tag such as 0x3 returns null.
     */
    override fun getAttributeById(tagId: UInt): Field? = Attribute.entries.firstOrNull { it.tag == tagId }

    /**
     * Matches the camelCase fieldName exactly, so "setupUrl" is found but "SetupUrl" is not.
     */
    override fun getAttributeByName(name: String): Field? = Attribute.entries.firstOrNull { it.fieldName == name }

    override fun toString(): String = "Actions"
  }
}
