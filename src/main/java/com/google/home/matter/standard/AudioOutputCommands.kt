package com.google.home.matter.standard

import com.google.home.BatchableCommand

/** Command interface for [AudioOutputTrait]. */
public interface AudioOutputCommands {

  /**
   * Selects an output.
   *
   * @param index The corresponding index of the audio output from the OutputList.
   */
  public suspend fun selectOutput(index: UByte): Unit

  /**
   * This command is used to invoke [selectOutput] as an enqueued command to be invoked with
   * other enqueued commands.
   *
   * @param index The corresponding index of the audio output from the OutputList.
   */
  public fun selectOutputBatchable(index: UByte): BatchableCommand<Unit>

  /**
   * Renames an output.
   *
   * @param index The corresponding index of the audio output from the OutputList.
   * @param name The new name of the audio output.
   */
  public suspend fun renameOutput(index: UByte, name: String): Unit

  /**
   * This command is used to invoke [renameOutput] as an enqueued command to be invoked with
   * other enqueued commands.
   *
   * @param index The corresponding index of the audio output from the OutputList.
   * @param name The new name of the audio output.
   */
  public fun renameOutputBatchable(index: UByte, name: String): BatchableCommand<Unit>
}
