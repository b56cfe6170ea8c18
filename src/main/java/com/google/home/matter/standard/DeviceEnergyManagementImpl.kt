/*
 * Implements the device energy management trait. Attribute reads are forwarded to a supplied
 * Attributes object, and each command call becomes a Matter command handled by the MatterTraitImpl
 * base class. Every command comes in two forms that must stay in step. The suspend form passes the
 * command's requestId, a Request built from the call's arguments and that Request's Adapter to
 * sendCommand. The Batchable form passes the same three values to createObjectCommand and wraps
 * the result in a BatchableCommand. Support checks, equality and printing read only the attributes
 * object and the metadata.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import com.google.home.matter.standard.DeviceEnergyManagementTrait.AdjustmentCauseEnum
import com.google.home.matter.standard.DeviceEnergyManagementTrait.Attributes
import com.google.home.matter.standard.DeviceEnergyManagementTrait.CancelPowerAdjustRequestCommand
import com.google.home.matter.standard.DeviceEnergyManagementTrait.CancelRequestCommand
import com.google.home.matter.standard.DeviceEnergyManagementTrait.ConstraintsStruct
import com.google.home.matter.standard.DeviceEnergyManagementTrait.ModifyForecastRequestCommand
import com.google.home.matter.standard.DeviceEnergyManagementTrait.PauseRequestCommand
import com.google.home.matter.standard.DeviceEnergyManagementTrait.PowerAdjustRequestCommand
import com.google.home.matter.standard.DeviceEnergyManagementTrait.RequestConstraintBasedForecastCommand
import com.google.home.matter.standard.DeviceEnergyManagementTrait.ResumeRequestCommand
import com.google.home.matter.standard.DeviceEnergyManagementTrait.SlotAdjustmentStruct
import com.google.home.matter.standard.DeviceEnergyManagementTrait.StartTimeAdjustRequestCommand

/**
 * The client goes only to the base class, while Attributes by attributes forwards every Attributes
 * member to the constructor object, so attribute values are whatever that object holds.
 */
