/*
 * Implements SelfTest over the client passed to MatterTraitImpl and delegates every attribute
 * getter to the attributes struct. Each of the two commands has a suspending form that sends at
 * once and a batchable form that only wraps the command built by createObjectCommand. Both forms
 * go through one private Request builder, so they encode the same arguments the same way. The
 * support checks, equality and toString read that same struct.
 */
package com.google.home.google

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.TraitFactory
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import com.google.home.matter.serialization.OptionalValue

/** SelfTest over its client: each command builds its Request and sends it through the client. */
@OptIn(HomeExperimentalGenericApi::class)
class SelfTestImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: SelfTestTrait.Attributes,
) : MatterTraitImpl(metadata, client), SelfTest, SelfTestTrait.Attributes by attributes {

  /**
   * The lists pass through unchanged, and empty lists are accepted here, as they are the Request
   * defaults.
   */
  private fun setExecutionSummaryRequest(warningDevices: List<SelfTestTrait.DeviceStatus>, criticalDevices: List<SelfTestTrait.DeviceStatus>): SelfTestTrait.SetExecutionSummaryCommand.Request {
    return SelfTestTrait.SetExecutionSummaryCommand.Request(warningDevices, criticalDevices)
  }

  override suspend fun setExecutionSummary(warningDevices: List<SelfTestTrait.DeviceStatus>, criticalDevices: List<SelfTestTrait.DeviceStatus>): Unit =
    sendCommand(SelfTestTrait.SetExecutionSummaryCommand.requestId, setExecutionSummaryRequest(warningDevices, criticalDevices), SelfTestTrait.SetExecutionSummaryCommand.Request.Adapter, false)

  override fun setExecutionSummaryBatchable(warningDevices: List<SelfTestTrait.DeviceStatus>, criticalDevices: List<SelfTestTrait.DeviceStatus>): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(SelfTestTrait.SetExecutionSummaryCommand.requestId, setExecutionSummaryRequest(warningDevices, criticalDevices), SelfTestTrait.SetExecutionSummaryCommand.Request.Adapter, false)
    )

  /**
   * Both tests are required here, unlike the nullable test attributes.
   */
  private fun updateStructureSelfTestStatusRequest(manualTest: SelfTestTrait.Test, audioTest: SelfTestTrait.Test): SelfTestTrait.UpdateStructureSelfTestStatusCommand.Request {
    return SelfTestTrait.UpdateStructureSelfTestStatusCommand.Request(manualTest, audioTest)
  }

  override suspend fun updateStructureSelfTestStatus(manualTest: SelfTestTrait.Test, audioTest: SelfTestTrait.Test): Unit =
    sendCommand(SelfTestTrait.UpdateStructureSelfTestStatusCommand.requestId, updateStructureSelfTestStatusRequest(manualTest, audioTest), SelfTestTrait.UpdateStructureSelfTestStatusCommand.Request.Adapter, false)

  override fun updateStructureSelfTestStatusBatchable(manualTest: SelfTestTrait.Test, audioTest: SelfTestTrait.Test): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(SelfTestTrait.UpdateStructureSelfTestStatusCommand.requestId, updateStructureSelfTestStatusRequest(manualTest, audioTest), SelfTestTrait.UpdateStructureSelfTestStatusCommand.Request.Adapter, false)
    )

  /**
   * True only for tags in the rebuilt attributeList, so manualTest is unsupported when the payload
   * held no value, or null, for it.
   */
  override fun supports(attribute: SelfTest.Attribute): Boolean = attributes.attributeList.contains(attribute.tag)

  override fun supports(command: SelfTest.Command): Boolean = attributes.acceptedCommandList.contains(command.tag)

  /**
   * Equal only to another SelfTestImpl with equal metadata and attributes; the client plays no
   * part.
   */
  override fun equals(other: Any?): Boolean =
    other is SelfTestImpl && metadata == other.metadata && attributes == other.attributes

  /**
   * Int arithmetic wraps on overflow, so the hash stays defined for any inputs.
   */
  override fun hashCode(): Int = 31 * metadata.hashCode() + attributes.hashCode()

  override fun toString(): String = attributes.toString()
}
