/*
 * Exposes a component's child device types by handing the resolver to ComponentData; the parts set
 * is computed once at construction, so later changes to the children are not reflected.
 */
package com.google.android.gms.internal.home

import com.google.home.DeviceType
import com.google.home.DeviceTypeFactory
import com.google.home.HasParts
import com.google.home.Tag

// Implementation of HasParts for a component
internal class DeviceParts(private val context: ComponentData, private val device: ComponentResolver) : HasParts {
  override val parts: Set<DeviceType> = context.resolveChildren(device)

  @Suppress("UNCHECKED_CAST")
  override fun <T : DeviceType> part(type: DeviceTypeFactory<T>, vararg tags: Tag): T =
      context.getPart(type, device, *tags) as T

  /**
   * This is the nullable variant backed by findPart, and the cast to T? lets a null result pass
   * through.
   */
  override fun <T : DeviceType> partOrNull(type: DeviceTypeFactory<T>, vararg tags: Tag): T? =
      context.findPart(type, device, *tags) as T?
}
