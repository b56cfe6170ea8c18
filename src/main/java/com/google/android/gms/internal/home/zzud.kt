package com.google.android.gms.internal.home

import com.google.home.DeviceType
import com.google.home.Tag

/** Builds the device types of a component. */
internal object zzud {
  /** The device types of [component], utility types only with [includeUtility], with [tags] when given. */
  @JvmStatic
  fun zzj(component: ComponentImpl, includeUtility: Boolean, devices: zzadj, tags: Set<Tag>?): List<DeviceType> =
    ComponentDeviceTypes.createDeviceTypes(component, false, DeviceMapLookup(devices.devices), null)
      .filter { includeUtility || !it.factory.factory.isUtilityType }
      .filter { tags == null || TagMatcher.matches(it.metadata.tags, tags) }
}
