/*
 * Gives DeviceLocationCommands default bodies for both the suspending and the batchable
 * spoken-location setter, so a type extending this interface compiles without overriding either.
 */
package com.google.home.google

import com.google.home.BatchableCommand
import com.google.home.annotation.HomeExperimentalApi

/** Default implementation of [DeviceLocationCommands]. */
@OptIn(HomeExperimentalApi::class)
interface DeviceLocationCommandsDefaultImpl : DeviceLocationCommands {
  override suspend fun setSpokenLocation(spokenLocation: DeviceLocationTrait.Location) {
    TODO("Not Implemented")
  }

  override fun setSpokenLocationBatchable(spokenLocation: DeviceLocationTrait.Location): BatchableCommand<Unit> {
    TODO("Not Implemented")
  }
}
