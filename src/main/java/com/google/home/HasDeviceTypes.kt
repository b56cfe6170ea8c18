package com.google.home

import com.google.home.annotation.HomeExperimentalApi

import kotlinx.coroutines.flow.Flow

/**
 * Group of functions for interacting with [DeviceType]s present on an object.
 */
public interface HasDeviceTypes : PartsProvider {

  /** Returns whether or not the specified [DeviceType] is present. */
  public fun <T : DeviceType> has(type: DeviceTypeFactory<T>): Boolean

  /** Returns a [Flow] that emits the specified [DeviceType]. */
  public fun <T : DeviceType> type(type: DeviceTypeFactory<T>, vararg tags: Tag): Flow<T>

  /** Returns a [Flow] that emits the specified [DeviceType] or null if not present. */
  public fun <T : DeviceType> typeOrNull(type: DeviceTypeFactory<T>, vararg tags: Tag): Flow<T?>

  /** Returns a [Flow] that emits all the [DeviceType]s. */
  public fun types(): Flow<Set<DeviceType>>

  /**
   * Part lookups forward to the device type lookups and spread the tags through; the return type
   * is inferred from type().
   */
  @HomeExperimentalApi
  override fun <T : DeviceType> part(type: DeviceTypeFactory<T>, vararg tags: Tag) =
      type(type, *tags)

  @HomeExperimentalApi
  override fun <T : DeviceType> partOrNull(type: DeviceTypeFactory<T>, vararg tags: Tag) =
      typeOrNull(type, *tags)

  /**
   * All parts are the full device type set emitted by types().
   */
  @HomeExperimentalApi override fun parts() = types()
}
