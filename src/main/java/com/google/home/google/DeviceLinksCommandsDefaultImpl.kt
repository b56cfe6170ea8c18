package com.google.home.google

import com.google.home.BatchableCommand

/**
 * Default implementation for DeviceLinksCommands whose members throw NotImplementedError.
 */
interface DeviceLinksCommandsDefaultImpl : DeviceLinksCommands {
  /** Not Implemented */
  override suspend fun getDeviceLinks()
      : DeviceLinksTrait.GetDeviceLinksCommand.Response = TODO("Not Implemented")

  /** Not Implemented */
  override val deviceLinksBatchable: BatchableCommand<DeviceLinksTrait.GetDeviceLinksCommand.Response>
    get() = TODO("Not Implemented")
}
