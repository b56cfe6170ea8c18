/*
 * Implements the MicrowaveOvenControl trait. Attribute reads are delegated to the decoded
 * attributes object. Each command is built by a private request builder and then either sent at
 * once through sendCommand or wrapped as a BatchableCommand. Both forms of a command call the same
 * builder, so they carry identical request fields. The supports checks, equality and hashing all
 * come from the attributes and the metadata.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.TraitFactory
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import com.google.home.matter.serialization.OptionalValue

/** MicrowaveOvenControl over its client: each command builds its Request and sends it through the client. */
@OptIn(HomeExperimentalGenericApi::class)
class MicrowaveOvenControlImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: MicrowaveOvenControlTrait.Attributes,
) : MatterTraitImpl(metadata, client), MicrowaveOvenControl, MicrowaveOvenControlTrait.Attributes by attributes {

  /**
   * Applies the caller's block to a fresh CookingParametersOptionalArgs. It then converts each of
   * the five values to an OptionalValue and passes them in the order of Request's constructor:
   * cookMode, cookTime, powerSetting, wattSettingIndex, startAfterSetting.
   */
  private fun setCookingParametersRequest(optionalArgs: MicrowaveOvenControlTrait.SetCookingParametersCommand.OptionalArgs.() -> Unit): MicrowaveOvenControlTrait.SetCookingParametersCommand.Request {
    val values = CookingParametersOptionalArgs().apply(optionalArgs)
    return MicrowaveOvenControlTrait.SetCookingParametersCommand.Request(values.cookModeAsOptional(), values.cookTimeAsOptional(), values.powerSettingAsOptional(), values.wattSettingIndexAsOptional(), values.startAfterSettingAsOptional())
  }

  /**
   * Suspends until sendCommand returns. The request is serialised by Request.Adapter under
   * SetCookingParametersCommand.requestId, with the same trailing false as the batchable form.
   */
  override suspend fun setCookingParameters(optionalArgs: MicrowaveOvenControlTrait.SetCookingParametersCommand.OptionalArgs.() -> Unit): Unit =
    sendCommand(MicrowaveOvenControlTrait.SetCookingParametersCommand.requestId, setCookingParametersRequest(optionalArgs), MicrowaveOvenControlTrait.SetCookingParametersCommand.Request.Adapter, false)

  /**
   * Builds the same request but does not send it here; createObjectCommand's result is only
   * wrapped in a BatchableCommand.
   */
  override fun setCookingParametersBatchable(optionalArgs: MicrowaveOvenControlTrait.SetCookingParametersCommand.OptionalArgs.() -> Unit): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(MicrowaveOvenControlTrait.SetCookingParametersCommand.requestId, setCookingParametersRequest(optionalArgs), MicrowaveOvenControlTrait.SetCookingParametersCommand.Request.Adapter, false)
    )

  private fun addMoreTimeRequest(timeToAdd: UInt): MicrowaveOvenControlTrait.AddMoreTimeCommand.Request {
    return MicrowaveOvenControlTrait.AddMoreTimeCommand.Request(timeToAdd)
  }

  /**
   * timeToAdd is passed through unchanged, 0u included; this side applies no range check.
   */
  override suspend fun addMoreTime(timeToAdd: UInt): Unit =
    sendCommand(MicrowaveOvenControlTrait.AddMoreTimeCommand.requestId, addMoreTimeRequest(timeToAdd), MicrowaveOvenControlTrait.AddMoreTimeCommand.Request.Adapter, false)

  override fun addMoreTimeBatchable(timeToAdd: UInt): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(MicrowaveOvenControlTrait.AddMoreTimeCommand.requestId, addMoreTimeRequest(timeToAdd), MicrowaveOvenControlTrait.AddMoreTimeCommand.Request.Adapter, false)
    )

  /**
   * Looks up the attribute's tag, so the answer follows attributeList as stored. A list rebuilt by
   * the Adapter holds only the cluster attributes that had a non-null value, plus the global ones.
   */
  override fun supports(attribute: MicrowaveOvenControl.Attribute): Boolean = attributes.attributeList.contains(attribute.tag)

  /**
   * Looks up the command's tag in the device's acceptedCommandList; for example, addMoreTime is
   * supported only if 0x1u appears there.
   */
  override fun supports(command: MicrowaveOvenControl.Command): Boolean = attributes.acceptedCommandList.contains(command.tag)

  /**
   * Equality uses metadata and attributes only. The client is not compared, so instances over
   * different clients can be equal.
   */
  override fun equals(other: Any?): Boolean =
    other is MicrowaveOvenControlImpl && metadata == other.metadata && attributes == other.attributes

  /**
   * Combines the same two values as equals, so equal instances hash alike.
   */
  override fun hashCode(): Int = 31 * metadata.hashCode() + attributes.hashCode()

  override fun toString(): String = attributes.toString()
}
