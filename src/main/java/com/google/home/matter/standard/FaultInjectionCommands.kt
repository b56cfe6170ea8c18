package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.matter.standard.FaultInjectionTrait.FaultType

/** FaultInjection commands */
interface FaultInjectionCommands {
  /**
   * Sends the FailAtFault command.
   *
   * @param type [FaultType] of the fault to inject
   * @param id id of the fault
   * @param numCallsToSkip number of calls to skip before failure
   * @param numCallsToFail number of calls that should fail
   * @param takeMutex indicates whether or not a mutex should be taken
   */
  public suspend fun failAtFault(type: FaultType,
    id: UInt,
    numCallsToSkip: UInt,
    numCallsToFail: UInt,
    takeMutex: Boolean)

  /**
   * Returns the FailAtFault command as a [BatchableCommand].
   *
   * @param type [FaultType] of the fault to inject
   * @param id id of the fault
   * @param numCallsToSkip number of calls to skip before failure
   * @param numCallsToFail number of calls that should fail
   * @param takeMutex indicates whether or not a mutex should be taken
   */
  public fun failAtFaultBatchable(type: FaultType,
    id: UInt,
    numCallsToSkip: UInt,
    numCallsToFail: UInt,
    takeMutex: Boolean): BatchableCommand<Unit>

  /**
   * Sends the FailRandomlyAtFault command.
   *
   * @param type [FaultType] of the fault to inject
   * @param id id of the fault
   * @param percentage percentage of calls that should fail
   */
  public suspend fun failRandomlyAtFault(type: FaultType, id: UInt, percentage: UByte)

  /**
   * Returns the FailRandomlyAtFault command as a [BatchableCommand].
   *
   * @param type [FaultType] of the fault to inject
   * @param id id of the fault
   * @param percentage percentage of calls that should fail
   */
  public fun failRandomlyAtFaultBatchable(
    type: FaultType,
    id: UInt,
    percentage: UByte,
  ): BatchableCommand<Unit>
}
