/*
 * Declares the GetDeviceLinks command both as a suspending call and as a batchable command.
 */
package com.google.home.google

import com.google.home.BatchableCommand

/** Commands of the DeviceLinks cluster. */
interface DeviceLinksCommands {
  suspend fun getDeviceLinks():  DeviceLinksTrait.GetDeviceLinksCommand.Response

  val deviceLinksBatchable: BatchableCommand<DeviceLinksTrait.GetDeviceLinksCommand.Response>
}
