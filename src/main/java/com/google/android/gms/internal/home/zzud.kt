package com.google.android.gms.internal.home

import com.google.home.DeviceType
import com.google.home.Tag

/** Builds the device types of a component. */
object zzud {
  /** The device types of [component], utility types only with [includeUtility], with [tags] when given. */
  @JvmStatic
  fun zzj(component: zzum, includeUtility: Boolean, devices: zzadj, tags: Set<Tag>?): List<DeviceType> =
    ComponentData.createDeviceTypes(component as ComponentData, false, DeviceMapLookup(devices.devices), null)
      .filter { includeUtility || !it.factory.factory.isUtilityType }
      .filter { tags == null || TagMatcher.matches(it.metadata.tags, tags) }
}
