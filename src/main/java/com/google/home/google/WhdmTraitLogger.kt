package com.google.home.google

import com.google.android.gms.internal.home.LeveledLogger
import com.google.android.gms.internal.home.LeveledLoggerFactory

/** Util for accessing whdm trait logger. */
internal object WhdmTraitLogger {
  /**
   * Created on first access only. Kotlin's default lazy is synchronized, so concurrent callers
   * share one instance.
   */
  val logger: LeveledLogger by lazy { LeveledLoggerFactory.zza("HomeSdk::WhdmTraits") }
}
