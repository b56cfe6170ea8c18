/*
 * Implements ThreadNetworkManagement on top of MatterTraitImpl. Each command builds its Request,
 * pairs it with the command's requestId and adapters, and then either sends it at once through
 * sendCommand or wraps a createObjectCommand result in a BatchableCommand. Attribute reads are
 * delegated to the supplied Attributes snapshot, which also answers supports() through its
 * attributeList and acceptedCommandList. Equality, hashing and toString depend only on metadata
 * and that snapshot; the client plays no part in them.
 */
package com.google.home.google

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.google.ThreadNetworkManagementTrait.ActivateEpskcModeCommand
import com.google.home.google.ThreadNetworkManagementTrait.Attributes
import com.google.home.google.ThreadNetworkManagementTrait.DeactivateEpskcModeCommand
import com.google.home.google.ThreadNetworkManagementTrait.JoinNetworkCommand
import com.google.home.google.ThreadNetworkManagementTrait.LeaveNetworkCommand
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import com.google.home.matter.serialization.OptionalValue

/**
 * attributes serves both as the delegate for the Attributes interface and as the source of
 * supported tags. It is a val, so a different snapshot requires a new instance.
 */
class ThreadNetworkManagementImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: Attributes,
) : MatterTraitImpl(metadata, client), ThreadNetworkManagement, Attributes by attributes {

  override suspend fun activateEpskcMode(
    optionalArgs: ActivateEpskcModeCommand.OptionalArgs.() -> Unit,
  ): ActivateEpskcModeCommand.Response {
    // A local copy of the ThreadNetworkManagementActivateEpskcModeOptionalArgs logic that tracks
    // whether requestedDurationSeconds was assigned.
    val request =
      object : ActivateEpskcModeCommand.OptionalArgs {
        // Records whether the optional argument was assigned.
        private val isSet = BooleanArray(1)

        override var requestedDurationSeconds: Short = 0
          set(value) {
            isSet[0] = true
            field = value
          }

        fun requestedDurationSecondsAsOptional(): OptionalValue<Short> =
          if (isSet[0]) OptionalValue.present(requestedDurationSeconds) else OptionalValue.absent()
      }
    // The caller's lambda must run before the Request is built, because
    // requestedDurationSecondsAsOptional reads the flag that the lambda sets. For example, {
    // requestedDurationSeconds = 30 } gives present(30), and an empty lambda gives absent.
    optionalArgs(request)
    return sendCommand(
      requestId = ActivateEpskcModeCommand.requestId,
      request =
        ActivateEpskcModeCommand.Request(
          requestedDurationSeconds = request.requestedDurationSecondsAsOptional()
        ),
      requestAdapter = ActivateEpskcModeCommand.Request.Adapter,
      responseAdapter = ActivateEpskcModeCommand.Response.Adapter,
      false,
    )
  }

  /**
   * Builds the same request as activateEpskcMode but sends nothing. The command comes from
   * createObjectCommand, and the Response adapter is carried with it inside the BatchableCommand.
   */
  override fun activateEpskcModeBatchable(
    optionalArgs: ActivateEpskcModeCommand.OptionalArgs.() -> Unit,
  ): BatchableCommand<ActivateEpskcModeCommand.Response> {
    val request =
      object : ActivateEpskcModeCommand.OptionalArgs {
        // Records whether the optional argument was assigned.
        private val isSet = BooleanArray(1)

        override var requestedDurationSeconds: Short = 0
          set(value) {
            isSet[0] = true
            field = value
          }

        fun requestedDurationSecondsAsOptional(): OptionalValue<Short> =
          if (isSet[0]) OptionalValue.present(requestedDurationSeconds) else OptionalValue.absent()
      }
    optionalArgs(request)
    val command =
      createObjectCommand(
        ActivateEpskcModeCommand.requestId,
        ActivateEpskcModeCommand.Request(
          requestedDurationSeconds = request.requestedDurationSecondsAsOptional()
        ),
        ActivateEpskcModeCommand.Request.Adapter,
        false,
      )
    return BatchableCommand(command, ActivateEpskcModeCommand.Response.Adapter)
  }

  /**
   * Deactivate and leave send an empty Request with no response adapter, so their suspend forms
   * return Unit.
   */
  override suspend fun deactivateEpskcMode(): Unit =
    sendCommand(
      requestId = DeactivateEpskcModeCommand.requestId,
      request = DeactivateEpskcModeCommand.Request(),
      requestAdapter = DeactivateEpskcModeCommand.Request.Adapter,
      false,
    )

  override fun deactivateEpskcModeBatchable(): BatchableCommand<Unit> {
    val command =
      createObjectCommand(
        DeactivateEpskcModeCommand.requestId,
        DeactivateEpskcModeCommand.Request(),
        DeactivateEpskcModeCommand.Request.Adapter,
        false,
      )
    // Only the command is wrapped, with no response adapter, which matches the
    // BatchableCommand<Unit> return type.
    return BatchableCommand(command)
  }

  /**
   * The TLV bytes go into the Request exactly as given. No length or content check happens here.
   */
  override suspend fun joinNetwork(operationalDatasetTlvs: ByteArray): JoinNetworkCommand.Response =
    sendCommand(
      requestId = JoinNetworkCommand.requestId,
      request =
        JoinNetworkCommand.Request(operationalDatasetTlvs = operationalDatasetTlvs),
      requestAdapter = JoinNetworkCommand.Request.Adapter,
      responseAdapter = JoinNetworkCommand.Response.Adapter,
      false,
    )

  override fun joinNetworkBatchable(operationalDatasetTlvs: ByteArray): BatchableCommand<JoinNetworkCommand.Response> {
    val command =
      createObjectCommand(
        JoinNetworkCommand.requestId,
        JoinNetworkCommand.Request(operationalDatasetTlvs = operationalDatasetTlvs),
        JoinNetworkCommand.Request.Adapter,
        false,
      )
    return BatchableCommand(command, JoinNetworkCommand.Response.Adapter)
  }

  override suspend fun leaveNetwork(): Unit =
    sendCommand(
      requestId = LeaveNetworkCommand.requestId,
      request = LeaveNetworkCommand.Request(),
      requestAdapter = LeaveNetworkCommand.Request.Adapter,
      false,
    )

  override fun leaveNetworkBatchable(): BatchableCommand<Unit> {
    val command =
      createObjectCommand(
        LeaveNetworkCommand.requestId,
        LeaveNetworkCommand.Request(),
        LeaveNetworkCommand.Request.Adapter,
        false,
      )
    return BatchableCommand(command)
  }

  /**
   * Checks tag membership in the snapshot's attributeList. An attribute absent from the reported
   * list counts as unsupported, even if the trait defines it.
   */
  override fun supports(attribute: ThreadNetworkManagement.Attribute): Boolean =
    attributes.attributeList.contains(attribute.tag)

  /**
   * Commands are looked up in acceptedCommandList, not in generatedCommandList.
   */
  override fun supports(command: ThreadNetworkManagement.Command): Boolean =
    attributes.acceptedCommandList.contains(command.tag)

  /**
   * Prints only the attribute snapshot and leaves metadata out.
   */
  override fun toString(): String {
    return attributes.toString()
  }

  /**
   * Two instances with equal metadata and attributes are equal even when they were built with
   * different clients.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ThreadNetworkManagementImpl) return false
    if (metadata != other.metadata) return false
    if (attributes != other.attributes) return false
    return true
  }

  /**
   * Combines the same two fields that equals compares, using the usual multiplier of 31, so equal
   * instances get equal hashes.
   */
  override fun hashCode(): Int {
    var result = metadata.hashCode()
    result = 31 * result + attributes.hashCode()
    return result
  }
}
