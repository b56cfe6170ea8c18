/*
 * Implements the thermostat fan control trait over a Matter trait client, with attribute reads
 * forwarded to the held attributes object. Each of the three commands is offered as a suspending
 * send and as a batchable object. Either way its arguments are packed into the command's Request
 * and passed, with its requestId and Request.Adapter, to sendCommand or createObjectCommand.
 * Instances compare by metadata and attributes only.
 */
package com.google.home.google

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.Updatable
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl

/**
 * These attributes back every delegated getter and both supports checks. Rather than replacing
 * them, update returns a new instance built around a new MutableAttributes.
 */
internal class ThermostatFanControlImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: ThermostatFanControlTrait.Attributes,
) : MatterTraitImpl(metadata, client), ThermostatFanControl, ThermostatFanControlTrait.Attributes by
  attributes, Updatable<ThermostatFanControl, ThermostatFanControlTrait.MutableAttributes> {

  override suspend fun update(
    optimisticReturn: (ThermostatFanControl) -> Unit,
    init: (ThermostatFanControlTrait.MutableAttributes) -> Unit,
  ): ThermostatFanControl {
    // Starts from the current attribute values, then lets init set only the ones to change.
    val newAttributes = ThermostatFanControlTrait.MutableAttributes(attributes)
    init(newAttributes)
    val newTrait = ThermostatFanControlImpl(metadata, client, newAttributes)
    // The caller receives the new trait before the write is sent, so it holds the requested
    // values, not values read back from the device. The same object is returned after write.
    optimisticReturn(newTrait)
    // If write throws, optimisticReturn has already been called with newTrait and nothing is
    // returned.
    write(ThermostatFanControlTrait.MutableAttributes.Adapter, newAttributes, false)
    return newTrait
  }

  override suspend fun setFanSchedule(
    start_time_seconds_from_midnight: UInt,
    end_time_seconds_from_midnight: UInt,
    duty_cycle_seconds_per_hour: UInt?,
    is_active: Boolean,
    speed: ThermostatFanControlTrait.FanSpeedSetting?,
    initiatedBy: ThermostatFanControlTrait.HvacActorMethod?,
  ) =
    sendCommand(
      ThermostatFanControlTrait.SetFanScheduleCommand.requestId,
      ThermostatFanControlTrait.SetFanScheduleCommand.Request(
        start_time_seconds_from_midnight = start_time_seconds_from_midnight,
        end_time_seconds_from_midnight = end_time_seconds_from_midnight,
        duty_cycle_seconds_per_hour = duty_cycle_seconds_per_hour,
        is_active = is_active,
        speed = speed,
        initiatedBy = initiatedBy,
      ),
      ThermostatFanControlTrait.SetFanScheduleCommand.Request.Adapter,
      false,
    )

  /**
   * Builds the same request as setFanSchedule but wraps the object from createObjectCommand in a
   * BatchableCommand instead of sending it.
   */
  override fun setFanScheduleBatchable(
    start_time_seconds_from_midnight: UInt,
    end_time_seconds_from_midnight: UInt,
    duty_cycle_seconds_per_hour: UInt?,
    is_active: Boolean,
    speed: ThermostatFanControlTrait.FanSpeedSetting?,
    initiatedBy: ThermostatFanControlTrait.HvacActorMethod?,
  ) =
    BatchableCommand<Unit>(
      createObjectCommand(
        ThermostatFanControlTrait.SetFanScheduleCommand.requestId,
        ThermostatFanControlTrait.SetFanScheduleCommand.Request(
          start_time_seconds_from_midnight = start_time_seconds_from_midnight,
          end_time_seconds_from_midnight = end_time_seconds_from_midnight,
          duty_cycle_seconds_per_hour = duty_cycle_seconds_per_hour,
          is_active = is_active,
          speed = speed,
          initiatedBy = initiatedBy,
        ),
        ThermostatFanControlTrait.SetFanScheduleCommand.Request.Adapter,
        false,
      )
    )

  /**
   * Only initiatedBy is sent, and a null value goes into the Request as it is.
   */
  override suspend fun turnOffThermostatFan(
    initiatedBy: ThermostatFanControlTrait.HvacActorMethod?
  ) =
    sendCommand(
      ThermostatFanControlTrait.TurnOffThermostatFanCommand.requestId,
      ThermostatFanControlTrait.TurnOffThermostatFanCommand.Request(initiatedBy = initiatedBy),
      ThermostatFanControlTrait.TurnOffThermostatFanCommand.Request.Adapter,
      false,
    )

  override fun turnOffThermostatFanBatchable(
    initiatedBy: ThermostatFanControlTrait.HvacActorMethod?
  ) =
    BatchableCommand<Unit>(
      createObjectCommand(
        ThermostatFanControlTrait.TurnOffThermostatFanCommand.requestId,
        ThermostatFanControlTrait.TurnOffThermostatFanCommand.Request(initiatedBy = initiatedBy),
        ThermostatFanControlTrait.TurnOffThermostatFanCommand.Request.Adapter,
        false,
      )
    )

  /**
   * duration_seconds is required while speed and initiatedBy may be null; the batchable form below
   * builds an identical request.
   */
  override suspend fun turnOnThermostatFan(
    duration_seconds: UInt,
    speed: ThermostatFanControlTrait.FanSpeedSetting?,
    initiatedBy: ThermostatFanControlTrait.HvacActorMethod?,
  ) =
    sendCommand(
      ThermostatFanControlTrait.TurnOnThermostatFanCommand.requestId,
      ThermostatFanControlTrait.TurnOnThermostatFanCommand.Request(
        duration_seconds = duration_seconds,
        speed = speed,
        initiatedBy = initiatedBy,
      ),
      ThermostatFanControlTrait.TurnOnThermostatFanCommand.Request.Adapter,
      false,
    )

  override fun turnOnThermostatFanBatchable(
    duration_seconds: UInt,
    speed: ThermostatFanControlTrait.FanSpeedSetting?,
    initiatedBy: ThermostatFanControlTrait.HvacActorMethod?,
  ) =
    BatchableCommand<Unit>(
      createObjectCommand(
        ThermostatFanControlTrait.TurnOnThermostatFanCommand.requestId,
        ThermostatFanControlTrait.TurnOnThermostatFanCommand.Request(
          duration_seconds = duration_seconds,
          speed = speed,
          initiatedBy = initiatedBy,
        ),
        ThermostatFanControlTrait.TurnOnThermostatFanCommand.Request.Adapter,
        false,
      )
    )

  /**
   * True only when the attribute's tag appears in the attributeList of the current attributes.
   */
  override fun supports(attribute: ThermostatFanControl.Attribute) =
    attributes.attributeList.contains(attribute.tag)

  /**
   * Looks up the command's tag in acceptedCommandList from the same attributes object.
   */
  override fun supports(command: ThermostatFanControl.Command) =
    attributes.acceptedCommandList.contains(command.tag)

  /**
   * Two instances with equal metadata and attributes are equal even when they hold different
   * clients.
   */
  override fun equals(other: Any?) =
    this === other ||
      (other is ThermostatFanControlImpl &&
        metadata == other.metadata &&
        attributes == other.attributes)

  /**
   * Combines the same two properties that equals compares, so equal instances get equal hashes.
   */
  override fun hashCode() = 31 * metadata.hashCode() + attributes.hashCode()

  /**
   * Prints only the attribute values, so metadata does not appear in the text.
   */
  override fun toString() = attributes.toString()
}
