package com.google.home.google

import com.google.home.BatchableCommand

/**
 * fill suspends until done, while fillBatchable takes the same three arguments and returns a
 * command to run later.
 */
interface FillCommands {

  /**
   * Sets the filling state in relation to available types of commodities.
   *
   * @param fill Specifies whether the device is to be set to the "filling" state (true) or the
   *   "not filling" state (false).
   * @param fillLevel Indicates the available Fill Level to be filled.
   * @param fillPercent Indicates percent to which should be filled and is valid part of the
   *   FillLevel.
   */
  suspend fun fill(fill: Boolean, fillLevel: String, fillPercent: Float)

  /**
   * An alias for [fill] that returns a [BatchableCommand]. The effect and purpose of this method
   * aligns directly with [fill].
   */
  fun fillBatchable(
    fill: Boolean,
    fillLevel: String,
    fillPercent: Float,
  ): BatchableCommand<Unit>
}
