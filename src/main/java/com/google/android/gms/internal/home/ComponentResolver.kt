package com.google.android.gms.internal.home

import com.google.home.HasId
import com.google.home.Id

/** Resolves the devices that a device's components name: their names, and the objects themselves. */
interface ComponentResolver {
  fun getValueOrNull(deviceId: Id): String?

  suspend fun fetchValue(id: Id): HasId?
}
