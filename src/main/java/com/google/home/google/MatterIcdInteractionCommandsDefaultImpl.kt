package com.google.home.google

import com.google.home.BatchableCommand

interface MatterIcdInteractionCommandsDefaultImpl : MatterIcdInteractionCommands {

  override suspend fun stayActive(extendActiveOnAnyInteraction: Boolean, durationSeconds: UInt)
    : Unit {
    // Calling either default throws NotImplementedError, so implementers must override both
    // methods.
    TODO("Not Implemented")
  }

  override fun stayActiveBatchable(extendActiveOnAnyInteraction: Boolean, durationSeconds: UInt)
    : BatchableCommand<Unit> {
    TODO("Not Implemented")
  }
}
