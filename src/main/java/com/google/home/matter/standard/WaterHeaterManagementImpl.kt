/*
 * Exposes the water heater management trait by forwarding attribute reads to the supplied
 * attributes object and turning boost and cancel-boost calls into Matter commands through the
 * inherited client machinery. Each command comes in two forms: a suspending call that sends at
 * once, and a batchable form that only builds the command for later dispatch.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl

public class WaterHeaterManagementImpl(override val metadata: Trait.TraitMetadata, client: MatterTraitClient, internal val attributes: WaterHeaterManagementTrait.Attributes) : MatterTraitImpl(metadata, client), WaterHeaterManagement, WaterHeaterManagementTrait.Attributes by attributes {
  /**
   * An attribute counts as supported only when its tag appears in the device-reported
   * attributeList, so an empty list makes every check false.
   */
  override fun supports(attribute: WaterHeaterManagement.Attribute): Boolean =
      attributes.attributeList.contains(attribute.tag)

  /**
   * Uses the same rule as attribute support, checked against acceptedCommandList instead.
   */
  override fun supports(command: WaterHeaterManagement.Command): Boolean =
      attributes.acceptedCommandList.contains(command.tag)

  /**
   * Sends a request built from boostInfo and suspends until the send completes. No response
   * adapter is passed, so nothing is decoded and the result is Unit.
   */
  override suspend fun boost(boostInfo: WaterHeaterManagementTrait.WaterHeaterBoostInfoStruct) {
    this.sendCommand(
        WaterHeaterManagementTrait.BoostCommand.requestId,
        WaterHeaterManagementTrait.BoostCommand.Request(boostInfo),
        WaterHeaterManagementTrait.BoostCommand.Request.Adapter,
        false)
  }

  /**
   * Follows the same path as boost, but the request carries no fields.
   */
  override suspend fun cancelBoost() {
    this.sendCommand(
        WaterHeaterManagementTrait.CancelBoostCommand.requestId,
        WaterHeaterManagementTrait.CancelBoostCommand.Request(),
        WaterHeaterManagementTrait.CancelBoostCommand.Request.Adapter,
        false)
  }

  /**
   * Compares only metadata and attributes and ignores the client, so two instances over different
   * clients are equal when those two match.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is WaterHeaterManagementImpl) return false
    return this.metadata == other.metadata && this.attributes == other.attributes
  }

  /**
   * Combines the same two fields as equals so that equal instances hash alike. For example, hashes
   * 1 and 2 give 31*1+2 = 33.
   */
  override fun hashCode(): Int {
    var result = metadata.hashCode()
    result = 31 * result + attributes.hashCode()
    return result
  }

  /**
   * Builds the boost command without sending it, and the caller dispatches the returned
   * BatchableCommand. The result is Unit because no response adapter is supplied.
   */
  override fun boostBatchable(boostInfo: WaterHeaterManagementTrait.WaterHeaterBoostInfoStruct): BatchableCommand<Unit> =
      BatchableCommand(
          this.createObjectCommand(
              WaterHeaterManagementTrait.BoostCommand.requestId,
              WaterHeaterManagementTrait.BoostCommand.Request(boostInfo),
              WaterHeaterManagementTrait.BoostCommand.Request.Adapter,
              false))

  override fun cancelBoostBatchable(): BatchableCommand<Unit> =
      BatchableCommand(
          this.createObjectCommand(
              WaterHeaterManagementTrait.CancelBoostCommand.requestId,
              WaterHeaterManagementTrait.CancelBoostCommand.Request(),
              WaterHeaterManagementTrait.CancelBoostCommand.Request.Adapter,
              false))

  /**
   * Prints only the attribute values, not the metadata.
   */
  override fun toString(): String = attributes.toString()
}
