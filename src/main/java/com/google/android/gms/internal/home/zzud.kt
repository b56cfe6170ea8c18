package com.google.android.gms.internal.home

import com.google.home.DeviceType
import com.google.home.HomeException
import com.google.home.Tag

/** Builds the device types of a component. */
object zzud {
  @JvmStatic
  fun zzj(component: zzum, includeUtility: Boolean, devices: zzadj, tags: Set<Tag>?): List<DeviceType> =
    throw HomeException.unimplemented("Device types of component ${component.zza().zza()} need the component model")
}
