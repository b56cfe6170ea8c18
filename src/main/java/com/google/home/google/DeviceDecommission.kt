/*
 * Implements a platform trait for device decommissioning: checking whether a device may be removed
 * and removing it. Both commands build a DeviceDecommissionTrait.RequestPayload from the device id
 * and an optional consent token, and decode the reply with the command's own parser. The companion
 * registers the constructor with a PlatformTraitFactory.
 */
package com.google.home.google

import com.google.home.Id
import com.google.home.Trait
import com.google.home.TraitFactory

/** The platform trait of a device that can be decommissioned: checks eligibility and decommissions. */
class DeviceDecommission private constructor(
  metadata: Trait.TraitMetadata,
  client: PlatformTraitClient,
  attributes: DeviceDecommissionTrait.Attributes,
) : PlatformTrait(metadata, client), DeviceDecommissionTrait.Attributes by attributes {
  override val factory: TraitFactory<DeviceDecommission> = Companion

  /**
   * The check always sends a null consent token.
   */
  suspend fun checkDecommissionEligibility(deviceId: Id) =
    sendCommand(
      DeviceDecommissionTrait.CheckDecommissionEligibilityCommand.COMMAND_ID,
      DeviceDecommissionTrait.RequestPayload(deviceId.id, null),
      DeviceDecommissionTrait.CheckDecommissionEligibilityCommand.ResponseParser,
    )

  /**
   * The token defaults to null and is sent together with the device id.
   */
  suspend fun decommissionDevice(deviceId: Id, consentToken: String? = null) =
    sendCommand(
      DeviceDecommissionTrait.DecommissionDeviceCommand.COMMAND_ID,
      DeviceDecommissionTrait.RequestPayload(deviceId.id, consentToken),
      DeviceDecommissionTrait.DecommissionDeviceCommand.ResponseParser,
    )

  companion object : TraitFactory<DeviceDecommission>(
    PlatformTraitFactory(DeviceDecommissionTrait.ID, DeviceDecommissionTrait.Attributes.Companion, mapOf(), ::DeviceDecommission, mapOf(), mapOf())
  )
}
