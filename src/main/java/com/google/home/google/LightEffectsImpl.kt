/*
 * Exposes the LightEffects trait on one device: attribute reads are served by delegation from the
 * Attributes snapshot given at construction, and six commands each come in a suspend form that
 * sends at once and a batchable form that only builds the command. For each command a private
 * builder creates the Request, and both forms pass it with the same requestId and Request.Adapter,
 * so the two paths encode identically. The supports checks read the same snapshot's attribute and
 * accepted-command lists, and equality ignores the client.
 */
package com.google.home.google

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.TraitFactory
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import com.google.home.matter.serialization.OptionalValue

/** LightEffects over its client: each command builds its Request and sends it through the client. */
@OptIn(HomeExperimentalGenericApi::class)
class LightEffectsImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: LightEffectsTrait.Attributes,
) : MatterTraitImpl(metadata, client), LightEffects, LightEffectsTrait.Attributes by attributes {

  /**
   * Shared by sleepEffectSet and sleepEffectSetBatchable, so a change to the request shape reaches
   * both paths; for durationSeconds 600 it yields a Request whose tag 0x0 carries 600.
   */
  private fun sleepEffectSetRequest(durationSeconds: UInt): LightEffectsTrait.SleepEffectSetCommand.Request {
    return LightEffectsTrait.SleepEffectSetCommand.Request(durationSeconds)
  }

  override suspend fun sleepEffectSet(durationSeconds: UInt): Unit =
    sendCommand(LightEffectsTrait.SleepEffectSetCommand.requestId, sleepEffectSetRequest(durationSeconds), LightEffectsTrait.SleepEffectSetCommand.Request.Adapter, false)

  /**
   * Unlike the suspend form, calls createObjectCommand rather than sendCommand and returns the
   * built command wrapped in a BatchableCommand instead of awaiting a send.
   */
  override fun sleepEffectSetBatchable(durationSeconds: UInt): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(LightEffectsTrait.SleepEffectSetCommand.requestId, sleepEffectSetRequest(durationSeconds), LightEffectsTrait.SleepEffectSetCommand.Request.Adapter, false)
    )

  private fun sleepEffectSetDefaultRequest(): LightEffectsTrait.SleepEffectSetDefaultCommand.Request {
    return LightEffectsTrait.SleepEffectSetDefaultCommand.Request()
  }

  override suspend fun sleepEffectSetDefault(): Unit =
    sendCommand(LightEffectsTrait.SleepEffectSetDefaultCommand.requestId, sleepEffectSetDefaultRequest(), LightEffectsTrait.SleepEffectSetDefaultCommand.Request.Adapter, false)

  override fun sleepEffectSetDefaultBatchable(): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(LightEffectsTrait.SleepEffectSetDefaultCommand.requestId, sleepEffectSetDefaultRequest(), LightEffectsTrait.SleepEffectSetDefaultCommand.Request.Adapter, false)
    )

  private fun pulseEffectSetRequest(durationSeconds: UInt, color: LightEffectsTrait.Color): LightEffectsTrait.PulseEffectSetCommand.Request {
    return LightEffectsTrait.PulseEffectSetCommand.Request(durationSeconds, color)
  }

  /**
   * The color travels inside the Request as a nested Color struct, encoded by Color.Adapter from
   * within PulseEffectSetCommand's adapter.
   */
  override suspend fun pulseEffectSet(durationSeconds: UInt, color: LightEffectsTrait.Color): Unit =
    sendCommand(LightEffectsTrait.PulseEffectSetCommand.requestId, pulseEffectSetRequest(durationSeconds, color), LightEffectsTrait.PulseEffectSetCommand.Request.Adapter, false)

  override fun pulseEffectSetBatchable(durationSeconds: UInt, color: LightEffectsTrait.Color): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(LightEffectsTrait.PulseEffectSetCommand.requestId, pulseEffectSetRequest(durationSeconds, color), LightEffectsTrait.PulseEffectSetCommand.Request.Adapter, false)
    )

  private fun wakeEffectSetRequest(durationSeconds: UInt): LightEffectsTrait.WakeEffectSetCommand.Request {
    return LightEffectsTrait.WakeEffectSetCommand.Request(durationSeconds)
  }

  override suspend fun wakeEffectSet(durationSeconds: UInt): Unit =
    sendCommand(LightEffectsTrait.WakeEffectSetCommand.requestId, wakeEffectSetRequest(durationSeconds), LightEffectsTrait.WakeEffectSetCommand.Request.Adapter, false)

  override fun wakeEffectSetBatchable(durationSeconds: UInt): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(LightEffectsTrait.WakeEffectSetCommand.requestId, wakeEffectSetRequest(durationSeconds), LightEffectsTrait.WakeEffectSetCommand.Request.Adapter, false)
    )

  private fun wakeEffectSetDefaultRequest(): LightEffectsTrait.WakeEffectSetDefaultCommand.Request {
    return LightEffectsTrait.WakeEffectSetDefaultCommand.Request()
  }

  override suspend fun wakeEffectSetDefault(): Unit =
    sendCommand(LightEffectsTrait.WakeEffectSetDefaultCommand.requestId, wakeEffectSetDefaultRequest(), LightEffectsTrait.WakeEffectSetDefaultCommand.Request.Adapter, false)

  override fun wakeEffectSetDefaultBatchable(): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(LightEffectsTrait.WakeEffectSetDefaultCommand.requestId, wakeEffectSetDefaultRequest(), LightEffectsTrait.WakeEffectSetDefaultCommand.Request.Adapter, false)
    )

  private fun stopEffectRequest(): LightEffectsTrait.StopEffectCommand.Request {
    return LightEffectsTrait.StopEffectCommand.Request()
  }

  override suspend fun stopEffect(): Unit =
    sendCommand(LightEffectsTrait.StopEffectCommand.requestId, stopEffectRequest(), LightEffectsTrait.StopEffectCommand.Request.Adapter, false)

  override fun stopEffectBatchable(): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(LightEffectsTrait.StopEffectCommand.requestId, stopEffectRequest(), LightEffectsTrait.StopEffectCommand.Request.Adapter, false)
    )

  /**
   * True only when the tag is in attributeList; when the snapshot came from
   * Attributes.Adapter.read, that list holds only trait attributes that arrived present and
   * non-null, so an attribute reported as null counts as unsupported.
   */
  override fun supports(attribute: LightEffects.Attribute): Boolean = attributes.attributeList.contains(attribute.tag)

  /**
   * Looks the command's tag up in the snapshot's acceptedCommandList; an empty list makes every
   * command unsupported.
   */
  override fun supports(command: LightEffects.Command): Boolean = attributes.acceptedCommandList.contains(command.tag)

  /**
   * The client plays no part, so two instances built on different clients but with equal metadata
   * and attributes compare equal.
   */
  override fun equals(other: Any?): Boolean =
    other is LightEffectsImpl && metadata == other.metadata && attributes == other.attributes

  /**
   * Matches equals by mixing the same two values, e.g. a metadata hash of 2 and an attributes hash
   * of 5 give 31 * 2 + 5 = 67.
   */
  override fun hashCode(): Int = 31 * metadata.hashCode() + attributes.hashCode()

  override fun toString(): String = attributes.toString()
}
