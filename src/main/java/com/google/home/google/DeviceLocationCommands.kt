package com.google.home.google

import com.google.home.BatchableCommand

/** Device Location cluster commands */
interface DeviceLocationCommands {
  /** Sets the spoken location of the device. */
  suspend fun setSpokenLocation(spokenLocation: DeviceLocationTrait.Location)

  /** Batchable form of [setSpokenLocation]. */
  fun setSpokenLocationBatchable(spokenLocation: DeviceLocationTrait.Location): BatchableCommand<Unit>
}
