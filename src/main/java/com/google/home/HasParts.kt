package com.google.home

/**
 * Group of functions for interacting with [DeviceType]s present on an object.
 */
public interface HasParts {

  /**
   * Provides an instance of [T] for the specified [DeviceType] found within this object.
   *
   * @param type The [DeviceTypeFactory] of the specified [DeviceType] to filter on.
   * @param tags Optional filters for querying.
   * @return Instance of [T] for the specified [DeviceType].
   * @param T The subtype of [DeviceType] to filter on.
   */
  @Throws(HomeException::class)
  public fun <T : DeviceType> part(type: DeviceTypeFactory<T>, vararg tags: Tag): T

  /**
   * Provides a instance of [T] if the specified [DeviceType] is found within this object, null
   * otherwise.
   *
   * @param type The [DeviceTypeFactory] of the specified [DeviceType] to filter on.
   * @param tags Optional filters for querying.
   * @return Instance of [T] if the specified [DeviceType] is found within this object, null otherwise.
   * @param T The subtype of [DeviceType] to filter on.
   */
  @Throws(HomeException::class)
  public fun <T : DeviceType> partOrNull(type: DeviceTypeFactory<T>, vararg tags: Tag): T?

  /** Returns a [Set] containing all [DeviceType] nested within the object. */
  public val parts: Set<DeviceType>
}
