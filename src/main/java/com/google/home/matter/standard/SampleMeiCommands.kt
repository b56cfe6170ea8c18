/*
 * Declares the SampleMei commands, each offered both as a suspending call that returns its
 * response and as a BatchableCommand of the same response type.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand

interface SampleMeiCommands {

  suspend fun addArguments(arg1: UByte, arg2: UByte): SampleMeiTrait.AddArgumentsCommand.Response

  fun addArgumentsBatchable(
    arg1: UByte,
    arg2: UByte,
  ): BatchableCommand<SampleMeiTrait.AddArgumentsCommand.Response>

  suspend fun ping()

  fun pingBatchable(): BatchableCommand<Unit>
}
