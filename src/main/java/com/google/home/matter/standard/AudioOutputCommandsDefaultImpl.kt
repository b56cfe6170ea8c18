package com.google.home.matter.standard

import com.google.home.BatchableCommand

/**
 * Implementers override only the commands they support; any other call throws NotImplementedError.
 */
internal interface AudioOutputCommandsDefaultImpl : AudioOutputCommands {
  override suspend fun selectOutput(index: UByte) = TODO("Not Implemented")

  override fun selectOutputBatchable(index: UByte): BatchableCommand<Unit> = TODO("Not Implemented")

  override suspend fun renameOutput(index: UByte, name: String) = TODO("Not Implemented")

  override fun renameOutputBatchable(index: UByte, name: String): BatchableCommand<Unit> =
    TODO("Not Implemented")
}
