package com.google.home.google

import com.google.home.BatchableCommand
import com.google.home.google.EnergyProgramsTrait.EventType
import com.google.home.google.EnergyProgramsTrait.Segment

/**
 * Each command has two forms: a suspend call, and a Batchable variant that returns a
 * BatchableCommand<Unit> instead of running at once. Both take the same arguments. An eventId is
 * the 36-character UUIDv4 with its 4 dashes removed and its letters uppercased, giving 32 hex
 * digits. For example, "b860e6f7-7b04-4ffb-b4d6-f557bfff736d" becomes
 * "B860E6F77B044FFBB4D6F557BFFF736D". To cancel an event, pass the eventId and programName used to
 * schedule it. A programName should match one of the names given by the currently active energy
 * program.
 */
interface EnergyProgramsCommands {
  /**
   * Schedule an energy program event
   *
   * @param eventId A hex string identifying the energy program event. The provided string MUST be a
   *   UUIDv4 value formatted as a hex string. For example, the UUID "b860e6f7-7b04-4ffb-b4d6-f557bfff736d"
   *   would be "B860E6F77B044FFBB4D6F557BFFF736D".
   * @param eventType Type of the energy program event
   * @param programName Name of the energy program (ex. “Super Charge”). See description for
   *   the required format. This parameter is context specific and tied to the type of energy program
   *   event, for example: CHARGE, DISCHARGE, and IMPORT programs. This value should match to
   *   one of the names specified by the currently active energy program.
   * @param segments Defines each segment for the event
   */
  suspend fun scheduleEnergyProgramEvent(
    eventId: String,
    eventType: EventType,
    programName: String,
    segments: List<Segment>,
  )

  /**
   * Schedule an energy program event
   *
   * @param eventId A hex string identifying the energy program event. The provided string MUST be a
   *   UUIDv4 value formatted as a hex string. For example, the UUID "b860e6f7-7b04-4ffb-b4d6-f557bfff736d"
   *   would be "B860E6F77B044FFBB4D6F557BFFF736D".
   * @param eventType Type of the energy program event
   * @param programName Name of the energy program (ex. “Super Charge”). See description for
   *   the required format. This parameter is context specific and tied to the type of energy program
   *   event, for example: CHARGE, DISCHARGE, and IMPORT programs. This value should match to
   *   one of the names specified by the currently active energy program.
   * @param segments Defines each segment for the event
   */
  fun scheduleEnergyProgramEventBatchable(
    eventId: String,
    eventType: EventType,
    programName: String,
    segments: List<Segment>,
  ): BatchableCommand<Unit>

  /**
   * Cancel an energy program event
   *
   * @param eventId A hex string identifying the energy program event, see #scheduleEnergyProgramEvent
   *   for the required format.
   * @param programName Name of the energy program (ex. “Super Charge”). See description for
   *   the required format. This parameter is context specific and tied to the type of energy program
   *   event, for example: CHARGE, DISCHARGE, and IMPORT programs. This value should match to
   *   one of the names specified by the currently active energy program.
   */
  suspend fun cancelEnergyProgramEvent(eventId: String, programName: String)

  /**
   * Cancel an energy program event
   *
   * @param eventId A hex string identifying the energy program event, see #scheduleEnergyProgramEvent
   *   for the required format.
   * @param programName Name of the energy program (ex. “Super Charge”). See description for
   *   the required format. This parameter is context specific and tied to the type of energy program
   *   event, for example: CHARGE, DISCHARGE, and IMPORT programs. This value should match to
   *   one of the names specified by the currently active energy program.
   */
  fun cancelEnergyProgramEventBatchable(eventId: String, programName: String): BatchableCommand<Unit>
}
