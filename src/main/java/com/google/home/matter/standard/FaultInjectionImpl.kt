package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.Trait
import com.google.home.matter.MatterTraitClient
import com.google.home.matter.MatterTraitImpl
import com.google.home.matter.standard.FaultInjectionTrait.FaultType

/**
 * Implementation of the [FaultInjection] trait. Attribute reads are delegated to [attributes] and
 * commands are sent through the [MatterTraitClient].
 */
public class FaultInjectionImpl(
  override val metadata: Trait.TraitMetadata,
  client: MatterTraitClient,
  internal val attributes: FaultInjectionTrait.Attributes
) : MatterTraitImpl(metadata, client), FaultInjection, FaultInjectionTrait.Attributes by (attributes) {

  /**
   * Equality uses only metadata and attributes. The client is ignored, so instances built over
   * different clients are equal when their data matches.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    // Only another FaultInjectionImpl can be equal. Other FaultInjection implementations always
    // compare unequal.
    if (other !is FaultInjectionImpl) {
      return false
    }
    if (metadata != other.metadata) {
      return false
    }
    if (attributes != other.attributes) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    var result = metadata.hashCode()
    result = 31 * result + attributes.hashCode()
    return result
  }

  /**
   * Sends the FailAtFault command.
   *
   * @param type [FaultType] of the fault to inject
   * @param id id of the fault
   * @param numCallsToSkip number of calls to skip before failure
   * @param numCallsToFail number of calls that should fail
   * @param takeMutex indicates whether or not a mutex should be taken
   */
  override suspend fun failAtFault(type: FaultType,
    id: UInt,
    numCallsToSkip: UInt,
    numCallsToFail: UInt,
    takeMutex: Boolean) {
    // With expectTimedInvokeCommand set to false, this is sent as a plain invoke without a timed
    // request.
    sendCommand(
      FaultInjectionTrait.FailAtFaultCommand.requestId,
      FaultInjectionTrait.FailAtFaultCommand.Request(type, id, numCallsToSkip, numCallsToFail, takeMutex),
      FaultInjectionTrait.FailAtFaultCommand.Request.Adapter,
      timedRequest = false
    )
  }

  /**
   * Returns the FailAtFault command as a [BatchableCommand].
   *
   * @param type [FaultType] of the fault to inject
   * @param id id of the fault
   * @param numCallsToSkip number of calls to skip before failure
   * @param numCallsToFail number of calls that should fail
   * @param takeMutex indicates whether or not a mutex should be taken
   */
  override fun failAtFaultBatchable(
    type: FaultType,
    id: UInt,
    numCallsToSkip: UInt,
    numCallsToFail: UInt,
    takeMutex: Boolean,
  ): BatchableCommand<Unit> {
    val requestId = FaultInjectionTrait.FailAtFaultCommand.requestId
    val adapter = FaultInjectionTrait.FailAtFaultCommand.Request.Adapter
    // This uses the same request id, request and adapter as failAtFault. The command is wrapped
    // and returned instead of sent here.
    val command =
      createObjectCommand(
        requestId,
        FaultInjectionTrait.FailAtFaultCommand.Request(type, id, numCallsToSkip, numCallsToFail, takeMutex),
        adapter,
        timedRequest = false
      )
    return BatchableCommand(command)
  }

  /**
   * Sends the FailRandomlyAtFault command.
   *
   * @param type [FaultType] of the fault to inject
   * @param id id of the fault
   * @param percentage percentage of calls that should fail
   */
  override suspend fun failRandomlyAtFault(type: FaultType, id: UInt, percentage: UByte) {
    sendCommand(
      FaultInjectionTrait.FailRandomlyAtFaultCommand.requestId,
      FaultInjectionTrait.FailRandomlyAtFaultCommand.Request(type, id, percentage),
      FaultInjectionTrait.FailRandomlyAtFaultCommand.Request.Adapter,
      timedRequest = false
    )
  }

  /**
   * Returns the FailRandomlyAtFault command as a [BatchableCommand].
   *
   * @param type [FaultType] of the fault to inject
   * @param id id of the fault
   * @param percentage percentage of calls that should fail
   */
  override fun failRandomlyAtFaultBatchable(
    type: FaultType,
    id: UInt,
    percentage: UByte,
  ): BatchableCommand<Unit> {
    val requestId = FaultInjectionTrait.FailRandomlyAtFaultCommand.requestId
    val adapter = FaultInjectionTrait.FailRandomlyAtFaultCommand.Request.Adapter
    // This mirrors failRandomlyAtFault's request and adapter. The command is returned wrapped and
    // is not sent by this method.
    val command =
      createObjectCommand(
        requestId,
        FaultInjectionTrait.FailRandomlyAtFaultCommand.Request(type, id, percentage),
        adapter,
        timedRequest = false
      )
    return BatchableCommand(command)
  }

  /** Returns true if the attribute is in this trait's attribute list. */
  override fun supports(attribute: FaultInjection.Attribute): Boolean  =
    attribute.let {
      // Support is read from attributes.attributeList and matched by tag. An attribute the trait
      // defines but the list lacks returns false.
      attributes.attributeList.contains(it.tag) }

  /**
   * Output shows only the attribute values. Metadata is left out, although equals compares it.
   */
  override fun toString(): String = attributes.toString()

  /** Returns true if the command is in this trait's accepted command list. */
  override fun supports(command: FaultInjection.Command): Boolean  =
    command.let {
      // Commands are checked by tag against acceptedCommandList only, not generatedCommandList.
      attributes.acceptedCommandList.contains(it.tag) }

}
