/*
 * Implements TemperatureControl by delegating every attribute getter to the attributes value it
 * was built with and by turning the setTemperature builder into a Request. The suspending form
 * sends the Request at once through sendCommand, and the batchable form only wraps a created
 * command for later sending. Support checks read the attribute and accepted-command lists held in
 * that same attributes value.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.TraitFactory
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import com.google.home.matter.serialization.OptionalValue

/** TemperatureControl over its client: each command builds its Request and sends it through the client. */
@OptIn(HomeExperimentalGenericApi::class)
class TemperatureControlImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: TemperatureControlTrait.Attributes,
) : MatterTraitImpl(metadata, client), TemperatureControl, TemperatureControlTrait.Attributes by attributes {

  /**
   * The caller's block sets fields on a fresh SetTemperatureOptionalArgs, and each field then
   * becomes an OptionalValue in the Request; a new Request is built on every call.
   */
  private fun setTemperatureRequest(optionalArgs: TemperatureControlTrait.SetTemperatureCommand.OptionalArgs.() -> Unit): TemperatureControlTrait.SetTemperatureCommand.Request {
    val values = SetTemperatureOptionalArgs().apply(optionalArgs)
    return TemperatureControlTrait.SetTemperatureCommand.Request(values.targetTemperatureAsOptional(), values.targetTemperatureLevelAsOptional())
  }

  /**
   * Both this method and setTemperatureBatchable use the same requestId and Request.Adapter, so
   * they encode the same payload and differ only in when it is sent.
   */
  override suspend fun setTemperature(optionalArgs: TemperatureControlTrait.SetTemperatureCommand.OptionalArgs.() -> Unit): Unit =
    sendCommand(TemperatureControlTrait.SetTemperatureCommand.requestId, setTemperatureRequest(optionalArgs), TemperatureControlTrait.SetTemperatureCommand.Request.Adapter, false)

  override fun setTemperatureBatchable(optionalArgs: TemperatureControlTrait.SetTemperatureCommand.OptionalArgs.() -> Unit): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(TemperatureControlTrait.SetTemperatureCommand.requestId, setTemperatureRequest(optionalArgs), TemperatureControlTrait.SetTemperatureCommand.Request.Adapter, false)
    )

  /**
   * When attributes came from Attributes.Adapter.read, attributeList holds only the tags that had
   * a non-null value, so an attribute that was absent or null reports false.
   */
  override fun supports(attribute: TemperatureControl.Attribute): Boolean = attributes.attributeList.contains(attribute.tag)

  override fun supports(command: TemperatureControl.Command): Boolean = attributes.acceptedCommandList.contains(command.tag)

  /**
   * The client is left out of equality, so two instances with equal metadata and attributes
   * compare equal even over different clients.
   */
  override fun equals(other: Any?): Boolean =
    other is TemperatureControlImpl && metadata == other.metadata && attributes == other.attributes

  override fun hashCode(): Int = 31 * metadata.hashCode() + attributes.hashCode()

  /**
   * Only the attribute values are shown; the metadata is not part of the text.
   */
  override fun toString(): String = attributes.toString()
}
