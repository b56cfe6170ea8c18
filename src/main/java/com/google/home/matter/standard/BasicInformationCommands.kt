/*
 * Declares the manufacturer-specific ping, both as a suspending call and in a batchable form.
 */
package com.google.home.matter.standard

import com.google.home.BatchableCommand

interface BasicInformationCommands {
  suspend fun mfgSpecificPing()

  fun mfgSpecificPingBatchable(): BatchableCommand<Unit>
}
