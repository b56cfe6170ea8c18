/*
 * Binds a decoded attribute snapshot and a trait client into a working ElevatorControl. Attribute
 * getters are delegated to that snapshot. callElevator and its batchable form build the same
 * Request; one sends it now, the other returns a command to run later.
 */
package com.google.home.google

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.TraitFactory
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import com.google.home.matter.serialization.OptionalValue

/** ElevatorControl over its client: each command builds its Request and sends it through the client. */
@OptIn(HomeExperimentalGenericApi::class)
class ElevatorControlImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: ElevatorControlTrait.Attributes,
) : MatterTraitImpl(metadata, client), ElevatorControl, ElevatorControlTrait.Attributes by attributes {

  private fun callElevatorRequest(floorName: String): ElevatorControlTrait.CallElevatorCommand.Request {
    return ElevatorControlTrait.CallElevatorCommand.Request(floorName)
  }

  override suspend fun callElevator(floorName: String): Unit =
    sendCommand(ElevatorControlTrait.CallElevatorCommand.requestId, callElevatorRequest(floorName), ElevatorControlTrait.CallElevatorCommand.Request.Adapter, false)

  /**
   * Uses the same id, request and adapter as callElevator but does not send anything; the caller
   * runs the result in a batch.
   */
  override fun callElevatorBatchable(floorName: String): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(ElevatorControlTrait.CallElevatorCommand.requestId, callElevatorRequest(floorName), ElevatorControlTrait.CallElevatorCommand.Request.Adapter, false)
    )

  /**
   * Looks in the attributeList rebuilt at read time. A supportedElevatorFloors that was absent or
   * null in the payload therefore reports false.
   */
  override fun supports(attribute: ElevatorControl.Attribute): Boolean = attributes.attributeList.contains(attribute.tag)

  override fun supports(command: ElevatorControl.Command): Boolean = attributes.acceptedCommandList.contains(command.tag)

  /**
   * The client takes no part in equality or hashCode, so instances over equal metadata and
   * attributes compare equal.
   */
  override fun equals(other: Any?): Boolean =
    other is ElevatorControlImpl && metadata == other.metadata && attributes == other.attributes

  override fun hashCode(): Int = 31 * metadata.hashCode() + attributes.hashCode()

  override fun toString(): String = attributes.toString()
}
