/*
 * Describes the EnergyEvse cluster to the generic trait layer and declares the calls a client can
 * make on it. Each command is declared twice, as a suspend call and as a BatchableCommand. The
 * companion hands MatterTraitFactory several things: the attribute entries, the enum and bitmap
 * adapters keyed by type name, the EnergyEvseImpl constructor, and a map from event name to event
 * factory. Each nested event class wraps a decoded payload, delegates its members to it and turns
 * the millisecond timestamp into an Instant. Its EventFields descriptor rebuilds that payload from
 * a field map. The Attribute and Command enums carry the tags that supports() and the by-id lookup
 * match against.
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

/** The Matter cluster EnergyEvse as a trait: its attributes, commands and events. */
@OptIn(HomeExperimentalGenericApi::class)
interface EnergyEvse : MatterTrait, EnergyEvseTrait.Attributes {
  /**
   * Each command comes as a suspend call, sent through sendCommand, and a Batchable twin that
   * wraps the same request in a BatchableCommand; EnergyEvseImpl builds both forms from one
   * private request builder.
   */
  suspend fun disable(): Unit

  fun disableBatchable(): BatchableCommand<Unit>

  suspend fun startDiagnostics(): Unit

  fun startDiagnosticsBatchable(): BatchableCommand<Unit>

  suspend fun setTargets(chargingTargetSchedules: List<EnergyEvseTrait.ChargingTargetScheduleStruct>): Unit

  fun setTargetsBatchable(chargingTargetSchedules: List<EnergyEvseTrait.ChargingTargetScheduleStruct>): BatchableCommand<Unit>

  /**
   * This is the only EnergyEvse command with a reply: both forms are typed by
   * GetTargetsCommand.Response, and EnergyEvseImpl passes its Response.Adapter so the reply is
   * decoded.
   */
  suspend fun getTargets(): EnergyEvseTrait.GetTargetsCommand.Response

  fun getTargetsBatchable(): BatchableCommand<EnergyEvseTrait.GetTargetsCommand.Response>

  suspend fun clearTargets(): Unit

  fun clearTargetsBatchable(): BatchableCommand<Unit>

  /**
   * chargingEnabledUntil is nullable while both currents are required; EnergyEvseImpl passes all
   * three into EnableChargingCommand.Request in this order.
   */
  suspend fun enableCharging(chargingEnabledUntil: UInt?, minimumChargeCurrent: Long, maximumChargeCurrent: Long): Unit

  fun enableChargingBatchable(chargingEnabledUntil: UInt?, minimumChargeCurrent: Long, maximumChargeCurrent: Long): BatchableCommand<Unit>

  suspend fun enableDischarging(dischargingEnabledUntil: UInt?, maximumDischargeCurrent: Long): Unit

  fun enableDischargingBatchable(dischargingEnabledUntil: UInt?, maximumDischargeCurrent: Long): BatchableCommand<Unit>

  /**
   * This is a getter rather than a stored field, so every EnergyEvse instance reports the same
   * companion factory.
   */
  override val factory: TraitFactory<EnergyEvse>
    get() = Companion

  /**
   * Implementations answer from the device's own attributeList and acceptedCommandList, so an
   * entry that exists in these enums can still be unsupported on a given device.
   */
  fun supports(attribute: Attribute): Boolean

  fun supports(command: Command): Boolean

  /**
   * Only the global attributes are listed. Each entry's tag is what getAttributeById matches and
   * what supports() looks for in attributeList.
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
    generatedCommandList("generatedCommandList", 0xfff8u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    acceptedCommandList("acceptedCommandList", 0xfff9u, "UInt", Type.UInt, true, NoOpDescriptor, false),
    attributeList("attributeList", 0xfffbu, "UInt", Type.UInt, true, NoOpDescriptor, false),
    /**
     * featureMap is the one Bitmap entry; its typeName Feature is the same string that keys the
     * bitmap adapter map given to MatterTraitFactory in the companion.
     */
    featureMap("featureMap", 0xfffcu, "Feature", Type.Bitmap, false, NoOpDescriptor, false),
    clusterRevision("clusterRevision", 0xfffdu, "UShort", Type.UShort, false, NoOpDescriptor, false);

