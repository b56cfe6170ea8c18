/*
 * Gives both Pairable command members, the suspending call and its batchable form, bodies that
 * implementers inherit unless they override them.
 */
package com.google.home.google

import com.google.home.BatchableCommand

/** Commands for the Pairable Trait */
@OptIn(TraitDraft::class)
public sealed interface PairableCommandsDefaultImpl : PairableCommands {
  override suspend fun openForPairing() {
    TODO("Not Implemented")
  }

  override fun openForPairingBatchable(): BatchableCommand<Unit> {
    TODO("Not Implemented")
  }
}
