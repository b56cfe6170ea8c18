/*
 * Implements EnergyEvse on top of MatterTraitImpl. Attribute reads go to the Attributes object
 * given at construction. Each command is turned into its Request by a private builder that the
 * suspend call and the Batchable form share. The suspend forms pass the request id, the request
 * and its adapter to sendCommand, while the Batchable forms hand the same arguments to
 * createObjectCommand and wrap the result. supports() answers from that attributes object, and
 * equality compares metadata and attributes only.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.TraitFactory
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import com.google.home.matter.serialization.OptionalValue

/** EnergyEvse over its client: each command builds its Request and sends it through the client. */
@OptIn(HomeExperimentalGenericApi::class)
class EnergyEvseImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: EnergyEvseTrait.Attributes,
) : MatterTraitImpl(metadata, client), EnergyEvse, EnergyEvseTrait.Attributes by attributes {

  /**
   * This command's Request takes no arguments, so each call builds a fresh empty one.
   */
  private fun disableRequest(): EnergyEvseTrait.DisableCommand.Request {
    return EnergyEvseTrait.DisableCommand.Request()
  }

  /**
   * Only the request adapter is passed, so the call returns Unit; getTargets is the one call here
   * that also passes a Response adapter.
   */
  override suspend fun disable(): Unit =
    sendCommand(EnergyEvseTrait.DisableCommand.requestId, disableRequest(), EnergyEvseTrait.DisableCommand.Request.Adapter, true)

  /**
   * The request is built when this method runs, so any arguments are fixed at that moment, not
   * later.
   */
  override fun disableBatchable(): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(EnergyEvseTrait.DisableCommand.requestId, disableRequest(), EnergyEvseTrait.DisableCommand.Request.Adapter, true)
    )

  private fun startDiagnosticsRequest(): EnergyEvseTrait.StartDiagnosticsCommand.Request {
    return EnergyEvseTrait.StartDiagnosticsCommand.Request()
  }

  override suspend fun startDiagnostics(): Unit =
    sendCommand(EnergyEvseTrait.StartDiagnosticsCommand.requestId, startDiagnosticsRequest(), EnergyEvseTrait.StartDiagnosticsCommand.Request.Adapter, true)

  override fun startDiagnosticsBatchable(): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(EnergyEvseTrait.StartDiagnosticsCommand.requestId, startDiagnosticsRequest(), EnergyEvseTrait.StartDiagnosticsCommand.Request.Adapter, true)
    )

  private fun setTargetsRequest(chargingTargetSchedules: List<EnergyEvseTrait.ChargingTargetScheduleStruct>): EnergyEvseTrait.SetTargetsCommand.Request {
    return EnergyEvseTrait.SetTargetsCommand.Request(chargingTargetSchedules)
  }

  override suspend fun setTargets(chargingTargetSchedules: List<EnergyEvseTrait.ChargingTargetScheduleStruct>): Unit =
    sendCommand(EnergyEvseTrait.SetTargetsCommand.requestId, setTargetsRequest(chargingTargetSchedules), EnergyEvseTrait.SetTargetsCommand.Request.Adapter, true)

  override fun setTargetsBatchable(chargingTargetSchedules: List<EnergyEvseTrait.ChargingTargetScheduleStruct>): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(EnergyEvseTrait.SetTargetsCommand.requestId, setTargetsRequest(chargingTargetSchedules), EnergyEvseTrait.SetTargetsCommand.Request.Adapter, true)
    )

  private fun getTargetsRequest(): EnergyEvseTrait.GetTargetsCommand.Request {
    return EnergyEvseTrait.GetTargetsCommand.Request()
  }

  /**
   * Response.Adapter is passed in addition to the request adapter, so sendCommand returns the
   * decoded GetTargetsCommand.Response instead of Unit.
   */
  override suspend fun getTargets(): EnergyEvseTrait.GetTargetsCommand.Response =
    sendCommand(EnergyEvseTrait.GetTargetsCommand.requestId, getTargetsRequest(), EnergyEvseTrait.GetTargetsCommand.Request.Adapter, EnergyEvseTrait.GetTargetsCommand.Response.Adapter, true)

  /**
   * Here Response.Adapter goes to BatchableCommand itself, while createObjectCommand receives the
   * same four arguments as in the no-reply commands.
   */
  override fun getTargetsBatchable(): BatchableCommand<EnergyEvseTrait.GetTargetsCommand.Response> =
    BatchableCommand(
      createObjectCommand(EnergyEvseTrait.GetTargetsCommand.requestId, getTargetsRequest(), EnergyEvseTrait.GetTargetsCommand.Request.Adapter, true), EnergyEvseTrait.GetTargetsCommand.Response.Adapter
    )

  private fun clearTargetsRequest(): EnergyEvseTrait.ClearTargetsCommand.Request {
    return EnergyEvseTrait.ClearTargetsCommand.Request()
  }

  override suspend fun clearTargets(): Unit =
    sendCommand(EnergyEvseTrait.ClearTargetsCommand.requestId, clearTargetsRequest(), EnergyEvseTrait.ClearTargetsCommand.Request.Adapter, true)

  override fun clearTargetsBatchable(): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(EnergyEvseTrait.ClearTargetsCommand.requestId, clearTargetsRequest(), EnergyEvseTrait.ClearTargetsCommand.Request.Adapter, true)
    )

  /**
   * The arguments go into the Request by position, so their order must match
   * EnableChargingCommand.Request's constructor; a null chargingEnabledUntil is passed through as
   * null.
   */
  private fun enableChargingRequest(chargingEnabledUntil: UInt?, minimumChargeCurrent: Long, maximumChargeCurrent: Long): EnergyEvseTrait.EnableChargingCommand.Request {
    return EnergyEvseTrait.EnableChargingCommand.Request(chargingEnabledUntil, minimumChargeCurrent, maximumChargeCurrent)
  }

  override suspend fun enableCharging(chargingEnabledUntil: UInt?, minimumChargeCurrent: Long, maximumChargeCurrent: Long): Unit =
    sendCommand(EnergyEvseTrait.EnableChargingCommand.requestId, enableChargingRequest(chargingEnabledUntil, minimumChargeCurrent, maximumChargeCurrent), EnergyEvseTrait.EnableChargingCommand.Request.Adapter, true)

  override fun enableChargingBatchable(chargingEnabledUntil: UInt?, minimumChargeCurrent: Long, maximumChargeCurrent: Long): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(EnergyEvseTrait.EnableChargingCommand.requestId, enableChargingRequest(chargingEnabledUntil, minimumChargeCurrent, maximumChargeCurrent), EnergyEvseTrait.EnableChargingCommand.Request.Adapter, true)
    )

  /**
   * As with charging, a null dischargingEnabledUntil is passed into the Request unchanged.
   */
  private fun enableDischargingRequest(dischargingEnabledUntil: UInt?, maximumDischargeCurrent: Long): EnergyEvseTrait.EnableDischargingCommand.Request {
    return EnergyEvseTrait.EnableDischargingCommand.Request(dischargingEnabledUntil, maximumDischargeCurrent)
  }

  override suspend fun enableDischarging(dischargingEnabledUntil: UInt?, maximumDischargeCurrent: Long): Unit =
    sendCommand(EnergyEvseTrait.EnableDischargingCommand.requestId, enableDischargingRequest(dischargingEnabledUntil, maximumDischargeCurrent), EnergyEvseTrait.EnableDischargingCommand.Request.Adapter, true)

  override fun enableDischargingBatchable(dischargingEnabledUntil: UInt?, maximumDischargeCurrent: Long): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(EnergyEvseTrait.EnableDischargingCommand.requestId, enableDischargingRequest(dischargingEnabledUntil, maximumDischargeCurrent), EnergyEvseTrait.EnableDischargingCommand.Request.Adapter, true)
    )

  /**
   * The entry's tag is looked up in the device-reported list; for example
   * supports(Attribute.featureMap) is true only if attributeList contains 0xfffcu.
   */
  override fun supports(attribute: EnergyEvse.Attribute): Boolean = attributes.attributeList.contains(attribute.tag)

  /**
   * This is the same check against acceptedCommandList, using the Command tags.
   */
  override fun supports(command: EnergyEvse.Command): Boolean = attributes.acceptedCommandList.contains(command.tag)

  /**
   * The client is not compared, so two instances over different clients but with equal metadata
   * and attributes are equal.
   */
  override fun equals(other: Any?): Boolean =
    other is EnergyEvseImpl && metadata == other.metadata && attributes == other.attributes

  /**
   * The hash combines the same two values that equals compares, so equal objects get equal hashes.
   */
  override fun hashCode(): Int = 31 * metadata.hashCode() + attributes.hashCode()

  /**
   * Only the attributes are printed, not the metadata.
   */
  override fun toString(): String = attributes.toString()
}
