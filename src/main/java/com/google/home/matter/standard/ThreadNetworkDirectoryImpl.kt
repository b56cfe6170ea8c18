/*
 * Exposes a Thread Network Directory trait backed by a MatterTraitClient. Attribute reads are
 * delegated to the held Attributes object. Each command is wrapped in its Request and
 * Request.Adapter and handed to the base class, which either sends it at once or builds it for
 * wrapping in a BatchableCommand. update builds a modified copy of the attributes, reports a new
 * instance through a callback and then writes the changes. Equality and hashing depend only on
 * metadata and attributes.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.Updatable
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import com.google.home.matter.standard.ThreadNetworkDirectoryTrait.AddNetworkCommand
import com.google.home.matter.standard.ThreadNetworkDirectoryTrait.Attributes
import com.google.home.matter.standard.ThreadNetworkDirectoryTrait.GetOperationalDatasetCommand
import com.google.home.matter.standard.ThreadNetworkDirectoryTrait.MutableAttributes
import com.google.home.matter.standard.ThreadNetworkDirectoryTrait.RemoveNetworkCommand

internal class ThreadNetworkDirectoryImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: Attributes,
) :
  MatterTraitImpl(metadata, client),
  ThreadNetworkDirectory,
  Attributes by attributes,
  Updatable<ThreadNetworkDirectory, MutableAttributes> {

  override suspend fun addNetwork(operationalDataset: ByteArray) {
    sendCommand(
      AddNetworkCommand.requestId,
      AddNetworkCommand.Request(operationalDataset),
      AddNetworkCommand.Request.Adapter,
      true,
    )
  }

  override suspend fun removeNetwork(extendedPanId: ByteArray) {
    sendCommand(
      RemoveNetworkCommand.requestId,
      RemoveNetworkCommand.Request(extendedPanId),
      RemoveNetworkCommand.Request.Adapter,
      true,
    )
  }

  /**
   * Unlike the two Unit commands, this call also passes Response.Adapter so the reply is decoded
   * into a Response.
   */
  override suspend fun getOperationalDataset(
    extendedPanId: ByteArray,
  ): GetOperationalDatasetCommand.Response {
    return sendCommand(
      GetOperationalDatasetCommand.requestId,
      GetOperationalDatasetCommand.Request(extendedPanId),
      GetOperationalDatasetCommand.Request.Adapter,
      GetOperationalDatasetCommand.Response.Adapter,
      false,
    )
  }

  /**
   * Builds the command object without sending it; the caller runs it later through the returned
   * BatchableCommand.
   */
  override fun addNetworkBatchable(operationalDataset: ByteArray): BatchableCommand<Unit> {
    val command =
      createObjectCommand(
        AddNetworkCommand.requestId,
        AddNetworkCommand.Request(operationalDataset),
        AddNetworkCommand.Request.Adapter,
        true,
      )
    return BatchableCommand(command)
  }

  override fun removeNetworkBatchable(extendedPanId: ByteArray): BatchableCommand<Unit> {
    val command =
      createObjectCommand(
        RemoveNetworkCommand.requestId,
        RemoveNetworkCommand.Request(extendedPanId),
        RemoveNetworkCommand.Request.Adapter,
        true,
      )
    return BatchableCommand(command)
  }

  override fun getOperationalDatasetBatchable(
    extendedPanId: ByteArray,
  ): BatchableCommand<GetOperationalDatasetCommand.Response> {
    val command =
      createObjectCommand(
        GetOperationalDatasetCommand.requestId,
        GetOperationalDatasetCommand.Request(extendedPanId),
        GetOperationalDatasetCommand.Request.Adapter,
        false,
      )
    // The response adapter is given to the BatchableCommand wrapper, because createObjectCommand
    // here receives only the request adapter.
    return BatchableCommand(command, GetOperationalDatasetCommand.Response.Adapter)
  }

  /**
   * A command counts as supported only when its tag appears in attributes.acceptedCommandList, and
   * attributes are checked the same way against attributeList.
   */
  override fun supports(command: ThreadNetworkDirectory.Command): Boolean {
    return attributes.acceptedCommandList.contains(command.tag)
  }

  override fun supports(attribute: ThreadNetworkDirectory.Attribute): Boolean {
    return attributes.attributeList.contains(attribute.tag)
  }

  override fun toString(): String {
    return this.attributes.toString()
  }

  /**
   * The client is left out of the comparison, so two instances with equal metadata and attributes
   * are equal even when they were built with different clients.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ThreadNetworkDirectoryImpl) return false

    if (this.metadata != other.metadata) return false
    if (this.attributes != other.attributes) return false
    return true
  }

  override fun hashCode(): Int {
    // Combines the same two fields that equals compares, using the multiplier 31, so hashCode
    // stays consistent with equals.
    var result = metadata.hashCode()
    result = 31 * result + attributes.hashCode()
    return result
  }

  override suspend fun update(
    optimisticReturn: (ThreadNetworkDirectory) -> Unit,
    init: MutableAttributes.() -> Unit,
  ): ThreadNetworkDirectory {
    // Starts from a mutable copy of the current attributes and runs the caller's init block on
    // that copy rather than on this instance's attributes.
    val mutable = MutableAttributes(attributes).apply(init)
    val clone = ThreadNetworkDirectoryImpl(metadata, client, mutable)
    // The callback receives the clone before the write is issued, so if write throws, the caller
    // has already seen the new values.
    optimisticReturn(clone)
    write(MutableAttributes.Adapter, mutable, false)
    return clone
  }
}
