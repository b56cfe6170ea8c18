/*
 * Implements the ValveConfigurationAndControl trait on a client and a snapshot of attribute
 * values, and delegates every attribute read to that snapshot. Writes go through update, which
 * builds an edited copy, hands it to the caller and then sends only the changed writable
 * attributes. The Open command is either sent at once or wrapped as a batchable command. Support
 * checks and equality use only the snapshot and metadata.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.TraitFactory
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import com.google.home.matter.serialization.OptionalValue

/** ValveConfigurationAndControl over its client: each command builds its Request and sends it through the client. */
@OptIn(HomeExperimentalGenericApi::class)
class ValveConfigurationAndControlImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: ValveConfigurationAndControlTrait.Attributes,
) : MatterTraitImpl(metadata, client), ValveConfigurationAndControl, ValveConfigurationAndControlTrait.Attributes by attributes {

  /**
   * optimisticReturn receives the edited copy before write runs, so the caller sees the new state
   * even if the write then suspends or fails. The returned object is that same copy, not state
   * read back from the device.
   */
  override suspend fun update(
    optimisticReturn: (ValveConfigurationAndControl) -> Unit,
    init: ValveConfigurationAndControlTrait.MutableAttributes.() -> Unit,
  ): ValveConfigurationAndControl {
    val mutableAttributes = ValveConfigurationAndControlTrait.MutableAttributes(attributes)
    mutableAttributes.init()
    val optimisticState = ValveConfigurationAndControlImpl(metadata, client, mutableAttributes)
    optimisticReturn(optimisticState)
    // MutableAttributes.Adapter writes only the values assigned in init; setting defaultOpenLevel
    // alone sends tag 0x8 and nothing else.
    write(ValveConfigurationAndControlTrait.MutableAttributes.Adapter, mutableAttributes, false)
    return optimisticState
  }

  private fun openRequest(optionalArgs: ValveConfigurationAndControlTrait.OpenCommand.OptionalArgs.() -> Unit): ValveConfigurationAndControlTrait.OpenCommand.Request {
    val values = OpenOptionalArgs().apply(optionalArgs)
    return ValveConfigurationAndControlTrait.OpenCommand.Request(values.openDurationAsOptional(), values.targetLevelAsOptional())
  }

  override suspend fun open(optionalArgs: ValveConfigurationAndControlTrait.OpenCommand.OptionalArgs.() -> Unit): Unit =
    sendCommand(ValveConfigurationAndControlTrait.OpenCommand.requestId, openRequest(optionalArgs), ValveConfigurationAndControlTrait.OpenCommand.Request.Adapter, false)

  /**
   * openRequest runs here, when the batchable is created, so the optionalArgs block runs at that
   * point, not when the command is later executed.
   */
  override fun openBatchable(optionalArgs: ValveConfigurationAndControlTrait.OpenCommand.OptionalArgs.() -> Unit): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(ValveConfigurationAndControlTrait.OpenCommand.requestId, openRequest(optionalArgs), ValveConfigurationAndControlTrait.OpenCommand.Request.Adapter, false)
    )

  /**
   * A default AttributesImpl lists all sixteen tags, so every attribute counts as supported; a
   * list read from a device holds only the tags that were present.
   */
  override fun supports(attribute: ValveConfigurationAndControl.Attribute): Boolean = attributes.attributeList.contains(attribute.tag)

  /**
   * acceptedCommandList defaults to empty, so with default attributes no command, Open included,
   * is reported as supported.
   */
  override fun supports(command: ValveConfigurationAndControl.Command): Boolean = attributes.acceptedCommandList.contains(command.tag)

  /**
   * The client is ignored, so instances on different clients are equal when their metadata and
   * attributes are equal.
   */
  override fun equals(other: Any?): Boolean =
    other is ValveConfigurationAndControlImpl && metadata == other.metadata && attributes == other.attributes

  override fun hashCode(): Int = 31 * metadata.hashCode() + attributes.hashCode()

  override fun toString(): String = attributes.toString()
}