internal class DeviceEnergyManagementImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: Attributes,
) : MatterTraitImpl(metadata, client), DeviceEnergyManagement,
  Attributes by attributes {
  /**
   * Takes no arguments, so the Request is empty. The trailing false is passed unchanged by every
   * command in this class.
   */
  override suspend fun cancelPowerAdjustRequest() = sendCommand(
    CancelPowerAdjustRequestCommand.requestId,
    CancelPowerAdjustRequestCommand.Request(),
    CancelPowerAdjustRequestCommand.Request.Adapter,
    false,
  )

  override fun cancelPowerAdjustRequestBatchable(): BatchableCommand<Unit> {
    // Builds the same request as cancelPowerAdjustRequest, but through createObjectCommand instead
    // of sendCommand. BatchableCommand<Unit> marks that the caller gets no response value back.
    val objectCommand = createObjectCommand(
      CancelPowerAdjustRequestCommand.requestId,
      CancelPowerAdjustRequestCommand.Request(),
      CancelPowerAdjustRequestCommand.Request.Adapter,
      false,
    )
    return BatchableCommand(objectCommand)
  }

  /**
   * Follows the same pattern as cancelPowerAdjustRequest, only with CancelRequestCommand's id and
   * adapter.
   */
  override suspend fun cancelRequest() = sendCommand(
    CancelRequestCommand.requestId,
    CancelRequestCommand.Request(),
    CancelRequestCommand.Request.Adapter,
    false,
  )

  override fun cancelRequestBatchable(): BatchableCommand<Unit> {
    val objectCommand = createObjectCommand(
      CancelRequestCommand.requestId,
      CancelRequestCommand.Request(),
      CancelRequestCommand.Request.Adapter,
      false,
    )
    return BatchableCommand(objectCommand)
  }

  /**
   * The arguments go into the Request in the order forecastId, slotAdjustments, cause. The list is
   * passed as given, and an empty list is not rejected here.
   */
  override suspend fun modifyForecastRequest(
    forecastId: UInt,
    slotAdjustments: List<SlotAdjustmentStruct>,
    cause: AdjustmentCauseEnum,
  ) = sendCommand(
    ModifyForecastRequestCommand.requestId,
    ModifyForecastRequestCommand.Request(
      forecastId,
      slotAdjustments,
      cause,
    ),
    ModifyForecastRequestCommand.Request.Adapter,
    false,
  )

  override fun modifyForecastRequestBatchable(
    forecastId: UInt,
    slotAdjustments: List<SlotAdjustmentStruct>,
    cause: AdjustmentCauseEnum,
  ): BatchableCommand<Unit> {
    // Must build its Request with the same argument order as modifyForecastRequest, or the two
    // forms would encode different commands.
    val objectCommand = createObjectCommand(
      ModifyForecastRequestCommand.requestId,
      ModifyForecastRequestCommand.Request(
        forecastId,
        slotAdjustments,
        cause,
      ),
      ModifyForecastRequestCommand.Request.Adapter,
      false,
    )
    return BatchableCommand(objectCommand)
  }

  /**
   * The UInt duration and the cause are forwarded without any range check, so a duration of zero
   * reaches the device as is.
   */
  override suspend fun pauseRequest(duration: UInt, cause: AdjustmentCauseEnum) = sendCommand(
    PauseRequestCommand.requestId,
    PauseRequestCommand.Request(
      duration,
      cause,
    ),
    PauseRequestCommand.Request.Adapter,
    false,
  )

  override fun pauseRequestBatchable(
    duration: UInt,
    cause: AdjustmentCauseEnum,
  ): BatchableCommand<Unit> {
    val objectCommand = createObjectCommand(
      PauseRequestCommand.requestId,
      PauseRequestCommand.Request(
        duration,
        cause,
      ),
      PauseRequestCommand.Request.Adapter,
      false,
    )
    return BatchableCommand(objectCommand)
  }

  /**
   * Power is a signed Long, so a negative value such as -500 passes through unchanged. Only the
   * UInt duration excludes negatives at compile time.
   */
  override suspend fun powerAdjustRequest(
    power: Long,
    duration: UInt,
    cause: AdjustmentCauseEnum,
  ) = sendCommand(
    PowerAdjustRequestCommand.requestId,
    PowerAdjustRequestCommand.Request(
      power,
      duration,
      cause,
    ),
    PowerAdjustRequestCommand.Request.Adapter,
    false,
  )

  override fun powerAdjustRequestBatchable(
    power: Long,
    duration: UInt,
    cause: AdjustmentCauseEnum,
  ): BatchableCommand<Unit> {
    val objectCommand = createObjectCommand(
      PowerAdjustRequestCommand.requestId,
      PowerAdjustRequestCommand.Request(
        power,
        duration,
        cause,
      ),
      PowerAdjustRequestCommand.Request.Adapter,
      false,
    )
    return BatchableCommand(objectCommand)
  }

  /**
   * The constraints list is forwarded as is, with no check for emptiness or ordering.
   */
  override suspend fun requestConstraintBasedForecast(
    constraints: List<ConstraintsStruct>,
    cause: AdjustmentCauseEnum,
  ) = sendCommand(
    RequestConstraintBasedForecastCommand.requestId,
    RequestConstraintBasedForecastCommand.Request(
      constraints,
      cause,
    ),
    RequestConstraintBasedForecastCommand.Request.Adapter,
    false,
  )

  override fun requestConstraintBasedForecastBatchable(
    constraints: List<ConstraintsStruct>,
    cause: AdjustmentCauseEnum,
  ): BatchableCommand<Unit> {
    val objectCommand = createObjectCommand(
      RequestConstraintBasedForecastCommand.requestId,
      RequestConstraintBasedForecastCommand.Request(
        constraints,
        cause,
      ),
      RequestConstraintBasedForecastCommand.Request.Adapter,
      false,
    )
    return BatchableCommand(objectCommand)
  }

  /**
   * Like the two cancel commands, this one takes no arguments and builds an empty Request.
   */
  override suspend fun resumeRequest() = sendCommand(
    ResumeRequestCommand.requestId,
    ResumeRequestCommand.Request(),
    ResumeRequestCommand.Request.Adapter,
    false,
  )

  override fun resumeRequestBatchable(): BatchableCommand<Unit> {
    val objectCommand = createObjectCommand(
      ResumeRequestCommand.requestId,
      ResumeRequestCommand.Request(),
      ResumeRequestCommand.Request.Adapter,
      false,
    )
    return BatchableCommand(objectCommand)
  }

  /**
   * The UInt requestedStartTime is forwarded without any range check.
   */
  override suspend fun startTimeAdjustRequest(requestedStartTime: UInt, cause: AdjustmentCauseEnum) =
    sendCommand(
      StartTimeAdjustRequestCommand.requestId,
      StartTimeAdjustRequestCommand.Request(
        requestedStartTime,
        cause,
      ),
      StartTimeAdjustRequestCommand.Request.Adapter,
      false,
    )

  override fun startTimeAdjustRequestBatchable(
    requestedStartTime: UInt,
    cause: AdjustmentCauseEnum,
  ): BatchableCommand<Unit> {
    val objectCommand = createObjectCommand(
      StartTimeAdjustRequestCommand.requestId,
      StartTimeAdjustRequestCommand.Request(
        requestedStartTime,
        cause,
      ),
      StartTimeAdjustRequestCommand.Request.Adapter,
      false,
    )
    return BatchableCommand(objectCommand)
  }

  // An attribute is supported when the device reports its tag in the attribute list.
  override fun supports(attribute: DeviceEnergyManagement.Attribute): Boolean =
    attributes.attributeList.contains(attribute.tag)

  // A command is supported when the device reports its tag in the accepted command list.
  override fun supports(command: DeviceEnergyManagement.Command): Boolean =
    attributes.acceptedCommandList.contains(command.tag)

  /**
   * Equality compares only metadata and attributes, so two instances with different clients but
   * the same data are equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DeviceEnergyManagementImpl) return false
    if (metadata != other.metadata) return false
    if (attributes != other.attributes) return false
    return true
  }

  /**
   * Mixes the same two fields that equals compares, using the usual multiplier of 31, so equal
   * instances always hash alike.
   */
  override fun hashCode(): Int {
    var result = metadata.hashCode()
    result = 31 * result + attributes.hashCode()
    return result
  }

  /**
   * Prints only the attributes, and leaves out the metadata.
   */
  override fun toString(): String = attributes.toString()
}
