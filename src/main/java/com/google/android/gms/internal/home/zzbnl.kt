package com.google.android.gms.internal.home

internal class zzbnl(platformLogger: zzbnn) {
    /**
     * One wrapper per level, built once. Each wrapper reads platformLogger only when it logs, so
     * passing this before platformLogger is assigned works.
     */
    private val levelLoggers: Map<zzbnj, zzbnk> =
        mapOf(
            zzbnj.VERBOSE to zzbnk(this, zzbnj.VERBOSE),
            zzbnj.INFO to zzbnk(this, zzbnj.INFO),
            zzbnj.DEBUG to zzbnk(this, zzbnj.DEBUG),
            zzbnj.WARNING to zzbnk(this, zzbnj.WARNING),
            zzbnj.SEVERE to zzbnk(this, zzbnj.SEVERE),
        )

    internal val platformLogger: zzbnn = platformLogger

    fun zza(logLevel: zzbnj): Boolean {
        return platformLogger.zza(logLevel)
    }

    fun zzb(): zzbnk {
        // The map covers every level, so these !! lookups never fail.
        return levelLoggers[zzbnj.VERBOSE]!!
    }

    fun zzc(): zzbnk {
        return levelLoggers[zzbnj.INFO]!!
    }

    fun zzd(): zzbnk {
        return levelLoggers[zzbnj.DEBUG]!!
    }

    fun zze(): zzbnk {
        return levelLoggers[zzbnj.WARNING]!!
    }

    fun zzf(): zzbnk {
        return levelLoggers[zzbnj.SEVERE]!!
    }
}
