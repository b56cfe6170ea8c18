package com.google.home.google

import com.google.home.BatchableCommand

/** Default impl of [ExtendedChannelCommands] */
internal interface ExtendedChannelCommandsDefaultImpl : ExtendedChannelCommands {
  override suspend fun returnChannel() {
    TODO("Not Implemented")
  }

  override fun returnChannelBatchable(): BatchableCommand<Unit> {
    TODO("Not Implemented")
  }
}
