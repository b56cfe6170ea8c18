/*
 * Implements the trait on a MatterTraitImpl base. Attribute getters are delegated to the
 * Attributes snapshot passed in. Each of the two commands is offered both as a suspending call and
 * as a BatchableCommand. Both forms build the same Request through a private helper and pass it,
 * with its ScopedCommandId and Request.Adapter, to sendCommand or createObjectCommand. The
 * supports checks read the snapshot's attributeList and acceptedCommandList.
 */
package com.google.home.google

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.TraitFactory
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import com.google.home.matter.serialization.OptionalValue

/** EnergyPrograms over its client: each command builds its Request and sends it through the client. */
@OptIn(HomeExperimentalGenericApi::class)
class EnergyProgramsImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: EnergyProgramsTrait.Attributes,
) : MatterTraitImpl(metadata, client), EnergyPrograms, EnergyProgramsTrait.Attributes by attributes {

  /**
   * Shared by the immediate and batchable forms, so both carry an identical Request for the same
   * arguments.
   */
  private fun scheduleEnergyProgramEventRequest(eventId: String, eventType: EnergyProgramsTrait.EventType, programName: String, segments: List<EnergyProgramsTrait.Segment>): EnergyProgramsTrait.ScheduleEnergyProgramEventCommand.Request {
    return EnergyProgramsTrait.ScheduleEnergyProgramEventCommand.Request(eventId, eventType, programName, segments)
  }

  override suspend fun scheduleEnergyProgramEvent(eventId: String, eventType: EnergyProgramsTrait.EventType, programName: String, segments: List<EnergyProgramsTrait.Segment>): Unit =
    sendCommand(EnergyProgramsTrait.ScheduleEnergyProgramEventCommand.requestId, scheduleEnergyProgramEventRequest(eventId, eventType, programName, segments), EnergyProgramsTrait.ScheduleEnergyProgramEventCommand.Request.Adapter, false)

  /**
   * Builds the same command through createObjectCommand instead of sending it, and wraps the
   * result in a BatchableCommand.
   */
  override fun scheduleEnergyProgramEventBatchable(eventId: String, eventType: EnergyProgramsTrait.EventType, programName: String, segments: List<EnergyProgramsTrait.Segment>): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(EnergyProgramsTrait.ScheduleEnergyProgramEventCommand.requestId, scheduleEnergyProgramEventRequest(eventId, eventType, programName, segments), EnergyProgramsTrait.ScheduleEnergyProgramEventCommand.Request.Adapter, false)
    )

  private fun cancelEnergyProgramEventRequest(eventId: String, programName: String): EnergyProgramsTrait.CancelEnergyProgramEventCommand.Request {
    return EnergyProgramsTrait.CancelEnergyProgramEventCommand.Request(eventId, programName)
  }

  override suspend fun cancelEnergyProgramEvent(eventId: String, programName: String): Unit =
    sendCommand(EnergyProgramsTrait.CancelEnergyProgramEventCommand.requestId, cancelEnergyProgramEventRequest(eventId, programName), EnergyProgramsTrait.CancelEnergyProgramEventCommand.Request.Adapter, false)

  override fun cancelEnergyProgramEventBatchable(eventId: String, programName: String): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(EnergyProgramsTrait.CancelEnergyProgramEventCommand.requestId, cancelEnergyProgramEventRequest(eventId, programName), EnergyProgramsTrait.CancelEnergyProgramEventCommand.Request.Adapter, false)
    )

  /**
   * True only if the snapshot lists the attribute's tag. A snapshot from Attributes.Adapter.read
   * lists the three program tags only when their values arrived non-null, while the global tags
   * from 0xfff8 up are always listed.
   */
  override fun supports(attribute: EnergyPrograms.Attribute): Boolean = attributes.attributeList.contains(attribute.tag)

  /**
   * Checks the command's tag, 0x0 for schedule and 0x1 for cancel, against acceptedCommandList as
   * held in the snapshot.
   */
  override fun supports(command: EnergyPrograms.Command): Boolean = attributes.acceptedCommandList.contains(command.tag)

  /**
   * The client takes no part in equality: two instances over different clients, with equal
   * metadata and equal attributes, are equal.
   */
  override fun equals(other: Any?): Boolean =
    other is EnergyProgramsImpl && metadata == other.metadata && attributes == other.attributes

  /**
   * Combines the same two values that equals compares, so equal instances hash alike.
   */
  override fun hashCode(): Int = 31 * metadata.hashCode() + attributes.hashCode()

  /**
   * Gives the snapshot's own text; for an AttributesImpl snapshot this begins with
   * "EnergyPrograms(".
   */
  override fun toString(): String = attributes.toString()
}
