/*
 * Acts only on ON_STOP, logging through the zzer obtained from zzao and passing false to the
 * commissioning client. All other events fall through the empty branch.
 */
package com.google.android.gms.internal.home

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** Updates the Matter FastPair state when the app moves to the background. */
internal class FastPairLifecycleObserver(applicationContext: Context) : LifecycleEventObserver {
  /**
   * Created once per observer and reused for every stop event.
   */
  private val fastPairHelper = CommissioningClientImpl(applicationContext)

  override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
    when (event) {
      Lifecycle.Event.ON_STOP -> {
        (zzao.zza().zzf() as zzer).zzp("Enabling Matter FastPair, app is in background")
        fastPairHelper.zza(false)
      }
      else -> {}
    }
  }
}
