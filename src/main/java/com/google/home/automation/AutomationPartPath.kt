package com.google.home.automation

import com.google.home.DeviceType
import com.google.home.HasId
import com.google.home.HomeDevice
import com.google.home.HomeException
import com.google.home.Id

/** Represents a path of device nodes that identifies a part of within a root HomeDevice. */
class AutomationPartPath(val rootDevice: HomeDevice, val partPath: List<DeviceType>) :
  HasId {

  /**
   * Throws when the last part type carries no automation device id.
   */
  override val id: Id
    get() =
      deviceType.metadata.automationDeviceId
        ?: throw HomeException.notFound("No automation device ID found for part path.")

  val type
    get() = deviceType.factory.factory.typeId

  /**
   * An empty partPath makes this, and every member that reads it, throw.
   */
  val deviceType: DeviceType
    get() = partPath.last()

  fun automationPart(nextDeviceType: DeviceType): AutomationPartPath? {
    // Check that the device type is a part of the current part.
    deviceType.parts.firstOrNull {
      // Both the automation device id and the type id must match, or no path is built.
      it.metadata.automationDeviceId == nextDeviceType.metadata.automationDeviceId &&
        it.factory.factory.typeId == nextDeviceType.factory.factory.typeId
    } ?: return null

    // Builds a new list, so this path is left unchanged.
    return AutomationPartPath(rootDevice, this.partPath + nextDeviceType)
  }
}