    companion object {
      @HomeExperimentalGenericApi
      val structDescriptor: StructDescriptor =
        object : StructDescriptor {
          override val fields: Map<UInt, Field> = entries.toDescriptorMap()

          // Every value is cast to a non-null type because no entry is nullable, so a missing or
          // null entry in fields throws at the cast instead of yielding a default. The List casts
          // check only that the value is a List, not its element type. The arguments are
          // positional and must follow the AttributesImpl constructor order.
          override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
            EnergyEvseTrait.AttributesImpl(
              fields[generatedCommandList] as List<UInt>,
              fields[acceptedCommandList] as List<UInt>,
              fields[attributeList] as List<UInt>,
              fields[featureMap] as EnergyEvseTrait.Feature,
              fields[clusterRevision] as UShort,
            )
        }
    }
  }

  /**
   * The tag is the command id that supports(command) looks for in acceptedCommandList; for example
   * supports(Command.getTargets) is true only when that list holds 0x6u.
   */
  enum class Command(val commandName: String, val tag: UInt) {
    disable("Disable", 0x1u),
    enableCharging("EnableCharging", 0x2u),
    enableDischarging("EnableDischarging", 0x3u),
    startDiagnostics("StartDiagnostics", 0x4u),
    setTargets("SetTargets", 0x5u),
    getTargets("GetTargets", 0x6u),
    clearTargets("ClearTargets", 0x7u);
  }

  /**
   * MatterEventFactory receives this constructor by reference, so the parameter order (name, raw
   * timestamp, importance, number, payload) is what that factory calls it with. Every
   * EnergyTransferStarted member is delegated to data.
   */
  class EnergyTransferStartedEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: EnergyEvseTrait.EnergyTransferStarted,
  ) : Event, EnergyEvseTrait.EnergyTransferStarted by data {
    /**
     * The id comes from the payload's Impl companion, the same value the event factory in this
     * class's companion is built with.
     */
    override val eventId: String = EnergyEvseTrait.EnergyTransferStartedImpl.id.toString()

    /**
     * The raw timestamp is in epoch milliseconds; for example 1500 becomes 1.5 seconds after the
     * epoch.
     */
    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    /**
     * payload returns the same object the delegation reads from, so members read through the event
     * and through payload always agree.
     */
    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    /**
     * eventImportance and eventNumber are left out of the text form.
     */
    override fun toString(): String = "EnergyTransferStartedEvent($eventName, $timestamp, $data)"

    /**
     * Every field is marked nullable, and toStruct casts each to a nullable type, so an absent
     * entry yields null instead of throwing.
     */
    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      sessionId("sessionId", 0x0u, "UInt", Type.UInt, false, true),
      state("state", 0x1u, "StateEnum", Type.Enum, false, true),
      maximumCurrent("maximumCurrent", 0x2u, "Long", Type.Long, false, true),
      maximumDischargeCurrent("maximumDischargeCurrent", 0x3u, "Long", Type.Long, false, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // fields is keyed by the enum entries themselves rather than by tag; a value of the
            // wrong type, such as an Int for sessionId, fails the cast.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              EnergyEvseTrait.EnergyTransferStartedImpl(fields[sessionId] as UInt?, fields[state] as EnergyEvseTrait.StateEnum?, fields[maximumCurrent] as Long?, fields[maximumDischargeCurrent] as Long?)
          }
      }
    }

    /**
     * The string EnergyTransferStarted here also keys this companion in the event map of the
     * EnergyEvse companion below.
     */
    companion object :
      EventFactory<EnergyTransferStartedEvent>(
        MatterEventFactory(EnergyEvseTrait.EnergyTransferStartedImpl.id, "EnergyTransferStarted", EnergyEvseTrait.EnergyTransferStartedImpl.Adapter, ::EnergyTransferStartedEvent)
      )
  }

  class EnergyTransferStoppedEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: EnergyEvseTrait.EnergyTransferStopped,
  ) : Event, EnergyEvseTrait.EnergyTransferStopped by data {
    override val eventId: String = EnergyEvseTrait.EnergyTransferStoppedImpl.id.toString()

    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "EnergyTransferStoppedEvent($eventName, $timestamp, $data)"

    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      sessionId("sessionId", 0x0u, "UInt", Type.UInt, false, true),
      state("state", 0x1u, "StateEnum", Type.Enum, false, true),
      /**
       * Tags run from 0x0u to 0x2u and then resume at 0x4u; this enum has no field for 0x3u, so
       * code relating tags to these fields cannot assume they run in sequence.
       */
      reason("reason", 0x2u, "EnergyTransferStoppedReasonEnum", Type.Enum, false, true),
      energyTransferred("energyTransferred", 0x4u, "Long", Type.Long, false, true),
      energyDischarged("energyDischarged", 0x5u, "Long", Type.Long, false, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // reason is cast to EnergyTransferStoppedReasonEnum, whose adapter the EnergyEvse
            // companion registers under that same type name.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              EnergyEvseTrait.EnergyTransferStoppedImpl(fields[sessionId] as UInt?, fields[state] as EnergyEvseTrait.StateEnum?, fields[reason] as EnergyEvseTrait.EnergyTransferStoppedReasonEnum?, fields[energyTransferred] as Long?, fields[energyDischarged] as Long?)
          }
      }
    }

    companion object :
      EventFactory<EnergyTransferStoppedEvent>(
        MatterEventFactory(EnergyEvseTrait.EnergyTransferStoppedImpl.id, "EnergyTransferStopped", EnergyEvseTrait.EnergyTransferStoppedImpl.Adapter, ::EnergyTransferStoppedEvent)
      )
  }

  class EvConnectedEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: EnergyEvseTrait.EvConnected,
  ) : Event, EnergyEvseTrait.EvConnected by data {
    override val eventId: String = EnergyEvseTrait.EvConnectedImpl.id.toString()

    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "EvConnectedEvent($eventName, $timestamp, $data)"

    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      /**
       * The single field may be null, in which case EvConnectedImpl is built with a null
       * sessionId.
       */
      sessionId("sessionId", 0x0u, "UInt", Type.UInt, false, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              EnergyEvseTrait.EvConnectedImpl(fields[sessionId] as UInt?)
          }
      }
    }

    companion object :
      EventFactory<EvConnectedEvent>(
        MatterEventFactory(EnergyEvseTrait.EvConnectedImpl.id, "EvConnected", EnergyEvseTrait.EvConnectedImpl.Adapter, ::EvConnectedEvent)
      )
  }

  class EvNotDetectedEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: EnergyEvseTrait.EvNotDetected,
  ) : Event, EnergyEvseTrait.EvNotDetected by data {
    override val eventId: String = EnergyEvseTrait.EvNotDetectedImpl.id.toString()

    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "EvNotDetectedEvent($eventName, $timestamp, $data)"

    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      sessionId("sessionId", 0x0u, "UInt", Type.UInt, false, true),
      state("state", 0x1u, "StateEnum", Type.Enum, false, true),
      sessionDuration("sessionDuration", 0x2u, "UInt", Type.UInt, false, true),
      sessionEnergyCharged("sessionEnergyCharged", 0x3u, "Long", Type.Long, false, true),
      sessionEnergyDischarged("sessionEnergyDischarged", 0x4u, "Long", Type.Long, false, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            // sessionDuration is cast to UInt and the two energy values to Long, matching the
            // typeName of their entries; a value of any other type makes the cast throw.
            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              EnergyEvseTrait.EvNotDetectedImpl(fields[sessionId] as UInt?, fields[state] as EnergyEvseTrait.StateEnum?, fields[sessionDuration] as UInt?, fields[sessionEnergyCharged] as Long?, fields[sessionEnergyDischarged] as Long?)
          }
      }
    }

    companion object :
      EventFactory<EvNotDetectedEvent>(
        MatterEventFactory(EnergyEvseTrait.EvNotDetectedImpl.id, "EvNotDetected", EnergyEvseTrait.EvNotDetectedImpl.Adapter, ::EvNotDetectedEvent)
      )
  }

  class FaultEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: EnergyEvseTrait.Fault,
  ) : Event, EnergyEvseTrait.Fault by data {
    override val eventId: String = EnergyEvseTrait.FaultImpl.id.toString()

    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "FaultEvent($eventName, $timestamp, $data)"

    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      sessionId("sessionId", 0x0u, "UInt", Type.UInt, false, true),
      state("state", 0x1u, "StateEnum", Type.Enum, false, true),
      /**
       * The previous and current states share the FaultStateEnum adapter; tag 0x3u is skipped
       * here, as in EnergyTransferStopped.
       */
      faultStatePreviousState("faultStatePreviousState", 0x2u, "FaultStateEnum", Type.Enum, false, true),
      faultStateCurrentState("faultStateCurrentState", 0x4u, "FaultStateEnum", Type.Enum, false, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              EnergyEvseTrait.FaultImpl(fields[sessionId] as UInt?, fields[state] as EnergyEvseTrait.StateEnum?, fields[faultStatePreviousState] as EnergyEvseTrait.FaultStateEnum?, fields[faultStateCurrentState] as EnergyEvseTrait.FaultStateEnum?)
          }
      }
    }

    companion object :
      EventFactory<FaultEvent>(
        MatterEventFactory(EnergyEvseTrait.FaultImpl.id, "Fault", EnergyEvseTrait.FaultImpl.Adapter, ::FaultEvent)
      )
  }

  class RfidEvent(
    override val eventName: String,
    timestamp: Long,
    override val eventImportance: EventImportance,
    override val eventNumber: ULong,
    val data: EnergyEvseTrait.Rfid,
  ) : Event, EnergyEvseTrait.Rfid by data {
    override val eventId: String = EnergyEvseTrait.RfidImpl.id.toString()

    override val timestamp: Instant = Instant.ofEpochMilli(timestamp)

    @HomeExperimentalGenericApi
    override val payload: ClusterStruct
      get() = data

    override fun toString(): String = "RfidEvent($eventName, $timestamp, $data)"

    enum class EventFields(
      override val fieldName: String,
      override val tag: UInt,
      override val typeName: String,
      override val typeEnum: Type,
      override val isList: Boolean,
      val isNullable: Boolean,
    ) : Field {
      /**
       * uid is carried as raw bytes and is cast straight to ByteArray, with no enum adapter
       * involved.
       */
      uid("uid", 0x0u, "ByteArray", Type.ByteArray, false, true);

      companion object {
        @HomeExperimentalGenericApi
        val structDescriptor: StructDescriptor =
          object : StructDescriptor {
            override val fields: Map<UInt, Field> = entries.toDescriptorMap()

            override fun toStruct(fields: Map<Field, Any?>): ClusterStruct =
              EnergyEvseTrait.RfidImpl(fields[uid] as ByteArray?)
          }
      }
    }

    companion object :
      EventFactory<RfidEvent>(
        MatterEventFactory(EnergyEvseTrait.RfidImpl.id, "Rfid", EnergyEvseTrait.RfidImpl.Adapter, ::RfidEvent)
      )
  }

  /**
   * The enum adapter map covers the three enum type names used by the event fields, and the
   * Feature adapter serves featureMap. ::EnergyEvseImpl builds the trait object. The event map
   * pairs each event name with the companion of the matching event class.
   */
  companion object :
    TraitFactory<EnergyEvse>(
      MatterTraitFactory(
        EnergyEvseTrait.id,
        EnergyEvseTrait.Attributes.Adapter,
        Attribute.entries,
        mapOf("EnergyTransferStoppedReasonEnum" to EnergyEvseTrait.EnergyTransferStoppedReasonEnum.adapter, "FaultStateEnum" to EnergyEvseTrait.FaultStateEnum.adapter, "StateEnum" to EnergyEvseTrait.StateEnum.adapter),
        mapOf("Feature" to EnergyEvseTrait.Feature.adapter),
        ::EnergyEvseImpl,
        mapOf("EnergyTransferStarted" to EnergyTransferStartedEvent, "EnergyTransferStopped" to EnergyTransferStoppedEvent, "EvConnected" to EvConnectedEvent, "EvNotDetected" to EvNotDetectedEvent, "Fault" to FaultEvent, "Rfid" to RfidEvent),
        emptyMap(),
      )
    ) {
    /**
     * This is a linear search over the five entries; for example 0xfffbu returns attributeList,
     * while 0x0u matches nothing and returns null.
     */
    override fun getAttributeById(tagId: UInt): Field? = Attribute.entries.firstOrNull { it.tag == tagId }

    /**
     * The name must match fieldName exactly, case included, so "AttributeList" returns null.
     */
    override fun getAttributeByName(name: String): Field? = Attribute.entries.firstOrNull { it.fieldName == name }

    override fun toString(): String = "EnergyEvse"
  }
}
