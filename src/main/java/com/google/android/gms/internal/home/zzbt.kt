package com.google.android.gms.internal.home

import kotlinx.coroutines.sync.Mutex

/** The step that zzbv starts on a sequence's mutex ([Sequencer]): it takes the mutex, once free. */
internal object zzbt {
  val zza: suspend Mutex.() -> Unit = { lock() }
}
