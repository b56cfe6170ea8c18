/*
 * Backs the LaundryWasherMode trait with a Matter client. Attribute getters forward to the given
 * attributes object, and ChangeToMode is either sent through sendCommand or packaged as a
 * BatchableCommand, with both paths using the same request and adapters. The same attributes
 * object also answers supports queries and drives equality, hashing and text form.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl

/**
 * An implementation of the LaundryWasherModeTrait using the Matter protocol.
 */
internal class LaundryWasherModeImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: LaundryWasherModeTrait.Attributes,
) :
  MatterTraitImpl(metadata, client),
  LaundryWasherMode,
  LaundryWasherModeTrait.Attributes by attributes {

  /** @see LaundryWasherMode.changeToMode */
  override suspend fun changeToMode(newMode: UByte): LaundryWasherModeTrait.ChangeToModeCommand.Response? {
    // Sends a non-timed request carrying newMode and decodes any reply with the Response adapter;
    // the return type allows null.
    return sendCommand(
      requestId = LaundryWasherModeTrait.ChangeToModeCommand.requestId,
      request = LaundryWasherModeTrait.ChangeToModeCommand.Request(
        newMode = newMode,
      ),
      requestAdapter = LaundryWasherModeTrait.ChangeToModeCommand.Request.Adapter,
      responseAdapter = LaundryWasherModeTrait.ChangeToModeCommand.Response.Adapter,
      timedRequest = false,
    )
  }

  /** @see LaundryWasherMode.changeToModeBatchable */
  override fun changeToModeBatchable(newMode: UByte): BatchableCommand<LaundryWasherModeTrait.ChangeToModeCommand.Response> {
    // Builds the same request as changeToMode but passes it to createObjectCommand and pairs it
    // with the response adapter, so the caller gets a BatchableCommand instead of a result.
    return BatchableCommand(
      objectCommand =
        createObjectCommand(
          requestId = LaundryWasherModeTrait.ChangeToModeCommand.requestId,
          request = LaundryWasherModeTrait.ChangeToModeCommand.Request(
        newMode = newMode,
      ),
          requestAdapter = LaundryWasherModeTrait.ChangeToModeCommand.Request.Adapter,
          timedRequest = false,
        ),
        responseAdapter = LaundryWasherModeTrait.ChangeToModeCommand.Response.Adapter,
    )
  }

  /**
   * Support comes from the reported lists: a command counts only if its tag is in
   * acceptedCommandList, and an attribute only if its tag is in attributeList.
   */
  override fun supports(command: LaundryWasherMode.Command): Boolean = command.tag in attributes.acceptedCommandList

  override fun supports(attribute: LaundryWasherMode.Attribute): Boolean = attribute.tag in attributes.attributeList

  /** Returns true if this object is the same as the given object. */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LaundryWasherModeImpl) return false
    // The client is not compared, so instances with equal metadata and attributes are equal even
    // over different clients.
    if (this.metadata != other.metadata) return false
    if (this.attributes != other.attributes) return false
    return true
  }

  override fun hashCode(): Int {
    var result = metadata.hashCode()
    // Combines the same two values equals compares; for example, a metadata hash of 2 and an
    // attributes hash of 5 give 31*2+5 = 67.
    result = 31 * result + attributes.hashCode()
    return result
  }

  /**
   * Shows only the attributes, not the metadata.
   */
  override fun toString(): String = attributes.toString()
}
