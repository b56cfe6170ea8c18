/*
 * Implements the fan control trait over a client and a snapshot of attributes, and forwards every
 * attribute read to that snapshot by delegation. An update builds a mutable copy of the snapshot,
 * applies the caller's changes, hands an optimistic new instance to the caller and then writes
 * only the changed attributes. A shared helper builds the step request, which is either sent at
 * once or wrapped for batching. Support checks read the snapshot's attribute list and
 * accepted-command list.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.TraitFactory
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import com.google.home.matter.serialization.OptionalValue

/** FanControl over its client: each command builds its Request and sends it through the client. */
@OptIn(HomeExperimentalGenericApi::class)
class FanControlImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: FanControlTrait.Attributes,
) : MatterTraitImpl(metadata, client), FanControl, FanControlTrait.Attributes by attributes {

  override suspend fun update(
    optimisticReturn: (FanControl) -> Unit,
    init: FanControlTrait.MutableAttributes.() -> Unit,
  ): FanControl {
    // The copy starts from the current snapshot, so untouched attributes keep their values and
    // only fields assigned in init are marked for writing.
    val mutableAttributes = FanControlTrait.MutableAttributes(attributes)
    mutableAttributes.init()
    val optimisticState = FanControlImpl(metadata, client, mutableAttributes)
    // The callback sees the optimistic state before the write runs, so it has seen the change even
    // if the write then throws.
    optimisticReturn(optimisticState)
    write(FanControlTrait.MutableAttributes.Adapter, mutableAttributes, false)
    // The result is the locally built state, not one read back from the device.
    return optimisticState
  }

  private fun stepRequest(direction: FanControlTrait.StepDirectionEnum, optionalArgs: FanControlTrait.StepCommand.OptionalArgs.() -> Unit): FanControlTrait.StepCommand.Request {
    // Runs the caller's block on a fresh holder, so a flag the block never sets is left out of the
    // request.
    val values = FanControlStepOptionalValues().apply(optionalArgs)
    return FanControlTrait.StepCommand.Request(direction, values.wrapAsOptional(), values.lowestOffAsOptional())
  }

  override suspend fun step(direction: FanControlTrait.StepDirectionEnum, optionalArgs: FanControlTrait.StepCommand.OptionalArgs.() -> Unit): Unit =
    sendCommand(FanControlTrait.StepCommand.requestId, stepRequest(direction, optionalArgs), FanControlTrait.StepCommand.Request.Adapter, false)

  /**
   * Builds the same request as step but leaves sending to the BatchableCommand.
   */
  override fun stepBatchable(direction: FanControlTrait.StepDirectionEnum, optionalArgs: FanControlTrait.StepCommand.OptionalArgs.() -> Unit): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(FanControlTrait.StepCommand.requestId, stepRequest(direction, optionalArgs), FanControlTrait.StepCommand.Request.Adapter, false)
    )

  /**
   * True only if the tag is in attributeList; when the reader built that list, a missing attribute
   * and a null one, except percentSetting and speedSetting, are both left out.
   */
  override fun supports(attribute: FanControl.Attribute): Boolean = attributes.attributeList.contains(attribute.tag)

  override fun supports(command: FanControl.Command): Boolean = attributes.acceptedCommandList.contains(command.tag)

  /**
   * The client is not compared, so instances over different clients with equal metadata and
   * attributes are equal.
   */
  override fun equals(other: Any?): Boolean =
    other is FanControlImpl && metadata == other.metadata && attributes == other.attributes

  override fun hashCode(): Int = 31 * metadata.hashCode() + attributes.hashCode()

  override fun toString(): String = attributes.toString()
}
