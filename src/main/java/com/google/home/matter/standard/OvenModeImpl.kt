/*
 * Exposes oven-mode control over a Matter client. Attribute reads are delegated to the given
 * attributes object, while the change-to-mode command goes out through the inherited sendCommand
 * or createObjectCommand helpers. Equality, hashing and toString look only at metadata and
 * attributes, and support checks consult the device-reported attribute and accepted-command lists.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl

/** Implementation of [OvenMode]. */
internal class OvenModeImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: OvenModeTrait.Attributes,
) : MatterTraitImpl(metadata, client), OvenMode, OvenModeTrait.Attributes by attributes {
  /**
   * Encodes newMode with the request adapter, sends it untimed, and suspends until the response
   * adapter decodes the reply.
   */
  override suspend fun changeToMode(
    newMode: UByte
  ): OvenModeTrait.ChangeToModeCommand.Response {
    return sendCommand(
      OvenModeTrait.ChangeToModeCommand.requestId,
      OvenModeTrait.ChangeToModeCommand.Request(
        newMode
      ),
      OvenModeTrait.ChangeToModeCommand.Request.Adapter,
      OvenModeTrait.ChangeToModeCommand.Response.Adapter,
      timedRequest = false,
    )
  }

  /**
   * Builds the same untimed request without sending it, and pairs it with the response adapter so
   * a batch can decode the result once it is dispatched.
   */
  override fun changeToModeBatchable(
    newMode: UByte
  ): BatchableCommand<OvenModeTrait.ChangeToModeCommand.Response> {
    return BatchableCommand(
      createObjectCommand(
        OvenModeTrait.ChangeToModeCommand.requestId,
        OvenModeTrait.ChangeToModeCommand.Request(
          newMode
        ),
        OvenModeTrait.ChangeToModeCommand.Request.Adapter,
        timedRequest = false,
      ),
      OvenModeTrait.ChangeToModeCommand.Response.Adapter,
    )
  }

  /**
   * The client is left out, so two instances over different clients but with equal metadata and
   * attributes compare equal; hashCode combines the same two values to stay consistent.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is OvenModeImpl) return false
    if (metadata != other.metadata) return false
    if (attributes != other.attributes) return false
    return true
  }

  override fun hashCode(): Int {
    var result = metadata.hashCode()
    result = 31 * result + attributes.hashCode()
    return result
  }

  override fun supports(attribute: OvenMode.Attribute): Boolean {
    return attributes.attributeList.contains(attribute.tag)
  }
  override fun supports(command: OvenMode.Command): Boolean {
    // The command is looked up by its own tag.
    return attributes.acceptedCommandList.contains(command.tag)
  }
  override fun toString(): String {
    return attributes.toString()
  }
}
