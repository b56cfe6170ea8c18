package com.google.home.google

import com.google.home.BatchableCommand

/** Commands for the Pairable Trait */
@OptIn(TraitDraft::class)
public sealed interface PairableCommands {
  /**
   * Command for 'OpenForPairing'
   *
   * Represents a request to open a device for pairing
   */
  public suspend fun openForPairing()

  /** @see [openForPairing] */
  public fun openForPairingBatchable(): BatchableCommand<Unit>
}
