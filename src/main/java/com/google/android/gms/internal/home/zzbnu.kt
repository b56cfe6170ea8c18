/*
 * Reads the first item of the flow from scope.zzl(zzbnw.zzc()) as a String id. Any exception,
 * including an empty flow or a failed cast, is logged and gives null.
 */
package com.google.android.gms.internal.home

import com.google.nest.platform.mesh.interaction.zzl
import com.google.nest.platform.mesh.interaction.zzs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

internal class zzbnu(
    private val scope: zzs
) : suspend (CoroutineScope) -> String? {
  override suspend fun invoke(coroutineScope: CoroutineScope): String? {
    return try {
      FirstObjectIdFlow(scope.zzl(zzbnw.zzc())).first() as String
    } catch (e: Exception) {
      zzboe.zza().zzd().zza("[Metrics] Failed to query telemetry object id: %s", e.message)
      null
    }
  }
}
