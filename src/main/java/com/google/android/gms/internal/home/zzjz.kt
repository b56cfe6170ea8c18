/*
 * Keeps fixed settings plus one changeable zzjy value, which starts as DISABLED, is replaced by
 * zzf and is read by zza; the other getters return constants, including a ten-second duration.
 */
package com.google.android.gms.internal.home

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

object zzjz {
    const val zza: Int = 0

    private val zzb: zzjw = zzjw.GHP_OBJECT_ID

    private val zzc: zzjw = zzb

    private val zzd: zzjv = zzjv.IN_CORE_FOR_BOTH_1P_AND_3P_APPS

    private val zze: zzjx = zzjx.FULL_SUPPORT

    private val zzf: zzjx = zze

    /**
     * The only mutable field, so zza returns whatever zzf last stored.
     */
    private var zzg: zzjy = zzjy.DISABLED

    private val zzh: Duration = 10.toDuration(DurationUnit.SECONDS)

    @JvmStatic
    fun zza(): zzjy = zzg

    @JvmStatic
    fun zzb(): Duration = zzh

    @JvmStatic
    fun zzc(): zzjv = zzd

    @JvmStatic
    fun zzd(): zzjw = zzc

    @JvmStatic
    fun zze(): zzjx = zzf

    @JvmStatic
    fun zzf(value: zzjy) {
        zzg = value
    }
}
