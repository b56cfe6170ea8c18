/*
 * Implements the device energy management mode trait on MatterTraitImpl. Attribute reads are
 * delegated to the Attributes object passed in, and support checks look up tags in that object's
 * lists. The mode change can be sent at once or wrapped for batching. Equality and hashing use
 * only metadata and attributes, so the client has no part in them.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.Trait.TraitMetadata
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import com.google.home.matter.standard.DeviceEnergyManagementMode.Attribute
import com.google.home.matter.standard.DeviceEnergyManagementMode.Command
import com.google.home.matter.standard.DeviceEnergyManagementModeTrait.Attributes
import com.google.home.matter.standard.DeviceEnergyManagementModeTrait.ChangeToModeCommand

internal class DeviceEnergyManagementModeImpl
internal constructor(
  override val metadata: TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: Attributes,
) : MatterTraitImpl(metadata, client), DeviceEnergyManagementMode, Attributes by attributes {

  // True only when the attribute's tag appears in attributeList of the held attributes.
  override fun supports(attribute: Attribute): Boolean {
    return attribute.tag in attributes.attributeList
  }

  // Checks the command's tag against acceptedCommandList rather than generatedCommandList.
  override fun supports(command: Command): Boolean {
    return command.tag in attributes.acceptedCommandList
  }

  // Builds the same request as changeToMode but returns it unsent, paired with the response
  // adapter so the batch can decode the result later; false marks it as not a timed request.
  override fun changeToModeBatchable(
    newMode: UByte
  ): BatchableCommand<ChangeToModeCommand.Response> {
    return BatchableCommand(
      createObjectCommand(
        ChangeToModeCommand.requestId,
        ChangeToModeCommand.Request(newMode),
        ChangeToModeCommand.Request.Adapter,
        false,
      ),
      ChangeToModeCommand.Response.Adapter,
    )
  }

  // Suspends until the device answers, then decodes the reply with the response adapter.
  override suspend fun changeToMode(newMode: UByte): ChangeToModeCommand.Response {
    return sendCommand(
      requestId = ChangeToModeCommand.requestId,
      request = ChangeToModeCommand.Request(newMode),
      requestAdapter = ChangeToModeCommand.Request.Adapter,
      responseAdapter = ChangeToModeCommand.Response.Adapter,
      timedRequest = false,
    )
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DeviceEnergyManagementModeImpl) return false
    if (metadata != other.metadata) return false
    if (attributes != other.attributes) return false
    return true
  }

  // Combines the same two fields as equals with the usual 31 multiplier, so instances that are
  // equal also hash alike.
  override fun hashCode(): Int {
    var result = metadata.hashCode()
    result = 31 * result + attributes.hashCode()
    return result
  }

  override fun toString(): String {
    return attributes.toString()
  }
}
