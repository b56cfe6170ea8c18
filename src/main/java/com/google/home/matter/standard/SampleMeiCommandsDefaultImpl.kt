package com.google.home.matter.standard

import com.google.home.BatchableCommand

/**
 * Every member here throws NotImplementedError when called, so an implementer must override each
 * command it exposes.
 */
interface SampleMeiCommandsDefaultImpl : SampleMeiCommands {
  override suspend fun addArguments(
    arg1: UByte,
    arg2: UByte,
  ): SampleMeiTrait.AddArgumentsCommand.Response {
    TODO("Not Implemented")
  }

  override fun addArgumentsBatchable(
    arg1: UByte,
    arg2: UByte,
  ): BatchableCommand<SampleMeiTrait.AddArgumentsCommand.Response> {
    TODO("Not Implemented")
  }

  override suspend fun ping(): Unit {
    TODO("Not Implemented")
  }

  override fun pingBatchable(): BatchableCommand<Unit> {
    TODO("Not Implemented")
  }
}
