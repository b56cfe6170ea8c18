package com.google.home.google

import com.google.home.BatchableCommand

/** Commands of the ExtendedChannel trait. */
public interface ExtendedChannelCommands {
  /** One shot command for return channel. */
  public suspend fun returnChannel()

  /** Batchable command for return channel. */
  public fun returnChannelBatchable(): BatchableCommand<Unit>
}
