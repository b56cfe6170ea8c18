/*
 * Sends the Thread border router management cluster's commands through the client held by
 * MatterTraitImpl, and answers attribute reads by delegating to the attributes object passed in.
 * Each command has two forms. A suspend call sends at once through sendCommand. A batchable form
 * only builds an object command with createObjectCommand and wraps it in BatchableCommand for
 * later sending. Support checks, equality, hashing and the text form use metadata and attributes,
 * never the client.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import com.google.home.matter.serialization.OptionalValue

/**
 * Implementation of the ThreadBorderRouterManagement trait.
 *
 * @property metadata the trait's metadata, includes what device type and server cluster it is a part of
 * @param client the MatterTraitClient that allows for the sending and receiving of commands and attributes
 */
internal class ThreadBorderRouterManagementImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: ThreadBorderRouterManagementTrait.Attributes,
) :
  MatterTraitImpl(metadata, client),
  ThreadBorderRouterManagement,
  ThreadBorderRouterManagementTrait.Attributes by attributes {

  /**
   * Two instances are equal when metadata and attributes match. The client is left out, so
   * wrappers over different clients with the same state compare equal.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ThreadBorderRouterManagementImpl) return false
    if (metadata != other.metadata) return false
    if (attributes != other.attributes) return false
    return true
  }

  /**
   * Hashes the same two fields that equals compares, using the usual 31 multiplier, so equal
   * instances hash alike.
   */
  override fun hashCode(): Int {
    var result = metadata.hashCode()
    result = 31 * result + attributes.hashCode()
    return result
  }
  
  /**
   * An attribute counts as supported only if its tag appears in attributeList. An empty list means
   * no attribute is supported.
   */
  override fun supports(attribute: ThreadBorderRouterManagement.Attribute): Boolean 
    = attributes.attributeList.contains(attribute.tag)
  /**
   * Commands are checked against acceptedCommandList rather than attributeList.
   */
  override fun supports(command: ThreadBorderRouterManagement.Command): Boolean 
    = attributes.acceptedCommandList.contains(command.tag)

  
  /**
   * Prints only the attribute values; metadata does not appear.
   */
  override fun toString(): String {
    return attributes.toString()
  }
    
  /**
   * Sends an empty request and decodes the reply with the Response adapter. The return type is
   * nullable, so callers must handle null.
   */
  override suspend fun getActiveDatasetRequest(): ThreadBorderRouterManagementTrait.GetActiveDatasetRequestCommand.Response? =
    sendCommand(
      requestId = ThreadBorderRouterManagementTrait.GetActiveDatasetRequestCommand.requestId,
      request = ThreadBorderRouterManagementTrait.GetActiveDatasetRequestCommand.Request(),
      requestAdapter = ThreadBorderRouterManagementTrait.GetActiveDatasetRequestCommand.Request.Adapter,
      responseAdapter = ThreadBorderRouterManagementTrait.GetActiveDatasetRequestCommand.Response.Adapter,
      timedRequest = false,
    )

  /**
   * Builds the same request as getActiveDatasetRequest but does not send it. The response adapter
   * travels with the BatchableCommand so that whoever runs it can decode the reply.
   */
  override fun getActiveDatasetRequestBatchable(): BatchableCommand<ThreadBorderRouterManagementTrait.GetActiveDatasetRequestCommand.Response> {
    val command = createObjectCommand(
      requestId = ThreadBorderRouterManagementTrait.GetActiveDatasetRequestCommand.requestId,
      request = ThreadBorderRouterManagementTrait.GetActiveDatasetRequestCommand.Request(),
      requestAdapter =  ThreadBorderRouterManagementTrait.GetActiveDatasetRequestCommand.Request.Adapter,
      timedRequest = false,
    )
    return BatchableCommand(
      objectCommand = command,
      responseAdapter = ThreadBorderRouterManagementTrait.GetActiveDatasetRequestCommand.Response.Adapter,
    )
  }
  
  /**
   * Mirrors getActiveDatasetRequest, using the pending-dataset request id and adapters.
   */
  override suspend fun getPendingDatasetRequest(): ThreadBorderRouterManagementTrait.GetPendingDatasetRequestCommand.Response? =
    sendCommand(
      requestId = ThreadBorderRouterManagementTrait.GetPendingDatasetRequestCommand.requestId,
      request = ThreadBorderRouterManagementTrait.GetPendingDatasetRequestCommand.Request(),
      requestAdapter = ThreadBorderRouterManagementTrait.GetPendingDatasetRequestCommand.Request.Adapter,
      responseAdapter = ThreadBorderRouterManagementTrait.GetPendingDatasetRequestCommand.Response.Adapter,
      timedRequest = false,
    )

  /**
   * Unsent twin of getPendingDatasetRequest, carrying its response adapter for later decoding.
   */
  override fun getPendingDatasetRequestBatchable(): BatchableCommand<ThreadBorderRouterManagementTrait.GetPendingDatasetRequestCommand.Response> {
    val command = createObjectCommand(
      requestId = ThreadBorderRouterManagementTrait.GetPendingDatasetRequestCommand.requestId,
      request = ThreadBorderRouterManagementTrait.GetPendingDatasetRequestCommand.Request(),
      requestAdapter =  ThreadBorderRouterManagementTrait.GetPendingDatasetRequestCommand.Request.Adapter,
      timedRequest = false,
    )
    return BatchableCommand(
      objectCommand = command,
      responseAdapter = ThreadBorderRouterManagementTrait.GetPendingDatasetRequestCommand.Response.Adapter,
    )
  }
  
  /**
   * Builds an OptionalArgs holder and lets the caller's lambda fill it. It then sends the dataset
   * with whatever breadcrumb was set. No response adapter is passed, so nothing is decoded.
   */
  override suspend fun setActiveDatasetRequest(
    activeDataset: ByteArray,
    optionalArgs: ThreadBorderRouterManagementTrait.SetActiveDatasetRequestCommand.OptionalArgs.() -> Unit,
  ): Unit {
    // The flag array records whether breadcrumb was assigned, which the value alone cannot show:
    // 0uL is both the default and a value a caller may set.
    val optionalValues = object : ThreadBorderRouterManagementTrait.SetActiveDatasetRequestCommand.OptionalArgs {
      private var breadcrumbValue: ULong = 0uL
      private val breadcrumbSet = BooleanArray(1)

      override var breadcrumb: ULong
        get() = breadcrumbValue
        set(value) {
          // Any assignment, even of 0uL, marks the breadcrumb as present.
          breadcrumbSet[0] = true
          breadcrumbValue = value
        }

      // Example: a lambda that sets breadcrumb = 5uL yields present(5). An empty lambda yields
      // absent, so the 0uL default is never sent.
      fun breadcrumbAsOptional(): OptionalValue<ULong> {
        return if (breadcrumbSet[0]) OptionalValue.present(breadcrumb) else OptionalValue.absent()
      }
    }
    // Must run before the request is built, because breadcrumbAsOptional reads the flag that the
    // lambda sets.
    optionalValues.optionalArgs()
    // Both set commands go out with timedRequest = true and their batchable forms with
    // timedRequest = true, while both gets use false; keep each suspend call and its
    // batchable twin on the same flag.
    sendCommand(
      requestId = ThreadBorderRouterManagementTrait.SetActiveDatasetRequestCommand.requestId,
      request = ThreadBorderRouterManagementTrait.SetActiveDatasetRequestCommand.Request(
        activeDataset = activeDataset,
        breadcrumb = optionalValues.breadcrumbAsOptional(),
      ),
      requestAdapter = ThreadBorderRouterManagementTrait.SetActiveDatasetRequestCommand.Request.Adapter,
      timedRequest = true,
    )
  }
  
  /**
   * Uses the same holder and steps as setActiveDatasetRequest, but wraps the request for later
   * sending instead of sending it.
   */
  override fun setActiveDatasetRequestBatchable(activeDataset: ByteArray, optionalArgs: ThreadBorderRouterManagementTrait.SetActiveDatasetRequestCommand.OptionalArgs.() -> Unit): BatchableCommand<Unit> {
    val optionalValues = object : ThreadBorderRouterManagementTrait.SetActiveDatasetRequestCommand.OptionalArgs {
      private var breadcrumbValue: ULong = 0uL
      private val breadcrumbSet = BooleanArray(1)

      override var breadcrumb: ULong
        get() = breadcrumbValue
        set(value) {
          breadcrumbSet[0] = true
          breadcrumbValue = value
        }

      fun breadcrumbAsOptional(): OptionalValue<ULong> {
        return if (breadcrumbSet[0]) OptionalValue.present(breadcrumb) else OptionalValue.absent()
      }
    }
    // Runs the caller's lambda before the request is built, so the breadcrumb flag is already
    // final when it is read.
    optionalValues.optionalArgs()
    val command = createObjectCommand(
      requestId = ThreadBorderRouterManagementTrait.SetActiveDatasetRequestCommand.requestId,
      request = ThreadBorderRouterManagementTrait.SetActiveDatasetRequestCommand.Request(
        activeDataset = activeDataset,
        breadcrumb = optionalValues.breadcrumbAsOptional(),
      ),
      requestAdapter =  ThreadBorderRouterManagementTrait.SetActiveDatasetRequestCommand.Request.Adapter,
      timedRequest = true,
    )
    // No response adapter is given, matching the Unit result type.
    return BatchableCommand(
      objectCommand = command,
    )
  }
  
  /**
   * Sends the pending dataset exactly as given, with no optional arguments and no response
   * decoding.
   */
  override suspend fun setPendingDatasetRequest(pendingDataset: ByteArray): Unit =
    sendCommand(
      requestId = ThreadBorderRouterManagementTrait.SetPendingDatasetRequestCommand.requestId,
      request = ThreadBorderRouterManagementTrait.SetPendingDatasetRequestCommand.Request(
        pendingDataset = pendingDataset,
      ),
      requestAdapter = ThreadBorderRouterManagementTrait.SetPendingDatasetRequestCommand.Request.Adapter,
      timedRequest = true,
    )

  /**
   * Builds the same request as setPendingDatasetRequest without sending it.
   */
  override fun setPendingDatasetRequestBatchable(pendingDataset: ByteArray): BatchableCommand<Unit> {
    val command = createObjectCommand(
      requestId = ThreadBorderRouterManagementTrait.SetPendingDatasetRequestCommand.requestId,
      request = ThreadBorderRouterManagementTrait.SetPendingDatasetRequestCommand.Request(
        pendingDataset = pendingDataset,
      ),
      requestAdapter =  ThreadBorderRouterManagementTrait.SetPendingDatasetRequestCommand.Request.Adapter,
      timedRequest = true,
    )
    // Like the other set command, the wrapper carries no response adapter because the result is
    // Unit.
    return BatchableCommand(
      objectCommand = command,
    )
  }
  
}
