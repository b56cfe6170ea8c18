package com.google.home.google

import com.google.android.gms.internal.home.zzbnl
import com.google.android.gms.internal.home.zzbnm

/** Util for accessing whdm trait logger. */
internal object WhdmTraitLogger {
  /**
   * Created on first access only. Kotlin's default lazy is synchronized, so concurrent callers
   * share one instance.
   */
  val logger: zzbnl by lazy { zzbnm.zza("HomeSdk::WhdmTraits") }
}
