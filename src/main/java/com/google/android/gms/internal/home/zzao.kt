/*
 * Holds process-wide lifecycle state: it reports whether the app process is at least STARTED and
 * lazily registers a single FastPairLifecycleObserver on ProcessLifecycleOwner.
 */
package com.google.android.gms.internal.home

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

object zzao {
  private val zzb: zze = zze.zzc("CommissioningClientLifecycleHolder", 338)

  private val zzc: LifecycleOwner = ProcessLifecycleOwner.get()

  private var zzd: FastPairLifecycleObserver? = null

  fun zza(): zze {
    return zzb
  }

  fun zzb(): Boolean {
    // ProcessLifecycleOwner reaches STARTED when the app's first activity starts, so this is false
    // while no activity is started.
    return zzc.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
  }

  /** Adds a single process-wide observer to the process lifecycle on the first call. */
  fun zzc(applicationContext: Context) {
    if (zzd == null) {
      val newObserver = FastPairLifecycleObserver(applicationContext)
      // Lifecycle.addObserver must run on the main thread, so zzc carries the same requirement;
      // the new observer is first brought up to the current state.
      zzc.lifecycle.addObserver(newObserver)
      zzd = newObserver
    }
  }
}
