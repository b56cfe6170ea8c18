package com.google.home.matter.standard

import com.google.home.BatchableCommand
import com.google.home.matter.standard.FaultInjectionTrait.FaultType

/** FaultInjection commands */
public interface FaultInjectionCommandsDefaultImpl : FaultInjectionCommands {
  override suspend fun failAtFault(
    type: FaultType,
    id: UInt,
    numCallsToSkip: UInt,
    numCallsToFail: UInt,
    takeMutex: Boolean,
  ) {
    // Because this throws, the suspend function never returns normally.
    TODO("Not Implemented")
  }

  override fun failAtFaultBatchable(
    type: FaultType,
    id: UInt,
    numCallsToSkip: UInt,
    numCallsToFail: UInt,
    takeMutex: Boolean,
  ): BatchableCommand<Unit> {
    // No BatchableCommand is built, so the command cannot be added to a batch through this
    // default.
    TODO("Not Implemented")
  }

  override suspend fun failRandomlyAtFault(type: FaultType, id: UInt, percentage: UByte) {
    TODO("Not Implemented")
  }

  override fun failRandomlyAtFaultBatchable(
    type: FaultType,
    id: UInt,
    percentage: UByte,
  ): BatchableCommand<Unit> {
    TODO("Not Implemented")
  }
}
