package com.google.android.gms.internal.home

/** The metrics' logger by level, over the platform logger that zzboe holds. */
internal object HomeLogHolder {
  fun getLogger(): HomeLogger.Logger = HomeLogger.Logger(zzboe.zza())
}
