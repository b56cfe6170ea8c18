package com.google.android.gms.internal.home

import com.google.home.DeviceTypeFactory
import com.google.home.Id

/** The device types consented to for the structure [structureObjectId]. */
internal data class ConsentedDeviceTypesData(
  val structureObjectId: Id,
  val consentedTypes: Set<DeviceTypeFactory<*>>,
)
