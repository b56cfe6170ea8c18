/*
 * A ComponentResolver that resolves nothing: every name lookup and fetch returns null.
 */
package com.google.android.gms.internal.home

import com.google.home.HasId
import com.google.home.Id

internal object EmptyDeviceResolver : ComponentResolver {
  override fun getValueOrNull(deviceId: Id): String? = null

  override suspend fun fetchValue(id: Id): HasId? = null
}
