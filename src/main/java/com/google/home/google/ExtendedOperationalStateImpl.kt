/*
 * Implements the trait on top of a MatterTraitClient. Attribute reads are forwarded to the
 * attributes object given at construction, and each command has a private builder that turns its
 * arguments into a Request. That Request goes either straight to sendCommand in the suspending
 * form, or into createObjectCommand wrapped in a BatchableCommand. supports() checks whether a tag
 * is in one of the attribute object's lists.
 */
package com.google.home.google

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.TraitFactory
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import com.google.home.matter.serialization.OptionalValue

/** ExtendedOperationalState over its client: each command builds its Request and sends it through the client. */
@OptIn(HomeExperimentalGenericApi::class)
class ExtendedOperationalStateImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: ExtendedOperationalStateTrait.Attributes,
) : MatterTraitImpl(metadata, client), ExtendedOperationalState, ExtendedOperationalStateTrait.Attributes by attributes {

  /**
   * Shared by the suspend and batchable forms, so both encode the same Request.
   */
  private fun startWithOperationZonesRequest(operationZones: List<String>): ExtendedOperationalStateTrait.StartWithOperationZonesCommand.Request {
    return ExtendedOperationalStateTrait.StartWithOperationZonesCommand.Request(operationZones)
  }

  /**
   * Suspends until sendCommand returns; the Request is encoded by its Adapter under the command's
   * scoped id.
   */
  override suspend fun startWithOperationZones(operationZones: List<String>): Unit =
    sendCommand(ExtendedOperationalStateTrait.StartWithOperationZonesCommand.requestId, startWithOperationZonesRequest(operationZones), ExtendedOperationalStateTrait.StartWithOperationZonesCommand.Request.Adapter, false)

  /**
   * Builds the same command but does not send it in this call; the caller gets it wrapped in a
   * BatchableCommand.
   */
  override fun startWithOperationZonesBatchable(operationZones: List<String>): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(ExtendedOperationalStateTrait.StartWithOperationZonesCommand.requestId, startWithOperationZonesRequest(operationZones), ExtendedOperationalStateTrait.StartWithOperationZonesCommand.Request.Adapter, false)
    )

  private fun startWithDurationRequest(operationZones: List<String>, durationSeconds: UInt): ExtendedOperationalStateTrait.StartWithDurationCommand.Request {
    return ExtendedOperationalStateTrait.StartWithDurationCommand.Request(operationZones, durationSeconds)
  }

  /**
   * durationSeconds is a UInt, so a negative value cannot be passed; 0 is accepted here without
   * any range check.
   */
  override suspend fun startWithDuration(operationZones: List<String>, durationSeconds: UInt): Unit =
    sendCommand(ExtendedOperationalStateTrait.StartWithDurationCommand.requestId, startWithDurationRequest(operationZones, durationSeconds), ExtendedOperationalStateTrait.StartWithDurationCommand.Request.Adapter, false)

  override fun startWithDurationBatchable(operationZones: List<String>, durationSeconds: UInt): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(ExtendedOperationalStateTrait.StartWithDurationCommand.requestId, startWithDurationRequest(operationZones, durationSeconds), ExtendedOperationalStateTrait.StartWithDurationCommand.Request.Adapter, false)
    )

  /**
   * Example: if the attributes were read from a payload where only operationZones had a value,
   * attributeList holds 0x0 plus the global tags, so supports(operationZones) is true and
   * supports(activeOperationZones) is false.
   */
  override fun supports(attribute: ExtendedOperationalState.Attribute): Boolean = attributes.attributeList.contains(attribute.tag)

  /**
   * Tests Command.tag against acceptedCommandList; for example, a list of [0x1] makes
   * startWithDuration supported and startWithOperationZones not.
   */
  override fun supports(command: ExtendedOperationalState.Command): Boolean = attributes.acceptedCommandList.contains(command.tag)

  /**
   * The client is not compared, so two instances with equal metadata and attributes are equal even
   * over different clients; hashCode uses the same two values.
   */
  override fun equals(other: Any?): Boolean =
    other is ExtendedOperationalStateImpl && metadata == other.metadata && attributes == other.attributes

  override fun hashCode(): Int = 31 * metadata.hashCode() + attributes.hashCode()

  override fun toString(): String = attributes.toString()
}
