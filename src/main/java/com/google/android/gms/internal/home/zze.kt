package com.google.android.gms.internal.home

/** A logger of the Matter clients, its lines under its tag. */
class zze private constructor(private val logger: LeveledLogger) {
  /** The info level. */
  fun zzf(): zzer = zzer(logger.zzc())

  companion object {
    /** The logger of [tag]; its lines carry the tag, not [id]. */
    @JvmStatic fun zzc(tag: String, @Suppress("UNUSED_PARAMETER") id: Int): zze = zze(LeveledLoggerFactory.zza(tag))
  }
}
