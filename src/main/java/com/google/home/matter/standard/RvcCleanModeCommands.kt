package com.google.home.matter.standard

/** Commands interface for the `RvcCleanMode` trait. */
public interface RvcCleanModeCommands {
  /**
   * Sends the ChangeToMode command to switch the device to [newMode].
   *
   * @param newMode the <code>newMode</code> request field.
   * @return response from the device.
   */
  public suspend fun changeToMode(newMode: UByte): RvcCleanModeTrait.ChangeToModeCommand.Response?

  /**
   * Builds the ChangeToMode command for [newMode] in batchable form.
   *
   * @param newMode the <code>newMode</code> request field.
   * @return batchable command wrapper.
   */
  public fun changeToModeBatchable(
    newMode: UByte
  ): com.google.home.BatchableCommand<RvcCleanModeTrait.ChangeToModeCommand.Response>
}
