/*
 * Implements BridgedDeviceBasicInformation on top of MatterTraitImpl. Attribute reads are
 * delegated to the attributes snapshot passed in, and the support checks search that snapshot's
 * lists. keepActive becomes a KeepActiveCommand.Request, which is either sent at once or wrapped
 * as a BatchableCommand.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.TraitFactory
import com.google.home.annotation.HomeExperimentalGenericApi
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import com.google.home.matter.serialization.OptionalValue

/** BridgedDeviceBasicInformation over its client: each command builds its Request and sends it through the client. */
@OptIn(HomeExperimentalGenericApi::class)
class BridgedDeviceBasicInformationImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: BridgedDeviceBasicInformationTrait.Attributes,
) : MatterTraitImpl(metadata, client), BridgedDeviceBasicInformation, BridgedDeviceBasicInformationTrait.Attributes by attributes {

  /**
   * Shared by keepActive and keepActiveBatchable, so both send the same two fields encoded by the
   * same Adapter.
   */
  private fun keepActiveRequest(stayActiveDuration: UInt, timeoutMs: UInt): BridgedDeviceBasicInformationTrait.KeepActiveCommand.Request {
    return BridgedDeviceBasicInformationTrait.KeepActiveCommand.Request(stayActiveDuration, timeoutMs)
  }

  override suspend fun keepActive(stayActiveDuration: UInt, timeoutMs: UInt): Unit =
    sendCommand(BridgedDeviceBasicInformationTrait.KeepActiveCommand.requestId, keepActiveRequest(stayActiveDuration, timeoutMs), BridgedDeviceBasicInformationTrait.KeepActiveCommand.Request.Adapter, false)

  override fun keepActiveBatchable(stayActiveDuration: UInt, timeoutMs: UInt): BatchableCommand<Unit> =
    BatchableCommand(
      createObjectCommand(BridgedDeviceBasicInformationTrait.KeepActiveCommand.requestId, keepActiveRequest(stayActiveDuration, timeoutMs), BridgedDeviceBasicInformationTrait.KeepActiveCommand.Request.Adapter, false)
    )

  /**
   * When attributes came from Attributes.Adapter.read, attributeList always holds all five global
   * tags, so every Attribute entry is reported as supported.
   */
  override fun supports(attribute: BridgedDeviceBasicInformation.Attribute): Boolean = attributes.attributeList.contains(attribute.tag)

  /**
   * keepActive is supported only when 0x80u appears in acceptedCommandList; an empty list gives
   * false.
   */
  override fun supports(command: BridgedDeviceBasicInformation.Command): Boolean = attributes.acceptedCommandList.contains(command.tag)

  /**
   * Compares only metadata and the attribute snapshot, not the client; hashCode combines the same
   * two values.
   */
  override fun equals(other: Any?): Boolean =
    other is BridgedDeviceBasicInformationImpl && metadata == other.metadata && attributes == other.attributes

  override fun hashCode(): Int = 31 * metadata.hashCode() + attributes.hashCode()

  override fun toString(): String = attributes.toString()
}
