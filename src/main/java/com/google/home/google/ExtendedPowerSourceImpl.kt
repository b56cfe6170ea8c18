/*
 * Implements the trait on top of a MatterTraitClient. Attribute reads are delegated to the decoded
 * Attributes snapshot passed in at construction. Each command has two forms: a suspend form that
 * sends at once, and a batchable form that builds the same request for later dispatch. The
 * supports checks answer from the lists in that same snapshot.
 */
package com.google.home.google

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.TraitFactory
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import com.google.home.matter.serialization.OptionalValue

/** ExtendedPowerSource over its client: each command builds its Request and sends it through the client. */
@OptIn(HomeExperimentalGenericApi::class)
class ExtendedPowerSourceImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: ExtendedPowerSourceTrait.Attributes,
) : MatterTraitImpl(metadata, client), ExtendedPowerSource, ExtendedPowerSourceTrait.Attributes by attributes {

  private fun startChargingRequest(): ExtendedPowerSourceTrait.StartChargingCommand.Request {
    return ExtendedPowerSourceTrait.StartChargingCommand.Request()
  }

  /**
   * sendCommand, inherited from MatterTraitImpl, encodes the request with the given adapter under
   * the command's scoped id.
   */
  override suspend fun startCharging(): Unit =
    sendCommand(ExtendedPowerSourceTrait.StartChargingCommand.requestId, startChargingRequest(), ExtendedPowerSourceTrait.StartChargingCommand.Request.Adapter, false)

  /**
   * Builds the command through createObjectCommand without sending it, so the caller decides when
   * the batch goes out.
   */
  override fun startChargingBatchable(): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(ExtendedPowerSourceTrait.StartChargingCommand.requestId, startChargingRequest(), ExtendedPowerSourceTrait.StartChargingCommand.Request.Adapter, false)
    )

  private fun stopChargingRequest(): ExtendedPowerSourceTrait.StopChargingCommand.Request {
    return ExtendedPowerSourceTrait.StopChargingCommand.Request()
  }

  override suspend fun stopCharging(): Unit =
    sendCommand(ExtendedPowerSourceTrait.StopChargingCommand.requestId, stopChargingRequest(), ExtendedPowerSourceTrait.StopChargingCommand.Request.Adapter, false)

  override fun stopChargingBatchable(): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(ExtendedPowerSourceTrait.StopChargingCommand.requestId, stopChargingRequest(), ExtendedPowerSourceTrait.StopChargingCommand.Request.Adapter, false)
    )

  /**
   * attributeList is rebuilt by the attribute adapter on read. An attribute that arrived absent or
   * null therefore counts as unsupported: if isPluggedIn was missing, tag 0x4 is absent and this
   * returns false.
   */
  override fun supports(attribute: ExtendedPowerSource.Attribute): Boolean = attributes.attributeList.contains(attribute.tag)

  /**
   * If the device reports [0x0u], startCharging is supported and stopCharging is not.
   */
  override fun supports(command: ExtendedPowerSource.Command): Boolean = attributes.acceptedCommandList.contains(command.tag)

  /**
   * The client takes no part in the comparison, so two instances over different clients with equal
   * metadata and attributes are equal.
   */
  override fun equals(other: Any?): Boolean =
    other is ExtendedPowerSourceImpl && metadata == other.metadata && attributes == other.attributes

  /**
   * Combines the same two properties that equals compares, keeping the two consistent.
   */
  override fun hashCode(): Int = 31 * metadata.hashCode() + attributes.hashCode()

  override fun toString(): String = attributes.toString()
}
