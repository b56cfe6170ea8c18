/*
 * Implements ArmDisarm over a MatterTraitClient: attribute properties delegate to the decoded
 * attributes, the armDisarm request is built by one shared helper and either sent at once or
 * wrapped as a BatchableCommand, and supports answers from the attribute and accepted-command
 * lists.
 */
package com.google.home.google

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.TraitFactory
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import com.google.home.matter.serialization.OptionalValue

/** ArmDisarm over its client: each command builds its Request and sends it through the client. */
@OptIn(HomeExperimentalGenericApi::class)
class ArmDisarmImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: ArmDisarmTrait.Attributes,
) : MatterTraitImpl(metadata, client), ArmDisarm, ArmDisarmTrait.Attributes by attributes {

  /**
   * Runs the caller's lambda on a new ArmDisarmOptionalArgs and takes the Request's armLevel and
   * cancel from its armLevelAsOptional and cancelAsOptional, so both command paths encode the same
   * Request.
   */
  private fun armDisarmRequest(arm: Boolean, optionalArgs: ArmDisarmTrait.ArmDisarmCommand.OptionalArgs.() -> Unit): ArmDisarmTrait.ArmDisarmCommand.Request {
    val values = ArmDisarmOptionalArgs().apply(optionalArgs)
    return ArmDisarmTrait.ArmDisarmCommand.Request(arm, values.armLevelAsOptional(), values.cancelAsOptional())
  }

  override suspend fun armDisarm(arm: Boolean, optionalArgs: ArmDisarmTrait.ArmDisarmCommand.OptionalArgs.() -> Unit): Unit =
    sendCommand(ArmDisarmTrait.ArmDisarmCommand.requestId, armDisarmRequest(arm, optionalArgs), ArmDisarmTrait.ArmDisarmCommand.Request.Adapter, false)

  /**
   * Builds the command object without sending it, so the caller can run it inside a batch.
   */
  override fun armDisarmBatchable(arm: Boolean, optionalArgs: ArmDisarmTrait.ArmDisarmCommand.OptionalArgs.() -> Unit): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(ArmDisarmTrait.ArmDisarmCommand.requestId, armDisarmRequest(arm, optionalArgs), ArmDisarmTrait.ArmDisarmCommand.Request.Adapter, false)
    )

  override fun supports(attribute: ArmDisarm.Attribute): Boolean = attributes.attributeList.contains(attribute.tag)

  /**
   * AttributesImpl defaults acceptedCommandList to empty, so supports(armDisarm) is false unless
   * the decoded attributes list tag 0x0.
   */
  override fun supports(command: ArmDisarm.Command): Boolean = attributes.acceptedCommandList.contains(command.tag)

  /**
   * The client is left out of equality and hashing, so two instances over different clients with
   * equal metadata and attributes are equal.
   */
  override fun equals(other: Any?): Boolean =
    other is ArmDisarmImpl && metadata == other.metadata && attributes == other.attributes

  override fun hashCode(): Int = 31 * metadata.hashCode() + attributes.hashCode()

  override fun toString(): String = attributes.toString()
}
