/*
 * Implements the water heater mode trait by delegating attribute reads to the given attributes
 * object and sending ChangeToMode as a Matter command, either immediately or as a batchable
 * command. Both paths pass the response adapter, so the device's reply is decoded into a
 * ChangeToModeCommand.Response.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl

public class WaterHeaterModeImpl(override val metadata: Trait.TraitMetadata, client: MatterTraitClient, internal val attributes: WaterHeaterModeTrait.Attributes) : MatterTraitImpl(metadata, client), WaterHeaterMode, WaterHeaterModeTrait.Attributes by attributes {
  /**
   * An attribute is supported only if its tag is listed in the device-reported attributeList, so
   * an empty list makes every check false.
   */
  override fun supports(attribute: WaterHeaterMode.Attribute): Boolean =
      attributes.attributeList.contains(attribute.tag)

  override fun supports(command: WaterHeaterMode.Command): Boolean {
    val acceptedCommandList = attributes.acceptedCommandList
    // Looks up the command's own tag
    return acceptedCommandList.contains(command.tag)
  }

  /**
   * Suspends until the device replies, then decodes status and statusText with Response.Adapter.
   */
  override suspend fun changeToMode(newMode: UByte): WaterHeaterModeTrait.ChangeToModeCommand.Response =
      this.sendCommand(
          WaterHeaterModeTrait.ChangeToModeCommand.requestId,
          WaterHeaterModeTrait.ChangeToModeCommand.Request(newMode),
          WaterHeaterModeTrait.ChangeToModeCommand.Request.Adapter,
          WaterHeaterModeTrait.ChangeToModeCommand.Response.Adapter,
          false)

  /**
   * Compares only metadata and attributes, so instances built over different clients can be equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is WaterHeaterModeImpl) return false
    return this.metadata == other.metadata && this.attributes == other.attributes
  }

  /**
   * Mirrors equals so equal instances share a hash. For example, hashes 1 and 2 give 33.
   */
  override fun hashCode(): Int {
    var result = metadata.hashCode()
    result = 31 * result + attributes.hashCode()
    return result
  }

  /**
   * Builds the request now but does not send it. The response adapter travels with the
   * BatchableCommand so the reply can be decoded once the batch runs.
   */
  override fun changeToModeBatchable(newMode: UByte): BatchableCommand<WaterHeaterModeTrait.ChangeToModeCommand.Response> =
      BatchableCommand(
          this.createObjectCommand(
              WaterHeaterModeTrait.ChangeToModeCommand.requestId,
              WaterHeaterModeTrait.ChangeToModeCommand.Request(newMode),
              WaterHeaterModeTrait.ChangeToModeCommand.Request.Adapter,
              false),
          WaterHeaterModeTrait.ChangeToModeCommand.Response.Adapter)

  override fun toString(): String = attributes.toString()
}
