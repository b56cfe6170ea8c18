@file:JvmName("zzbyi")

package com.google.android.gms.internal.home

@PublishedApi
internal fun zza(builder: zzbyg): zzbyj = zzbyj(builder)
