package com.google.home

import com.google.android.gms.common.internal.ShowFirstParty
import com.google.home.annotation.HomeExperimentalApi
import com.google.home.automation.AutomationPartPath
import com.google.home.automation.HasCandidates

/**
 * Represents a physical device that is part of a single [Structure].
 *
 * This interface provides access to common properties and operations for a smart home device,
 * including its name, device types, traits, and associated room. It also exposes actions like
 * decommissioning the device.
 */
public interface HomeDevice :
  HasId,
  HasTraits,
  HasDeviceTypes,
  HasConnectivityState,
  HasCandidates,
  HasCustomAppData,
  HasGenericTypes {
  /**
   * The unique identifier for the [Room] the device is in. Null indicates that the device isn't
   * assigned to a [Room].
   */
  public val roomId: Id?

  /**
   * The unique identifier for the [Structure] object. Null indicates that the device isn't assigned
   * to a [Structure].
   */
  public val structureId: Id?

  /** The name of the device. */
  public val name: String

  /**
   * The Matter node ID of the Matter node which corresponds to this device.
   *
   * The Matter node ID is a 64-bit identifier used by Matter protocol to uniquely identify a node
   * within a fabric.
   */
  @get:ShowFirstParty
  public val matterNodeId: ULong?

  /**
   * The Matter fabric ID of the Matter fabric to which this device belongs.
   *
   * The Matter fabric ID is a 64-bit identifier used by Matter protocol to uniquely identify a
   * fabric.
   */
  @get:ShowFirstParty public val matterFabricId: ULong?

  /**
   * The user account ID of the account that owns this device.
   *
   * This is for internal use only.
   */
  @get:ShowFirstParty public val agentId: Id?

  /** Indicates whether this device is owned by the self device or not. */
  @get:ShowFirstParty public val isSelfDevice: Boolean?

  /** Whether the device is accessible via Matter. */
  public val isMatterDevice: Boolean

  /**
   * Retrieves the [Room] containing this device.
   *
   * @return The [Room] containing this device, or null if the device does not belong to a room.
   * @throws HomeException If retrieving the room fails.
   */
  @Throws(HomeException::class) public suspend fun room(): Room?

  /**
   * Retrieves the [Structure] containing this device.
   *
   * @return The [Structure] the device belongs to, or null if the device doesn't belong to a
   *   structure.
   * @throws HomeException If retrieving the structure fails.
   */
  @Throws(HomeException::class) public suspend fun structure(): Structure?

  /**
   * Sets the name of the device.
   *
   * @param newName The new name for the device.
   * @return The [HomeDevice] with the updated name.
   */
  public suspend fun setName(newName: String): HomeDevice?

  /** Tags associated with the [HomeDevice], grouped by the factory of each of its [DeviceType]s. */
  @HomeExperimentalApi
  public val tags: Map<DeviceTypeFactory<out DeviceType>, List<Set<Tag>>>

  /**
   * Retrieves the [AutomationPartPath] for the specified [DeviceType].
   *
   * @param deviceType The [DeviceType] to get the automation part for.
   * @return The corresponding [AutomationPartPath] if the device has the specified [DeviceType], or
   *   null if the device does not have such type.
   */
  @HomeExperimentalApi public fun automationPart(deviceType: DeviceType): AutomationPartPath?

  /**
   * Initiates the decommissioning process for the corresponding Matter-enabled device without user
   * confirmation.
   *
   * @return A [Set] of the [Id]s of the successfully decommissioned devices if successful, or null
   *   if the call failed.
   * @throws HomeException if the action fails.
   * @see [initiateDecommissioningWithConsent] API for decommissioning with the user's consent.
   * @see [checkDecommissionEligibility] API for client to check if a device is eligible for
   *   decommission.
   */
  @Throws(HomeException::class) public suspend fun decommissionDevice(): Set<Id>?

  /**
   * Checks if the Matter device is eligible for decommissioning.
   *
   * @return The [DecommissionEligibility] of the device.
   */
  public suspend fun checkDecommissionEligibility(): DecommissionEligibility?

  /**
   * Initiates the decommissioning process for the corresponding Matter-enabled device with the
   * user's consent.
   *
   * @return A [Set] of the [Id]s of the decommissioned devices if successful.
   * @throws HomeException if the action fails.
   * @see [checkDecommissionEligibility] API for client to check if a device is eligible for
   *   decommission before calling this method.
   */
  @HomeExperimentalApi
  @Throws(HomeException::class)
  public suspend fun initiateDecommissioningWithConsent(): Set<Id>?
}
