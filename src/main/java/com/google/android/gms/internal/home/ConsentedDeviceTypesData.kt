package com.google.android.gms.internal.home

import com.google.home.Id

/** The device types consented to for the object with the given [id]. */
internal data class ConsentedDeviceTypesData(
  val id: Id,
  val consentedDeviceTypes: Set<DeviceType>,
)
