/*
 * Supplies bodies for both FillCommands methods, so a class that implements this interface need
 * not override fill or fillBatchable.
 */
package com.google.home.google

import com.google.home.BatchableCommand

interface FillCommandsDefaultImpl : FillCommands {

  override suspend fun fill(fill: Boolean, fillLevel: String, fillPercent: Float) {
    TODO("Not Implemented")
  }

  override fun fillBatchable(
    fill: Boolean,
    fillLevel: String,
    fillPercent: Float,
  ): BatchableCommand<Unit> {
    TODO("Not Implemented")
  }
}
