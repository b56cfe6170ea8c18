package com.google.home.matter.standard

import com.google.home.BatchableCommand

/**
 * Default implementation of the [WaterHeaterModeCommands].
 * All commands throw [NotImplementedError]
 * by default but can be overridden.
 */
public interface WaterHeaterModeCommandsDefaultImpl : WaterHeaterModeCommands {
  /**
   * Both members throw NotImplementedError until overridden, so overriding only one leaves the
   * other failing at runtime.
   */
  override suspend fun changeToMode(newMode: UByte):
      WaterHeaterModeTrait.ChangeToModeCommand.Response {
    TODO("Not Implemented")
  }

  override fun changeToModeBatchable(newMode: UByte):
      BatchableCommand<WaterHeaterModeTrait.ChangeToModeCommand.Response> {
    TODO("Not Implemented")
  }
}
