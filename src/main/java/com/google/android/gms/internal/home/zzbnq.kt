/*
 * Suspend function object that passes each MetricsEvent, with its stored owner, scope and value,
 * to zzbnw.zzd.
 */
package com.google.android.gms.internal.home

import com.google.nest.platform.mesh.interaction.zzs

internal class zzbnq(
    private val owner: zzbnw,
    private val scope: zzs,
    private val value: String
) : suspend (MetricsEvent) -> Unit {
  override suspend fun invoke(p0: MetricsEvent) {
      zzbnw.zzd(owner, scope, value, p0)
  }
}
