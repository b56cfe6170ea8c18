/*
 * Implements the ExtendedBasicInformation trait by pairing trait metadata and a MatterTraitClient
 * with an attribute snapshot, whose properties it exposes through Kotlin delegation. Support
 * checks look up tags in the snapshot's attribute list and accepted command list. The serial
 * number command goes through the inherited sendCommand for a one-shot call, or through
 * createObjectCommand for batching, using the same request id and adapters.
 */
package com.google.home.google

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl

internal class ExtendedBasicInformationImpl
internal constructor(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: ExtendedBasicInformationTrait.Attributes,
) :
  MatterTraitImpl(metadata, client),
  ExtendedBasicInformation,
  ExtendedBasicInformationTrait.Attributes by attributes {
  // Two instances are equal when their metadata and attribute snapshots match; the client is not
  // compared, so wrappers over different clients can still be equal.
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ExtendedBasicInformationImpl) return false
    if (metadata != other.metadata) return false
    if (attributes != other.attributes) return false
    return true
  }

  // Combines the same two fields as equals with the usual 31 multiplier, so equal instances hash
  // alike.
  override fun hashCode(): Int {
    var result = metadata.hashCode()
    result = 31 * result + attributes.hashCode()
    return result
  }

  // Prints only the attribute snapshot and leaves out the metadata.
  override fun toString(): String = attributes.toString()

  // True only when the attribute's tag appears in the snapshot's attributeList; an empty list
  // makes every attribute unsupported.
  override fun supports(attribute: ExtendedBasicInformation.Attribute): Boolean =
    attributes.attributeList.contains(attribute.tag)

  override fun supports(command: ExtendedBasicInformation.Command): Boolean {
    val acceptedCommandList = attributes.acceptedCommandList
    // Looks up the command's tag in the accepted command list.
    return acceptedCommandList.contains(command.tag)
  }

  // Builds a fresh empty request on each call, sends it right away and returns the decoded
  // response, which may be null.
  override suspend fun getSerialNumber():
    ExtendedBasicInformationTrait.GetSerialNumberCommand.Response? =
    sendCommand(
      requestId = ExtendedBasicInformationTrait.GetSerialNumberCommand.requestId,
      request = ExtendedBasicInformationTrait.GetSerialNumberCommand.Request(),
      requestAdapter = ExtendedBasicInformationTrait.GetSerialNumberCommand.Request.Adapter,
      responseAdapter = ExtendedBasicInformationTrait.GetSerialNumberCommand.Response.Adapter,
      false,
    )

  // Builds a new BatchableCommand on every read, wrapping an unsent request together with the
  // adapter that will decode its response.
  override val serialNumberBatchable:
    BatchableCommand<ExtendedBasicInformationTrait.GetSerialNumberCommand.Response>
    get() =
      BatchableCommand(
        objectCommand =
          createObjectCommand(
            requestId = ExtendedBasicInformationTrait.GetSerialNumberCommand.requestId,
            request = ExtendedBasicInformationTrait.GetSerialNumberCommand.Request(),
            requestAdapter = ExtendedBasicInformationTrait.GetSerialNumberCommand.Request.Adapter,
            false,
          ),
        responseAdapter = ExtendedBasicInformationTrait.GetSerialNumberCommand.Response.Adapter,
      )
}
