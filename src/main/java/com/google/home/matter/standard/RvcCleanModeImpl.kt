/*
 * Implements the RvcCleanMode trait on top of MatterTraitImpl. Attribute getters are delegated to
 * the supplied attributes object, and ChangeToMode is either sent through sendCommand or wrapped
 * for batching. The supports checks, equals, hashCode and toString read only metadata and
 * attributes, never the client.
 */
package com.google.home.matter.standard

import com.google.home.Trait
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl

/** Implementation of the [RvcCleanMode] trait. */
public class RvcCleanModeImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: RvcCleanModeTrait.Attributes,
) : MatterTraitImpl(metadata, client), RvcCleanMode, RvcCleanModeTrait.Attributes by attributes {

  /**
   * Builds a Request from newMode and hands both adapters to sendCommand, which encodes the
   * request and decodes the reply into a Response.
   */
  override suspend fun changeToMode(newMode: UByte): RvcCleanModeTrait.ChangeToModeCommand.Response =
    sendCommand(
      requestId = RvcCleanModeTrait.ChangeToModeCommand.requestId,
      request = RvcCleanModeTrait.ChangeToModeCommand.Request(newMode = newMode),
      requestAdapter = RvcCleanModeTrait.ChangeToModeCommand.Request.Adapter,
      responseAdapter = RvcCleanModeTrait.ChangeToModeCommand.Response.Adapter,
      false,
    )

  /**
   * Unlike changeToMode, this does not call sendCommand: it wraps the command from
   * createObjectCommand in BatchableCommand together with the Response adapter.
   */
  override fun changeToModeBatchable(
    newMode: UByte
  ): com.google.home.BatchableCommand<RvcCleanModeTrait.ChangeToModeCommand.Response> =
    com.google.home.BatchableCommand(
      createObjectCommand(
        requestId = RvcCleanModeTrait.ChangeToModeCommand.requestId,
        request = RvcCleanModeTrait.ChangeToModeCommand.Request(newMode = newMode),
        requestAdapter = RvcCleanModeTrait.ChangeToModeCommand.Request.Adapter,
        false,
      ),
      RvcCleanModeTrait.ChangeToModeCommand.Response.Adapter,
    )

  /**
   * The client is ignored, so instances with equal metadata and attributes compare equal even with
   * different clients, which keeps equals consistent with hashCode.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RvcCleanModeImpl) return false
    if (metadata != other.metadata) return false
    if (attributes != other.attributes) return false
    return true
  }

  override fun hashCode(): Int {
    var result = metadata.hashCode()
    // For example, a metadata hash of 2 and an attributes hash of 5 give 31*2+5 = 67.
    result = 31 * result + attributes.hashCode()
    return result
  }

  /**
   * True only when the attribute's tag appears in attributeList; an empty list supports nothing.
   */
  override fun supports(attribute: RvcCleanMode.Attribute): Boolean =
    attributes.attributeList.contains(attribute.tag)

  override fun supports(command: RvcCleanMode.Command): Boolean {
    val acceptedCommandList = attributes.acceptedCommandList
    // The command's tag is checked against the accepted command list.
    return acceptedCommandList.contains(command.tag)
  }

  override fun toString(): String = attributes.toString()
}
